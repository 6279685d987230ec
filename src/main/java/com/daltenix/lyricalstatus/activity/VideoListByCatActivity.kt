/*
 * Shows a two-column grid of videos for one category or for a search query, and opens the player
 * for a tapped video, with ads mixed into the grid and a banner below it. Fetches run as
 * coroutines on an IO scope, and addDataWithNativeAd appends each page of items, reserving a null
 * row at every nonzero multiple of nine that a native ad later fills or removeItem takes out. A
 * 500 ms timer preloads an interstitial once the ad interval is nearly over, and item taps and the
 * back action both go through showInterstitialAd before goNextScreen opens the player or finishes.
 * The bottom banner falls back through a chain of networks and formats, and currentBannerType
 * tells two refresh timers which one to reload.
 */
package com.daltenix.lyricalstatus.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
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
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.daltenix.lyricalstatus.adapter.Adapter_Video_List_By_Cat
import com.daltenix.lyricalstatus.databinding.ActivityVideoListBinding
import com.daltenix.lyricalstatus.databinding.DialogLayoutSortbyListBinding
import com.daltenix.lyricalstatus.globals.Globals
import com.daltenix.lyricalstatus.models.ModelVideoList
import com.daltenix.lyricalstatus.nativeAdTemplates.NativeTemplateStyle
import com.daltenix.lyricalstatus.retrofit.RetrofitClient
import com.daltenix.lyricalstatus.utils.AppOpenManager
import com.daltenix.lyricalstatus.utils.AppPreferences
import com.daltenix.lyricalstatus.utils.EndlessRecyclerViewScrollListener
import com.daltenix.lyricalstatus.utils.RecyclerItemClickListener
import java.util.ArrayList
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R

class VideoListByCatActivity : AppCompatActivity(), VideoListScreen {

    /**
     * Shared with the adapter as the same list instance, so every change here must be followed by
     * a notify call. It holds ModelVideoList items, null placeholders for ad rows still loading,
     * and loaded native ad objects.
     */
    private val arrayList: ArrayList<Any?> = ArrayList()

    // The current index of each ad row that waits for its ad or for its removal: a removal moves
    // the later ones up, so a late answer or removal still finds its own row.
    private val pendingAdRows = ArrayList<IntArray>()
    private lateinit var adapterVideoList: Adapter_Video_List_By_Cat

    /**
     * Set by onBackPressed and never cleared here; once true, goNextScreen finishes the activity
     * instead of opening the player.
     */
    private var flagBack: Boolean = false
    /**
     * Written on the main thread by onPause and onResume, and read by the timer tasks on their own
     * threads to skip work while paused.
     */
    private var isOnPause: Boolean = false

    /**
     * Keeps the 500 ms check from starting a second interstitial request; it is cleared only when
     * showInterstitialAd actually shows an ad.
     */
    private var flagAdRequest: Boolean = false
    private var timer: Timer? = null

    private var interstitialAd: InterstitialAd? = null
    private var mInterstitialAd: com.google.android.gms.ads.InterstitialAd? = null

    private lateinit var mContext: Activity
    /**
     * Index of the last tapped video row, read by goNextScreen after any interstitial.
     */
    private var clickPosition: Int = 0

    private var timerRefressNativeAsBannerGoogle: Timer? = null
    private var timerRefressNativeAsBannerFB: Timer? = null

    override lateinit var mBinding: ActivityVideoListBinding
    override lateinit var onScrollListener: EndlessRecyclerViewScrollListener
    /**
     * Set to "googleBanner", "googleNative" or "fbNative" by whichever banner loaded last; each
     * refresh task reloads only when its own value is current, so a refresh timer goes idle after
     * the banner switches to another type.
     */
    lateinit var currentBannerType: String

    // Swipe to refresh
    override var flagSwipe: Boolean = false

    //Search
    var isSearching: Boolean = false
    private var adViewFB: AdView? = null
    override var mSearchString: String = ""

    //LOAD MORE
    override var flagLoadMore = false
    /**
     * Reset to 1 by resetList together with strLoadedIds whenever the list restarts.
     */
    override var pageID = 1

    // Category Id
    var mCatID: String = "0"

    //SORT BY
    var mSortBy: String = "newest"
    override var isSorting: Boolean = false

    var isWhatsAppstutusLoading: Boolean = false
    override var strLoadedIds: String = ""

    private lateinit var nativeBannerAdFB: NativeAd
    private lateinit var nativeAdAsBanner: com.google.android.gms.ads.formats.UnifiedNativeAd
    private lateinit var nativeAdListenerGoogle: AdListener
    private lateinit var nativeAdListenerFB: NativeAdListener

    /**
     * Fetch coroutines run on the IO dispatcher; onDestroy cancels the whole scope.
     */
    private val scope = CoroutineScope(Dispatchers.IO)
    /**
     * The latest fetch coroutine; a new fetch cancels it first, so only one request fills the list
     * at a time.
     */
    private var job: Job? = null

    var mClickButton = ""

    /**
     * Requires the launching intent to carry string extras "mSearchString", "mCatID" and "SortBy":
     * the non-null assertions throw if any is missing. The sort button is shown only in category
     * mode, and the first fetch starts before the scroll listener is built.
     */
    @SuppressLint("SetTextI18n", "DefaultLocale")
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContext = this@VideoListByCatActivity
        mBinding = DataBindingUtil.setContentView(this@VideoListByCatActivity, R.layout.activity_video_list)
        isSearching = intent.getBooleanExtra("isSearching", false)
        mSearchString = intent.getStringExtra("mSearchString")!!
        mCatID = intent.getStringExtra("mCatID")!!
        mSortBy = intent.getStringExtra("SortBy")!!

