/*
 * Fills the main screen's ad slots from either Facebook Audience Network or Google Mobile Ads,
 * chosen per request through AppPreferences and the installed flag. The top banner slot shows
 * either a Google native ad in a template sized by screen height or a Facebook native ad. Once the
 * Facebook native ad loads, a repeating Timer reloads it, and if it fails the timer is cancelled
 * and a standard Facebook banner takes its place. Home interstitials show three seconds after
 * loading, while the share and exit ads are only loaded. The load callback and the refresh task
 * share the nativeBannerAdFB and currentBannerType fields.
 */
package com.daltenix.lyricalstatus.activity

import android.app.Activity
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
import com.facebook.ads.InterstitialAdListener
import com.facebook.ads.NativeAd
import com.facebook.ads.NativeAdLayout
import com.facebook.ads.NativeAdListener
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.formats.NativeAdOptions
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.google.android.gms.ads.formats.UnifiedNativeAdView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.daltenix.lyricalstatus.adapter.Adapter_Video_List
import com.daltenix.lyricalstatus.globals.Globals
import com.daltenix.lyricalstatus.nativeAdTemplates.NativeTemplateStyle
import com.daltenix.lyricalstatus.utils.AppPreferences
import java.lang.ref.WeakReference
import java.util.Timer
import java.util.TimerTask

import lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R

class MainActivity : AppCompatActivity(), Adapter_Video_List.ClickListner {

    var unifiedNativeAd: UnifiedNativeAd? = null
    var nativeAdFB: NativeAd? = null
    var nativeAdAsBanner: UnifiedNativeAd? = null
    /**
     * Replaced on every loadFBNativeAsBanner call, so it always holds the newest Facebook native
     * request. Reading it before the first load throws UninitializedPropertyAccessException.
     */
    lateinit var nativeBannerAdFB: NativeAd


    var googleAdView: UnifiedNativeAdView? = null
    /**
     * Must be assigned before any request method runs, because every ad constructor and resource
     * lookup below goes through it.
     */
    lateinit var mContext: Activity
    var interstitialAd: InterstitialAd? = null
    var interstitialAd2: InterstitialAd? = null
    var mInterstitialAd: com.google.android.gms.ads.InterstitialAd? = null
    var mInterstitialAd2: com.google.android.gms.ads.InterstitialAd? = null

    /**
     * Built once with this activity. A java.util.TimerTask can be scheduled only once, so the
     * scheduling step guards on timerRefressNativeAsBannerFB being null.
     */
    val refreshNativeAsBannerFB: RefreshNativeAsBannerFB = RefreshNativeAsBannerFB(this)
    /**
     * Set to "fbNative" when the Facebook native banner renders. The refresh task acts only while
     * this is null or "fbNative".
     */
    var currentBannerType: String? = null
    var timerRefressNativeAsBannerFB: Timer? = null
    var timer: Timer? = null


    var adViewFB: AdView? = null
    lateinit var nativeAdListenerGoogle: AdListener
    lateinit var nativeAdListenerFB: NativeAdListener


    /**
     * Picks both the template and the ad unit by comparing the pixel height to 1280. For example,
     * 1920 gives the 100 media template and native_banner_main_100, while exactly 1280 is not
     * greater and gives the 70 variants. The template type is set only when isFirstTime is true.
     * nativeAdListenerGoogle must be initialised before this runs.
     */
    fun loadGoogleNativeAsBanner(isFirstTime: Boolean) {
        val height = deviceHeight
        Log.i("AdSize>>>", "" + height)
        if (isFirstTime) {
            if (height > 1280) {
                mBinding.appBarLayout.nativeTemplate.setTemplateType(R.layout.gnt_template_view_100_media)
            } else {
                mBinding.appBarLayout.nativeTemplate.setTemplateType(R.layout.gnt_template_view_70_media)
            }
        }
        val builder: AdLoader.Builder = if (height > 1280) {
            AdLoader.Builder(
                mContext,
                mContext.getString(R.string.native_banner_main_100)
            )
        } else {
            AdLoader.Builder(mContext, mContext.getString(R.string.native_banner_main_70))
        }
        // Keeps the loaded ad in nativeAdAsBanner, then applies default styles before handing the
        // ad to the template view.
        builder.forUnifiedNativeAd { unifiedNativeAd ->
            nativeAdAsBanner = unifiedNativeAd
            val styles = NativeTemplateStyle.Builder().build()
            mBinding.appBarLayout.nativeTemplate.setStyles(styles)
            mBinding.appBarLayout.nativeTemplate.setNativeAd(nativeAdAsBanner)
        }
        builder.withAdListener(nativeAdListenerGoogle).build()
            .loadAd(AdRequest.Builder().build())
    }

