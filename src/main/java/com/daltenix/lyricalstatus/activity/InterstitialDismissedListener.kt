/*
 * Clears the shared AppOpenManager.isIntersitialShowing flag when a Facebook Audience Network
 * interstitial is dismissed, so both ad networks reset the same flag.
 */
package com.daltenix.lyricalstatus.activity

import com.facebook.ads.AbstractAdListener
import com.facebook.ads.Ad
import com.daltenix.lyricalstatus.utils.AppOpenManager

class InterstitialDismissedListener : AbstractAdListener() {
    override fun onInterstitialDismissed(ad: Ad?) {
        super.onInterstitialDismissed(ad)
        AppOpenManager.isIntersitialShowing = false
    }

}
