/*
 * Shows a past paper's subject, year and class, taken from intent extras, and lets the user
 * download it. Pressing the button shows a progress dialog and asks storage for the download URL
 * of class/PastPapers/PastPaper-subject-year.pdf. On success the URL is queued with
 * DownloadManager into the app's external files Downloads folder. Either outcome dismisses the
 * dialog and shows a toast.
 */
package com.alvavan.igctestapp;

import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.rey.material.widget.Button;

public class DownloadPastPaper extends AppCompatActivity {
    TextView subj , year , classTv;
    Button down;
    String Subject, Year , classs;
    ProgressDialog mProgress;
    private StorageReference mStorage;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.down_past_paper);
        mProgress = new ProgressDialog(this);

        subj = findViewById(R.id.sub_name);
        year = findViewById(R.id.paper_year);
        classTv = findViewById(R.id.paper_class);
        down = findViewById(R.id.down_paper);

        // These three extras are used both for the labels and as parts of the storage path, so
        // they must match the stored folder and file names.
        Subject = getIntent().getStringExtra("subject");
        Year = getIntent().getStringExtra("years");
        classs = getIntent().getStringExtra("classes");

        subj.setText(Subject);
        year.setText(Year);
        classTv.setText(classs);
        down.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPdf();
            }
        });
    }
    private void getPdf(){
        // The dialog is shown before the asynchronous lookup starts. The success and failure
        // listeners both dismiss it, so it never stays open after a result arrives.
        mProgress.setMessage("Downloading Paper...!");
        mProgress.show();
        mStorage = FirebaseStorage.getInstance().getReference();
        // For example, classs "2nd Year", Subject "Physics" and Year "X" resolve to 2nd
        // Year/PastPapers/PastPaper-Physics-X.pdf.
        StorageReference storageReference=mStorage.child(classs).child("PastPapers").child("PastPaper-"+Subject+"-"+Year+".pdf");

        storageReference.getDownloadUrl().addOnSuccessListener(new OnSuccessListener<Uri>() {
            @Override
            public void onSuccess(Uri uri) {
                String url = uri.toString();
                // The local name drops the hyphens. The same example is saved as
                // PastPaperPhysicsX.pdf, unlike the storage name PastPaper-Physics-X.pdf.
                downloadFile(DownloadPastPaper.this, "PastPaper"+Subject+Year, ".pdf", Environment.DIRECTORY_DOWNLOADS, url);
                mProgress.dismiss();
                // The toast fires once the request is queued, while the transfer itself continues
                // in DownloadManager.
                Toast.makeText(DownloadPastPaper.this, "File Downloaded", Toast.LENGTH_SHORT).show();

            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                mProgress.dismiss();
                Toast.makeText(DownloadPastPaper.this, "Paper is not uploaded yet!", Toast.LENGTH_SHORT).show();

            }
        });
    }
    /**
     * Queues the URL with DownloadManager, which shows a notification while running and after
     * completion. The file goes to the app-specific external directory named by
     * destinationDirectory, and the returned download id is not used by getPdf.
     */
    public long downloadFile(Context context, String fileName, String fileExtension, String destinationDirectory, String url){

        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);

        Uri uri = Uri.parse(url);

        DownloadManager.Request request = new DownloadManager.Request(uri);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationInExternalFilesDir(context, destinationDirectory, fileName + fileExtension);
        return downloadManager.enqueue(request);
    }
}
