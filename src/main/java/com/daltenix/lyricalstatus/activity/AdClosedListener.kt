/*
 * Reacts to a Google interstitial closing in VideoMakingActivity by clearing the shared showing
 * flag, then taking one of two paths chosen by iswaterads.
 */
package com.daltenix.lyricalstatus.activity

import com.google.android.gms.ads.AdListener
import com.daltenix.lyricalstatus.utils.AppOpenManager

class AdClosedListener(private val activity: VideoMakingActivity) : AdListener() {
    override fun onAdClosed() {
        super.onAdClosed()
        AppOpenManager.isIntersitialShowing = false
        if (!activity.iswaterads) {
            activity.goNextScreen()
        } else {
            if (activity.dialogRemoveWaterMark != null && activity.dialogRemoveWaterMark!!.isShowing) {
                activity.dialogRemoveWaterMark!!.dismiss()
            }
            // Reset before showsucessreward, so a later close with no watermark request goes to
            // goNextScreen.
            activity.iswaterads = false
            activity.showsucessreward()
        }
    }
}
