/*
 * Loads the notification screen's Facebook interstitial when run. Its load config carries a
 * listener that opens the next screen once the ad is dismissed.
 */
package com.daltenix.lyricalstatus.activity

import com.facebook.ads.AbstractAdListener
import com.facebook.ads.Ad

class VideoNotificationInterstitialLoadRunnable(val activity: VideoNotificationActivity): Runnable {

    override fun run() {
        // The activity must already hold an interstitialAd before this runs; a null one throws
        // here.
        val builder = activity.interstitialAd!!.buildLoadAdConfig()
        // InterstitialDismissListener is the video maker's; here the dismissal opens the next screen
        val listener = object : AbstractAdListener() {
            override fun onInterstitialDismissed(ad: Ad?) {
                super.onInterstitialDismissed(ad)
                activity.goNextScreen()
            }
        }
        builder.withAdListener(listener)
        val loadAdConfig = builder.build()
        activity.interstitialAd!!.loadAd(loadAdConfig)
    }

}
