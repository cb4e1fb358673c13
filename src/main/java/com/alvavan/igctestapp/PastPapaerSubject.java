/*
 * Lists subject buttons for past papers and opens the download screen for the subject the user
 * taps. onCreate binds eleven buttons from past_paper_sub and reads the year and class that the
 * previous screen chose. Each button's listener starts DownloadPastPaper with its own fixed
 * subject string, plus that same year and class. The incoming extras are read once into fields,
 * and every listener reads those fields.
 */
package com.alvavan.igctestapp;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.rey.material.widget.Button;

public class PastPapaerSubject extends AppCompatActivity {

    /**
     * One button per subject; each field is set from a view id in past_paper_sub, and an id absent
     * from that layout would leave the field null.
     */
    Button phy,chem,bio,math,comp,physical,eco,eng,urdu,pak,isl;
/**
 * The year and class chosen earlier, forwarded unchanged with every subject; both are null if the
 * caller omitted the extras.
 */
String year,class_std;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.past_paper_sub);


        phy=findViewById(R.id.physics);
        chem=findViewById(R.id.chemisty);
        bio=findViewById(R.id.biology);
        math=findViewById(R.id.maths);
        comp=findViewById(R.id.computer);
        physical=findViewById(R.id.physical);
        eco=findViewById(R.id.economics);
        eng=findViewById(R.id.english);
        urdu=findViewById(R.id.urdu);
        pak=findViewById(R.id.pak_studies);
        isl=findViewById(R.id.islamiat);

        // Read under year and class but sent onward under the plural keys years and classes, so
        // this screen and DownloadPastPaper use different key names.
        year=getIntent().getStringExtra("year");
        class_std=getIntent().getStringExtra("class");

        // Listeners are registered in a different order from the field list, which does not matter
        // because each one acts only on its own button.
        phy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new intent is built on every click, so extras from one subject never carry
                // over to another.
                Intent intent =new Intent(PastPapaerSubject.this,DownloadPastPaper.class);
                intent.putExtra("subject","Physics");
                // Year and class come from the fields set in onCreate, so they are whatever the
                // launching intent supplied.
                intent.putExtra("years",year);
                intent.putExtra("classes",class_std);
                startActivity(intent);
            }
        });

        chem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent =new Intent(PastPapaerSubject.this,DownloadPastPaper.class);
                intent.putExtra("subject","Chemistry");
                intent.putExtra("years",year);
                intent.putExtra("classes",class_std);
                startActivity(intent);
            }
        });

        math.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent =new Intent(PastPapaerSubject.this,DownloadPastPaper.class);
                intent.putExtra("subject","Mathematics");
                intent.putExtra("years",year);
                intent.putExtra("classes",class_std);
                startActivity(intent);
            }
        });

        comp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent =new Intent(PastPapaerSubject.this,DownloadPastPaper.class);
                intent.putExtra("subject","Computer");
                intent.putExtra("years",year);
                intent.putExtra("classes",class_std);
                startActivity(intent);
            }
        });

        bio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent =new Intent(PastPapaerSubject.this,DownloadPastPaper.class);
                intent.putExtra("subject","Biology");
                intent.putExtra("years",year);
                intent.putExtra("classes",class_std);
                startActivity(intent);
            }
        });

        physical.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent =new Intent(PastPapaerSubject.this,DownloadPastPaper.class);
                // Sends the text Physical, the same word the program menus pass to ViewSchedule.
                intent.putExtra("subject","Physical");
                intent.putExtra("years",year);
                intent.putExtra("classes",class_std);
                startActivity(intent);
            }
        });

        eco.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent =new Intent(PastPapaerSubject.this,DownloadPastPaper.class);
                intent.putExtra("subject","Economics");
                intent.putExtra("years",year);
                intent.putExtra("classes",class_std);
                startActivity(intent);
            }
        });

        eng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent =new Intent(PastPapaerSubject.this,DownloadPastPaper.class);
                intent.putExtra("subject","English");
                intent.putExtra("years",year);
                intent.putExtra("classes",class_std);
                startActivity(intent);
            }
        });

        urdu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent =new Intent(PastPapaerSubject.this,DownloadPastPaper.class);
                intent.putExtra("subject","Urdu");
                intent.putExtra("years",year);
                intent.putExtra("classes",class_std);
                startActivity(intent);
            }
        });

        isl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent =new Intent(PastPapaerSubject.this,DownloadPastPaper.class);
                // Each subject string is sent exactly as written; changing the spelling changes
                // what DownloadPastPaper receives.
                intent.putExtra("subject","Islamiat");
                intent.putExtra("years",year);
                intent.putExtra("classes",class_std);
                startActivity(intent);
            }
        });

        pak.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent =new Intent(PastPapaerSubject.this,DownloadPastPaper.class);
                // Sent as PakStudies, while the program menus send PakStudy to the schedule
                // screen; each receiving screen gets exactly the text written here.
                intent.putExtra("subject","PakStudies");
                intent.putExtra("years",year);
                intent.putExtra("classes",class_std);
                startActivity(intent);
            }
        });


    }
}
