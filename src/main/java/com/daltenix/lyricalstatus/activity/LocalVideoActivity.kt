/*
 * Shows two tabbed lists of local videos, a CreatedFragment and a DownloadedFragment in a
 * ViewPager, restyles the tab headers on every page change, and reloads the visible list when a
 * delete broadcast arrives. A single banner slot is filled by a fallback chain: either a Facebook
 * AdView or a Google banner; when the Google banner fails, a Google native ad follows, then
 * optionally a Facebook native ad, then a Facebook banner. currentBannerType records which kind
 * last loaded, so the two refresh timers reload only the kind on screen. A 500 ms polling timer
 * loads an interstitial once the stored ad interval is almost reached. showInterstitialAd then
 * shows it if it is ready, and goNextScreen either opens VideoSliderActivity with the current
 * tab's list or, after back was pressed, finishes the activity.
 */
package com.daltenix.lyricalstatus.activity

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.viewpager.widget.ViewPager
import com.facebook.ads.AbstractAdListener
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AdSize
import com.facebook.ads.AdView
import com.facebook.ads.InterstitialAd
import com.facebook.ads.NativeAdLayout
import com.facebook.ads.NativeAdListener
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.daltenix.lyricalstatus.adapter.AdapterMyVideosFragments
import com.daltenix.lyricalstatus.databinding.ActivityLocalVideoBinding
import com.daltenix.lyricalstatus.fragment.CreatedFragment
import com.daltenix.lyricalstatus.fragment.DownloadedFragment
import com.daltenix.lyricalstatus.globals.Globals
import com.daltenix.lyricalstatus.nativeAdTemplates.NativeTemplateStyle
import com.daltenix.lyricalstatus.utils.AppOpenManager
import com.daltenix.lyricalstatus.utils.AppPreferences
import java.util.Objects
import java.util.Timer
import java.util.TimerTask
import lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R

class LocalVideoActivity : AppCompatActivity() {

    private lateinit var mContext: Activity
    private lateinit var mBinding: ActivityLocalVideoBinding
    lateinit var adapterMyVideosFragments: AdapterMyVideosFragments
    private lateinit var brDelete: BroadcastReceiver
    /**
     * Index sent to VideoSliderActivity as the Position extra; it is set from outside through
     * setLastClicked and stays 0 until then.
     */
    private var lastClicked = 0

    lateinit var nativeBannerAdFB: com.facebook.ads.NativeAd
    lateinit var nativeAdAsBanner: UnifiedNativeAd
    private lateinit var nativeAdListenerFB: NativeAdListener
    private lateinit var nativeAdListenerGoogle: AdListener
    /**
     * Written in onPause and onResume and read by the three timer tasks, so no interstitial is
     * requested and no native banner is refreshed while the activity is paused.
     */
    private var isOnPause = false
    private var timer: Timer? = null
    /**
     * Set by updateTask when it starts an interstitial load and cleared only after an interstitial
     * is shown, so the 500 ms poll starts at most one load between shows.
     */
    var flagAdRequest = false
    /**
     * Google interstitial, created only when the Facebook network check in
     * requestLocalVideoInterstitial fails; interstitialAd below is the Facebook one used
     * otherwise.
     */
    private var mInterstitialAd: com.google.android.gms.ads.InterstitialAd? = null
    var interstitialAd: InterstitialAd? = null

    /**
     * Saved by showInterstitialAd so that an interstitial's close callback can pass the same path
     * to goNextScreen after the ad is dismissed.
     */
    var filePath = ""
        private set

    /**
     * Holds whichever tag loaded last: fbBanner, googleBanner, googleNative, fbNative or
     * fbBanner1. Only googleNative and fbNative match a refresh task, so showing any other kind
     * makes the native refresh ticks do nothing.
     */
    private lateinit var currentBannerType: String
    private var timerRefressNativeAsBannerGoogle: Timer? = null
    private var timerRefressNativeAsBannerFB: Timer? = null
    var adViewFB: AdView? = null

    /**
     * Once onBackPressed sets this, goNextScreen finishes the activity instead of opening the
     * slider. This holds whether it is called at once or later from an interstitial's close
     * callback.
     */
    private var flagBack = false

    fun setLastClicked(lastClicked: Int) {
        this.lastClicked = lastClicked
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContext = this
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_local_video)

