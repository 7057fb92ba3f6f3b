/*
 * Stand-in for the StartApp SDK, which is not served here: an ad is ready after loadAd while the
 * device has a network; showing it reports displayed, then hidden (posted to the main thread).
 */
package com.startapp.sdk.adsbase;

public abstract class Ad {
}
