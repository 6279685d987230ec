/*
 * When the interstitial ad is closed, the owning activity moves on to its next screen.
 */
package com.daltenix.lyricalstatus.activity

import com.google.android.gms.ads.AdListener

class AdMobInterstitialClosedListener(val loader: AdMobInterstitialLoadRunnable): AdListener() {

    override fun onAdClosed() {
        super.onAdClosed()
        loader.activity.goNextScreen()
    }

}