    /**
     * Builds the listener first, because loadFBNativeAsBanner reads the lateinit
     * nativeAdListenerFB. Calling the load first would throw.
     */
    fun requestFBNativeAsBanner() {
        val nativeAdLayout = findViewById<View>(R.id.native_banner_ad_container) as NativeAdLayout
        nativeAdListenerFB = object : NativeAdListener {
            override fun onMediaDownloaded(ad: Ad) {}
            // On failure the native slot is hidden, any refresh timer is stopped and cleared, and
            // the standard Facebook banner is requested instead.
            override fun onError(ad: Ad, adError: AdError) {
                nativeAdLayout.visibility = View.GONE
                if (timerRefressNativeAsBannerFB != null) {
                    timerRefressNativeAsBannerFB!!.cancel()
                    timerRefressNativeAsBannerFB = null
                }
                requestFBBanner()
            }

            override fun onAdLoaded(ad: Ad) {
                // Ignores callbacks from an earlier NativeAd instance that a refresh has already
                // replaced, so only the newest ad is inflated.
                if (nativeBannerAdFB != ad) {
                    return
                }
                currentBannerType = "fbNative"
                mBinding.appBarLayout.separator.visibility = View.VISIBLE
                nativeAdLayout.visibility = View.VISIBLE
                Globals.inflateAd(nativeBannerAdFB, nativeAdLayout, this@MainActivity)
                try {
                    // Only the first successful load starts the timer, and later reloads triggered
                    // by the timer keep the same schedule. A rate of 30000 means the first refresh
                    // comes after 30 s and then every 30 s.
                    if (timerRefressNativeAsBannerFB == null) {
                        val refreshRate = AppPreferences.getNativeAsBannerRefreshRate(mContext)
                        timerRefressNativeAsBannerFB = Timer("" + System.currentTimeMillis())
                        timerRefressNativeAsBannerFB!!.schedule(
                            refreshNativeAsBannerFB,
                            refreshRate.toLong(),
                            refreshRate.toLong()
                        )
                    }
                } catch (e: Exception) {
                    FirebaseCrashlytics.getInstance().log("timerRefressException")
                }
            }

            override fun onAdClicked(ad: Ad) {}
            override fun onLoggingImpression(ad: Ad) {}
        }
        loadFBNativeAsBanner()
    }

    /**
     * Each call creates a new NativeAd but reuses the same listener, so every refresh returns
     * through onAdLoaded above.
     */
    fun loadFBNativeAsBanner() {
        nativeBannerAdFB = NativeAd(mContext, resources.getString(R.string.fb_native_banner_main_100))
        nativeBannerAdFB.loadAd(nativeBannerAdFB.buildLoadAdConfig().withAdListener(nativeAdListenerFB).build())
    }

    /**
     * Each call adds a new AdView to banner_container. FbBannerAdListener then shows or hides the
     * container.
     */
    fun requestFBBanner() {
        adViewFB = AdView(mContext, resources.getString(R.string.fb_home_banner), AdSize.BANNER_HEIGHT_50)
        val adContainer = findViewById<View>(R.id.banner_container) as LinearLayout
        adContainer.addView(adViewFB)
        val adListener: com.facebook.ads.AdListener = FbBannerAdListener(adContainer)
        adViewFB!!.loadAd(adViewFB!!.buildLoadAdConfig().withAdListener(adListener).build())
    }

