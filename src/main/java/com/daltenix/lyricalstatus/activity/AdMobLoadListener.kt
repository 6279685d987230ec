/*
 * Logs the error code when an ad fails to load; other ad events keep the base listener's behavior.
 */
package com.daltenix.lyricalstatus.activity

import android.util.Log
import com.google.android.gms.ads.AdListener

class AdMobLoadListener: AdListener() {
    override fun onAdFailedToLoad(errorCode: Int) {
        Log.e("onAdFailedToLoad : ", "" + errorCode.toString())
    }
}
