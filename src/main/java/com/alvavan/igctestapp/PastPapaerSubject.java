package com.alvavan.igctestapp;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.rey.material.widget.Button;

public class PastPapaerSubject extends AppCompatActivity {

    Button phy,chem,bio,math,comp,physical,eco,eng,urdu,pak,isl;
String y,c;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.past_paper_sub);


        phy=(Button)findViewById(R.id.physics);
        chem=(Button) findViewById(R.id.chemisty);
        bio=(Button)findViewById(R.id.biology);
        math=(Button)findViewById(R.id.maths);
        comp=(Button)findViewById(R.id.computer);
        physical=(Button)findViewById(R.id.physical);
        eco=(Button)findViewById(R.id.economics);
        eng=(Button)findViewById(R.id.english);
        urdu=(Button)findViewById(R.id.urdu);
        pak=(Button)findViewById(R.id.pak_studies);
        isl=(Button)findViewById(R.id.islamiat);

        y=getIntent().getStringExtra("year");
        c=getIntent().getStringExtra("class");

        phy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent =new Intent(PastPapaerSubject.this,DownloadPastPaper.class);
                intent.putExtra("subject","Physics");
                intent.putExtra("years",y);
                intent.putExtra("classes",c);
                startActivity(intent);
            }
        });

        chem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent =new Intent(PastPapaerSubject.this,DownloadPastPaper.class);
                intent.putExtra("subject","Chemistry");
                intent.putExtra("years",y);
                intent.putExtra("classes",c);
                startActivity(intent);
            }
        });

        math.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent =new Intent(PastPapaerSubject.this,DownloadPastPaper.class);
                intent.putExtra("subject","Mathematics");
                intent.putExtra("years",y);
                intent.putExtra("classes",c);
                startActivity(intent);
            }
        });

        comp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent =new Intent(PastPapaerSubject.this,DownloadPastPaper.class);
                intent.putExtra("subject","Computer");
                intent.putExtra("years",y);
                intent.putExtra("classes",c);
                startActivity(intent);
            }
        });

        bio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent =new Intent(PastPapaerSubject.this,DownloadPastPaper.class);
                intent.putExtra("subject","Biology");
                intent.putExtra("years",y);
                intent.putExtra("classes",c);
                startActivity(intent);
            }
        });

        physical.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent =new Intent(PastPapaerSubject.this,DownloadPastPaper.class);
                intent.putExtra("subject","Physical");
                intent.putExtra("years",y);
                intent.putExtra("classes",c);
                startActivity(intent);
            }
        });

        eco.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent =new Intent(PastPapaerSubject.this,DownloadPastPaper.class);
                intent.putExtra("subject","Economics");
                intent.putExtra("years",y);
                intent.putExtra("classes",c);
                startActivity(intent);
            }
        });

        eng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent =new Intent(PastPapaerSubject.this,DownloadPastPaper.class);
                intent.putExtra("subject","English");
                intent.putExtra("years",y);
                intent.putExtra("classes",c);
                startActivity(intent);
            }
        });

        urdu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent =new Intent(PastPapaerSubject.this,DownloadPastPaper.class);
                intent.putExtra("subject","Urdu");
                intent.putExtra("years",y);
                intent.putExtra("classes",c);
                startActivity(intent);
            }
        });

        isl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent =new Intent(PastPapaerSubject.this,DownloadPastPaper.class);
                intent.putExtra("subject","Islamiat");
                intent.putExtra("years",y);
                intent.putExtra("classes",c);
                startActivity(intent);
            }
        });

        pak.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent =new Intent(PastPapaerSubject.this,DownloadPastPaper.class);
                intent.putExtra("subject","PakStudies");
                intent.putExtra("years",y);
                intent.putExtra("classes",c);
                startActivity(intent);
            }
        });


    }
}
