package com.daltenix.lyricalstatus.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.facebook.ads.AdView
import com.facebook.ads.InterstitialAd
import com.facebook.ads.NativeAd
import com.facebook.ads.NativeAdListener
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ads.AdsLoader
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.google.android.gms.ads.formats.UnifiedNativeAdView
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.daltenix.lyricalstatus.MyApplication
import com.daltenix.lyricalstatus.databinding.ActivityPlayVideoBinding
import com.daltenix.lyricalstatus.databinding.DialogDownloadFileBinding
import com.daltenix.lyricalstatus.databinding.DialogRewardPremiumBinding
import com.daltenix.lyricalstatus.globals.Globals
import com.daltenix.lyricalstatus.globals.Globals.Companion.playSound
import com.daltenix.lyricalstatus.globals.Globals.Companion.setFirebaseEvent
import com.daltenix.lyricalstatus.models.ModelVideoList
import com.daltenix.lyricalstatus.utils.AppPreferences
import com.tonyodev.fetch2.Fetch
import com.tonyodev.fetch2.Request
import java.io.File
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R

class PlayVideoActivity : AppCompatActivity() {
    private lateinit var mBinding: ActivityPlayVideoBinding
    var handler: Handler? = null
    private var flagAdRequest: Boolean = false
    lateinit var mContext: Activity
    var mVideoData: ModelVideoList? = null
    var isdialogopen: Boolean = false

    var mClickButton: String = ""
    var zipFileName: String = ""
    var outputVideo: String = ""
    var savedVideo: String = ""
    var zipFilePath: String = ""
    var isVideoDownloaded: Boolean = false
    var isDownloading: Boolean = false
    var isDownloadComplete: Boolean = false
    var second_isVideoDownloaded: Boolean = false
    var second_isDownloading: Boolean = false
    var second_isDownloadComplete: Boolean = false
    var strDownloadType: String = ""
    private lateinit var bindingTask: DialogDownloadFileBinding
    var dialogTask: Dialog? = null
    private lateinit var dialogLayoutPremiumBinding: DialogRewardPremiumBinding
    var dialogPremium: Dialog? = null
    var fetch: Fetch? = null
    var request: Request? = null

    var isPlayerReady: Boolean = false
    var isProceedReward: Boolean = false
    var isUnlockPremium: Boolean = false
    private val scope = CoroutineScope(Dispatchers.IO)
    private lateinit var exoPlayerView: PlayerView
    private var player: SimpleExoPlayer? = null
    private var mediaSource: MediaSource? = null
    private var dataSourceFactory: DataSource.Factory? = null
    private var pausedDuration: Long = 0

    var isPlaying: Boolean = true
    private var isFirstTime: Boolean = true
    private var isOnPause: Boolean = false
    private var isOpenAppAdJustShowed: Boolean = false

    var notificationManagerCompat: NotificationManagerCompat? = null
    var notificationBuilder: NotificationCompat.Builder? = null
    var isNotification: Boolean = false
    var notification_id: Int = 100
    private var unifiedNativeAd: UnifiedNativeAd? = null
    private var nativeAdAsBanner: UnifiedNativeAd? = null
    private var googleAdView: UnifiedNativeAdView? = null
    private var nativeAdListenerGoogle: AdListener? = null
    private var nativeAdFB: NativeAd? = null
    private var nativeBannerAdFB: NativeAd? = null
    private var nativeAdListenerFB: NativeAdListener? = null
    private var adsLoader: AdsLoader? = null
    var adViewFB: AdView? = null
    private lateinit var currentBannerType: String

    private var interstitialAd: InterstitialAd? = null
    private var interstitialAd2: InterstitialAd? = null
    private var interstitialAd3: InterstitialAd? = null
    private var mInterstitialAd: com.google.android.gms.ads.InterstitialAd? = null
    private var mInterstitialAd2: com.google.android.gms.ads.InterstitialAd? = null
    private var mInterstitialAd3: com.google.android.gms.ads.InterstitialAd? = null
    private var isInterStitialPremiumLoading: Boolean = false

    var rewardedAd: RewardedAd? = null
    private var adLoadCallback: RewardedAdLoadCallback? = null

    var isTiemr: Boolean = false
    private var timer: Timer? = null
    private var timerRefressNativeAsBannerGoogle: Timer? = null
    private var timerRefressNativeAsBannerFB: Timer? = null

    /**
     * A TimerTask instance can be scheduled only once; scheduling this same object again throws
     * IllegalStateException, so each new timer needs a new task.
     */
    private val refreshNativeAsBannerGoogle = object : TimerTask() {
        override fun run() {
            // Skipped while paused. currentBannerType is lateinit, so it must be assigned before
            // this task first runs, or reading it throws.
            if (!isOnPause) {
                if (currentBannerType == "googleNative") {
                    loadGoogleNativeAsBanner(false)
                }
            }
        }
    }

    private val refreshNativeAsBannerFB = object : TimerTask() {
        override fun run() {
            // Same pause check and lateinit precondition as the Google refresh task; each task
            // reloads only its own banner type.
            if (!isOnPause) {
                if (currentBannerType == "fbNative") {
                    loadFBNativeAsBanner()
                }
            }
        }
    }

    // Requests a new interstitial shortly before the configured ad interval has passed
    private val updateTask = object : TimerTask() {
        override fun run() {
            isTiemr = true
            if (AppPreferences.isAdShow(mContext)) {
                // Requests once less than 9.5 s of the ad interval remain: with a 30000 ms
                // duration, the request fires after 20500 ms have passed since the last saved ad
                // time.
                if ((System.currentTimeMillis() - AppPreferences.getLastSavedDateForAds(mContext)) > (AppPreferences.getAdDuration(mContext)) - 9500) {
                    if (!flagAdRequest && !isOnPause) {
                        // Set before the request so later ticks of this task skip requesting while
                        // the flag stays true.
                        flagAdRequest = true
                        requestNewInterstitial()
                    }
                }
            }
        }
    }

