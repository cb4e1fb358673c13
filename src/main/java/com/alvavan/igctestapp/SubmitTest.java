/*
 * Lets a student pick a PDF and upload it as a solved test to Firebase Storage, then records the
 * upload in the Realtime Database. onCreate reads the test, subject and class from the launching
 * intent and the student ID from shared preferences. The button calls getPdf, which either opens
 * the app settings page when read-storage permission is missing or opens a PDF chooser.
 * onActivityResult passes the chosen Uri to uploadFile. One ProgressDialog reports upload
 * progress, success and failure, and on success a SolvedTestDataBase record is pushed and
 * SelectTestType is opened.
 */
package com.alvavan.igctestapp;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.OnProgressListener;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;
import com.rey.material.widget.Button;
import com.rey.material.widget.TextView;

public class SubmitTest extends AppCompatActivity {

    /**
     * Request code sent with the chooser intent and matched in onActivityResult, so only the PDF
     * pick triggers an upload.
     */
    static final int PICK_PDF_CODE = 2342;

    Button chooseFile;

    TextView fileName;

    ProgressDialog mProgress;

    StorageReference mStorageReference;


    DatabaseReference mDatabaseReference;

    /**
     * Filled in onCreate and later joined into the storage path and the database record; a missing
     * intent extra or preference leaves the field null.
     */
    String nameClass, nameTest, nameSub, stdID;

    SharedPreferences sharedpreferences;
    /**
     * Name of the private preferences file that holds the logged-in student's "stdKey".
     */
    public static final String mypreference = "mypref";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.submit_test);


        mProgress = new ProgressDialog(this);

        mStorageReference = FirebaseStorage.getInstance().getReference();

        mDatabaseReference = FirebaseDatabase.getInstance().getReference();


        chooseFile = findViewById(R.id.choose_file);
        fileName = findViewById(R.id.fileName);

        nameTest = getIntent().getStringExtra("testName");
        nameSub = getIntent().getStringExtra("subjectName");
        nameClass = getIntent().getStringExtra("class");


        sharedpreferences = getApplicationContext().
                getSharedPreferences(mypreference, Context.MODE_PRIVATE);

        // The ID is read only when the key exists; otherwise stdID stays null, and string
        // concatenation then puts the text "null" into the uploaded file name.
        if (sharedpreferences.contains("stdKey")) {
            stdID = sharedpreferences.getString("stdKey", "");
        }


        chooseFile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPdf(SubmitTest.this);
            }
        });

    }

    /**
     * On API 23 and later without READ_EXTERNAL_STORAGE granted, this opens the app's details
     * settings and returns without a chooser, so the user must grant access and tap again.
     * Otherwise it opens a PDF-only ACTION_GET_CONTENT chooser whose result reaches the activity's
     * onActivityResult with PICK_PDF_CODE.
     */
    static void getPdf(Activity activity) {


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + activity.getPackageName())));
                return;
            }
        }
        Intent intent = new Intent();
        intent.setType("application/pdf");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        activity.startActivityForResult(Intent.createChooser(intent, "Select File"), PICK_PDF_CODE);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        //Result of picking the file
        if (requestCode == PICK_PDF_CODE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            if (data.getData() != null) {
                //uploading the file
                uploadFile(data.getData());
            } else {
                Toast.makeText(this, "No file chosen", Toast.LENGTH_SHORT).show();
            }

        }
    }


    /**
     * Shows the dialog, then starts putFile; the success, failure and progress listeners all
     * update that same dialog.
     */
    private void uploadFile(final Uri data) {

        mProgress.setMessage("Uploading Test...!");
        mProgress.show();

        // For class "9", subject "Physics", student "S1" and test "Quiz1", the path is
        // 9/SolvedTests/Physics/solvedTest-S1-Quiz1.pdf, so a repeat submission of the same test
        // by the same student targets the same file.
        StorageReference StdStorageReference = mStorageReference.child(nameClass).child("SolvedTests").child(nameSub).child("solvedTest-"+stdID+"-"+nameTest+".pdf");


        StdStorageReference.putFile(data)
                .addOnSuccessListener(new OnSuccessListener<UploadTask.TaskSnapshot>() {
                    @Override
                    public void onSuccess(UploadTask.TaskSnapshot taskSnapshot) {
                        fileName.setText(nameTest + ".pdf");

                        SolvedTestDataBase solvedTestDataBase = new SolvedTestDataBase();

                        solvedTestDataBase.StudentID = stdID;
                        solvedTestDataBase.TestName = nameTest;
                        solvedTestDataBase.TestSubject = nameSub;
                        solvedTestDataBase.StudentClass = nameClass;
                        // The download URL from the finished upload is stored so readers of the
                        // record can fetch the file.
                        solvedTestDataBase.SolvedTestURL = taskSnapshot.getDownloadUrl().toString();

                        // push() makes a new unique key on every call, so each successful upload
                        // adds another record under class/SolvedTest/subject, even when the
                        // storage path is the same.
                        mDatabaseReference.child(nameClass).child("SolvedTest").child(nameSub).push().setValue(solvedTestDataBase);
                        mProgress.dismiss();
                        Toast.makeText(SubmitTest.this, "File Uploaded Successfully", Toast.LENGTH_SHORT).show();
                        Intent mainIntent = new Intent(SubmitTest.this, SelectTestType.class);
                        // This activity is not finished, so it remains on the back stack beneath
                        // SelectTestType.
                        startActivity(mainIntent);

                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        //hiding the progress dialog
                        mProgress.dismiss();

                        //displaying error message
                        Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                })
                .addOnProgressListener(new OnProgressListener<UploadTask.TaskSnapshot>() {
                    // Percentage is transferred bytes over total bytes: 512 of 2048 gives 25.0,
                    // shown as "Uploaded 25%". The int cast drops any fraction.
                    @Override
                    public void onProgress(UploadTask.TaskSnapshot taskSnapshot) {
                        //calculating progress percentage
                        double progress = (100.0 * taskSnapshot.getBytesTransferred()) / taskSnapshot.getTotalByteCount();

                        //displaying percentage in progress dialog
                        mProgress.setMessage("Uploaded " + ((int) progress) + "%");
                    }
                });
    }
}
