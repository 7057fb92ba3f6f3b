/*
 * Stand-in for Google Mobile Ads, which is not served here: there is no ad network, so every load
 * reports a failure (posted to the main thread); a shown interstitial reports shown, then dismissed.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    private AdListener adListener;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The listener is read when the failure is delivered, so it may be set after this call. */
    public void loadAd(AdRequest adRequest) {
        // Every load fails here; the real AdView requests an ad.
        post(new Runnable() {
            @Override
            public void run() {
                if (adListener != null) {
                    adListener.onAdFailedToLoad(new LoadAdError());
                }
            }
        });
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /** No ad ever loads here, so the view takes no room. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(0, 0);
    }
}
