/*
 * Shows one card per TestDataBase entry with its test name. Tapping a card opens SelectTestType
 * and passes that entry's fields to it as intent extras. The constructor only stores the caller's
 * list and context. Each bind reads the row's entry by position and attaches a new click listener
 * for it.
 */
package com.alvavan.igctestapp;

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

import java.util.ArrayList;

public class CollectDetailAdapter extends RecyclerView.Adapter<CollectDetailAdapter.ViewHolder> {
    /**
     * The caller's list is kept as is, and getItemCount and onBindViewHolder read it directly. A
     * caller that changes the list must notify the adapter.
     */
    ArrayList<TestDataBase> mlistData;
    Context mContext;
    private StorageReference mStorage;


    public CollectDetailAdapter(Context context, ArrayList<TestDataBase> data){
        this.mlistData = data;
        this.mContext = context ;
    }
    @NonNull
    @Override
    public CollectDetailAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.collect_test_card, parent, false);
        return new CollectDetailAdapter.ViewHolder(view);
    }



    @Override
    public void onBindViewHolder(@NonNull CollectDetailAdapter.ViewHolder holder, int position) {

        // The context is replaced with the item view's own context, so the later startActivity
        // call runs from the context that hosts the row.
        mContext = holder.itemView.getContext();

        // The entry is final so the click listener captures this row's data. A recycled holder
        // gets a fresh listener on each bind, so a tap never opens a stale entry.
        final TestDataBase data = mlistData.get(position);
        holder.ColltestName.setText(data.TestName);

        mStorage = FirebaseStorage.getInstance().getReference();

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Six fields go out under fixed string keys, so the receiving activity has to read
                // exactly these keys to get them back.
                Intent testDetailIntent = new Intent(mContext, SelectTestType.class);
                testDetailIntent.putExtra("testName", data.TestName);
                testDetailIntent.putExtra("testStartDate", data.TestStartDate);
                testDetailIntent.putExtra("testExpireDate", data.TestExpireDate);
                testDetailIntent.putExtra("testFileUrl", data.TestFileURl);
                testDetailIntent.putExtra("testSubject", data.TestSubject);
                testDetailIntent.putExtra("testClass", data.TestClass);
                mContext.startActivity(testDetailIntent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mlistData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        private TextView ColltestName;

        public ViewHolder(View itemView) {
            super(itemView);

            // The view is looked up once per holder, so binding does not search the layout again.
            ColltestName = itemView.findViewById(R.id.collectTestName);

        }
    }
}
