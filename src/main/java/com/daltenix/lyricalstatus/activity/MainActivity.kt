/*
 * Sets up the app's home screen. It inflates the data-bound layout, runs the setup helpers,
 * handles the first-run policy and stored-version checks, configures remote config, copies a
 * watermark asset into storage and wires the search bar. Timer tasks poll shared fields
 * (isOnPause, currentBannerType, flagAdRequest) to decide when to reload native banners or request
 * the home interstitial. The lifecycle methods keep isOnPause in step with the activity so those
 * tasks do nothing while it is paused. onDestroy cancels the IO coroutine scope and destroys ad
 * objects, including native ads stored in arrayList.
 */
package com.daltenix.lyricalstatus.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.util.Log
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.facebook.ads.AdView
import com.facebook.ads.InterstitialAd
import com.facebook.ads.NativeAd
import com.facebook.ads.NativeAdListener
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.google.android.gms.ads.formats.UnifiedNativeAdView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.daltenix.lyricalstatus.adapter.Adapter_Video_List
import com.daltenix.lyricalstatus.databinding.ActivityMainBinding
import com.daltenix.lyricalstatus.databinding.DialogLayoutExitIterstitialBinding
import com.daltenix.lyricalstatus.globals.Globals
import com.daltenix.lyricalstatus.models.ModelSD
import com.daltenix.lyricalstatus.models.ModelVideoCat
import com.daltenix.lyricalstatus.models.ModelVideoList
import com.daltenix.lyricalstatus.utils.AppPreferences
import com.daltenix.lyricalstatus.utils.NotificationClearService
import com.tooltip.Tooltip
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R

@Suppress("NAME_SHADOWING")
class MainActivity : AppCompatActivity(), Adapter_Video_List.ClickListner {

    lateinit var mBinding: ActivityMainBinding
    lateinit var mContext: Activity
    private var mFirebaseRemoteConfig: FirebaseRemoteConfig? = null
    var timer: Timer? = null
    /**
     * Holds items of mixed type; onDestroy scans it and destroys any Google or Facebook native ad
     * objects it finds, so ads placed in this list are released there.
     */
    val arrayList = ArrayList<Any>()
    var categoryArrayList = ArrayList<ModelVideoCat>()
    var trendingArrayList = ArrayList<ModelVideoList>()
    lateinit var seeVideoModel: ModelVideoList
    var adapterVideoList: Adapter_Video_List? = null
    var layoutManagerList: GridLayoutManager? = null
    var hasMore: Boolean = false
    var job: Job? = null
    var googleAdView: UnifiedNativeAdView? = null
    /**
     * Runs on the IO dispatcher and is cancelled in onDestroy, which also cancels every coroutine
     * launched from it.
     */
    val scope  = CoroutineScope(Dispatchers.IO);
    var unifiedNativeAd: UnifiedNativeAd? = null
    var mInterstitialAd: com.google.android.gms.ads.InterstitialAd? = null
    var mInterstitialAd2: com.google.android.gms.ads.InterstitialAd? = null
    var interstitialAd: InterstitialAd? = null
    var interstitialAd2: InterstitialAd? = null
    /**
     * lateinit and read by both refresh tasks, so it must be assigned before either timer fires or
     * the read throws UninitializedPropertyAccessException; the tasks compare it with
     * "googleNative" and "fbNative".
     */
    lateinit var currentBannerType:String
    var nativeAdAsBanner: UnifiedNativeAd? = null
    var adViewFB: AdView? = null
    var nativeAdFB: NativeAd? = null
    var nativeBannerAdFB: NativeAd? = null
    var nativeAdListenerFB: NativeAdListener? = null
    var nativeAdListenerGoogle: AdListener? = null
    var timerRefressNativeAsBannerFB: Timer? = null
    var timerRefressNativeAsBannerGoogle: Timer? = null
    var binding: DialogLayoutExitIterstitialBinding? = null
    var dialogExitIter: Dialog? = null
    var clickPosition = 0
    var listPageSize = 0
    var flagLoadMore = false
    var flagSwipe = false
    var isSorting = false
    var brRemoveAds: BroadcastReceiver? = null
    /**
     * Set to true by updateTask just before it requests the interstitial, so later ticks skip the
     * request while it stays true.
     */
    var flagAdRequest = false
    var strSearchText = ""
    var seeMoreCatName = ""
    var seeMoteCatId = "0"
    var strLoadedIds = ""
    var mSortBy = "newest"
    /**
     * Kept current by onResume and onPause; all three timer tasks check it and do nothing while
     * the activity is paused.
     */
    var isOnPause = false
    var flagUpdateCheck = false
    var modelSearchVideo: ModelVideoList? = null
    var strClickButton = ""
    var deviceID = ""
    var currentWAType = ""
    /**
     * Records whether the search field is in editing mode; the ivSearch click uses it to choose
     * between closing and opening search.
     */
    var flagSearch = false
    var mDrawerToggle: ActionBarDrawerToggle? = null
    var onScrollListener: RecyclerView.OnScrollListener? = null
    var tooltip: Tooltip? = null
    var isWhatsAppstutusLoading: Boolean = false
    val whatsappstatuslist = ArrayList<ModelSD>()

