/*
 * Shows the current student's record and lets them download a result PDF. The id comes from the
 * private "mypref" preferences under "stdKey", and the class from the "StdClass" intent extra.
 * Together they select the database node Students/<id> and the storage file
 * <class>/Result/Result-<id>.pdf. The profile fields are filled once by a single-value read, while
 * the result download runs only on a tap: progress dialog, asynchronous download-URL lookup, then
 * a DownloadManager request.
 */
package com.alvavan.igctestapp;

import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;

public class StudentProfile extends AppCompatActivity {
    /**
     * Name of the preferences file; the id is found only if "stdKey" was written to a file with
     * this same name.
     */
    public static final String mypreference = "mypref";
    TextView stdId,stdName,stdClass,stdProg;
    Button downRes;
    SharedPreferences sharedpreferences;
    Query databaseReference;
    /**
     * Stays null when "stdKey" is absent, because getString runs only inside the contains check.
     */
    String std_ID;
    ProgressDialog mProgress;
    private StorageReference mStorage;
    String std_Class;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mProgress=new ProgressDialog(this);
        setContentView(R.layout.student_profile);

        std_Class = getIntent().getStringExtra("StdClass");

        stdId = findViewById(R.id.std_id);
        stdName = findViewById(R.id.std_name);
        stdClass = findViewById(R.id.std_class);
        stdProg = findViewById(R.id.std_prog);
        downRes = findViewById(R.id.downRes);


        // The application context is used, so the same private file is opened whichever activity
        // asks.
        sharedpreferences=getApplicationContext().getSharedPreferences(mypreference, MODE_PRIVATE);

        if (sharedpreferences.contains("stdKey")) {
            std_ID = sharedpreferences.getString("stdKey", "");
        }


        // Declared as Query, but a child reference is also a Query, so the single-value listener
        // below can be attached to it.
        databaseReference = FirebaseDatabase.getInstance().getReference().child("Students").child(std_ID);

        // Reads the node once and does not keep listening, so changes made after the screen opens
        // are not shown until it is created again.
        databaseReference.addListenerForSingleValueEvent(
                new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                        // Show the stored student record in the profile fields
                        String ID = (String) dataSnapshot.child("StudentID").getValue();
                        // Each child is cast to String; a missing child yields null, which
                        // TextView.setText shows as empty text.
                        String name = (String) dataSnapshot.child("StudentName").getValue();
                        String cls = (String) dataSnapshot.child("StudentClass").getValue();
                        // The program is read from the child named "StudentProgram".
                        String prog = (String) dataSnapshot.child("StudentProgram").getValue();
                        stdId.setText(ID);
                        stdName.setText(name);
                        stdClass.setText(cls);
                        stdProg.setText(prog);
                    }

                    // A cancelled read leaves the profile fields blank and says why.
                    @Override
                    public void onCancelled(@NonNull DatabaseError databaseError) {
                        Toast.makeText(StudentProfile.this, databaseError.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
        );


        // The download does not depend on the profile read having finished; it needs only
        // std_Class and std_ID.
        downRes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mProgress.setMessage("Downloading Result...!");
                mProgress.show();
                mStorage= FirebaseStorage.getInstance().getReference();
                // Example: class "A" and id "42" give A/Result/Result-42.pdf.
                StorageReference filePath = mStorage.child(std_Class).child("Result").child("Result-"+std_ID+".pdf");

                if (filePath != null) {
                    filePath.getDownloadUrl().addOnSuccessListener(new OnSuccessListener<Uri>() {
                        @Override
                        public void onSuccess(Uri uri) {
                            String url = uri.toString();
                            // Saved as "<id>-Result.pdf", for example "42-Result.pdf", in the
                            // app's own external Downloads directory; the id and the word "Result"
                            // are in the reverse order of the storage name.
                            downloadFile(StudentProfile.this,std_ID+"-Result",".pdf", Environment.DIRECTORY_DOWNLOADS,url);
                            // Closed once the request is queued; DownloadManager's notification
                            // then reports the transfer itself.
                            mProgress.dismiss();
                            Toast.makeText(StudentProfile.this,"File Downloaded",Toast.LENGTH_SHORT).show();
                        }
                    }).addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(@NonNull Exception exception) {
                            // Dismissing here as well keeps the dialog from staying on screen
                            // after a failed lookup, such as a result that is not stored yet.
                            mProgress.dismiss();
                            Toast.makeText(StudentProfile.this,"Result is not uploaded yet",Toast.LENGTH_SHORT).show();
                        }
                    });
                }
                else {
                    Toast.makeText(StudentProfile.this,"Result is not uploaded yet!",Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    /**
     * Builds one DownloadManager request for the URL and queues it, returning the request id
     * without waiting for the file. The click listener discards that id.
     */
    public long downloadFile(Context context, String fileName,
                             String fileExtension, String destinationDirectory, String url) {

        DownloadManager downloadmanager = (DownloadManager) context.
                getSystemService(Context.DOWNLOAD_SERVICE);

        Uri uri = Uri.parse(url);
        DownloadManager.Request request = new DownloadManager.Request(uri);
        // Writes into app-specific external storage under the given directory name, so the file is
        // deleted when the app is uninstalled.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationInExternalFilesDir(context, destinationDirectory,
                fileName + fileExtension);
        return downloadmanager.enqueue(request);
    }

}
