/*
 * Shows a swipeable full-screen pager of the ModelSD items passed in the intent, opened at the
 * given position, and runs the ads around it. A chain of banner fallbacks fills the bottom slot:
 * the primary banner, then a Google native ad styled as a banner, then an optional FB native
 * banner, and last an FB banner. A 500 ms timer loads a scroll interstitial once the saved ad
 * interval is nearly over. Back presses and delete results send control through onBackPressed,
 * which may show that interstitial; the activity finishes in goNextScreen, either at once or when
 * the ad closes. The callbacks and timer tasks share state: position, isOnPause, flagAdRequest,
 * flagBack and currentBannerType.
 */
package com.daltenix.lyricalstatus.activity

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.widget.LinearLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.viewpager2.widget.ViewPager2

import com.facebook.ads.AbstractAdListener
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AdSize
import com.facebook.ads.AdView
import com.facebook.ads.InterstitialAd
import com.facebook.ads.NativeAd
import com.facebook.ads.NativeAdLayout
import com.facebook.ads.NativeAdListener
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.daltenix.lyricalstatus.adapter.AdapterVideoSlider2
import com.daltenix.lyricalstatus.databinding.ActivityVideoSliderBinding
import com.daltenix.lyricalstatus.fragment.Fragment_Video_Slider
import com.daltenix.lyricalstatus.globals.Globals
import com.daltenix.lyricalstatus.models.ModelSD
import com.daltenix.lyricalstatus.nativeAdTemplates.NativeTemplateStyle
import com.daltenix.lyricalstatus.utils.AppOpenManager
import com.daltenix.lyricalstatus.utils.AppPreferences

import java.util.Timer
import java.util.TimerTask

import lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R

/**
 * The pager fragments are found by the tag "f" plus the page index, so the current fragment can be
 * told to release or restart its player on back, pause and resume.
 */
@Suppress("DEPRECATION")
class VideoSliderActivity : AppCompatActivity() {

    lateinit var mBinding: ActivityVideoSliderBinding
    private var adapterVideoSlider: AdapterVideoSlider2? = null
    /**
     * Starts from the "Position" extra and follows each page selection; every fragment lookup
     * builds its tag from it.
     */
    var position = 0
    private var isFromWAStatus = false
    /**
     * Read from outside but written only in onCreate, from the "isDownloadScreen" extra.
     */
    var isFromDownloaded = false
        private set
    lateinit var mContext: Activity

    //FBBanner
    private var adViewFB: AdView? = null
    private lateinit var nativeBannerAdFB: NativeAd

    /**
     * Used when leaving the screen: shown from showInterstitialAd after a back press.
     */
    private var mInterstitialAd: com.google.android.gms.ads.InterstitialAd? = null
    /**
     * Loaded by requestNewInterstitial2 and shown only from onActivityResult for request code 0.
     */
    private var mInterstitialAd2: com.google.android.gms.ads.InterstitialAd? = null
    private var interstitialAd: com.facebook.ads.InterstitialAd? = null
    private var interstitialAd2: com.facebook.ads.InterstitialAd? = null

    /**
     * Set in each banner success callback to "fbBanner", "googleBanner", "googleNative",
     * "fbNative" or "fbBanner1". Each refresh task reloads its native ad only while this names its
     * own type. Those tasks start only after this has been set.
     */
    private lateinit var currentBannerType: String

    /**
     * Set when the timer starts an interstitial load, so the 500 ms ticks don't start another;
     * cleared only when showInterstitialAd shows an ad.
     */
    private var flagAdRequest = false
    /**
     * Set only by onBackPressed; goNextScreen finishes the activity only once it is true.
     */
    private var flagBack = false

    /**
     * While true, the timer starts no interstitial load and both native refresh tasks skip their
     * reloads.
     */
    private var isOnPause = false
    private var timer: Timer? = null
    /**
     * Cleared on every page selection.
     */
    var isOnce = true
    var arrayList = ArrayList<ModelSD>()
        private set
    /**
     * When true, a back press first sends a local broadcast about a deleted image.
     */
    private var flagDeletedImage = false

