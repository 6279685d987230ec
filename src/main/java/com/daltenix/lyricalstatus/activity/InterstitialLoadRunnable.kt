/*
 * Runnable that loads the activity's Facebook interstitial with a listener placed in its load
 * config, so dismissing the ad calls goNextScreen.
 */
package com.daltenix.lyricalstatus.activity

import com.facebook.ads.AbstractAdListener
import com.facebook.ads.Ad

class InterstitialLoadRunnable(private val activity: PlayOnlineVideoActivity) : Runnable {
    override fun run() {
        val loadAdConfig = activity.interstitialAd!!.buildLoadAdConfig()
            .withAdListener(object : AbstractAdListener() {
                override fun onInterstitialDismissed(ad: Ad?) {
                    super.onInterstitialDismissed(ad)
                    activity.goNextScreen()
                }

            }).build()
        activity.interstitialAd!!.loadAd(loadAdConfig)
    }
}
