/*
 * Drives each student-facing screen through its views and checks the outcome by the next started
 * intent, the latest toast, stored files or database records. Seeding goes through the AppTest
 * helpers against a database emptied before each test. Several tests log in first through
 * loginWith, because later screens are expected to use that student's record, such as ID 17 in the
 * solved-test file name.
 */
package com.alvavan.igctestapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.firebase.database.DataSnapshot;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

public class StudentJobsTest extends AppTest {

    private static MainActivity loginWith(String id, String password) {
        // Seeds student 17 with password secret in 1st Year, then fills the login form; spinner
        // position 2 is the class choice these tests treat as 1st Year.
        db("Students/17").setValue(Map.of("StudentID", "17", "StudentPassword", "secret", "StudentClass", "1st Year",
                "StudentName", "Ali", "StudentProgram", "ICS"));
        MainActivity main = start(MainActivity.class, null);
        type(main, R.id.stdId, id);
        type(main, R.id.stdPass, password);
        ((Spinner) main.findViewById(R.id.sp_class)).setSelection(2);
        click(main, R.id.stdLogBtn);
        return main;
    }

    @Test
    public void storedStudentLogsInToProgramMenu() {
        // A matching ID and password must lead to SelectProgram, carrying the class as std_class.
        Intent next = next(loginWith("17", "secret"));
        assertEquals(SelectProgram.class.getName(), next.getComponent().getClassName());
        assertEquals("1st Year", next.getStringExtra("std_class"));
    }