        if (!isSearching) {
            mBinding.fabSort.show()
        }

        mBinding.toolbarTitle.text = mSearchString

        mBinding.ibBack.setOnClickListener {

            Globals.playSound(mContext, R.raw.button_tap)
            onBackPressed()
        }

        val manager = GridLayoutManager(this@VideoListByCatActivity, 2)

        mBinding.rvVideoList.layoutManager = manager
        mBinding.rvVideoList.setHasFixedSize(true)

        adapterVideoList = Adapter_Video_List_By_Cat(arrayList, mContext)
        mBinding.rvVideoList.adapter = adapterVideoList

        // Taps on any row are filtered so only video rows start the interstitial-then-player path.
        mBinding.rvVideoList.addOnItemTouchListener(RecyclerItemClickListener(mContext,
                object : RecyclerItemClickListener.OnItemClickListener {

                    @SuppressLint("SetTextI18n")
                    override fun onItemClick(view: View, position: Int) {
                        // -1 is the position reported when the tap is not on an item.
                        if (position == -1) {
                            return
                        }
                        // Pending ad rows are null and loaded ads are not ModelVideoList, so taps
                        // on them do nothing.
                        if (position >= arrayList.size || arrayList[position] == null) {
                            return
                        }
                        if (arrayList[position] is ModelVideoList) {
                            try {
                                Globals.playSound(mContext, R.raw.button_tap)
                                clickPosition = position
                                showInterstitialAd()
                            } catch (e: Exception) {
                            }

                        }
                    }
                }))