        mBinding.ivBack.setOnClickListener {
            Globals.playSound(mContext, R.raw.button_tap)
            onBackPressed()
        }

        // The order of the titles fixes the page indices used throughout: 0 is the Created list
        // and 1 is the Saved list.
        val tabsName = ArrayList<String>()
        tabsName.add("Created")
        tabsName.add("Saved")

        adapterMyVideosFragments = AdapterMyVideosFragments(supportFragmentManager, tabsName)
        mBinding.vpMyVideos.adapter = adapterMyVideosFragments
        // With only two pages, a limit of 2 keeps both fragments alive when off screen, so either
        // list can be reached by index.
        mBinding.vpMyVideos.offscreenPageLimit = 2

        mBinding.vpMyVideos.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // Keeps the header styling in step with swipes as well as with the header taps below.
            override fun onPageSelected(position: Int) {
                setCurrentTab(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })

        mBinding.tvCreated.setOnClickListener {
            Globals.playSound(mContext, R.raw.button_tap)
            // Changing currentItem fires onPageSelected, which restyles the headers, so the tap
            // handlers only move the pager.
            mBinding.vpMyVideos.currentItem = 0
        }
        mBinding.tvSaved.setOnClickListener {
            Globals.playSound(mContext, R.raw.button_tap)
            mBinding.vpMyVideos.currentItem = 1
        }

