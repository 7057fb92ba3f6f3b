package app.ads;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.talbetia.jannatuladan.marramzainab.fragments.MainFragment;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * AdMob full-screen callback for the main screen. On dismissal or failure it restores the layout,
 * hides the overlay and starts contentLoader.
 */
public class MainFullScreenCallback extends FullScreenContentCallback {
    public final MainFragment fragment;

    public MainFullScreenCallback(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        // Called when fullscreen content is dismissed.
        Log.e("TAG", "The ad was dismissed.");
        // A new interstitial is loaded only after a dismissal, not after a failure to show.
        fragment.loadInterstitialAd();
        // Give the main layout full weight so it fills the screen.
        LinearLayout.LayoutParams mainLayoutParameters =
                new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        1
                );
        // Weight 1 makes the main layout fill the space left after the ad.
        fragment.mainLayout.setLayoutParams(mainLayoutParameters);
        fragment.adClosed = true;
        fragment.adOverlay.setVisibility(View.GONE);
        fragment.contentLoader.loadPages();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        // Called when fullscreen content failed to show.
        Log.e("TAG", "The ad failed to show.");
        // Give the main layout full weight so it fills the screen.
        LinearLayout.LayoutParams mainLayoutParameters =
                new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        1
                );
        // The failure path repeats the dismissal steps without reloading, so content still
        // appears.
        fragment.mainLayout.setLayoutParams(mainLayoutParameters);
        fragment.adClosed = true;
        fragment.adOverlay.setVisibility(View.GONE);
        fragment.contentLoader.loadPages();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent();
        // Called when fullscreen content is shown.
        // Make sure to set your reference to null so you don't
        // show it a second time.
        Log.e("TAG", "The ad was shown.");
        // The shown ad is dropped so it is never shown again.
        fragment.interstitialAd = null;
    }
}