    /**
     * overlayFrameLayout is force-unwrapped, so this throws if the player view has no overlay
     * frame.
     */
    fun releaseAdsLoader() {
        if (adsLoader != null) {
            adsLoader!!.release()
            adsLoader = null
            exoPlayerView.overlayFrameLayout!!.removeAllViews()
        }
    }

    /**
     * Nulling player and mediaSource lets a later initialization build fresh instances instead of
     * reusing released ones.
     */
    fun releasePlayer() {
        if (player != null) {
            player!!.release()
            player = null
            mediaSource = null
        }
        if (adsLoader != null) {
            releaseAdsLoader()
        }
    }

    fun buildDataSourceFactory(): DataSource.Factory {
        return MyApplication.instanceApplication.buildDataSourceFactory(null)
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps the display on for as long as this window is shown.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        window.statusBarColor = ContextCompat.getColor(this, R.color.black)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_play_video)
        mContext = this

        /*Video Work*/
        dataSourceFactory = buildDataSourceFactory()
        handler = Handler()
        // Gson returns null when the extra is missing, and later lines use mVideoData with !!, so
        // this screen requires the "video_object" extra.
        mVideoData =
            Gson().fromJson(intent.getStringExtra("video_object"), ModelVideoList::class.java)
        mVideoData?.let {
            if (it.is_premium == 1) {
                mBinding.ivPremium.visibility = View.VISIBLE
            } else {
                mBinding.ivPremium.visibility = View.GONE
            }
        }
        // hasExtra only guards the read; a present but false flag logs nothing.
        if (intent.hasExtra("isNotification")) {
            isNotification = intent.getBooleanExtra("isNotification", false)
            if (isNotification) {
                val params = Bundle()
                params.putString("lps_notification_click", "lps_notification_click")
                val mFirebaseAnalytics = FirebaseAnalytics.getInstance(applicationContext)
                mFirebaseAnalytics.logEvent("lps_notification_click", params)
            }
        }

        isVideoDownloaded = isDownloadedForCreate()

        val encryptedFile: String
        val folderPathLocal =
            Globals.getPublicDownloadsVideo_AppDirPath(mContext)
        // The same folder plus file name is used below for savedVideo, so the existence check and
        // the saved path refer to one file.
        encryptedFile = folderPathLocal + mVideoData!!.video

        val fileLocal = File(encryptedFile)
        // A file already on disk marks the second set of download flags and switches the Save
        // button to its saved state.
        if (fileLocal.exists()) {
            second_isVideoDownloaded = true
            mBinding.ivSave.setImageResource(R.drawable.ic_saved)
            mBinding.tvSave.text = "Saved"
            val folderPathSaved = Globals.getPublicDownloadsVideo_AppDirPath(mContext)
            savedVideo = folderPathSaved + mVideoData!!.video
        }
        mBinding.ibBack.setOnClickListener {
            playSound(mContext, R.raw.button_tap)
            onBackPressed()

        }
        mBinding.llCreate.setOnClickListener {
            setFirebaseEvent(mContext, "create_button")
            diwnloadprocess("create")
        }
        // The premium badge starts the same "create" flow and logs the same event as the Create
        // button.
        mBinding.ivPremium.setOnClickListener {
            setFirebaseEvent(mContext, "create_button")

            diwnloadprocess("create")

        }
        mBinding.llSave.setOnClickListener {
            diwnloadprocess("save")
            setFirebaseEvent(mContext, "template_save")
        }

        mBinding.llShare.setOnClickListener {
            diwnloadprocess("share")
            setFirebaseEvent(mContext, "template_share")
        }

        exoPlayerView = mBinding.exoPlayerVideoDetail

        initializeExoPlayer()
        // The download dialog is built once here and reused for every button.
        bindingTask = DataBindingUtil.inflate(
            LayoutInflater.from(mContext), R.layout.dialog_download_file, null, false
        )
        dialogTask = Dialog(mContext, R.style.MyAlertDialog)
        // Not cancelable, so back presses and outside touches can't dismiss the download dialog.
        dialogTask?.setCancelable(false);
        dialogTask?.setContentView(bindingTask.root)
        showAdsSettings()

        // Without a connection the retry layout is shown and the player is paused until a retry
        // succeeds.
        if (!Globals.checkConnection(mContext)) {
            mBinding.layoutNoInternet.layoutTryAgain.visibility = View.VISIBLE
            mBinding.layoutNoInternet.cvTryAgain.setOnClickListener {
                playSound(mContext, R.raw.button_tap)
                mBinding.layoutNoInternet.layoutTryAgain.visibility = View.GONE
                if (Globals.checkConnection(mContext)) {
                    // Restart this screen with the same video once the connection is back
                    val intent = Intent(mContext, PlayVideoActivity::class.java)
                    // CLEAR_TOP makes an existing instance of this activity in the task, and
                    // everything above it, be replaced rather than stacking another copy.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    // Parsed again from the original intent so the restart carries the same video.
                    mVideoData = Gson().fromJson(
                        getIntent().getStringExtra("video_object"),
                        ModelVideoList::class.java
                    )
                    if (mVideoData != null) {

                        intent.putExtra("video_object", Gson().toJson(mVideoData))
                    } else {
                        // Falls back to copying every extra; this throws if the original intent
                        // has no extras.
                        intent.putExtras(getIntent().extras!!)
                    }
                    startActivity(intent)
                } else {
                    mBinding.layoutNoInternet.layoutTryAgain.visibility = View.VISIBLE
                }

            }
            playPausePlayer(false)
        }
    }
}
