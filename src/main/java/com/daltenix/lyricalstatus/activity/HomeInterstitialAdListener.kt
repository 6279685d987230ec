/*
 * Steers MainActivity around a Facebook interstitial ad. On dismissal it clears the shared
 * AppOpenManager flag, then either runs the exit sequence or calls goNextScreen. The branch
 * depends on activity.strClickButton: "ExitApp" in any letter case takes the exit path, and any
 * other value moves on. While the ad is displayed on the exit path, a delayed task swaps the
 * loading views for the main layout so that layout is in place once the ad closes.
 */
package com.daltenix.lyricalstatus.activity

import android.os.Handler
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import com.facebook.ads.AbstractAdListener
import com.facebook.ads.Ad
import com.daltenix.lyricalstatus.utils.AppOpenManager
import lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R

class HomeInterstitialAdListener(
    private val activity: MainActivity
) : AbstractAdListener() {

    override fun onInterstitialDismissed(ad: Ad) {
        super.onInterstitialDismissed(ad)
        AppOpenManager.isIntersitialShowing = false
        if (activity.strClickButton.equals("ExitApp", true)) {
            // Cleared before anything else, so a later dismissal with no new click goes to
            // goNextScreen.
            activity.strClickButton = ""
            // The click has already been cleared here, so returning leaves the app running with no
            // exit and no next screen.
            if (activity.dialogExitIter == null || activity.binding == null) return
            val transparentToVisible =
                AnimationUtils.loadAnimation(activity.mContext, R.anim.transparent_to_visible)
            activity.binding!!.tvExitText.startAnimation(transparentToVisible)
            activity.binding!!.tvExitText.visibility = View.VISIBLE
            transparentToVisible.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationEnd(animation: Animation) {
                    val handler = Handler()
                    // The app exits 250 ms after the exit text has finished fading in.
                    handler.postDelayed({
                        activity.exitApp()
                    }, 250)
                }

                override fun onAnimationRepeat(animation: Animation) {}
                override fun onAnimationStart(animation: Animation) {}
            })
        } else {
            activity.goNextScreen()
        }
    }

    override fun onInterstitialDisplayed(ad: Ad) {
        super.onInterstitialDisplayed(ad)
        if (activity.strClickButton.equals("ExitApp", true)) {
            val handler = Handler()
            // Runs 500 ms after display, behind the ad; it reaches binding without a null check,
            // unlike the dismissal path.
            handler.postDelayed({
                activity.binding!!.avOader.hide()
                activity.binding!!.tvLoading.visibility = View.GONE
                activity.binding!!.layoutMain.visibility = View.VISIBLE
            }, 500)
        }
    }
}
