/*
 * Picks the first screen from the launch intent's extra, then finishes, so Back from the opened
 * screen does not come back here. If no app handles the market: URI, the same store page opens as
 * a web link instead.
 */
package com.talbetia.jannatuladan.marramzainab.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Launcher. Opens HomeScreen, or, when a notification names an app in "appPackageName", that
 * app's store page instead.
 */
public class SplashScreen extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String appPackageName = getIntent().getStringExtra("appPackageName");
        // TextUtils.isEmpty counts both a missing extra (null) and an empty string as no package,
        // so either case opens HomeScreen.
        if (TextUtils.isEmpty(appPackageName)) {
            startActivity(new Intent(this, HomeScreen.class));
        } else {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
            } catch (ActivityNotFoundException anfe) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
            }
        }
        finish();
    }
}
