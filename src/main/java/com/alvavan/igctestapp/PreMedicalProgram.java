/*
 * Subject menu for the pre-medical track. Each of seven buttons opens ViewSchedule with the
 * student's class and one fixed subject label. onCreate reads the class from the "StdClass" extra
 * into std_cls, and each listener reads that field at click time. Apart from the layout and
 * Biology taking the place of Mathematics, the screen matches PreEngineeringProgram, and it sends
 * the same extra keys.
 */
package com.alvavan.igctestapp;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.rey.material.widget.Button;

public class PreMedicalProgram extends AppCompatActivity {
    /**
     * Seven buttons, one per subject, bound by layout id below and each given a listener that
     * differs only in the label it sends.
     */
    Button medPhy,medChem,medBio,medEng,medUrdu,medIsl,medPak;
    /**
     * Null if the caller put no "StdClass" extra; forwarded as is.
     */
    String std_cls;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pre_medical);
        // The extra is read before the views are bound, which works because nothing here depends
        // on the views.
        std_cls = getIntent().getStringExtra("StdClass");

        medPhy = findViewById(R.id.med_phy);
        medChem = findViewById(R.id.med_chem);
        medBio = findViewById(R.id.med_bio);
        medEng = findViewById(R.id.med_eng);
        medUrdu = findViewById(R.id.med_urdu);
        medIsl = findViewById(R.id.med_isl);
        medPak = findViewById(R.id.med_pak);

        medPhy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Class under "StudentClass" and a fixed subject label under "subject" make up the
                // whole hand-off to ViewSchedule.
                Intent intent = new Intent(PreMedicalProgram.this,ViewSchedule.class);
                intent.putExtra("StudentClass",std_cls);
                intent.putExtra("subject","Physics");
                startActivity(intent);
            }
        });


        medChem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PreMedicalProgram.this,ViewSchedule.class);
                intent.putExtra("StudentClass",std_cls);
                intent.putExtra("subject","Chemistry");
                startActivity(intent);
            }
        });


        medBio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PreMedicalProgram.this,ViewSchedule.class);
                intent.putExtra("StudentClass",std_cls);
                // Biology is the only subject unique to this menu; the other six labels are
                // spelled exactly as in the pre-engineering menu.
                intent.putExtra("subject","Biology");
                startActivity(intent);
            }
        });


        medEng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PreMedicalProgram.this,ViewSchedule.class);
                intent.putExtra("StudentClass",std_cls);
                intent.putExtra("subject","English");
                startActivity(intent);
            }
        });


        medUrdu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PreMedicalProgram.this,ViewSchedule.class);
                intent.putExtra("StudentClass",std_cls);
                intent.putExtra("subject","Urdu");
                startActivity(intent);
            }
        });


        medIsl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PreMedicalProgram.this,ViewSchedule.class);
                intent.putExtra("StudentClass",std_cls);
                intent.putExtra("subject","Islamiat");
                startActivity(intent);
            }
        });


        medPak.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PreMedicalProgram.this,ViewSchedule.class);
                intent.putExtra("StudentClass",std_cls);
                // "PakStudy" is one word, matching the label the pre-engineering menu sends.
                intent.putExtra("subject","PakStudy");
                startActivity(intent);            }
        });

    }
}
