/*
 * Drives the main screen's video grid and its ads. The sort dialog's companion handlers set
 * mSortBy and call sortBy, which either scrolls the grid to the top or calls resetList to destroy
 * the ad objects in arrayList, clear the paging state and request the first page again.
 * showAdsSettings stores the day's quote, starts the banner chain, picks a native ad network, and
 * copies fetched remote config values into preferences, possibly opening AppStatusActivity.
 * Banners fall back in order: a Facebook or Google banner, then a Google native ad shown as a
 * banner, then optionally a Facebook native banner. The lateinit fields mContext, adapterVideoList
 * and layoutManagerList must be assigned before these methods run, or Kotlin throws on access.
 */
package com.daltenix.lyricalstatus.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AdSize
import com.facebook.ads.AdView
import com.facebook.ads.NativeAd
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.google.android.gms.ads.formats.UnifiedNativeAdView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.daltenix.lyricalstatus.adapter.Adapter_Video_List
import com.daltenix.lyricalstatus.globals.Globals
import com.daltenix.lyricalstatus.globals.Globals.Companion.playSound
import com.daltenix.lyricalstatus.models.ModelVideoList
import com.daltenix.lyricalstatus.quotes.database.DbHelper
import com.daltenix.lyricalstatus.quotes.model.Quotes
import com.daltenix.lyricalstatus.utils.AppPreferences.Companion.getIsNativeAdNetworkFB
import com.daltenix.lyricalstatus.utils.AppPreferences.Companion.getNativeAsBannerRefreshRate
import com.daltenix.lyricalstatus.utils.AppPreferences.Companion.isBannerAdNetworkFB
import com.daltenix.lyricalstatus.utils.AppPreferences.Companion.isNewDayForApp
import com.daltenix.lyricalstatus.utils.AppPreferences.Companion.isOptionalFbBanner
import com.daltenix.lyricalstatus.utils.AppPreferences.Companion.setAdDuration
import com.daltenix.lyricalstatus.utils.AppPreferences.Companion.setAdNetworkFB
import com.daltenix.lyricalstatus.utils.AppPreferences.Companion.setAdShow
import com.daltenix.lyricalstatus.utils.AppPreferences.Companion.setBannerAdNetworkFB
import com.daltenix.lyricalstatus.utils.AppPreferences.Companion.setDayQuoteID
import com.daltenix.lyricalstatus.utils.AppPreferences.Companion.setFirstInter
import com.daltenix.lyricalstatus.utils.AppPreferences.Companion.setIsAdNetworkSDKX
import com.daltenix.lyricalstatus.utils.AppPreferences.Companion.setIsNativeAdNetworkFB
import com.daltenix.lyricalstatus.utils.AppPreferences.Companion.setLPSUrl
import com.daltenix.lyricalstatus.utils.AppPreferences.Companion.setNativeAsBannerRefreshRate
import com.daltenix.lyricalstatus.utils.AppPreferences.Companion.setOptionalFbBanner
import com.daltenix.lyricalstatus.utils.AppPreferences.Companion.setTodayDate
import java.util.Calendar
import java.util.Timer
import java.util.TimerTask

import lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R

class MainActivity : AppCompatActivity(), Adapter_Video_List.ClickListner {

    /**
     * Sort key passed to getVideoList on every reset. The companion handlers set it to popular,
     * newest, oldest or random, and it starts empty.
     */
    private var mSortBy = ""
    private lateinit var adapterVideoList: Adapter_Video_List
    /**
     * sortBy sets this to true when a re-sort starts.
     */
    private var isSorting = false

