/*
 * Hub screen reached once the class is known. It reads the class under "std_class" and passes it
 * on under "StdClass" to whichever of six screens is tapped: the profile, four programme menus or
 * the past-paper years. All six listeners read the same classString field, so no choice here
 * changes the class that is forwarded.
 */
package com.alvavan.igctestapp;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.rey.material.widget.Button;

public class SelectProgram extends AppCompatActivity {
    /**
     * A TextView, not a button, used as the tap target that opens the student profile.
     */
    TextView profile;
    /**
     * Four programme menus plus the past-paper screen, all from the com.rey.material widget set.
     */
    Button fscEng,fscMed,ics,pastPaper,faIT;
    String classString;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_program);

        // The incoming key is "std_class", while every outgoing intent below uses "StdClass"; this
        // screen is where the key name changes. Callers must use the first key and receivers the
        // second.
        classString = getIntent().getStringExtra("std_class");

        profile = findViewById(R.id.stdProf);
        fscEng = findViewById(R.id.fsc_eng);
        fscMed = findViewById(R.id.fsc_med);
        ics = findViewById(R.id.ics);
        pastPaper = findViewById(R.id.pastPapers);
        faIT = findViewById(R.id.fait);

        profile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // StudentProfile uses this extra to build the storage path for the result file, so
                // a null class reaches that screen unchanged.
                Intent intent = new Intent(SelectProgram.this, StudentProfile.class);
                intent.putExtra("StdClass",classString);
                startActivity(intent);
            }
        });

        fscEng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SelectProgram.this, PreEngineeringProgram.class);
                intent.putExtra("StdClass",classString);
                startActivity(intent);
            }
        });

        fscMed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SelectProgram.this, PreMedicalProgram.class);
                intent.putExtra("StdClass",classString);
                startActivity(intent);
            }
        });

        ics.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SelectProgram.this, ICSProgram.class);
                intent.putExtra("StdClass",classString);
                startActivity(intent);
            }
        });

        faIT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SelectProgram.this, FAITProgram.class);
                intent.putExtra("StdClass",classString);
                startActivity(intent);
            }
        });

        pastPaper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Past papers get the same class, but PastPaperYear sends it onward under yet
                // another key, "class".
                Intent intent = new Intent(SelectProgram.this, PastPaperYear.class);
                intent.putExtra("StdClass",classString);
                startActivity(intent);
            }
        });


    }
}
