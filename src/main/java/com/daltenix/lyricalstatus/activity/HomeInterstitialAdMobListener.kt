/*
 * Does the same work as HomeInterstitialAdListener, but for an AdMob interstitial, using
 * onAdClosed and onAdOpened. Closing resets AppOpenManager.isIntersitialShowing on both branches.
 * When strClickButton is "ExitApp", the click is cleared, the exit text fades in and the app
 * exits. Any other value calls goNextScreen.
 */
package com.daltenix.lyricalstatus.activity

import android.os.Handler
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import com.google.android.gms.ads.AdListener
import com.daltenix.lyricalstatus.utils.AppOpenManager
import lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R

class HomeInterstitialAdMobListener(
    private val activity: MainActivity
) : AdListener() {


    override fun onAdClosed() {
        super.onAdClosed()
        AppOpenManager.isIntersitialShowing = false

        if (activity.strClickButton.equals("ExitApp",true)){
            activity.strClickButton = ""
            // strClickButton is already cleared, so a missing dialog or binding ends the close
            // handling without exiting.
            if (activity.dialogExitIter == null || activity.binding == null) return
            val transparentToVisible =
                AnimationUtils.loadAnimation(activity.mContext, R.anim.transparent_to_visible)
            activity.binding!!.tvExitText.startAnimation(transparentToVisible)
            activity.binding!!.tvExitText.visibility = View.VISIBLE
            transparentToVisible.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationEnd(animation: Animation) {
                    val handler = Handler()
                    // A 250 ms pause after the fade-in ends comes before exitApp.
                    handler.postDelayed({
                        activity.exitApp()
                    }, 250)
                }

                override fun onAnimationRepeat(animation: Animation) {}
                override fun onAnimationStart(animation: Animation) {}
            })
        }else {
            activity.goNextScreen()
        }
    }

    override fun onAdOpened() {
        super.onAdOpened()
        if (activity.strClickButton.equals("ExitApp", true)) {
            val handler = Handler()
            // Half a second after the ad opens, the loader and loading text give way to the main
            // layout. Closing the ad then shows that layout rather than the spinner.
            handler.postDelayed({
                activity.binding!!.avOader.hide()
                activity.binding!!.tvLoading.visibility = View.GONE
                activity.binding!!.layoutMain.visibility = View.VISIBLE
            }, 500)
        }
    }
}