        // Refreshes only the list on the visible page; the casts assume that page 0 holds a
        // CreatedFragment and page 1 a DownloadedFragment.
        brDelete = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                if (mBinding.vpMyVideos.currentItem == 0) {
                    adapterMyVideosFragments.getFragment(0).let {
                        (it as CreatedFragment)
                            .getNewCreated()
                    }
                } else {
                    adapterMyVideosFragments.getFragment(1).let {
                        (it as DownloadedFragment)
                            .getNewDownloaded()
                    }
                }
            }
        }

        // The same receiver is registered both with the system and with LocalBroadcastManager, so
        // a delete broadcast sent either way reaches it; onDestroy unregisters it from both.
        registerReceiver(brDelete, IntentFilter("com.daltenix.lyricalstatus.activity.BR_DELETE_VIDEO"))
        LocalBroadcastManager.getInstance(this).registerReceiver(brDelete,
            IntentFilter("com.daltenix.lyricalstatus.activity.BR_DELETE_VIDEO")
        )

        showAdsSettings()

    }

    /**
     * Cancelling the three timers here keeps the polling and refresh tasks from posting ad loads
     * to a destroyed activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        mBinding.adView.destroy()
        timer?.cancel()
        timerRefressNativeAsBannerGoogle?.cancel()
        timerRefressNativeAsBannerFB?.cancel()
        try {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(brDelete)
            unregisterReceiver(brDelete)

            // Only one interstitial is released: the Google one is just dropped, and the Facebook
            // one is destroyed only when no Google interstitial exists.
            if (mInterstitialAd != null) {
                mInterstitialAd = null
            } else {
                if (interstitialAd != null) {
                    interstitialAd!!.destroy()
                    interstitialAd = null
                }
            }
        } catch (ignored: Exception) {
        }

        if (adViewFB != null) {
            adViewFB!!.destroy()
        }
    }

    override fun onResume() {
        super.onResume()
        // Forwards the lifecycle to the Google AdView and reopens ad polling and refreshing.
        mBinding.adView.resume()
        isOnPause = false
    }

    override fun onPause() {
        super.onPause()
        // Pauses the Google AdView and makes the timer tasks skip their work until onResume.
        mBinding.adView.pause()
        isOnPause = true
    }

    /**
     * Back goes through the interstitial check with an empty path; because flagBack is set, the
     * later goNextScreen finishes the activity, either at once or after the ad closes.
     */
    override fun onBackPressed() {
        flagBack = true
        this.showInterstitialAd("")
    }

    /**
     * Swaps the active and inactive text colours and borders between the two headers; a position
     * other than 0 or 1 leaves both unchanged.
     */
    fun setCurrentTab(position: Int) {

        when (position) {
            0 -> {
                mBinding.tvCreated.setTextColor(Color.WHITE)
                mBinding.tvCreated.background =
                    ContextCompat.getDrawable(mContext, R.drawable.border_active_tab)
                mBinding.tvSaved.setTextColor(ContextCompat.getColor(mContext, R.color.grey))
                mBinding.tvSaved.background =
                    ContextCompat.getDrawable(mContext, R.drawable.border_inactive_tab)
            }

            1 -> {
                mBinding.tvCreated.setTextColor(ContextCompat.getColor(mContext, R.color.grey))
                mBinding.tvCreated.background =
                    ContextCompat.getDrawable(mContext, R.drawable.border_inactive_tab)
                mBinding.tvSaved.setTextColor(Color.WHITE)
                mBinding.tvSaved.background =
                    ContextCompat.getDrawable(mContext, R.drawable.border_active_tab)
            }
        }

    }

    /**
     * Starts the banner chain at once and then the interstitial polling timer.
     */
    fun showAdsSettings() {
        requestNewBannerAd()
        // Polls every 500 ms after a 500 ms start delay, on the Timer's own thread rather than the
        // main thread. The timer is cancelled in onDestroy.
        timer = Timer("LocalVideoActivity")
        val delay = 500L
        val period = 500L
        timer!!.schedule(updateTask, delay, period)
    }

    /**
     * Uses a Facebook AdView when the stored banner network is Facebook and getInstalled finds one
     * of its packages; otherwise it uses the layout's Google banner. Only the Google route has a
     * failure handler, so the fallback chain starts only from there.
     */
    fun requestNewBannerAd() {
        if (AppPreferences.isBannerAdNetworkFB(mContext) && getInstalled()) {
            val adUnitId = resources.getString(R.string.fb_local_video_list_banner)
            adViewFB = AdView(mContext, adUnitId, AdSize.BANNER_HEIGHT_50)
            val adContainer = findViewById<LinearLayout>(R.id.banner_container)
            adContainer.addView(adViewFB)
            val loadAdConfig = adViewFB!!.buildLoadAdConfig()

            loadAdConfig.withAdListener(object : AbstractAdListener() {
                override fun onAdLoaded(ad: Ad) {
                    super.onAdLoaded(ad)
                    // The container and the separator are shown only after a successful load.
                    adContainer.visibility = View.VISIBLE
                    mBinding.separator.visibility = View.VISIBLE
                    currentBannerType = "fbBanner"

                }
            })
            adViewFB!!.loadAd(loadAdConfig.build())
        } else {
            val adRequest: AdRequest = AdRequest.Builder()
                .build()
            mBinding.adView.loadAd(adRequest)
            mBinding.adView.adListener = object : AdListener() {
                override fun onAdLoaded() {
                    super.onAdLoaded()
                    mBinding.adView.visibility = View.VISIBLE
                    mBinding.separator.visibility = View.VISIBLE
                    currentBannerType = "googleBanner"

                }

                // Hides the failed Google banner and tries a Google native ad in the same slot.
                override fun onAdFailedToLoad(i: Int) {
                    super.onAdFailedToLoad(i)
                    mBinding.adView.visibility = View.GONE
                    requestGoogleNativeAsBanner()
                }
            }
        }

    }

    /**
     * The listener has to be assigned before loadGoogleNativeAsBanner, because that method passes
     * it to each AdLoader it builds; the refresh task's reloads reuse the same listener.
     */
    fun requestGoogleNativeAsBanner() {
        nativeAdListenerGoogle = object : AdListener() {
            override fun onAdLoaded() {
                super.onAdLoaded()
                Log.e("NativeBanner>>>", "Loaded")
                mBinding.nativeTemplate.visibility = View.VISIBLE
                mBinding.separator.visibility = View.VISIBLE
                currentBannerType = "googleNative"

                try {
                    // The timer is created only on the first successful load, so reloads started
                    // by the refresh task do not stack extra timers. The stored rate serves as
                    // both the delay and the period in milliseconds: with 30000, the first refresh
                    // runs after 30 s and then every 30 s.
                    if (timerRefressNativeAsBannerGoogle == null) {

                        val period =
                            AppPreferences.getNativeAsBannerRefreshRate(mContext)
                        timerRefressNativeAsBannerGoogle = Timer("" + System.currentTimeMillis())
                        timerRefressNativeAsBannerGoogle!!.schedule(
                            refreshNativeAsBannerGoogle,
                            period,
                            period
                        )
                    }
                } catch (e1: Exception) {
                    // schedule throws IllegalStateException if this TimerTask was scheduled
                    // before, which happens when a load succeeds again after a failure cancelled
                    // the first timer. The exception is only logged.
                    FirebaseCrashlytics.getInstance().log("timerRefressException")
                }
            }

            // A failed load or refresh stops the refresh timer. It then moves on to a Facebook
            // native ad when the optional preference allows it; otherwise it hides the separator
            // and leaves the slot empty.
            override fun onAdFailedToLoad(i: Int) {
                mBinding.nativeTemplate.visibility = View.GONE
                if (timerRefressNativeAsBannerGoogle != null) {
                    timerRefressNativeAsBannerGoogle!!.cancel()
                    timerRefressNativeAsBannerGoogle = null
                }
                if (AppPreferences.isOptionalFbBanner(mContext)) {
                    requestFBNativeAsBanner()
                } else {
                    mBinding.separator.visibility = View.GONE
                }

            }
        }
        loadGoogleNativeAsBanner(true)
    }


    /**
     * When flag is true, the template is chosen by screen height: a display taller than 1280 px
     * gets the 100 media layout, so 1920 picks 100 while 1280 keeps 70. Refreshes pass false and
     * keep the template already set.
     */
    fun loadGoogleNativeAsBanner(flag: Boolean) {
        var templateType = R.layout.gnt_template_view_70_media

        val deviceHeight = getDeviceHeight()
        if (flag) {
            if (deviceHeight > 1280) {
                templateType = R.layout.gnt_template_view_100_media

                mBinding.nativeTemplate.setTemplateType(templateType)
            } else {
                templateType = R.layout.gnt_template_view_70_media

                mBinding.nativeTemplate.setTemplateType(templateType)
            }
        }


        val nativeAdvanceId = mContext.getString(R.string.native_banner_myvideo)
        val adLoader = AdLoader.Builder(mContext, nativeAdvanceId)
            .forUnifiedNativeAd { ad: UnifiedNativeAd ->
                nativeAdAsBanner = ad
                val styles =
                    NativeTemplateStyle.Builder().build()
                mBinding.nativeTemplate.setStyles(styles)
                mBinding.nativeTemplate.setNativeAd(nativeAdAsBanner)
            }.withAdListener(nativeAdListenerGoogle)
            .build()
        adLoader.loadAd(AdRequest.Builder().build())
    }

    fun requestFBNativeAsBanner() {
        val nativeBannerAdContainer = findViewById<NativeAdLayout>(R.id.native_banner_ad_container)

        nativeAdListenerFB = object : NativeAdListener {
            override fun onMediaDownloaded(ad: Ad?) {

            }

            // A failed native load or refresh hides its container, stops its refresh timer and
            // falls back to the last step, a Facebook banner.
            override fun onError(ad: Ad?, adError: AdError) {
                nativeBannerAdContainer.visibility = View.GONE
                if (timerRefressNativeAsBannerFB != null) {
                    timerRefressNativeAsBannerFB!!.cancel()
                    timerRefressNativeAsBannerFB = null
                }
                requestFBBanner()
            }

            override fun onAdLoaded(ad: Ad?) {
                // Each refresh creates a new NativeAd in nativeBannerAdFB, so callbacks for any
                // other ad object are ignored.
                if (nativeBannerAdFB != ad) {
                    return
                }
                currentBannerType = "fbNative"
                mBinding.separator.visibility = View.VISIBLE
                nativeBannerAdContainer.visibility = View.VISIBLE
                Globals.inflateAd(nativeBannerAdFB, nativeBannerAdContainer, this@LocalVideoActivity)

                try {
                    // As with the Google native ad, the refresh timer starts only on the first
                    // successful load, and its period comes from the same stored rate.
                    if (timerRefressNativeAsBannerFB == null) {
                        val period =
                            AppPreferences.getNativeAsBannerRefreshRate(mContext)
                        timerRefressNativeAsBannerFB = Timer("" + System.currentTimeMillis())
                        timerRefressNativeAsBannerFB!!.schedule(
                            refreshNativeAsBannerFB,
                            period,
                            period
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
     * Builds a fresh NativeAd on every call, including refreshes. nativeAdListenerFB must already
     * be set by requestFBNativeAsBanner.
     */
    fun loadFBNativeAsBanner() {
        val nativeAdUnitId = resources.getString(R.string.fb_native_banner_myvideo)
        nativeBannerAdFB = com.facebook.ads.NativeAd(mContext, nativeAdUnitId)
        val loadAdConfig =
            nativeBannerAdFB.buildLoadAdConfig().withAdListener(nativeAdListenerFB).build()
        nativeBannerAdFB.loadAd(loadAdConfig)

    }

    /**
     * Last step of the fallback chain; its error handler hides the container and the separator and
     * requests nothing further.
     */
    fun requestFBBanner() {
        val adUnitId = resources.getString(R.string.fb_local_video_list_banner)
        adViewFB = AdView(
            mContext, adUnitId, AdSize.BANNER_HEIGHT_50
        )

        // Find the Ad Container
        val adContainer = findViewById<LinearLayout>(R.id.banner_container)

        // Add the ad view to your activity layout
        adContainer.addView(adViewFB)
        // Request an ad

        val loadAdConfig = adViewFB!!.buildLoadAdConfig()
        loadAdConfig.withAdListener(object : AbstractAdListener() {
            override fun onAdLoaded(ad: Ad) {
                super.onAdLoaded(ad)

                adContainer.visibility = View.VISIBLE
                mBinding.separator.visibility = View.VISIBLE
                // This tag differs from the first Facebook route's fbBanner and matches neither
                // refresh task, so no refresh runs while this banner is shown.
                currentBannerType = "fbBanner1"

            }

            override fun onError(ad: Ad, adError: AdError) {
                super.onError(ad, adError)
                adContainer.visibility = View.GONE
                mBinding.separator.visibility = View.GONE
            }
        })
        adViewFB!!.loadAd(loadAdConfig.build())

    }

    /**
     * Returns the default display's height in pixels from its DisplayMetrics;
     * loadGoogleNativeAsBanner compares it with 1280.
     */
    fun getDeviceHeight(): Int {
        val display = windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)

        return outMetrics.heightPixels
    }

    /**
     * Runs from updateTask on the polling timer's thread. The ad object is created there, and
     * loadAd and the listener setup are posted to the UI thread. The close callback of either
     * network clears the app-open flag and continues to goNextScreen with the path saved by
     * showInterstitialAd.
     */
    fun requestLocalVideoInterstitial() {
        if (AppPreferences.isAdNetworkFB(this) && getInstalled()) {
            // FB Interstitial

            val adUnitId = resources.getString(R.string.fb_local_video_list_screen_inter)
            interstitialAd = InterstitialAd(
                mContext, adUnitId
            )

            this.runOnUiThread {

                val loadAdConfig = interstitialAd!!.buildLoadAdConfig()

                val adListener = object : AbstractAdListener() {
                    override fun onInterstitialDismissed(ad: Ad?) {
                        super.onInterstitialDismissed(ad)
                        AppOpenManager.isIntersitialShowing = false
                        goNextScreen(filePath)

                    }
                }

                loadAdConfig.withAdListener(adListener)

                interstitialAd!!.loadAd(loadAdConfig.build())

            }
        } else {
            // Google Interstitial
            mInterstitialAd = com.google.android.gms.ads.InterstitialAd(this)
            mInterstitialAd!!.adUnitId = getString(R.string.gl_local_video_list_screen_inter)

            this.runOnUiThread {
                mInterstitialAd!!.loadAd(AdRequest.Builder().build())

                mInterstitialAd!!.adListener = object : AdListener() {
                    override fun onAdClosed() {
                        AppOpenManager.isIntersitialShowing = false
                        super.onAdClosed()
                        goNextScreen(filePath)
                    }
                }

            }

        }
    }


    /**
     * Runs on its own Timer thread and reloads on the UI thread only while resumed and while the
     * Google native ad is the kind on screen. Passing false keeps the current template.
     */
    private val refreshNativeAsBannerGoogle: TimerTask = object : TimerTask() {
        override fun run() {
            if (!isOnPause) {
                if(currentBannerType == "googleNative") {
                    runOnUiThread { loadGoogleNativeAsBanner(false) }
                }
            }
        }
    }

    /**
     * Same rule for the Facebook native ad: it reloads only while resumed and while fbNative is
     * the kind on screen.
     */
    private val refreshNativeAsBannerFB: TimerTask = object : TimerTask() {
        override fun run() {

            if (!isOnPause) {
                if (currentBannerType == "fbNative") {
                    runOnUiThread { loadFBNativeAsBanner() }
                }

            }
        }
    }


    /**
     * Starts a load once the time since the last show exceeds the stored duration minus 9500 ms.
     * For example, with a duration of 60000 and 51000 ms since the last show, 51000 is greater
     * than 50500, so a load starts if none is pending and the activity is not paused.
     */
    private val updateTask: TimerTask = object : TimerTask() {
        override fun run() {

            if (AppPreferences.isAdShow(mContext)) {
                val now = System.currentTimeMillis()
                val diff = now - AppPreferences.getLastSavedDateForAds(mContext)
                if (diff > AppPreferences.getAdDuration(mContext) - 9500) {
                    if (!flagAdRequest && !isOnPause) {
                        flagAdRequest = true
                        requestLocalVideoInterstitial()
                    }
                }
            }
        }
    }

    /**
     * Returns true when either package is installed. The second one is checked only when the first
     * raises NameNotFoundException, and any failure on the second returns false.
     */
    fun getInstalled(): Boolean {
        return try {
            packageManager.getApplicationInfo("com.facebook.katana", 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            try {
                mContext.packageManager.getApplicationInfo("com.facebook.lite", 0)
            } catch (e: Exception) {
                return false
            }
            true
        }
    }

    /**
     * Applies the same time threshold as updateTask and checks the network in the same way as the
     * request. It shows an ad only if that network's interstitial exists and has loaded; it then
     * records the show time and clears flagAdRequest, and navigation waits for the close callback.
     * Every other case calls goNextScreen at once.
     */
    fun showInterstitialAd(filePath: String) {
        this.filePath = filePath

        val now = System.currentTimeMillis()
        val diff = now - AppPreferences.getLastSavedDateForAds(mContext)
        if (diff > AppPreferences.getAdDuration(this@LocalVideoActivity) - 9500) {

            if (AppPreferences.isAdNetworkFB(this@LocalVideoActivity) && getInstalled()) {
                if (interstitialAd != null) {
                    if (interstitialAd!!.isAdLoaded) {
                        AppOpenManager.isIntersitialShowing = true
                        interstitialAd!!.show()
                        flagAdRequest = false
                        AppPreferences.setLastSavedDateForAds(mContext, System.currentTimeMillis())
                    } else {
                        goNextScreen(filePath)
                    }
                } else {
                    goNextScreen(filePath)
                }
            } else {
                if (mInterstitialAd != null) {
                    if (mInterstitialAd!!.isLoaded) {
                        AppOpenManager.isIntersitialShowing = true
                        mInterstitialAd!!.show()
                        flagAdRequest = false
                        AppPreferences.setLastSavedDateForAds(mContext, System.currentTimeMillis())
                    } else {
                        goNextScreen(filePath)
                    }
                } else {
                    goNextScreen(filePath)
                }
            }
        } else {
            goNextScreen(filePath)
        }
    }

    /**
     * Opens the slider with lastClicked as the position and the visible tab's list, or finishes
     * the activity after back was pressed.
     */
    fun goNextScreen(filePath: String) {
        if (!flagBack) {
            val intent = Intent(mContext, VideoSliderActivity::class.java)
            // CLEAR_TOP reuses an existing VideoSliderActivity in the task and clears the
            // activities above it rather than stacking another copy.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.putExtra("Position", lastClicked)
            intent.putExtra("isDownloadScreen", true)
            intent.putExtra("isFromWAStatus", true)
            intent.putExtra("isrepost", false)
            intent.putExtra("isseekbar", false)

            // requireNonNull throws NullPointerException if the adapter returns no fragment for
            // the page; the casts follow the same page-to-fragment order as the delete receiver.
            if (mBinding.vpMyVideos.currentItem == 0) {
                intent.putExtra(
                    "VideoObject", (Objects.requireNonNull(
                        adapterMyVideosFragments.getFragment(
                            0
                        )
                    ) as CreatedFragment).arrayList
                )
            } else {
                intent.putExtra(
                    "VideoObject", (Objects.requireNonNull(
                        adapterMyVideosFragments.getFragment(
                            1
                        )
                    ) as DownloadedFragment).arrayList
                )
            }
            startActivity(intent)
        } else {
            mContext.finish()
        }
    }
}
