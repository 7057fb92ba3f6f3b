package app.ads;

import android.view.View;
import android.widget.LinearLayout;

import com.talbetia.jannatuladan.marramzainab.fragments.MainFragment;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;

/**
 * StartApp display listener for the main screen. Whether the ad closes or never shows, the content
 * is restored and loaded.
 */
public class MainAdDisplayListener implements AdDisplayListener {
    public final MainFragment fragment;

    public MainAdDisplayListener(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void adHidden(Ad ad) {
        // Code to be executed when the interstitial ad is closed.
        // Give the main layout full weight so it fills the screen.
        LinearLayout.LayoutParams mainLayoutParameters =
                new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        1
                );
        // Weight 1 with MATCH_PARENT lets the layout take the space freed by the ad.
        fragment.mainLayout.setLayoutParams(mainLayoutParameters);
        // This flag and hiding the overlay must happen before contentLoader.loadPages() so the
        // content is not covered.
        fragment.adClosed = true;
        fragment.adOverlay.setVisibility(View.GONE);
        fragment.contentLoader.loadPages();
    }

    @Override
    public void adDisplayed(Ad ad) {

    }

    @Override
    public void adClicked(Ad ad) {

    }

    @Override
    public void adNotDisplayed(Ad ad) {
        // Code to be executed when the ad could not be displayed.
        // Give the main layout full weight so it fills the screen.
        LinearLayout.LayoutParams mainLayoutParameters =
                new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        1
                );
        fragment.mainLayout.setLayoutParams(mainLayoutParameters);
        // The failure path runs the same steps as adHidden, so the user is never left on the
        // overlay.
        fragment.adClosed = true;
        fragment.adOverlay.setVisibility(View.GONE);
        fragment.contentLoader.loadPages();
    }
}
