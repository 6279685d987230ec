/*
 * Logs the integer error code when an AdMob ad fails to load.
 */
package com.daltenix.lyricalstatus.activity

import android.util.Log

import com.google.android.gms.ads.AdListener

class AdMobAdLoaderListener : AdListener() {

    override fun onAdFailedToLoad(error: Int) {
        Log.e("onAdFailedToLoad : ", "" + error.toString())
    }
}
