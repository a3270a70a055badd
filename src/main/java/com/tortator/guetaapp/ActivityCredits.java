/*
 * Displays a fixed credits layout with the action bar hidden; its only behaviour is the back
 * image, which finishes the activity and returns to whichever screen opened it.
 */
package com.tortator.guetaapp;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

public class ActivityCredits extends AppCompatActivity
{

    ImageView btnBack;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_credits);
        getSupportActionBar().hide();

        btnBack = findViewById(R.id.imgback);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityCredits.this.finish();
            }
        });

    }
}
