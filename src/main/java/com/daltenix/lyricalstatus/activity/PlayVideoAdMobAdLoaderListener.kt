/*
 * Logs the numeric error code when an AdMob ad fails to load, and does nothing else.
 */
package com.daltenix.lyricalstatus.activity

import android.util.Log
import com.google.android.gms.ads.AdListener

class PlayVideoAdMobAdLoaderListener : AdListener() {
    override fun onAdFailedToLoad(i: Int) {
        Log.e("onAdFailedToLoad : ", "" + i)
    }
}