    @Test
    public void loginRefusesWrongPasswordAndEmptyField() {
        MainActivity main = loginWith("17", "wrong");
        assertNull(next(main));
        // A wrong password must start nothing and must show the mismatch toast.
        assertEquals("Student's ID or Password don't match", ShadowToast.getTextOfLatestToast());

        type(main, R.id.stdPass, "");
        click(main, R.id.stdLogBtn);
        assertEquals("Enter Valid Values", ShadowToast.getTextOfLatestToast());

        // Reset clears the earlier identical toast, so the next check can only pass if this click
        // made a new one.
        ShadowToast.reset();
        // An ID containing a dot must be refused with the same toast as an empty field.
        type(main, R.id.stdId, "1.7");
        type(main, R.id.stdPass, "secret");
        click(main, R.id.stdLogBtn);
        assertEquals("Enter Valid Values", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void forgotPasswordSendsResetOrFlagsInvalidAddress() {
        MainActivity main = start(MainActivity.class, null);
        // The invalid address is tried first, so the final toast check can only see the valid
        // address's reset message.
        for (String address : new String[] {"not-an-address", "ali@college.edu.pk"}) {
            click(main, R.id.forgotpass);
            AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
            EditText email = dialog.findViewById(R.id.emilEditText);
            email.setText(address);
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            idle();
            // An invalid address must set an error on the field rather than showing a toast.
            if (address.startsWith("not")) assertEquals("Enter Valid Email", email.getError().toString());
        }
        assertEquals("We have sent you instructions to reset your password!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void howToUseOpensTheVideo() {
        MainActivity main = start(MainActivity.class, null);
        click(main, R.id.useapp);
        Intent next = next(main);
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        assertEquals("https://www.youtube.com/watch?v=a3-m12b5A9M&feature=youtu.be", next.getDataString());
    }

    @Test
    public void programMenuPassesTheClassOn() {
        SelectProgram menu = start(SelectProgram.class, extras("std_class", "1st Year"));
        // Buttons and screens are paired by index, so both arrays must stay in step; each button
        // must start its screen with the class passed on as StdClass.
        int[] buttons = {R.id.stdProf, R.id.fsc_eng, R.id.fsc_med, R.id.ics, R.id.fait, R.id.pastPapers};
        Class<?>[] screens = {StudentProfile.class, PreEngineeringProgram.class, PreMedicalProgram.class,
                ICSProgram.class, FAITProgram.class, PastPaperYear.class};
        for (int i = 0; i < buttons.length; i++) {
            click(menu, buttons[i]);
            Intent next = next(menu);
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            assertEquals("1st Year", next.getStringExtra("StdClass"));
        }
    }

    @Test
    public void subjectButtonOpensItsSchedule() {
        PreMedicalProgram program = start(PreMedicalProgram.class, extras("StdClass", "2nd Year"));
        click(program, R.id.med_bio);
        Intent next = next(program);
        assertEquals(ViewSchedule.class.getName(), next.getComponent().getClassName());
        assertEquals("2nd Year", next.getStringExtra("StudentClass"));
        assertEquals("Biology", next.getStringExtra("subject"));
    }

    @Test
    public void scheduleListsStoredTestsAndMarksOnlyPastOnesExpired() {
        // Expiry 2-1-2000 is past, 1-1-2100 is in the future and soon is not a date; the rows must
        // come back in this push order.
        db("1st Year/Tests/Physics").push().setValue(new TestDataBase("Old", "Physics", "1-1-2000", "2-1-2000", "u", "1st Year"));
        db("1st Year/Tests/Physics").push().setValue(new TestDataBase("Next", "Physics", "1-1-2000", "1-1-2100", "u", "1st Year"));
        db("1st Year/Tests/Physics").push().setValue(new TestDataBase("Undated", "Physics", "1-1-2000", "soon", "u", "1st Year"));
        ViewSchedule schedule = start(ViewSchedule.class, extras("StudentClass", "1st Year", "subject", "Physics"));

        View past = row(schedule, R.id.scheduleRv, 0);
        TextView expired = past.findViewById(R.id.testExpire);
        // Only the row with the past expiry is expected to show Expired.
        assertEquals(View.VISIBLE, expired.getVisibility());
        assertEquals("Expired", expired.getText().toString());

        View open = row(schedule, R.id.scheduleRv, 1);
        assertEquals(View.GONE, open.findViewById(R.id.testExpire).getVisibility());
        open.performClick();
        Intent next = next(schedule);
        assertEquals(SelectTestType.class.getName(), next.getComponent().getClassName());
        assertEquals("Next", next.getStringExtra("testName"));
        assertEquals("Physics", next.getStringExtra("testSubject"));
        assertEquals("1st Year", next.getStringExtra("testClass"));

        // The row whose expiry cannot be read as a date must still be listed.
        assertEquals("Undated", ((TextView) row(schedule, R.id.scheduleRv, 2).findViewById(R.id.testName)).getText().toString());
        RecyclerView list = schedule.findViewById(R.id.scheduleRv);
        // Rebinding the past row's holder to the future test must hide Expired and show the date
        // again, so a reused row keeps no stale state.
        list.getAdapter().bindViewHolder(list.getChildViewHolder(past), 1);
        assertEquals(View.GONE, expired.getVisibility());
        assertEquals(View.VISIBLE, past.findViewById(R.id.testExpireDate).getVisibility());
    }

    @Test
    public void emptyScheduleSaysNoRecord() {
        start(ViewSchedule.class, extras("StudentClass", "2nd Year", "subject", "Urdu"));
        // Nothing is stored for Urdu because the database is emptied before each test.
        assertEquals("No Record Found", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void testPaperDownloadsOrIsReportedMissing() throws Exception {
        // The file name is the test name plus .pdf under class, Tests and subject, which is the
        // same layout UploadTest writes.
        store("1st Year/Tests/Physics/Test1.pdf", "paper one");
        SelectTestType test = start(SelectTestType.class, extras("testName", "Test1", "testSubject", "Physics", "testClass", "1st Year"));
        click(test, R.id.attempt_test);
        assertEquals("paper one", downloaded(test));

        SelectTestType missing = start(SelectTestType.class, extras("testName", "Test9", "testSubject", "Physics", "testClass", "1st Year"));
        click(missing, R.id.attempt_test);
        // A test name with no stored file must show a toast instead of starting a download.
        assertEquals("File is not uploaded yet", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void solvedTestIsUploadedWithItsRecord() throws Exception {
        // Logging in first means the submission is expected to carry student ID 17.
        loginWith("17", "secret");
        // Granting read access is expected to let the picker open; the permission test below
        // expects the settings screen instead when access is not granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        SelectTestType test = start(SelectTestType.class, extras("testName", "Test1", "testSubject", "Physics", "testClass", "1st Year"));
        Activity submit = follow(test, R.id.submit_test);
        choosePdf(submit, R.id.choose_file, "my answers");

        // The file is expected under SolvedTests and its record under SolvedTest, one segment
        // each.
        assertEquals("my answers", stored("1st Year/SolvedTests/Physics/solvedTest-17-Test1.pdf"));
        // Takes the first and only record pushed under the subject.
        DataSnapshot record = read("1st Year/SolvedTest/Physics").getChildren().iterator().next();
        SolvedTestDataBase solved = record.getValue(SolvedTestDataBase.class);
        assertEquals("17", solved.StudentID);
        assertEquals("Test1", solved.TestName);
        assertEquals("1st Year", solved.StudentClass);
        // The record's URL must fetch the same bytes that were picked.
        assertEquals("my answers", fetch(solved.SolvedTestURL));
    }

    @Test
    public void submitWithoutStoragePermissionOpensAppSettings() {
        SubmitTest submit = start(SubmitTest.class, extras("testName", "Test1", "subjectName", "Physics", "class", "1st Year"));
        click(submit, R.id.choose_file);
        // Without the storage grant, the choose button must open this app's details page in
        // settings.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, next(submit).getAction());
    }

    @Test
    public void profileShowsRecordAndDownloadsResult() throws Exception {
        loginWith("17", "secret");
        // The result file is named by the logged-in student's ID, giving Result-17.pdf here.
        store("1st Year/Result/Result-17.pdf", "result card");
        StudentProfile profile = start(StudentProfile.class, extras("StdClass", "1st Year"));
        assertEquals("Ali", ((TextView) profile.findViewById(R.id.std_name)).getText().toString());
        assertEquals("ICS", ((TextView) profile.findViewById(R.id.std_prog)).getText().toString());
        click(profile, R.id.downRes);
        assertEquals("result card", downloaded(profile));
    }

    @Test
    public void pastPaperChosenByYearAndSubjectDownloads() throws Exception {
        store("2nd Year/PastPapers/PastPaper-Physics-2019.pdf", "physics 2019");
        PastPaperYear years = start(PastPaperYear.class, extras("StdClass", "2nd Year"));
        // year_one followed by physics is expected to reach the 2019 Physics paper stored above.
        Activity subjects = follow(years, R.id.year_one);
        Activity paper = follow(subjects, R.id.physics);
        click(paper, R.id.down_paper);
        assertEquals("physics 2019", downloaded(paper));

        // Following biology from the same subjects screen leads to a paper that is not stored,
        // which must produce a toast.
        click(paper = follow(subjects, R.id.biology), R.id.down_paper);
        assertEquals("Paper is not uploaded yet!", ShadowToast.getTextOfLatestToast());
        click(years, R.id.more);
        // The more button must start a view intent.
        assertEquals(Intent.ACTION_VIEW, next(years).getAction());
    }
}
