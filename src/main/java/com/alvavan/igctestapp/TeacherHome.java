/*
 * Teacher menu screen: it takes the subject passed under "T_Sub" by the login screen and forwards
 * it under "subj" to UploadTest or CollectTest, depending on which button is tapped.
 */
package com.alvavan.igctestapp;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.google.firebase.storage.StorageReference;
import com.rey.material.widget.Button;

public class TeacherHome extends AppCompatActivity {

    Button uploadFile, collectFile;

    private StorageReference mStorage;
    ProgressDialog mProgress;

    String teacherSubject;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.teacher_home);

        mProgress = new ProgressDialog(this);

        // Null if the activity was started without the extra; the value is forwarded unchanged
        // either way.
        teacherSubject = getIntent().getStringExtra("T_Sub");

        collectFile = findViewById(R.id.t_home_collect);
        uploadFile = findViewById(R.id.t_home_upload);

        uploadFile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent Uintent = new Intent(TeacherHome.this, UploadTest.class);
                // The extra key changes here from "T_Sub" to "subj".
                Uintent.putExtra("subj", teacherSubject);
                startActivity(Uintent);
            }
        });

        collectFile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent Cintent = new Intent(TeacherHome.this, CollectTest.class);
                Cintent.putExtra("subj", teacherSubject);
                startActivity(Cintent);


            }
        });
    }
}
