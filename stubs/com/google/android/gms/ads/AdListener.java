// Stand-in for the Google Mobile Ads SDK: callbacks of a banner, interstitial or native ad loader.
// Both failure forms exist because the app overrides both; the stand-in calls both on a failed load.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }

    /** Old form of the failure callback, with the bare error code. */
    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdFailedToLoad(LoadAdError adError) {
    }

    public void onAdLeftApplication() {
    }

    public void onAdOpened() {
    }

    public void onAdLoaded() {
    }

    public void onAdClicked() {
    }

    public void onAdImpression() {
    }
}
