/*
 * Clears the shared AppOpenManager.isIntersitialShowing flag when a Google Mobile Ads interstitial
 * is closed.
 */
package com.daltenix.lyricalstatus.activity

import com.google.android.gms.ads.AdListener
import com.daltenix.lyricalstatus.utils.AppOpenManager

class InterstitialClosedListener :AdListener(){
    override fun onAdClosed() {
        super.onAdClosed()
        AppOpenManager.isIntersitialShowing = false
    }
}
