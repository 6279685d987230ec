/*
 * Logs the error code when an AdMob ad fails to load; every other callback keeps the base
 * listener's behavior.
 */
package com.daltenix.lyricalstatus.activity

import android.util.Log
import com.google.android.gms.ads.AdListener

class AdMobNativeAdListener : AdListener() {
    override fun onAdFailedToLoad(errorCode: Int) {
        Log.e("onAdFailedToLoad : ", (errorCode).toString() + "")
    }
}
