/*
 * Lets the user pick one of four fixed courses and then moves on to semester selection. onCreate
 * builds the Course list, hands it to RecyclerViewAdapterCourse and resets the shared static
 * GlobalSpace.selectedCourse to 0. The Next button reads that index to look up the chosen course's
 * name. It saves the name under "SelectedCourse" in the "GuetaApp" preferences, which
 * ActivityFetchData later reads, and opens ActivitySemesters.
 */
package com.tortator.guetaapp;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class ActivityCourses extends AppCompatActivity {

    ImageView btnBack,bannerAd;

    ArrayList<Course> myValues = new ArrayList<Course>();
    RecyclerView listViewSems;
    Button btnNext;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course);
        getSupportActionBar().hide();

        bannerAd=findViewById(R.id.bannerAd);
        // Tapping the banner sends an ACTION_VIEW intent for a fixed web address, so another app
        // such as a browser shows it.
        bannerAd.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://college.example/pgdca"));
                v.getContext().startActivity(intent);
            }
        });

        btnBack = findViewById(R.id.imgback);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityCourses.this.finish();
            }
        });

        btnNext = findViewById(R.id.btnNext);
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i("AppLog", "cours is:" + GlobalSpace.selectedCourse);
                // GlobalSpace.selectedCourse indexes myValues and so must stay within 0 to 3. For
                // example, 1 gives B.Com, because the list holds B.A, B.Com, B.Sc, M.A, not the
                // order the objects were built in.
                String course = myValues.get(GlobalSpace.selectedCourse).name;
                Log.i("AppLog", "cours:" + course);
                SharedPreferences sharedPreferences = getSharedPreferences("GuetaApp", MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString("SelectedCourse", course);
                // commit writes synchronously, so the course is stored before the next screen
                // starts and reads it.
                editor.commit();
                Intent i = new Intent(ActivityCourses.this, ActivitySemesters.class);
                ActivityCourses.this.startActivity(i);
                // Finishing here means Back from the semester screen skips this list.
                ActivityCourses.this.finish();
            }
        });

        Course courseBA = new Course("Bachelor of Arts (B.A)", true,Color.parseColor("#D90B00"));
        Course courseMA = new Course("Master of Arts (M.A)", false,Color.parseColor("#0080FF"));
        Course courseBCOM = new Course("Bachelor of Commerce (B.Com)", false,Color.parseColor("#408000"));
        Course courseBSC = new Course("Bachelor of Science (B.Sc)", false,Color.parseColor("#6778E1"));

        myValues.add(courseBA);
        myValues.add(courseBCOM);
        myValues.add(courseBSC);
        myValues.add(courseMA);


        RecyclerViewAdapterCourse courseAdapter = new RecyclerViewAdapterCourse(myValues);
        listViewSems = findViewById(R.id.listViewSems);

        // Index 0 is the B.A entry, the only course built with true as its second argument, so the
        // default index and that entry agree.
        GlobalSpace.selectedCourse=0;

        listViewSems.setHasFixedSize(true);
        listViewSems.setAdapter(courseAdapter);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        listViewSems.setLayoutManager(mLinearLayoutManager);

    }
}
