package com.daltenix.lyricalstatus.activity

import com.google.android.gms.ads.AdListener
import com.daltenix.lyricalstatus.utils.AppOpenManager

// Only clears the interstitial-showing flag when the ad is closed
internal class VideoPreviewAdMobCloseListener : AdListener() {
    override fun onAdClosed() {
        super.onAdClosed()
        // No navigation follows, and flagBack and flagBackHome are not read.
        AppOpenManager.isIntersitialShowing = false
    }
}
