/*
 * Reacts to AdMob banner events for HomeScreen; only a load failure does anything beyond the base
 * class. On failure it switches the screen to StartApp ads by storing a new StartAppAd in the
 * screen's startAppAd field and adding a StartApp Banner to the layout_banner container.
 */
package app.ads.listeners;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.talbetia.jannatuladan.marramzainab.R;
import com.talbetia.jannatuladan.marramzainab.activities.HomeScreen;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.startapp.sdk.ads.banner.Banner;
import com.startapp.sdk.adsbase.StartAppAd;

public class BannerAdListener extends AdListener {
    public final HomeScreen homeScreen;

    public BannerAdListener(@NonNull HomeScreen context) {

        this.homeScreen = context;
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
    }

    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError adError) {
        super.onAdFailedToLoad(adError);
        // Falls back to a StartApp banner when the AdMob banner fails to load.
        this.homeScreen.startAppAd = new StartAppAd(this.homeScreen);
        // Each failure replaces startAppAd and appends another Banner view; loadAd here only loads
        // the full-screen ad and does not display it.
        this.homeScreen.startAppAd.loadAd(StartAppAd.AdMode.AUTOMATIC);
        ((LinearLayout) this.homeScreen.findViewById(R.id.layout_banner))
                .addView(new Banner(this.homeScreen),
                        new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT));
    }
}
