package com.tortator.guetaapp;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the splash layout for _splashTime ms, then closes itself and opens MainActivity from a
 * background thread, unless it was left or recreated meanwhile.
 */
public class ActivitySplash extends AppCompatActivity {
    private Thread splashThread;
    protected int _splashTime = 4000; // time to display the splash screen in ms
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        getSupportActionBar().hide();
        splashThread = new Thread() {
            @Override
            public void run() {
                // Whether the wait runs out or is interrupted, finally still closes the splash and
                // opens MainActivity, unless the user left the splash (back) or it was recreated
                // (rotation) meanwhile, so that MainActivity opens once.
                try {
                    // wait() needs this thread object's monitor; 4000 ms gives a four-second
                    // splash.
                    synchronized (this) {
                        // wait the specified period of time
                        wait(_splashTime);
                    }
                } catch (InterruptedException e) {
                } finally {
                    if (!isFinishing() && !isDestroyed()) {
                        // close splashscreen
                        finish();
                        // call the main activity
                        Intent mainActivity = new Intent();
                        mainActivity.setClass(ActivitySplash.this,
                                MainActivity.class);
                        startActivity(mainActivity);
                    }
                } // end of try/finally
            }// end of run()
        };// end of splashThread
        // call start on the splashthread object
        splashThread.start();


    }
}