    private lateinit var mContext: Activity
    /**
     * Repeating task run by timerRefressNativeAsBannerGoogle. It first runs one refresh interval
     * after a Google native banner loads, then every interval after that.
     */
    private val refreshNativeAsBannerGoogle = object : TimerTask() {
        override fun run() {
        }
    }
    /**
     * Stays null until a Google native banner loads. It is cancelled and set back to null when one
     * fails, so the null check before scheduling allows at most one refresh timer at a time.
     */
    private var timerRefressNativeAsBannerGoogle: Timer? = null
    /**
     * Backing list for the grid, typed Any because it can hold ModelVideoList entries and
     * UnifiedNativeAd or NativeAd objects. resetList must destroy those ad objects before clearing
     * the list.
     */
    private val arrayList = ArrayList<Any>()
    /**
     * strLoadedIds, listPageSize and hasMore are the paging state. resetList sets them back to
     * empty, 0 and false before it requests the first page again.
     */
    private var strLoadedIds = ""
    private var listPageSize = 0
    /**
     * When true, resetList leaves progressVideoList as it is. Otherwise resetList shows it while
     * the list reloads.
     */
    private var flagSwipe = false
    private var hasMore = false
    /**
     * Inflated from layout_native_ad_google only when showAdsSettings chooses the Google native
     * path, so it stays null on the Facebook path.
     */
    private var googleAdView: UnifiedNativeAdView? = null
    private lateinit var layoutManagerList: GridLayoutManager
    /**
     * Must be assigned before showAdsSettings runs, because the fetch dereferences it with !!.
     */
    private var mFirebaseRemoteConfig: FirebaseRemoteConfig? = null
    /**
     * Created by showAdsSettings, which schedules updateTask on it every 500 ms after a first
     * delay of 500 ms.
     */
    private var timer: Timer? = null
    private val updateTask = object : TimerTask() {
        override fun run() {
        }
    }
    /**
     * Holds googleBanner or googleNative, whichever Google banner type loaded last. It is null
     * until one of them loads.
     */
    private var currentBannerType: String? = null
    private var adViewFB: AdView? = null
    /**
     * Built by requestGoogleNativeAsBanner before that method calls
     * loadGoogleNativeAsBanner(true).
     */
    private var nativeAdListenerGoogle: AdListener? = null

    /**
     * Re-sorts with the current mSortBy, but only when arrayList has more than one entry. If the
     * first visible position is past 2, for example 5, the grid is only scrolled to position 0
     * here. At position 0, 1 or 2, resetList reloads at once.
     */
    fun sortBy() {
        isSorting = true
        setLoading(true)
        if (arrayList.size > 1) {
            if (layoutManagerList.findFirstVisibleItemPosition() > 2) {
                mBinding.appBarLayout.rvVideoList.scrollToPosition(0)
            } else {
                resetList()
            }
        }
    }

    /**
     * Returns the grid to its first-page state. It hides the no-internet try-again layout, or
     * failing that the connection-problem one. It then destroys the ad objects, leaves one
     * ModelVideoList in the list, and resets paging. Finally it calls getWhatsAppStatusFiles and
     * getVideoList with an empty first argument and mSortBy.
     */
    fun resetList() {
        if (mBinding.appBarLayout.layoutNoInternet.layoutTryAgain.visibility == View.VISIBLE) {
            mBinding.appBarLayout.layoutNoInternet.layoutTryAgain.visibility = View.GONE
        } else if (mBinding.appBarLayout.layoutConnectionProb.layoutTryAgain.visibility == View.VISIBLE) {
            mBinding.appBarLayout.layoutConnectionProb.layoutTryAgain.visibility = View.GONE
        }

        if (!flagSwipe) {
            mBinding.appBarLayout.progressVideoList.visibility = View.VISIBLE
        }

        // Each ad object is destroyed before clear drops it. An exception stops the remaining
        // destroys, but it is swallowed so the reset still completes.
        try {
            for (i in 0 until arrayList.size) {
                if (arrayList[i] is UnifiedNativeAd) {
                    val unifiedNativeAd = arrayList[i] as UnifiedNativeAd
                    unifiedNativeAd.destroy()
                } else if (arrayList[i] is NativeAd) {
                    val unifiedNativeAd = arrayList[i] as NativeAd
                    unifiedNativeAd.destroy()
                }
            }
        } catch (e: Exception) {
        }

        arrayList.clear()
        // One ModelVideoList entry is added back so the adapter has a single item after the clear.
        arrayList.add(ModelVideoList())
        adapterVideoList.notifyDataSetChanged()

        listPageSize = 0
        strLoadedIds = ""
        hasMore = false

        getWhatsAppStatusFiles()
        getVideoList("", mSortBy)
    }

