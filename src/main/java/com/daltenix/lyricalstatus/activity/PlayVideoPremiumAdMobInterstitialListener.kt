/*
 * Drives the AdMob interstitial that PlayVideoActivity loads while its premium dialog is open. The
 * ad is shown only if it finishes loading while dialogPremium is still showing, and
 * AppOpenManager.isIntersitialShowing is set just before show. Closing the ad and failing to load
 * both dismiss the dialog and call goNextScreen with mClickButton "rewardedadshow", but only while
 * the dialog is visible. Every handler posts to the UI thread and swallows any exception.
 */
package com.daltenix.lyricalstatus.activity

import android.util.Log
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.InterstitialAd
import com.google.android.gms.ads.LoadAdError
import com.daltenix.lyricalstatus.utils.AppOpenManager

class PlayVideoPremiumAdMobInterstitialListener(
    private val activity: PlayVideoActivity,
    private val mInterstitialAd: InterstitialAd
) : AdListener() {

    override fun onAdClosed() {
        super.onAdClosed()


        activity.runOnUiThread {
            try {

                Log.e("newinter ", "onAdClosed")
                AppOpenManager.isIntersitialShowing = false
                // If the user already closed the dialog, nothing navigates and only the shared
                // flag is reset.
                if (activity.dialogPremium != null && activity.dialogPremium!!.isShowing) {
                    activity.dialogPremium?.dismiss()
                    activity.mClickButton = "rewardedadshow"
                    activity.goNextScreen()
                }
            } catch (e: Exception) {
            }

        }
    }

    override fun onAdLoaded() {
        super.onAdLoaded()

        activity.runOnUiThread {
            try {
                activity.isInterStitialPremiumLoading = false
                // A load that completes after the dialog is gone is never shown. The loading flag
                // is still cleared above.
                if (activity.dialogPremium != null && activity.dialogPremium!!.isShowing) {
                    Log.e("newinter ", "onAdLoaded")
                    AppOpenManager.isIntersitialShowing = true
                    mInterstitialAd.show()
                }
            } catch (e: Exception) {
            }
        }

    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        super.onAdFailedToLoad(loadAdError)
        activity.runOnUiThread {
            Log.e("newinter ", "onAdFailedToLoad")
            try {
                // Clearing the loading flag on failure too means a failed attempt does not leave
                // isInterStitialPremiumLoading true.
                activity.isInterStitialPremiumLoading = false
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
