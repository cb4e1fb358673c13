/*
 * Teacher sign-in screen. It fills a subject spinner, rejects an empty or invalid ID or password,
 * then reads Teachers/<id> once. The stored password, ID and subject are compared with the entered
 * values. A full match opens TeacherHome with the stored subject; any mismatch or read error
 * dismisses the progress dialog and shows a toast.
 */
package com.alvavan.igctestapp;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.rey.material.widget.Button;

import fr.ganfra.materialspinner.MaterialSpinner;

import java.util.ArrayList;
import java.util.List;

public class TeacherLogin extends AppCompatActivity {

    EditText TID, TPass;
    MaterialSpinner SpSubject;
    Button TloginBtn;
    String TeacherSubj;
    DatabaseReference databaseReference;
    ProgressDialog mProgress;

    Context context;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.teacher_login);

        mProgress = new ProgressDialog(this);

        context = this;

        TID = findViewById(R.id.TId);
        TPass = findViewById(R.id.TPass);
        TloginBtn = findViewById(R.id.TLogBtn);
        SpSubject = findViewById(R.id.spinner_subject);

        //Filling Spinner with Subjects
        List<String> subjTList = new ArrayList<>();

        // The prompt takes position 0 and is a selectable item; if it is left selected, tSub is
        // this text, and correct credentials then end in "Subject doesn't match".
        subjTList.add("Select your Subject");
        subjTList.add("Physics");
        subjTList.add("Chemistry");
        subjTList.add("Biology");
        subjTList.add("Mathematics");
        subjTList.add("Computer");
        subjTList.add("Physical");
        subjTList.add("Economics");
        subjTList.add("English");
        subjTList.add("Urdu");
        subjTList.add("Islamiat");
        subjTList.add("PakStudy");


        // The custom adapter colours the selected-item text; dropdown rows use the standard layout
        // set on the next line.
        CustomAdapter<String> spinnerAdapter = new CustomAdapter<>(getApplication().getApplicationContext(), android.R.layout.simple_list_item_1, subjTList);
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        SpSubject.setAdapter(spinnerAdapter);

        // Captured once at creation, so it holds only the initial selection; the login handler
        // reads the spinner again at click time.
        TeacherSubj = String.valueOf(SpSubject.getSelectedItem());

        // Each teacher's record is stored under a child keyed by the teacher ID.
        databaseReference = FirebaseDatabase.getInstance().getReference().child("Teachers");

        TloginBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final String tId = TID.getText().toString().trim();
                final String tPass = TPass.getText().toString().trim();
                final String tSub = String.valueOf(SpSubject.getSelectedItem());


                // IDs matching MainActivity.INVALID_KEY are rejected before the ID is used as a
                // child key in the database path.
                if (TextUtils.isEmpty(tId) || TextUtils.isEmpty(tPass) || tId.matches(MainActivity.INVALID_KEY)) {
                    Toast.makeText(getApplicationContext(), "Enter Valid Values", Toast.LENGTH_SHORT).show();
                } else {
                    mProgress.setMessage("Fetching Data...!");
                    mProgress.show();


                    // A single read, not a live listener. For an unknown ID the snapshot's
                    // children are null, every equals check fails, and the user sees "ID or
                    // Password don't match".
                    databaseReference.child(tId).addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {

                            String fetchedPass = (String) dataSnapshot.child("TeacherPassword").getValue();
                            String fetchedId = (String) dataSnapshot.child("TeacherID").getValue();
                            String fetchedSub = (String) dataSnapshot.child("TeacherSubject").getValue();

                            // Credentials are checked before the subject, so "Subject doesn't
                            // match" appears only when both ID and password are correct and the
                            // subject differs.
                            if (tPass.equals(fetchedPass) && tId.equals(fetchedId) && tSub.equals(fetchedSub)) {

                                mProgress.dismiss();
                                Intent tIntent = new Intent(TeacherLogin.this, TeacherHome.class);
                                //passing Teacher subject to teacher module
                                tIntent.putExtra("T_Sub", fetchedSub);
                                startActivity(tIntent);
                            } else if(!tPass.equals(fetchedPass) || !tId.equals(fetchedId)){
                                mProgress.dismiss();
                                Toast.makeText(getApplicationContext(), "ID or Password don't match", Toast.LENGTH_SHORT).show();
                            } else {
                                mProgress.dismiss();
                                Toast.makeText(getApplicationContext(), "Subject doesn't match", Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onCancelled(@NonNull DatabaseError databaseError) {
                            mProgress.dismiss();
                            Toast.makeText(getApplicationContext(), databaseError.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        });
    }

    /**
     * Spinner adapter that draws each item's text in the app's primary colour; only the closed
     * view is overridden.
     */
    class CustomAdapter<T> extends ArrayAdapter<String> {


        public CustomAdapter(Context context, int resource, List<String> subjTList) {
            super(context, resource, subjTList);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View v = super.getView(position, convertView, parent);
            // text1 is the TextView inside android.R.layout.simple_list_item_1, the layout passed
            // to this adapter.
            TextView tv = v.findViewById(android.R.id.text1);

            tv.setText(getItem(position));
            // getResources resolves through the enclosing activity because this is an inner class.
            tv.setTextColor(getResources().getColor(R.color.colorPrimary));

            return v;
        }


    }
}
