package app.ads;

import android.util.Log;

import com.talbetia.jannatuladan.marramzainab.activities.MainScreen;
import com.talbetia.jannatuladan.marramzainab.fragments.GridPagesFragment;
import com.talbetia.jannatuladan.marramzainab.fragments.MainFragment;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Full-screen callback for the grid screen: it always moves on to MainFragment whether the ad was
 * dismissed or failed.
 */
public class GridPagesFullScreenCallback extends FullScreenContentCallback {
    public final GridPagesFragment fragment;

    public GridPagesFullScreenCallback(GridPagesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        // Called when fullscreen content is dismissed.
        Log.e("TAG", "The ad was dismissed.");
        // A new interstitial is loaded before navigating, so the next ad is ready.
        fragment.loadAds();
        MainScreen.instance
                .showFragmentOnBackStack(new MainFragment());
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        // Called when fullscreen content failed to show.
        Log.e("TAG", "The ad failed to show.");
        MainScreen.instance.showFragmentOnBackStack(new MainFragment());
    }

    @Override
    public void onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent();
        // Called when fullscreen content is shown.
        // Make sure to set your reference to null so you don't
        // show it a second time.
        Log.e("TAG", "The ad was shown.");
        // Clearing the field prevents the same interstitial from being shown twice.
        fragment.interstitialAd = null;
    }

}
