/*
 * Facebook counterpart of VideoListAdClosedListener: on dismissal it clears the shared showing
 * flag, then advances the screen.
 */
package com.daltenix.lyricalstatus.activity

import com.facebook.ads.AbstractAdListener
import com.facebook.ads.Ad
import com.daltenix.lyricalstatus.utils.AppOpenManager

class VideoListInterstitialListener(private val activity: VideoListScreen) : AbstractAdListener()
{
    override fun onInterstitialDismissed(ad: Ad?) {
        super.onInterstitialDismissed(ad)

        AppOpenManager.isIntersitialShowing = false
        activity.goNextScreen()
    }
}
