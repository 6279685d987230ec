/*
 * Runnable that starts loading the activity's interstitialAd, with a VideoListInterstitialListener
 * attached through its load config.
 */
package com.daltenix.lyricalstatus.activity

class InterstitialLoadTask(
    val activity: VideoListActivity
) : Runnable {

    override fun run() {
        val loadAdConfig =
            activity.interstitialAd!!
                .buildLoadAdConfig()
                .withAdListener(VideoListInterstitialListener(activity))
        // Throws if interstitialAd is null.
        activity.interstitialAd!!.loadAd(
            loadAdConfig.build()
        )
    }
}
