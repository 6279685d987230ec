/*
 * When an interstitial closes, clears the shared interstitial-showing flag and then asks the
 * screen to move to its next step.
 */
package com.daltenix.lyricalstatus.activity

import com.google.android.gms.ads.AdListener
import com.daltenix.lyricalstatus.utils.AppOpenManager

class VideoListAdClosedListener(private val activity: VideoListScreen) : AdListener()
{
    override fun onAdClosed() {
        super.onAdClosed()

        AppOpenManager.isIntersitialShowing = false

        activity.goNextScreen()
    }
}
