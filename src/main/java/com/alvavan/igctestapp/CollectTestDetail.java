/*
 * Reads the "testName" extra, performs one database read of SolvedTests/<testName>, and turns each
 * child into a TestDataBase entry. The entries are shown through CollectDetailAdapter. A toast
 * appears when the node holds nothing or the read fails.
 */
package com.alvavan.igctestapp;

import android.app.ProgressDialog;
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

public class CollectTestDetail extends AppCompatActivity {
    private ArrayList<TestDataBase>list;
    private CollectDetailAdapter collectAdapter;
    ProgressDialog mProgress;
    DatabaseReference databaseReference;
    String test_name;
    private RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.collect_test_rv);
        mProgress = new ProgressDialog(this);

        recyclerView = findViewById(R.id.collecttestRv);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        list = new ArrayList<>();

        // The test name becomes the child key under SolvedTests.
        test_name = getIntent().getStringExtra("testName");

        databaseReference = FirebaseDatabase.getInstance().getReference().child("SolvedTests");

        // The node is read once; the list is built only from this single snapshot.
        databaseReference.child(test_name).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                if (dataSnapshot.exists()){

                    for (DataSnapshot data : dataSnapshot.getChildren()){

                        TestDataBase testDataBase = data.getValue(TestDataBase.class);
                        list.add(testDataBase);
                    }
                    // The adapter is created only when data exists, so with no record the
                    // RecyclerView never receives an adapter and stays blank.
                    collectAdapter = new CollectDetailAdapter(CollectTestDetail.this, list);
                    recyclerView.setAdapter(collectAdapter);
                }

                else {

                    Toast.makeText(getApplicationContext(), "No Record Found", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                // On a cancelled read no adapter is set, and only the error message appears.
                Toast.makeText(getApplicationContext(), databaseError.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
