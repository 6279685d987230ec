package com.daltenix.lyricalstatus.activity

import android.app.Activity
import android.app.Dialog
import android.os.Handler
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AdSize
import com.facebook.ads.AdView
import com.facebook.ads.InterstitialAd
import com.facebook.ads.NativeAd
import com.google.android.gms.ads.AdRequest
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.daltenix.lyricalstatus.globals.Globals
import com.daltenix.lyricalstatus.utils.AppOpenManager
import com.daltenix.lyricalstatus.utils.AppPreferences
import java.util.Timer
import lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R

/**
 * Loads and shows the Facebook and Google banner, native and interstitial ads
 * of the video screen.
 */
class PlayVideoActivity : AppCompatActivity() {

    /**
     * Must be set before any request method runs, since they all read it.
     */
    lateinit var mContext: Activity
    var nativeAdFB: NativeAd? = null
    lateinit var nativeBannerAdFB: NativeAd
    var adViewFB: AdView? = null
    var interstitialAd: InterstitialAd? = null
    var interstitialAd2: InterstitialAd? = null
    var dialogPremium: Dialog? = null
    var isInterStitialPremiumLoading = false
    var timer: Timer? = null
    var flagAdRequest: Boolean = false
    var mInterstitialAd: com.google.android.gms.ads.InterstitialAd? = null
    var mInterstitialAd2: com.google.android.gms.ads.InterstitialAd? = null
    var timerRefressNativeAsBannerFB: Timer? = null
    var currentBannerType: String? = null
    var mClickButton = ""
    /**
     * Created once per activity and shared by every refresh timer.
     */
    val refreshNativeAsBannerFB = RefreshNativeAsBannerFBTask(this)
    lateinit var nativeAdListenerFB: com.facebook.ads.NativeAdListener


    fun requestFBNativeAsBanner() {
        val nativeAdLayout =
            findViewById<com.facebook.ads.NativeAdLayout>(R.id.native_banner_ad_container)
        // This must be assigned before loadFBNativeAsBanner runs, because that method reads this
        // lateinit listener.
        nativeAdListenerFB = object : com.facebook.ads.NativeAdListener {
            override fun onMediaDownloaded(ad: Ad?) {}
            override fun onAdLoaded(ad: Ad?) {
                // nativeBannerAdFB is replaced on every load, so a callback from a replaced
                // NativeAd is ignored.
                if (nativeBannerAdFB != ad) {
                    return
                }
                currentBannerType = "fbNative"
                nativeAdLayout.visibility = View.VISIBLE
                Globals.inflateAd(nativeBannerAdFB, nativeAdLayout, this@PlayVideoActivity)
                try {
                    // Only one refresh timer is kept. Later loads reuse it. It runs first after
                    // ref ms and then every ref ms.
                    if (timerRefressNativeAsBannerFB == null) {
                        val ref: Long =
                            AppPreferences.getNativeAsBannerRefreshRate(mContext)
                        timerRefressNativeAsBannerFB = Timer("" + System.currentTimeMillis());
                        // A TimerTask can be scheduled only once. Scheduling
                        // refreshNativeAsBannerFB on a new timer after a cancel throws
                        // IllegalStateException, which the catch below logs.
                        timerRefressNativeAsBannerFB?.schedule(
                            refreshNativeAsBannerFB,
                            ref,
                            ref
                        )
                    }
                } catch (e: java.lang.Exception) {
                    FirebaseCrashlytics.getInstance().log("timerRefressException")
                }
            }
            // Stop the refresh timer and fall back to a Facebook banner in the separate banner
            // container.
            override fun onError(ad: Ad?, adError: AdError?) {
                nativeAdLayout.visibility = View.GONE
                if (timerRefressNativeAsBannerFB != null) {
                    timerRefressNativeAsBannerFB!!.cancel()
                    timerRefressNativeAsBannerFB = null
                }
                requestFBBanner()
            }
            override fun onAdClicked(ad: Ad?) {}
            override fun onLoggingImpression(ad: Ad?) {}
        }
        loadFBNativeAsBanner()
    }

