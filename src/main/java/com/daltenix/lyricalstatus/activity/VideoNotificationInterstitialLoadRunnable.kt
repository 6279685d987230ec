package com.daltenix.lyricalstatus.activity

class VideoNotificationInterstitialLoadRunnable(val activity: VideoNotificationActivity): Runnable {

    /**
     * Requires interstitialAd to be non-null; the dismiss listener is attached before loadAd.
     */
    override fun run() {
        val builder = activity.interstitialAd!!.buildLoadAdConfig()
        val listener = InterstitialDismissListener(this)
        builder.withAdListener(listener)
        val loadAdConfig = builder.build()
        activity.interstitialAd!!.loadAd(loadAdConfig)
    }

}
