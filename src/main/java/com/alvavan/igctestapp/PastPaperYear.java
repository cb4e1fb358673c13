/*
 * Lists past-paper years for one class. Five buttons each open PastPapaerSubject with the class
 * and one fixed year string. A sixth button opens a web page in whatever app handles ACTION_VIEW.
 * The class arrives once in onCreate under "StdClass" and is kept in class_std, so every year
 * listener sends the same value.
 */
package com.alvavan.igctestapp;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.rey.material.widget.Button;

public class PastPaperYear extends AppCompatActivity {

    /**
     * year1 carries the newest year and each following button one year earlier, down to year5;
     * more does not depend on the class at all.
     */
    Button year1,year2,year3,year4,year5,more;
    /**
     * Stays null if the launching intent had no "StdClass" extra, and that null is forwarded
     * unchanged with every year.
     */
    String class_std;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.past_paper_year);

        year1 = findViewById(R.id.year_one);
        year2 = findViewById(R.id.year_two);
        year3 = findViewById(R.id.year_three);
        year4 = findViewById(R.id.year_four);
        year5 = findViewById(R.id.year_five);
        more = findViewById(R.id.more);

        // Read before any click can happen, so every listener sees the value by the time it runs.
        class_std = getIntent().getStringExtra("StdClass");

        year1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PastPaperYear.this, PastPapaerSubject.class);
                // The next screen gets the class under "class" rather than the "StdClass" key this
                // screen received, and the year as a plain string under "year"; the order of the
                // two putExtra calls does not matter.
                intent.putExtra("class",class_std);
                intent.putExtra("year","2019");
                startActivity(intent);
            }
        });


        year2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PastPaperYear.this, PastPapaerSubject.class);
                intent.putExtra("year","2018");
                intent.putExtra("class",class_std);
                startActivity(intent);
            }
        });

        year3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PastPaperYear.this, PastPapaerSubject.class);
                intent.putExtra("year","2017");
                intent.putExtra("class",class_std);
                startActivity(intent);
            }
        });

        year4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PastPaperYear.this, PastPapaerSubject.class);
                intent.putExtra("year","2016");
                intent.putExtra("class",class_std);
                startActivity(intent);
            }
        });

        year5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PastPaperYear.this, PastPapaerSubject.class);
                intent.putExtra("year","2015");
                intent.putExtra("class",class_std);
                startActivity(intent);
            }
        });

        more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The address is fixed and ignores class_std, so every class gets the same page.
                Uri webPage = Uri.parse("https://www.pastpapers.pk/11th-class-past-paper-sahiwal-board");
                // The implicit ACTION_VIEW intent lets the system choose a viewer; startActivity
                // throws ActivityNotFoundException if no installed app can handle it.
                Intent intent = new Intent(Intent.ACTION_VIEW, webPage);
                startActivity(intent);
            }
        });
    }
}