    /**
     * Runs the once-a-day quote step, starts the banner chain and the 500 ms timer, and requests a
     * native ad. Facebook is used only when its preference is set and getInstalled returns true;
     * otherwise Google is used. Remote config is then fetched with a 3600-second cache expiry, and
     * a successful result is activated and written to preferences.
     */
    @SuppressLint("InflateParams")
    fun showAdsSettings() {
        if (isNewDayForApp(mContext)) {
            val aQuote: Quotes = DbHelper(mContext).aQuote
            setDayQuoteID(mContext, aQuote.id)
            // Calendar.DATE is the day of the month, 1 to 31, not a full date.
            setTodayDate(mContext, Calendar.getInstance()[Calendar.DATE])
        }
        requestNewBannerAd()

        timer = Timer("MainActivity")
        timer!!.schedule(updateTask, 500, 500)

        if (getIsNativeAdNetworkFB(this) && getInstalled()) {
            requestFBNativeAd()
        } else {
            // The layout is inflated with a null parent, which is why InflateParams is suppressed
            // above.
            googleAdView = (mContext.layoutInflater.inflate(R.layout.layout_native_ad_google, null) as UnifiedNativeAdView)
            requestAdMobNativeAd()
        }

        mFirebaseRemoteConfig!!.fetch(3600).addOnCompleteListener(this) { task ->
            if (task.isSuccessful) {
                mFirebaseRemoteConfig!!.activate()

                // Each of these flags is compared without regard to case, so True or TRUE also
                // enables it. Any other value disables it.
                setIsAdNetworkSDKX(this, mFirebaseRemoteConfig!!.getString(Globals.sdkx_lps)
                        .equals("true", ignoreCase = true))
                setIsNativeAdNetworkFB(this, mFirebaseRemoteConfig!!.getString(Globals.native_ad_network_lps)
                        .equals("facebook", ignoreCase = true))
                setAdNetworkFB(this, mFirebaseRemoteConfig!!.getString(Globals.ad_network_lps)
                        .equals("facebook", ignoreCase = true))
                setFirstInter(mContext, mFirebaseRemoteConfig!!.getString("start_ad_lps")
                        .equals("true", ignoreCase = true))
                setBannerAdNetworkFB(mContext, mFirebaseRemoteConfig!!.getString(Globals.banner_ad_network_lps)
                        .equals("facebook", ignoreCase = true))
                setNativeAsBannerRefreshRate(mContext, mFirebaseRemoteConfig!!.getLong(Globals.native_refresh_rate_lps))
                setOptionalFbBanner(mContext, mFirebaseRemoteConfig!!.getBoolean(Globals.optional_fb_banner_lps))

                val lpsurl = mFirebaseRemoteConfig!!.getString(Globals.lps_url)
                setLPSUrl(mContext, lpsurl)

                // toLong throws NumberFormatException if the duration string is not a whole
                // number.
                setAdDuration(this, mFirebaseRemoteConfig!!.getString(Globals.duration_lps).toLong())
                // Unlike the flags above, this value must be exactly lowercase true.
                setAdShow(this, mFirebaseRemoteConfig!!.getString(Globals.show_lps) == "true")

                val app_status_lps = mFirebaseRemoteConfig!!.getString(Globals.app_status_lps)
                // Any status other than the exact string true opens AppStatusActivity, passing the
                // new app link as the AppLink extra. FLAG_ACTIVITY_CLEAR_TOP removes activities
                // above an existing AppStatusActivity in the task.
                if (app_status_lps != "true") {
                    val intent = Intent(mContext, AppStatusActivity::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    intent.putExtra("AppLink", mFirebaseRemoteConfig!!.getString(Globals.new_app_link_lps))
                    startActivity(intent)
                }
            }
        }
    }

    /**
     * First stage of the banner chain. With the Facebook banner preference set and getInstalled
     * true, a 50 dp high Facebook AdView is added to banner_container and loaded. Otherwise the
     * Google banner in the layout is loaded, and if it fails, requestGoogleNativeAsBanner is
     * called.
     */
    fun requestNewBannerAd() {
        if (isBannerAdNetworkFB(mContext) && getInstalled()) {
            val bannerAdPlacementId = getString(R.string.fb_home_banner)
            //Set the size to height 50, width = current screen.
            val adSize = AdSize.BANNER_HEIGHT_50
            adViewFB = AdView(mContext, bannerAdPlacementId, adSize)

            val adContainer = findViewById<LinearLayout>(R.id.banner_container)

            //Add the AdView to the container
            adContainer.addView(adViewFB)

            //Request an ad
            val loadAdConfig = adViewFB!!.buildLoadAdConfig()
            loadAdConfig.withAdListener(object : com.facebook.ads.AdListener {
                override fun onError(ad: Ad?, adError: AdError?) {
                    // A Facebook banner error only hides the container, so no other network is
                    // tried from this path.
                    adContainer.visibility = View.GONE
                }

                override fun onAdLoaded(ad: Ad?) {
                    adContainer.visibility = View.VISIBLE
                    mBinding.appBarLayout.separator.visibility = View.VISIBLE
                }

                override fun onAdClicked(ad: Ad?) {
                }

                override fun onLoggingImpression(ad: Ad?) {
                }
            })
            adViewFB!!.loadAd(loadAdConfig.build())
        } else {
            val adRequest = AdRequest.Builder().build()
            mBinding.appBarLayout.adView.loadAd(adRequest)
            mBinding.appBarLayout.adView.adListener = object : AdListener() {
                override fun onAdLoaded() {
                    super.onAdLoaded()
                    mBinding.appBarLayout.adView.visibility = View.VISIBLE
                    mBinding.appBarLayout.separator.visibility = View.VISIBLE
                    currentBannerType = "googleBanner"
                }

                // The Google error code is logged, the banner is hidden, and the chain moves on to
                // the native-as-banner stage.
                override fun onAdFailedToLoad(i: Int) {
                    super.onAdFailedToLoad(i)
                    Log.e("onAdFailedToLoad : ", "" + i)
                    mBinding.appBarLayout.adView.visibility = View.GONE
                    requestGoogleNativeAsBanner()
                }
            }
        }
    }

    /**
     * Second stage of the chain. On load, the native template is shown, and the first time only, a
     * refresh timer starts at getNativeAsBannerRefreshRate milliseconds. For example, 30000 first
     * runs after 30 s and then every 30 s. On failure, the timer is stopped and a Facebook native
     * banner is tried if isOptionalFbBanner allows it. Otherwise the separator is hidden.
     */
    fun requestGoogleNativeAsBanner() {

        nativeAdListenerGoogle = object : AdListener() {
            override fun onAdLoaded() {
                super.onAdLoaded()
                Log.e("NativeBanner>>>", "Loaded")
                mBinding.appBarLayout.nativeTemplate.visibility = View.VISIBLE
                mBinding.appBarLayout.separator.visibility = View.VISIBLE
                currentBannerType = "googleNative"


                //Setting up Refresh Native banners
                try {
                    if (timerRefressNativeAsBannerGoogle == null) {
                        val refreshRate: Long = getNativeAsBannerRefreshRate(mContext)
                        // The timer thread is named with the current time in milliseconds.
                        timerRefressNativeAsBannerGoogle = Timer(System.currentTimeMillis().toString() + "")
                        timerRefressNativeAsBannerGoogle!!.schedule(refreshNativeAsBannerGoogle, refreshRate, refreshRate)
                    }
                } catch (e: Exception) {
                    // Timer.schedule throws for a zero or negative rate, or when the task cannot
                    // be scheduled. These exceptions are recorded to Crashlytics instead of
                    // crashing the activity.
                    FirebaseCrashlytics.getInstance().log("timerRefressException")
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            }

            override fun onAdFailedToLoad(i: Int) {
                Log.e("NativeBanner>>>", "" + i)
                mBinding.appBarLayout.nativeTemplate.visibility = View.GONE

                // Nulling the field lets the next successful load start a fresh timer.
                if (timerRefressNativeAsBannerGoogle != null) {
                    timerRefressNativeAsBannerGoogle!!.cancel()
                    timerRefressNativeAsBannerGoogle = null
                }

                if (isOptionalFbBanner(mContext)) {
                    requestFBNativeAsBanner()
                } else {
                    mBinding.appBarLayout.separator.visibility = View.GONE
                }
            }
        }

        loadGoogleNativeAsBanner(true)
    }

    /**
     * Handlers for the sort dialog, each taking the activity as an explicit parameter. Each sort
     * option plays the tap sound and dismisses the dialog. It then sets mSortBy before calling
     * sortBy, so any reload uses the new key.
     */
    companion object {

        fun sortByPopularClicked(context: MainActivity,
                                 dialog: Dialog,
                                 view: View) {
            playSound(context.mContext, R.raw.button_tap)
            dialog.dismiss()
            context.mSortBy = "popular"
            context.sortBy()
        }

        fun sortByNewestClicked(context: MainActivity,
                                dialog: Dialog,
                                view: View) {
            playSound(context.mContext, R.raw.button_tap)
            dialog.dismiss()
            context.mSortBy = "newest"
            context.sortBy()
        }

        fun sortByOldestClicked(context: MainActivity,
                                dialog: Dialog,
                                view: View) {
            playSound(context.mContext, R.raw.button_tap)
            dialog.dismiss()
            context.mSortBy = "oldest"
            context.sortBy()
        }

        fun sortByRandomClicked(context: MainActivity,
                                dialog: Dialog,
                                view: View) {
            playSound(context.mContext, R.raw.button_tap)
            dialog.dismiss()
            context.mSortBy = "random"
            context.sortBy()
        }

        /**
         * Dismisses the dialog without a sound and without changing mSortBy.
         */
        fun cancelSortByDialog(dialog: Dialog, view: View) {
            dialog.dismiss()
        }
    }

}