        // Swipe refresh indicator color
        mBinding.swipeVideoList.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.colorPrimary))

        // A refresh starts only if the list has items and no load-more or earlier refresh is
        // running; if a refresh is already running the indicator stays on, and otherwise it is
        // switched off at once.
        mBinding.swipeVideoList.setOnRefreshListener {
            // Swipe layout refresh listener
            if (arrayList.size > 0 && !flagLoadMore && !flagSwipe) {
                flagSwipe = true;
                resetList()
            } else if (!flagSwipe) {
                mBinding.swipeVideoList.isRefreshing = false
            }
        }

        mBinding.fab.setOnClickListener {

            Globals.playSound(mContext, R.raw.button_tap)
            mBinding.rvVideoList.smoothScrollToPosition(0)
        }

        mBinding.fabSort.setOnClickListener {

            Globals.playSound(mContext, R.raw.button_tap)
            showSortByDailog()
        }

        // Search mode shows the query box on a white bar and fetches by the lowercased query;
        // category mode shows the title on a gradient and fetches by the chosen sort order.
        if (isSearching) {
            mBinding.svQuery.visibility = View.VISIBLE
            mBinding.toolbarTitle.visibility = View.GONE

            mBinding.layoutStatusBar.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white))
            mBinding.ibBack.setColorFilter(ContextCompat.getColor(mContext, R.color.black_light), PorterDuff.Mode.MULTIPLY)

            getSearchVideoList(mSearchString.lowercase())

            setUpSearchView()

        } else {

            mBinding.layoutStatusBar.setBackgroundResource(R.drawable.gradient_home_titles)

            mBinding.toolbarTitle.visibility = View.VISIBLE
            mBinding.svQuery.visibility = View.GONE

            getVideoList(mSortBy)

            mBinding.ibBack.setColorFilter(ContextCompat.getColor(mContext, R.color.white), PorterDuff.Mode.MULTIPLY)
        }

        // The banner chain and the interstitial timer start here.
        showAdsSettings()

        // Built last, so resetList and any other user of onScrollListener must run after onCreate.
        onScrollListener = VideoListScrollListener(manager, this)
    }

    /**
     * Runs on the timer thread. Example with an ad duration of 30000 ms: 21000 ms after the last
     * shown ad, 21000 > 30000 - 9500 = 20500, so a request starts, provided none is pending and
     * the screen is not paused.
     */
    private val updateTask = object : TimerTask() {
        override fun run() {
            if (AppPreferences.isAdShow(mContext)) {
                if (System.currentTimeMillis() - AppPreferences.getLastSavedDateForAds(mContext) > AppPreferences.getAdDuration(mContext) - 9500) {
                    if (!flagAdRequest && !isOnPause) {
                        flagAdRequest = true
                        requestVideoListInterstitial()
                    }
                }
            }
        }
    }

    /**
     * Cancelling the scope and all three timers stops fetches and scheduled tasks from touching
     * this activity after it is gone; the ad objects still in the list are then destroyed one by
     * one.
     */
    public override fun onDestroy() {
        super.onDestroy()

        scope.cancel()
        timer?.cancel()
        timerRefressNativeAsBannerGoogle?.cancel()
        timerRefressNativeAsBannerFB?.cancel()

        mBinding.adView.destroy()
        adViewFB?.destroy()

        // Errors while destroying ads are ignored so the rest of teardown is not interrupted.
        try {
            for (i in 0 until arrayList.size) {
                val o = arrayList[i]
                if (o is UnifiedNativeAd) {
                    o.destroy()
                } else if (o is NativeAd) {
                    o.destroy()
                }
            }
        } catch (e: Exception) {
        }

    }

    public override fun onResume() {
        super.onResume()

        mBinding.adView.resume()
        isOnPause = false
    }

    public override fun onPause() {
        super.onPause()

        mBinding.adView.pause()
        isOnPause = true
    }

    /**
     * Back does not leave at once: it marks flagBack and goes through showInterstitialAd, which
     * ends in goNextScreen finishing the activity whenever no ad is shown there.
     */
    override fun onBackPressed() {
        flagBack = true
        showInterstitialAd()
    }

    /**
     * Call only once: updateTask is a single TimerTask object, and a TimerTask cannot be scheduled
     * a second time.
     */
    fun showAdsSettings() {
        requestNewBannerAd()

        timer = Timer("VideoListByCatActivity")
        // The check runs 500 ms after start and then every 500 ms until onDestroy cancels the
        // timer.
        timer!!.schedule(updateTask, 500, 500)

    }

    /**
     * Chain order: a network banner when that network is selected and getInstalled is true;
     * otherwise a Google banner, then on failure a Google native ad shaped as a banner, then
     * optionally a network native banner, then a network banner.
     */
    fun requestNewBannerAd() {
        if (AppPreferences.isBannerAdNetworkFB(mContext) && getInstalled()) {

            // Instantiate an AdView object.
            adViewFB = AdView(mContext, resources.getString(R.string.fb_video_list_banner), AdSize.BANNER_HEIGHT_50)

            // Find the Ad Container
            val adContainer = findViewById<LinearLayout>(R.id.banner_container)

            // Add the ad view to your activity layout
            adContainer.addView(adViewFB)

            // Request an ad
            val loadAdConfig = adViewFB!!.buildLoadAdConfig()
                    .withAdListener(VideoListNewBannerAdListener(adContainer, this)).build()

            adViewFB!!.loadAd(loadAdConfig)

        } else {

            // Create an ad request.
            val adRequest = AdRequest.Builder().build()

            mBinding.adView.loadAd(adRequest)
            // The listener is set after loadAd on the main thread, and load callbacks are
            // delivered on that thread, so none can arrive before the listener is in place.
            mBinding.adView.adListener = object : AdListener() {

                override fun onAdLoaded() {
                    super.onAdLoaded()

                    mBinding.adView.visibility = View.VISIBLE
                    mBinding.separator.visibility = View.VISIBLE

                    currentBannerType = "googleBanner"
                }

                // A failed Google banner hands over to the Google native-as-banner step.
                override fun onAdFailedToLoad(errorCode: Int) {
                    super.onAdFailedToLoad(errorCode)
                    mBinding.adView.visibility = View.GONE

                    requestGoogleNativeAsBanner()

                }
            }
        }
    }

    /*-------------------------- Google Native As Banner -----------------------------*/

    fun requestGoogleNativeAsBanner() {

        // The listener is created once per chain step and reused by every refresh call to
        // loadGoogleNativeAsBanner.
        nativeAdListenerGoogle = object : AdListener() {

            override fun onAdLoaded() {
                super.onAdLoaded()

                Log.e("NativeBanner>>>", "Loaded")
                mBinding.nativeTemplate.visibility = View.VISIBLE
                mBinding.separator.visibility = View.VISIBLE

                currentBannerType = "googleNative"

                try {
                    // The null check keeps a single refresh timer however often a refreshed ad
                    // loads; its period comes from AppPreferences in milliseconds.
                    if (timerRefressNativeAsBannerGoogle == null) {
                        val millisec = AppPreferences.getNativeAsBannerRefreshRate(mContext)
                        timerRefressNativeAsBannerGoogle = Timer("" + System.currentTimeMillis())
                        timerRefressNativeAsBannerGoogle!!.schedule(refreshNativeAsBannerGoogle, millisec, millisec)
                    }
                } catch (e: Exception) {
                    FirebaseCrashlytics.getInstance().log("timerRefressException")
                }
            }

            // On failure the refresh timer is stopped and cleared, then the chain either moves to
            // the network native banner or hides the separator and ends.
            override fun onAdFailedToLoad(errorCode: Int) {

                Log.e("NativeBanner>>>", "" + errorCode)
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
     * isTemplateSet is true only on the first load; refreshes pass false and keep the template
     * already chosen.
     */
    fun loadGoogleNativeAsBanner(isTemplateSet: Boolean) {

        val height = getDeviceHeight()

        Log.i("AdSize>>>", "" + height)

        // Example: a 1920 px tall screen gets the 100_media template, while exactly 1280 px gets
        // the 70_media one, since the test is strictly greater.
        if (isTemplateSet) {
            if (height > 1280) {
                mBinding.nativeTemplate.setTemplateType(R.layout.gnt_template_view_100_media)
            } else {
                mBinding.nativeTemplate.setTemplateType(R.layout.gnt_template_view_70_media)
            }
        }

        val exitBuilder = AdLoader.Builder(mContext, mContext.getString(R.string.native_banner_videolistbycat))
        // Each new ad replaces nativeAdAsBanner and is bound to the same template view.
        exitBuilder.forUnifiedNativeAd { unifiedNativeAd ->
            // Assign native ad object to our native ad.
            nativeAdAsBanner = unifiedNativeAd

            val styles = NativeTemplateStyle.Builder().build()
            mBinding.nativeTemplate.setStyles(styles)
            mBinding.nativeTemplate.setNativeAd(nativeAdAsBanner)
        }

        val adLoader = exitBuilder.withAdListener(nativeAdListenerGoogle).build()
        adLoader.loadAd(AdRequest.Builder().build())
    }

    /*-------------------------- FB Native As Banner -----------------------------*/

    fun requestFBNativeAsBanner() {

        val nativeAdLayout = findViewById<NativeAdLayout>(R.id.native_banner_ad_container)

        // Like the Google step, this listener is built once and shared by every later refresh of
        // the network native banner.
        nativeAdListenerFB = object : NativeAdListener {

            override fun onAdLoaded(ad: Ad) {
                // A refresh replaces nativeBannerAdFB, so a callback for an older ad object no
                // longer matches and is ignored.
                if (nativeBannerAdFB != ad) {
                    return
                }

                currentBannerType = "fbNative"
                mBinding.separator.visibility = View.VISIBLE

                nativeAdLayout.visibility = View.VISIBLE
                Globals.inflateAd(nativeBannerAdFB, nativeAdLayout, this@VideoListByCatActivity)

                try {
                    if (timerRefressNativeAsBannerFB == null) {
                        val millisec = AppPreferences.getNativeAsBannerRefreshRate(mContext)
                        timerRefressNativeAsBannerFB = Timer("" + System.currentTimeMillis())
                        timerRefressNativeAsBannerFB!!.schedule(refreshNativeAsBannerFB, millisec, millisec)
                    }
                } catch (e: Exception) {
                    FirebaseCrashlytics.getInstance().log("timerRefressException")
                }
            }

            // The refresh timer is stopped and the chain falls through to the plain network
            // banner.
            override fun onError(ad: Ad, adError: AdError) {
                // Native ad failed to load
                nativeAdLayout.visibility = View.GONE

                if (timerRefressNativeAsBannerFB != null) {
                    timerRefressNativeAsBannerFB!!.cancel()
                    timerRefressNativeAsBannerFB = null
                }
                requestFBBanner()
            }

            override fun onAdClicked(ad: Ad) {
            }

            override fun onLoggingImpression(ad: Ad) {
            }

            override fun onMediaDownloaded(ad: Ad) {
            }
        }

        loadFBNativeAsBanner()
    }

    /**
     * Each call makes a new ad object, so the identity check in onAdLoaded only accepts the most
     * recent request.
     */
    fun loadFBNativeAsBanner() {

        // Create a native ad request with a unique placement ID
        nativeBannerAdFB = NativeAd(mContext, resources.getString(R.string.fb_native_banner_videolistbycat))

        val loadAdConfig = nativeBannerAdFB.buildLoadAdConfig()

        nativeBannerAdFB.loadAd(loadAdConfig
                .withAdListener(nativeAdListenerFB)
                .build())
    }

    /**
     * The last fallback of the chain; a new AdView is added to the same container that
     * requestNewBannerAd uses.
     */
    fun requestFBBanner() {

        // Instantiate an AdView object.
        adViewFB = AdView(mContext, resources.getString(R.string.fb_video_list_banner), AdSize.BANNER_HEIGHT_50)

        // Find the Ad Container
        val adContainer = findViewById<LinearLayout>(R.id.banner_container)

        // Add the ad view to your activity layout
        adContainer.addView(adViewFB)

        // Request an ad
        val loadAdConfig = adViewFB!!.buildLoadAdConfig()
                .withAdListener(VideoListFbBannerListener(adContainer, this)).build()

        adViewFB!!.loadAd(loadAdConfig)
    }

    /**
     * Timer-thread task: skipped while paused, and the reload is posted to the UI thread because
     * ad and view calls must run there.
     */
    private val refreshNativeAsBannerGoogle = object : TimerTask() {
        override fun run() {
            if (isOnPause) {
                return
            }
            if (currentBannerType == "googleNative") {
                runOnUiThread { loadGoogleNativeAsBanner(false) }
            }
        }
    }

    /**
     * Same rule as the Google refresh task, but only while "fbNative" is the current banner type.
     */
    private val refreshNativeAsBannerFB = object : TimerTask() {
        override fun run() {
            if (isOnPause) {
                return
            }
            if (currentBannerType == "fbNative") {
                runOnUiThread { loadFBNativeAsBanner() }
            }
        }
    }

    /**
     * Returns the height in pixels of the default display, used only to pick the native banner
     * template.
     */
    fun getDeviceHeight(): Int {
        val display = windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)
        return outMetrics.heightPixels
    }

    /**
     * Called from the timer thread: the ad object is created there, but loading and listener setup
     * are posted to the UI thread. The network branch uses the same preference and install check
     * as showInterstitialAd.
     */
    fun requestVideoListInterstitial() {
        if (AppPreferences.isAdNetworkFB(this) && getInstalled()) {

            interstitialAd = InterstitialAd(mContext, resources.getString(R.string.fb_video_list_screen_inter))

            runOnUiThread {
                val loadAdConfig = interstitialAd!!.buildLoadAdConfig()
                        .withAdListener(VideoListInterstitialListener(this)).build()
                interstitialAd!!.loadAd(loadAdConfig)
            }

        } else {
            mInterstitialAd = com.google.android.gms.ads.InterstitialAd(this)
            mInterstitialAd!!.adUnitId = getString(R.string.gl_video_list_screen_inter)

            runOnUiThread {
                val adRequest = AdRequest.Builder().build()
                mInterstitialAd!!.loadAd(adRequest)
                // Set after loadAd inside the same UI-thread block, so no load callback can run
                // before it is attached.
                mInterstitialAd!!.adListener = VideoListAdClosedListener(this)
            }
        }
    }

    /**
     * Uses the same interval test as updateTask; outside the window, or with no ad loaded on the
     * chosen network, it goes straight to goNextScreen. When an ad is shown, goNextScreen is not
     * called here.
     */
    fun showInterstitialAd() {
        if (System.currentTimeMillis() - AppPreferences.getLastSavedDateForAds(mContext) > AppPreferences.getAdDuration(this) - 9500) {

            if (AppPreferences.isAdNetworkFB(this) && getInstalled()) {
                if (interstitialAd != null && interstitialAd!!.isAdLoaded) {
                    AppOpenManager.isIntersitialShowing = true
                    interstitialAd!!.show()
                    // Clearing the flag and saving the show time restarts the interval, so the
                    // timer will request the next ad once it nearly elapses again.
                    flagAdRequest = false
                    AppPreferences.setLastSavedDateForAds(mContext, System.currentTimeMillis())
                } else {
                    goNextScreen()
                }
            } else {
                if (mInterstitialAd != null && mInterstitialAd!!.isLoaded) {
                    AppOpenManager.isIntersitialShowing = true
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

    /**
     * Opens the player with the clicked item as JSON under "video_object", or finishes the
     * activity after back; any exception is swallowed.
     */
    override fun goNextScreen() {
        try {
            if (!flagBack) {
                // The list may have been cleared or changed since the tap, so the index and item
                // type are checked again before use.
                if (clickPosition < arrayList.size && arrayList[clickPosition] != null && arrayList[clickPosition] is ModelVideoList) {
                    val intent = Intent(mContext, PlayVideoActivity::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    intent.putExtra("video_object", Gson().toJson(arrayList[clickPosition]))
                    mContext.startActivity(intent)
                }
            } else {
                mContext.finish()
            }
        } catch (e: Exception) {
        }
    }

    /**
     * True when either of the two named packages is installed; the second is tried only when the
     * first lookup throws NameNotFoundException.
     */
    fun getInstalled(): Boolean {
        var isFbEnable = false
        try {
            packageManager.getApplicationInfo("com.facebook.katana", 0)
            isFbEnable = true
        } catch (e: PackageManager.NameNotFoundException) {
            try {
                mContext.packageManager.getApplicationInfo("com.facebook.lite", 0)
                isFbEnable = true
            } catch (e1: Exception) {
            }
        }
        return isFbEnable
    }

    /**
     * Hiding also clears the load-more spinner, so either kind of loading ends with one call.
     */
    override fun setLoading(isShow: Boolean) {

        if (isShow) {
            mBinding.progressVideoList.visibility = View.VISIBLE
        } else {
            mBinding.progressVideoList.visibility = View.GONE
            mBinding.pbLoadMore.visibility = View.GONE
        }
    }

    @SuppressLint("DefaultLocale")
    fun setUpSearchView() {

        val displayMetrics = resources.displayMetrics
        mBinding.svQuery.maxWidth = displayMetrics.widthPixels

        val searchTextView = mBinding.svQuery.findViewById<AutoCompleteTextView>(R.id.search_src_text)
        try {
            // Sets the cursor drawable by reflection; if the field lookup throws, the text and
            // hint colour lines after it in the same try are skipped too.
            val mCursorDrawableRes = TextView::class.java.getDeclaredField("mCursorDrawableRes")
            mCursorDrawableRes.isAccessible = true
            searchTextView.setTextColor(ContextCompat.getColor(mContext, R.color.black_light))
            searchTextView.setHintTextColor(ContextCompat.getColor(mContext, R.color.grey))
            mCursorDrawableRes.set(searchTextView, R.drawable.cursor_black)
        } catch (e: Exception) {
        }

        val closeButton = this.mBinding.svQuery.findViewById<View>(R.id.search_close_btn) as ImageView
        closeButton.setColorFilter(ContextCompat.getColor(mContext, R.color.black_light), PorterDuff.Mode.MULTIPLY)

        val magImage = this.mBinding.svQuery.findViewById<View>(R.id.search_button) as ImageView
        magImage.setColorFilter(ContextCompat.getColor(mContext, R.color.grey), PorterDuff.Mode.MULTIPLY)

        // Fills the box with the starting query; because the query listener is attached only
        // below, this submit does not reach onQueryTextSubmit and does not reset the list.
        mBinding.svQuery.setQuery(mSearchString.lowercase(), true)

        mBinding.svQuery.isIconified = false
        // A submitted query replaces mSearchString and restarts from page 1; returning false
        // leaves the default submit handling to SearchView.
        mBinding.svQuery.setOnQueryTextListener(object : SearchView.OnQueryTextListener {

            override fun onQueryTextSubmit(strText: String): Boolean {
                mSearchString = strText
                resetList()
                return false
            }

            override fun onQueryTextChange(newText: String): Boolean {
                return false
            }
        })

        // Closing the search box clears the query and then always goes back, since the string is
        // empty after the first check.
        mBinding.svQuery.setOnCloseListener(object : SearchView.OnCloseListener {
            override fun onClose(): Boolean {
                Globals.playSound(mContext, R.raw.button_tap)
                if (!TextUtils.isEmpty(mSearchString)) {
                    mSearchString = ""
                }
                if (TextUtils.isEmpty(mSearchString)) {
                    onBackPressed()
                }
                return false
            }

        })
    }

    /**
     * Highlights the current order (an unknown value highlights none); picking any option
     * dismisses the dialog, stores the order, sets isSorting and restarts the list.
     */
    fun showSortByDailog() {

        val view = DataBindingUtil.inflate<DialogLayoutSortbyListBinding>(LayoutInflater.from(mContext), R.layout.dialog_layout_sortby_list, null, false)
        val dialog = Dialog(mContext, R.style.MyAlertDialog)
        dialog.setContentView(view.root)
        dialog.show()

        view.layoutCloseDialog.setOnClickListener {
            dialog.dismiss()
        }

        // Setting a click listener, even null, makes the panel clickable, so taps on it are
        // consumed and do not reach views behind it.
        view.layoutMain.setOnClickListener(null)

        when (mSortBy) {
            "newest" -> {
                view.cvPopular.setCardBackgroundColor(Color.WHITE)
                view.cvLatest.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.colorPrimary))
                view.cvOldest.setCardBackgroundColor(Color.WHITE)
                view.cvRandom.setCardBackgroundColor(Color.WHITE)

                view.tvPopular.setTextColor(ContextCompat.getColor(mContext, R.color.black_light))
                view.tvLatest.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary))
                view.tvOldest.setTextColor(ContextCompat.getColor(mContext, R.color.black_light))
                view.tvRandom.setTextColor(ContextCompat.getColor(mContext, R.color.black_light))

                view.ivPopular.setColorFilter(ContextCompat.getColor(mContext, R.color.black_light))
                view.ivLatest.setColorFilter(Color.WHITE)
                view.ivOldest.setColorFilter(ContextCompat.getColor(mContext, R.color.black_light))
                view.ivRandom.setColorFilter(ContextCompat.getColor(mContext, R.color.black_light))
            }

            "oldest" -> {
                view.cvPopular.setCardBackgroundColor(Color.WHITE)
                view.cvLatest.setCardBackgroundColor(Color.WHITE)
                view.cvOldest.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.colorPrimary))
                view.cvRandom.setCardBackgroundColor(Color.WHITE)

                view.tvPopular.setTextColor(ContextCompat.getColor(mContext, R.color.black_light))
                view.tvLatest.setTextColor(ContextCompat.getColor(mContext, R.color.black_light))
                view.tvOldest.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary))
                view.tvRandom.setTextColor(ContextCompat.getColor(mContext, R.color.black_light))

                view.ivPopular.setColorFilter(ContextCompat.getColor(mContext, R.color.black_light))
                view.ivLatest.setColorFilter(ContextCompat.getColor(mContext, R.color.black_light))
                view.ivOldest.setColorFilter(Color.WHITE)
                view.ivRandom.setColorFilter(ContextCompat.getColor(mContext, R.color.black_light))
            }

            "random" -> {
                view.cvPopular.setCardBackgroundColor(Color.WHITE)
                view.cvLatest.setCardBackgroundColor(Color.WHITE)
                view.cvOldest.setCardBackgroundColor(Color.WHITE)
                view.cvRandom.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.colorPrimary))

                view.tvPopular.setTextColor(ContextCompat.getColor(mContext, R.color.black_light))
                view.tvLatest.setTextColor(ContextCompat.getColor(mContext, R.color.black_light))
                view.tvOldest.setTextColor(ContextCompat.getColor(mContext, R.color.black_light))
                view.tvRandom.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary))

                view.ivPopular.setColorFilter(ContextCompat.getColor(mContext, R.color.black_light))
                view.ivLatest.setColorFilter(ContextCompat.getColor(mContext, R.color.black_light))
                view.ivOldest.setColorFilter(ContextCompat.getColor(mContext, R.color.black_light))
                view.ivRandom.setColorFilter(Color.WHITE)
            }

            "popular" -> {
                view.cvPopular.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.colorPrimary))
                view.cvLatest.setCardBackgroundColor(Color.WHITE)
                view.cvOldest.setCardBackgroundColor(Color.WHITE)
                view.cvRandom.setCardBackgroundColor(Color.WHITE)

                view.tvPopular.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary))
                view.tvLatest.setTextColor(ContextCompat.getColor(mContext, R.color.black_light))
                view.tvOldest.setTextColor(ContextCompat.getColor(mContext, R.color.black_light))
                view.tvRandom.setTextColor(ContextCompat.getColor(mContext, R.color.black_light))

                view.ivPopular.setColorFilter(Color.WHITE)
                view.ivLatest.setColorFilter(ContextCompat.getColor(mContext, R.color.black_light))
                view.ivOldest.setColorFilter(ContextCompat.getColor(mContext, R.color.black_light))
                view.ivRandom.setColorFilter(ContextCompat.getColor(mContext, R.color.black_light))
            }

            else -> {
            }
        }

        view.cvPopular.setOnClickListener {

            Globals.playSound(mContext, R.raw.button_tap)
            dialog.dismiss()
            mSortBy = "popular"
            isSorting = true
            resetList()
        }

        view.cvLatest.setOnClickListener {

            Globals.playSound(mContext, R.raw.button_tap)
            dialog.dismiss()
            mSortBy = "newest"
            isSorting = true
            resetList()
        }

        view.cvOldest.setOnClickListener {

            Globals.playSound(mContext, R.raw.button_tap)
            dialog.dismiss()
            mSortBy = "oldest"
            isSorting = true
            resetList()
        }

        view.cvRandom.setOnClickListener {

            Globals.playSound(mContext, R.raw.button_tap)
            dialog.dismiss()
            mSortBy = "random"
            isSorting = true
            resetList()
        }
    }

    /**
     * Hides error panels, shows the spinner unless a swipe refresh already shows its own, scrolls
     * to the top, then after 200 ms clears the list and refetches page 1.
     */
    @SuppressLint("DefaultLocale")
    fun resetList() {

        if (mBinding.layoutNoInternet.layoutTryAgain.visibility == View.VISIBLE) {
            mBinding.layoutNoInternet.layoutTryAgain.visibility = View.GONE
        }

        if (mBinding.layoutConnectionProb.layoutTryAgain.visibility == View.VISIBLE) {
            mBinding.layoutConnectionProb.layoutTryAgain.visibility = View.GONE
        }

        if (!flagSwipe) {
            setLoading(true)
        }
        mBinding.llNoSearch.visibility = View.GONE
        mBinding.rvVideoList.scrollToPosition(0)

        // Ad objects are destroyed before clearing because the list is their only reference here;
        // the adapter is notified right after the clear.
        Handler().postDelayed({

            try {
                for (i in 0 until arrayList.size) {
                    val o = arrayList[i]
                    if (o is UnifiedNativeAd) {
                        o.destroy()
                    } else if (o is NativeAd) {
                        o.destroy()
                    }
                }
            } catch (e: Exception) {
            }

            arrayList.clear()
            adapterVideoList.notifyDataSetChanged()

            // The scroll listener is taken off and its paging state reset so a stale page count
            // does not trigger load-more on the new list.
            mBinding.rvVideoList.removeOnScrollListener(onScrollListener)
            onScrollListener.resetState()

            pageID = 1
            strLoadedIds = ""

            if (isSearching) {
                getSearchVideoList(mSearchString.lowercase())
            } else {
                getVideoList(mSortBy)
            }

        }, 200)
    }

    /*------------------------ Get Video List ----------------------------------*/

    fun getVideoList(mSortBy: String) {
        // Offline, the spinners stop, flagSwipe is cleared so another swipe can start, and the
        // no-internet panel is shown.
        if (Globals.checkConnection(mContext)) {
            try {
                // Cancelling the previous job keeps an older response from being appended after
                // the list was reset.
                if (job != null && job!!.isActive) {
                    job!!.cancel()
                }
                val prettyCategoryList = RetrofitClient.getRetrofitService(mContext)
                job = scope.launch {
                    getVideoListCoroutine(prettyCategoryList, mSortBy)
                }
            } catch (e: Exception) {
            }
        } else {
            if (mBinding.swipeVideoList.isRefreshing)
                mBinding.swipeVideoList.isRefreshing = false
            setLoading(false)
            flagSwipe = false
            showPopup(false)
        }
    }

    /**
     * Same flow as getVideoList, but runs searchVideoList with the given query.
     */
    fun getSearchVideoList(mSearchString: String) {
        if (Globals.checkConnection(mContext)) {
            try {
                if (job != null && job!!.isActive) {
                    job!!.cancel()
                }
                val prettyCategoryList = RetrofitClient.getRetrofitService(mContext)
                job = scope.launch {
                    searchVideoList(prettyCategoryList, mSearchString)
                }
            } catch (e: Exception) {
            }
            return
        }
        if (mBinding.swipeVideoList.isRefreshing)
            mBinding.swipeVideoList.isRefreshing = false
        setLoading(false)
        flagSwipe = false
        showPopup(false)
    }

    /**
     * The first test reads the field flagLoadMore, not the parameter; the click handlers are set
     * again on every call, replacing the earlier ones.
     */
    @SuppressLint("SetTextI18n")
    override fun showPopup(flagLoadmore: Boolean) {

        if (flagLoadMore) {
            mBinding.layoutTryMore.visibility = View.VISIBLE
            mBinding.tvTryMore.text = resources.getString(R.string.connection_problem)
        } else if (!flagLoadmore) {
            mBinding.layoutNoInternet.layoutTryAgain.visibility = View.VISIBLE
        } else {
            mBinding.layoutConnectionProb.layoutTryAgain.visibility = View.VISIBLE
        }

        // Both retry buttons repeat the first-page fetch for the current mode with the loading
        // spinner shown.
        mBinding.layoutNoInternet.cvTryAgain.setOnClickListener {

            Globals.playSound(mContext, R.raw.button_tap)
            mBinding.layoutNoInternet.layoutTryAgain.visibility = View.GONE
            setLoading(true)
            if (isSearching) getSearchVideoList(mSearchString.lowercase()) else getVideoList(mSortBy)
        }

        mBinding.layoutConnectionProb.cvTryAgain.setOnClickListener {

            Globals.playSound(mContext, R.raw.button_tap)
            mBinding.layoutConnectionProb.layoutTryAgain.visibility = View.GONE
            setLoading(true)
            if (isSearching) getSearchVideoList(mSearchString.lowercase()) else getVideoList(mSortBy)
        }

        mBinding.tvRetryMore.setOnClickListener {

            Globals.playSound(mContext, R.raw.button_tap)
            mBinding.pbRetryLoader.visibility = View.VISIBLE
            mBinding.tvRetryMore.visibility = View.GONE

            // After 1500 ms the connection is checked again: still offline restores the retry
            // button, otherwise the footer is hidden, the load-more spinner shown and getVideoList
            // called with the current sort order.
            Handler().postDelayed({
                if (!Globals.checkConnection(mContext)) {
                    mBinding.pbRetryLoader.visibility = View.GONE
                    mBinding.tvRetryMore.visibility = View.VISIBLE
                    return@postDelayed
                }
                mBinding.layoutTryMore.visibility = View.GONE
                mBinding.pbRetryLoader.visibility = View.GONE
                mBinding.tvRetryMore.visibility = View.VISIBLE
                mBinding.pbLoadMore.visibility = View.VISIBLE

                getVideoList(mSortBy)
            }, 1500)
        }
    }

    /*------------------------ Native Ads  ----------------------------------*/

    override fun addDataWithNativeAd(response: List<Any>?) {

        // Builds the rows to append, with null placeholders for ads, then adds them to arrayList
        // in one step.
        val searchApplicationResultArrayList = ArrayList<Any?>()

        val totalAds = 9

        if (response != null) {

            var count = arrayList.size

            for (application in response) {
                // count tracks the index each row will get in arrayList, so spacing continues
                // across pages. Example: from an empty list, 20 items land at indices 0–8, 10–17
                // and 19–21, with nulls at 9 and 18; the next page starts at count 22 and puts its
                // first null at 27.
                if (count != 0 && count % totalAds == 0) {
                    searchApplicationResultArrayList.add(null)
                    // The request starts before the placeholder is added, so the ad callbacks
                    // check the row again before writing.
                    loadNativeAd(mContext, count)
                    count++
                }
                searchApplicationResultArrayList.add(application)
                count++
            }
        }

        // Notifies only the newly appended range, which starts at the old size; a null response
        // appends nothing and notifies an empty range.
        arrayList.addAll(searchApplicationResultArrayList)
        adapterVideoList.notifyItemRangeInserted(arrayList.size - searchApplicationResultArrayList.size, searchApplicationResultArrayList.size)
    }

    /**
     * Requests one native ad for a row; on success the ad replaces the null at its row, on failure
     * removeItem takes the row out.
     */
    fun loadNativeAd(context: Context, position: Int) {
        // row[0] is read when a callback runs, not when the request starts, so a row that shifted
        // while waiting is still found.
        val row = intArrayOf(position)
        pendingAdRows.add(row)

        if (AppPreferences.getIsNativeAdNetworkFB(this) && getInstalled()) {

            val adFB = NativeAd(mContext, mContext.resources.getString(R.string.fb_video_list_native))

            val loadAdConfig = adFB.buildLoadAdConfig()
            loadAdConfig.withAdListener(object : NativeAdListener {

                override fun onError(ad: Ad, adError: AdError) {
                    // Native ad failed to load
                    Log.e("NAtiveAd>>>", adError.errorMessage)
                    Log.e("FbonError", "remove")
                    // The row is removed by its index at the time the error arrives.
                    removeItem(row[0])
                }

                override fun onAdLoaded(ad: Ad) {
                    Log.e("onAdLoaded", "fb")
                    // Writes only if the row still exists and is still a placeholder, so a late
                    // answer after a reset cannot overwrite a video.
                    if (arrayList.size > row[0] && arrayList[row[0]] == null) {
                        arrayList[row[0]] = adFB
                        adapterVideoList.notifyItemChanged(row[0])
                    }
                }

                override fun onAdClicked(ad: Ad) {
                    // Ad clicked callback
                }

                override fun onLoggingImpression(ad: Ad) {
                    // Ad impression logged callback
                }

                override fun onMediaDownloaded(ad: Ad) {
                    // Native ad finished downloading all assets
                }
            })

            adFB.loadAd(loadAdConfig.build())
        } else {

            // Video ads start muted, and the custom mute option is requested.
            val videoOptions = VideoOptions.Builder().setStartMuted(true).build()
            val adNativeOptions = com.google.android.gms.ads.formats.NativeAdOptions.Builder()
                    .setVideoOptions(videoOptions).setRequestCustomMuteThisAd(true).build()

            val adLoader = AdLoader.Builder(context, context.resources.getString(R.string.gl_video_list_native))
            // The loaded ad fills its row under the same existence and null checks as the other
            // network's callback.
            val adLoader1 = adLoader.withNativeAdOptions(adNativeOptions)
                    .forUnifiedNativeAd { unifiedNativeAd ->
                        if (arrayList.size > row[0] && arrayList[row[0]] == null) {
                            arrayList[row[0]] = unifiedNativeAd
                            adapterVideoList.notifyItemChanged(row[0])
                        }
                    }
                    .withAdListener(object : AdListener() {
                        // The Google failure path removes the row just as the other network's
                        // onError does.
                        override fun onAdFailedToLoad(errorCode: Int) {
                            Log.e("onAdFailedToLoad", "remove $errorCode")
                            removeItem(row[0])
                        }
                    }).build()

            adLoader1.loadAd(AdRequest.Builder().build())
        }
    }

    /**
     * Registers the row so its index can be kept current, then posts the removal to the list's UI
     * thread, so it runs after the current callback returns.
     */
    fun removeItem(position: Int) {
        val row = intArrayOf(position).also { pendingAdRows.add(it) }
        mBinding.rvVideoList.post { removeAdRow(arrayList, pendingAdRows, row, adapterVideoList) }
    }
}
