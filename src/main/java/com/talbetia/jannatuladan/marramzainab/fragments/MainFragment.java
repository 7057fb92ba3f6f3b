package com.talbetia.jannatuladan.marramzainab.fragments;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.adapter.BookPagerAdapter;
import app.ads.MainAdDisplayListener;
import app.ads.MainFullScreenCallback;
import app.book.reader.shared.util.ThemeHelper;

import com.talbetia.jannatuladan.marramzainab.R;
import com.talbetia.jannatuladan.marramzainab.activities.MainScreen;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.startapp.sdk.adsbase.StartAppAd;

import java.util.ArrayList;

/**
 * The reader. adOverlay covers the screen during the ad step; once the ad is gone (or when there
 * is none) contentLoader fills the pager with the book's pages at MainScreen.currentPage.
 */
public class MainFragment extends Fragment {

    public LinearLayout mainLayout;
    public View adOverlay;
    public ViewPager viewPager;
    public boolean adClosed;
    public InterstitialAd interstitialAd;
    public StartAppAd startAppAd;
    public AdRequest adRequest;
    public ContentLoader contentLoader = new ContentLoader();
    public String logTag = "AppLog";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_main, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        mainLayout = view.findViewById(R.id.main_layout);
        adOverlay = view.findViewById(R.id.ad_overlay);
        viewPager = view.findViewById(R.id.view_pager);
        // Built before loadInterstitialAd, which passes it to InterstitialAd.load.
        adRequest = new AdRequest.Builder().build();
        // Before loadInterstitialAd, which asks for a StartApp ad only when startAppAd is
        // non-null.
        startAppAd = new StartAppAd(getActivity());
        // The interstitial arrives later through onAdLoaded, so the check below sees only one set
        // before this point.
        loadInterstitialAd();

        // Same ad step as HomeScreen and GridPagesFragment: AdMob first, then StartApp, else on.
        if (interstitialAd != null) {
            interstitialAd.show(getActivity());
            interstitialAd.setFullScreenContentCallback(new MainFullScreenCallback(this));
        } else if (startAppAd.isNetworkAvailable() && startAppAd.isReady()) {
            startAppAd.showAd(new MainAdDisplayListener(this));
        } else {
            // No ad to show: the same steps as an ad that could not be displayed.
            new MainAdDisplayListener(this).adNotDisplayed(null);
        }
    }

    /**
     * Requests an interstitial while none is held and a StartApp ad while none is ready.
     */
    public void loadInterstitialAd() {
        // Skipped while an interstitial is held, so a loaded one is never replaced.
        if (interstitialAd == null) {
            InterstitialAd.load(getActivity(), getString(R.string.admob_interstitial_grid), adRequest, new InterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(InterstitialAd ad) {
                    interstitialAd = ad;
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    // Cleared so the next loadInterstitialAd call asks again.
                    interstitialAd = null;
                    Log.e(logTag, "The ad loaded Failed");
                }
            });
        }
        // A ready StartApp ad is not loaded a second time.
        if (startAppAd != null && !startAppAd.isReady()) {
            startAppAd.loadAd(StartAppAd.AdMode.AUTOMATIC);
        }
    }

    /**
     * Fills the pager once the ad step is over.
     */
    public class ContentLoader {

        /**
         * Needs the view created, since it reads viewPager and getActivity(). Entry i pairs
         * MainScreen.pages[i] with the title "Page i+1".
         */
        public void loadPages() {
            ArrayList<String> pageFileNames = new ArrayList<>();
            ArrayList<String> pageTitles = new ArrayList<>();
            for (int i = 0; i < MainScreen.pages.length; i++) {
                pageFileNames.add(MainScreen.pages[i].fileName);
                pageTitles.add("Page " + (i + 1));
            }
            viewPager.setAdapter(new BookPagerAdapter(getActivity(), getChildFragmentManager(), pageFileNames, pageTitles));
            // ViewPager ignores this without an adapter, so it must follow setAdapter. The
            // listener is added after it, so the opening page is not saved; only a page turned to
            // is. Example: currentPage 2 opens "3.png".
            viewPager.setCurrentItem(MainScreen.currentPage);
            // The base the pages load from, as BookPageFragment picks it; the grid offers
            // "Last reading" once it is saved.
            final String bookUrl = getString(R.string.online_code).toLowerCase().equals("yes")
                    ? "https://content.example/novels/data/book-568/" : getString(R.string.assest_url);
            viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    // Kept so a reader created later opens at the page last shown.
                    MainScreen.currentPage = position;
                    // Each turn commits both files synchronously on the main thread.
                    ThemeHelper.lastPositionPrefs = MainScreen.instance.getSharedPreferences("currentPosition", Context.MODE_PRIVATE);
                    ThemeHelper.lastPositionPrefs.edit().putInt("currentPosition", position).commit();
                    ThemeHelper.bookUrlPrefs = MainScreen.instance.getSharedPreferences("bookUrl", Context.MODE_PRIVATE);
                    // The same value on every turn, written with the position so the two stay
                    // together.
                    ThemeHelper.bookUrlPrefs.edit().putString("bookUrl", bookUrl).commit();
                }
            });
        }
    }
}
