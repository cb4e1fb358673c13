/*
 * Lets a student either hand in or fetch one test, named by three extras: "testName",
 * "testSubject" and "testClass". The submit button passes them on to SubmitTest under renamed
 * keys. The attempt button builds a Firebase Storage path from them, asks for that object's
 * download URL, and queues the URL with the system DownloadManager. The progress dialog is shown
 * before the asynchronous lookup and dismissed in both its success and failure callbacks.
 */
package com.alvavan.igctestapp;

import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.rey.material.widget.Button;

public class SelectTestType extends AppCompatActivity {
    Button submitTest,attemptTest;
    /**
     * Created once in onCreate and reused on every attempt tap, so repeated taps show the same
     * dialog.
     */
    ProgressDialog mProgress;
    DatabaseReference databaseReference;
    /**
     * Set to the storage root on each attempt click rather than once in onCreate.
     */
    private StorageReference mStorage;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_test);

        mProgress=new ProgressDialog(this);
        submitTest = findViewById(R.id.submit_test);
        attemptTest = findViewById(R.id.attempt_test);

        // Final so the anonymous listeners can capture them; any extra that is missing is null.
        final String testName = getIntent().getStringExtra("testName");
        final String subName = getIntent().getStringExtra("testSubject");
       final String className = getIntent().getStringExtra("testClass");

        submitTest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(SelectTestType.this,SubmitTest.class);
                // Keys change on the way out: "testSubject" becomes "subjectName" and "testClass"
                // becomes "class", while "testName" keeps its name.
                i.putExtra("testName",testName);
                i.putExtra("subjectName",subName);
                i.putExtra("class", className);
                startActivity(i);
            }
        });

        attemptTest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mProgress.setMessage("Downloading File...!");
                mProgress.show();
                mStorage=FirebaseStorage.getInstance().getReference();
                // Example: class "A", subject "Physics" and test "Quiz1" give the path
                // A/Tests/Physics/Quiz1.pdf.
                StorageReference filePath = mStorage.child(className).child("Tests").child(subName).child(testName+".pdf");
                if(filePath != null) {
                    // The lookup is asynchronous and fails when no object exists at the path,
                    // which lands in the failure listener below.
                    filePath.getDownloadUrl().addOnSuccessListener(new OnSuccessListener<Uri>() {
                        @Override
                        public void onSuccess(Uri uri) {
                            String url = uri.toString();
                            // Saved as testName plus ".pdf" in the app's own external Downloads
                            // directory, not the shared one.
                            downloadFile(SelectTestType.this, testName, ".pdf", Environment.DIRECTORY_DOWNLOADS, url);
                            // Closed as soon as the request is queued; the transfer continues in
                            // DownloadManager, which reports it in a notification.
                            mProgress.dismiss();
                            Toast.makeText(SelectTestType.this,"File Downloaded",Toast.LENGTH_SHORT).show();
                        }
                    }).addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(@NonNull Exception exception) {
                            // The dialog must also be closed on failure, or it would stay on
                            // screen with no way to end it.
                            mProgress.dismiss();
                            Toast.makeText(SelectTestType.this,"File is not uploaded yet",Toast.LENGTH_SHORT).show();
                        }
                    });
                }
                else {
                    Toast.makeText(SelectTestType.this,"Test has not been uploaded yet!",Toast.LENGTH_SHORT).show();
                }
            }
        });



    }

    /**
     * Queues one download and returns the id DownloadManager assigns to it. The method does not
     * wait for or check completion, and the attempt listener ignores the id.
     */
    public long downloadFile(Context context, String fileName,
                             String fileExtension, String destinationDirectory, String url) {

        DownloadManager downloadmanager = (DownloadManager) context.
                getSystemService(Context.DOWNLOAD_SERVICE);

        Uri uri = Uri.parse(url);
        DownloadManager.Request request = new DownloadManager.Request(uri);
        // The notification stays visible during the download and after it finishes.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // The target is app-specific external storage, so the file is removed when the app is
        // uninstalled.
        request.setDestinationInExternalFilesDir(context, destinationDirectory,
                fileName + fileExtension);
        return downloadmanager.enqueue(request);
    }




}