    //NativeAd-AsBanner
    private var isFirstTime = true
    /**
     * Each of the two timers is created at most once while null. It is cancelled and nulled when
     * its native ad fails, and cancelled in onDestroy.
     */
    private var timerRefressNativeAsBannerGoogle: Timer? = null
    private var timerRefressNativeAsBannerFB: Timer? = null
    private lateinit var nativeAdAsBanner: UnifiedNativeAd
    private lateinit var nativeAdListenerGoogle: AdListener
    private lateinit var nativeAdListenerFB: NativeAdListener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_video_slider)
        mContext = this

        // The caller must put an ArrayList<ModelSD> under "VideoObject". If the extra is missing,
        // the cast to a non-null type throws.
        arrayList = intent.getSerializableExtra("VideoObject") as ArrayList<ModelSD>
        position = intent.getIntExtra("Position", 0)
        isFromWAStatus = intent.getBooleanExtra("isFromWAStatus", false)
        isFromDownloaded = intent.getBooleanExtra("isDownloadScreen", false)

        adapterVideoSlider = AdapterVideoSlider2(supportFragmentManager, lifecycle, arrayList, isFromWAStatus)

        mBinding.vpVideoSlider.adapter = adapterVideoSlider
        // false jumps straight to the requested page, with no scroll animation through the pages
        // before it.
        mBinding.vpVideoSlider.setCurrentItem(position, false)
        mBinding.vpVideoSlider.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // The callback's parameter hides the field, so the qualified name is needed to
                // store the new page index.
                this@VideoSliderActivity.position = position
                isOnce = false

            }

            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
            }
        })

        // Starts the banner chain and the interstitial timer once the pager is set up.
        showAdsSettings()
    }

    override fun onBackPressed() {
        if (flagDeletedImage) {
            val deleteWAStatus = Intent("com.status.fragment.Fragment_New.DeletedImage")
            LocalBroadcastManager.getInstance(mContext).sendBroadcast(deleteWAStatus)
        }

        // The tag is "f" plus the current position. If no fragment has that tag, the cast yields
        // null and the release call is skipped.
        val currentFragment = supportFragmentManager.findFragmentByTag("f$position") as Fragment_Video_Slider?
        currentFragment?.releaseVideoPlayer()

        // The flag must be set before showInterstitialAd. Then goNextScreen finishes the activity
        // whether it runs at once or later, from an ad's close callback.
        flagBack = true
        showInterstitialAd()
    }

    override fun onPause() {
        super.onPause()
        isOnPause = true
        val currentFragment = supportFragmentManager.findFragmentByTag("f$position") as Fragment_Video_Slider?
        currentFragment?.releaseVideoPlayer()
    }

    override fun onResume() {
        super.onResume()
        isOnPause = false
        val currentFragment = supportFragmentManager.findFragmentByTag("f$position") as Fragment_Video_Slider?
        currentFragment?.setVideoPlayer(position)
    }

    override fun onDestroy() {
        // Stops the timer tasks so they no longer read state or post work after destruction.
        timer?.cancel()
        timerRefressNativeAsBannerGoogle?.cancel()
        timerRefressNativeAsBannerFB?.cancel()
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Code 0, the share chooser's, shows whichever share interstitial has loaded. The two checks are independent,
        // and the ad time is saved after each show.
        if(requestCode == 0){
            if (mInterstitialAd2 != null && mInterstitialAd2!!.isLoaded) {
                AppOpenManager.isIntersitialShowing = true
                mInterstitialAd2!!.show()
                AppPreferences.setLastSavedDateForAds(mContext, System.currentTimeMillis())
            }

            if (interstitialAd2 != null && interstitialAd2!!.isAdLoaded) {
                AppOpenManager.isIntersitialShowing = true
                interstitialAd2!!.show()
                AppPreferences.setLastSavedDateForAds(mContext, System.currentTimeMillis())
            }
        } else if(requestCode == Fragment_Video_Slider.REQUEST_DELETE_VIDEO){
            val deleteWAStatus = Intent("com.daltenix.lyricalstatus.BR_DeleteWAStatus")
            mContext.sendBroadcast(deleteWAStatus)

            val deleteVideo = Intent("com.daltenix.lyricalstatus.activity.BR_DELETE_VIDEO")
            mContext.sendBroadcast(deleteVideo)

            onBackPressed()
        }
    }

    fun showAdsSettings() {
        requestNewBannerAd()
        timer = Timer("MyVideoActivity")
        // The first run is after 500 ms, then every 500 ms, on the Timer's own background thread
        // rather than the UI thread.
        timer!!.schedule(updateTask, 500L, 500L)
    }

    private val updateTask = object : TimerTask() {
        override fun run() {

            // A load starts 9.5 s before the ad interval is over. Example: a 60000 ms duration,
            // with the last ad at time T, starts the load once now − T exceeds 50500.
            // showInterstitialAd uses the same threshold.
            if (AppPreferences.isAdShow(mContext) && (System.currentTimeMillis() - AppPreferences.getLastSavedDateForAds(
                    mContext
                )) > AppPreferences.getAdDuration(mContext) - 9500
            ) {
                if (!flagAdRequest) {
                    if (!isOnPause) {
                        flagAdRequest = true
                        requestNewInterstitial()
                    }
                }
            }

        }
    }

    fun requestNewBannerAd() {
        // The FB banner is used only when the preference picks FB and getInstalled finds one of
        // its packages. In every other case the layout's Google AdView is used.
        if (AppPreferences.isBannerAdNetworkFB(mContext) && getInstalled()) {
            adViewFB = AdView(
                mContext,
                resources.getString(R.string.fb_sd_details_banner),
                AdSize.BANNER_HEIGHT_50
            )
            val adContainer = findViewById<LinearLayout>(R.id.banner_container)
            // The new AdView is added to the shared container; requestFBBanner adds another one to
            // the same container.
            adContainer.addView(adViewFB)

            val loadAdConfig =
                adViewFB!!.buildLoadAdConfig().withAdListener(object : AbstractAdListener() {
                    override fun onAdLoaded(ad: Ad?) {
                        super.onAdLoaded(ad)
                        adContainer.visibility = View.VISIBLE
                        mBinding.separator.visibility = View.VISIBLE
                        currentBannerType = "fbBanner"
                    }
                }).build()
            adViewFB!!.loadAd(loadAdConfig)
        } else {
            val adRequest = AdRequest.Builder().build()
            mBinding.adView.loadAd(adRequest)
            mBinding.adView.adListener = object : AdListener() {
                override fun onAdLoaded() {
                    super.onAdLoaded()
                    mBinding.adView.visibility = View.VISIBLE
                    mBinding.separator.visibility = View.VISIBLE
                    currentBannerType = "googleBanner"
                }

                // If the Google banner fails, its view is hidden and the next step is the Google
                // native ad shown as a banner.
                override fun onAdFailedToLoad(errorCode: Int) {
                    super.onAdFailedToLoad(errorCode)

                    mBinding.adView.visibility = View.GONE
                    requestGoogleNativeAsBanner()

                }
            }
        }
    }

    fun requestGoogleNativeAsBanner() {
        // Kept in a field because loadGoogleNativeAsBanner attaches this same listener on every
        // refresh, so each reload passes through this success and failure logic again.
        nativeAdListenerGoogle = object : AdListener() {
            override fun onAdLoaded() {
                super.onAdLoaded()
                Log.e("NativeBanner>>>", "Loaded")

                mBinding.nativeTemplate.visibility = View.VISIBLE
                mBinding.separator.visibility = View.VISIBLE
                currentBannerType = "googleNative"

                try {
                    // Each refreshed load calls onAdLoaded again; the null check keeps it to one
                    // refresh timer. Any exception while scheduling is logged to Crashlytics
                    // instead of being thrown.
                    if (timerRefressNativeAsBannerGoogle == null) {
                        // The same rate is the delay and the period. For example, 30000 ms gives
                        // the first reload 30 s after this load, then one every 30 s.
                        val milli = AppPreferences.getNativeAsBannerRefreshRate(mContext)
                        timerRefressNativeAsBannerGoogle =
                            Timer("" + System.currentTimeMillis() )
                        timerRefressNativeAsBannerGoogle!!.schedule(
                            refreshNativeAsBannerGoogle,
                            milli,
                            milli
                        )
                    }
                } catch (e: Exception) {
                    FirebaseCrashlytics.getInstance().log("timerRefressException")
                }
            }

            override fun onAdFailedToLoad(errorCode: Int) {
                Log.e("NativeBanner>>>", errorCode.toString() + "")

                mBinding.nativeTemplate.visibility = View.GONE
                // Stops further refreshes; nulling the field lets a later success schedule a timer
                // again.
                if (timerRefressNativeAsBannerGoogle != null) {
                    timerRefressNativeAsBannerGoogle!!.cancel()
                    timerRefressNativeAsBannerGoogle = null
                }
                // Moves on to the FB native banner only if the preference allows it. Otherwise the
                // slot stays empty and the separator is hidden.
                if (AppPreferences.isOptionalFbBanner(mContext)) {
                    requestFBNativeAsBanner()
                }else{
                    mBinding.separator.visibility = View.GONE
                }


            }
        }
        loadGoogleNativeAsBanner(true)
    }

    fun loadGoogleNativeAsBanner(isInitial: Boolean) {
        val deviceHeight = getDeviceHeight()
        Log.i("AdSize>>>", "" + deviceHeight)
        // The template is chosen only on the first load, so refreshes keep the layout. Example: a
        // 1920 px tall display gets the 100 media template; a 1280 px one gets the 70 template,
        // since the test is strictly greater.
        if (isInitial) {
            if (deviceHeight > 1280) {
                mBinding.nativeTemplate.setTemplateType(R.layout.gnt_template_view_100_media)
            } else {
                mBinding.nativeTemplate.setTemplateType(R.layout.gnt_template_view_70_media)
            }
        }

        val builder = AdLoader.Builder(mContext, mContext.getString(R.string.native_banner_videoslider))

        // Every load replaces nativeAdAsBanner and applies a default style before binding the new
        // ad to the template view.
        builder.forUnifiedNativeAd { unifiedNativeAd ->
            nativeAdAsBanner = unifiedNativeAd
            val styles =
                NativeTemplateStyle.Builder()
                    .build()
            mBinding.nativeTemplate.setStyles(styles)
            mBinding.nativeTemplate.setNativeAd(nativeAdAsBanner)
        }

        val adLoader =
            builder.withAdListener(nativeAdListenerGoogle).build()
        adLoader.loadAd(AdRequest.Builder().build())
    }

    /**
     * Runs on the timer thread, so the reload is posted to the UI thread. It is skipped while
     * paused, or once the slot shows another banner type.
     */
    private val refreshNativeAsBannerGoogle = object : TimerTask() {
        override fun run() {
            if (!isOnPause) {
                if (currentBannerType == "googleNative") {
                    runOnUiThread { loadGoogleNativeAsBanner(false) }
                }
            }
        }
    }


    fun requestFBNativeAsBanner() {
        val nativeBannerAdContainer = findViewById<View>(R.id.native_banner_ad_container)
        // The view with this id must be a NativeAdLayout, or the cast throws.
        val nativeAdLayout = nativeBannerAdContainer as NativeAdLayout
        nativeAdListenerFB = object : NativeAdListener {
            override fun onMediaDownloaded(ad: Ad?) {

            }

            // On failure the FB refresh timer is stopped and the last fallback, a plain FB banner,
            // is requested.
            override fun onError(ad: Ad?, adError: AdError?) {
                nativeAdLayout.visibility = View.GONE

                if (timerRefressNativeAsBannerFB != null) {
                    timerRefressNativeAsBannerFB!!.cancel()
                    timerRefressNativeAsBannerFB = null
                }
                requestFBBanner()
            }

            override fun onAdLoaded(ad: Ad?) {
                // Each refresh replaces nativeBannerAdFB with a new NativeAd, so callbacks from
                // any other ad object are ignored.
                if (nativeBannerAdFB != ad) {
                    return
                }

                currentBannerType = "fbNative"

                // Inflate Native Ad into Container
                mBinding.separator.visibility = View.VISIBLE
                nativeAdLayout.visibility = View.VISIBLE

                // The ad's views are filled into the layout by Globals.inflateAd.
                Globals.inflateAd(nativeBannerAdFB, nativeAdLayout, this@VideoSliderActivity)

                try {
                    if (timerRefressNativeAsBannerFB == null) {
                        val milli = AppPreferences.getNativeAsBannerRefreshRate(mContext)
                        timerRefressNativeAsBannerFB = Timer("" + System.currentTimeMillis())
                        timerRefressNativeAsBannerFB!!.schedule(
                            refreshNativeAsBannerFB,
                            milli,
                            milli
                        )
                    }
                } catch (e: Exception) {
                    FirebaseCrashlytics.getInstance().log("timerRefressException")
                }
            }

            override fun onAdClicked(ad: Ad?) {

            }

            override fun onLoggingImpression(ad: Ad?) {

            }
        }

        loadFBNativeAsBanner()
    }

    /**
     * Each call creates a new NativeAd and reuses the listener stored by requestFBNativeAsBanner.
     */
    fun loadFBNativeAsBanner() {
        nativeBannerAdFB = NativeAd(
            mContext,
            resources.getString(R.string.fb_native_banner_videoslider)
        )

        nativeBannerAdFB.loadAd(
            nativeBannerAdFB.buildLoadAdConfig()
                .withAdListener(nativeAdListenerFB)
                .build()
        )
    }


    private val refreshNativeAsBannerFB = object : TimerTask() {
        override fun run() {
            if (!isOnPause) {
                if (currentBannerType == "fbNative") {
                    runOnUiThread { loadFBNativeAsBanner() }
                }
            }
        }
    }

    /**
     * The final fallback. If it fails, the container and separator are hidden and nothing more is
     * requested. Its type value "fbBanner1" matches no refresh task, so it is never reloaded.
     */
    fun requestFBBanner() {
        adViewFB = AdView(
            mContext,
            resources.getString(R.string.fb_sd_details_banner),
            AdSize.BANNER_HEIGHT_50
        )
        val adContainer = findViewById<LinearLayout>(R.id.banner_container)
        adContainer.addView(adViewFB)

        val loadAdConfig =
            adViewFB!!.buildLoadAdConfig().withAdListener(object : AbstractAdListener() {
                override fun onAdLoaded(ad: Ad?) {
                    super.onAdLoaded(ad)
                    adContainer.visibility = View.VISIBLE
                    mBinding.separator.visibility = View.VISIBLE
                    currentBannerType = "fbBanner1"
                }

                override fun onError(ad: Ad?, adError: AdError?) {
                    super.onError(ad, adError)
                    adContainer.visibility = View.GONE
                    mBinding.separator.visibility = View.GONE
                }
            }).build()
        adViewFB!!.loadAd(loadAdConfig)
    }

    fun getDeviceHeight(): Int {
        // Returns the raw pixel height from the default display's metrics; the class-level
        // suppression covers these deprecated calls.
        val display = windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)
        return outMetrics.heightPixels
    }

    fun requestNewInterstitial() {
        // Called from the timer thread, so each ad object is built there and its load is posted to
        // the UI thread. Both listeners clear the app-open flag and call goNextScreen when the ad
        // closes.
        if (AppPreferences.isAdNetworkFB(this) && getInstalled()) {
            interstitialAd = InterstitialAd(mContext, resources.getString(R.string.fb_status_saver_scroll_inter))

            this.runOnUiThread {
                val loadAdConfig =
                    interstitialAd!!.buildLoadAdConfig().withAdListener(object : AbstractAdListener() {
                        override fun onInterstitialDismissed(ad: Ad) {
                            super.onInterstitialDismissed(ad)
                            AppOpenManager.isIntersitialShowing = false
                            goNextScreen()
                        }

                    }).build()
                interstitialAd!!.loadAd(loadAdConfig)
            }
        } else {
            mInterstitialAd = com.google.android.gms.ads.InterstitialAd(mContext).apply {
                adUnitId = getString(R.string.gl_status_saver_scroll_inter)
            }
            this.runOnUiThread {
                mInterstitialAd!!.loadAd(AdRequest.Builder().build())
                // This listener is set after loadAd, but inside the same UI-thread runnable.
                mInterstitialAd!!.adListener = object : AdListener() {
                    override fun onAdClosed() {
                        super.onAdClosed()
                        AppOpenManager.isIntersitialShowing = false
                        goNextScreen()
                    }
                }
            }
        }
    }

    /**
     * Only loads. Showing happens in onActivityResult for request code 0, and FB load errors are
     * swallowed.
     */
    fun requestNewInterstitial2() {
        if (AppPreferences.isAdNetworkFB(this) && getInstalled()) {
            try {
                interstitialAd2 = InterstitialAd(mContext, resources.getString(R.string.fb_sd_share_inter))
                interstitialAd2!!.loadAd(interstitialAd2!!.buildLoadAdConfig().withAdListener(object : AbstractAdListener(){
                    override fun onInterstitialDismissed(ad: Ad) {
                        super.onInterstitialDismissed(ad)
                        AppOpenManager.isIntersitialShowing = false
                    }
                }).build())
            }catch (e: Exception){

            }
        } else {
            mInterstitialAd2 = com.google.android.gms.ads.InterstitialAd(this).apply {
                adUnitId = getString(R.string.gl_sd_share_inter)
            }

            // Here the listener is set before the load starts. Closing the ad only clears the flag
            // and never finishes the activity.
            mInterstitialAd2!!.adListener = object : AdListener() {
                override fun onAdClosed() {
                    super.onAdClosed()
                    AppOpenManager.isIntersitialShowing = false
                }
            }
            mInterstitialAd2!!.loadAd(AdRequest.Builder().build())
        }
    }

    fun showInterstitialAd() {
        val timeNow = System.currentTimeMillis();
        // Example: last ad at 100000 and duration 60000 give nextAdTime 150500. A back press at
        // 150000 has diff −500, so no ad is shown and the activity finishes at once.
        val nextAdTime = (AppPreferences.getLastSavedDateForAds(mContext) + AppPreferences.getAdDuration(
            this
        ) - 9500);
        val diff = timeNow - nextAdTime;
        val flagTemp: Boolean = diff > 0;
        if (flagTemp) {
            if (AppPreferences.isAdNetworkFB(this) && getInstalled()) {
                // An ad that is due but not loaded yet leads straight to finishing; the activity
                // does not wait for it.
                if (interstitialAd != null && interstitialAd!!.isAdLoaded) {
                    AppOpenManager.isIntersitialShowing = true;
                    interstitialAd!!.show();
                    // Clearing the flag lets the timer request a new ad. Since the saved time is
                    // reset just below, that request waits for the next interval.
                    flagAdRequest = false
                    AppPreferences.setLastSavedDateForAds(mContext, System.currentTimeMillis())
                } else {
                    goNextScreen()
                }
            } else {
                if (mInterstitialAd != null && mInterstitialAd!!.isLoaded) {
                    AppOpenManager.isIntersitialShowing = true;
                    mInterstitialAd!!.show()
                    flagAdRequest = false
                    AppPreferences.setLastSavedDateForAds(mContext, System.currentTimeMillis())
                } else {
                    goNextScreen()
                }
            }
        } else {
            goNextScreen()
        }
    }

    fun getInstalled(): Boolean {
        try {
            // Returns true if either named package resolves; only NameNotFoundException is caught,
            // so a failed lookup means not installed.
            mContext.packageManager.getApplicationInfo("com.facebook.katana", 0)
            return true
        } catch (e: PackageManager.NameNotFoundException) {
            try {
                mContext.packageManager.getApplicationInfo("com.facebook.lite", 0)
                return true
            } catch (e1: PackageManager.NameNotFoundException) {
            }
        }
        return false
    }

    fun goNextScreen() {
        // The ad close callbacks also call this, so after a back press that shows an ad, the
        // activity finishes only when the ad closes.
        if (flagBack) {
            mContext.finish()
        }
    }

}
