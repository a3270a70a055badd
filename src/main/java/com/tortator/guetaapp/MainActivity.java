/*
 * Home screen with a grid of image buttons; every one but About Us opens ActivityFetchData, and
 * the "Title" extra is the only thing that tells those sections apart. onResume rebuilds the
 * course/semester label from the "GuetaApp" preferences, using "SelectedSem" written by
 * ActivitySemesters and "SelectedCourse". Six sections open only once that label no longer reads
 * "Select Course/Semester" and otherwise show a toast. The other sections open at once. Tapping
 * the search bar or the label opens ActivityCourses, and the second footer opens ActivityCredits.
 */
package com.tortator.guetaapp;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {
    ImageView btnAboutUs,btnVdos,btnSyallbus,btnAnsKey,btnMCQNotes,btnModelQuePpr,btnQuePpr,btnQuiz,btnUniQuePpr,btnNewsUpdates,btnEBooks,btnEnglishLearning,btnCredits;
    LinearLayout layoutSearch;
    /**
     * All of these are looked up in setFonts except txtSelectCourseSem, which onCreate fills first
     * because setFonts styles it.
     */
    TextView txtWelcome,txtHeader1,txtHeader2,txtHeader3,txtSelectCourseSem,txtFooter1,txtFooter2,txtCredits;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        layoutSearch=findViewById(R.id.search);
        txtSelectCourseSem=findViewById(R.id.selectCourseSem);
        getSupportActionBar().hide();

        // Makes this activity the click listener for the twelve section buttons, so every tap goes
        // through onClick below.
        mapContentButtons();

        // Must run before the footer listener is set, because txtFooter2 is only looked up inside
        // setFonts; without it the next line throws NullPointerException.
        setFonts();

        txtFooter2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity.this, ActivityCredits.class);
                startActivity(intent);
            }
        });

        // The search bar and the course/semester label both lead to the same selection screen.
        layoutSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity.this, ActivityCourses.class);
                startActivity(intent);
            }
        });

        txtSelectCourseSem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity.this, ActivityCourses.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Looks up the header, welcome, credits and footer text views and applies two Raleway faces
     * loaded from assets: Bold for header_1 and footer2, Medium for the rest.
     */
    private void setFonts()
    {
        txtWelcome = findViewById(R.id.txt_welcome);
        txtHeader1 = findViewById(R.id.header_1);
        txtHeader2 = findViewById(R.id.header_2);
        txtHeader3 = findViewById(R.id.header_3);
        txtCredits = findViewById(R.id.credits);

        // createFromAsset throws if the font file is not in assets, which would stop onCreate.
        Typeface face = Typeface.createFromAsset(getAssets(), "Raleway-Bold.ttf");
        Typeface face2 = Typeface.createFromAsset(getAssets(), "Raleway-Medium.ttf");

        txtHeader1 = findViewById(R.id.header_1);
        txtHeader2 = findViewById(R.id.header_2);
        txtHeader3 = findViewById(R.id.header_3);
        txtFooter1 = findViewById(R.id.footer1);
        txtFooter2 = findViewById(R.id.footer2);

        txtWelcome.setTypeface(face2);
        txtHeader1.setTypeface(face);
        txtCredits.setTypeface(face2);
        txtHeader2.setTypeface(face2);
        txtHeader3.setTypeface(face2);
        // Relies on onCreate having assigned txtSelectCourseSem before calling this method.
        txtSelectCourseSem.setTypeface(face2);
        txtFooter1.setTypeface(face2);
        txtFooter2.setTypeface(face);
    }

    /**
     * Each button gets this activity as its listener; a button id missing from the layout would
     * make setOnClickListener throw NullPointerException.
     */
    private void mapContentButtons()
    {
        btnAboutUs=findViewById(R.id.btnAboutUs);
        btnAboutUs.setOnClickListener(this);

        btnAnsKey=findViewById(R.id.btnAnsKey);
        btnAnsKey.setOnClickListener(this);

        btnMCQNotes=findViewById(R.id.btnMCQNotes);
        btnMCQNotes.setOnClickListener(this);

        btnModelQuePpr=findViewById(R.id.btnModelQuePpr);
        btnModelQuePpr.setOnClickListener(this);

        btnQuePpr=findViewById(R.id.btnQuePpr);
        btnQuePpr.setOnClickListener(this);

        btnQuiz=findViewById(R.id.btnQuiz);
        btnQuiz.setOnClickListener(this);

        btnSyallbus=findViewById(R.id.btnSyallbus);
        btnSyallbus.setOnClickListener(this);

        btnUniQuePpr=findViewById(R.id.btnUniQuePpr);
        btnUniQuePpr.setOnClickListener(this);

        btnVdos=findViewById(R.id.btnVdos);
        btnVdos.setOnClickListener(this);

        btnNewsUpdates=findViewById(R.id.btnNewsUpdates);
        btnNewsUpdates.setOnClickListener(this);

        btnEBooks=findViewById(R.id.btnEBooks);
        btnEBooks.setOnClickListener(this);

        btnEnglishLearning=findViewById(R.id.btnEnglishLearning);
        btnEnglishLearning.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Read on every resume, so coming back from the selection screens refreshes the label.
        SharedPreferences sharedPref = getSharedPreferences("GuetaApp", Context.MODE_PRIVATE);

        String strSem = sharedPref.getString("SelectedSem", "");
        String strCourse = sharedPref.getString("SelectedCourse", "");

        // The label changes only when at least one value is stored; with course "" and semester
        // "Semester II" it reads ", Semester II", and with both empty it keeps the layout's text.
        if((strSem+strCourse).length()!=0)
        txtSelectCourseSem.setText(strCourse+", "+strSem);

            // These two run whether or not the label changed; a selected TextView is what lets
            // marquee ellipsizing scroll a long label.
            txtSelectCourseSem.setSelected(true);
            txtSelectCourseSem.requestFocus();
    }

    @Override
    public void onClick(View view) {
        switch(view.getId())
        {
            case R.id.btnAboutUs:
                // This intent variable is declared in the switch block and reused by the later
                // cases.
                Intent intent = new Intent(this, ActivityAboutUs.class);
                intent.putExtra("Title","About Us");
                startActivity(intent);
                break;

            case R.id.btnVdos:
                // This check compares the label with the placeholder text; once any course or
                // semester is stored, the label differs and the section opens.
                if(!txtSelectCourseSem.getText().toString().equals("Select Course/Semester")) {
                    intent = new Intent(this, ActivityFetchData.class);
                    intent.putExtra("Title", "Videos");
                    startActivity(intent);
                }
                else {
                    Toast.makeText(getApplicationContext(), "Please select Course and Semester..!", Toast.LENGTH_LONG).show();
                }
                break;

            case R.id.btnSyallbus:
                if(!txtSelectCourseSem.getText().toString().equals("Select Course/Semester")) {
                    intent = new Intent(this, ActivityFetchData.class);
                    intent.putExtra("Title", "Syllabus");
                    startActivity(intent);
                }
                else {
                    Toast.makeText(getApplicationContext(), "Please select Course and Semester..!", Toast.LENGTH_LONG).show();
                }
                break;

            // Opens with no course/semester check; the button id and the section title differ, so
            // the Title extra is what counts.
            case R.id.btnAnsKey:
                intent = new Intent(this, ActivityFetchData.class);
                intent.putExtra("Title", "Research & Seminar");
                startActivity(intent);
                break;

            case R.id.btnMCQNotes:
                if(!txtSelectCourseSem.getText().toString().equals("Select Course/Semester")) {
                    intent = new Intent(this, ActivityFetchData.class);
                    intent.putExtra("Title", "MCQ & Notes");
                    startActivity(intent);
                }
                else {
                    Toast.makeText(getApplicationContext(), "Please select Course and Semester..!", Toast.LENGTH_LONG).show();
                }
                break;

            case R.id.btnModelQuePpr:
                if(!txtSelectCourseSem.getText().toString().equals("Select Course/Semester")) {
                    intent = new Intent(this, ActivityFetchData.class);
                    intent.putExtra("Title", "Model Ques. Paper");
                    startActivity(intent);
                }
                else {
                    Toast.makeText(getApplicationContext(), "Please select Course and Semester..!", Toast.LENGTH_LONG).show();
                }
                break;
            // Also opens with no check, like the answer-key, news, e-book and English buttons.
            case R.id.btnQuePpr:
                intent = new Intent(this, ActivityFetchData.class);
                intent.putExtra("Title", "NET-SLET");
                startActivity(intent);
                break;

            case R.id.btnQuiz:
                if(!txtSelectCourseSem.getText().toString().equals("Select Course/Semester")) {
                    intent = new Intent(this, ActivityFetchData.class);
                    intent.putExtra("Title", "Quiz");
                    startActivity(intent);
                }
                else {
                    Toast.makeText(getApplicationContext(), "Please select Course and Semester..!", Toast.LENGTH_LONG).show();
                }
                break;

            case R.id.btnUniQuePpr:
                if(!txtSelectCourseSem.getText().toString().equals("Select Course/Semester")) {
                    intent = new Intent(this, ActivityFetchData.class);
                    intent.putExtra("Title", "University Question Paper");
                    startActivity(intent);
                }
                else {
                    Toast.makeText(getApplicationContext(), "Please select Course and Semester..!", Toast.LENGTH_LONG).show();
                }
                break;
            // The last three sections have no course/semester check either.
            case R.id.btnNewsUpdates:
                intent = new Intent(this, ActivityFetchData.class);
                intent.putExtra("Title", "News/Updates");
                startActivity(intent);
                break;
            case R.id.btnEBooks:
                intent = new Intent(this, ActivityFetchData.class);
                intent.putExtra("Title", "e-books");
                startActivity(intent);
                break;
            case R.id.btnEnglishLearning:
                intent = new Intent(this, ActivityFetchData.class);
                intent.putExtra("Title", "English Learning");
                startActivity(intent);
                break;
        }
    }
}