    // Reloads the Google native banner while it is the active banner type
    private val refreshNativeAsBannerGoogle = object : TimerTask() {
        override fun run() {
            // Timer runs this on its own background thread, not the main thread, and the fields it
            // reads are not synchronized.
            if (!isOnPause && currentBannerType == "googleNative") {
                loadGoogleNativeAsBanner(false)
            }
        }
    }

    // Reloads the Facebook native banner while it is the active banner type
    private val refreshNativeAsBannerFB = object : TimerTask() {
        override fun run() {
            if (!isOnPause && currentBannerType == "fbNative") {
                loadFBNativeAsBanner()
            }
        }
    }

    // Requests the home interstitial shortly before the ad interval has passed
    private val updateTask = object : TimerTask() {
        override fun run() {
            if (AppPreferences.isAdShow(mContext)) {
                val curTime = System.currentTimeMillis()
                val lasTime = AppPreferences.getLastSavedDateForAds(mContext)
                val diTime = curTime - lasTime
                // Worked example: if getAdDuration returns 30000 ms, the threshold is 20500 ms, so
                // the request starts once more than 20.5 s have passed since the last saved ad
                // time, 9.5 s before the full interval ends.
                val adDuration = AppPreferences.getAdDuration(mContext).toLong() - 9500L
                // All three conditions must hold: the interval is nearly over, no request is
                // already pending, and the activity is in the foreground.
                if (diTime > adDuration && !flagAdRequest && !isOnPause) {
                    flagAdRequest = true
                    requestHomeInterstitial()
                }
            }
        }
    }

