/*
 * Does the same as AdClosedListener, but for a Facebook interstitial being dismissed: it clears
 * the shared showing flag, then either goes to the next screen or, when iswaterads is set, closes
 * the watermark dialog, resets the flag and shows the reward.
 */
package com.daltenix.lyricalstatus.activity

import com.facebook.ads.AbstractAdListener
import com.facebook.ads.Ad
import com.daltenix.lyricalstatus.utils.AppOpenManager

class InterstitialDismissListener(private val activity: VideoMakingActivity) : AbstractAdListener() {
    override fun onInterstitialDismissed(ad: Ad) {
        super.onInterstitialDismissed(ad)
        AppOpenManager.isIntersitialShowing = false
        if (!activity.iswaterads) {
            activity.goNextScreen()
        } else {
            // The null and isShowing checks skip dismissal when the dialog was never created or is
            // already closed.
            if (activity.dialogRemoveWaterMark != null && activity.dialogRemoveWaterMark!!.isShowing) {
                activity.dialogRemoveWaterMark!!.dismiss()
            }
            activity.iswaterads = false
            activity.showsucessreward()
        }
    }
}
