/*
 * Clears the shared AppOpenManager.isIntersitialShowing flag when an AdMob interstitial closes,
 * without navigating anywhere.
 */
package com.daltenix.lyricalstatus.activity

import com.google.android.gms.ads.AdListener
import com.daltenix.lyricalstatus.utils.AppOpenManager

class PlayVideoNewInterstitial2CloseListener : AdListener() {

    override fun onAdClosed() {
        super.onAdClosed()
        AppOpenManager.isIntersitialShowing = false
    }
}
