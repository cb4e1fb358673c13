/*
 * Shared helpers for the Robolectric tests. Each test starts from an empty database, seeds data
 * through db and store, drives activities with start, type, click and follow, and reads outcomes
 * back with read, stored, downloaded and next. Firebase callbacks and clicks post work to the main
 * looper, so every helper that triggers work ends by calling idle. idle runs the queued work
 * before the test checks anything.
 */
package com.alvavan.igctestapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.storage.FirebaseStorage;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDownloadManager;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** Helpers of the job tests: data goes in and out through the stand-ins' own calls. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @Before
    public void emptyDatabase() {
        // Runs before every test; writing null at the root removes all data, so no record carries
        // over from one test into the next.
        db("").setValue(null);
    }

    static DatabaseReference db(String path) {
        DatabaseReference root = FirebaseDatabase.getInstance().getReference();
        // An empty path returns the root itself instead of a child of it.
        return path.isEmpty() ? root : root.child(path);
    }

    static DataSnapshot read(String path) {
        // A one-slot array lets the anonymous listener hand back the snapshot; the slot stays null
        // if the read is cancelled.
        final DataSnapshot[] snapshot = new DataSnapshot[1];
        db(path).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                snapshot[0] = dataSnapshot;
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });
        // Runs the queued callback before returning; without this call, snapshot[0] would still be
        // null.
        idle();
        return snapshot[0];
    }

    static Uri pdf(String content) throws IOException {
        File file = File.createTempFile("paper", ".pdf");
        Files.write(file.toPath(), content.getBytes(StandardCharsets.UTF_8));
        return Uri.fromFile(file);
    }

    /** Puts a file in storage, as an administrator would. */
    static void store(String path, String content) throws IOException {
        FirebaseStorage.getInstance().getReference().child(path).putFile(pdf(content));
        // Lets the upload run to completion before the caller looks for the file.
        idle();
    }

    /**
     * Clicks the button and answers its file chooser with a new PDF holding content, which is
     * deleted once the upload is done, as a picked file may be.
     */
    static void choosePdf(Activity activity, int buttonId, String content) throws IOException {
        click(activity, buttonId);
        // Takes the intent the button started for a result, so the answer below is delivered to
        // that same request.
        Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
        Uri picked = pdf(content);
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(picked));
        // Lets the activity's upload and its listeners finish before the picked file is deleted.
        idle();
        new File(picked.getPath()).delete();
    }

    static String stored(String path) throws IOException {
        // The URL is read with getResult straight away, without a listener.
        return fetch(FirebaseStorage.getInstance().getReference().child(path).getDownloadUrl().getResult().toString());
    }

    /** What the last request given to DownloadManager downloads. */
    static String downloaded(Context context) throws IOException {
        ShadowDownloadManager manager = shadowOf((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE));
        // Count minus one picks the newest request; for example, with two requests it reads
        // request 1.
        return fetch(shadowOf(manager.getRequest(manager.getRequestCount() - 1)).getUri().toString());
    }

    static String fetch(String url) throws IOException {
        try (InputStream in = new URL(url).openStream()) {
            // Reads the whole body as UTF-8 text, and try-with-resources closes the stream.
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Intent extras(String... keysAndValues) {
        Intent intent = new Intent();
        // Arguments alternate key then value, so (a, 1, b, 2) puts a=1 and b=2; an odd count
        // throws ArrayIndexOutOfBoundsException on the last key.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            intent.putExtra(keysAndValues[i], keysAndValues[i + 1]);
        }
        return intent;
    }

    static <T extends Activity> T start(Class<T> activity, Intent intent) {
        // setup drives the activity through create, start and resume, so its onCreate reads and
        // listeners are registered before idle runs them.
        T started = Robolectric.buildActivity(activity, intent).setup().get();
        idle();
        return started;
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    static Intent next(Activity activity) {
        // Returns and removes the oldest unread started intent, or null if the activity started
        // nothing.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Clicks the view and starts the activity that it asks for. */
    static Activity follow(Activity activity, int id) throws ClassNotFoundException {
        click(activity, id);
        Intent intent = next(activity);
        // The class is loaded from the intent's component name, so this works only for explicit
        // intents.
        return start(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
    }

    static View row(Activity activity, int recyclerId, int position) {
        RecyclerView list = activity.findViewById(recyclerId);
        // A RecyclerView creates no rows until it is measured and laid out; a fixed 1080 by 1920
        // size gives it room for the rows these tests expect.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // getChildAt counts on-screen children, which match adapter positions only while no row
        // has scrolled off.
        return list.getChildAt(position);
    }
}
