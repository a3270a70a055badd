package com.tortator.guetaapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

/** Runs the sections against the college server's stand-in, stubs/GetEventServer.java, as the README starts it. */
@RunWith(RobolectricTestRunner.class)
public class FetchDataTest {

    static Process server;
    static String url;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "stubs/GetEventServer.java", "stubs/events.tsv")
                .redirectErrorStream(true).start();
        String line = new BufferedReader(new InputStreamReader(server.getInputStream())).readLine();
        url = line.substring(line.indexOf("http"));
    }

    @AfterClass
    public static void stopServer() {
        server.destroy();
    }

    @Before
    public void pointAtServer() {
        AppTest.prefs().edit().putString("PostUrl", url).commit();
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    static void choose(String course, String sem) {
        AppTest.prefs().edit().putString("SelectedCourse", course).putString("SelectedSem", sem).commit();
    }

    static ActivityFetchData open(int tile) {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(tile).performClick();
        return AppTest.follow(home, ActivityFetchData.class);
    }

    static List<String> rows(ActivityFetchData screen) {
        RecyclerView list = screen.findViewById(R.id.listViewContent);
        List<String> rows = new ArrayList<>();
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            rows.add(((TextView) row.findViewById(R.id.strTitle)).getText() + " | " + ((TextView) row.findViewById(R.id.strSubTitle)).getText());
        }
        return rows;
    }

    static void assertNoData(ActivityFetchData screen) {
        assertEquals(View.VISIBLE, screen.findViewById(R.id.txtViewNoData).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.listViewContent).getVisibility());
    }

    @Test
    public void everySectionTileOpensFetchWithItsTitle() {
        Map<Integer, String> general = new LinkedHashMap<>(), needChoice = new LinkedHashMap<>();
        general.put(R.id.btnAnsKey, "Research & Seminar");
        general.put(R.id.btnQuePpr, "NET-SLET");
        general.put(R.id.btnNewsUpdates, "News/Updates");
        general.put(R.id.btnEBooks, "e-books");
        general.put(R.id.btnEnglishLearning, "English Learning");
        needChoice.put(R.id.btnVdos, "Videos");
        needChoice.put(R.id.btnSyallbus, "Syllabus");
        needChoice.put(R.id.btnMCQNotes, "MCQ & Notes");
        needChoice.put(R.id.btnModelQuePpr, "Model Ques. Paper");
        needChoice.put(R.id.btnQuiz, "Quiz");
        needChoice.put(R.id.btnUniQuePpr, "University Question Paper");

        for (Map.Entry<Integer, String> tile : general.entrySet())
            assertEquals(tile.getValue(), ((TextView) open(tile.getKey()).findViewById(R.id.strContentType)).getText().toString());
        choose("Bachelor of Arts (B.A)", "Semester I");
        for (Map.Entry<Integer, String> tile : needChoice.entrySet())
            assertEquals(tile.getValue(), ((TextView) open(tile.getKey()).findViewById(R.id.strContentType)).getText().toString());
    }

    @Test
    public void sectionListsJustTheServersRowsForItsCourseAndSemesterOrForNone() {
        choose("Bachelor of Arts (B.A)", "Semester I");
        assertEquals(Arrays.asList("B.A. Semester I syllabus | All papers", "B.A. Semester I practicals | Practical papers"),
                rows(open(R.id.btnSyallbus)));
        assertEquals(Arrays.asList("Exam schedule | Odd semester, December 2026", "Admissions open | Session 2027-28"),
                rows(open(R.id.btnNewsUpdates)));
    }

    @Test
    public void tappingRowOpensItsFileLink() {
        ActivityFetchData screen = open(R.id.btnNewsUpdates);
        AppTest.tapRow(screen, R.id.listViewContent, 1);
        Intent view = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://college.example/files/admissions.pdf", view.getDataString());
    }

    @Test
    public void recreatingDuringTheFetchClosesItsDialogAndTheNewScreenLists() {
        List<Runnable> fetches = new ArrayList<>();
        ShadowPausedAsyncTask.overrideExecutor(fetches::add);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.btnNewsUpdates).performClick();
        ActivityController<ActivityFetchData> screen = Robolectric.buildActivity(ActivityFetchData.class, shadowOf(home).getNextStartedActivity()).setup();
        Dialog progress = ShadowDialog.getLatestDialog();
        screen.recreate();
        assertFalse(progress.isShowing());

        fetches.forEach(Runnable::run);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, rows(screen.get()).size());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void noNetworkToastsAndShowsNoData() {
        AppTest.noNetwork();
        ActivityFetchData screen = open(R.id.btnEBooks);
        assertEquals("No internet connection..!!", ShadowToast.getTextOfLatestToast());
        assertNoData(screen);
    }

    @Test
    public void answerWithNoRowsOrAFailedCallShowsNoData() {
        choose("Master of Arts (M.A)", "Semester VI");
        assertNoData(open(R.id.btnQuiz));
        AppTest.prefs().edit().putString("PostUrl", url.replace("getEvent.php", "missing.php")).commit();
        assertNoData(open(R.id.btnEBooks));
    }
}
