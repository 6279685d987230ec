/*
 * When an AdMob interstitial closes, dismisses PlayVideoActivity's premium dialog if it is
 * showing, clears the shared interstitial flag and moves the activity to its next screen.
 */
package com.daltenix.lyricalstatus.activity

import com.google.android.gms.ads.AdListener
import com.daltenix.lyricalstatus.utils.AppOpenManager

class PlayVideoNewInterstitialCloseListener(private val activity: PlayVideoActivity) : AdListener() {

    override fun onAdClosed() {
        super.onAdClosed()

        if (activity.dialogPremium!=null && activity.dialogPremium!!.isShowing)
            activity.dialogPremium!!.dismiss()
        AppOpenManager.isIntersitialShowing = false
        activity.goNextScreen()

    }
}
