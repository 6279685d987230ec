/*
 * On interstitial close, clears the app-wide showing flag. Then, in priority order, it finishes
 * the activity if flagBack is set, goes home if flagBackHome is set, or else clears a pending
 * "resume" click.
 */
package com.daltenix.lyricalstatus.activity

import com.google.android.gms.ads.AdListener
import com.daltenix.lyricalstatus.utils.AppOpenManager

internal class VideoPreviewAdMobInterstitialListener(private val activity: VideoPreviewActivity) : AdListener() {
    override fun onAdClosed() {
        super.onAdClosed()
        AppOpenManager.isIntersitialShowing = false
        if (activity.flagBack) {
            activity.mContext.finish()
        } else if (activity.flagBackHome) {
            activity.goBackHome()
        } else if (activity.mClickButton == "resume") {
            activity.mClickButton = ""
        }
    }
}
