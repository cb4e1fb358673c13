/*
 * Subject menu for the pre-engineering track. Each of seven buttons opens ViewSchedule with the
 * student's class and one fixed subject label. The class is read once from the "StdClass" extra
 * into std_cls, and every listener reads that field when it fires, so all seven share one value.
 * The screen has the same shape as PreMedicalProgram, with Mathematics where that screen has
 * Biology.
 */
package com.alvavan.igctestapp;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.rey.material.widget.Button;

public class PreEngineeringProgram extends AppCompatActivity {
    /**
     * One button per subject, each bound by its layout id in onCreate and given a listener that
     * differs only in the subject label.
     */
    Button engPhy,engChem,engMath,engEng,engUrdu,engIsl,engPak;
    /**
     * Null when the launching intent had no "StdClass" extra; it is passed on unchanged rather
     * than checked.
     */
    String std_cls;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pre_engineering);

        // Read before the listeners are attached, though they only read it on click, so the order
        // here matters only to readers of the code.
        std_cls = getIntent().getStringExtra("StdClass");

        engPhy = findViewById(R.id.eng_phy);
        engChem = findViewById(R.id.eng_chem);
        engMath = findViewById(R.id.eng_math);
        engEng = findViewById(R.id.eng_english);
        engUrdu = findViewById(R.id.eng_urdu);
        engIsl = findViewById(R.id.eng_isl);
        engPak = findViewById(R.id.eng_pak);

        engPhy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every listener builds the same intent: the class goes under "StudentClass" and a
                // fixed label such as "Physics" under "subject". The receiving screen therefore
                // tells subjects apart only by that string.
                Intent intent = new Intent(PreEngineeringProgram.this,ViewSchedule.class);
                intent.putExtra("StudentClass",std_cls);
                intent.putExtra("subject","Physics");
                startActivity(intent);
            }
        });

        engChem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PreEngineeringProgram.this,ViewSchedule.class);
                intent.putExtra("StudentClass",std_cls);
                intent.putExtra("subject","Chemistry");
                startActivity(intent);
            }
        });


        engMath.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PreEngineeringProgram.this,ViewSchedule.class);
                intent.putExtra("StudentClass",std_cls);
                intent.putExtra("subject","Mathematics");
                startActivity(intent);
            }
        });


        engEng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PreEngineeringProgram.this,ViewSchedule.class);
                intent.putExtra("StudentClass",std_cls);
                // The labels are sent exactly as written here, so renaming one changes what
                // ViewSchedule receives for that button.
                intent.putExtra("subject","English");
                startActivity(intent);
            }
        });

        engUrdu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PreEngineeringProgram.this,ViewSchedule.class);
                intent.putExtra("StudentClass",std_cls);
                intent.putExtra("subject","Urdu");
                startActivity(intent);
            }
        });


        engIsl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PreEngineeringProgram.this,ViewSchedule.class);
                intent.putExtra("StudentClass",std_cls);
                intent.putExtra("subject","Islamiat");
                startActivity(intent);
            }
        });


        engPak.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PreEngineeringProgram.this,ViewSchedule.class);
                intent.putExtra("StudentClass",std_cls);
                // Written as one word, "PakStudy", so any lookup keyed on the subject must use the
                // same spelling.
                intent.putExtra("subject","PakStudy");
                startActivity(intent);            }
        });
    }
}
