/*
 * Home grid of all book pages, with rating, share, sound-toggle and "last reading" controls.
 * onViewCreated builds file-name and title lists from MainScreen.pages, starts a banner ad, and
 * preloads an AdMob interstitial with a StartApp ad as the second choice. Tapping a grid cell or
 * last reading stores the target page in MainScreen.currentPage and the tapped control in
 * pendingClickId. showAdAndNavigate then shows whichever ad is ready and hands this fragment to
 * the matching callback class, or opens MainFragment at once when no ad is ready.
 */
package com.talbetia.jannatuladan.marramzainab.fragments;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.adapter.PageGridAdapter;
import app.ads.GridPagesAdCallback;
import app.ads.GridPagesAdDisplayListener;
import app.ads.GridPagesAdListener;
import app.ads.GridPagesFullScreenCallback;
import app.book.reader.shared.util.ThemeHelper;

import com.talbetia.jannatuladan.marramzainab.R;
import com.talbetia.jannatuladan.marramzainab.activities.MainScreen;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.startapp.sdk.adsbase.StartAppAd;

import java.util.ArrayList;

public class GridPagesFragment extends Fragment implements OnClickListener {

    public AdView adView;
    public AdRequest adRequest;
    public PageGridAdapter pageAdapter;
    public ImageView ratingButton;
    public GridView gridView;
    public int pageCount;
    public ArrayList<String> pageFileNames;
    public ImageView shareButton;
    public ImageView soundButton;
    public LinearLayout bannerLayout;
    public StartAppAd startAppAd;
    public ArrayList<String> pageTitles;
    public TextView lastReadingView;
    public String logTag = "AppLog";
    /**
     * Records which control started navigation. It is 0 until the first tap, which matches neither
     * case, so in that state the AdMob branch shows nothing and the direct branch opens nothing.
     */
    public int pendingClickId = 0;
    public InterstitialAd interstitialAd;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.e(logTag, "onDestroyView");
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onStop() {
        super.onStop();
    }

    public void showAdAndNavigate() {
        // Try Admob Interstitial first
        if (interstitialAd != null) {
            // Both cases show the same interstitial but register different callback classes:
            // GridPagesFullScreenCallback for grid cells and GridPagesAdCallback for last reading.
            switch (pendingClickId) {
                case R.id.gridView:
                    interstitialAd.show(MainScreen.instance);
                    if (interstitialAd != null) {
                        interstitialAd.setFullScreenContentCallback(new GridPagesFullScreenCallback(this));
                    }
                    break;
                case R.id.textView_last_reading:
                    interstitialAd.show(MainScreen.instance);
                    if (interstitialAd != null) {
                        interstitialAd.setFullScreenContentCallback(new GridPagesAdCallback(this));
                    }
                    break;
            }
        } else if (startAppAd != null && startAppAd.isNetworkAvailable() && startAppAd.isReady()) {
            // Fallback to StartApp
            startAppAd.showAd(new GridPagesAdDisplayListener(this));
            // After the StartApp ad, loadAds requests an AdMob interstitial if none is held and
            // reloads StartApp if it is no longer ready.
            loadAds(); // Preload for next time
        } else {
            loadAds(); // Load new ads for next time
            // No ads available, navigate directly
            switch (pendingClickId) {
                case R.id.gridView:
                    MainScreen.instance.showFragmentOnBackStack(new MainFragment());
                    break;
                case R.id.textView_last_reading:
                    MainScreen.instance.showFragmentOnBackStack(new MainFragment());
                    break;
            }
        }
    }

