/*
 * Runs the student login screen and the password-reset dialog. A login tap saves the entered ID to
 * private preferences, checks the inputs locally, then reads Students/<ID> once from the Firebase
 * Realtime Database. It compares the stored password, ID and class with the entered ones before
 * opening SelectProgram. The forgot-password dialog checks the email against a pattern and asks
 * Firebase Auth to send a reset mail. A single progress dialog is shared by both flows and is
 * dismissed in every callback.
 */
package com.alvavan.igctestapp;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.EmailAuthProvider;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import fr.ganfra.materialspinner.MaterialSpinner;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class MainActivity extends AppCompatActivity {
    /**
     * The activity itself, kept so that the anonymous forgot-password listener can build the
     * dialog and inflate its view.
     */
    Context context;
    FirebaseAuth mAuth;
    DatabaseReference databaseReference;
    MaterialSpinner SpClass;
    EditText stdID,stdPass;
    Button loginBtn;
    TextView tLogin,useApp,forgotPass;
    /**
     * Shared by the login lookup and the reset email; every completion path of each flow dismisses
     * it.
     */
    ProgressDialog mProgress;
    /**
     * Name of the private preferences file, paired with the key below under which the last entered
     * student ID is stored.
     */
    public static final String mypreference = "mypref";
    public static final String studentID = "stdKey";
    // Matches an ID that holds a character a database key may not: . # $ [ or ]
    static final String INVALID_KEY = ".*[.#$\\[\\]].*";
    SharedPreferences sharedpreferences;
    /**
     * Text of the spinner at the last login tap, compared against the StudentClass value stored in
     * the database.
     */
    String stdClass;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);


        mProgress=new ProgressDialog(this);
        context=this;
        mAuth=FirebaseAuth.getInstance();
        sharedpreferences=getApplicationContext().getSharedPreferences(mypreference,Context.MODE_PRIVATE);


        // All login reads start under the Students node; a student's record is the child named by
        // the entered ID.
        databaseReference=FirebaseDatabase.getInstance().getReference().child("Students");

        stdID=findViewById(R.id.stdId);
        stdPass=findViewById(R.id.stdPass);
        SpClass=findViewById(R.id.sp_class);


        // These strings are compared exactly with the stored StudentClass at login, so they must
        // match the database text.
        List<String> categories = new ArrayList<>();
        categories.add("Select your Class");
        categories.add("Pre 1st Year");
        categories.add("1st Year");
        categories.add("2nd Year");

        // CustomAdapter colours the text of the closed spinner; the dropdown rows use the plain
        // layout set on the next line.
        CustomAdapter<String> dataAdapter = new CustomAdapter<String>(getApplication().getApplicationContext(),android.R.layout.simple_list_item_1,categories);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        SpClass.setAdapter(dataAdapter);

        tLogin=findViewById(R.id.tLogin);
        tLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(MainActivity.this,TeacherLogin.class);
                startActivity(intent);
            }
        });

        forgotPass=findViewById(R.id.forgotpass);
        useApp=findViewById(R.id.useapp);

        useApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/watch?v=a3-m12b5A9M&feature=youtu.be") ));
            }
        });



        loginBtn=findViewById(R.id.stdLogBtn);
        loginBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both inputs are trimmed, so leading or trailing spaces never reach the
                // comparison.
                final String stdId =stdID.getText().toString().trim();
                final String stdPss=stdPass.getText().toString().trim();
                // String.valueOf turns a null selection into the text null instead of throwing.
                stdClass= String.valueOf(SpClass.getSelectedItem());

                // The ID is saved with a synchronous commit before any validation, so even an
                // empty or rejected ID overwrites the stored value.
                SharedPreferences.Editor editor=sharedpreferences.edit();
                editor.putString(studentID,stdId);
                editor.commit();
