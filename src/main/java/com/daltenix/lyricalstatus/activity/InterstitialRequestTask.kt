/*
 * Runnable that requests a new ad into the activity's mInterstitialAd, then attaches a
 * VideoListAdClosedListener to it.
 */
package com.daltenix.lyricalstatus.activity

import com.google.android.gms.ads.AdRequest

class InterstitialRequestTask(val activity: VideoListActivity) : Runnable {

    override fun run() {
        activity.mInterstitialAd!!.loadAd(AdRequest.Builder().build())
        activity.mInterstitialAd!!.adListener = VideoListAdClosedListener(activity)
    }
}
