/*
 * Handles banner ad events for GridPagesFragment. When the request fails, it falls back to
 * StartApp: it loads an interstitial into the fragment's startAppAd field and adds a StartApp
 * banner to the fragment's bannerLayout.
 */
package app.ads;

import android.widget.LinearLayout;

import com.talbetia.jannatuladan.marramzainab.fragments.GridPagesFragment;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.startapp.sdk.ads.banner.Banner;
import com.startapp.sdk.adsbase.StartAppAd;

public class GridPagesAdListener extends AdListener {
    public final GridPagesFragment fragment;

    public GridPagesAdListener(GridPagesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        // Load startapp ad
        // Code to be executed when an ad request fails.
        if (fragment.getActivity() != null && !fragment.getActivity().isFinishing()) {
            // Runs only when the activity is live and not finishing, because both the StartApp ad
            // and the banner are built from it.
            fragment.startAppAd = new StartAppAd(fragment.getActivity());
            fragment.startAppAd.loadAd(StartAppAd.AdMode.AUTOMATIC);
            Banner startAppBanner = new Banner(fragment.getActivity());
            // Define the LayoutParams.
            LinearLayout.LayoutParams bannerParameters =
                    new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                    );
            // The banner keeps its wrapped size inside bannerLayout.
            fragment.bannerLayout.addView(startAppBanner, bannerParameters);
        }
    }
}
