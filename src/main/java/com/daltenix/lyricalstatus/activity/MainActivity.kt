/*
 * Sets up the app's home screen. It inflates the data-bound layout, runs the setup helpers,
 * handles the first-run policy and stored-version checks, configures remote config, copies a
 * watermark asset into storage and wires the search bar. Timer tasks poll shared fields
 * (isOnPause, currentBannerType, flagAdRequest) to decide when to reload native banners or request
 * the home interstitial. The lifecycle methods keep isOnPause in step with the activity so those
 * tasks do nothing while it is paused. onDestroy cancels the coroutine scope and destroys ad
 * objects, including native ads stored in arrayList.
 *
 * Runs the home screen: a navigation drawer, a paged grid of video templates, a sort and share
 * bottom sheet, and the flows for permissions, storage access and interstitial ads. setAllValues
 * and setAllListenrs wire the views. Scrolling near the end calls getVideoList with the
 * strLoadedIds cursor. Pull-to-refresh and sorting reset the list to a single ModelVideoList
 * placeholder and fetch again from an empty cursor. strClickButton records which action the user
 * started, so that later callbacks know what to continue: the permission result, the sheet's
 * dismiss listener and the ad step. scopeStorageAccess opens a document-tree picker, and
 * onActivityResult keeps the chosen tree URI in preferences.
 *
 * Runs a home screen with a navigation drawer of action buttons and a two-column grid of videos
 * that can be sorted and pulled to refresh. setVideoListViews builds the grid over arrayList and
 * categoryArrayList and asks getVideoList for the first page using mSortBy. After that, the sort
 * dialog and the swipe listener both reset the same state: flagLoadMore, flagSwipe and the two
 * lists. The lateinit field mContext must be assigned before setVideoListViews runs, or Kotlin
 * throws UninitializedPropertyAccessException.
 *
 * Drives the main screen's video grid and its ads. The sort dialog's companion handlers set
 * mSortBy and call sortBy, which either scrolls the grid to the top or calls resetList to destroy
 * the ad objects in arrayList, clear the paging state and request the first page again.
 * showAdsSettings stores the day's quote, starts the banner chain, picks a native ad network, and
 * copies fetched remote config values into preferences, possibly opening AppStatusActivity.
 * Banners fall back in order: a Facebook or Google banner, then a Google native ad shown as a
 * banner, then optionally a Facebook native banner. The lateinit fields mContext, adapterVideoList
 * and layoutManagerList must be assigned before these methods run, or Kotlin throws on access.
 *
 * Fills the main screen's ad slots from either Facebook Audience Network or Google Mobile Ads,
 * chosen per request through AppPreferences and the installed flag. The top banner slot shows
 * either a Google native ad in a template sized by screen height or a Facebook native ad. Once the
 * Facebook native ad loads, a repeating Timer reloads it, and if it fails the timer is cancelled
 * and a standard Facebook banner takes its place. Home interstitials show three seconds after
 * loading, while the share and exit ads are only loaded. The load callback and the refresh task
 * share the nativeBannerAdFB and currentBannerType fields.
 *
 * Runs the main screen's post-tap flow: it records which element the user tapped, may show a
 * full-screen ad from one of two ad networks, and then opens the matching screen. Before calling
 * showInterstitialAd, code sets strClickButton and the fields that go with it (clickPosition,
 * strSearchText, seeMoteCatId and so on). showInterstitialAd either shows a loaded ad or falls
 * through to goNextScreen, which reads those fields, starts the target activity and clears the
 * tag. Two helpers fill native ad layouts from an already loaded ad, one for each network. Two
 * getters report whether certain packages are installed.
 *
 * Drives the app's home screen. A paged, sortable video list is fetched through one main-thread
 * coroutine scope, and a spinner or a retry panel is shown as requests start and fail. An exit
 * dialog lends out whichever native ad is preloaded, Facebook or AdMob depending on a stored
 * preference, and requests a replacement when the user stays. A policy dialog records the user's
 * choice and may request runtime permissions. Helpers subscribe to messaging topics and prepare
 * storage folders that files are copied into.
 *
 * Builds and maintains the main screen's mixed feed, where content items, native ads, a status
 * card and a daily quote share one list, and provides share, privacy-policy and file-copy helpers.
 * addDataWithNativeAd merges each batch into arrayList in two passes: it first reserves null slots
 * every ninth position, then places the status card and quote at fixed counter values while the
 * list is short, and starts an ad request for each slot where it ended up. loadNativeAd later fills
 * a reserved slot by index and asks the adapter to redraw it. getWhatsappStatus refills
 * whatsappstatuslist, which the status card row at index 11 reads from. mContext must be assigned
 * before any of these methods run.
 */

package com.daltenix.lyricalstatus.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.storage.StorageManager
import android.provider.DocumentsContract
import android.provider.Settings
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.daltenix.lyricalstatus.MyApplication
import com.daltenix.lyricalstatus.adapter.Adapter_Video_List
import com.daltenix.lyricalstatus.databinding.ActivityMainBinding
import com.daltenix.lyricalstatus.databinding.DialogLayoutExitAppBinding
import com.daltenix.lyricalstatus.databinding.DialogLayoutExitIterstitialBinding
import com.daltenix.lyricalstatus.databinding.DialogLayoutSortbyListBinding
import com.daltenix.lyricalstatus.fragment.DF_Search_Cat
import com.daltenix.lyricalstatus.globals.Globals
import com.daltenix.lyricalstatus.globals.Globals.Companion.playSound
import com.daltenix.lyricalstatus.models.ModelSD
import com.daltenix.lyricalstatus.models.ModelVideoCat
import com.daltenix.lyricalstatus.models.ModelVideoList
import com.daltenix.lyricalstatus.models.WhatsAppStatus
import com.daltenix.lyricalstatus.nativeAdTemplates.NativeTemplateStyle
import com.daltenix.lyricalstatus.quotes.database.DbHelper
import com.daltenix.lyricalstatus.quotes.model.Quotes
import com.daltenix.lyricalstatus.retrofit.RetrofitClient
import com.daltenix.lyricalstatus.utils.AppOpenManager
import com.daltenix.lyricalstatus.utils.AppPreferences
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
import com.daltenix.lyricalstatus.utils.GetWAStatuses
import com.daltenix.lyricalstatus.utils.NotificationClearService
import com.daltenix.lyricalstatus.utils.RecyclerItemClickListener
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AdOptionsView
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
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.gson.Gson
import com.tooltip.Tooltip
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.lang.ref.WeakReference
import java.util.Calendar
import java.util.Timer
import java.util.TimerTask
import kotlin.system.exitProcess
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R
import com.daltenix.lyricalstatus.databinding.LayoutBottomListNavBinding

/**
 * Implements Adapter_Video_List.ClickListner so the activity can pass itself as the listener when
 * it builds the adapter in setVideoListViews.
 *
 * Implements Adapter_Video_List.ClickListner, so this activity is the click callback the list
 * adapter reports to.
 */
@Suppress("NAME_SHADOWING")
class MainActivity : AppCompatActivity(), Adapter_Video_List.ClickListner {

    lateinit var mBinding: ActivityMainBinding
    /**
     * Context for preferences, sounds, dialogs and permission requests; it is lateinit, so it must
     * be assigned before setAllValues, setAllListenrs or any click handler runs.
     *
     * Used by every listener, dialog and permission check here, so it must be set before any of
     * them run.
     *
     * Must be assigned before any request method runs, because every ad constructor and resource
     * lookup below goes through it.
     *
     * Assigned outside the code shown here. It is used for ad loading, the database, preferences
     * and starting activities, so it must be set before those calls.
     */
    lateinit var mContext: Activity
    /**
     * Must be assigned before showAdsSettings runs, because the fetch dereferences it with !!.
     */
    private var mFirebaseRemoteConfig: FirebaseRemoteConfig? = null
    /**
     * Created by showAdsSettings, which schedules updateTask on it every 500 ms after a first
     * delay of 500 ms.
     */
    var timer: Timer? = null
    /**
     * Holds every feed row: content objects, null ad placeholders, loaded ad objects, the
     * WhatsAppStatus card and the quote. Index positions are what ad callbacks use to find their
     * slot.
     *
     * Holds items of mixed type; onDestroy scans it and destroys any Google or Facebook native ad
     * objects it finds, so ads placed in this list are released there.
     *
     * Mixed grid items: ModelVideoList entries, UnifiedNativeAd and WhatsAppStatus objects; after
     * any reset, index 0 holds a ModelVideoList placeholder, which the click handler ignores.
     *
     * The adapter holds this same list and categoryArrayList, so clearing them and then calling
     * notifyDataSetChanged empties the grid without a new adapter.
     *
     * Backing list for the grid, typed Any because it can hold ModelVideoList entries and
     * UnifiedNativeAd or NativeAd objects. resetList must destroy those ad objects before clearing
     * the list.
     *
     * Holds mixed item types, so every read checks with `is ModelVideoList` before casting.
     */
    val arrayList = ArrayList<Any?>()

