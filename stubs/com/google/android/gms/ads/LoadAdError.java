/*
 * Stand-in for Google Mobile Ads, which is not served here: there is no ad network, so every load
 * reports a failure (posted to the main thread); a shown interstitial reports shown, then dismissed.
 */
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
}
