/*
 * Shows a splash screen and then opens MainActivity, with an optional start-up interstitial ad
 * shown first. onCreate loads an ad through requestNewInterstitialList only when the
 * first-interstitial preference is on, the user is not new and a connection is available.
 * Otherwise it opens MainActivity after a fixed delay. The ad comes from Facebook when the
 * preference selects it and getInstalled finds a Facebook app, and from Google otherwise.
 * isAdLoaded and isTimeExpired are shared between the ad's load callback and a timeout, so
 * MainActivity is started by whichever of them fires first.
 */
package com.daltenix.lyricalstatus.activity

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import com.facebook.ads.AbstractAdListener
import com.facebook.ads.Ad
import com.facebook.ads.InterstitialAd
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.daltenix.lyricalstatus.databinding.ActivitySplashBinding
import com.daltenix.lyricalstatus.globles.Globals
import com.daltenix.lyricalstatus.utils.AppPreferences

import lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R

class SplashActivity : AppCompatActivity() {

    lateinit var mContext: Activity
    var mInterstitialAd: com.google.android.gms.ads.InterstitialAd? = null
    var interstitialAd: com.facebook.ads.InterstitialAd? = null
    /**
     * Set by either network's onAdLoaded, and makes the timeout do nothing once an ad is showing.
     */
    var isAdLoaded: Boolean = false
    /**
     * Set by the timeout, and makes a late onAdLoaded skip showing the ad.
     */
    var isTimeExpired: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Lets the splash layout draw past the system bar limits.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )
        // navigationBarColor is only available from Lollipop (API 21) onward.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val window = window
            window.navigationBarColor = ContextCompat.getColor(this, R.color.colorPrimary)
        }

        val binding: ActivitySplashBinding = DataBindingUtil.setContentView(this, R.layout.activity_splash)
        mContext = this

        // On first launch the else branch clears the first-time flag, so a start-up ad can only
        // appear from the second launch on.
        if (AppPreferences.isFirstInter(mContext) && !AppPreferences.isUserFirstTime(mContext) && Globals.checkConnection(mContext)) {
            requestNewInterstitialList()
            // Moves on without the ad if it hasn't loaded before the timeout
            Handler().postDelayed(object : Runnable {
                override fun run() {
                    // Both branches act the same: if no ad loaded within 5000 ms, mark the timeout
                    // and open MainActivity.
                    if (AppPreferences.isAdNetworkFB(mContext) && getInstalled()) {
                        if (!isAdLoaded) {
                            isTimeExpired = true
                            goNextScreen()
                            mContext.finish()
                        }
                    } else {
                        if (!isAdLoaded) {
                            isTimeExpired = true
                            goNextScreen()
                            mContext.finish()
                        }
                    }
                }
            }, 5000)
        } else {
            // Skips the ad entirely and continues after 2000 ms.
            AppPreferences.setUserFirstTime(mContext, false)
            Handler().postDelayed(object : Runnable {
                override fun run() {
                    goNextScreen()
                    mContext.finish()

                }
            }, 2000)
        }
    }

    fun requestNewInterstitialList() {
        if (AppPreferences.isAdNetworkFB(mContext) && getInstalled()) {
            // The ad unit ID comes from a string resource.
            interstitialAd = com.facebook.ads.InterstitialAd(mContext, resources.getString(R.string.fb_start_app_inter))

            interstitialAd!!.loadAd(
                interstitialAd!!.buildLoadAdConfig()
                    .withAdListener(object : AbstractAdListener() {
                        override fun onInterstitialDisplayed(ad: Ad) {
                            super.onInterstitialDisplayed(ad)
                            // MainActivity was already started in onAdLoaded, so the splash closes
                            // once the ad is on screen.
                            mContext.finish()
                        }

                        override fun onAdLoaded(ad: Ad) {
                            super.onAdLoaded(ad)
                            // !isTimeExpired stops a second MainActivity launch when the ad
                            // arrives after the 5-second timeout has already moved on.
                            if (interstitialAd != null && interstitialAd!!.isAdLoaded && !isTimeExpired) {
                                isAdLoaded = true
                                Globals.isSplashAdShowing = true
                                // Starts MainActivity before show(), so dismissing the ad leaves
                                // the user in MainActivity.
                                goNextScreen()
                                interstitialAd!!.show()
                                // Stores the epoch-millisecond time the splash ad was shown.
                                AppPreferences.setLastSavedDateForAds(mContext, System.currentTimeMillis())

                            }
                        }

                        override fun onInterstitialDismissed(ad: Ad?) {
                            super.onInterstitialDismissed(ad)
                            // Clears the global flag set at show time so other code sees no splash
                            // ad is on screen.
                            Globals.isSplashAdShowing = false

                        }
                    }).build()
            )

        } else {
            mInterstitialAd = com.google.android.gms.ads.InterstitialAd(this)
            mInterstitialAd!!.adUnitId = (getString(R.string.gl_start_app_inter))
            mInterstitialAd!!.loadAd(AdRequest.Builder().build())

            // The listener mirrors the Facebook one: finish on open, show on load unless timed
            // out, clear the flag on close.
            mInterstitialAd!!.adListener = object : AdListener() {
                override fun onAdOpened() {
                    super.onAdOpened()
                    mContext.finish()
                }

                override fun onAdLoaded() {
                    super.onAdLoaded()
                    if (mInterstitialAd != null && mInterstitialAd!!.isLoaded && !isTimeExpired) {
                        isAdLoaded = true
                        Globals.isSplashAdShowing = true
                        goNextScreen()
                        mInterstitialAd!!.show()
                        AppPreferences.setLastSavedDateForAds(mContext, System.currentTimeMillis())

                    }
                }

                override fun onAdClosed() {
                    super.onAdClosed()
                    Globals.isSplashAdShowing = false

                }
            }
        }
    }


    // True if either the Facebook app or Facebook Lite is installed
    fun getInstalled(): Boolean {
        return try {
            // getApplicationInfo throws NameNotFoundException when the package is absent, which
            // falls through to the Lite check.
            mContext.packageManager.getApplicationInfo("com.facebook.katana", 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            try {
                mContext.packageManager.getApplicationInfo("com.facebook.lite", 0)
                true
            } catch (e1: Exception) {
                // Any failure on the second lookup counts as not installed.
                false
            }
        }

    }

    fun goNextScreen() {
        val intent = Intent(this@SplashActivity, MainActivity::class.java)
        // CLEAR_TOP clears activities above an existing MainActivity in the task instead of
        // stacking another one on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
    }

}
