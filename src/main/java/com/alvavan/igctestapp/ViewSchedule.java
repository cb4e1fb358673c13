/*
 * Reads, once, every test record stored for one class and subject, both taken from the launching
 * intent, and shows them in a list. The single-value listener collects all records before it
 * creates the adapter, so each screen gets exactly one adapter. If nothing is stored at that path,
 * a toast says so and no adapter is set.
 */
package com.alvavan.igctestapp;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;

/**
 * Lists the tests stored under <StudentClass>/Tests/<subject>. Each row opens SelectTestType for
 * its test.
 */
public class ViewSchedule extends AppCompatActivity {
    private ArrayList<TestDataBase> list;
    private TestFirebaseAdapter testAdapter;
    DatabaseReference databaseReference;
    String std_class, subject;
    private RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_schedule);

        recyclerView = findViewById(R.id.scheduleRv);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        list = new ArrayList<>();

        std_class = getIntent().getStringExtra("StudentClass");
        subject = getIntent().getStringExtra("subject");

        // The path is the class, then the fixed Tests segment, then the subject, which matches
        // where UploadTest pushes its records.
        databaseReference = FirebaseDatabase.getInstance().getReference().child(std_class).child("Tests").child(subject);

        // This is a single read, so tests added after the screen opens appear only when it is
        // started again.
        databaseReference.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                if (dataSnapshot.exists()) {
                    // Children arrive in key order, so records written with push() keep the order
                    // in which they were added.
                    for (DataSnapshot data : dataSnapshot.getChildren()) {
                        TestDataBase testDataBase = data.getValue(TestDataBase.class);
                        list.add(testDataBase);
                    }
                    testAdapter = new TestFirebaseAdapter(ViewSchedule.this, list);
                    recyclerView.setAdapter(testAdapter);
                } else {
                    Toast.makeText(getApplicationContext(), "No Record Found", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                Toast.makeText(getApplicationContext(), databaseError.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