    @SuppressLint("SetTextI18n", "HardwareIds", "DefaultLocale")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusbar(this)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_main)
        // mContext is assigned after setContentView and before setAllValues, setAllListenrs and
        // setVideoListViews, so those helpers can use it; setStatusbar runs earlier and is given
        // this directly.
        mContext = this
        setAllValues()
        setAllListenrs()
        setVideoListViews()
        // Shows the policy dialog only when the policy is not yet accepted and the permissions are
        // missing; if the permissions are already granted, the policy is marked accepted with no
        // dialog.
        if (!AppPreferences.isPolicy(mContext)) {
            if (!Globals.hasPermissions(mContext, *Globals.permissionList)) {
                showPolicyDialog()
            } else {
                AppPreferences.setPolicy(mContext, true)
            }
        }
        // Case-insensitive comparison with the stored version. When it differs, updateAppVersion
        // is called with deviceID, which is still "" unless something earlier in onCreate set it.
        // The value is saved again only when it already matches.
        if (!"5.4".equals(
                AppPreferences.getAppVersion(
                    mContext
                ), true
            )
        ) {
            updateAppVersion(deviceID)
        } else {
            AppPreferences.setAppVersion(mContext, "5.4")
        }
        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        val configSettings: FirebaseRemoteConfigSettings = FirebaseRemoteConfigSettings.Builder().build()
        // Uses default settings and loads defaults from R.xml.remote_config; both calls are
        // asynchronous, and their tasks are not awaited before showAdsSettings runs.
        mFirebaseRemoteConfig!!.setConfigSettingsAsync(configSettings)
        mFirebaseRemoteConfig!!.setDefaultsAsync(R.xml.remote_config)
        showAdsSettings()
        try {
            // The watermark is copied only when the permissions are granted and the file does not
            // exist yet; an IOException from generateWatermark is printed and does not stop
            // onCreate.
            if (Globals.hasPermissions(mContext, *Globals.permissionList)) {
                val filepath = getZipDirectoryPath(mContext) + getString(R.string.watermark)
                if (!File(filepath).exists()) {
                    try {
                        generateWatermark()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            }
            // Sits inside the outer try, so an exception from startService is logged rather than
            // ending onCreate.
            startService(Intent(this, NotificationClearService::class.java))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        setUpSearchView()
        // Registers for the BR_INSTA_LOGIN action; onDestroy unregisters the same receiver inside
        // a try.
        val brinst =  IntentFilter()
        brinst.addAction("com.daltenix.lyricalstatus.BR_INSTA_LOGIN")
        registerReceiver(brRemoveAds, brinst)
    }

    /**
     * Copies the watermark asset byte for byte to the same name under getZipDirectoryPath. The
     * nested finally blocks close the output and then the input even if writing fails. Any
     * IOException is rethrown wrapped with a message, which onCreate catches.
     */
    fun generateWatermark() {
        val filepath = getZipDirectoryPath(mContext) + getString(R.string.watermark)
        try {
            val robotCache: InputStream = assets.open(getString(R.string.watermark))
            try {
                val dst = FileOutputStream(filepath)
                try {
                    val buf = ByteArray(1024)
                    var len: Int
                    // The also block stores each read count in len; the loop stops when read
                    // returns -1 at the end of the asset, and a 0-byte asset writes nothing.
                    while (robotCache.read(buf).also { len = it } > 0) {
                        dst.write(buf, 0, len)
                    }
                } finally {
                    dst.close()
                }
            } finally {
                robotCache.close()
            }
        } catch (e: IOException) {
            throw IOException("Could not open robot png", e)
        }
    }

    /**
     * The field starts unfocusable, so a tap goes to its click listener instead of opening the
     * keyboard directly. Three listeners share flagSearch and the focus state: a tap on the field
     * enters editing, the icon toggles editing on or off, and the keyboard search action submits.
     */
    fun setUpSearchView() {
        mBinding.appBarLayout.etSearch.isFocusableInTouchMode = false
        mBinding.appBarLayout.etSearch.isFocusable = false
        // Unlocks focus, swaps in the back icon, sets flagSearch and shows the keyboard with
        // SHOW_IMPLICIT.
        mBinding.appBarLayout.etSearch.setOnClickListener {
            mBinding.appBarLayout.etSearch.isFocusableInTouchMode = true
            mBinding.appBarLayout.etSearch.isFocusable = true
            mBinding.appBarLayout.etSearch.requestFocus()
            mBinding.appBarLayout.ivSearch.setImageResource(R.mipmap.ic_back_search)
            flagSearch = true
            val imm =
                getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(mBinding.appBarLayout.etSearch, InputMethodManager.SHOW_IMPLICIT)
        }
        mBinding.appBarLayout.ivSearch.setOnClickListener {
            Globals.playSound(mContext, R.raw.button_tap)
            // When searching, it clears the text and focus, locks the field again, restores the
            // search icon and hides the keyboard. Otherwise it enters editing like a tap on the
            // field, but shows the keyboard with SHOW_FORCED.
            if (flagSearch) {
                flagSearch = false
                mBinding.appBarLayout.etSearch.setText("")
                mBinding.appBarLayout.etSearch.clearFocus()
                mBinding.appBarLayout.etSearch.isFocusableInTouchMode = false
                mBinding.appBarLayout.etSearch.isFocusable = false
                mBinding.appBarLayout.ivSearch.setImageResource(R.mipmap.ic_search)
                val imm =
                    getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(
                    mBinding.appBarLayout.etSearch.windowToken,
                    InputMethodManager.HIDE_IMPLICIT_ONLY
                )
            } else {
                mBinding.appBarLayout.etSearch.isFocusableInTouchMode = true
                mBinding.appBarLayout.etSearch.isFocusable = true
                mBinding.appBarLayout.etSearch.requestFocus()
                mBinding.appBarLayout.ivSearch.setImageResource(R.mipmap.ic_back_search)
                flagSearch = true
                val imm =
                    getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(
                    mBinding.appBarLayout.etSearch,
                    InputMethodManager.SHOW_FORCED
                )
            }
        }
        mBinding.appBarLayout.etSearch.setOnEditorActionListener { view, actionId, keyEvent ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // strSearchText and strClickButton are set before goNextScreen is called; after
                // that the field is locked and the keyboard hidden.
                strSearchText = mBinding.appBarLayout.etSearch.text.toString()
                mBinding.appBarLayout.ivSearch.setImageResource(R.mipmap.ic_search)
                strClickButton = "Search"
                goNextScreen()
                mBinding.appBarLayout.etSearch.clearFocus()
                mBinding.appBarLayout.etSearch.isFocusableInTouchMode = false
                mBinding.appBarLayout.etSearch.isFocusable = false
                val imm =
                    getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(
                    mBinding.appBarLayout.etSearch.windowToken,
                    InputMethodManager.HIDE_IMPLICIT_ONLY
                )
                // Returning true consumes the search action; any other action returns false and
                // gets the default handling.
                return@setOnEditorActionListener true
            }
            false
        }
    }

    /**
     * Clears isOnPause so the timer tasks act again. flagUpdateCheck is set once, when no splash
     * ad is showing, and then stays true. WhatsApp status files are reloaded on every resume.
     */
    override fun onResume() {
        super.onResume()
        isOnPause = false
        if (!Globals.isSplashAdShowing() && !flagUpdateCheck) {
            flagUpdateCheck = true
        }
        if (mBinding.appBarLayout.adView != null) {
            mBinding.appBarLayout.adView.resume()
        }
        getWhatsAppStatusFiles()
    }

    override fun onPause() {
        super.onPause()
        Log.i("HomeActivity>>>", "onPause")
        mBinding.appBarLayout.adView.pause()
        // While this is true the timer tasks skip their work, so no banner reload or interstitial
        // request starts in the background.
        isOnPause = true
        if (mBinding.appBarLayout.adView != null) {
            mBinding.appBarLayout.adView.pause()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling the scope stops any IO coroutine still running before the ad objects are torn
        // down.
        scope.cancel()
        try {
            // All ad cleanup is in one try whose catch is empty, so an exception partway through
            // skips the remaining destroys without crashing.
            mBinding.appBarLayout.adView.destroy()
            if (adViewFB != null) {
                adViewFB!!.destroy()
            }
            if (nativeAdFB != null) {
                nativeAdFB!!.destroy()
                nativeAdFB = null
            } else if (unifiedNativeAd != null) {
                unifiedNativeAd!!.destroy()
                unifiedNativeAd = null
            }
            // When arrayList is empty, the range 0..-1 is empty and the loop does not run.
            for (i in 0..arrayList.size - 1) {
                if (arrayList[i] is UnifiedNativeAd) {
                    (arrayList[i] as UnifiedNativeAd).destroy()
                } else if (arrayList[i] is com.facebook.ads.NativeAd) {
                    (arrayList[i] as com.facebook.ads.NativeAd).destroy()
                }
            }
        } catch (e: java.lang.Exception) {
        }

        try {
            // Any exception from unregisterReceiver, such as IllegalArgumentException when the
            // receiver is not registered, is swallowed.
            unregisterReceiver(brRemoveAds)
        } catch (e: Exception) {
        }
    }

}
