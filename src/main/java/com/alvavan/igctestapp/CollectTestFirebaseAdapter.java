/*
 * Lists solved tests by test name, student ID and class. Tapping a row builds a storage path from
 * that row's fields and resolves it to a download URL. The file at that URL is then queued with
 * DownloadManager into the app's external files Downloads folder. Because the URL lookup runs
 * asynchronously, the download only starts inside the success listener, and a missing file ends in
 * the failure toast.
 */
package com.alvavan.igctestapp;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;

import java.util.ArrayList;

public class CollectTestFirebaseAdapter extends RecyclerView.Adapter<CollectTestFirebaseAdapter.ViewHolder> {

    /**
     * This is the caller's list itself. CollectTest clears and refills that same object between
     * queries.
     */
    ArrayList<SolvedTestDataBase> mlistData;
    Context mContext;
    private StorageReference mStorage;



    public CollectTestFirebaseAdapter(Context context, ArrayList<SolvedTestDataBase> data){
        this.mlistData = data;
        this.mContext = context ;
    }
    @NonNull
    @Override
    public CollectTestFirebaseAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.collect_test_card, parent, false);
        return new CollectTestFirebaseAdapter.ViewHolder(view);
    }



    @Override
    public void onBindViewHolder(@NonNull CollectTestFirebaseAdapter.ViewHolder holder, int position) {

        // The context is replaced with the row's own context, which the toasts and the download
        // call then use.
        mContext = holder.itemView.getContext();

        final SolvedTestDataBase data = mlistData.get(position);
        holder.ColltestName.setText(data.TestName);
        holder.CollstdName.setText(data.StudentID);
        holder.CollstClass.setText(data.StudentClass);

        mStorage = FirebaseStorage.getInstance().getReference();

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mStorage = FirebaseStorage.getInstance().getReference();
                // For example, StudentClass "1st Year", TestSubject "Math", StudentID "42" and
                // TestName "Quiz" give the path 1st Year/SolvedTests/Math/solvedTest-42-Quiz.pdf.
                StorageReference storageReference=mStorage.child(data.StudentClass).child("SolvedTests").child(data.TestSubject).child("solvedTest-"+data.StudentID+"-"+data.TestName + ".pdf");
                if (storageReference != null) {
                    // The URL lookup is asynchronous. If no file exists at the path, the lookup
                    // fails and the failure listener runs instead.
                    storageReference.getDownloadUrl().addOnSuccessListener(new OnSuccessListener<Uri>() {
                        @Override
                        public void onSuccess(Uri uri) {
                            String url = uri.toString();
                            // The saved file keeps the storage name, with the extension passed
                            // separately and appended inside downloadFile.
                            downloadFile(mContext, "solvedTest-"+data.StudentID+"-"+data.TestName, ".pdf", Environment.DIRECTORY_DOWNLOADS, url);
                            // This toast appears as soon as the request is queued. DownloadManager
                            // finishes the transfer later and posts its own notification.
                            Toast.makeText(mContext, "File Downloaded", Toast.LENGTH_SHORT).show();
                        }
                    }).addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(@NonNull Exception e) {
                            Toast.makeText(mContext, "File is not uploaded yet", Toast.LENGTH_SHORT).show();
                        }
                    });
                }else {
                    Toast.makeText(mContext, "Test has not been uploaded yet!", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mlistData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        private TextView ColltestName;
        private TextView CollstdName;
        private TextView CollstClass;



        public ViewHolder(View itemView) {
            super(itemView);

            ColltestName = itemView.findViewById(R.id.collectTestName);
            CollstdName = itemView.findViewById(R.id.collectStudentName);
            CollstClass = itemView.findViewById(R.id.collectClass);
        }
    }
    /**
     * Builds a DownloadManager request for the URL and saves the file as fileName plus
     * fileExtension under the given directory in the app's external files area. It returns the
     * download id from enqueue, which the caller here does not use.
     */
    public long downloadFile(Context context, String fileName, String fileExtension, String destinationDirectory, String url){

        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);

        Uri uri = Uri.parse(url);

        DownloadManager.Request request = new DownloadManager.Request(uri);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // setDestinationInExternalFilesDir writes into the app-specific external directory rather
        // than the shared public Downloads folder, so the file is removed when the app is
        // uninstalled.
        request.setDestinationInExternalFilesDir(context, destinationDirectory, fileName + fileExtension);

        return downloadManager.enqueue(request);
    }
}
