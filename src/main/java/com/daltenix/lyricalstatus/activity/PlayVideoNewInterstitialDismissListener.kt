/*
 * When a Facebook interstitial is dismissed, closes PlayVideoActivity's premium dialog if it is
 * showing, resets the shared interstitial flag and moves the activity to its next screen.
 */
package com.daltenix.lyricalstatus.activity

import com.facebook.ads.AbstractAdListener
import com.facebook.ads.Ad
import com.daltenix.lyricalstatus.utils.AppOpenManager

class PlayVideoNewInterstitialDismissListener(private val activity: PlayVideoActivity) : AbstractAdListener() {

    override fun onInterstitialDismissed(ad: Ad?) {
        super.onInterstitialDismissed(ad)

        // The dialog is dismissed first, so it does not stay over the activity while goNextScreen
        // runs. Navigation happens whether or not the dialog was up.
        if (activity.dialogPremium!=null && activity.dialogPremium!!.isShowing)
            activity.dialogPremium!!.dismiss()
        AppOpenManager.isIntersitialShowing = false
        activity.goNextScreen()
    }
}
