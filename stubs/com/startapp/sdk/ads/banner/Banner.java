/*
 * Stand-in for the StartApp SDK, which is not served here: an ad is ready after loadAd while the
 * device has a network; showing it reports displayed, then hidden (posted to the main thread).
 */
package com.startapp.sdk.ads.banner;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

/** A grey strip, 50dp high, where the banner would be. */
public class Banner extends View {

    public Banner(Context context) {
        super(context);
        setBackgroundColor(Color.LTGRAY);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (50 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }
}
