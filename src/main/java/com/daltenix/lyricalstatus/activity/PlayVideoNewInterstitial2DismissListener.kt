/*
 * Clears the shared AppOpenManager.isIntersitialShowing flag when a Facebook interstitial is
 * dismissed. It holds no activity, so it does not navigate.
 */
package com.daltenix.lyricalstatus.activity

import com.facebook.ads.AbstractAdListener
import com.facebook.ads.Ad
import com.daltenix.lyricalstatus.utils.AppOpenManager

class PlayVideoNewInterstitial2DismissListener : AbstractAdListener() {


    override fun onInterstitialDismissed(ad: Ad?) {
        super.onInterstitialDismissed(ad)
        AppOpenManager.isIntersitialShowing = false
    }
}