    /**
     * The AdMob request runs only when no interstitial is held. The result arrives asynchronously,
     * so a tap before it lands takes the StartApp or direct path, and a call made while a load is
     * pending starts another request. A failed load sets the field to null, so the next call
     * retries.
     */
    public void loadAds() {
        // Admob interstitial
        if (interstitialAd == null) {
            // Uses the adRequest built in onViewCreated and calls getString, so this must run
            // after that setup while the fragment is attached.
            InterstitialAd.load(MainScreen.instance, getString(R.string.admob_interstitial_grid), adRequest, new InterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(InterstitialAd ad) {
                    interstitialAd = ad;
                    Log.e("TAG", "The ad loaded Success");
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    interstitialAd = null;
                    Log.e("TAG", "The ad loaded Failed");

                }
            });
            Log.e(logTag, "Admob");
        }
        // StartApp ad preload as fallback
        if (startAppAd != null && !startAppAd.isReady()) {
            startAppAd.loadAd(StartAppAd.AdMode.AUTOMATIC);
            Log.e(logTag, "StartApp");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_grid_pages, container, false);
        gridView = rootView.findViewById(R.id.gridView);
        ratingButton = rootView.findViewById(R.id.imageViewRating);
        shareButton = rootView.findViewById(R.id.imageViewShare);
        lastReadingView = rootView.findViewById(R.id.textView_last_reading);
        soundButton = rootView.findViewById(R.id.imageView_sound);
        bannerLayout = rootView.findViewById(R.id.layout_banner);
        adView = rootView.findViewById(R.id.adView);
        return rootView;
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        // Lets the StartApp ad store its own state; before onViewCreated there is none to save.
        if (startAppAd != null) {
            startAppAd.onSaveInstanceState(savedInstanceState);
        }
    }

    @Override
    public void onClick(View view) {
        // onViewCreated registers this handler for the rating, share, sound and last-reading
        // views.
        switch (view.getId()) {
            case R.id.imageViewRating:
                final String APP_PACKAGE_MARKET_URL = "https://play.google.com/store/apps/details?id=";
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(APP_PACKAGE_MARKET_URL + MainScreen.instance.getPackageName()));
                startActivity(intent);
                break;
            case R.id.imageViewShare:
                String sharing_text = getString(R.string.sharing_text);
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                // The shared text is sharing_text, a blank line, then the store address for this
                // package.
                String extraText = sharing_text + "\n\n Using: https://play.google.com/store/apps/details?id=" + MainScreen.instance.getPackageName();
                shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, extraText);
                Intent sharingIntent = Intent.createChooser(shareIntent, "Share link!");
                startActivity(sharingIntent);
                break;

            // The stored flag is the one BookPageFragment checks before playing its flip sound;
            // the icon is set to the new state.
            case R.id.imageView_sound:
                if (ThemeHelper.isSoundOn(MainScreen.instance)) {
                    soundButton.setImageResource(R.drawable.soundoff);
                    ThemeHelper.setSoundOn(MainScreen.instance, false);
                } else {
                    soundButton.setImageResource(R.drawable.soundon);
                    ThemeHelper.setSoundOn(MainScreen.instance, true);
                }
                break;
            case R.id.textView_last_reading:
                pendingClickId = R.id.textView_last_reading;
                // Restores the saved page index, defaulting to 0 (the first page) when none is
                // stored, before the ad-or-navigate step.
                ThemeHelper.lastPositionPrefs = MainScreen.instance.getSharedPreferences("currentPosition", Context.MODE_PRIVATE);
                MainScreen.currentPage = ThemeHelper.lastPositionPrefs.getInt("currentPosition", 0);
                showAdAndNavigate();
                break;
        }
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Log.e(logTag, "onViewCreated");
        // Publishes the hosting activity through a static that the rest of this file and
        // BookPageFragment use; a host that is not MainScreen throws ClassCastException.
        MainScreen.instance = ((MainScreen) getActivity());
        pageFileNames = new ArrayList<>();
        pageTitles = new ArrayList<>();
        adRequest = new AdRequest.Builder().build();
        // pages_counter must parse as an integer, and MainScreen.pages must hold at least that
        // many entries. Titles are one-based, so index 0 is "Page 1".
        pageCount = Integer.parseInt(MainScreen.instance.getString(R.string.pages_counter));

        for (int i = 0; i < pageCount; i++) {
            pageFileNames.add(MainScreen.pages[i].fileName);
            pageTitles.add("Page " + (i + 1));
        }

        adView.setVisibility(View.VISIBLE);
        adView.loadAd(adRequest);
        adView.setAdListener(new GridPagesAdListener(this));
        // StartApp
        startAppAd = new StartAppAd(getActivity());

        loadAds(); // Load both ad networks

        if (ThemeHelper.isSoundOn(MainScreen.instance)) {
            soundButton.setImageResource(R.drawable.soundon);
        } else {
            soundButton.setImageResource(R.drawable.soundoff);
        }

        ratingButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        lastReadingView.setOnClickListener(this);
        soundButton.setOnClickListener(this);
        // A stored non-empty "bookUrl" replaces the share and rating buttons with the last-reading
        // link. When the value is missing, the default "" shows share and rating and hides last
        // reading.
        ThemeHelper.bookUrlPrefs = MainScreen.instance.getSharedPreferences("bookUrl", Context.MODE_PRIVATE);
        String link = ThemeHelper.bookUrlPrefs.getString("bookUrl", "");
        if (!link.equals("")) {
            shareButton.setVisibility(View.GONE);
            ratingButton.setVisibility(View.GONE);
            lastReadingView.setVisibility(View.VISIBLE);

        } else {
            shareButton.setVisibility(View.VISIBLE);
            ratingButton.setVisibility(View.VISIBLE);
            lastReadingView.setVisibility(View.GONE);
        }

        pageAdapter = new PageGridAdapter(MainScreen.instance, R.layout.grid_item_layout, pageTitles, pageFileNames);
        gridView.setAdapter(pageAdapter);
        gridView.setOnItemClickListener(new OnItemClickListener() {
            // The cell position is stored as the zero-based page index that the opened
            // MainFragment reads from MainScreen.currentPage.
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                pendingClickId = R.id.gridView;
                MainScreen.currentPage = position;
                showAdAndNavigate();
            }
        });
    }
}
