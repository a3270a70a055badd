/*
 * Shows the activity_view_pdf layout and nothing more; it reads no extras and loads no document.
 */
package com.tortator.guetaapp;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class ActivityViewPDF extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_pdf);
    }
}
