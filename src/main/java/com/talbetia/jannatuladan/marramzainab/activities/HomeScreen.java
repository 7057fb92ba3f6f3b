/*
 * Home menu activity with six image buttons: read, go to page, share, rate, settings, and the
 * publisher's store listing. Five of the buttons go through onClick, which stores the button id in
 * selectedId and calls performAction. That method shows a loaded AdMob interstitial or a ready
 * StartApp ad if one exists, and otherwise runs the action for selectedId. loadAds refills both ad
 * sources at creation and whenever performAction does not show an interstitial. The go-to-page
 * dialog turns a typed 1-based page number into a 0-based index for MainScreen, and the back
 * button opens a confirm dialog instead of closing directly.
 */
package com.talbetia.jannatuladan.marramzainab.activities;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import app.ads.listeners.BannerAdListener;
import app.ads.listeners.InterstitialAdCallback;
import app.ads.listeners.StartAppAdListener;

import com.talbetia.jannatuladan.marramzainab.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.startapp.sdk.adsbase.StartAppAd;

public class HomeScreen extends AppCompatActivity implements View.OnClickListener {

    /**
     * Tag for the log lines in loadAds; the load callbacks log under a separate literal tag.
     */
    public String logTag = "AppLog";
    public StartAppAd startAppAd;
    /**
     * Null until the AdMob load callback delivers an ad, and set back to null on a failed load;
     * performAction treats non-null as an ad ready to show.
     */
    public InterstitialAd interstitialAd;
    public ImageView readButton, shareButton, rateButton, moreButton, settingButton, gotoPageButton;
    /**
     * Highest valid page number for the go-to dialog, read once from a string resource in
     * onCreate.
     */
    public int totalPages;
    /**
     * Replaced by a new Dialog on each showGotoPageDialog call; the button listeners dismiss
     * whatever this field holds.
     */
    public Dialog goto_dialog;
    public AdView adView;
    public AdRequest adRequest;
    /**
     * Id of the last button routed through onClick; performAction reads it to pick the action when
     * no ad is shown. It is zero until the first tap.
     */
    public int selectedId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE blocks screenshots and screen recording of this window and blanks it in the
        // recent-apps view.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_home);

        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

        // The Mobile Ads SDK is initialised before the first request; the single AdRequest built
        // next is reused for the banner and for every interstitial load.
        MobileAds.initialize(this);
        adRequest = new AdRequest.Builder().build();
        adView = findViewById(R.id.adView);
        startAppAd = new StartAppAd(this);
        // Starts the interstitial and StartApp loads at once so an ad can be ready by the first
        // button tap.
        loadAds();

        adView.setVisibility(View.VISIBLE);
        adView.loadAd(adRequest);
        adView.setAdListener(new BannerAdListener(HomeScreen.this));

        // Throws NumberFormatException during creation if the pages_counter resource is not a
        // plain integer.
        totalPages = Integer.parseInt(getString(R.string.pages_counter));
        readButton = findViewById(R.id.imageView_read);
        shareButton = findViewById(R.id.imageView_share);
        rateButton = findViewById(R.id.imageView_rate);
        moreButton = findViewById(R.id.imageView_more);
        settingButton = findViewById(R.id.imageView_setting);
        gotoPageButton = findViewById(R.id.imageView_goto_page);

        readButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        rateButton.setOnClickListener(this);
        moreButton.setOnClickListener(this);
        settingButton.setOnClickListener(this);
        gotoPageButton.setOnClickListener(this);

    }

    /**
     * Only one of three branches runs per call. A held interstitial wins, then a ready StartApp ad
     * when the network is up, and the selected action runs only when neither is available. When an
     * ad is shown here, the switch is never reached, so this method does not start the chosen
     * action.
     */
    public void performAction() {
        if (interstitialAd != null) {
            interstitialAd.show(HomeScreen.this);
            // The full-screen callback is attached after show() has been called on the same ad.
            if (interstitialAd != null) interstitialAd.setFullScreenContentCallback(new InterstitialAdCallback(HomeScreen.this));

        } else if (startAppAd != null && startAppAd.isNetworkAvailable() && startAppAd.isReady()) {
            startAppAd.showAd(new StartAppAdListener(HomeScreen.this));
            // Begins loading the next StartApp ad once the current one has been passed to showAd.
            loadAds();
        } else {

            // Ad sources are refilled before the action runs. For example, a tap on share with no
            // ad loaded opens the share chooser and also starts new ad loads for later taps.
            loadAds();
            switch (selectedId) {
                case R.id.imageView_goto_page:
                    showGotoPageDialog();
                    break;
                case R.id.imageView_read:
                    Intent intent = new Intent(this, MainScreen.class);
                    startActivity(intent);
                    break;
                case R.id.imageView_share:
                    String sharing_text = getString(R.string.sharing_text);
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    shareIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
                    // The shared text is the sharing_text resource, then a blank line, then a Play
                    // Store web link built from this app's package name.
                    shareIntent.putExtra(Intent.EXTRA_TEXT, sharing_text + "\n\n Using: https://play.google.com/store/apps/details?id=" + getPackageName()
                    );
                    startActivity(Intent.createChooser(shareIntent, "Share link!"));
                    break;
                case R.id.imageView_rate:
                    final String appPackageName = getPackageName(); // getPackageName() from Context or Activity object
                    // Tries the market: scheme first. If no app handles it, it retries with the
                    // https Play Store URL, and if that also has no handler, it shows a toast
                    // instead of crashing.
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                    } catch (android.content.ActivityNotFoundException anfe) {
                        try {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                        } catch (android.content.ActivityNotFoundException anfee) {
                            Toast.makeText(this, " You don't have any browser to open web page", Toast.LENGTH_LONG).show();
                        }
                    }
                    break;
                case R.id.imageView_setting:
                    Intent intent_settings = new Intent(this, SettingsScreen.class);
                    startActivity(intent_settings);
                    break;
            }
        }
    }

    /**
     * A new AdMob load starts whenever interstitialAd is null, and the field is filled only later
     * by onAdLoaded. StartApp is asked to load only while it reports that no ad is ready.
     */
    public void loadAds() {
        if (interstitialAd == null) {
            InterstitialAd.load(HomeScreen.this, getString(R.string.admob_interstitial_home), adRequest, new InterstitialAdLoadCallback() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    interstitialAd = null;
                    Log.e("TAG", "The ad loaded Failed");
                }

                @Override
                public void onAdLoaded(InterstitialAd i) {
                    interstitialAd = i;
                    Log.e("TAG", "The ad loaded Success");
                }
            });
            Log.e(logTag, "Admob");
        }
        if (startAppAd != null && !startAppAd.isReady()) {
            startAppAd.loadAd(StartAppAd.AdMode.AUTOMATIC);
            Log.e(logTag, "startapp  ");
        }
    }

    public void showGotoPageDialog() {
        goto_dialog = new Dialog(this);
        // requestFeature must be called before setContentView, or Android throws an
        // AndroidRuntimeException.
        goto_dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        goto_dialog.setContentView(R.layout.gotodialog);
        // A transparent window background lets only the gotodialog layout's own drawing show.
        goto_dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Button go_btn = goto_dialog.findViewById(R.id.go_btn);
        Button cancel = goto_dialog.findViewById(R.id.cancel_btn);

        final EditText editText = goto_dialog.findViewById(R.id.edit_text);
        goto_dialog.setCancelable(true);

        go_btn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Page numbers are 1-based; empty input and zeros ("0", "00") are rejected before
                // parsing.
                if (editText.getText().toString().equals("")) {
                    Toast.makeText(getApplicationContext(), "Give the page number", Toast.LENGTH_SHORT).show();
                } else if (editText.getText().toString().matches("0+")) {
                    editText.setText("");
                    Toast.makeText(getApplicationContext(), "Page 0 not Exist", Toast.LENGTH_SHORT).show();
                } else {
                    int pageNo;
                    try {
                        pageNo = Integer.parseInt(editText.getText().toString());
                    } catch (NumberFormatException tooLong) {
                        // A number too long for an int is past the last page.
                        pageNo = Integer.MAX_VALUE;
                    }
                    // Any number up to totalPages opens MainScreen at its 0-based index. For
                    // example, with totalPages 100, input "5" sets both MainScreen.currentPage and
                    // the PageNo extra to 4; the static field is set before startActivity.
                    if (pageNo <= totalPages) {
                        Intent i = new Intent(HomeScreen.this, MainScreen.class).putExtra("isHomePage", true);
                        MainScreen.currentPage = pageNo - 1;
                        i.putExtra("PageNo", pageNo - 1);
                        startActivity(i);
                        if (goto_dialog != null && !isFinishing())
                            goto_dialog.dismiss();
                    } else if (pageNo >= totalPages) {
                        Toast.makeText(getApplicationContext(), "Total Pages " + totalPages, Toast.LENGTH_LONG).show();
                        editText.setText("");
                    }
                }
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (goto_dialog != null && !isFinishing())
                    goto_dialog.dismiss();
            }
        });

        // The dialog is shown only while the activity is not finishing, since showing a window for
        // a finishing activity can fail with a bad token error.
        if (goto_dialog != null && !isFinishing())
            goto_dialog.show();
    }

    /**
     * Back does not close the screen by itself. "Yes" opens the publisher listing from the
     * more_apps_link resource (market: scheme, then a web URL) and leaves this activity running,
     * while "No" calls finish().
     */
    public void onBackPressed() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setTitle(R.string.dialog_title);
        alertDialogBuilder.setMessage(R.string.dialog_message)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:" + getString(R.string.more_apps_link))));
                        } catch (android.content.ActivityNotFoundException anfe) {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/developer?id=" + getString(R.string.more_apps_link))));

                        }
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                })
                .setIcon(R.drawable.download)
                .show();

    }

    @Override
    public void onClick(View v) {
        // The five action buttons record their id and defer to performAction, so an ad can take
        // the place of their action. The "more" button skips the ad logic and opens the publisher
        // listing directly. Ids not listed here are ignored.
        switch (v.getId()) {
            case R.id.imageView_goto_page:
                selectedId = R.id.imageView_goto_page;
                performAction();
                break;
            case R.id.imageView_read:
                selectedId = R.id.imageView_read;
                performAction();
                break;
            case R.id.imageView_share:
                selectedId = R.id.imageView_share;
                performAction();
                break;
            case R.id.imageView_rate:
                selectedId = R.id.imageView_rate;
                performAction();
                break;
            case R.id.imageView_setting:
                selectedId = R.id.imageView_setting;
                performAction();
                break;
            case R.id.imageView_more:
                try {
                    // Uses the same market-then-web fallback as the back dialog's "Yes" button.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:" + getString(R.string.more_apps_link))));
                } catch (android.content.ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/developer?id=" + getString(R.string.more_apps_link))));
                }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        // This overload runs only for activities with persistableMode persistAcrossReboots; the
        // one-argument version below saves StartApp state for every ordinary save.
        super.onSaveInstanceState(outState, outPersistentState);
        if (startAppAd != null) {
            startAppAd.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // StartApp's state goes into the same bundle the activity saves, so onRestoreInstanceState
        // can hand it back.
        if (startAppAd != null) {
            startAppAd.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        // StartApp state is restored before the superclass restore runs.
        if (startAppAd != null) {
            startAppAd.onRestoreInstanceState(savedInstanceState);
        }
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

}