    fun loadFBNativeAsBanner(){
        var unitid = resources.getString(R.string.fb_native_banner_playvideo)
        nativeBannerAdFB = NativeAd(mContext, unitid)
        var loadAdConfig =
            nativeBannerAdFB.buildLoadAdConfig().withAdListener(nativeAdListenerFB).build()
        nativeBannerAdFB.loadAd(loadAdConfig)
    }

    fun requestFBBanner() {
        var unitid = resources.getString(R.string.fb_online_video_detail_banner)
        adViewFB = AdView(mContext, unitid, AdSize.BANNER_HEIGHT_50)
        var layout = findViewById<LinearLayout>(R.id.banner_container)
        layout.addView(adViewFB)
        adViewFB!!.loadAd(
            adViewFB!!.buildLoadAdConfig().withAdListener(
                RequestFBBannerListener(
                    layout,
                    this@PlayVideoActivity
                )
            ).build()
        )
    }

    /**
     * Returns the height in pixels from the deprecated defaultDisplay metrics.
     */
    fun getDeviceHeight(): Int {
        @Suppress("DEPRECATION")
        val iw = this.windowManager
        @Suppress("DEPRECATION") val ih = iw.defaultDisplay
        val displayMetrics = DisplayMetrics()
        ih.getMetrics(displayMetrics)
        return displayMetrics.heightPixels
    }

    fun requestNewInterstitial() {
        try {
            // This returns after posting the Facebook load, so the Google request below runs only
            // when Facebook is not the network or getInstalled() is false.
            if (AppPreferences.isAdNetworkFB(mContext) && getInstalled()) {
                var unitid = resources.getString(R.string.fb_online_video_detail_screen_inter)
                interstitialAd = InterstitialAd(mContext, unitid)
                runOnUiThread {
                    interstitialAd!!.loadAd(
                        interstitialAd!!.buildLoadAdConfig().withAdListener(
                            InterstitialAdLoadListener(this)
                        ).build()
                    )
                }
                return
            }
        } catch (ex: java.lang.Exception) {

            dialogPremium?.let {
                if (it.isShowing) {
                    it.dismiss()
                }
            }
            AppOpenManager.isIntersitialShowing = false

            goNextScreen()
            return
        }


        try {
            mInterstitialAd = com.google.android.gms.ads.InterstitialAd(mContext)
            mInterstitialAd!!.adUnitId = getString(R.string.gl_online_video_detail_screen_inter)
            runOnUiThread {
                val adRequest = AdRequest.Builder().build()
                mInterstitialAd!!.loadAd(adRequest)
                mInterstitialAd?.adListener = GoogleInterstitialListener(this)
            }

        } catch (ex: java.lang.Exception) {
        }
    }

    fun requestNewInterstitial2() {

        if (AppPreferences.isAdNetworkFB(mContext) && getInstalled()) {
            try {
                var unitid = resources.getString(R.string.fb_noti_video_back_inter)
                interstitialAd2 = InterstitialAd(mContext, unitid)
                interstitialAd2!!.loadAd(
                    interstitialAd2!!.buildLoadAdConfig().withAdListener(
                        FbBackInterstitialListener()
                    ).build()
                )

            } catch (ex: java.lang.Exception) {
            }

        } else {
            // Unlike requestNewInterstitial, this load is not wrapped in runOnUiThread or a try.
            mInterstitialAd2 = com.google.android.gms.ads.InterstitialAd(this)
            mInterstitialAd2!!.adUnitId = getString(R.string.gl_noti_video_inter)
            mInterstitialAd2?.adListener = GoogleBackInterstitialListener()
            mInterstitialAd2!!.loadAd(AdRequest.Builder().build())
        }
    }

