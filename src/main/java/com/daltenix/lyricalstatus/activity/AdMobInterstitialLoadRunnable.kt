/*
 * Starts loading an interstitial ad on the activity and attaches a listener that moves to the next
 * screen once the ad closes.
 */
package com.daltenix.lyricalstatus.activity

import com.google.android.gms.ads.AdRequest

class AdMobInterstitialLoadRunnable(val activity: VideoNotificationActivity): Runnable {

    override fun run() {
        // Both lines throw if the activity's mInterstitialAd is still null when this runs.
        activity.mInterstitialAd!!.loadAd(AdRequest.Builder().build())
        activity.mInterstitialAd!!.adListener = AdMobInterstitialClosedListener(this)
    }

}
