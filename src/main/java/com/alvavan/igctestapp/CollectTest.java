/*
 * Lets the user pick a class in a spinner and then list the solved tests stored for that class and
 * for the subject passed in through the "subj" extra. Each button press starts one database read
 * at class/SolvedTest/subject. The read turns every child into a SolvedTestDataBase and shows the
 * results through CollectTestFirebaseAdapter. One list is shared across presses: it is emptied
 * before each query and refilled in the callback, and a new adapter is built over it whenever the
 * read finds data.
 */
package com.alvavan.igctestapp;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.rey.material.widget.Button;

import fr.ganfra.materialspinner.MaterialSpinner;

import java.util.ArrayList;
import java.util.List;

public class CollectTest extends AppCompatActivity {
    /**
     * The same list object is handed to every adapter created below, so clearing it here also
     * empties whatever adapter is currently showing it.
     */
    private ArrayList<SolvedTestDataBase>list;
    private CollectTestFirebaseAdapter collectAdapter;
    Button collectButton;
    ProgressDialog mProgress;
    MaterialSpinner spclass;
    DatabaseReference databaseReference;
    private StorageReference mStorage;
    String classs , subject;
    private RecyclerView recyclerView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.collect_test_rv);
        mProgress = new ProgressDialog(this);
        collectButton = findViewById(R.id.collectBtn);
        spclass = findViewById(R.id.spclass);

        // The chosen entry's text becomes the top-level database key in the query, so these
        // strings must match the stored class keys exactly.
        List<String> optlist = new ArrayList<String>();
        optlist.add("Select your Class");
        optlist.add("Pre 1st Year");
        optlist.add("1st Year");
        optlist.add("2nd Year");

        // The spinner uses CustomAdapter so the selected item shows in the primary colour.
        CustomAdapter adapterClass = new CustomAdapter(getApplication().getApplicationContext(), android.R.layout.simple_list_item_1, optlist);
        adapterClass.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spclass.setAdapter(adapterClass);

        databaseReference = FirebaseDatabase.getInstance().getReference();
        mStorage = FirebaseStorage.getInstance().getReference();
        recyclerView = findViewById(R.id.collecttestRv);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        list = new ArrayList<>();

        subject = getIntent().getStringExtra("subj");





        collectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // String.valueOf turns a null selection into the text "null" rather than throwing,
                // and that text would then be used as the path key.
                classs = String.valueOf(spclass.getSelectedItem());
                // The list only grows inside the callback, and an adapter is assigned right after
                // it grows, so a non-empty list guarantees collectAdapter is set before
                // notifyDataSetChanged is called.
                if (list.size()> 0){
                    list.clear();
                    collectAdapter.notifyDataSetChanged();
                }
                // A single-value listener reads the node once and then detaches, so later database
                // changes do not refresh the list.
                databaseReference.child(classs).child("SolvedTest").child(subject).addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        if (dataSnapshot.exists()){
                            // Children are appended in the order the snapshot returns them.
                            for (DataSnapshot data : dataSnapshot.getChildren()){
                                SolvedTestDataBase solvedTest = data.getValue(SolvedTestDataBase.class);
                                list.add(solvedTest);
                            }
                            // A fresh adapter is attached on each successful load, even though it
                            // wraps the same list.
                            collectAdapter = new CollectTestFirebaseAdapter(CollectTest.this, list);
                            recyclerView.setAdapter(collectAdapter);
                        }else {
                            // When nothing is stored at the path, only a toast is shown and any
                            // previously set adapter stays attached, showing the cleared list.
                            Toast.makeText(getApplicationContext(), "No Record Found", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                        // On a failed read the list stays empty from the clearing step, and only
                        // the error text is shown.
                        Toast.makeText(getApplicationContext(), databaseError.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }

    /**
     * Overrides only getView, which draws the closed spinner's selected item, so the drop-down
     * rows keep the default look.
     */
    class CustomAdapter<T> extends ArrayAdapter<String> {
        public CustomAdapter(Context context, int textViewResourceId, List<String> objects) {
            super(context, textViewResourceId, objects);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View mySpinner = super.getView(position, convertView, parent);
            TextView myTextView = mySpinner.findViewById(android.R.id.text1);
            myTextView.setText(getItem(position));
            // Colours the shown text with the app's primary colour.
            myTextView.setTextColor(CollectTest.this.getResources().getColor(R.color.colorPrimary));
            return mySpinner;
        }
    }
}