    /**
     * Height in pixels of the default display, read from fresh DisplayMetrics on every access. It
     * is compared against 1280 when choosing the native template.
     */
    val deviceHeight: Int
        get() {
            val display = windowManager.defaultDisplay
            val outMetrics = DisplayMetrics()
            display.getMetrics(outMetrics)
            return outMetrics.heightPixels
        }


    /**
     * Uses Facebook only when the preference selects it and installed is true, and uses AdMob
     * otherwise. The load is posted to the UI thread, and showing is left to the listener.
     */
    fun requestHomeInterstitial() {
        if (AppPreferences.isAdNetworkFB(this) && installed) {
            interstitialAd = InterstitialAd(mContext, resources.getString(R.string.fb_home_screen_inter))
            runOnUiThread {
                interstitialAd!!.loadAd(
                    interstitialAd!!.buildLoadAdConfig().withAdListener(HomeInterstitialAdListener()).build()
                )
            }
        } else {
            mInterstitialAd = com.google.android.gms.ads.InterstitialAd(this)
            mInterstitialAd!!.adUnitId = getString(R.string.gl_home_screen_inter)
            runOnUiThread {
                mInterstitialAd!!.loadAd(AdRequest.Builder().build())
                mInterstitialAd!!.adListener = HomeAdMobInterstitialListener()
            }
        }
    }


    /**
     * Loads the share interstitial without showing it, because both of its listeners are empty.
     * Exceptions on the Facebook path are swallowed.
     */
    fun requestNewInterstitial2() {
        if (AppPreferences.isAdNetworkFB(this) && installed) {
            try {
                interstitialAd2 = InterstitialAd(mContext, resources.getString(R.string.fb_share_app_inter))
                interstitialAd2!!.loadAd(interstitialAd2!!.buildLoadAdConfig().withAdListener(ShareInterstitialAdListener()).build())
            } catch (e: Exception) {
            }
        } else {
            mInterstitialAd2 = com.google.android.gms.ads.InterstitialAd(mContext)
            mInterstitialAd2!!.adUnitId = getString(R.string.gl_share_app_inter)
            mInterstitialAd2!!.adListener = ShareAdMobInterstitialListener()
            mInterstitialAd2!!.loadAd(AdRequest.Builder().build())
        }
    }


    /**
     * Does nothing unless installed is true. Its listener is empty, so the loaded ad is only
     * stored in nativeAdFB.
     */
    fun requestFBNativeAd() {
        if (installed) {
            nativeAdFB = NativeAd(mContext, mContext.resources.getString(R.string.fb_exit_native))
            nativeAdFB!!.loadAd(nativeAdFB!!.buildLoadAdConfig().withAdListener(ExitFBNativeAdListener()).build())
        }
    }


    /**
     * Initialises MobileAds before loading. When the ad arrives, it is stored and googleAdView is
     * filled, so googleAdView must be non-null by then or the !! throws. Video starts unmuted.
     */
    fun requestAdMobNativeAd() {
        MobileAds.initialize(mContext)
        val builder = AdLoader.Builder(mContext, mContext.getString(R.string.gl_exit_native))
        builder.forUnifiedNativeAd { ad: UnifiedNativeAd? ->
            unifiedNativeAd = ad
            initUnifiedNativeAdView(googleAdView!!)
        }
        val videoOptions = VideoOptions.Builder().setStartMuted(false).build()
        val adOptions = NativeAdOptions.Builder().setVideoOptions(videoOptions).build()
        builder.withNativeAdOptions(adOptions)
        builder.withAdListener(ExitAdLoaderListener()).build().loadAd(AdRequest.Builder().build())
    }