    // The current index of each ad row that waits for its ad or for its removal: a removal moves
    // the later ones up, so a late answer or removal still finds its own row.
    private val pendingAdRows = ArrayList<IntArray>()
    var categoryArrayList = ArrayList<ModelVideoCat>()
    var trendingArrayList = ArrayList<ModelVideoList>()
    lateinit var seeVideoModel: ModelVideoList
    lateinit var adapterVideoList: Adapter_Video_List
    lateinit var layoutManagerList: GridLayoutManager
    /**
     * Paging is allowed only while this is true; refresh and sort reset it to false until a later
     * load sets it again.
     */
    var hasMore: Boolean = false
    /**
     * Handle to the latest list request, kept so that a newer call to getVideoList can cancel it
     * while it is still active.
     */
    var job: Job? = null
    /**
     * Inflated from layout_native_ad_google only when showAdsSettings chooses the Google native
     * path, so it stays null on the Facebook path.
     */
    var googleAdView: UnifiedNativeAdView? = null
    /**
     * Coroutines launched here start on the main thread, so code inside them can touch views
     * directly.
     *
     * Cancelled in onDestroy, which also cancels every coroutine launched from it.
     */
    val scope: CoroutineScope = CoroutineScope(Dispatchers.Main)
    var unifiedNativeAd: UnifiedNativeAd? = null
    var mInterstitialAd: com.google.android.gms.ads.InterstitialAd? = null
    /**
     * Of the two interstitial types, onActivityResult tries this Google one first and falls back
     * to the com.facebook.ads one below.
     */
    var mInterstitialAd2: com.google.android.gms.ads.InterstitialAd? = null
    var interstitialAd: InterstitialAd? = null
    var interstitialAd2: com.facebook.ads.InterstitialAd? = null
    /**
     * Set to "fbNative" when the Facebook native banner renders. The refresh task acts only while
     * this is null or "fbNative".
     *
     * Read by both refresh tasks, which compare it with "googleNative" and "fbNative".
     *
     * Holds googleBanner or googleNative, whichever Google banner type loaded last. It is null
     * until one of them loads.
     */
    var currentBannerType: String? = null
    var nativeAdAsBanner: UnifiedNativeAd? = null
    var adViewFB: AdView? = null
    /**
     * Which of the two ad holders below is used depends on the stored ad-network preference.
     * googleAdView is the view that gets moved into the exit dialog.
     */
    var nativeAdFB: NativeAd? = null
    /**
     * Replaced on every loadFBNativeAsBanner call, so it always holds the newest Facebook native
     * request. Reading it before the first load throws UninitializedPropertyAccessException.
     */
    lateinit var nativeBannerAdFB: NativeAd
    lateinit var nativeAdListenerFB: NativeAdListener
    /**
     * Built by requestGoogleNativeAsBanner before that method calls
     * loadGoogleNativeAsBanner(true).
     */
    var nativeAdListenerGoogle: AdListener? = null
    var timerRefressNativeAsBannerFB: Timer? = null
    /**
     * Stays null until a Google native banner loads. It is cancelled and set back to null when one
     * fails, so the null check before scheduling allows at most one refresh timer at a time.
     */
    var timerRefressNativeAsBannerGoogle: Timer? = null
    var binding: DialogLayoutExitIterstitialBinding? = null
    var dialogExitIter: Dialog? = null
    /**
     * Index of the tapped item; -1 means no valid position and is checked before arrayList is
     * read.
     */
    var clickPosition = 0
    var listPageSize = 0
    /**
     * Guard so that only one load-more request runs at a time; the scroll listener sets it before
     * calling getVideoList.
     *
     * While this is true, a pull-to-refresh is cancelled at once; every sort choice sets it back
     * to false.
     */
    var flagLoadMore = false
    /**
     * While set, scroll-driven paging is skipped and the sort reload does not call setLoading.
     *
     * Both a swipe refresh on a non-empty list and every sort choice set this to true before they
     * reload.
     *
     * When true, resetList leaves progressVideoList as it is. Otherwise resetList shows it while
     * the list reloads.
     *
     * Reset to false when a list load is abandoned because there is no connection.
     */
    var flagSwipe = false
    /**
     * While true, the sort sheet is refused with a toast, and the scroll listener reloads the list
     * from the top whenever the first visible item is position 0.
     *
     * sortBy sets this to true when a re-sort starts.
     */
    var isSorting = false
    var brRemoveAds: BroadcastReceiver? = null
    /**
     * Set to true by updateTask just before it requests the interstitial, so later ticks skip the
     * request while it stays true.
     */
    var flagAdRequest = false
    var strSearchText: String? = null
    var seeMoreCatName: String? = null
    var seeMoteCatId: String? = null
    /**
     * Paging cursor passed to getVideoList; refresh and sort set it to an empty string to start
     * over.
     *
     * strLoadedIds, listPageSize and hasMore are the paging state. resetList sets them back to
     * empty, 0 and false before it requests the first page again.
     */
    var strLoadedIds: String? = null
    /**
     * Passed unchanged to every getVideoList call, so refresh, sort reload and paging all keep the
     * same order.
     *
     * The shown code sets only "newest", "oldest", "random" or "popular"; showSortByDialog
     * highlights the card that matches, and any other value matches no branch.
     *
     * Sort key passed to getVideoList on every reset. The companion handlers set it to popular,
     * newest, oldest or random.
     *
     * Sort order that both retry buttons pass back to getVideoList when they reload the list.
     */
    var mSortBy = "newest"
    /**
     * Kept current by onResume and onPause; all three timer tasks check it and do nothing while
     * the activity is paused.
     *
     * While true, showInterstitialAd skips the ad and navigates directly.
     */
    var isOnPause = false
    var flagUpdateCheck = false
    var modelSearchVideo: ModelVideoList? = null
    /**
     * Tag of the pending user action, such as "StatusSaver", "localVideo", "ExitApp" or a share
     * tag; it is read later by onRequestPermissionsResult and the sort sheet's dismiss listener.
     *
     * Text tag that selects the branch in goNextScreen; it is reset to "" once the navigation has
     * started, so a second call does nothing.
     */
    var strClickButton: String? = null
    var deviceID = ""
    var currentWAType = ""
    /**
     * Records whether the search field is in editing mode; the ivSearch click uses it to choose
     * between closing and opening search.
     */
    var flagSearch = false
    lateinit var mDrawerToggle: ActionBarDrawerToggle
    lateinit var onScrollListener: RecyclerView.OnScrollListener
    var tooltip: Tooltip? = null
    var isWhatsAppstutusLoading: Boolean = false
    /**
     * The same list instance is handed to the WhatsAppStatus card and refilled in place by
     * getWhatsappStatus.
     */
    val whatsappstatuslist = ArrayList<ModelSD>()

    // Reloads the Google native banner while it is the active banner type
    /**
     * Repeating task run by timerRefressNativeAsBannerGoogle. It first runs one refresh interval
     * after a Google native banner loads, then every interval after that.
     */
    private val refreshNativeAsBannerGoogle = object : TimerTask() {
        override fun run() {
            // Timer runs this on its own background thread, not the main thread, and the fields it
            // reads are not synchronized.
            if (!isOnPause && currentBannerType == "googleNative") {
                runOnUiThread { loadGoogleNativeAsBanner(false) }
            }
        }
    }

    /**
     * Built once with this activity. A java.util.TimerTask can be scheduled only once, so the
     * scheduling step guards on timerRefressNativeAsBannerFB being null.
     */
    // Reloads the Facebook native banner while it is the active banner type
    val refreshNativeAsBannerFB: RefreshNativeAsBannerFB = RefreshNativeAsBannerFB(this)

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
     * Closes the search dialog (DF_Search_Cat) shown over this screen, if any.
     */
    fun closeSearch() {
        supportFragmentManager.fragments.filterIsInstance<DF_Search_Cat>().forEach { it.dismiss() }
    }

