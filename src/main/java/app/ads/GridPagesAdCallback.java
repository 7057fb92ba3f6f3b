package app.ads;

import android.util.Log;

import com.talbetia.jannatuladan.marramzainab.activities.MainScreen;
import com.talbetia.jannatuladan.marramzainab.fragments.GridPagesFragment;
import com.talbetia.jannatuladan.marramzainab.fragments.MainFragment;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Same behaviour as GridPagesFullScreenCallback. Both move on to MainFragment after the ad.
 */
public class GridPagesAdCallback extends FullScreenContentCallback {
    public final GridPagesFragment fragment;

    public GridPagesAdCallback(GridPagesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        // Called when fullscreen content is dismissed.
        Log.e("TAG", "The ad was dismissed.");
        // A new interstitial is loaded first, so one is ready for the next click.
        fragment.loadAds();
        MainScreen.instance
                .showFragmentOnBackStack(new MainFragment());
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        // Called when fullscreen content failed to show.
        Log.e("TAG", "The ad failed to show.");
        MainScreen.instance
                .showFragmentOnBackStack(new MainFragment());
    }

    @Override
    public void onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent();
        // Called when fullscreen content is shown.
        // Make sure to set your reference to null so you don't
        // show it a second time.
        Log.e("TAG", "The ad was shown.");
        // Drops the shown ad so it cannot be shown again.
        fragment.interstitialAd = null;
    }
}
