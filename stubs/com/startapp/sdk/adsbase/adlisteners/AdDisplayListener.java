/*
 * Stand-in for the StartApp SDK, which is not served here: an ad is ready after loadAd while the
 * device has a network; showing it reports displayed, then hidden (posted to the main thread).
 */
package com.startapp.sdk.adsbase.adlisteners;

import com.startapp.sdk.adsbase.Ad;

public interface AdDisplayListener {

    void adHidden(Ad ad);

    void adDisplayed(Ad ad);

    void adClicked(Ad ad);

    void adNotDisplayed(Ad ad);
}
