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
