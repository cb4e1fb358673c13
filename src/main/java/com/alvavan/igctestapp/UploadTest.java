/*
 * Lets a teacher choose a class, name a test, enter its start and expiry text, and then pick a PDF
 * to upload for the subject given in the "subj" extra. A button click checks only the three text
 * fields. It copies them and the spinner choice into fields, then hands off to SubmitTest.getPdf.
 * The picked file comes back through onActivityResult, which calls uploadFile. uploadFile reads
 * the values saved at click time, so a valid click must come before the picker result. Only after
 * storage accepts the file is its download URL put into a new TestDataBase record.
 */
package com.alvavan.igctestapp;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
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

import fr.ganfra.materialspinner.MaterialSpinner;

import java.util.ArrayList;
import java.util.List;

/**
 * The teacher's upload of a test paper for the subject passed in the "subj" extra: the PDF goes to
 * <class>/Tests/<subject>/<name>.pdf and its TestDataBase record to <class>/Tests/<subject>.
 */
public class UploadTest extends AppCompatActivity {

    Button chooseFile;

    MaterialSpinner spClass;

    EditText testName, startDate, expireDate;

    ProgressDialog mProgress;

    StorageReference mStorageReference;

    DatabaseReference mDatabaseReference;

    /**
     * Each valid click overwrites these, and uploadFile and its success listener read them later,
     * after the picker returns, so the values of the last valid click are the ones uploaded.
     */
    String nameClass, nameTest, nameSub, start, expire;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.upload_test);

        mProgress = new ProgressDialog(this);

        mStorageReference = FirebaseStorage.getInstance().getReference();

        mDatabaseReference = FirebaseDatabase.getInstance().getReference();

        chooseFile = findViewById(R.id.upload_choose);
        spClass = findViewById(R.id.upload_class);
        testName = findViewById(R.id.upload_name);
        startDate = findViewById(R.id.upload_start);
        expireDate = findViewById(R.id.upload_expire);

        // Position 0 is a prompt, and positions 1 to 3 are class names that become the first path
        // segment; for example, position 2 gives 1st Year.
        List<String> optlist = new ArrayList<String>();
        optlist.add("Select your Class");
        optlist.add("Pre 1st Year");
        optlist.add("1st Year");
        optlist.add("2nd Year");

        ArrayAdapter<String> adapterClass = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, optlist);
        adapterClass.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spClass.setAdapter(adapterClass);

        // The subject comes only from the launching intent and stays fixed for the activity's
        // life; it is the third path segment of both the file and the record.
        nameSub = getIntent().getStringExtra("subj");

        chooseFile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // String.valueOf turns a null selection into the text null rather than throwing.
                nameClass = String.valueOf(spClass.getSelectedItem());
                nameTest = testName.getText().toString().trim();
                start = startDate.getText().toString().trim();
                expire = expireDate.getText().toString().trim();

                // Each field is trimmed first, so a field holding only spaces counts as empty and
                // no picker opens.
                if (TextUtils.isEmpty(nameTest) || TextUtils.isEmpty(start) || TextUtils.isEmpty(expire)) {
                    Toast.makeText(getApplicationContext(), "Enter Valid Values", Toast.LENGTH_SHORT).show();
                } else {
                    SubmitTest.getPdf(UploadTest.this);
                }
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a RESULT_OK answer carrying a non-null Uri starts an upload; a cancelled pick shows
        // no dialog and leaves the saved fields as they were.
        if (requestCode == SubmitTest.PICK_PDF_CODE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            uploadFile(data.getData());
        }
    }


    private void uploadFile(final Uri data) {

        mProgress.setMessage("Uploading Test...!");
        mProgress.show();

        // For example, class 1st Year, subject Physics and name Test1 give 1st
        // Year/Tests/Physics/Test1.pdf; a second upload under the same name replaces the file at
        // that path.
        StorageReference testStorageReference = mStorageReference.child(nameClass).child("Tests").child(nameSub).child(nameTest + ".pdf");


        testStorageReference.putFile(data)
                .addOnSuccessListener(new OnSuccessListener<UploadTask.TaskSnapshot>() {
                    @Override
                    public void onSuccess(UploadTask.TaskSnapshot taskSnapshot) {
                        // The record is built inside the success callback because the download URL
                        // exists only once the upload has finished.
                        TestDataBase testDataBase = new TestDataBase(nameTest, nameSub, start, expire, taskSnapshot.getDownloadUrl().toString(), nameClass);

                        // push() adds the record under a newly generated key, so uploads that
                        // reuse a name each get their own record, while they share one file path.
                        mDatabaseReference.child(nameClass).child("Tests").child(nameSub).push().setValue(testDataBase);
                        mProgress.dismiss();
                        Toast.makeText(UploadTest.this, "Test Uploaded Successfully", Toast.LENGTH_SHORT).show();
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        // On failure the dialog closes and the storage error is shown, and no
                        // database record is written.
                        mProgress.dismiss();
                        Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                })
                .addOnProgressListener(new OnProgressListener<UploadTask.TaskSnapshot>() {
                    @Override
                    public void onProgress(UploadTask.TaskSnapshot taskSnapshot) {
                        // The percentage comes from bytes sent: 512 of 2048 gives 25.0, shown as
                        // Uploaded 25%; the int cast truncates, so 99.9 shows 99.
                        double progress = (100.0 * taskSnapshot.getBytesTransferred()) / taskSnapshot.getTotalByteCount();

                        mProgress.setMessage("Uploaded " + ((int) progress) + "%");
                    }
                });
    }
}
