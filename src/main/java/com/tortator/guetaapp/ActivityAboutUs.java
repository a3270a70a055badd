/*
 * Shows a fixed "about" screen. It binds five text views and gives the first and last the bold
 * Raleway font from assets and the middle three the medium one. It then hides the action bar, lets
 * the second title scroll, and closes when the back image is tapped.
 */
package com.tortator.guetaapp;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class ActivityAboutUs extends AppCompatActivity {

    ImageView btnBack;
    TextView title1, title2, title3, title4, title5;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);

        title1 = findViewById(R.id.title1);
        title2 = findViewById(R.id.title2);
        title3 = findViewById(R.id.title3);
        title4 = findViewById(R.id.title4);
        title5 = findViewById(R.id.title5);

        Typeface tf1 = Typeface.createFromAsset(getAssets(), "Raleway-Bold.ttf");
        Typeface tf2 = Typeface.createFromAsset(getAssets(), "Raleway-Medium.ttf");

        title1.setTypeface(tf1);
        title2.setTypeface(tf2);
        title3.setTypeface(tf2);
        title4.setTypeface(tf2);
        title5.setTypeface(tf1);

        getSupportActionBar().hide();
        // A ScrollingMovementMethod lets title2 scroll its own text within its fixed height
        // instead of stretching the layout.
        title2.setMovementMethod(new ScrollingMovementMethod());

        btnBack = findViewById(R.id.imgback);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityAboutUs.this.finish();
            }
        });
    }
}