    /**
     * Clears isOnPause so the timer tasks act again. flagUpdateCheck is set once, when no splash
     * ad is showing, and then stays true. WhatsApp status files are reloaded on every resume.
     */
    override fun onResume() {
        super.onResume()
        isOnPause = false
        if (!Globals.isSplashAdShowing && !flagUpdateCheck) {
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
        timer?.cancel()
        timerRefressNativeAsBannerGoogle?.cancel()
        timerRefressNativeAsBannerFB?.cancel()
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

    /**
     * With the drawer open, Back only closes it; otherwise it tags the action "ExitApp" and shows
     * the exit dialog instead of finishing the activity.
     */
    override fun onBackPressed() {
        if (mBinding.drawerLayoutHome.isDrawerOpen(GravityCompat.START)) {
            mBinding.drawerLayoutHome.closeDrawers()
        } else {
            strClickButton = "ExitApp"
            showExitDialog()
        }
    }

    @SuppressLint("NewApi")
    fun scopeStorageAccess() {
        AppOpenManager.isAdShow = false
        val sm = application.getSystemService(Context.STORAGE_SERVICE) as StorageManager
        // On Android Q and later, StorageManager supplies the primary volume's tree intent and its
        // default initial URI; any "/root/" segment becomes "/document/", and encoded path
        // segments naming the messaging package's status folder are appended.
        val intent: Intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val intent = sm.primaryStorageVolume.createOpenDocumentTreeIntent()
            val uri = intent.getParcelableExtra<Uri>(DocumentsContract.EXTRA_INITIAL_URI)
            var scheme = uri.toString()
            scheme = scheme.replace("/root/", "/document/")
            intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, Uri.parse("\$replace%3A\$B2"))
            intent.putExtra(
                DocumentsContract.EXTRA_INITIAL_URI,
                Uri.parse(
                    scheme + "%3AAndroid%2Fmedia%2F" +
                            "com.whatsapp" +
                            "%2FWhatsApp%2FMedia%2F.Statuses"
                )
            )
            intent
        } else {
            // Below Q, a plain ACTION_OPEN_DOCUMENT_TREE intent gets an initial URI built from the
            // literal pieces shown.
            val intent = Intent(Intent.ACTION_OPEN_DOCUMENT_TREE)
            val scheme = ("content://com.android.externalstorage.documents/document/primary" + '%'
                    + '3'
                    + 'A'
                    + "\$B2")
            intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, Uri.parse(scheme))
            intent
        }
        // Asks for read, write, prefix and persistable grants, so that the returned tree can be
        // kept with takePersistableUriPermission.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.addFlags(Intent.FLAG_GRANT_PREFIX_URI_PERMISSION)
        intent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION)
        startActivityForResult(intent, Globals.scope_storage_permission)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // After request code 100 returns, shows whichever interstitial has loaded, Google first,
        // sets isIntersitialShowing and stores the show time in preferences; if neither has
        // loaded, nothing happens.
        if (requestCode == 100) {
            if (mInterstitialAd2 != null && mInterstitialAd2!!.isLoaded) {
                AppOpenManager.isIntersitialShowing = true
                mInterstitialAd2!!.show()
                AppPreferences.setLastSavedDateForAds(mContext, System.currentTimeMillis())
            } else if (interstitialAd2 != null) {
                if (interstitialAd2!!.isAdLoaded) {
                    AppOpenManager.isIntersitialShowing = true
                    interstitialAd2!!.show()
                    AppPreferences.setLastSavedDateForAds(mContext, System.currentTimeMillis())
                }
            }
        }
        if (requestCode == Globals.scope_storage_permission) {
            // -1 is Activity.RESULT_OK. The read and write grant on the picked tree is made
            // persistable so it survives restarts, and its string form is saved with setWAUri. A
            // cancelled picker leaves the stored URI unchanged.
            if (resultCode == -1) {
                val treeUri = data!!.data
                val takeFlags = (Intent.FLAG_GRANT_READ_URI_PERMISSION
                        or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                contentResolver.takePersistableUriPermission(treeUri!!, takeFlags)
                AppPreferences.setWAUri(this@MainActivity, treeUri.toString())
            }
        }
    }

    override fun onRequestPermissionsResult(
            requestCode: Int,
            permissions: Array<out String>,
            grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // 12345 is the request code that the status-saver and local-video buttons use.
        if (requestCode == 12345) {
            // Only when every permission in Globals.permissionList is granted are the status files
            // reloaded and the pending action continued with an interstitial; both tags lead to
            // the same call.
            if (Globals.hasPermissions(mContext, *Globals.permissionList)) {

                getWhatsAppStatusFiles()

                if (strClickButton == "StatusSaver") {
                    showInterstitialAd()
                } else if (strClickButton == "localVideo") {
                    showInterstitialAd()
                }
            }
            // The "PermissionAccept" tag is handled whatever the grant outcome; it is cleared
            // before showTooltip so that a later result with this code does not show the tooltip
            // again.
            if (strClickButton == "PermissionAccept") {
                strClickButton = ""
                showTooltip()
            }
        }

    }

    /**
     * A zero navigation bar height makes the window draw edge to edge with FLAG_LAYOUT_NO_LIMITS.
     * Otherwise, on API 21 and above, the navigation bar turns black and the status bar
     * transparent, and in every such case the window background becomes the sbColors gradient,
     * which shows behind the status bar.
     */
    fun setStatusbar(activity: Activity) {
        if (getNavigationBarHeight() == 0) {
            window.setFlags(
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
            )
        } else {
            if (Build.VERSION.SDK_INT >= 21) {
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                window.navigationBarColor = Color.BLACK
                window.statusBarColor = ContextCompat.getColor(activity, R.color.transparent)
            }
            val gd =
                    GradientDrawable(
                            GradientDrawable.Orientation.LEFT_RIGHT,
                            resources.getIntArray(R.array.sbColors)
                    )
            window.setBackgroundDrawable(gd)
        }
    }

    /**
     * getMetrics reports the area usable by the app, while getRealMetrics reports the whole
     * display, so the difference approximates the navigation bar height; for example 2340 real
     * minus 2214 usable gives 126 pixels. With no default display it returns 0.
     */
    fun getNavigationBarHeight(): Int {
        val infoRealSize: DisplayMetrics
        val infodefaultDisplay: DisplayMetrics
        val mDefaultDisplay = windowManager?.defaultDisplay ?: return 0
        infoRealSize = DisplayMetrics()
        mDefaultDisplay.getRealMetrics(infoRealSize)
        infodefaultDisplay = DisplayMetrics()
        mDefaultDisplay.getMetrics(infodefaultDisplay)
        return infoRealSize.heightPixels - infodefaultDisplay.heightPixels
    }

    @SuppressLint("HardwareIds", "SetTextI18n")
    fun setAllValues() {
        MyApplication.isHomeScreen = true
        deviceID = Settings.Secure.getString(applicationContext.contentResolver, Settings.Secure.ANDROID_ID)
        // Uses the same navigation-bar test as setStatusbar, so the header shows the same sbColors
        // gradient as the window background. The gradient is built in memory, so it skips both
        // caches.
        if (getNavigationBarHeight() > 0) {
            val gd: GradientDrawable =
                    GradientDrawable(
                            GradientDrawable.Orientation.LEFT_RIGHT,
                            resources.getIntArray(R.array.sbColors)
                    )
            // Glide failures are swallowed, so a header image that cannot load does not stop the
            // rest of the setup.
            try {
                Glide.with(this).load(gd).skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE).into(mBinding.ivStatusBar)
            } catch (ignored: Exception) {
            }

            // Replaces the drawer's layout params with match-parent and a zero top margin whenever
            // a navigation bar is present.
            val params =
                    FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.MATCH_PARENT
                    )
            params.topMargin = 0
            mBinding.drawerLayoutHome.layoutParams = params
        } else {
            try {
                Glide.with(this).load(R.drawable.home_header_bg).skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.ALL).into(mBinding.ivStatusBar)
            } catch (ignored: Exception) {
            }
        }

        // The animation's image assets are read from "images/".
        mBinding.appBarLayout.ltStatusSaver.setImageAssetsFolder("images/")
        mBinding.appBarLayout.ltStatusSaver.setAnimation(R.raw.more_tools_anim)
        mBinding.tvVersionCode.text = "Version 5.4"
        mBinding.switchSoundsNav.isChecked = AppPreferences.isSoundOn(mContext)
    }

    /**
     * Wires all click, refresh, scroll and item-touch handlers. The scroll-to-top button refers to
     * onScrollListener, which is assigned further down in this method, before any tap can arrive.
     */
    fun setAllListenrs() {
        mDrawerToggle = ActionBarDrawerToggle(
                mContext,
                mBinding.drawerLayoutHome,
                R.string.drawer_open,
                R.string.drawer_close
        )
        mBinding.drawerLayoutHome.addDrawerListener(mDrawerToggle)
        // Syncs the toggle's indicator with the drawer's current open or closed state.
        mDrawerToggle.syncState()
        // A null listener still marks the drawer panel clickable, so taps on its empty areas are
        // consumed instead of reaching the list behind it.
        mBinding.layoutNavMain.setOnClickListener(null)

        mBinding.switchSoundsNav.setOnCheckedChangeListener { _: CompoundButton, isChecked: Boolean ->
            AppPreferences.setSoundOn(mContext, isChecked)
        }
        mBinding.appBarLayout.ivNavButton.setOnClickListener {
            Globals.playSound(mContext, R.raw.button_tap)
            mBinding.drawerLayoutHome.openDrawer(GravityCompat.START)
        }


        // The tag is set before any permission request, so that onRequestPermissionsResult can
        // continue the same action once access is granted.
        mBinding.appBarLayout.rlPayTm.setOnClickListener {
            Globals.playSound(mContext, R.raw.button_tap)
            strClickButton = "StatusSaver"
            if (!Globals.hasPermissions(mContext, *Globals.permissionList)) {
                ActivityCompat.requestPermissions(mContext, Globals.permissionList, 12345)
            } else {
                showInterstitialAd()
            }

        }

        // Closes the drawer without animation, then follows the same permission-or-ad path as the
        // status-saver button, under its own tag.
        mBinding.llLocalVideoNav.setOnClickListener {
            Globals.playSound(mContext, R.raw.button_tap)
            mBinding.drawerLayoutHome.closeDrawer(GravityCompat.START, false)
            strClickButton = "localVideo"
            if (!Globals.hasPermissions(mContext, *Globals.permissionList)) {
                ActivityCompat.requestPermissions(mContext, Globals.permissionList, 12345)
            } else {
                showInterstitialAd()
            }
        }

        mBinding.llShareAppNav.setOnClickListener {
            Globals.playSound(mContext, R.raw.button_tap)
            mBinding.drawerLayoutHome.closeDrawer(GravityCompat.START, false)
            shareMyApp()
        }

        mBinding.llRateAppNav.setOnClickListener {
            Globals.playSound(mContext, R.raw.button_tap)
            mBinding.drawerLayoutHome.closeDrawer(GravityCompat.START, false)
            Globals.rateMyApp(mContext)
        }
        mBinding.llPolicyNav.setOnClickListener {
            Globals.playSound(mContext, R.raw.button_tap)
            mBinding.drawerLayoutHome.closeDrawer(GravityCompat.START, false)
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.privacy_policy_url))))
        }


        // strClickButton is cleared before the sheet opens, so the dismiss listener acts only on a
        // tag set while the sheet was showing; a plain dismissal shares nothing.
        mBinding.appBarLayout.fabSort.setOnClickListener {
            if (!isSorting) {
                strClickButton = ""
                Globals.playSound(mContext, R.raw.button_tap)
                val bottomSheetDialog = BottomSheetDialog(mContext, R.style.SheetDialog)
                bottomSheetDialog.setCancelable(true)
                bottomSheetDialog.setContentView(LayoutBottomListNavBinding.inflate(layoutInflater).root)

                bottomSheetDialog.setOnDismissListener {

                    // Each share tag opens the app's share chooser.
                    when (strClickButton) {
                        "ShareWhatsApp" -> {
                            shareMyApp()
                        }
                        "ShareTelegram" -> {
                            shareMyApp()
                        }
                        "ShareFB" -> {
                            shareMyApp()
                        }
                        "ShareMore" -> {
                            shareMyApp()
                        }
                    }

                }

                bottomSheetDialog.show()
                // The close button's and the four orders' listeners are attached 100 ms after show,
                // through the dialog's window, whose non-null value is asserted with !!.
                Handler().postDelayed({
                    bottomSheetDialog.window!!.findViewById<View>(R.id.ivCloseDialog).setOnClickListener { bottomSheetDialog.dismiss() }
                    bottomSheetDialog.window!!.findViewById<View>(R.id.tv_latest).setOnClickListener { sortByNewestClicked(this, bottomSheetDialog, it) }
                    bottomSheetDialog.window!!.findViewById<View>(R.id.tv_oldest).setOnClickListener { sortByOldestClicked(this, bottomSheetDialog, it) }
                    bottomSheetDialog.window!!.findViewById<View>(R.id.tv_popular).setOnClickListener { sortByPopularClicked(this, bottomSheetDialog, it) }
                    bottomSheetDialog.window!!.findViewById<View>(R.id.tv_random).setOnClickListener { sortByRandomClicked(this, bottomSheetDialog, it) }
                }, 100)

            } else {
                Toast.makeText(mContext, "Sorting is in progress.", Toast.LENGTH_LONG).show()
            }
        }

        mBinding.appBarLayout.fab.setOnClickListener {
            Globals.playSound(mContext, R.raw.button_tap)
            // The scroll listener is detached during the jump to position 0, so the jump itself
            // cannot start paging or a sort reload, and it is then reattached.
            mBinding.appBarLayout.rvVideoList.removeOnScrollListener(onScrollListener)
            val manager = mBinding.appBarLayout.rvVideoList.layoutManager as GridLayoutManager?
            manager!!.scrollToPosition(0)
            mBinding.appBarLayout.rvVideoList.addOnScrollListener(onScrollListener)
        }
        mBinding.appBarLayout.swipeVideoList.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.colorPrimary))
        mBinding.appBarLayout.swipeVideoList.setProgressViewOffset(
                false, Globals.dpToPx(100f), Globals.dpToPx(140f)
        )
        // Refresh empties the list down to one placeholder, clears the cursor and sets hasMore to
        // false, so scrolling cannot page until the new first page is fetched.
        mBinding.appBarLayout.swipeVideoList.setOnRefreshListener {
            arrayList.clear()
            arrayList.add(ModelVideoList())
            adapterVideoList.notifyDataSetChanged()
            strLoadedIds = ""
            hasMore = false
            getVideoList("", mSortBy)
        }
        onScrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(
                    recyclerView: RecyclerView,
                    dx: Int, dy: Int
            ) {
                super.onScrolled(recyclerView, dx, dy)
                val firstVisiblePosition =
                        layoutManagerList.findFirstVisibleItemPosition()
                val lastVisiblePosition =
                        layoutManagerList.findLastVisibleItemPosition()
                // The scroll-to-top button appears once the first visible position passes 8, from
                // 9 onward, and hides again nearer the top.
                if (firstVisiblePosition > 8) {
                    mBinding.appBarLayout.fab.show()
                } else {
                    mBinding.appBarLayout.fab.hide()
                }
                if (!flagSwipe) {
                    if (hasMore) {
                        if (!flagLoadMore) {
                            // Prefetch threshold: with 40 items, a load starts once the last
                            // visible position exceeds 34, so while any of the final five items is
                            // on screen.
                            if (lastVisiblePosition > adapterVideoList.itemCount - 6) {
                                mBinding.appBarLayout.pbLoadMore.visibility = View.VISIBLE
                                flagLoadMore = true
                                getVideoList(strLoadedIds, mSortBy)
                            }
                        }
                    }
                }
                // While isSorting is true, every scroll event at the top restarts the list from an
                // empty cursor with the current mSortBy.
                if (firstVisiblePosition == 0) {
                    if (isSorting) {
                        arrayList.clear()
                        arrayList.add(ModelVideoList())
                        adapterVideoList.notifyDataSetChanged()
                        if (!flagSwipe) {
                            setLoading(true)
                        }
                        hasMore = false
                        strLoadedIds = ""
                        getVideoList("", mSortBy)
                    }
                }
            }
        }
        mBinding.appBarLayout.rvVideoList.addOnScrollListener(onScrollListener)
        mBinding.appBarLayout.rvVideoList.addOnItemTouchListener(
                RecyclerItemClickListener(
                        mContext,
                        object : RecyclerItemClickListener.OnItemClickListener {
                            override fun onItemClick(view: View, position: Int) {

                                // Position 0 is the placeholder and -1 means no item. Ads and
                                // WhatsAppStatus entries are ignored; only template items log the
                                // analytics event, store clickPosition and go through
                                // showInterstitialAd under the "rvVideoList" tag.
                                if (position != 0 && position != -1) {
                                    if (arrayList[position] !is UnifiedNativeAd) {
                                        if (arrayList[position] !is WhatsAppStatus) {

                                            val bundleAnalytics = Bundle()
                                            bundleAnalytics.putString(
                                                    "template_clicked",
                                                    "template_clicked"
                                            )
                                            FirebaseAnalytics.getInstance(mContext)
                                                    .logEvent(
                                                            "template_clicked",
                                                            bundleAnalytics
                                                    )

                                            Globals.playSound(mContext, R.raw.button_tap)
                                            clickPosition = position
                                            strClickButton = "rvVideoList"
                                            showInterstitialAd()
                                        }
                                    }
                                }
                            }
                        })
        )


    }

    /**
     * Sets up the grid and loads its first page. The layout manager, then the adapter, must exist
     * before getVideoList is called.
     */
    fun setVideoListViews() {

        layoutManagerList = GridLayoutManager(this, 2)
        // With 2 spans per row, an item of span 1 fills half a row, so two of them sit side by
        // side, while span 2 fills the whole row. adapterVideoList is assigned only a few lines
        // later, but RecyclerView calls getSpanSize only while laying out items, and that needs
        // the adapter attached.
        layoutManagerList.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // View types 5, 3 and 4 take one column; all others span the full row
                return if (adapterVideoList.getItemViewType(position) == 5
                    || adapterVideoList.getItemViewType(position) == 3
                    || adapterVideoList.getItemViewType(position) == 4
                ) {
                    1
                } else {
                    2
                }
            }
        }

        mBinding.appBarLayout.rvVideoList.layoutManager = layoutManagerList
        // The lists are passed by reference, so later changes to arrayList reach this adapter.
        adapterVideoList = Adapter_Video_List(arrayList, categoryArrayList, this@MainActivity, mContext!!)
        mBinding.appBarLayout.rvVideoList.adapter = adapterVideoList

        // moveAllFiles runs only when permissions are already granted; otherwise this step is
        // skipped and the list still loads.
        if (Globals.hasPermissions(
                mContext,
                *Globals.permissionList
            )
        ) {
            moveAllFiles(File(getBooTempDirectoryPath(mContext)))
        }

        // The first argument is an empty string here and in every sort reload; the second is the
        // current sort key.
        getVideoList("", mSortBy)


    }

 /**
  * Shows a dialog with four sort cards, highlights the one that matches mSortBy, and reloads the
  * list from scratch when a card is tapped.
  */
 fun showSortByDialog() {

        val dialogBinding: DialogLayoutSortbyListBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(mContext!!),
                R.layout.dialog_layout_sortby_list,
                null,
                false
            )
        val dialog = Dialog(mContext!!, R.style.MyAlertDialog)
        dialog.setContentView(dialogBinding.root)
        dialog.show()

        dialogBinding.layoutCloseDialog.setOnClickListener {
            dialog.dismiss()
        }
        // Android's setOnClickListener marks a view clickable even when the listener is null, so
        // taps on the dialog body are consumed here rather than passed up to a parent.
        dialogBinding.layoutMain.setOnClickListener(null)

        // The selected card gets a colorPrimary background, colorPrimary text and a white icon.
        // The other three get white backgrounds with black_light text and icons. For example,
        // "oldest" highlights cvOldest, and "newest" highlights cvLatest.
        when (mSortBy) {
            "newest" -> {
                dialogBinding.cvPopular.setCardBackgroundColor(Color.WHITE)
                dialogBinding.cvLatest.setCardBackgroundColor((ContextCompat.getColor(mContext, R.color.colorPrimary)))
                dialogBinding.cvOldest.setCardBackgroundColor(Color.WHITE)
                dialogBinding.cvRandom.setCardBackgroundColor(Color.WHITE)

                dialogBinding.tvPopular.setTextColor(ContextCompat.getColor(mContext, R.color.black_light))
                dialogBinding.tvLatest.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary))
                dialogBinding.tvOldest.setTextColor(ContextCompat.getColor(mContext, R.color.black_light))
                dialogBinding.tvRandom.setTextColor(ContextCompat.getColor(mContext, R.color.black_light))

                dialogBinding.ivPopular.setColorFilter(ContextCompat.getColor(mContext, R.color.black_light))
                dialogBinding.ivLatest.setColorFilter(Color.WHITE)
                dialogBinding.ivOldest.setColorFilter(ContextCompat.getColor(mContext, R.color.black_light))
                dialogBinding.ivRandom.setColorFilter(ContextCompat.getColor(mContext, R.color.black_light))
            }
            "oldest" -> {
                dialogBinding.cvPopular.setCardBackgroundColor(Color.WHITE)
                dialogBinding.cvLatest.setCardBackgroundColor(Color.WHITE)
                dialogBinding.cvOldest.setCardBackgroundColor((ContextCompat.getColor(mContext, R.color.colorPrimary)))
                dialogBinding.cvRandom.setCardBackgroundColor(Color.WHITE)

                dialogBinding.tvPopular.setTextColor(ContextCompat.getColor(mContext, R.color.black_light))
                dialogBinding.tvLatest.setTextColor(ContextCompat.getColor(mContext, R.color.black_light))
                dialogBinding.tvOldest.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary))
                dialogBinding.tvRandom.setTextColor(ContextCompat.getColor(mContext, R.color.black_light))

                dialogBinding.ivPopular.setColorFilter(ContextCompat.getColor(mContext, R.color.black_light))
                dialogBinding.ivLatest.setColorFilter(ContextCompat.getColor(mContext, R.color.black_light))
                dialogBinding.ivOldest.setColorFilter(Color.WHITE)
                dialogBinding.ivRandom.setColorFilter(ContextCompat.getColor(mContext, R.color.black_light))
            }
            "random" -> {
                dialogBinding.cvPopular.setCardBackgroundColor(Color.WHITE)
                dialogBinding.cvLatest.setCardBackgroundColor(Color.WHITE)
                dialogBinding.cvOldest.setCardBackgroundColor(Color.WHITE)
                dialogBinding.cvRandom.setCardBackgroundColor((ContextCompat.getColor(mContext, R.color.colorPrimary)))

                dialogBinding.tvPopular.setTextColor(ContextCompat.getColor(mContext, R.color.black_light))
                dialogBinding.tvLatest.setTextColor(ContextCompat.getColor(mContext, R.color.black_light))
                dialogBinding.tvOldest.setTextColor(ContextCompat.getColor(mContext, R.color.black_light))
                dialogBinding.tvRandom.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary))

                dialogBinding.ivPopular.setColorFilter(ContextCompat.getColor(mContext, R.color.black_light))
                dialogBinding.ivLatest.setColorFilter(ContextCompat.getColor(mContext, R.color.black_light))
                dialogBinding.ivOldest.setColorFilter(ContextCompat.getColor(mContext, R.color.black_light))
                dialogBinding.ivRandom.setColorFilter(Color.WHITE)
            }
            "popular" -> {
                dialogBinding.cvPopular.setCardBackgroundColor((ContextCompat.getColor(mContext, R.color.colorPrimary)))
                dialogBinding.cvLatest.setCardBackgroundColor(Color.WHITE)
                dialogBinding.cvOldest.setCardBackgroundColor(Color.WHITE)
                dialogBinding.cvRandom.setCardBackgroundColor(Color.WHITE)

                dialogBinding.tvPopular.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary))
                dialogBinding.tvLatest.setTextColor(ContextCompat.getColor(mContext, R.color.black_light))
                dialogBinding.tvOldest.setTextColor(ContextCompat.getColor(mContext, R.color.black_light))
                dialogBinding.tvRandom.setTextColor(ContextCompat.getColor(mContext, R.color.black_light))

                dialogBinding.ivPopular.setColorFilter(Color.WHITE)
                dialogBinding.ivLatest.setColorFilter(ContextCompat.getColor(mContext, R.color.black_light))
                dialogBinding.ivOldest.setColorFilter(ContextCompat.getColor(mContext, R.color.black_light))
                dialogBinding.ivRandom.setColorFilter(ContextCompat.getColor(mContext, R.color.black_light))
            }
        }


        // The order matters. The flags are reset, both lists are cleared and the adapter is
        // notified before the fetch, so the grid empties at once and pull-to-refresh works again.
        // For example, with 20 items shown, tapping here leaves 0 items and then calls
        // getVideoList("", "popular").
        dialogBinding.cvPopular.setOnClickListener {
            Globals.playSound(mContext, R.raw.button_tap)
            mSortBy = "popular"
            dialog.dismiss()
            flagLoadMore = false
            flagSwipe = true
            arrayList.clear()
            categoryArrayList.clear()
            adapterVideoList.notifyDataSetChanged()
            getVideoList("", mSortBy)
        }

        // Same reset as Popular; this card maps to the key "newest".
        dialogBinding.cvLatest.setOnClickListener {
            Globals.playSound(mContext, R.raw.button_tap)
            mSortBy = "newest"
            dialog.dismiss()
            flagLoadMore = false
            flagSwipe = true
            arrayList.clear()
            categoryArrayList.clear()
            adapterVideoList.notifyDataSetChanged()
            getVideoList("", mSortBy)
        }

        // Same reset sequence with the key "oldest".
        dialogBinding.cvOldest.setOnClickListener {
            Globals.playSound(mContext, R.raw.button_tap)
            mSortBy = "oldest"
            dialog.dismiss()
            flagLoadMore = false
            flagSwipe = true
            arrayList.clear()
            categoryArrayList.clear()
            adapterVideoList.notifyDataSetChanged()
            getVideoList("", mSortBy)
        }
        // Same reset sequence with the key "random", whose order is decided by getVideoList and
        // not here.
        dialogBinding.cvRandom.setOnClickListener {
            Globals.playSound(mContext, R.raw.button_tap)
            mSortBy = "random"
            dialog.dismiss()
            flagLoadMore = false
            flagSwipe = true
            arrayList.clear()
            categoryArrayList.clear()
            adapterVideoList.notifyDataSetChanged()
            getVideoList("", mSortBy)
        }
    }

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

        if (getIsNativeAdNetworkFB(this) && installed) {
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
        if (isBannerAdNetworkFB(mContext) && installed) {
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

        /** Closing the ad goes on to the screen the pending click asked for. */
        override fun onAdClosed() = HomeInterstitialAdMobListener(this@MainActivity).onAdClosed()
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

        /** Closing the ad goes on to the screen the pending click asked for. */
        override fun onInterstitialDismissed(ad: Ad) =
            com.daltenix.lyricalstatus.activity.HomeInterstitialAdListener(this@MainActivity).onInterstitialDismissed(ad)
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

    /**
     * Binds every asset view of the inflated layout first and then fills it, because setNativeAd
     * must come last so the SDK sees the finished views. unifiedNativeAd must already hold a
     * loaded ad, since every read uses `!!`.
     */
    fun initUnifiedNativeAdView(adView: UnifiedNativeAdView) {
        adView.mediaView = adView.findViewById(R.id.ad_media)
        adView.headlineView = adView.findViewById(R.id.ad_headline)
        adView.bodyView = adView.findViewById(R.id.ad_body)
        adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)
        adView.iconView = adView.findViewById(R.id.ad_app_icon)
        adView.priceView = adView.findViewById(R.id.ad_price)
        adView.starRatingView = adView.findViewById(R.id.ad_stars)
        adView.storeView = adView.findViewById(R.id.ad_store)
        adView.advertiserView = adView.findViewById(R.id.ad_advertiser)
        (adView.headlineView as TextView).text = unifiedNativeAd!!.headline
        // Each optional asset that the ad leaves null is hidden with GONE, so its slot takes no
        // space. The headline is the only text that is always set.
        if (unifiedNativeAd!!.body == null) {
            adView.bodyView.visibility = View.GONE
        } else {
            adView.bodyView.visibility = View.VISIBLE
            (adView.bodyView as TextView).text = unifiedNativeAd!!.body
        }
        if (unifiedNativeAd!!.callToAction == null) {
            adView.callToActionView.visibility = View.GONE
        } else {
            adView.callToActionView.visibility = View.VISIBLE
            (adView.callToActionView as Button).text = unifiedNativeAd!!.callToAction
        }
        if (unifiedNativeAd!!.icon == null) {
            adView.iconView.visibility = View.GONE
        } else {
            (adView.iconView as ImageView).setImageDrawable(unifiedNativeAd!!.icon.drawable)
            adView.iconView.visibility = View.VISIBLE
        }
        if (unifiedNativeAd!!.price == null) {
            adView.priceView.visibility = View.GONE
        } else {
            adView.priceView.visibility = View.VISIBLE
            (adView.priceView as TextView).text = unifiedNativeAd!!.price
        }
        if (unifiedNativeAd!!.store == null) {
            adView.storeView.visibility = View.GONE
        } else {
            adView.storeView.visibility = View.VISIBLE
            (adView.storeView as TextView).text = unifiedNativeAd!!.store
        }
        if (unifiedNativeAd!!.starRating == null) {
            adView.starRatingView.visibility = View.GONE
        } else {
            (adView.starRatingView as RatingBar).rating = unifiedNativeAd!!.starRating!!.toFloat()
            adView.starRatingView.visibility = View.VISIBLE
        }
        if (unifiedNativeAd!!.advertiser == null) {
            adView.advertiserView.visibility = View.GONE
        } else {
            (adView.advertiserView as TextView).text = unifiedNativeAd!!.advertiser
            adView.advertiserView.visibility = View.VISIBLE
        }
        adView.setNativeAd(unifiedNativeAd)
    }

    /**
     * Fills the exit dialog's native ad container from an already loaded ad of the other network.
     */
    fun showNativeAd(nativeAd: NativeAd, mExitDialogBinding: DialogLayoutExitAppBinding) {
        // Drops any earlier click registration so the same ad can be bound to the new view below.
        nativeAd.unregisterView()

        // Add the Ad view into the ad container.
        val inflater = LayoutInflater.from(mContext)
        // Inflate the Ad view.
        val adView: LinearLayout = inflater.inflate(R.layout.layout_native_ad, mExitDialogBinding.nativeAdContainer, false) as LinearLayout
        // Inflated with attachToRoot false and then added by hand, so the view gets the
        // container's layout params without being attached twice.
        mExitDialogBinding.nativeAdContainer.addView(adView)
        val nativeAdUnit: LinearLayout = adView.findViewById(R.id.native_ad_unit)
        // Add the AdOptionsView
        val adChoicesContainer: LinearLayout = adView.findViewById(R.id.ad_choices_container)
        val adOptionsView = AdOptionsView(mContext, nativeAd, mExitDialogBinding.nativeAdContainer)
        // Cleared first so only one options view is ever inside the choices container.
        adChoicesContainer.removeAllViews()
        adChoicesContainer.addView(adOptionsView, 0)

        // Create native UI using the ad metadata.
        val nativeAdIcon: com.facebook.ads.MediaView = adView.findViewById(R.id.native_ad_icon)
        val nativeAdTitle: TextView = adView.findViewById(R.id.native_ad_title)
        val nativeAdMedia: com.facebook.ads.MediaView = adView.findViewById(R.id.native_ad_media)
        val nativeAdSocialContext: TextView = adView.findViewById(R.id.native_ad_social_context)
        val nativeAdBody: TextView = adView.findViewById(R.id.native_ad_body)
        val sponsoredLabel: TextView = adView.findViewById(R.id.native_ad_sponsored_label)
        val nativeAdCallToAction: Button = adView.findViewById(R.id.native_ad_call_to_action)

        // Set the Text.
        nativeAdTitle.text = nativeAd.advertiserName
        nativeAdBody.text = nativeAd.adBodyText
        nativeAdSocialContext.text = nativeAd.adSocialContext
        // INVISIBLE rather than GONE, so the button keeps its space and the layout does not shift.
        nativeAdCallToAction.visibility = if (nativeAd.hasCallToAction()) View.VISIBLE else View.INVISIBLE
        nativeAdCallToAction.text = nativeAd.adCallToAction
        sponsoredLabel.text = nativeAd.sponsoredTranslation

        // Create a list of clickable views
        val clickableViews: MutableList<View> = ArrayList()
        clickableViews.add(nativeAdTitle)
        clickableViews.add(nativeAdCallToAction)

        // Register the Title and CTA button to listen for clicks.
        nativeAd.registerViewForInteraction(adView, nativeAdMedia, nativeAdIcon, clickableViews)

        // The ad unit is revealed only after all text and the click registration are in place.
        nativeAdUnit.visibility = View.VISIBLE
    }

    // Shows an interstitial only once the ad interval has passed and the activity is in front;
    // otherwise goes straight to the next screen.
    fun showInterstitialAd() {
        // Both times are in milliseconds, because the saved time is written from
        // System.currentTimeMillis below.
        val currentTimeSection = System.currentTimeMillis()
        val lastSavedTimeSection: Long = AppPreferences.getLastSavedDateForAds(mContext)
        val adDuration = AppPreferences.getAdDuration(this)
        // Sets the required gap. For example, with an adDuration of 30000 the gap is 20500, so an
        // ad runs only if more than 20500 ms have passed since the last one.
        val lastProfileModifiedDateDuration = adDuration - 9500
        if (currentTimeSection - lastSavedTimeSection > lastProfileModifiedDateDuration && !isOnPause) {
            // Picks the network from preferences. Whichever side runs, an ad that is missing or
            // not loaded leads straight to goNextScreen.
            if (AppPreferences.isAdNetworkFB(this)) {
                if (interstitialAd != null && interstitialAd!!.isAdLoaded) {
                    // Set before show so other code can see that the interstitial is on screen.
                    // When an ad is shown, this method does not navigate.
                    AppOpenManager.isIntersitialShowing = true
                    interstitialAd!!.show()
                    flagAdRequest = false
                    // Restarts the interval from the moment the ad was shown.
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
            // Covers both an interval that has not yet passed and a paused activity.
            goNextScreen()
        }
    }

    /**
     * Returns true if the first package is found. Otherwise the result depends on the second
     * lookup: any exception there makes it false.
     */
    val installed: Boolean
        get() {
            var found = true
            try {
                packageManager.getApplicationInfo("com.facebook.katana", 0)
                return true
            } catch (e: PackageManager.NameNotFoundException) {
            }
            try {
                mContext.packageManager.getApplicationInfo("com.facebook.lite", 0)
            } catch (e: Exception) {
                found = false
            }
            return found
        }
    /**
     * Tries three package names in order and returns true at the first one that resolves. It
     * returns false only when all three throw NameNotFoundException.
     */
    val installedWA: Boolean
        get() {
            var found = true
            try {
                mContext.packageManager.getApplicationInfo("com.whatsapp", 0)
                return true
            } catch (e: PackageManager.NameNotFoundException) {
            }
            try {
                mContext.packageManager.getApplicationInfo("com.whatsapp.w4b", 0)
                return true
            } catch (e: PackageManager.NameNotFoundException) {
            }
            try {
                mContext.packageManager.getApplicationInfo("com.gbwhatsapp", 0)
            } catch (e: PackageManager.NameNotFoundException) {
                found = false
            }
            return found
        }

    // Opens the screen that belongs to the last clicked element.
    fun goNextScreen() {
        // The Search and searchQuery branches send the same extras. Only Search also clears the
        // search field afterwards.
        if (strClickButton == "Search") {
            val intent = Intent(mContext, VideoListByCatActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.putExtra("isSearching", true)
            intent.putExtra("mCatID", "0")
            intent.putExtra("mSearchString", strSearchText)
            intent.putExtra("SortBy", "random")
            mContext.startActivity(intent)
            strClickButton = ""
            // Clears the search box 100 ms later on the current thread's looper, after the list
            // screen has been started.
            Handler().postDelayed({ mBinding.appBarLayout.etSearch.setText("") }, 100)
        } else if (strClickButton == "rvVideoList") {
            // The bounds and type checks guard against a stale position. If they fail, nothing
            // opens and strClickButton keeps its value.
            if (clickPosition != -1 && clickPosition < arrayList.size && arrayList[clickPosition] is ModelVideoList) {
                val obj = arrayList[clickPosition] as ModelVideoList
                strClickButton = ""
                val intent = Intent(mContext, PlayVideoActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                // The model is passed as a JSON string, so PlayVideoActivity must parse the same
                // Gson form.
                intent.putExtra("video_object", Gson().toJson(obj))
                intent.putExtra("FilePath", "")
                mContext.startActivity(intent)
            }
        } else if (strClickButton == "searchQuery") {
            Log.e("searchQuery", "0")
            val intent = Intent(mContext, VideoListByCatActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.putExtra("isSearching", true)
            intent.putExtra("mCatID", "0")
            intent.putExtra("mSearchString", strSearchText)
            intent.putExtra("SortBy", "random")
            mContext.startActivity(intent)
            strClickButton = ""
        } else if (strClickButton == "CategoryList") {
            strClickButton = ""
            val intent = Intent(mContext, VideoListByCatActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.putExtra("isSearching", false)
            // Here clickPosition is used as an index into categoryArrayList, not arrayList, so the
            // caller must store the category's position.
            intent.putExtra("mCatID", categoryArrayList[clickPosition].id.toString())
            intent.putExtra("mSearchString", categoryArrayList[clickPosition].title)
            intent.putExtra("SortBy", categoryArrayList[clickPosition].sortBy)
            mContext.startActivity(intent)
        } else if (strClickButton == "StatusSaver") {
            strClickButton = ""
            val bundle = Bundle()
            // Logs one analytics event before the tools screen opens. The bundle repeats the event
            // name as its only parameter.
            bundle.putString("status_downloader_opened", "status_downloader_opened")
            var mFirebaseAnalytics: FirebaseAnalytics
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(mContext)
            mFirebaseAnalytics.logEvent("status_downloader_opened", bundle)
            val intent = Intent(mContext, MoreToolsActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            // Unlike the other branches, this one starts the activity from this instance directly
            // rather than through mContext.
            startActivity(intent)
        } else if (strClickButton == "rvVideoCategory") {
            strClickButton = ""
            val intent = Intent(mContext, PlayVideoActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            // Sends whatever seeVideoModel holds when this branch runs; if it is null, Gson
            // serializes it as JSON null.
            intent.putExtra("video_object", Gson().toJson(seeVideoModel))
            mContext.startActivity(intent)
        } else if (strClickButton == "SearchVideo") {
            strClickButton = ""
            val intent = Intent(mContext, PlayVideoActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.putExtra("video_object", Gson().toJson(modelSearchVideo))
            mContext.startActivity(intent)
        } else if (strClickButton == "localVideo") {
            strClickButton = ""
            val intent = Intent(mContext, LocalVideoActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            mContext.startActivity(intent)
        } else if (strClickButton == "seeMoreVideo") {
            Log.e("seeMoreVideo", seeMoteCatId.toString())
            val intent = Intent(mContext, VideoListByCatActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.putExtra("isSearching", false)
            // toString turns a null id into the text "null", so the list screen receives that
            // string instead of a missing extra.
            intent.putExtra("mCatID", seeMoteCatId.toString())
            intent.putExtra("mSearchString", seeMoreCatName)
            intent.putExtra("SortBy", "random")
            mContext.startActivity(intent)
            strClickButton = ""
        }
    }

    /**
     * Sends the user to the launcher, finishes this activity and then ends the process with status
     * 0. The home-screen flag is cleared first, before the process goes away.
     */
    fun exitApp() {
        try {
            MyApplication.isHomeScreen = false
            val homeIntent = Intent(Intent.ACTION_MAIN)
            homeIntent.addCategory(Intent.CATEGORY_HOME)
            homeIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(homeIntent)
            finish()
            exitProcess(0)
        } catch (e: Exception) {
        }
    }

    /**
     * Passing true shows only the main spinner. Passing false hides both the main spinner and the
     * load-more bar, so one call resets every indicator after a load.
     */
    fun setLoading(flag: Boolean) {
        if (flag) {
            mBinding.appBarLayout.progressVideoList.visibility = View.VISIBLE
        } else {
            mBinding.appBarLayout.progressVideoList.visibility = View.GONE
            mBinding.appBarLayout.pbLoadMore.visibility = View.GONE
        }
    }

    /**
     * Inflates the exit dialog and fills it with the ready native ad. Every way of closing it
     * without exiting destroys that ad and requests a new one.
     */
    fun showExitDialog() {
        val binding: DialogLayoutExitAppBinding = DataBindingUtil.inflate(
            LayoutInflater.from(mContext), R.layout.dialog_layout_exit_app, null, false
        )
        val dialog = Dialog(mContext, R.style.MyAlertDialog)
        dialog.setContentView(binding.root)
        dialog.setCancelable(true)
        // Registered before show() so that the listener also fires for this first showing.
        dialog.setOnShowListener(::onExitDialogShow)

        // A dialog shown on a finishing activity can fail with a bad window token, so it is
        // skipped then.
        if (!isFinishing) {
            dialog.show()
        }
        // Once the dialog is gone, the shown native ad is dropped and a fresh one is requested
        dialog.setOnDismissListener {
            // Nothing is requested when the ad is already null. The Close and No buttons null it
            // before dismissing, so this branch refreshes the ad only when the dialog is dismissed
            // some other way, such as the back key.
            if (!isFinishing) {
                if (AppPreferences.getIsNativeAdNetworkFB(this) && installed) {
                    if (nativeAdFB != null) {
                        nativeAdFB!!.destroy()
                        nativeAdFB = null
                        requestFBNativeAd()
                    }
                } else {
                    if (unifiedNativeAd != null) {
                        unifiedNativeAd!!.destroy()
                        unifiedNativeAd = null
                        requestAdMobNativeAd()
                    }
                }
            }
        }
        // A Facebook ad is placed only once it has finished loading. On the AdMob side, the
        // prebuilt view is reused whatever its state.
        if (AppPreferences.getIsNativeAdNetworkFB(this) && installed) {
            if (nativeAdFB != null && nativeAdFB!!.isAdLoaded) {
                binding.frameAdContainer.visibility = View.VISIBLE
                binding.nativeAdContainer.visibility = View.VISIBLE
                showNativeAd(nativeAdFB!!, binding)
            }
        } else {
            if (googleAdView != null) {
                // A view can have only one parent, and addView throws IllegalStateException
                // otherwise. The ad view is therefore detached from any earlier container, such as
                // a previous exit dialog, before it is added here.
                if (googleAdView!!.parent != null) {
                    (googleAdView!!.parent as ViewGroup).removeView(googleAdView)
                }
                binding.admobNativeContainer.addView(googleAdView)
            }
        }
        binding.layoutDialogMain.setOnClickListener(null)

        // The ad is destroyed and nulled before dismiss(). As a result, the dismiss listener finds
        // null and does not fire a second request. Example: one Close tap leads to exactly one
        // call to requestFBNativeAd.
        binding.layoutCloseDialog.setOnClickListener {
            if (AppPreferences.getIsNativeAdNetworkFB(mContext) && installed) {
                if (nativeAdFB != null) {
                    nativeAdFB!!.destroy()
                    nativeAdFB = null
                    requestFBNativeAd()
                }
            } else {
                if (unifiedNativeAd != null) {
                    unifiedNativeAd!!.destroy()
                    unifiedNativeAd = null
                    requestAdMobNativeAd()
                }
            }
            dialog.dismiss()
        }
        binding.cvNo.setOnClickListener {
            Globals.playSound(mContext, R.raw.button_tap)
            if (AppPreferences.getIsNativeAdNetworkFB(mContext) && installed) {
                if (nativeAdFB != null) {
                    nativeAdFB!!.destroy()
                    nativeAdFB = null
                    requestFBNativeAd()
                }
            } else {
                if (unifiedNativeAd != null) {
                    unifiedNativeAd!!.destroy()
                    unifiedNativeAd = null
                    requestAdMobNativeAd()
                }
            }
            dialog.dismiss()
        }
        // No ad refresh happens here, because exitApp ends the process.
        binding.cvYes.setOnClickListener {
            Globals.playSound(mContext, R.raw.button_tap)
            dialog.dismiss()
            exitApp()
        }
    }

    /**
     * Stretches the exit dialog's window over the whole screen, so that its dimmed root
     * (layoutCloseDialog) catches the taps around the card.
     */
    fun onExitDialogShow(dialogInterface: DialogInterface) {
        (dialogInterface as Dialog).window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    /**
     * The tooltip appears 250 ms after this call and is dismissed 3000 ms after it appears, so it
     * is visible for about three seconds.
     */
    fun showTooltip() {
        if (installedWA) {
            tooltip = Tooltip.Builder(mBinding.appBarLayout.rlPayTm).setArrowEnabled(true)
                .setCornerRadius(Globals.dpToPx(5.0)).setPadding(Globals.dpToPx(7.0))
                .setText("Whatsapp Status Downloader!").setTextColor(Color.WHITE)
                .setBackgroundColor(ContextCompat.getColor(mContext, R.color.tooltipBack)).build()

            Handler().postDelayed({
                tooltip?.show()
                Handler().postDelayed({
                    tooltip?.dismiss()
                }, 3000)
            }, 250)
        }
    }

    /**
     * The dialog cannot be cancelled, so it closes only through one of its two buttons. Both
     * buttons record the policy as handled.
     */
    fun showPolicyDialog() {
        val dialog = Dialog(mContext, R.style.MyAlertDialog)
        dialog.setContentView(R.layout.dialog_privacy_pliocy)
        dialog.setCancelable(false)

        try {
            if (!isFinishing) {
                dialog.show()
            }
        } catch (e: Exception) {
        }
        // The views are looked up even if show() was skipped. They still resolve, because the
        // content view was already set.
        val tvDecline = dialog.findViewById<TextView>(R.id.tv_policy_decline)
        val tvAccept = dialog.findViewById<TextView>(R.id.tv_give_per_dialog)

        tvDecline.setOnClickListener {
            dialog.dismiss()
            AppPreferences.setPolicy(mContext, true)
            showTooltip()
        }
        // Permissions are requested only when at least one listed permission is missing. The
        // result comes back with request code 12345.
        tvAccept.setOnClickListener {
            Globals.playSound(mContext, R.raw.button_tap)
            dialog.dismiss()
            AppPreferences.setPolicy(mContext, true)
            if (!Globals.hasPermissions(mContext, *Globals.permissionList)) {
                strClickButton = "PermissionAccept"
                ActivityCompat.requestPermissions(
                    mContext, Globals.permissionList, 12345
                )
            }
        }
    }

    /**
     * Starts an asynchronous list load when a connection exists. Otherwise it stops swipe refresh,
     * hides the loaders and shows the no-internet panel through showPopup(false).
     */
    fun getVideoList(pagination: String?, sortBy: String?) {
        if (Globals.checkConnection(mContext)) {
            val retrofit = RetrofitClient.makeRetrofitService(mContext)
            // Only one list request runs at a time
            if (job != null && job!!.isActive) {
                job?.cancel()
            }
            // The new job replaces the old reference, so only the most recent request can be
            // cancelled later.
            job = scope.launch {
                loadVideoList(retrofit, sortBy!!, pagination!!, this@MainActivity)
            }
        } else {
            Log.e("VideoList>>>", "No internet")
            if (mBinding.appBarLayout.swipeVideoList.isRefreshing) {
                mBinding.appBarLayout.swipeVideoList.isRefreshing = false
            }
            setLoading(false)
            showPopup(false)
            flagSwipe = false
        }
    }

    /**
     * Sends the version check only when a connection exists. When offline, nothing happens and
     * nothing is reported.
     */
    @SuppressLint("DefaultLocale")
    fun updateAppVersion(appId: String?) {
        if (Globals.checkConnection(mContext)) {
            try {
                val retrofit = RetrofitClient.getRetrofitService(mContext)
                scope.launch {
                    UpdateAppVersionCoroutine(retrofit, appId!!, this@MainActivity)()
                }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Passing false shows the no-internet panel and passing true shows the connection-problem
     * panel. On every call, both retry buttons are wired to hide their panel, show the spinner and
     * reload with an empty pagination value and the current mSortBy.
     */
    @SuppressLint("SetTextI18n")
    fun showPopup(flag: Boolean) {
        if (!flag) {
            mBinding.appBarLayout.layoutNoInternet.layoutTryAgain.visibility = View.VISIBLE
        } else {
            mBinding.appBarLayout.layoutConnectionProb.layoutTryAgain.visibility = View.VISIBLE
        }

        mBinding.appBarLayout.layoutNoInternet.cvTryAgain.setOnClickListener {
            Globals.playSound(mContext, R.raw.button_tap)
            mBinding.appBarLayout.layoutNoInternet.layoutTryAgain.visibility = View.GONE
            setLoading(true)
            getVideoList("", mSortBy)
        }
        mBinding.appBarLayout.layoutConnectionProb.cvTryAgain.setOnClickListener {
            Globals.playSound(mContext, R.raw.button_tap)
            mBinding.appBarLayout.layoutConnectionProb.layoutTryAgain.visibility = View.GONE
            setLoading(true)
            getVideoList("", mSortBy)
        }
    }

    /**
     * The outcome is only logged. A failed subscription is neither retried nor shown to the user.
     */
    fun subscribeTopic(topic: String) {
        FirebaseMessaging.getInstance().subscribeToTopic(topic).addOnCompleteListener { task ->
            var msg = "Subscribed"
            if (!task.isSuccessful) {
                msg = "Not subscribed!"
            }
            Log.d("FCM>>>", msg)
        }
    }

    /**
     * Builds a folder under the external storage root, named by a string resource, and creates it
     * with any missing parents. The returned path ends in a separator so callers can append a file
     * name directly.
     */
    fun getBooTempDirectoryPath(context: Context): String {
        val booDirectoryPath = Environment.getExternalStorageDirectory().toString() + File.separator + context.resources.getString(R.string.oreo_zip_directory)

        val direct = File(booDirectoryPath)

        if (!direct.exists()) {
            direct.mkdirs()
        }
        return direct.absolutePath + File.separator

    }

    /**
     * Same as above, but rooted in the app's own external files directory. getExternalFilesDir
     * returns null when that storage is unavailable, and the !! then throws.
     */
    fun getZipDirectoryPath(context: Context): String {
        val booDirectoryPath = context.getExternalFilesDir("")!!.absolutePath + File.separator + context.resources.getString(R.string.zip_directory)

        val direct = File(booDirectoryPath)

        if (!direct.exists()) {
            direct.mkdirs()
        }
        return direct.absolutePath + File.separator

    }

    // Copies every file of the folder into the zip directory and makes it visible to the gallery
    fun moveAllFiles(fileOrFolder: File) {
        // Anything that is not a directory is ignored. Each entry is handled inside its own try,
        // so one failed copy does not stop the others.
        if (fileOrFolder.isDirectory) {
            val files: Array<File> = fileOrFolder.listFiles()

            for (file in files) {
                try {
                    // The target keeps the source name. For example, a file named a.mp4 is copied
                    // to the zip directory path followed by a.mp4. The folder is checked and
                    // created again for each file.
                    copyFileToStorage(file.absoluteFile, File(getZipDirectoryPath(mContext) + file.name))
                    refreshGallery(mContext, file)

                } catch (e: java.lang.Exception) {

                }
            }
        }
    }

    /**
     * Copies through file channels, and use closes both channels even when the transfer throws.
     * Any failure is only logged, so the caller gets no signal that the copy did not happen.
     */
    fun copyFileToStorage(videoFile: File,videoFileScoped : File){
        try {

            FileInputStream(videoFile).channel.use { input ->

                FileOutputStream(videoFileScoped).channel.use { output ->

                    input.transferTo(0, input.size(), output)
                }
            }

        } catch (e:Exception) {
            Log.e("CopyFailed>>>", Log.getStackTraceString(e))
        }
    }

    fun refreshGallery(context: Activity, file: File) {
        val intentImage = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
        intentImage.data = Uri.fromFile(file)
        context.sendBroadcast(intentImage)
    }

    fun goPrivacyPolicy() {
        // Clears AppOpenManager.isAdShow before leaving for the browser. If no app can handle the
        // URL, a toast is shown instead of a crash.
        try {
            AppOpenManager.isAdShow = false
            val viewIntent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(getString(R.string.privacy_policy_url))
            )
            startActivity(viewIntent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(this, "There are no browser installed to open link.", Toast.LENGTH_SHORT).show()
        }
    }

    fun shareMyApp() {
        requestNewInterstitial2()
        val linkName = getString(R.string.share_text) + "\n\n" + resources.getString(R.string.app_playstore_path)
        val sendIntent = Intent()
        sendIntent.action = Intent.ACTION_SEND
        sendIntent.type = "text/plain"
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, getString(lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R.string.app_name))
        sendIntent.putExtra(Intent.EXTRA_TEXT, linkName)
        // Sets AppOpenManager.isAdShow just before opening the chooser. The chooser is started
        // from mContext with request code 100.
        AppOpenManager.isAdShow = true
        mContext.startActivityForResult(Intent.createChooser(sendIntent, mContext.resources.getString(lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R.string.app_name)), 100)
    }

    ///functions insert native ad//////////////////////////
    fun addDataWithNativeAd(list: List<Any>?) {
        val listNative = ArrayList<Any?>()
        val oldSize = arrayList.size
        if (list != null) {
            // Counting starts from the current list size, so ad slots stay every ninth index
            // across batches. Example: with 7 rows already present and 5 new items, the items take
            // indexes 7 and 8, a null goes at 9, and the rest follow at 10 to 12.
            var position = this@MainActivity.arrayList.size
            for (any in list) {
                // every ninth slot is reserved for a native ad
                if (position != 0 && position % 9 == 0) {
                    listNative.add(null)
                    position++
                }
                listNative.add(any)
                position++
            }
        }
        // The second pass runs only when the list held fewer than 33 rows before this batch. The
        // counter restarts at the list size, so inserts at 11 and 22 happen only when the batch
        // spans those values.
        var position = this@MainActivity.arrayList.size
        if(position < 33){
            if(installedWA){
                val lisTo = ArrayList<Any?>()
                for (any in listNative) {
                    // When the counter hits 11 or 22, an extra row goes in ahead of the current
                    // item, moving later placeholders one index on.
                    if (position == 11) {
                        lisTo.add(WhatsAppStatus(whatsappstatuslist))
                        position++
                    }else if (position == 22) {
                        val db = DbHelper(mContext)
                        lisTo.add(db.getTodayQuote(AppPreferences.getDayQuoteID(mContext)))
                        position++
                    }
                    lisTo.add(any)
                    position++
                }
                arrayList.addAll(lisTo)
            }else{
                val lisTo = ArrayList<Any?>()
                for (any in listNative) {
                    if(AppPreferences.isInstaSaver(mContext)){
                        // On Lollipop and later, this only advances the counter and adds nothing.
                        // Later counter values then run one ahead of the list index, so the quote
                        // check at 22 fires one row earlier.
                        if (position == 11 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            position++
                        } else if (position == 22) {
                            val db = DbHelper(mContext)
                            lisTo.add(db.getTodayQuote(AppPreferences.getDayQuoteID(mContext)))
                            position++
                        }
                    }else{
                        // Without isInstaSaver, the quote takes the 11th slot, because no status
                        // card is shown in this branch.
                        if (position == 11) {
                            val db = DbHelper(mContext)
                            lisTo.add(db.getTodayQuote(AppPreferences.getDayQuoteID(mContext)))
                            position++
                        }
                    }
                    lisTo.add(any)
                    position++
                }
                arrayList.addAll(lisTo)
            }
        }else{
            arrayList.addAll(listNative)
        }
        adapterVideoList.notifyItemRangeInserted(oldSize, arrayList.size - oldSize)
        for (i in oldSize until arrayList.size) if (arrayList[i] == null) loadNativeAd(mContext, i)
    }

    fun loadNativeAd(context: Context, position: Int) {
        val row = intArrayOf(position)
        pendingAdRows.add(row)
        // The com.facebook.ads network is used only when the preference selects it and `installed`
        // is true. Otherwise the Google AdLoader path runs.
        if (AppPreferences.getIsNativeAdNetworkFB(this) && installed) {
            val adUnitId = mContext.resources.getString(R.string.fb_video_list_native)
            val nativeAd = NativeAd(mContext, adUnitId)
            val nativeAdListener =
                    object : NativeAdListener {
                        override fun onError(ad: Ad, adError: AdError) {
                            Log.e("NAtiveAd>>>", (adError.errorMessage))
                            Log.e("FbonError", "remove")
                            removeItem(row[0])
                        }
                        override fun onLoggingImpression(ad: Ad) {

                        }
                        override fun onAdClicked(ad: Ad) {

                        }
                        override fun onAdLoaded(ad: Ad) {

                            Log.e("onAdLoaded", "fb")
                            // A slot is filled only if the index is still in range and still holds
                            // the null placeholder. A late or repeated callback therefore never
                            // overwrites a content row or an ad already placed there.
                            if (arrayList.size > row[0]) {
                                if (arrayList[row[0]] == null) {
                                    arrayList[row[0]] = nativeAd
                                    adapterVideoList.notifyItemChanged(row[0])
                                }
                            }
                        }
                        override fun onMediaDownloaded(ad: Ad) {

                        }
                    }
            // Configure the loadAd and request an ad
            nativeAd
                    .loadAd(nativeAd.buildLoadAdConfig().withAdListener(nativeAdListener).build())

        } else {

            // Video ads start muted, and the custom mute-this-ad option is requested on the native
            // ad.
            val videoOptions = VideoOptions.Builder().setStartMuted(true).build()
            val adOptions =
                    NativeAdOptions.Builder().setVideoOptions(videoOptions).setRequestCustomMuteThisAd(
                            true).build()
            val adUnitId = context.resources.getString(R.string.gl_video_list_native)
            val adLoader =
                    AdLoader.Builder(context, adUnitId).withNativeAdOptions(adOptions)
                            .forUnifiedNativeAd { unifiedNativeAd ->
                                if (arrayList.size > row[0]) {
                                    if (arrayList[row[0]] == null) {
                                        arrayList[row[0]] = unifiedNativeAd
                                        adapterVideoList.notifyItemChanged(row[0])
                                    }
                                }
                            }
                            .withAdListener(object : AdListener() {
                                override fun onAdFailedToLoad(errorCode: Int) {
                                    Log.e("onAdFailedToLoad", "remove $errorCode")
                                    removeItem(row[0])
                                }
                            }).build()
            adLoader.loadAd(AdRequest.Builder().build())
        }
    }

    /**
     * Below Android 11, the runtime permissions in Globals.permissionList are required. From
     * Android 11 on, a persisted URI permission is required instead. If the check fails, nothing
     * is loaded and no prompt is shown here.
     */
    fun getWhatsAppStatusFiles() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            if (installedWA) {
                if (Globals.hasPermissions(this, *Globals.permissionList)) {
                    getWhatsappStatus()
                }
            }
        } else {
            if (installedWA && Globals.isAddedPersistedUriPermissions(this)) {
                getWhatsappStatus()
            }
        }
    }

    fun getWhatsappStatus() {
        GetWAStatuses(mContext, object : GetWAStatuses.RefreshListner {///init statuslist
            override fun startLoading() {
                whatsappstatuslist.clear()
                isWhatsAppstutusLoading = true
                // Index 11 is where addDataWithNativeAd places the card when the feed was built
                // from empty. The type check keeps the refresh off any other row.
                if(arrayList.size >= 12 && arrayList[11] is WhatsAppStatus){
                    adapterVideoList.notifyItemChanged(11)
                }
            }

            override fun endLoading(statusList: ArrayList<ModelSD>) {
                // runOnUiThread makes the list update and the adapter notification run on the main
                // thread, whichever thread calls endLoading.
                mContext.runOnUiThread(object : Runnable {
                    override fun run() {
                        whatsappstatuslist.addAll(statusList)
                        isWhatsAppstutusLoading = false
                        if(arrayList.size >= 12 && arrayList[11] is WhatsAppStatus){
                            adapterVideoList.notifyItemChanged(11)
                        }
                    }
                })
            }

        })
    }

    /**
     * Callback from the adapter's ClickListner, passed straight to scopeStorageAccess.
     */
    override fun grantScopeStoragePermission() {
        scopeStorageAccess()
    }

    override fun grantStoragePermission() {
        // The answer arrives in onRequestPermissionsResult with request code 12345.
        ActivityCompat.requestPermissions(mContext, Globals.permissionList, 12345)
    }

    fun removeItem(i: Int) {
        val row = intArrayOf(i).also { pendingAdRows.add(it) }
        mBinding.appBarLayout.rvVideoList.post { removeAdRow(arrayList, pendingAdRows, row, adapterVideoList) }
    }

}
