/*
 * Shows the subject buttons for one program and starts the schedule screen for the subject the
 * user taps. onCreate takes the class name from the incoming intent, binds seven buttons from the
 * ics_prog layout and attaches an anonymous listener to each. Each listener sends the same class
 * name under StudentClass and its own fixed subject string under subject to ViewSchedule. Apart
 * from that subject string, all seven handlers are identical.
 */
package com.alvavan.igctestapp;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.rey.material.widget.Button;

public class ICSProgram extends AppCompatActivity {

    /**
     * Bound in onCreate after the layout is inflated; each button launches a single subject.
     */
    Button icsPhy,icsComp,icsMath,icsEng,icsUrdu,icsIsl,icsPak;
    /**
     * Class name received from the caller, stored so the listeners can read it when a button is
     * clicked; it is null when the intent lacks the extra.
     */
    String std_cls;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ics_prog);




        // The incoming key is StdClass, but the value is sent onward under StudentClass, so the
        // two screens use different key names.
        std_cls=getIntent().getStringExtra("StdClass");

        icsPhy=findViewById(R.id.ics_phy);
        icsComp=findViewById(R.id.ics_comp);
        icsMath=findViewById(R.id.ics_math);
        icsEng=findViewById(R.id.ics_eng);
        icsUrdu=findViewById(R.id.ics_urdu);
        icsIsl=findViewById(R.id.ics_isl);
        icsPak=findViewById(R.id.ics_pak);



        icsPhy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new intent is built on every click, so no extras carry over from one subject
                // to the next.
                Intent intent=new Intent(ICSProgram.this,ViewSchedule.class);
                intent.putExtra("StudentClass",std_cls);
                // The subject text is sent exactly as written; changing the spelling changes what
                // ViewSchedule receives.
                intent.putExtra("subject","Physics");
                startActivity(intent);
            }
        });
        icsComp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(ICSProgram.this,ViewSchedule.class);
                intent.putExtra("StudentClass",std_cls);
                intent.putExtra("subject","Computer");
                startActivity(intent);
            }
        });
        icsMath.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(ICSProgram.this,ViewSchedule.class);
                intent.putExtra("StudentClass",std_cls);
                intent.putExtra("subject","Mathematics");
                startActivity(intent);
            }
        });
        icsEng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(ICSProgram.this,ViewSchedule.class);
                intent.putExtra("StudentClass",std_cls);
                intent.putExtra("subject","English");
                startActivity(intent);
            }
        });
        icsUrdu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(ICSProgram.this,ViewSchedule.class);
                intent.putExtra("StudentClass",std_cls);
                intent.putExtra("subject","Urdu");
                startActivity(intent);
            }
        });
        icsIsl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(ICSProgram.this,ViewSchedule.class);
                intent.putExtra("StudentClass",std_cls);
                intent.putExtra("subject","Islamiat");
                startActivity(intent);
            }
        });
        icsPak.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(ICSProgram.this,ViewSchedule.class);
                intent.putExtra("StudentClass",std_cls);
                intent.putExtra("subject","PakStudy");
                startActivity(intent);
            }
        });

    }
}
