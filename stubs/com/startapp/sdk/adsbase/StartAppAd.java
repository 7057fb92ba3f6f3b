/*
 * Stand-in for the StartApp SDK, which is not served here: an ad is ready after loadAd while the
 * device has a network; showing it reports displayed, then hidden (posted to the main thread).
 */
package com.startapp.sdk.adsbase;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;

public class StartAppAd extends Ad {

    public enum AdMode {
        AUTOMATIC
    }

    private static final String READY_KEY = "startapp.ready";
    private final Context context;
    private boolean ready;

    public StartAppAd(Context context) {
        this.context = context;
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager == null ? null : manager.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    public boolean isReady() {
        return ready;
    }

    public void loadAd(AdMode adMode) {
        // Ready at once when a network is connected; the real SDK fetches an ad and reports later.
        ready = isNetworkAvailable();
    }

    /** An ad is shown once: it is no longer ready afterwards. */
    public void showAd(final AdDisplayListener listener) {
        final boolean shown = ready;
        ready = false;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (shown) {
                    listener.adDisplayed(StartAppAd.this);
                    listener.adHidden(StartAppAd.this);
                } else {
                    listener.adNotDisplayed(StartAppAd.this);
                }
            }
        });
    }

    public void onSaveInstanceState(Bundle outState) {
        outState.putBoolean(READY_KEY, ready);
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
        ready = savedInstanceState.getBoolean(READY_KEY, false);
    }
}
