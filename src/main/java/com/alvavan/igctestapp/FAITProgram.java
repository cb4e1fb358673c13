/*
 * Shows a menu of subject buttons for one program and opens the schedule screen for whichever
 * subject is tapped. onCreate reads the class name passed in by the caller, binds seven buttons
 * from the fait_prog layout and gives each an anonymous click listener. Every listener builds an
 * intent to ViewSchedule that carries the same class name under StudentClass and a fixed subject
 * string under subject. The subject string is the only thing that differs between the buttons.
 */
package com.alvavan.igctestapp;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.rey.material.widget.Button;

public class FAITProgram extends AppCompatActivity {

    /**
     * Each button is bound once in onCreate, after setContentView; looking a view up before the
     * layout is set would return null.
     */
    Button itEco,itComp,itPhy,itEng,itUrdu,itIsl,itPak;
    /**
     * Class name from the launching intent, kept in a field so the click listeners created later
     * can read it; it is null if the extra was not supplied.
     */
    String std_cls;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fait_prog);

        // Read under the key StdClass; a missing extra yields null, and that null is forwarded
        // unchanged to ViewSchedule.
        std_cls=getIntent().getStringExtra("StdClass");

        itEco=findViewById(R.id.it_eco);
        itComp=findViewById(R.id.it_comp);
        itPhy=findViewById(R.id.it_phy);
        itEng=findViewById(R.id.it_eng);
        itUrdu=findViewById(R.id.it_urdu);
        itIsl=findViewById(R.id.it_isl);
        itPak=findViewById(R.id.it_pak);



        // Extras are keyed by name, so StudentClass and subject must be the exact keys
        // ViewSchedule reads.
        itEco.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(FAITProgram.this,ViewSchedule.class);
                intent.putExtra("StudentClass",std_cls);
                intent.putExtra("subject","Economics");
                startActivity(intent);
            }
        });
        itComp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(FAITProgram.this,ViewSchedule.class);
                intent.putExtra("StudentClass",std_cls);
                intent.putExtra("subject","Computer");
                startActivity(intent);
            }
        });
        itPhy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The extras are put in the opposite order here, which has no effect because
                // intent extras are looked up by key.
                Intent intent=new Intent(FAITProgram.this,ViewSchedule.class);
                intent.putExtra("subject","Physical");
                intent.putExtra("StudentClass",std_cls);
                startActivity(intent);
            }
        });
        itEng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(FAITProgram.this,ViewSchedule.class);
                intent.putExtra("StudentClass",std_cls);
                intent.putExtra("subject","English");
                startActivity(intent);
            }
        });
        itUrdu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(FAITProgram.this,ViewSchedule.class);
                intent.putExtra("StudentClass",std_cls);
                intent.putExtra("subject","Urdu");
                startActivity(intent);
            }
        });
        itIsl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(FAITProgram.this,ViewSchedule.class);
                intent.putExtra("StudentClass",std_cls);
                intent.putExtra("subject","Islamiat");
                startActivity(intent);
            }
        });
        itPak.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(FAITProgram.this,ViewSchedule.class);
                intent.putExtra("StudentClass",std_cls);
                intent.putExtra("subject","PakStudy");
                startActivity(intent);
            }
        });

    }
}
