package com.daltenix.lyricalstatus.activity

import com.facebook.ads.AbstractAdListener
import com.facebook.ads.Ad
import com.daltenix.lyricalstatus.utils.AppOpenManager

// Only clears the interstitial-showing flag when the ad is dismissed
internal class VideoPreviewFbInterstitialDismissListener : AbstractAdListener() {

    override fun onInterstitialDismissed(ad: Ad) {
        super.onInterstitialDismissed(ad)
        // Navigation flags are left untouched, so the preview stays on screen after dismissal.
        AppOpenManager.isIntersitialShowing = false
    }
}
