/*
 * Runnable that starts loading an AdMob interstitial on the activity's mInterstitialAd and sets a
 * listener, so closing that ad moves the activity on through goNextScreen.
 */
package com.daltenix.lyricalstatus.activity

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest

class AdMobInterstitialRunnable(private val activity: PlayOnlineVideoActivity) : Runnable {
    override fun run() {
        activity.mInterstitialAd!!.loadAd(AdRequest.Builder().build())
        activity.mInterstitialAd!!.adListener = object : AdListener() {
            override fun onAdClosed() {
                super.onAdClosed()
                activity.goNextScreen()
            }
        }
    }
}
