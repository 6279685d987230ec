/*
 * Facebook counterpart of the AdMob close handling: when the interstitial is dismissed, clears the
 * app-wide showing flag. Then it finishes the activity, goes home, or clears a "resume" click, in
 * that priority.
 */
package com.daltenix.lyricalstatus.activity

import com.facebook.ads.AbstractAdListener
import com.facebook.ads.Ad
import com.daltenix.lyricalstatus.utils.AppOpenManager

internal class VideoPreviewFbInterstitialListener(private val activity: VideoPreviewActivity) : AbstractAdListener() {

    override fun onInterstitialDismissed(ad: Ad) {
        super.onInterstitialDismissed(ad)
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
