/*
 * Splash screen that records the install date on first launch and then may show a start-up
 * interstitial before opening MainActivity. The interstitial comes from Facebook Audience Network
 * when that network is preferred and a Facebook app is installed, and from Google AdMob otherwise.
 * A 5 s timeout and the ad's load callback race: isAdLoaded and isTimeExpired record which came
 * first, and the loser does nothing. When an ad is shown, MainActivity is started under it and
 * this activity finishes only once the ad is displayed. The shared flags in Globals and
 * AppOpenManager are set while the interstitial is up and cleared when it closes.
 */
package com.daltenix.lyricalstatus.activity

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.facebook.ads.AbstractAdListener
import com.facebook.ads.Ad
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.daltenix.lyricalstatus.databinding.ActivityFirstBinding
import com.daltenix.lyricalstatus.globals.Globals
import com.daltenix.lyricalstatus.utils.AppOpenManager
import com.daltenix.lyricalstatus.utils.AppPreferences
import lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R

class FirstActivity : AppCompatActivity() {
    private var isTimeExpired: Boolean = false
    private var isAdLoaded: Boolean = false
    private lateinit var mContext: Activity
    private lateinit var mBinding: ActivityFirstBinding
    private var mInterstitialAd: com.google.android.gms.ads.InterstitialAd? = null
    private var interstitialAd: com.facebook.ads.InterstitialAd? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_first)
        mContext = this
        val installedDate = AppPreferences.getInstalledDateForCheck(mContext)
        // A null or empty stored date means none was saved yet, so the install date is written
        // only once.
        if (installedDate == null || installedDate.isEmpty()) {
            AppPreferences.setInstalledDate(mContext)
        }
        // No start-up interstitial is requested while an app-open ad or another interstitial is
        // already showing.
        if (!AppOpenManager.isShowingAd && !AppOpenManager.isIntersitialShowing) {
            // The interstitial needs isFirstInter to be true and the user not to be on a first
            // launch. Every other branch clears the first-time flag, so a later launch can
            // qualify.
            if (AppPreferences.isFirstInter(mContext) && !AppPreferences.isUserFirstTime(mContext)) {
                if (Globals.checkConnection(mContext)) {
                    requestNewInterstitialList()
                    // Timeout: if no ad has loaded after 5000 ms, isTimeExpired blocks any later
                    // load callback and the app moves on. For example, a load at 3 s wins and this
                    // callback does nothing, while a load at 6 s is ignored.
                    Handler().postDelayed({
                        if (!isAdLoaded) {
                            isTimeExpired = true
                            goNextScreen()
                        }
                    }, 5000)
                } else {
                    // Offline, no ad is requested and the splash simply waits 2 s.
                    AppPreferences.setUserFirstTime(mContext, false)
                    Handler().postDelayed({
                        goNextScreen()
                    }, 2000)
                }
            } else {
                AppPreferences.setUserFirstTime(mContext, false)
                Handler().postDelayed({
                    goNextScreen()
                }, 2000)
            }
        } else {
            AppPreferences.setUserFirstTime(mContext, false)
            Handler().postDelayed({
                goNextScreen()
            }, 2000)
        }

    }

    fun requestNewInterstitialList() {
        if (AppPreferences.isAdNetworkFB(mContext) && getInstalled()) {
            val interAds = resources.getString(R.string.fb_start_app_inter)
            interstitialAd = com.facebook.ads.InterstitialAd(mContext, interAds)
            val loadAdConfig = interstitialAd!!.buildLoadAdConfig()
                .withAdListener(object : AbstractAdListener() {
                    override fun onInterstitialDisplayed(ad: Ad) {
                        super.onInterstitialDisplayed(ad)
                        // goNextScreen left this activity open because isAdLoaded was true, so it
                        // is closed once the ad is on screen.
                        mContext.finish()
                    }

                    override fun onAdLoaded(ad: Ad) {
                        super.onAdLoaded(ad)
                        if (interstitialAd != null && interstitialAd!!.isAdLoaded && !isTimeExpired) {
                            isAdLoaded = true
                            // Flags are set and MainActivity is started before show(), so the ad
                            // opens above MainActivity and other ad code sees an interstitial in
                            // progress. The show time is saved in epoch milliseconds.
                            Globals.isSplashAdShowing = true
                            goNextScreen()
                            AppOpenManager.isIntersitialShowing = true
                            interstitialAd!!.show()
                            AppPreferences.setLastSavedDateForAds(
                                mContext,
                                System.currentTimeMillis()
                            )
                        }
                    }

                    override fun onInterstitialDismissed(ad: Ad?) {
                        super.onInterstitialDismissed(ad)
                        // Clearing both flags on dismissal lets app-open ads and later
                        // interstitials run again.
                        Globals.isSplashAdShowing = false
                        AppOpenManager.isIntersitialShowing = false
                    }

                })
                .build()
            interstitialAd!!.loadAd(loadAdConfig)
        } else {
            mInterstitialAd = com.google.android.gms.ads.InterstitialAd(this)
            mInterstitialAd!!.adUnitId = getString(R.string.gl_start_app_inter)
            val adRequest = AdRequest.Builder().build()
            mInterstitialAd!!.loadAd(adRequest)
            mInterstitialAd!!.adListener = object : AdListener() {
                override fun onAdOpened() {
                    super.onAdOpened()
                    // The AdMob path mirrors the Facebook one: opening the ad closes the splash,
                    // which goNextScreen kept alive.
                    mContext.finish()
                }

                override fun onAdLoaded() {
                    super.onAdLoaded()
                    if (mInterstitialAd != null && mInterstitialAd!!.isLoaded && !isTimeExpired) {
                        isAdLoaded = true
                        Globals.isSplashAdShowing = true
                        goNextScreen()
                        AppOpenManager.isIntersitialShowing = true
                        mInterstitialAd!!.show()
                        AppPreferences.setLastSavedDateForAds(mContext, System.currentTimeMillis())
                    }
                }

                override fun onAdClosed() {
                    super.onAdClosed()
                    Globals.isSplashAdShowing = false
                    AppOpenManager.isIntersitialShowing = false
                }
            }
        }
    }

    /**
     * Returns true if the getApplicationInfo lookup succeeds for either Facebook package. For the
     * first lookup only NameNotFoundException is caught, while any Exception from the lite lookup
     * counts as not installed.
     */
    fun getInstalled(): Boolean {
        var isInstall = true
        try {
            mContext.packageManager.getApplicationInfo("com.facebook.katana", 0)
        } catch (e: PackageManager.NameNotFoundException) {
            try {
                mContext.packageManager.getApplicationInfo("com.facebook.lite", 0)

            } catch (e1: java.lang.Exception) {
                isInstall = false
            }
        }
        return isInstall
    }

    fun goNextScreen() {
        val intent = Intent(this, MainActivity::class.java)
        // With CLEAR_TOP, if a MainActivity is already in the task, the activities above it are
        // removed instead of stacking a second copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
        // When an ad is about to show, finishing is left to the ad's displayed or opened callback.
        if (!isAdLoaded) {
            finish()
        }
    }
}
