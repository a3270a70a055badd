/*
 * Lists six fixed semesters in a vertical RecyclerView through RecyclerViewAdapterSems and, when
 * Save is tapped, stores the chosen semester's name under "SelectedSem" in the "GuetaApp" shared
 * preferences, then closes. The chosen row is read from the static GlobalSpace.selectedSem.
 * onCreate resets that index to 0 so that it matches the first semester, which is the one built as
 * selected. MainActivity reads the stored name back in its onResume.
 */
package com.tortator.guetaapp;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class ActivitySemesters extends AppCompatActivity {
    private ImageView bannerAd;
    RecyclerView listViewSems;
    /**
     * Rows in display order; GlobalSpace.selectedSem is an index into this list.
     */
    ArrayList<Semester> myValues = new ArrayList<Semester>();
    ImageView btnBack;
    Button btnSave;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_semesters);

        btnBack=findViewById(R.id.imgback);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        getSupportActionBar().hide();

        // add click listener to banner ads
        bannerAd = findViewById(R.id.bannerAd);
        bannerAd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(Intent.ACTION_VIEW);
                // ACTION_VIEW hands the link to whatever app on the device handles it.
                i.setData(Uri.parse("https://college.example/course"));
                view.getContext().startActivity(i);
            }
        });

        btnSave=findViewById(R.id.btnSave);
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The index must be 0 to 5 here, or get throws IndexOutOfBoundsException; with no
                // tap since onCreate it is 0, so "Semester I" is saved.
                String strSelectedSem=myValues.get(GlobalSpace.selectedSem).name;

                SharedPreferences sharedPref = getSharedPreferences("GuetaApp", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPref.edit();
                editor.putString("SelectedSem", strSelectedSem);
                // commit writes synchronously and returns a success flag, which is ignored here.
                editor.commit();
                finish();
            }
        });

        // Only the first semester starts marked selected, matching the reset of
        // GlobalSpace.selectedSem below.
        Semester sem1=new Semester("Semester I",true);
        Semester sem2=new Semester("Semester II",false);
        Semester sem3=new Semester("Semester III",false);
        Semester sem4=new Semester("Semester IV",false);
        Semester sem5=new Semester("Semester V",false);
        Semester sem6=new Semester("Semester VI",false);

        myValues.add(sem1);
        myValues.add(sem2);
        myValues.add(sem3);
        myValues.add(sem4);
        myValues.add(sem5);
        myValues.add(sem6);

        RecyclerViewAdapterSems mRecyclerViewAdapter = new RecyclerViewAdapterSems(myValues);

        listViewSems=findViewById( R.id.listViewSems);

        // Clears any index left by an earlier visit, so Save without a tap stores "Semester I" and
        // not a stale row.
        GlobalSpace.selectedSem=0;
        listViewSems.setHasFixedSize(true);
        listViewSems.setAdapter(mRecyclerViewAdapter);

        LinearLayoutManager llm = new LinearLayoutManager(this);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        listViewSems.setLayoutManager(llm);

    }

}
