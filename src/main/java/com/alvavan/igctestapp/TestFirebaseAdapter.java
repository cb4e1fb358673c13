/*
 * RecyclerView adapter that shows one card per test from the list passed to its constructor. It
 * keeps that list itself, not a copy. Each bind compares the expiry date with today: expired cards
 * hide their date views, show "Expired" and are disabled. Tapping a card opens SelectTestType with
 * every field of that test as an intent extra.
 */
package com.alvavan.igctestapp;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class TestFirebaseAdapter extends RecyclerView.Adapter<TestFirebaseAdapter.ViewHolder> {

    ArrayList<TestDataBase> mlistData;

    private StorageReference mStorage;

    Context mContext;


    public TestFirebaseAdapter(Context context, ArrayList<TestDataBase> listdata) {
        this.mlistData = listdata;
        this.mContext = context;
    }

    @NonNull
    @Override
    public TestFirebaseAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(mContext);
        View listItem = layoutInflater.inflate(R.layout.test_card, parent, false);
        return new TestFirebaseAdapter.ViewHolder(listItem);
    }

    @SuppressLint("SimpleDateFormat")
    @Override
    public void onBindViewHolder(@NonNull TestFirebaseAdapter.ViewHolder holder, int position) {

        // The context is replaced with the item view's context, which the click listener uses to
        // start the activity.
        mContext = holder.itemView.getContext();

        final TestDataBase myListData = mlistData.get(position);

        holder.testName.setText(myListData.TestName);
        holder.testStartDate.setText(myListData.TestStartDate);
        holder.testExpireDate.setText(myListData.TestExpireDate);

        //Code for Expire date

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("d-M-yyyy");
        // The expiry text is read back from the view just filled, so it is TestExpireDate rendered
        // as text.
        String expDate = holder.testExpireDate.getText().toString();
        // Today is formatted and parsed with the same pattern so it becomes midnight with no time
        // of day. A test expiring today is therefore not before today and stays active until the
        // next day.
        String curDate = new SimpleDateFormat("d-M-yyyy").format(Calendar.getInstance().getTime());
        // parse with a ParsePosition returns null instead of throwing, so an empty or unparsable
        // expiry leaves the card active.
        Date expireDate = simpleDateFormat.parse(expDate, new ParsePosition(0));
        Date currentDate = simpleDateFormat.parse(curDate, new ParsePosition(0));

        // Both branches set every view's visibility and enabled state because holders are
        // recycled; otherwise a reused expired card would keep its hidden dates.
        if(expireDate != null && expireDate.before(currentDate)){
            holder.testStartDate.setVisibility(View.GONE);
            holder.testExpireDate.setVisibility(View.GONE);
            holder.testStartDateTV.setVisibility(View.GONE);
            holder.testExpireDateTV.setVisibility(View.GONE);
            holder.testExpire.setVisibility(View.VISIBLE);
            holder.testExpire.setText("Expired");
            holder.itemView.setEnabled(false);
        } else {
            holder.testStartDate.setVisibility(View.VISIBLE);
            holder.testExpireDate.setVisibility(View.VISIBLE);
            holder.testStartDateTV.setVisibility(View.VISIBLE);
            holder.testExpireDateTV.setVisibility(View.VISIBLE);
            holder.testExpire.setVisibility(View.GONE);
            holder.itemView.setEnabled(true);
        }

        mStorage = FirebaseStorage.getInstance().getReference();

        // myListData is final and captured per bind, so each card's click sends its own test's
        // fields.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, SelectTestType.class);
                intent.putExtra("testName", myListData.TestName);
                intent.putExtra("testStartDate", myListData.TestStartDate);
                intent.putExtra("testExpireDate", myListData.TestExpireDate);
                intent.putExtra("testFileUrl", myListData.TestFileURl);
                intent.putExtra("testSubject", myListData.TestSubject);
                intent.putExtra("testClass", myListData.TestClass);
                mContext.startActivity(intent);

            }
        });

    }


    @Override
    public int getItemCount() {
        return mlistData.size();
    }

    /**
     * Caches the card's six TextViews so they are looked up once per inflated view, not on every
     * bind; the two views ending in TV are hidden and shown together with the date values.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView testName;
        private TextView testStartDate;
        private TextView testExpireDate;
        private TextView testExpire;
        private TextView testExpireDateTV;
        private TextView testStartDateTV;

        public ViewHolder(View itemView) {
            super(itemView);
            this.testName = itemView.findViewById(R.id.testName);
            this.testStartDate = itemView.findViewById(R.id.testStartDate);
            this.testExpireDate = itemView.findViewById(R.id.testExpireDate);
            this.testExpireDateTV = itemView.findViewById(R.id.testExpireDateTv);
            this.testStartDateTV = itemView.findViewById(R.id.testStartDateTv);
            this.testExpire = itemView.findViewById(R.id.testExpire);
        }
    }
}
