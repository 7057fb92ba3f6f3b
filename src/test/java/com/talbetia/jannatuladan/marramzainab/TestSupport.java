package com.talbetia.jannatuladan.marramzainab;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

/** Helpers shared by the tests: image loads run on background threads, ad results are posted. */
final class TestSupport {

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper until done holds (background loads post their results to it). */
    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // At most 1000 rounds of about 5 ms, some 5 seconds; the sleep lets background threads
        // progress. It does not fail when done never holds, so callers assert afterwards.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        // A last pass runs whatever was posted after the final check.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void networkOff() {
        // No active network: code that checks connectivity sees the device offline.
        shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /** Makes startActivity throw ActivityNotFoundException but for the given links. */
    static void onlyHandled(String... uris) {
        // From here on, starting an activity that nothing matches throws.
        shadowOf(app()).checkActivities(true);
        for (String uri : uris) {
            ResolveInfo info = new ResolveInfo();
            info.activityInfo = new ActivityInfo();
            info.activityInfo.packageName = "viewer";
            info.activityInfo.name = "viewer.View";
            // Only a VIEW intent with this exact link resolves, to a made-up viewer.
            shadowOf(app().getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)), info);
        }
    }

    static String storeLink() {
        return "https://play.google.com/store/apps/details?id=" + app().getPackageName();
    }
}
