/*
 * Implements the Facebook native ad listener callbacks. Only an error does anything, logging its
 * message, while media download, load, click and impression events are ignored.
 */
package com.daltenix.lyricalstatus.activity

import android.util.Log
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.NativeAdListener

class FbNativeAdListener : NativeAdListener {
    override fun onMediaDownloaded(ad: Ad) {

    }

    override fun onError(ad: Ad, adError: AdError) {
        Log.e("NAtiveAd>>>", adError.getErrorMessage())
    }

    override fun onAdLoaded(ad: Ad) {
    }

    override fun onAdClicked(ad: Ad) {
    }

    override fun onLoggingImpression(ad: Ad) {
    }
}
