/*
 * Startup screen that reports app activation to the Facebook events logger, stores a fixed value
 * as the domain preference, then opens MainViewActivity and closes itself.
 */
package com.qualavo.monkeystory;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.facebook.appevents.AppEventsLogger;

public class SplashActivity extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppEventsLogger.activateApp(getApplicationContext());
        ShPref.setDomain(getApplicationContext(), "203.0.113.10");
        Intent intent = new Intent(this, MainViewActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);
        // finish keeps the splash off the back stack.
        finish();
    }
}