//***********Empty String Check*************

                if(TextUtils.isEmpty(stdId) || TextUtils.isEmpty(stdPss) || stdId.matches(INVALID_KEY)){
                    // Reached when either field is blank or the ID contains a character matched by
                    // INVALID_KEY; for example, an ID such as a.b stops here because child()
                    // rejects a path that contains a dot.
                    Toast.makeText(getApplicationContext(),"Enter Valid Values",Toast.LENGTH_SHORT).show();
                } else{
                    //***********User Authenication Check*************
                    mProgress.setMessage("Fetching Data...!");
                    mProgress.show();
                    // Reads Students/<ID> once; if no such node exists, every child value read
                    // below comes back null.
                    databaseReference.child(stdId).addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                            // The casts assume that each field is stored as a string.
                            String dbPassword =(String) dataSnapshot.child("StudentPassword").getValue();
                            String dbStdId=(String)dataSnapshot.child("StudentID").getValue();
                            String dbClass=(String)dataSnapshot.child("StudentClass").getValue();
                            // The entered values are the receivers of equals, so a missing stored
                            // field just fails the check. For example, ID S1, password p and class
                            // 1st Year pass only when the node holds exactly those three strings.
                            if(stdPss.equals(dbPassword) && stdId.equals(dbStdId) && stdClass.equals(dbClass)){
                                mProgress.dismiss();
                                Intent intent=new Intent(MainActivity.this,SelectProgram.class);
                                // The stored class is forwarded under the key std_class.
                                intent.putExtra("std_class",dbClass);
                                startActivity(intent);
                            }else{
                                mProgress.dismiss();
                                Toast.makeText(getApplicationContext(),"Student's ID or Password don't match",Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onCancelled(@NonNull DatabaseError databaseError) {
                            // When the read is cancelled, the dialog is closed and the database's
                            // own error message is shown.
                            mProgress.dismiss();
                            Toast.makeText(getApplicationContext(),databaseError.getMessage(),Toast.LENGTH_SHORT).show();
                        }
                    });


                }

            }
        });

        forgotPass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds a new dialog on each tap, with the email field taken from the inflated
                // reset_password view.
                AlertDialog.Builder builder=new AlertDialog.Builder(context);
                View v2= LayoutInflater.from(context).inflate(R.layout.reset_password,null);
                builder.setView(v2);
                builder.setTitle("Forgot Password");
                final EditText Email=v2.findViewById(R.id.emilEditText);
                builder.setPositiveButton("Send", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String email=Email.getText().toString();
                        Boolean validEmail=true;
                        // An empty entry also fails the pattern, so it gets both this field error
                        // and the toast below; a malformed non-empty entry gets only the error.
                        if(!isValidEmail(email)){
                            Email.setError("Enter Valid Email");
                            validEmail=false;
                        }

                        // Because validEmail is false for empty text, the reset request runs only
                        // for a non-empty address that matches the pattern.
                        if(email.matches("")){
                            Toast.makeText(MainActivity.this,"Enter Valid Values",Toast.LENGTH_SHORT).show();
                        }else if(validEmail){

                            mProgress.setMessage("Sending Email...");
                            mProgress.show();
                            // The listener runs on both success and failure, and it dismisses the
                            // progress dialog before showing either message.
                            mAuth.sendPasswordResetEmail(email)
                                    .addOnCompleteListener(new OnCompleteListener<Void>() {
                                        @Override
                                        public void onComplete(@NonNull Task<Void> task) {
                                            mProgress.dismiss();
                                            if (task.isSuccessful()) {
                                                Toast.makeText(MainActivity.this,"We have sent you instructions to reset your password!",Toast.LENGTH_SHORT).show();

                                            } else {

                                                Toast.makeText(MainActivity.this,"Failed to send reset email!",Toast.LENGTH_SHORT).show();

                                            }
                                        }
                                    });
                        }
                    }
                });
                builder.setNegativeButton("NO", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
                builder.show();
            }
        });

    }
    private  boolean isValidEmail(String email) {
        String EMAIL_STRING = "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@" + "[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*" + "(\\.[A-Za-z]{2,})$";

        Pattern EMAIL_PATTERN = Pattern.compile(EMAIL_STRING);
        return EMAIL_PATTERN.matcher(email).matches();
    }

    private  void reauthenticateUser(){


        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();


// Re-authenticates the current user with fixed email credentials
        AuthCredential credential = EmailAuthProvider
                .getCredential("user@example.com", "password1234");

        user.reauthenticate(credential)
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {

                    }
                });
    }


    /**
     * An inner, non-static class, so getResources here resolves to the enclosing activity. Only
     * getView is overridden, so only the selected-item view is coloured and the dropdown rows keep
     * the default text colour.
     */
    class CustomAdapter<T> extends ArrayAdapter<String> {
        public CustomAdapter(Context context, int textViewResourceId,
                             List<String> objects) {
            super(context, textViewResourceId, objects);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View v = super.getView(position, convertView, parent);
            // Relies on the row layout having a TextView with id text1, which simple_list_item_1
            // provides.
            TextView tv = v.findViewById(android.R.id.text1);
            tv.setText(getItem(position));
            tv.setTextColor(getResources().getColor(R.color.colorPrimary));
            return v;
        }
    }
}
