package com.tortator.guetaapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.text.method.ScrollingMovementMethod;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    static final String UNSET = "Select Course/Semester";

    /** Starts the screen that `from` last started, after checking that it is `screen`. */
    static <T extends Activity> T follow(Activity from, Class<T> screen) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        T activity = Robolectric.buildActivity(screen, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("GuetaApp", Context.MODE_PRIVATE);
    }

    static void noNetwork() {
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    static String label(Activity home) {
        return ((TextView) home.findViewById(R.id.selectCourseSem)).getText().toString();
    }

    static void tapRow(Activity screen, int list, int position) {
        RecyclerView rv = screen.findViewById(list);
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static boolean ticked(Activity screen, int position) {
        RecyclerView rv = screen.findViewById(R.id.listViewSems);
        return ((ImageView) rv.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.imgChk)).getDrawable() != null;
    }

    /** Waits, up to 10 s, until `from` has started a screen (the splash does so from its own thread). */
    static void awaitStart(Activity from) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10000;
        while (shadowOf(from).peekNextStartedActivity() == null && System.currentTimeMillis() < deadline)
            Thread.sleep(100);
    }

    @Test
    public void launcherSplashOpensHomeAfterItsWait() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivitySplash splash = Robolectric.buildActivity(ActivitySplash.class, launch).setup().get();
        assertEquals(ActivitySplash.class.getName(), launch.getComponent().getClassName());
        assertNull(shadowOf(splash).peekNextStartedActivity());

        awaitStart(splash);
        follow(splash, MainActivity.class);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashRecreatedOrLeftWithBackOpensHomeOnlyOnce() throws Exception {
        Robolectric.buildActivity(ActivitySplash.class).setup().recreate();
        ActivitySplash left = Robolectric.buildActivity(ActivitySplash.class).setup().get();
        left.onBackPressed();

        awaitStart(left);
        Thread.sleep(1000);
        assertEquals(MainActivity.class.getName(), shadowOf(left).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(left).getNextStartedActivity());
    }

    @Test
    public void homeLabelShowsStoredChoiceOnEveryReturn() {
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(UNSET, label(home.get()));

        prefs().edit().putString("SelectedCourse", "Master of Arts (M.A)").putString("SelectedSem", "Semester V").commit();
        home.pause().resume();
        assertEquals("Master of Arts (M.A), Semester V", label(home.get()));
    }

    @Test
    public void choosingCourseThenSemesterShowsBothOnHome() {
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        home.get().findViewById(R.id.search).performClick();
        ActivityCourses courses = follow(home.get(), ActivityCourses.class);

        assertEquals(4, ((RecyclerView) courses.findViewById(R.id.listViewSems)).getAdapter().getItemCount());
        assertTrue(ticked(courses, 0));
        tapRow(courses, R.id.listViewSems, 2);
        assertTrue(ticked(courses, 2) && !ticked(courses, 0));

        courses.findViewById(R.id.bannerAd).performClick();
        Intent banner = shadowOf(courses).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, banner.getAction());
        assertEquals("https://college.example/pgdca", banner.getDataString());

        courses.findViewById(R.id.btnNext).performClick();
        assertEquals("Bachelor of Science (B.Sc)", prefs().getString("SelectedCourse", null));
        assertTrue(courses.isFinishing());
        ActivitySemesters sems = follow(courses, ActivitySemesters.class);

        assertEquals(6, ((RecyclerView) sems.findViewById(R.id.listViewSems)).getAdapter().getItemCount());
        assertTrue(ticked(sems, 0));
        tapRow(sems, R.id.listViewSems, 3);
        assertTrue(ticked(sems, 3) && !ticked(sems, 0));

        sems.findViewById(R.id.bannerAd).performClick();
        assertEquals("https://college.example/course", shadowOf(sems).getNextStartedActivity().getDataString());

        sems.findViewById(R.id.btnSave).performClick();
        assertTrue(sems.isFinishing());
        home.pause().resume();
        assertEquals("Bachelor of Science (B.Sc), Semester IV", label(home.get()));
    }

    @Test
    public void courseLabelAlsoOpensCoursesAndEachOpenStartsAtFirstEntry() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.selectCourseSem).performClick();
        ActivityCourses courses = follow(home, ActivityCourses.class);
        tapRow(courses, R.id.listViewSems, 3);
        courses.findViewById(R.id.imgback).performClick();

        home.findViewById(R.id.selectCourseSem).performClick();
        courses = follow(home, ActivityCourses.class);
        courses.findViewById(R.id.btnNext).performClick();
        assertEquals("Bachelor of Arts (B.A)", prefs().getString("SelectedCourse", null));
    }

    @Test
    public void sectionNeedingChoiceToastsAndOpensNothingWithoutOne() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (int tile : new int[] {R.id.btnVdos, R.id.btnSyallbus, R.id.btnMCQNotes, R.id.btnModelQuePpr, R.id.btnQuiz, R.id.btnUniQuePpr}) {
            home.findViewById(tile).performClick();
            assertEquals("Please select Course and Semester..!", ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(home).getNextStartedActivity());
        }
    }

    @Test
    public void aboutUsOpensFromItsTileInBothFaces() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.btnAboutUs).performClick();
        ActivityAboutUs about = follow(home, ActivityAboutUs.class);
        TextView title1 = about.findViewById(R.id.title1), title2 = about.findViewById(R.id.title2);
        assertTrue(title2.getMovementMethod() instanceof ScrollingMovementMethod);
        assertTrue(title1.getTypeface() != null && title2.getTypeface() != null && title1.getTypeface() != title2.getTypeface());
    }

    @Test
    public void creditsOpenFromFooter() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.footer2).performClick();
        follow(home, ActivityCredits.class);
    }

    @Test
    public void viewPdfShowsItsLayout() {
        ActivityViewPDF pdf = Robolectric.buildActivity(ActivityViewPDF.class).setup().get();
        assertEquals(1, ((ViewGroup) pdf.findViewById(android.R.id.content)).getChildCount());
    }

    @Test
    public void everyBackImageClosesItsScreen() {
        noNetwork();
        Intent title = new Intent().putExtra("Title", "e-books");
        for (Class<? extends Activity> screen : Arrays.asList(ActivityCourses.class, ActivitySemesters.class,
                ActivityFetchData.class, ActivityAboutUs.class, ActivityCredits.class)) {
            Activity activity = Robolectric.buildActivity(screen, title).setup().get();
            activity.findViewById(R.id.imgback).performClick();
            assertTrue(screen.getSimpleName(), activity.isFinishing());
        }
    }
}
