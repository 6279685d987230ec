/*
 * Implements the Facebook native ad listener with error logging only. Load failures are logged
 * with the SDK's error message, and every other event is ignored.
 */
package com.daltenix.lyricalstatus.activity

import android.util.Log
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.NativeAdListener

class PlayVideoFbNativeAdListener : NativeAdListener {
    override fun onMediaDownloaded(ad: Ad) {

    }

    override fun onError(ad: Ad, adError: AdError) {
        Log.e("NativeAd>>>", adError.errorMessage)
    }

    override fun onAdLoaded(ad: Ad) {

    }

    override fun onAdClicked(ad: Ad) {

    }

    override fun onLoggingImpression(ad: Ad) {

    }
}
