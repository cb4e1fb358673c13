/*
 * Drives the teacher screens: logging in against a seeded teacher, uploading a test and then
 * finding it in the student schedule, and collecting solved tests by class. Results are checked
 * through started intents, toasts, stored files and records read back with the AppTest helpers.
 */
package com.alvavan.igctestapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;

public class TeacherJobsTest extends AppTest {

    private static TeacherLogin loginWith(int subject) {
        // Seeds teacher t7, who teaches Physics; the argument is the subject spinner position, and
        // position 1 is the one these tests treat as Physics.
        db("Teachers/t7").setValue(Map.of("TeacherID", "t7", "TeacherPassword", "pw", "TeacherSubject", "Physics"));
        TeacherLogin login = start(TeacherLogin.class, null);
        type(login, R.id.TId, "t7");
        type(login, R.id.TPass, "pw");
        ((Spinner) login.findViewById(R.id.spinner_subject)).setSelection(subject);
        click(login, R.id.TLogBtn);
        return login;
    }

    @Test
    public void storedTeacherLogsInToTeacherHome() {
        Intent next = next(loginWith(1));
        assertEquals(TeacherHome.class.getName(), next.getComponent().getClassName());
        assertEquals("Physics", next.getStringExtra("T_Sub"));
    }

    @Test
    public void teacherLoginRefusesOtherSubjectAndBadId() {
        // Position 2 is a different subject, so login must stop with the mismatch toast.
        TeacherLogin login = loginWith(2);
        assertNull(next(login));
        assertEquals("Subject doesn't match", ShadowToast.getTextOfLatestToast());

        // An ID containing a dot must be refused like an empty field.
        type(login, R.id.TId, "t.7");
        click(login, R.id.TLogBtn);
        assertEquals("Enter Valid Values", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void uploadedTestIsListedAndDownloadable() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // The upload screen is reached from TeacherHome with the subject passed as T_Sub, and read
        // access is granted so the picker is expected to open.
        Activity upload = follow(start(TeacherHome.class, new Intent().putExtra("T_Sub", "Physics")), R.id.t_home_upload);
        ((Spinner) upload.findViewById(R.id.upload_class)).setSelection(2);
        // Position 2 selected above gives 1st Year, so the upload lands under 1st
        // Year/Tests/Physics.
        type(upload, R.id.upload_name, "Test1");
        type(upload, R.id.upload_start, "1-12-2026");
        type(upload, R.id.upload_expire, "1-1-2100");
        choosePdf(upload, R.id.upload_choose, "test paper");
        assertEquals("Test Uploaded Successfully", ShadowToast.getTextOfLatestToast());
        // The pushed record's URL must fetch back the uploaded bytes.
        TestDataBase record = read("1st Year/Tests/Physics").getChildren().iterator().next().getValue(TestDataBase.class);
        assertEquals("test paper", fetch(record.TestFileURl));

        ViewSchedule schedule = start(ViewSchedule.class, extras("StudentClass", "1st Year", "subject", "Physics"));
        View row = row(schedule, R.id.scheduleRv, 0);
        assertEquals("1-1-2100", ((TextView) row.findViewById(R.id.testExpireDate)).getText().toString());
        row.performClick();
        // The row's own intent is passed straight to start, so SelectTestType gets exactly the
        // extras a real click would give it.
        Activity test = start(SelectTestType.class, next(schedule));
        click(test, R.id.attempt_test);
        assertEquals("test paper", downloaded(test));
    }

    @Test
    public void uploadWithEmptyFieldOnlyToasts() {
        UploadTest upload = start(UploadTest.class, extras("subj", "Physics"));
        type(upload, R.id.upload_name, "Test1");
        type(upload, R.id.upload_start, "1-12-2026");
        click(upload, R.id.upload_choose);
        // With the expiry left empty, the click must show a toast and start no file picker.
        assertEquals("Enter Valid Values", ShadowToast.getTextOfLatestToast());
        assertNull(next(upload));
    }

    @Test
    public void collectListsClassSubmissionsAndDownloadsOne() throws Exception {
        store("2nd Year/SolvedTests/Physics/solvedTest-17-Test1.pdf", "answers of 17");
        // There is one submission per class, and only the 2nd Year one, by student 17, has a
        // stored file.
        db("2nd Year/SolvedTest/Physics").push().setValue(new SolvedTestDataBase(null, "17", "2nd Year", "u", "Test1", "Physics"));
        db("1st Year/SolvedTest/Physics").push().setValue(new SolvedTestDataBase(null, "18", "1st Year", "u", "Test1", "Physics"));
        Activity collect = follow(start(TeacherHome.class, extras("T_Sub", "Physics")), R.id.t_home_collect);
        ((Spinner) collect.findViewById(R.id.spclass)).setSelection(3);
        // With position 3 chosen, only the 2nd Year record is expected to be listed.
        click(collect, R.id.collectBtn);
        // idleFor also runs tasks posted with a delay of up to one second, which a plain idle
        // would leave queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        RecyclerView list = collect.findViewById(R.id.collecttestRv);
        View row = list.getChildAt(0);
        assertEquals("17", ((TextView) row.findViewById(R.id.collectStudentName)).getText().toString());
        // Exactly one row must show, so the 1st Year record is not mixed in.
        assertEquals(1, list.getChildCount());
        // Clicking the row must download that student's stored file.
        row.performClick();
        idle();
        assertEquals("answers of 17", downloaded(collect));

        ((Spinner) collect.findViewById(R.id.spclass)).setSelection(1);
        click(collect, R.id.collectBtn);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Position 1 is expected to list nothing, and the same RecyclerView must be emptied rather
        // than keep the old row.
        assertEquals(0, list.getChildCount());
    }

    @Test
    public void solvedTestListOpensTheTestWithItsClass() {
        // CollectTestDetail is expected to read records stored under SolvedTests and keyed by the
        // test name.
        db("SolvedTests/Test1").push().setValue(new TestDataBase("Test1", "Physics", "1-1-2026", "1-1-2100", "u", "1st Year"));
        CollectTestDetail detail = start(CollectTestDetail.class, extras("testName", "Test1"));
        View row = row(detail, R.id.collecttestRv, 0);
        assertEquals("Test1", ((TextView) row.findViewById(R.id.collectTestName)).getText().toString());
        row.performClick();
        Intent next = next(detail);
        assertEquals(SelectTestType.class.getName(), next.getComponent().getClassName());
        // The row must pass its record's class on as testClass.
        assertEquals("1st Year", next.getStringExtra("testClass"));
    }
}
