/*
 * Handles the Facebook interstitial that PlayVideoActivity requests while its premium dialog is
 * open. When the ad loads, it is shown only if dialogPremium is still visible, and the shared
 * AppOpenManager.isIntersitialShowing flag is set first. Dismissal and load errors each dismiss a
 * visible dialog and call goNextScreen with mClickButton "rewardedadshow". Every callback clears
 * isInterStitialPremiumLoading, runs on the UI thread and ignores exceptions.
 */
package com.daltenix.lyricalstatus.activity

import com.facebook.ads.AbstractAdListener
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.InterstitialAd
import com.daltenix.lyricalstatus.utils.AppOpenManager

class PlayVideoPremiumFbInterstitialListener(
    private val activity: PlayVideoActivity,
    private val interstitialAd: InterstitialAd
) : AbstractAdListener() {

    override fun onInterstitialDismissed(ad: Ad) {
        super.onInterstitialDismissed(ad)

        activity.runOnUiThread {
            try {
                // Both flags are reset before checking the dialog, so they are cleared even when
                // no navigation follows.
                activity.isInterStitialPremiumLoading = false
                AppOpenManager.isIntersitialShowing = false
                if (activity.dialogPremium != null && activity.dialogPremium!!.isShowing) {
                    activity.dialogPremium?.dismiss()
                    activity.mClickButton = "rewardedadshow"
                    activity.goNextScreen()
                }
            } catch (e: Exception) {
            }
        }
    }

    override fun onAdLoaded(ad: Ad) {
        super.onAdLoaded(ad)
        activity.runOnUiThread {
            try {
                activity.isInterStitialPremiumLoading = false
                // The dialog check means a user who left the dialog during loading never sees the
                // ad.
                if (activity.dialogPremium != null && activity.dialogPremium!!.isShowing) {
                    AppOpenManager.isIntersitialShowing = true
                    interstitialAd.show()
                }
            } catch (e: Exception) {
            }
        }

    }

    override fun onError(ad: Ad, error: AdError) {
        super.onError(ad, error)
        activity.runOnUiThread {
            try {
                activity.isInterStitialPremiumLoading = false
                // An error only navigates if the dialog is still open. Otherwise the attempt ends
                // silently with just the loading flag cleared.
                if (activity.dialogPremium != null && activity.dialogPremium!!.isShowing) {
                    activity.dialogPremium?.dismiss()
                    activity.mClickButton = "rewardedadshow"
                    activity.goNextScreen()
                }
            } catch (e: Exception) {
            }
        }


    }
}