    fun requestNewInterstitialforpremium() {

       if (AppPreferences.isAdNetworkFB(mContext) && getInstalled()) {
           var unitid = resources.getString(R.string.fb_online_video_detail_screen_inter)
           // This local instance shadows the field and is handed to its own listener, so
           // showInterstitialAd never sees it.
           val interstitialAd = InterstitialAd(mContext, unitid)
           runOnUiThread {
               interstitialAd.loadAd(
                   interstitialAd.buildLoadAdConfig().withAdListener(
                       FbPremiumInterstitialListener(this,interstitialAd)
                   ).build().also {
                       // The flag is set while the config is built, before loading starts.
                       isInterStitialPremiumLoading = true
                   }
               )
           }
        } else {
            Log.e("newinter ", "newinter")
            val googleInterstitialAd = com.google.android.gms.ads.InterstitialAd(this)
            googleInterstitialAd.adUnitId = getString(R.string.gl_online_video_detail_screen_inter)
            runOnUiThread {
                googleInterstitialAd.adListener =
                    GooglePremiumInterstitialListener(this,googleInterstitialAd)
                googleInterstitialAd.loadAd(AdRequest.Builder().build().also {
                    isInterStitialPremiumLoading = true
                })
            }
        }

        // The premium dialog waits at most 5000 ms. If the flag is still true by then and the
        // dialog is showing, it is dismissed and the user moves on.
        Handler().postDelayed({
            runOnUiThread {
                try {
                    Log.e("5secover ", "" + isInterStitialPremiumLoading)
                    if (isInterStitialPremiumLoading) {
                        dialogPremium?.let {
                            if (it.isShowing) {
                                it.dismiss()
                                mClickButton = "rewardedadshow"
                                goNextScreen()
                            }
                        }

                    }
                } catch (ex: java.lang.Exception) {

                }
            }
        }, 5000)

    }

    fun showInterstitialAd() {

        // Skip the ad if the last one was shown less than (ad duration − 9500 ms) ago. With a
        // 30000 ms duration, that window is 20500 ms. Inside the window, only a "rewardedadshow"
        // click with isAdShow set goes on to show an ad. Other clicks go straight to the next
        // screen.
        if (System.currentTimeMillis() - AppPreferences.getLastSavedDateForAds(mContext) <= AppPreferences.getAdDuration(
                mContext
            ) - 9500
        ) {
            if (!AppPreferences.isAdShow(mContext) || !mClickButton.equals(
                    "rewardedadshow",
                    true
                )
            ) {
                if (mClickButton.equals("rewardedadshow", true)) {
                    requestNewInterstitialforpremium()
                } else {
                    goNextScreen()
                }
                return
            }

        }

        if (AppPreferences.isAdNetworkFB(mContext) && getInstalled()) {
            if (interstitialAd != null && interstitialAd!!.isAdLoaded) {
                // On the rewarded path, the ad shows only while the premium dialog is up. The
                // last-shown time is not updated here, so the gate above is not reset.
                if (mClickButton.equals("rewardedadshow", true)) {
                    dialogPremium?.let {
                        if (it.isShowing) {
                            AppOpenManager.isIntersitialShowing = true
                            interstitialAd?.show()
                        }
                    }
                } else {
                    AppOpenManager.isIntersitialShowing = true
                    interstitialAd?.show()
                    // Recording the show time restarts the window checked at the top of this
                    // method.
                    flagAdRequest = false
                    AppPreferences.setLastSavedDateForAds(
                        mContext,
                        System.currentTimeMillis()
                    )
                }

            } else {
                if (mClickButton.equals("rewardedadshow", true)) {
                    requestNewInterstitialforpremium()
                } else {
                    goNextScreen()
                }
            }
        } else {
            // Google path, used when Facebook is not the network or getInstalled() is false. It
            // follows the same rules as the Facebook branch.
            if (mInterstitialAd != null && mInterstitialAd!!.isLoaded) {
                if (mClickButton.equals("rewardedadshow", true)) {
                    dialogPremium?.let {
                        if (it.isShowing) {
                            AppOpenManager.isIntersitialShowing = true
                            mInterstitialAd!!.show()
                        }
                    }
                } else {
                    AppOpenManager.isIntersitialShowing = true
                    mInterstitialAd!!.show()
                    flagAdRequest = false
                    AppPreferences.setLastSavedDateForAds(
                        mContext,
                        System.currentTimeMillis()
                    )
                }

            } else {
                if (mClickButton.equals("rewardedadshow", true)) {
                    requestNewInterstitialforpremium()
                } else {
                    goNextScreen()
                }
            }

        }
    }

    fun requestFBNativeAd() {
        if (getInstalled()) {
            val unitid: String = mContext.resources.getString(R.string.fb_download_native)
            nativeAdFB = NativeAd(mContext, unitid)
            nativeAdFB!!.loadAd(
                nativeAdFB!!.buildLoadAdConfig().withAdListener(
                    FbNativeAdListener()
                ).build()
            )
        }
    }

}