    /**
     * Shows the container and the separator on success, and hides the container on error.
     */
    inner class FbBannerAdListener(private val adContainer: LinearLayout) : com.facebook.ads.AdListener {
        override fun onError(ad: Ad, adError: AdError) {
            adContainer.visibility = View.GONE
        }

        override fun onAdLoaded(ad: Ad) {
            adContainer.visibility = View.VISIBLE
            mBinding.appBarLayout.separator.visibility = View.VISIBLE
        }

        override fun onAdClicked(ad: Ad) {}
        override fun onLoggingImpression(ad: Ad) {}
    }

    inner class HomeAdMobInterstitialListener : AdListener() {
        override fun onAdLoaded() {
            // Waits 3000 ms, then shows the ad only if it still exists and the activity is not
            // finishing.
            Handler().postDelayed({
                if (mInterstitialAd != null && !isFinishing) {
                    mInterstitialAd!!.show()
                }
            }, 3000)
        }

        /**
         * Stops the timer field when the interstitial opens. Setting it to null makes later opens
         * skip this block.
         */
        override fun onAdOpened() {
            if (timer != null) {
                timer!!.purge()
                timer!!.cancel()
                timer = null
            }
        }
    }

    /**
     * Nested rather than inner, so it keeps no reference to the activity. Its callbacks do
     * nothing.
     */
    class ShareAdMobInterstitialListener : AdListener() {
        override fun onAdFailedToLoad(i: Int) {}

        override fun onAdLoaded() {}
    }

    class ExitFBNativeAdListener : NativeAdListener {
        override fun onError(ad: Ad, adError: AdError) {}
        override fun onAdLoaded(ad: Ad) {}
        override fun onAdClicked(ad: Ad) {}
        override fun onLoggingImpression(ad: Ad) {}
        override fun onMediaDownloaded(ad: Ad) {}
    }

    class ExitAdLoaderListener : AdListener() {
        override fun onAdLoaded() {}

        override fun onAdFailedToLoad(i: Int) {}
    }

    class ShareInterstitialAdListener : InterstitialAdListener {
        override fun onError(ad: Ad, adError: AdError) {}

        override fun onAdLoaded(ad: Ad) {}

        override fun onAdClicked(ad: Ad) {}

        override fun onLoggingImpression(ad: Ad) {}

        override fun onInterstitialDisplayed(ad: Ad) {}

        override fun onInterstitialDismissed(ad: Ad) {}
    }

    inner class HomeInterstitialAdListener : InterstitialAdListener {
        override fun onError(ad: Ad, adError: AdError) {}

        override fun onAdLoaded(ad: Ad) {
            // Same delayed show as the AdMob home listener: 3000 ms later it shows the ad if it
            // exists and the activity is not finishing.
            Handler().postDelayed({
                if (interstitialAd != null && !isFinishing) {
                    interstitialAd!!.show()
                }
            }, 3000)
        }

        override fun onAdClicked(ad: Ad) {}

        override fun onLoggingImpression(ad: Ad) {}

        override fun onInterstitialDisplayed(ad: Ad) {}

        override fun onInterstitialDismissed(ad: Ad) {}
    }

    // Periodically reloads the Facebook native banner while it is the active banner type.
    inner class RefreshNativeAsBannerFB(activity: Activity?) : TimerTask() {
        /**
         * Holds the activity weakly, and run returns early once that reference is cleared.
         */
        private val activityReference: WeakReference<Activity?> = WeakReference(activity)
        override fun run() {
            val activity = activityReference.get() ?: return
            // If the preferred network has moved away from Facebook, each run does nothing, but
            // the timer keeps firing.
            if (!AppPreferences.isAdNetworkFB(activity)) {
                return
            }
            if (currentBannerType == null || currentBannerType == "fbNative") {
                // run executes on the Timer thread, so the reload is posted to the UI thread. The
                // old ad is destroyed before loadFBNativeAsBanner replaces the field, so the
                // onAdLoaded check accepts only the new ad.
                activity.runOnUiThread {
                    nativeBannerAdFB.destroy()
                    loadFBNativeAsBanner()
                }
            }
        }

    }
}
