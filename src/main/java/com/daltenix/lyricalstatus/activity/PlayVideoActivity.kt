/*
 * Plays a template video preview with ExoPlayer through a cached data source, and turns the
 * Create, Save and Share buttons into downloads, premium unlocks and navigation. Create fetches a
 * zip into the app's internal zip directory and, once its folder holds output.mp4, moves on to
 * VideoMakingActivity; Save and Share fetch the video file into the public video folder, and Share
 * then opens a system chooser. A premium template first shows a dialog that unlocks it through a
 * rewarded ad, with an interstitial as the fallback when no rewarded ad arrives. Banner, native
 * and interstitial ads load in fallback chains around this, and a 500 ms timer requests an
 * interstitial as the ad cooldown nears its end. strDownloadType and mClickButton carry the
 * pending action from the button handlers through showInterstitialAd to goNextScreen, while
 * isOnPause decides whether download progress goes to a notification and whether navigation waits
 * for onResume.
 */
package com.daltenix.lyricalstatus.activity

import android.animation.Animator
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.TranslateAnimation
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import com.daltenix.lyricalstatus.MyApplication
// The extension in PlayVideoActivityUnzip.kt (unzip, then the after-download steps); the member
// unzipFile(String) would shadow it under its own name
import com.daltenix.lyricalstatus.activity.unzipFile as unzipFileTask
import com.daltenix.lyricalstatus.databinding.ActivityPlayVideoBinding
import com.daltenix.lyricalstatus.databinding.DialogDownloadFileBinding
import com.daltenix.lyricalstatus.databinding.DialogRewardPremiumBinding
import com.daltenix.lyricalstatus.databinding.DialogSuccessRewardBinding
import com.daltenix.lyricalstatus.globals.Globals
import com.daltenix.lyricalstatus.globals.Globals.Companion.playSound
import com.daltenix.lyricalstatus.globals.Globals.Companion.setFirebaseEvent
import com.daltenix.lyricalstatus.models.ModelVideoList
import com.daltenix.lyricalstatus.nativeAdTemplates.NativeTemplateStyle
import com.daltenix.lyricalstatus.utils.AppOpenManager
import com.daltenix.lyricalstatus.utils.AppPreferences
import com.daltenix.lyricalstatus.utils.VideoCache
import com.downloader.Error
import com.downloader.OnDownloadListener
import com.downloader.PRDownloader
import com.downloader.Progress
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AdOptionsView
import com.facebook.ads.AdSize
import com.facebook.ads.AdView
import com.facebook.ads.InterstitialAd
import com.facebook.ads.NativeAd
import com.facebook.ads.NativeAdListener
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.ads.AdsLoader
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.formats.NativeAdOptions
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.google.android.gms.ads.formats.UnifiedNativeAdView
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.tonyodev.fetch2.Fetch
import com.tonyodev.fetch2.Request
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.util.ArrayList
import java.util.Timer
import java.util.TimerTask
import java.util.zip.ZipInputStream
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R

/**
 * Loads and shows the Facebook and Google banner, native and interstitial ads
 * of the video screen.
 */
class PlayVideoActivity : AppCompatActivity() {
    lateinit var mBinding: ActivityPlayVideoBinding
    var handler: Handler? = null
    /**
     * Set by updateTask just before it requests an interstitial and cleared by showInterstitialAd
     * when it shows a loaded one, so later 500 ms ticks don't start another request while it stays
     * true.
     */
    private var flagAdRequest: Boolean = false
    /**
     * The activity itself, assigned first thing in onCreate; the installed getter and most ad
     * calls read it, and it also serves where an Activity is required (requestPermissions,
     * startActivityForResult, finish).
     */
    lateinit var mContext: Activity
    /**
     * Template parsed from the JSON in the video_object extra; most methods dereference it with
     * !!, relying on onCreate having parsed a value.
     */
    var mVideoData: ModelVideoList? = null
    /**
     * While true, onResume neither rebuilds nor restarts the player.
     */
    var isdialogopen: Boolean = false

    /**
     * Pending action label read by goNextScreen and showInterstitialAd: "back",
     * "VideoMakingActivity", "rewardedadshow", "resume" or empty; goNextScreen clears it once it
     * has acted.
     */
    var mClickButton: String = ""
    /**
     * Zip name without its extension; it names the folder under the zip directory that holds the
     * unpacked template.
     */
    var zipFileName: String = ""
    /**
     * Path <zip directory>/<zipFileName>/output.mp4; its existence is what isDownloadedForCreate
     * reports as the create template being ready.
     */
    var outputVideo: String = ""
    /**
     * Full path of the copy in the public video folder, set when that file already exists and
     * again right before sharing.
     */
    var savedVideo: String = ""
    var zipFilePath: String = ""
    /**
     * These three flags track the Create zip: on disk, download running, and finished while
     * paused, in which case onResume must still continue to VideoMakingActivity.
     */
    var isVideoDownloaded: Boolean = false
    var isDownloading: Boolean = false
    var isDownloadComplete: Boolean = false
    /**
     * The second_ flags mirror those three for the Save/Share video file fetched by downloadvideo;
     * second_isDownloadComplete is set only when that download finished while the activity was
     * paused.
     */
    var second_isVideoDownloaded: Boolean = false
    var second_isDownloading: Boolean = false
    var second_isDownloadComplete: Boolean = false
    /**
     * Which button started the current flow: "create", "save", "share", or empty once handled; set
     * by diwnloadprocess and cleared by shareVideo and goNextScreen.
     */
    var strDownloadType: String = ""

    /**
     * The download dialog's layout is inflated once in onCreate and reused by both download and
     * downloadvideo, which fill in its title, native ad and progress bar on each run.
     */
    lateinit var bindingTask: DialogDownloadFileBinding
    var dialogTask: Dialog? = null
    /**
     * Rebuilt by diwnloadprocess each time a locked premium template is tapped; onYesClick reads
     * it, so it is only valid after that dialog has been built.
     */
    private lateinit var dialogLayoutPremiumBinding: DialogRewardPremiumBinding
    var dialogPremium: Dialog? = null
    var fetch: Fetch? = null
    var request: Request? = null

    var isPlayerReady: Boolean = false
    /**
     * Handshake between the Yes tap and the rewarded ad load callbacks: whichever of the two
     * happens first sets it to true, and the second then either shows the rewarded ad or, after a
     * failed load, falls back to the premium interstitial.
     */
    var isProceedReward: Boolean = false
    /**
     * Set when the reward success animation ends; afterwards diwnloadprocess skips the premium
     * dialog for this template for as long as this activity lives.
     */
    var isUnlockPremium: Boolean = false
    /**
     * IO-bound scope that runs the unzip work launched when the zip download completes; onDestroy
     * cancels it.
     */
    private val scope = CoroutineScope(Dispatchers.IO)
    private lateinit var exoPlayerView: PlayerView
    private var player: SimpleExoPlayer? = null
    private var mediaSource: MediaSource? = null
    private var dataSourceFactory: DataSource.Factory? = null
    /**
     * Playback position saved on every pause and sought back to on every resume, because
     * prepareExoPlayer resets the position to zero each time it prepares.
     */
    private var pausedDuration: Long = 0

    /**
     * Last play state chosen by tapping the video; onResume reads it when deciding on the play
     * icon.
     */
    var isPlaying: Boolean = true
    /**
     * Lets the first onResume after onCreate skip restarting the player, since onCreate already
     * built and prepared it.
     */
    private var isFirstTime: Boolean = true
    var isOnPause: Boolean = false
    /**
     * Set in onResume while an app-open ad is showing; the next onResume then skips the
     * interstitial before VideoMakingActivity or continues a pending share, and goToVideoMaking
     * suppresses the "Already downloaded" banner.
     */
    private var isOpenAppAdJustShowed: Boolean = false

    var notificationManagerCompat: NotificationManagerCompat? = null
    var notificationBuilder: NotificationCompat.Builder? = null
    var isNotification: Boolean = false
    /**
     * One id serves every download notification and the request code of their PendingIntents, so a
     * new download replaces the previous notification and pending intent.
     */
    var notification_id: Int = 100
    /**
     * AdMob native ad shown in the download dialog; a completed download destroys it and a cancel
     * reloads it.
     */
    private var unifiedNativeAd: UnifiedNativeAd? = null
    private lateinit var nativeAdAsBanner: UnifiedNativeAd
    /**
     * Inflated in showAdsSettings and filled by initUnifiedNativeAdView; the download methods
     * detach it from any old parent before adding it to the dialog.
     */
    private var googleAdView: UnifiedNativeAdView? = null
    private lateinit var nativeAdListenerGoogle: AdListener
    private var nativeAdFB: NativeAd? = null
    lateinit var nativeBannerAdFB: NativeAd
    lateinit var nativeAdListenerFB: com.facebook.ads.NativeAdListener
    private var adsLoader: AdsLoader? = null
    var adViewFB: AdView? = null
    /**
     * Which banner is on screen: "facebookBanner", "googleBanner", "googleNative" or "fbNative";
     * each refresh task reloads only when this matches its own type.
     */
    var currentBannerType: String? = null

    // Facebook and AdMob interstitial ads
    private var interstitialAd: InterstitialAd? = null
    /**
     * Loaded by requestNewInterstitial2 when sharing and shown by onActivityResult once the
     * chooser returns.
     */
    private var interstitialAd2: InterstitialAd? = null
    private var interstitialAd3: InterstitialAd? = null
    private var mInterstitialAd: com.google.android.gms.ads.InterstitialAd? = null
    private var mInterstitialAd2: com.google.android.gms.ads.InterstitialAd? = null
    private var mInterstitialAd3: com.google.android.gms.ads.InterstitialAd? = null
    /**
     * Set as the premium fallback interstitial starts loading; the five-second check in
     * requestNewInterstitialforpremium reads it to decide whether to give up on the ad and unlock
     * anyway.
     */
    var isInterStitialPremiumLoading = false

    var rewardedAd: RewardedAd? = null
    private var adLoadCallback: RewardedAdLoadCallback? = null

    var isTiemr: Boolean = false
    /**
     * Runs updateTask every 500 ms from showAdsSettings until onDestroy cancels it.
     */
    private var timer: Timer? = null
    private var timerRefressNativeAsBannerGoogle: Timer? = null
    private var timerRefressNativeAsBannerFB: Timer? = null

    /**
     * Reloads with set false, so the template layout picked on the first load is kept; the load is
     * posted to the UI thread because TimerTask.run executes on the timer's own thread.
     */
    private val refreshNativeAsBannerGoogle: TimerTask
        get() = object : TimerTask() {
        override fun run() {
            // Skipped while paused.
            if (!isOnPause) {
                if (currentBannerType == "googleNative") {
                    runOnUiThread { loadGoogleNativeAsBanner(false) }
                }
            }
        }
    }

    /**
     * A new task on each read, as for the Google refresh, so a new timer can schedule it.
     */
    private val refreshNativeAsBannerFB: TimerTask
        get() = object : TimerTask() {
        override fun run() {
            // Same pause check as the Google refresh task; each task reloads only its own banner
            // type.
            if (!isOnPause) {
                if (currentBannerType == "fbNative") {
                    runOnUiThread { loadFBNativeAsBanner() }
                }
            }
        }
    }

    // Requests a new interstitial shortly before the configured ad interval has passed
    private val updateTask = object : TimerTask() {
        override fun run() {
            isTiemr = true
            if (AppPreferences.isAdShow(mContext)) {
                // Example: with an ad duration of 30000 ms, a request starts once more than 20500
                // ms have passed since the last interstitial, the same threshold after which
                // showInterstitialAd stops skipping ads, so an ad requested here can be shown from
                // that moment on.
                if ((System.currentTimeMillis() - AppPreferences.getLastSavedDateForAds(mContext)) > (AppPreferences.getAdDuration(mContext)) - 9500) {
                    // The flag and the pause check keep a paused screen, or one with a request
                    // already out, from starting another load on the next tick.
                    if (!flagAdRequest && !isOnPause) {
                        flagAdRequest = true
                        requestNewInterstitial()
                    }
                }
            }
        }
    }

    /**
     * Request code for both permission requests in this class; onRequestPermissionsResult
     * continues to goToVideoMaking under it.
     */
    private val PERMISSION_REQUEST_CODE_ALL = 12345

    /**
     * Releases the ads loader, if one exists, and clears the views it placed in the player's
     * overlay frame.
     */
    fun releaseAdsLoader() {
        if (adsLoader != null) {
            adsLoader!!.release()
            adsLoader = null
            exoPlayerView.overlayFrameLayout!!.removeAllViews()
        }
    }

    /**
     * Releases the player and clears the reference so a later initializeExoPlayer builds a new
     * one; onDestroy calls it.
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

    /**
     * Upstream factory from the application; buildMediaSource wraps it in a cache factory over
     * VideoCache.
     */
    fun buildDataSourceFactory(): DataSource.Factory {
        return MyApplication.getInstanceApplication().buildDataSourceFactory(null)
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps the display on while the preview plays.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        window.statusBarColor = ContextCompat.getColor(this, R.color.black)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_play_video)
        mContext = this

        /*Video Work*/
        dataSourceFactory = buildDataSourceFactory()
        handler = Handler()
        mVideoData =
            Gson().fromJson(intent.getStringExtra("video_object"), ModelVideoList::class.java)
        mVideoData?.let {
            // Premium templates get a visible premium badge, whose tap starts the same create flow
            // as the Create button.
            if (it.is_premium == 1) {
                mBinding.ivPremium.visibility = View.VISIBLE
            } else {
                mBinding.ivPremium.visibility = View.GONE
            }
        }
        // A launch from a notification switches isDownloadedForCreate and goToVideoMaking to the
        // _v2 zip fields and logs the click to Analytics.
        if (intent.hasExtra("isNotification")) {
            isNotification = intent.getBooleanExtra("isNotification", false)
            if (isNotification) {
                val params = Bundle()
                params.putString("lps_notification_click", "lps_notification_click")
                val mFirebaseAnalytics = FirebaseAnalytics.getInstance(applicationContext)
                mFirebaseAnalytics.logEvent("lps_notification_click", params)
            }
        }

        // Runs after isNotification is read, because that flag picks which zip name the output
        // path is derived from.
        isVideoDownloaded = isDownloadedForCreate()

        val encryptedFile: String
        val folderPathLocal =
            Globals.getPublicDownloadsVideo_AppDirPath(mContext)
        // The public copy keeps the template's video file name in the app's public video folder;
        // goToVideoMaking checks the same path and downloadvideo writes it.
        encryptedFile = folderPathLocal + mVideoData!!.video

        val fileLocal = File(encryptedFile)
        // A video already in the public folder counts as downloaded for Save and Share, so those
        // buttons skip the download and Save shows as saved.
        if (fileLocal.exists()) {
            second_isVideoDownloaded = true
            mBinding.ivSave.setImageResource(R.drawable.ic_saved)
            mBinding.tvSave.text = "Saved"
            val folderPathSaved = Globals.getPublicDownloadsVideo_AppDirPath(mContext)
            savedVideo = folderPathSaved + mVideoData!!.video
        }
        // Goes through onBackPressed so the back button gets the same interstitial handling as the
        // system back.
        mBinding.ibBack.setOnClickListener {
            playSound(mContext, R.raw.button_tap)
            onBackPressed()

        }
        mBinding.llCreate.setOnClickListener {
            setFirebaseEvent(mContext, "create_button")
            diwnloadprocess("create")
        }
        mBinding.ivPremium.setOnClickListener {
            setFirebaseEvent(mContext, "create_button")

            diwnloadprocess("create")

        }
        // Save and Share run the same flow, told apart only by the type string passed in.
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
        // Inflated once here; every download reuses this binding and dialog.
        bindingTask = DataBindingUtil.inflate(
            LayoutInflater.from(mContext), R.layout.dialog_download_file, null, false
        )
        // Not cancelable: only the download callbacks and the cancel button close it.
        dialogTask = Dialog(mContext, R.style.MyAlertDialog)
        dialogTask?.setCancelable(false);
        dialogTask?.setContentView(bindingTask.root)
        showAdsSettings()

        // Offline: shows the retry overlay; a tap restarts this screen with CLEAR_TOP once the
        // connection is back, or shows the overlay again if it still isn't.
        if (!Globals.checkConnection(mContext)) {
            mBinding.layoutNoInternet.layoutTryAgain.visibility = View.VISIBLE
            mBinding.layoutNoInternet.cvTryAgain.setOnClickListener {
                playSound(mContext, R.raw.button_tap)
                mBinding.layoutNoInternet.layoutTryAgain.visibility = View.GONE
                if (Globals.checkConnection(mContext)) {
                    // Restart this screen with the same video once the connection is back
                    val intent = Intent(mContext, PlayVideoActivity::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    mVideoData = Gson().fromJson(
                        getIntent().getStringExtra("video_object"),
                        ModelVideoList::class.java
                    )
                    // Uses the re-parsed template when present, otherwise copies every extra of
                    // the current intent.
                    if (mVideoData != null) {

                        intent.putExtra("video_object", Gson().toJson(mVideoData))
                    } else {
                        intent.putExtras(getIntent().extras!!)
                    }
                    startActivity(intent)
                } else {
                    mBinding.layoutNoInternet.layoutTryAgain.visibility = View.VISIBLE
                }

            }
            // With no connection initializeExoPlayer built no player, so this call finds player
            // null and, being a pause, does nothing.
            playPausePlayer(false)
        }
    }

    /**
     * Derives zipFileName and outputVideo from the template's zip name and reports whether
     * output.mp4 is already unpacked. Example: "song.v1.zip" becomes "song.v1", giving
     * <filesDir>/<zip_directory>/song.v1/output.mp4. A name with no dot, or one that starts with a
     * dot, leaves zipFileName as it was, which is empty on first use. getZipDirectoryPath also
     * creates the zip folder as a side effect.
     */
    fun isDownloadedForCreate(): Boolean {
        if (isNotification) {
            if (mVideoData!!.zipFileName_v2.indexOf(".") > 0) {
                zipFileName = mVideoData!!.zipFileName_v2.substring(
                    0, mVideoData!!.zipFileName_v2
                        .lastIndexOf(".")
                )
            }
            outputVideo =
                getZipDirectoryPath(mContext.applicationContext) + zipFileName + File.separator + "output.mp4"
        } else {
            if (mVideoData!!.zipFileName.indexOf(".") > 0) {
                zipFileName = mVideoData!!.zipFileName.substring(
                    0, mVideoData!!.zipFileName
                        .lastIndexOf(".")
                )
            }
            outputVideo =
                getZipDirectoryPath(mContext.applicationContext) + zipFileName + File.separator + "output.mp4"
        }
        return File(outputVideo).exists()
    }

    /**
     * Stops everything that could call back into a finished activity: the player and banners, then
     * the unzip scope and all three timers, then whichever native ad is held, Facebook first.
     */
    override fun onDestroy() {
        super.onDestroy()
        releasePlayer()
        mBinding.adView.destroy()
        adViewFB?.destroy()
        scope.cancel()
        timer?.cancel()
        timerRefressNativeAsBannerGoogle?.cancel()
        timerRefressNativeAsBannerFB?.cancel()

        if (nativeAdFB != null) {
            nativeAdFB!!.destroy()
            nativeAdFB = null
        } else if (unifiedNativeAd != null) {
            unifiedNativeAd!!.destroy()
            unifiedNativeAd = null
        }

        // Google interstitials only lose their reference, while Facebook ones are destroyed first;
        // each slot clears one of its two ad types.
        if (mInterstitialAd != null) {
            mInterstitialAd = null
        } else if (interstitialAd != null) {
            interstitialAd!!.destroy()
            interstitialAd = null
        }

        if (mInterstitialAd2 != null) {
            mInterstitialAd2 = null
        } else if (interstitialAd2 != null) {
            interstitialAd2!!.destroy()
            interstitialAd2 = null
        }

        if (mInterstitialAd3 != null) {
            mInterstitialAd3 = null
        } else if (interstitialAd3 != null) {
            interstitialAd3!!.destroy()
            interstitialAd3 = null
        }



        if(fetch != null){
            fetch!!.cancel(request!!.id)
        }

        if (fetch != null) {
            fetch!!.delete(request!!.id)
        }

        // Removes any download notification that still points at this activity.
        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.cancel(notification_id)

    }

    override fun onResume() {
        super.onResume()

        // Cleared first so later download callbacks send progress to the dialog again and clear
        // the notification.
        isOnPause = false
        isPlayerReady = true
        mBinding.adView.resume()
        mBinding.ivPlayVideo.visibility = View.GONE

        if (mBinding.adView != null) {
            mBinding.adView.resume()
        }

        // While an app-open ad is on screen this resume only records that fact; the pending action
        // is handled on the resume that follows the ad.
        if (!AppOpenManager.isShowingAd) {
            if (strDownloadType != "") {
                if (strDownloadType == "create") {
                    // goNextScreen set isDownloadComplete because it was paused when the create
                    // flow finished; continue now, through an interstitial unless an app-open ad
                    // was just shown.
                    if (isDownloadComplete) {
                        if (notificationManagerCompat != null) {
                            notificationManagerCompat!!.cancelAll()
                        }
                        strDownloadType = ""
                        mClickButton = "VideoMakingActivity"
                        if (!isOpenAppAdJustShowed) showInterstitialAd() else {
                            isOpenAppAdJustShowed = false
                            goNextScreen()
                        }

                    } else {
                        if (!isPlaying) mBinding.ivPlayVideo.visibility = View.GONE
                    }

                } else {

                    // Acts only once the second video has finished downloading; with share, it
                    // continues to goToVideoMaking after an app-open ad or when the download
                    // finished while paused.
                    if (second_isVideoDownloaded && !second_isDownloading) {

                        if (notificationManagerCompat != null) {
                            notificationManagerCompat!!.cancelAll()
                        }

                        if (isOpenAppAdJustShowed || second_isDownloadComplete) {
                            if (strDownloadType == "share") {
                                goToVideoMaking()
                            }
                            isOpenAppAdJustShowed = false
                            second_isDownloadComplete = false
                        }


                    } else {
                        if (!isPlaying) mBinding.ivPlayVideo.visibility = View.GONE
                    }


                }
            }

        } else {
            isOpenAppAdJustShowed = true
        }



        // Later resumes rebuild the player if needed and re-prepare it, and playPausePlayer(true)
        // seeks back to pausedDuration; playback stays paused while the premium dialog or another
        // dialog is open or a video download runs.
        if (isFirstTime) {
            isFirstTime = false
        } else {

            //-- Resume video here
            if (dialogPremium != null) {
                // Same resume rule as the branch below, plus a check that the premium dialog isn't
                // showing.
                if (!dialogPremium!!.isShowing && !isdialogopen && !second_isDownloading) {
                    initializeExoPlayer()
                    playPausePlayer(true)
                }
            } else {
                if (!isdialogopen && !second_isDownloading) {
                    initializeExoPlayer()
                    playPausePlayer(true)
                }
            }

        }


    }

    /**
     * Marks the activity paused so download callbacks switch to notifications and goNextScreen
     * defers navigation, then pauses the player, saving its position.
     */
    override fun onPause() {
        super.onPause()
        mBinding.adView?.pause()
        isOnPause = true
        // Cleared on each pause, so onResume sees it set only if AppOpenManager set it again after
        // this point.
        AppOpenManager.isShowingAd = false
        // Taps on the video are ignored until the next resume or until the player reports READY.
        isPlayerReady = false
        mBinding.adView.pause()
        playPausePlayer(false)
    }

    /**
     * Does not call super; finishing is left to goNextScreen's "back" branch, which
     * showInterstitialAd reaches directly whenever it shows no ad.
     */
    override fun onBackPressed() {
        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.cancel(notification_id)
        mClickButton = "back"
        showInterstitialAd()
    }

    /**
     * Request code 100 is the share chooser from shareVideo; on its return the interstitial
     * preloaded by requestNewInterstitial2 is shown, the AdMob one first, and the ad cooldown
     * restarts.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 100) {
            if (mInterstitialAd2 != null && mInterstitialAd2!!.isLoaded) {
                AppOpenManager.isIntersitialShowing = true
                mInterstitialAd2!!.show()
                AppPreferences.setLastSavedDateForAds(mContext, System.currentTimeMillis())
                return
            }

            if (interstitialAd2 != null && interstitialAd2!!.isAdLoaded) {
                AppOpenManager.isIntersitialShowing = true
                interstitialAd2!!.show()
                AppPreferences.setLastSavedDateForAds(mContext, System.currentTimeMillis())
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        when (requestCode) {
            PERMISSION_REQUEST_CODE_ALL -> {
                try {
                    // Both of the first two results must be granted; with fewer results or a
                    // denial nothing continues, and the user has to tap the button again.
                    if ((grantResults.size >= 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                                && grantResults[1] == PackageManager.PERMISSION_GRANTED)
                    ) {
                        // Continues the flow that asked for permissions, using the strDownloadType
                        // still stored.
                        goToVideoMaking()
                    }
                } catch (e: Exception) {
                }
            }
        }

    }

    /**
     * Carries out the action in strDownloadType once permissions are granted. For create it
     * downloads the zip when it is neither present nor downloading, unlocks through goNextScreen
     * after a reward, or otherwise goes to VideoMakingActivity through an interstitial. For save
     * and share it downloads the video when not yet marked downloaded, and otherwise checks the
     * file itself, downloading again if it is missing.
     */
    fun goToVideoMaking() {
        if (strDownloadType == "create") {
            if (!isVideoDownloaded && !isDownloading) {
                if (Globals.checkConnection(mContext)) {
                    isDownloading = true
                    if (mVideoData != null) {
                        if (isNotification) {
                            // Notification launches use the _v2 zip, matching the name
                            // isDownloadedForCreate checked.
                            download(mVideoData!!.zipUrl_v2, mVideoData!!.zipFileName_v2)
                        } else {
                            download(mVideoData!!.zipUrl, mVideoData!!.zipFileName)
                        }
                    } else {
                        // Missing template data: logs an event and reports failure instead of
                        // downloading.
                        Globals.setFirebaseEvent(mContext, "null_data_video")
                        Toast.makeText(mContext, "Failed to download", Toast.LENGTH_SHORT).show()
                    }
                } else {
                    Globals.showMessage(mContext, "No internet connection!")
                }
            } else if (mClickButton.equals("rewardedadshow", ignoreCase = true)) {
                goNextScreen()
            } else {
                // Zip already unpacked: clears the type and asks showInterstitialAd for an ad,
                // which calls goNextScreen to open VideoMakingActivity whenever it shows none.
                strDownloadType = ""
                mClickButton = "VideoMakingActivity"
                showInterstitialAd()
            }
        } else if (!second_isVideoDownloaded && !second_isDownloading) {
            if (Globals.checkConnection(mContext)) {
                second_isDownloading = true
                downloadvideo(mVideoData!!.download_url, mVideoData!!.video)
            } else {
                Globals.showMessage(mContext, "No internet connection!")
            }
        } else if (strDownloadType == "share") {
            // The flag can outlive the file, so the file itself decides between sharing and
            // downloading again.
            val videoPath = Globals.getPublicDownloadsVideo_AppDirPath(mContext) + mVideoData!!.video
            if (File(videoPath).exists()) {
                shareVideo()
            } else {
                second_isDownloading = true
                downloadvideo(mVideoData!!.download_url, mVideoData!!.video)
            }
        } else if (strDownloadType == "save") {
            val videoPath = Globals.getPublicDownloadsVideo_AppDirPath(mContext) + mVideoData!!.video
            if (File(videoPath).exists()) {
                // Show the "already downloaded" banner unless an app-open ad was just shown
                if (!isOpenAppAdJustShowed) {
                    mBinding.tvWarning.text = "Already downloaded!"
                    mBinding.tvWarning.setBackgroundColor(ContextCompat.getColor(mContext, R.color.orange))
                    slideUp(mBinding.tvWarning)
                }
                // Resumes the preview, as no download is started.
                playPausePlayer(true)
            } else {
                second_isDownloading = true
                downloadvideo(mVideoData!!.download_url, mVideoData!!.video)
            }
        }
    }

    /**
     * Downloads the video into the app's public video folder while showing the download dialog,
     * and keeps a progress notification up to date when the activity is paused.
     */
    fun downloadvideo(url: String, fileName: String) {
        // Tapping the notification reopens this screen for the same template; SINGLE_TOP with
        // CLEAR_TOP reuses the running instance when it is on top, and FLAG_CANCEL_CURRENT
        // replaces any earlier PendingIntent with the same request code.
        val intent = Intent(this, PlayVideoActivity::class.java)
        intent.putExtra("video_object", Gson().toJson(mVideoData))
        intent.putExtra("isDownloadNotification", true)
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        val pendingIntent = PendingIntent.getActivity(this, notification_id, intent, PendingIntent.FLAG_CANCEL_CURRENT)

        notificationManagerCompat = NotificationManagerCompat.from(this)
        notificationBuilder = createNotificationBuilder("downloader_channel")
        notificationBuilder!!.setContentIntent(pendingIntent)
        notificationBuilder!!.setOngoing(true)
        notificationBuilder!!.color = resources.getColor(R.color.colorPrimary)
        notificationBuilder!!.setAutoCancel(false)
        notificationBuilder!!.setSmallIcon(android.R.drawable.stat_sys_download)
        notificationBuilder!!.setContentTitle("Downloading - ${mVideoData!!.title}")
        notificationBuilder!!.setContentText("0%")
        notificationBuilder!!.setProgress(100, 0, false)
        // In the foreground the dialog shows progress instead, so the notification is posted only
        // when paused.
        if (isOnPause) notificationManagerCompat!!.notify(notification_id, notificationBuilder!!.build())

        // Pauses the preview while the download dialog is up.
        playPausePlayer(false)

        /* Ad */
        if (AppPreferences.getIsNativeAdNetworkFB(mContext) && installed) {
            if (nativeAdFB != null) {
                if (nativeAdFB!!.isAdLoaded) {
                    bindingTask.frameAdContainer.visibility = View.VISIBLE
                    bindingTask.nativeAdContainer.visibility = View.VISIBLE
                    showNativeAd(nativeAdFB!!, bindingTask)
                }
            }
        } else {
            if (googleAdView != null) {
                if (googleAdView!!.parent != null) {
                    (googleAdView!!.parent as ViewGroup).removeView(googleAdView)
                }
                bindingTask.admobNativeContainer.addView(googleAdView)
            }
        }
        /* Ad */

        bindingTask.tvTitle.text = mVideoData!!.title
        dialogTask!!.setOnShowListener { dialogInterface -> onDialogShow(dialogInterface) }
        dialogTask!!.show()


        // Sets the bar to 5 after a second so it moves before real progress arrives; the progress
        // listener writes only values above 5.
        Handler().postDelayed({
            bindingTask.progressDownloadVideo.progress = 5.toInt()
        }, 1000)
        if (Globals.checkConnection(mContext)) {
            // Saves under the template's own file name in the public video folder, the path
            // goToVideoMaking checks.
            PRDownloader.download(
                url,
                Globals.getPublicDownloadsVideo_AppDirPath(mContext),
                fileName
            ).build()
                .setOnProgressListener { progress -> downloadVideoProgress(this, progress) }
                .start(object : OnDownloadListener {
                    // Marks the file saved, then acts on the pending type: in the foreground Share
                    // opens the chooser and Save resumes playback; when paused,
                    // second_isDownloadComplete lets onResume finish a share later.
                    override fun onDownloadComplete() {
                        try {
                            second_isVideoDownloaded = true
                            second_isDownloading = false
                            mBinding.ivSave.setImageResource(R.drawable.ic_saved)
                            mBinding.tvSave.text = "Saved"

                            // Posted a second later on the UI thread: paused shows a finished,
                            // dismissible notification with a check icon, while the foreground
                            // clears all notifications.
                            Handler()
                                .postDelayed({
                                    runOnUiThread {
                                        if (isOnPause) {
                                            notificationBuilder!!.setSmallIcon(R.drawable.ic_baseline_check_24)
                                            notificationBuilder!!.color = resources.getColor(R.color.green_dark)
                                            notificationBuilder!!.setOngoing(false)
                                            notificationBuilder!!.setAutoCancel(true)
                                            notificationBuilder!!.setContentTitle("Download Complete")
                                            notificationBuilder!!.setContentText(mVideoData!!.title)
                                            notificationBuilder!!.setProgress(0, 0, false)
                                            notificationManagerCompat!!.notify(
                                                notification_id,
                                                notificationBuilder!!.build()
                                            )
                                        } else notificationManagerCompat!!.cancelAll()
                                    }
                                }, 1000)


                            if (!isOnPause) {
                                second_isDownloadComplete = false
                                if (strDownloadType == "share") {
                                    shareVideo()

                                } else if (strDownloadType == "save") {
                                    playPausePlayer(true)

                                }
                            } else {
                                second_isDownloadComplete = true

                            }

                            // The gallery refresh gets the same file name under both the downloads
                            // folder and the video folder.
                            Globals.refreshGallery(
                                mContext, File(
                                    Globals.getPublicDownloads_AppDirPath(mContext) + mVideoData!!.video
                                )
                            )

                            Globals.refreshGallery(
                                mContext, File(
                                    Globals.getPublicDownloadsVideo_AppDirPath(mContext) + mVideoData!!.video
                                )
                            )

                            // Destroys the dialog's native ad, Facebook first; any exception in
                            // this block is swallowed, so the dialog reset below still runs.
                            if (nativeAdFB != null) {
                                nativeAdFB!!.destroy()
                                nativeAdFB = null
                            } else if (unifiedNativeAd != null) {
                                unifiedNativeAd!!.destroy()
                                unifiedNativeAd = null
                            }
                        } catch (e: Exception) {

                        }

                        // Resets the bar for the next download and closes the dialog if the
                        // activity is still alive.
                        runOnUiThread {
                            bindingTask.progressDownloadVideo.progress = 0.toInt()
                            if (dialogTask != null && dialogTask!!.isShowing && !isFinishing) {
                                dialogTask!!.dismiss()
                            }
                        }
                    }

                    override fun onError(error: Error) {
                        // The toast, dialog dismissal and file removal happen in either state; the
                        // failure notification is posted only when paused, otherwise notifications
                        // are cleared.
                        runOnUiThread {
                            Toast.makeText(
                                mContext,
                                getString(R.string.download_error_msg),
                                Toast.LENGTH_SHORT
                            ).show()

                            second_isDownloadComplete = false
                            second_isDownloading = false

                            if (dialogTask!!.isShowing && !isFinishing) {
                                dialogTask!!.dismiss()
                            }

                            // Removes the partial file; otherwise goToVideoMaking's exists check
                            // would take it as a finished download for Save or Share.
                            File(
                                Globals.getPublicDownloadsVideo_AppDirPath(mContext) + fileName
                            ).delete()

                            playPausePlayer(true)
                            if (isOnPause) {
                                notificationBuilder!!.setSmallIcon(R.drawable.ic_close_2)
                                notificationBuilder!!.color = resources.getColor(R.color.colorPrimary)
                                notificationBuilder!!.setOngoing(false)
                                notificationBuilder!!.setAutoCancel(true)
                                notificationBuilder!!.setContentTitle("Failed to Download")
                                notificationBuilder!!.setContentText(mVideoData!!.title)
                                notificationBuilder!!.setProgress(0, 0, false)
                                notificationManagerCompat!!.notify(
                                    notification_id,
                                    notificationBuilder!!.build()
                                )
                            } else {
                                notificationManagerCompat!!.cancel(notification_id)
                                notificationManagerCompat!!.cancelAll()
                            }
                        }
                    }
                })
        } else {
            // Offline: the dialog just opened closes again and nothing is downloaded.
            dialogTask!!.dismiss()
            Globals.showMessage(mContext, "No internet connection!")
        }

        /* cancel download */
        bindingTask.llCancelDownload.setOnClickListener { view -> downloadVideoCancel(this, view) }
    }

    companion object {
        // Shows the download progress in the dialog, or in the notification while paused
        fun downloadVideoProgress(activity: PlayVideoActivity, progress: Progress) {
            // Integer percentage from the byte counts; example: 3,000,000 of 12,000,000 bytes
            // gives 25.
            val per = (progress.currentBytes * 100 / progress.totalBytes)
            // Values up to 5 are skipped so the bar never drops below the 5 set one second after
            // the dialog opened.
            if (per > 5) {
                activity.bindingTask.progressDownloadVideo.progress = per.toInt()
            }

            // While paused each callback re-posts the notification with the new percentage; in the
            // foreground all notifications are cleared.
            if (activity.isOnPause) {
                activity.notificationBuilder!!.setContentText("$per%")
                activity.notificationBuilder!!.setProgress(100, per.toInt(), false)
                activity.notificationManagerCompat!!.notify(
                    activity.notification_id,
                    activity.notificationBuilder!!.build()
                )
            } else {
                activity.notificationManagerCompat!!.cancelAll()
            }
        }

        // Cancels the running download and reloads the native ad
        fun downloadVideoCancel(activity: PlayVideoActivity, view: View) {
            activity.runOnUiThread {
                activity.bindingTask.progressDownloadVideo.progress = 0
                activity.dialogTask!!.dismiss()
            }
            activity.second_isDownloading = false
            Toast.makeText(
                activity.mContext,
                activity.getString(R.string.download_cancel_msg),
                Toast.LENGTH_SHORT
            ).show()

            activity.playPausePlayer(true)

            // cancelAll stops every PRDownloader request, not only this one.
            PRDownloader.cancelAll()

            // Builds a cancelled notification and posts it, then removes that same id right away,
            // so none remains.
            activity.notificationBuilder!!.setOngoing(false)
            activity.notificationBuilder!!.setAutoCancel(true)
            activity.notificationBuilder!!.setContentTitle("Downloading Cancel")
            activity.notificationBuilder!!.setContentText(
                activity.mVideoData!!.title
            )
            activity.notificationBuilder!!.setProgress(0, 0, false)
            activity.notificationManagerCompat!!.notify(
                activity.notification_id, activity.notificationBuilder!!.build()
            )
            activity.notificationManagerCompat!!.cancel(activity.notification_id)

            // A native ad is reloaded only when one was held, after destroying it.
            if (AppPreferences.getIsNativeAdNetworkFB(activity.mContext) && activity.installed) {
                if (activity.nativeAdFB != null) {
                    activity.nativeAdFB?.destroy()
                    activity.nativeAdFB = null
                    activity.requestFBNativeAd()
                }
            } else {
                if (activity.unifiedNativeAd != null) {
                    activity.unifiedNativeAd?.destroy()
                    activity.unifiedNativeAd = null
                    activity.requestAdMobNativeAd()
                }
            }
        }
    }

    /**
     * Starts the banner chain, the 500 ms interstitial timer after a 500 ms delay and, only when
     * the create zip isn't yet unpacked, a native ad for the download dialog from Facebook or
     * AdMob. The AdMob view is inflated before the request because requestAdMobNativeAd fills
     * googleAdView when the ad arrives.
     */
    @SuppressLint("InflateParams")
    fun showAdsSettings() {
        requestNewBannerAd()

        timer = Timer("PlayVideoActivity")
        timer?.schedule(updateTask, 500, 500)

        if (!isVideoDownloaded) {
            if (AppPreferences.getIsNativeAdNetworkFB(mContext) && installed) {
                requestFBNativeAd()
            } else {
                val infModel = mContext.layoutInflater
                googleAdView =
                    infModel.inflate(R.layout.layout_native_ad_google, null) as UnifiedNativeAdView
                requestAdMobNativeAd()
            }
        }
    }

    /**
     * Slides the view up into place from one view-height below over 500 ms and, 1.5 s later, back
     * down; fillAfter keeps each end position. Example: a 120 px banner starts 120 px lower and
     * ends at its layout position.
     */
    fun slideUp(view: View) {
        view.visibility = View.VISIBLE
        val animate = TranslateAnimation(0f, 0f, view.height.toFloat(), 0f)
        animate.duration = 500
        animate.fillAfter = true
        view.startAnimation(animate)
        Handler().postDelayed({ slideDown(view) }, 1500)
    }

    /**
     * Moves the view down by its own height over 500 ms and holds it there; its visibility stays
     * VISIBLE.
     */
    fun slideDown(view: View) {
        view.visibility = View.VISIBLE
        val animate = TranslateAnimation(0f, 0f, 0f, view.height.toFloat())
        animate.duration = 500
        animate.fillAfter = true
        view.startAnimation(animate)
    }

    /**
     * When run while paused it cancels and clears the Google refresh timer, yet still performs
     * this one reload, without switching to the UI thread.
     */
    inner class RefreshNativeAsBannerGoogle : TimerTask() {
        override fun run() {
            if (isOnPause) {
                timerRefressNativeAsBannerGoogle?.cancel()
                timerRefressNativeAsBannerGoogle = null
            }
            loadGoogleNativeAsBanner(false)
        }
    }

    /**
     * First banner attempt: Facebook's banner into banner_container when that network is chosen
     * and a Facebook app is installed, otherwise the AdMob banner in the layout. Either failure
     * hides its view and moves on to the Google native-as-banner.
     */
    fun requestNewBannerAd() {
        if (AppPreferences.isBannerAdNetworkFB(mContext) && installed) {
            // The listener records currentBannerType on load, so neither native refresh task
            // reloads while this banner is up.
            adViewFB = AdView(mContext, resources.getString(R.string.fb_online_video_detail_banner), AdSize.BANNER_HEIGHT_50)
            val adContainer = findViewById<LinearLayout>(R.id.banner_container)
            adContainer.addView(adViewFB)

            val loadAdConfig =
                adViewFB!!.buildLoadAdConfig().withAdListener(object : com.facebook.ads.AdListener {
                        override fun onError(ad: Ad?, adError: AdError?) {
                            Log.i("FB Ads", "onError" + adError?.errorMessage)
                            adContainer.visibility = View.GONE
                            requestGoogleNativeAsBanner()
                        }

                        override fun onAdLoaded(ad: Ad?) {
                            Log.i("FB Ads", "onAdLoaded")
                            adContainer.visibility = View.VISIBLE
                            currentBannerType = "facebookBanner"
                        }

                        override fun onAdClicked(ad: Ad?) {
                            Log.i("FB Ads", "onAdClicked")
                        }

                        override fun onLoggingImpression(ad: Ad?) {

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
                    currentBannerType = "googleBanner"
                }

                override fun onAdFailedToLoad(errorCode: Int) {
                    super.onAdFailedToLoad(errorCode)
                    mBinding.adView.visibility = View.GONE
                    requestGoogleNativeAsBanner()
                }
            }
        }
    }

    /**
     * Sets the listener before loading because loadGoogleNativeAsBanner passes this lateinit field
     * to every load, including the timer's refreshes. On failure the refresh timer stops and, if
     * the preference allows, the Facebook native-as-banner is tried; otherwise the separator is
     * hidden.
     */
    fun requestGoogleNativeAsBanner() {
        nativeAdListenerGoogle = object : AdListener() {
            override fun onAdLoaded() {
                super.onAdLoaded()
                Log.e("NativeBanner>>>", "Loaded")
                mBinding.nativeTemplate.visibility = View.VISIBLE
                currentBannerType = "googleNative"
                // A TimerTask can be scheduled only once, so refreshNativeAsBannerGoogle gives a
                // new task each time it is read; any exception from scheduling is caught and
                // logged here.
                try {
                    // Only the first successful load starts a timer; later loads, refreshes
                    // included, find it set and leave it alone.
                    if (timerRefressNativeAsBannerGoogle == null) {
                        val refreshRate = AppPreferences.getNativeAsBannerRefreshRate(mContext)
                        timerRefressNativeAsBannerGoogle = Timer("" + System.currentTimeMillis())
                        timerRefressNativeAsBannerGoogle?.schedule(
                            refreshNativeAsBannerGoogle,
                            refreshRate.toLong(),
                            refreshRate.toLong()
                        )
                    }
                } catch (e: Exception) {
                    FirebaseCrashlytics.getInstance().log("timerRefressException")
                }

            }

            override fun onAdFailedToLoad(errorCode: Int) {
                Log.e("NativeBanner>>>", "" + errorCode)
                mBinding.nativeTemplate.visibility = View.GONE
                if (timerRefressNativeAsBannerGoogle != null) {
                    timerRefressNativeAsBannerGoogle?.cancel()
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
     * set is true only on the first call, which picks the template by screen height: above 1280 px
     * the 100 media layout, otherwise 70, so 1920 px gets 100 and 1280 px gets 70. Each call
     * builds a new loader with nativeAdListenerGoogle, so a failed refresh also stops the timer.
     */
    fun loadGoogleNativeAsBanner(set: Boolean) {
        val height = getDeviceHeight()
        Log.i("AdSize>>>", "" + height)

        if (set) {
            if (height > 1280)
                mBinding.nativeTemplate.setTemplateType(R.layout.gnt_template_view_100_media)
            else
                mBinding.nativeTemplate.setTemplateType(R.layout.gnt_template_view_70_media)

        }

        val builder = AdLoader.Builder(
            mContext,
            mContext.getString(R.string.native_banner_playvideo)
        )
        // Every loaded ad replaces nativeAdAsBanner and goes into the template with default
        // styles.
        builder.forUnifiedNativeAd { unifiedNativeAd ->
            nativeAdAsBanner = unifiedNativeAd
            val styles =
                NativeTemplateStyle.Builder().build()
            mBinding.nativeTemplate.setStyles(styles)
            mBinding.nativeTemplate.setNativeAd(nativeAdAsBanner)
        }

        builder.withAdListener(nativeAdListenerGoogle).build()
            .loadAd(AdRequest.Builder().build())

    }

    /**
     * The listener ignores callbacks for any NativeAd other than the current nativeBannerAdFB,
     * since every refresh replaces that field. A load starts the refresh timer once; an error
     * stops it and falls back to a Facebook banner.
     */
    fun requestFBNativeAsBanner() {
        val nativeAdLayout =
            findViewById<com.facebook.ads.NativeAdLayout>(R.id.native_banner_ad_container)
        nativeAdListenerFB = object : com.facebook.ads.NativeAdListener {
            override fun onMediaDownloaded(ad: Ad?) {}
            override fun onAdLoaded(ad: Ad?) {
                if (nativeBannerAdFB != ad) {
                    return
                }
                currentBannerType = "fbNative"
                nativeAdLayout.visibility = View.VISIBLE
                Globals.inflateAd(nativeBannerAdFB, nativeAdLayout, this@PlayVideoActivity)
                try {
                    if (timerRefressNativeAsBannerFB == null) {
                        val ref: Long =
                            AppPreferences.getNativeAsBannerRefreshRate(mContext)
                        timerRefressNativeAsBannerFB = Timer("" + System.currentTimeMillis());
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

    /**
     * Creates a new NativeAd on each call; nativeAdListenerFB must already be set by
     * requestFBNativeAsBanner, as it is lateinit.
     */
    fun loadFBNativeAsBanner(){
        var unitid = resources.getString(R.string.fb_native_banner_playvideo)
        nativeBannerAdFB = NativeAd(mContext, unitid)
        var loadAdConfig =
            nativeBannerAdFB.buildLoadAdConfig().withAdListener(nativeAdListenerFB).build()
        nativeBannerAdFB.loadAd(loadAdConfig)
    }

    /**
     * Last link of the banner chain: adds another Facebook banner to banner_container with its own
     * listener class.
     */
    fun requestFBBanner() {
        var unitid = resources.getString(R.string.fb_online_video_detail_banner)
        adViewFB = AdView(mContext, unitid, AdSize.BANNER_HEIGHT_50)
        var layout = findViewById<LinearLayout>(R.id.banner_container)
        layout.addView(adViewFB)
        adViewFB!!.loadAd(
            adViewFB!!.buildLoadAdConfig().withAdListener(
                PlayVideoFbBannerListener(
                    layout,
                    this@PlayVideoActivity
                )
            ).build()
        )
    }

    /**
     * Height in pixels from the default display's metrics; it picks the native-as-banner template.
     */
    fun getDeviceHeight(): Int {
        @Suppress("DEPRECATION")
        val iw = this.windowManager
        @Suppress("DEPRECATION") val ih = iw.defaultDisplay
        val displayMetrics = DisplayMetrics()
        ih.getMetrics(displayMetrics)
        return displayMetrics.heightPixels
    }

    /**
     * Called from updateTask on the timer's thread, so both loads are posted to the UI thread.
     */
    fun requestNewInterstitial() {
        try {
            // This returns after posting the Facebook load, so the Google request below runs only
            // when Facebook is not the network or installed is false.
            if (AppPreferences.isAdNetworkFB(mContext) && installed) {
                var unitid = resources.getString(R.string.fb_online_video_detail_screen_inter)
                interstitialAd = InterstitialAd(mContext, unitid)
                runOnUiThread {
                    interstitialAd!!.loadAd(
                        interstitialAd!!.buildLoadAdConfig().withAdListener(
                            PlayVideoNewInterstitialDismissListener(this)
                        ).build()
                    )
                }
                return
            }
        } catch (ex: java.lang.Exception) {

            // If building the Facebook ad throws, any open premium dialog closes and goNextScreen
            // acts on the pending action at once.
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
            // Created and given its unit id on the calling thread; the load and listener are set
            // on the UI thread.
            mInterstitialAd = com.google.android.gms.ads.InterstitialAd(mContext)
            mInterstitialAd!!.adUnitId = getString(R.string.gl_online_video_detail_screen_inter)
            runOnUiThread {
                val adRequest = AdRequest.Builder().build()
                mInterstitialAd!!.loadAd(adRequest)
                mInterstitialAd?.adListener = PlayVideoNewInterstitialCloseListener(this)
            }

        } catch (ex: java.lang.Exception) {
        }
    }

    /**
     * Loads the interstitial that onActivityResult shows after the share chooser returns; unlike
     * requestNewInterstitial it loads on the calling thread.
     */
    fun requestNewInterstitial2() {

        if (AppPreferences.isAdNetworkFB(mContext) && installed) {
            try {
                var unitid = resources.getString(R.string.fb_noti_video_back_inter)
                interstitialAd2 = InterstitialAd(mContext, unitid)
                interstitialAd2!!.loadAd(
                    interstitialAd2!!.buildLoadAdConfig().withAdListener(
                        PlayVideoNewInterstitial2DismissListener()
                    ).build()
                )

            } catch (ex: java.lang.Exception) {
            }

        } else {
            mInterstitialAd2 = com.google.android.gms.ads.InterstitialAd(this)
            mInterstitialAd2!!.adUnitId = getString(R.string.gl_noti_video_inter)
            mInterstitialAd2?.adListener = PlayVideoNewInterstitial2CloseListener()
            mInterstitialAd2!!.loadAd(AdRequest.Builder().build())
        }
    }

    /**
     * Fallback when no rewarded ad is available: loads a fresh interstitial into a local object
     * handed to its listener class, leaving the timed interstitial fields untouched. Five seconds
     * later, if isInterStitialPremiumLoading is still true and the premium dialog is still up, the
     * dialog closes and goNextScreen unlocks the template without an ad.
     */
    fun requestNewInterstitialforpremium() {

       if (AppPreferences.isAdNetworkFB(mContext) && installed) {
           var unitid = resources.getString(R.string.fb_online_video_detail_screen_inter)
           val interstitialAd = InterstitialAd(mContext, unitid)
           runOnUiThread {
               interstitialAd.loadAd(
                   interstitialAd.buildLoadAdConfig().withAdListener(
                       PlayVideoPremiumFbInterstitialListener(this,interstitialAd)
                   ).build().also {
                       // The flag is set while the load config is built, before loadAd runs.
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
                    PlayVideoPremiumAdMobInterstitialListener(this,googleInterstitialAd)
                googleInterstitialAd.loadAd(AdRequest.Builder().build().also {
                    isInterStitialPremiumLoading = true
                })
            }
        }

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

    /**
     * Shows a loaded interstitial for the pending action or goes on without one. Example with an
     * ad duration of 30000 ms: 10 s after the last ad, 10000 <= 20500, so a normal action skips
     * the ad and calls goNextScreen; 25 s after, a loaded ad is shown. A reward unlock with ads
     * enabled ignores the cooldown, and with no loaded ad it requests the premium fallback
     * interstitial.
     */
    fun showInterstitialAd() {

        if (System.currentTimeMillis() - AppPreferences.getLastSavedDateForAds(mContext) <= AppPreferences.getAdDuration(
                mContext
            ) - 9500
        ) {
            // Within the cooldown only a reward unlock with ads enabled falls through to try an
            // ad; everything else ends here.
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

        if (AppPreferences.isAdNetworkFB(mContext) && installed) {
            if (interstitialAd != null && interstitialAd!!.isAdLoaded) {
                // For a reward unlock the ad shows only while the premium dialog is up, and
                // nothing happens if it is gone; the cooldown timestamp and flagAdRequest stay as
                // they are.
                if (mClickButton.equals("rewardedadshow", true)) {
                    dialogPremium?.let {
                        if (it.isShowing) {
                            AppOpenManager.isIntersitialShowing = true
                            interstitialAd?.show()
                        }
                    }
                } else {
                    // Navigation is not done here after show(); flagAdRequest is cleared so
                    // updateTask can request the next ad, and the cooldown restarts now.
                    AppOpenManager.isIntersitialShowing = true
                    interstitialAd?.show()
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
            // Google path, used when Facebook is not the network or installed is false. It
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

    /**
     * Loads the Facebook native ad for the download dialog; nothing is requested when no Facebook
     * app is installed.
     */
    fun requestFBNativeAd() {
        if (installed) {
            val unitid: String = mContext.resources.getString(R.string.fb_download_native)
            nativeAdFB = NativeAd(mContext, unitid)
            nativeAdFB!!.loadAd(
                nativeAdFB!!.buildLoadAdConfig().withAdListener(
                    FbNativeAdListener()
                ).build()
            )
        }
    }

//Google Import Start
    fun requestAdMobNativeAd() {
        MobileAds.initialize(mContext, mContext.getString(R.string.app_id))
        val ad_unit_id_native = mContext.getString(R.string.gl_download_native)

        val adLoader = AdLoader.Builder(mContext, ad_unit_id_native)
            .forUnifiedNativeAd { ad ->

                unifiedNativeAd = ad
                initUnifiedNativeAdView(googleAdView!!)
            }
            .withAdListener(object : AdListener() {
                override fun onAdLoaded() {}

                override fun onAdFailedToLoad(errorCode: Int) {}
            })
            .withNativeAdOptions(
                NativeAdOptions.Builder().setVideoOptions(
                    VideoOptions.Builder().setStartMuted(false).build()
                ).build()
            )
            .build()

        adLoader.loadAd(AdRequest.Builder().build())
    }

    /**
     * Maps the template's asset views, fills each from unifiedNativeAd and hides any whose asset
     * is null; the headline is set without a check. The ad is attached to the view last, after
     * every asset is in place.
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
            (adView.iconView as ImageView).setImageDrawable(unifiedNativeAd!!.icon!!.drawable)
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

        adView.nativeAd = unifiedNativeAd
    }

//Google Import End
//Facebook Import Start
    fun showNativeAd(nativeAd: NativeAd, binding: DialogDownloadFileBinding) {
        nativeAd.unregisterView()

        // A fresh layout is inflated into nativeAdContainer on each call.
        val view = LayoutInflater.from(mContext).inflate(R.layout.layout_native_ad, binding.nativeAdContainer, false) as LinearLayout
        binding.nativeAdContainer.addView(view)

        val adChoicesContainer = view.findViewById<LinearLayout>(R.id.ad_choices_container)
        val adChoicesView = AdOptionsView(mContext, nativeAd, binding.nativeAdContainer)
        adChoicesContainer.removeAllViews()
        adChoicesContainer.addView(adChoicesView, 0)

        val nativeAdIcon = view.findViewById<com.facebook.ads.MediaView>(R.id.native_ad_icon)
        val nativeAdTitle = view.findViewById<TextView>(R.id.native_ad_title)
        val nativeAdMedia = view.findViewById<com.facebook.ads.MediaView>(R.id.native_ad_media)
        val nativeAdSocialContext = view.findViewById<TextView>(R.id.native_ad_social_context)
        val nativeAdBody = view.findViewById<TextView>(R.id.native_ad_body)
        val sponsoredLabel = view.findViewById<TextView>(R.id.native_ad_sponsored_label)
        val nativeAdCallToAction = view.findViewById<Button>(R.id.native_ad_call_to_action)

        nativeAdTitle.text = nativeAd.advertiserName
        nativeAdBody.text = nativeAd.adBodyText
        nativeAdSocialContext.text = nativeAd.adSocialContext
        nativeAdCallToAction.visibility = if (nativeAd.hasCallToAction()) View.VISIBLE else View.INVISIBLE
        nativeAdCallToAction.text = nativeAd.adCallToAction
        sponsoredLabel.text = nativeAd.sponsoredTranslation

        val clickableViews = ArrayList<View>()
        clickableViews.add(nativeAdTitle)
        clickableViews.add(nativeAdCallToAction)

        nativeAd.registerViewForInteraction(view, nativeAdMedia, nativeAdIcon, clickableViews)

        val nativeAdLayout = view.findViewById<LinearLayout>(R.id.native_ad_unit)
        nativeAdLayout.visibility = View.VISIBLE
    }

    // True when either the Facebook app or Facebook Lite is installed
    val installed: Boolean
        get() {
            try {
                mContext.packageManager.getApplicationInfo("com.facebook.katana", 0)
                return true
            } catch (e: PackageManager.NameNotFoundException) {
                try {
                    mContext.packageManager.getApplicationInfo("com.facebook.lite", 0)
                    return true
                } catch (e1: Exception) {
                    return false
                }

            }

        }
//Facebook Import End

    // Acts on the pending action stored in mClickButton / strDownloadType
    fun goNextScreen() {
        // "resume" only clears the label.
        if (mClickButton.equals("resume", ignoreCase = true)) {
            mClickButton = ""
        } else if (mClickButton == "back") {
            // When opened from a notification or as the task root, nothing of the app sits below
            // this screen, so MainActivity is started before this screen finishes.
            if (isNotification || isTaskRoot) {
                val intent = Intent(mContext, MainActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(intent)
                mContext.finish()
            } else {
                // Finishing returns to the screen below, after removing download notifications.
                val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                notificationManager.cancel(notification_id)
                if (notificationManagerCompat != null) {
                    notificationManagerCompat!!.cancelAll()
                }
                mClickButton = ""
                mContext.finish()
            }
        } else if (mClickButton.equals("rewardedadshow", ignoreCase = true)) {
            // Reward unlock: closes the premium dialog and plays a one-shot success animation;
            // when it ends, the template is unlocked and the flow continues with permissions or
            // goToVideoMaking.
            Globals.setFirebaseEvent(mContext, "lps_reward_premium_unlocked")
            if (dialogPremium != null && dialogPremium!!.isShowing) {
                dialogPremium!!.dismiss()
            }

            val bindingDialog = DataBindingUtil.inflate<DialogSuccessRewardBinding>(LayoutInflater.from(mContext), R.layout.dialog_success_reward, null, false)
            val dialog = Dialog(mContext, R.style.MyAlertDialog)
            dialog.setContentView(bindingDialog.root)
            dialog.setCancelable(true)
            bindingDialog.layoutMain.setOnClickListener(null)

            bindingDialog.ltRewardEarn.setAnimation(R.raw.reward_earn_anim)
            bindingDialog.ltRewardEarn.loop(false)
            bindingDialog.ltRewardEarn.addAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    Log.e("Animation:", "start")
                    playPausePlayer(false)
                }

                override fun onAnimationEnd(animation: Animator) {
                    Log.e("Animation:", "end")
                    try {
                        runOnUiThread {
                            dialog.dismiss()
                            mClickButton = ""
                            isUnlockPremium = true
                            // Without the permissions the video step is not started here. It waits
                            // on the permission result for PERMISSION_REQUEST_CODE_ALL.
                            if (!Globals.hasPermissions(mContext, *Globals.permissionList)) {
                                ActivityCompat.requestPermissions(mContext, Globals.permissionList, PERMISSION_REQUEST_CODE_ALL)
                            } else {
                                if (!isDownloading) {
                                    goToVideoMaking()
                                }
                            }
                        }
                    } catch (e: Exception) {
                        e.toString()
                    }

                }

                override fun onAnimationCancel(animation: Animator) {
                    Log.e("Animation:", "cancel")
                }

                override fun onAnimationRepeat(animation: Animator) {
                    Log.e("Animation:", "repeat")
                }
            })
            // The dialog was just created, so this is its first show; playback pauses first.
            if (!dialog.isShowing) {
                playPausePlayer(false)
                dialog.show()
            }


        } else if (mClickButton == "VideoMakingActivity" || strDownloadType.equals("create", ignoreCase = true)) {
            if (!isOnPause) {
                val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                notificationManager.cancel(notification_id)
                if (notificationManagerCompat != null) {
                    notificationManagerCompat!!.cancelAll()
                }
                mClickButton = ""
                strDownloadType = ""
                val intent = Intent(mContext, VideoMakingActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                intent.putExtra("fromBackground", false)
                // The editor receives the template as JSON plus the notification flag.
                if (isNotification) {
                    intent.putExtra("isNotification", true)
                } else {
                    intent.putExtra("isNotification", false)
                }
                intent.putExtra("video_object", Gson().toJson(mVideoData))
                startActivity(intent)
                // Cleared so onResume doesn't open the editor a second time.
                isDownloadComplete = false
            } else {
                // Paused: keep the pending "create" state for later
                strDownloadType = "create"
                isDownloadComplete = true
            }
        } else {
            mClickButton = ""
        }
    }

    /**
     * Show listener of the download dialog: a bottom sheet opens expanded and can't be dragged;
     * the plain Dialog built in onCreate is shown as it is.
     */
    fun onDialogShow(dialogInterface: DialogInterface) {
        val dialog = dialogInterface as? BottomSheetDialog ?: return
        dialog.behavior.isDraggable = false
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED

        // 800 dp becomes the peek height in pixels; example: at density 2.75 that is 2200 px.
        // Ignoring the gesture inset keeps the system gesture area from being added to it.
        val widthInDp = 800
        val widthInPixel = (widthInDp * dialog.context.resources.displayMetrics.density).roundToInt()
        if (widthInPixel > 0) dialog.behavior.apply {
            isGestureInsetBottomIgnored = true
            peekHeight = widthInPixel
        }
    }

    /**
     * Downloads the template zip into the internal zip directory with the same dialog,
     * notification and native-ad handling as downloadvideo, and on completion launches the unzip
     * extension on scope. It uses isDownloading, which playPausePlayer also reads to keep playback
     * paused.
     */
    fun download(url: String, fileName: String) {
        val intent = Intent(this, PlayVideoActivity::class.java)
        val json = Gson().toJson(mVideoData)
       intent.putExtra("video_object", json)
        intent.putExtra("isDownloadNotification", true)
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        val pendingIntent =
            PendingIntent.getActivity(
                this,
                notification_id,
                intent,
                PendingIntent.FLAG_CANCEL_CURRENT
            )
        notificationManagerCompat = NotificationManagerCompat.from(this)
        notificationBuilder = createNotificationBuilder("downloader_channel")


        notificationBuilder!!.setContentIntent(pendingIntent)
        notificationBuilder!!.setOngoing(true)
        notificationBuilder!!.setColor(resources.getColor(R.color.colorPrimary))
        notificationBuilder!!.setAutoCancel(false)
        notificationBuilder!!.setSmallIcon(android.R.drawable.stat_sys_download)
        notificationBuilder!!.setContentTitle("Downloading - ${mVideoData!!.title}")
        notificationBuilder!!.setContentText("0%")
        notificationBuilder!!.setProgress(100, 0, false)
        if (isOnPause) {
            notificationManagerCompat!!.notify(
                notification_id,
                notificationBuilder!!.build()
            )
        }

        playPausePlayer(false)
        if (AppPreferences.getIsNativeAdNetworkFB(mContext) && installed) {
            nativeAdFB?.let {
                if (it.isAdLoaded) {
                    bindingTask.frameAdContainer.visibility = View.VISIBLE
                    bindingTask.nativeAdContainer.visibility = View.VISIBLE
                    showNativeAd(it, bindingTask)
                }
            }
        } else {

            this.googleAdView?.let {
                if (it.parent != null) {
                    (it.parent as ViewGroup).removeView(it)
                }
                bindingTask.admobNativeContainer.addView(it)
            }
        }


        bindingTask.tvTitle.text = mVideoData!!.title
        dialogTask!!.setOnShowListener { dialogInterface -> onDialogShow(dialogInterface) }
        dialogTask!!.show()
        Handler().postDelayed({ bindingTask.progressDownloadVideo.progress = 5 }, 1000)
        // Stored before the download starts so the completion callback unzips this exact path.
        zipFilePath = getZipDirectoryPath(mContext) + fileName
        if (Globals.checkConnection(mContext)) {
            PRDownloader
                .download(url, getZipDirectoryPath(mContext), fileName)
                .build()
                .setOnProgressListener {
                    // Same percentage as downloadVideoProgress, computed inline: 6,000,000 of
                    // 8,000,000 bytes gives 75.
                    val progress: Long = it.currentBytes * 100 / it.totalBytes
                    if (progress > 5) bindingTask.progressDownloadVideo.progress = progress.toInt()
                    if (isOnPause) {
                        notificationBuilder!!.setContentText("$progress%")
                        notificationBuilder!!.setProgress(100, progress.toInt(), false)
                        notificationManagerCompat!!.notify(
                            notification_id,
                            notificationBuilder!!.build()
                        )
                    } else {
                        notificationManagerCompat!!.cancelAll()
                    }
                }
                .start(object : OnDownloadListener {
                    // The dialog is not dismissed in this callback.
                    override fun onDownloadComplete() {
                        isDownloading = false
                        try {
                            // The unzip runs on scope, which onDestroy cancels.
                            scope.launch { unzipFileTask(zipFilePath) }
                            if (nativeAdFB != null) {
                                nativeAdFB!!.destroy()
                                nativeAdFB = null
                            } else if (unifiedNativeAd != null) {
                                unifiedNativeAd!!.destroy()
                                unifiedNativeAd = null
                            }
                        } catch (e: Exception) {
                        }
                    }

                    override fun onError(error: com.downloader.Error) {
                        if (isOnPause) {
                            notificationBuilder!!.setSmallIcon(R.drawable.ic_close_2)
                            notificationBuilder!!.setColor(resources.getColor(R.color.colorPrimary))
                            notificationBuilder!!.setOngoing(false)
                            notificationBuilder!!.setAutoCancel(true)
                            notificationBuilder!!.setContentTitle("Failed to Download")
                            notificationBuilder!!.setContentText(mVideoData!!.title)
                            notificationBuilder!!.setProgress(0, 0, false)
                            notificationManagerCompat!!.notify(
                                notification_id,
                                notificationBuilder!!.build()
                            )
                        } else {
                            notificationManagerCompat!!.cancel(notification_id)
                            notificationManagerCompat!!.cancelAll()
                        }
                        Toast.makeText(
                            mContext,
                            getString(R.string.download_error_msg),
                            Toast.LENGTH_SHORT
                        ).show()
                        isDownloading = false
                        bindingTask.progressDownloadVideo.progress = 0
                        // Dismisses the dialog and resumes playback only while the activity is
                        // alive.
                        if (!isFinishing && !isDestroyed && !isFinishing) {
                            dialogTask!!.dismiss()
                            playPausePlayer(true)
                        }
                    }
                })
        } else {
            dialogTask!!.dismiss()
            Globals.showMessage(mContext, "No internet connection!")
        }


        // Cancel button for the zip download, matching downloadVideoCancel but resetting
        // isDownloading instead of second_isDownloading.
        bindingTask.llCancelDownload.setOnClickListener {
            runOnUiThread { bindingTask.progressDownloadVideo.progress = 0 }
            dialogTask!!.dismiss()
            isDownloading = false
            Toast.makeText(mContext, getString(R.string.download_cancel_msg), Toast.LENGTH_SHORT)
                .show()
            playPausePlayer(true)
            PRDownloader.cancelAll()
            notificationBuilder!!.setOngoing(false)
            notificationBuilder!!.setAutoCancel(true)
            notificationBuilder!!.setContentTitle("Downloading Cancel")
            notificationBuilder!!.setContentText(mVideoData!!.title)
            notificationBuilder!!.setProgress(0, 0, false)
            notificationManagerCompat!!.notify(
                notification_id,
                notificationBuilder!!.build()
            )
            notificationManagerCompat!!.cancel(notification_id)

            if (AppPreferences.getIsNativeAdNetworkFB(mContext) && installed) {
                nativeAdFB?.let {
                    nativeAdFB!!.destroy()
                    nativeAdFB = null
                    requestFBNativeAd()
                }
            } else {
                unifiedNativeAd?.let {
                    unifiedNativeAd!!.destroy()
                    unifiedNativeAd = null
                    requestAdMobNativeAd()
                }
            }
        }
    }

    /**
     * Extracts the zip on the IO dispatcher into a folder named after it, next to it. Example:
     * /files/zips/song.zip unpacks into /files/zips/song/. Each file's parent folders are created
     * first, since the archive may carry no directory entries for them. An IOException ends
     * extraction silently and keeps what was already written.
     */
    fun unzipFile(zipPath: String) {
        scope.launch {
            withContext(Dispatchers.IO) {
                try {
                    val zipFile = File(zipPath)
                    val targetDir = File(zipFile.parentFile, zipFile.nameWithoutExtension)
                    ZipInputStream(FileInputStream(zipFile)).use { zis ->
                        var entry = zis.nextEntry
                        while (entry != null) {
                            val outFile = File(targetDir, entry.name)
                            // Skip entries that would land outside the target directory
                            if (outFile.canonicalPath.startsWith(targetDir.canonicalPath + File.separator)) {
                                if (entry.isDirectory) {
                                    outFile.mkdirs()
                                } else {
                                    outFile.parentFile?.mkdirs()
                                    // copyTo reads only the current entry, since ZipInputStream
                                    // ends each entry's stream at its boundary.
                                    FileOutputStream(outFile).use { zis.copyTo(it) }
                                }
                            }
                            entry = zis.nextEntry
                        }
                    }
                } catch (e: IOException) {
                }
            }
        }
    }

    /**
     * Sends the public video copy through a chooser as a FileProvider content URI, started with
     * request code 100 so onActivityResult shows the interstitial preloaded here. strDownloadType
     * is cleared before the chooser starts so a later onResume doesn't share again.
     */
    fun shareVideo() {
        savedVideo = Globals.getPublicDownloadsVideo_AppDirPath(mContext)+ mVideoData!!.video
        requestNewInterstitial2()
        val videoFile = File(savedVideo)
        val share = Intent()
        share.type = "video/*"
        // NEW_TASK lets the share target start in its own task.
        share.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        share.action = Intent.ACTION_SEND
        strDownloadType = ""
        share.putExtra(
            Intent.EXTRA_STREAM, FileProvider.getUriForFile(
                mContext,
                "lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.provider",
                videoFile
            )
        )
        AppOpenManager.isAdShow = true
        mContext.startActivityForResult(
            Intent.createChooser(
                share, mContext.resources.getString(R.string.app_name)
            ), 100
        )
    }

    /**
     * true plays from pausedDuration unless the zip download runs, in which case it pauses
     * instead; false saves the position and pauses. With no player, true builds one through
     * initializeExoPlayer and false does nothing.
     */
    fun playPausePlayer(playPause: Boolean) {
        if (player != null) {
            if (playPause) {
                if (isDownloading) {
                    pausedDuration = player!!.currentPosition
                    player!!.playWhenReady = false

                    when (player!!.playbackState) {
                        Player.STATE_ENDED -> {
                        }
                        Player.STATE_BUFFERING -> {
                        }
                        else -> {
                        }
                    }

                } else {
                    player!!.seekTo(pausedDuration)
                    player!!.playWhenReady = true

                    when (player!!.playbackState) {
                        Player.STATE_ENDED -> {
                        }
                        Player.STATE_BUFFERING -> {
                        }
                        else -> {
                        }
                    }

                }
            } else {
                pausedDuration = player!!.currentPosition
                player!!.playWhenReady = false

                when (player!!.playbackState) {
                    Player.STATE_ENDED -> {
                    }
                    Player.STATE_BUFFERING -> {
                    }
                    else -> {
                    }
                }

            }
        } else if (playPause) {
            initializeExoPlayer()
        }
    }

    /**
     * Builds the player only when online and not yet built, then prepares the template's media on
     * every call, which restarts from zero; playPausePlayer(true) restores the saved position.
     */
    fun initializeExoPlayer() {
        if (Globals.checkConnection(mContext)) {
            if (player == null) {
                val loadControl = DefaultLoadControl.Builder()
                // Buffers at least 5 s and at most 50 s of media; playback starts after 500 ms is
                // buffered, and after 5 s following a rebuffer.
                loadControl.setBufferDurationsMs(5000, 50000, 500, 5000)
                val rendererFactory = DefaultRenderersFactory(mContext)
                // Prefers extension renderers over platform decoders when both can play a format.
                rendererFactory.setExtensionRendererMode(
                    DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER
                )
                player = SimpleExoPlayer.Builder(mContext, rendererFactory).apply {
                    setLoadControl(loadControl.createDefaultLoadControl())
                }.build()
                exoPlayerView.setPlayer(player)
                exoPlayerView.setBackgroundColor(Color.BLACK)
                exoPlayerView.setUseController(false)
                mBinding.viewMain.setOnClickListener {
                    // Taps are ignored while buffering or before the player is ready; an ended
                    // video restarts from zero, otherwise the tap toggles play and pause together
                    // with the play icon.
                    if (player!!.playbackState != Player.STATE_BUFFERING && isPlayerReady) {
                        if (player!!.playbackState == Player.STATE_ENDED) {
                            mBinding.ivPlayVideo.setVisibility(View.GONE)
                            pausedDuration = 0L
                            playPausePlayer(true)
                            isPlaying = true
                        } else {
                            if (player!!.playWhenReady) {
                                playPausePlayer(false)
                                mBinding.ivPlayVideo.setVisibility(View.VISIBLE)
                                isPlaying = false

                            } else {
                                playPausePlayer(true)
                                mBinding.ivPlayVideo.setVisibility(View.GONE)
                                isPlaying = true
                            }
                        }
                    }
                }

                player!!.addListener(object : Player.EventListener {
                    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                        when (playbackState) {
                            Player.STATE_READY -> {
                                mBinding.progressBarExoplayer.setVisibility(View.GONE)
                                mBinding.ivPlayVideo.setVisibility(View.GONE)
                                isPlayerReady = true
                                exoPlayerView.setBackgroundColor(Color.BLACK)
                                // playWhenReady is true, so reaching READY starts playback; while
                                // paused or downloading the zip it is stopped again at once.
                                if (isOnPause) {
                                    playPausePlayer(false)
                                } else {
                                    if (isDownloading) {
                                        playPausePlayer(false)
                                    }
                                }
                            }
                            Player.STATE_ENDED -> {
                                mBinding.progressBarExoplayer.setVisibility(View.GONE)
                                // restart playback from the beginning
                                pausedDuration = 0L
                                playPausePlayer(true)
                            }
                            Player.STATE_BUFFERING -> {
                                mBinding.progressBarExoplayer.setVisibility(View.VISIBLE)
                            }
                            Player.STATE_IDLE -> {
                                exoPlayerView.setBackgroundColor(Color.BLACK)
                                mBinding.progressBarExoplayer.setVisibility(View.GONE)
                            }
                        }
                    }
                })

                // Starts as soon as the first media is ready.
                player!!.playWhenReady = true
            }
            prepareExoPlayer()
        }
    }

    /**
     * Prepares with resetPosition true and resetState false, so the position returns to zero while
     * other state is kept.
     */
    fun prepareExoPlayer() {
        val uri = Uri.parse(mVideoData!!.videoUrl)
        val mediaSource = buildMediaSource(uri)
        if (player != null) {
            player!!.prepare(mediaSource, true, false)
        }
    }

    /**
     * Reads through VideoCache so replays and reopens can be served from the cache. DASH and
     * SmoothStreaming URIs throw, HLS uses chunkless preparation, the remaining matched branch
     * builds a progressive source, and any other type throws.
     */
    fun buildMediaSource(uri: Uri): MediaSource {
        val cacheDataSourceFactory = CacheDataSourceFactory(
            VideoCache.getInstance(mContext), dataSourceFactory!!
        )

        val mediaSource: MediaSource
        // The type comes from the URI alone, mainly its file extension.
        val type = Util.inferContentType(uri, null)
        when (type) {
            C.TYPE_DASH ->
                throw IllegalStateException("Unsupported type: $type")
            C.TYPE_SS ->
                throw IllegalStateException("Unsupported type: $type")
            C.TYPE_HLS ->
                mediaSource = HlsMediaSource.Factory(cacheDataSourceFactory).setAllowChunklessPreparation(true)
                    .createMediaSource(uri)
            // progressive stream
            4 ->
                mediaSource = ProgressiveMediaSource.Factory(cacheDataSourceFactory).createMediaSource(uri)
            else ->
                throw IllegalStateException("Unsupported type: $type")
        }
        return mediaSource
    }

    /**
     * Below API 23 permissions are granted at install, so this returns true; otherwise it returns
     * false at the first one not granted. An empty list returns true.
     */
    fun hasPermissions(vararg permissions: String): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (permission in permissions) {
                if (ContextCompat.checkSelfPermission(mContext, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false
                }
            }
        }
        return true
    }

    /**
     * Creates the zip folder under filesDir on first use with a single mkdir, and returns its path
     * ending in a separator so callers append file names directly.
     */
    fun getZipDirectoryPath(context: Context): String {
        val file = File(context.filesDir.absolutePath + File.separator + context.resources.getString(R.string.zip_directory))
        if (!file.exists()) {
            file.mkdir()
        }
        return file.absolutePath + File.separator
    }

    /**
     * From API 26 a channel must exist before posting; it is created with low importance so
     * progress updates make no sound. Creating it again with the same id leaves one channel.
     */
    fun createNotificationBuilder(id: String): NotificationCompat.Builder {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            val channel = NotificationChannel(id, getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW)
            channel.lightColor = Color.RED
            channel.lockscreenVisibility = 0
            val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            manager.createNotificationChannel(channel)
        }
        return NotificationCompat.Builder(this, id)
    }

    /**
     * Entry point of all three buttons. A locked premium template pauses playback, starts a fresh
     * rewarded ad load and shows the premium dialog; anything else asks for permissions when any
     * is missing, or calls goToVideoMaking when no zip download runs. The parameter shadows the
     * field, hence this.strDownloadType.
     */
    fun diwnloadprocess(strDownloadType: String) {
        Globals.playSound(mContext, R.raw.button_tap)
        this.strDownloadType = strDownloadType

        if (mVideoData!!.is_premium == 1 && !isUnlockPremium) {
            rewardedAd = null
            isProceedReward = false
            requestNewRrwardedAd()
            playPausePlayer(false)
            dialogLayoutPremiumBinding = DataBindingUtil.inflate(
                LayoutInflater.from(mContext),
                R.layout.dialog_reward_premium, null, false
            )
            dialogPremium = Dialog(mContext, R.style.MyAlertDialog)
            dialogPremium!!.setContentView(dialogLayoutPremiumBinding!!.root)
            dialogPremium!!.setCancelable(false)
            // Any dismissal of the premium dialog resumes playback, including the one right before
            // a rewarded ad shows.
            dialogPremium!!.setOnDismissListener {
                playPausePlayer(true)
            }
            dialogLayoutPremiumBinding!!.btnYes.setOnClickListener {
                val isPermissionAllGranted =
                    hasPermissions(*Globals.permissionList)
                // Yes asks for the reward only when every permission is already granted and no
                // download is running; it does not request permissions.
                if (isPermissionAllGranted) {
                    if (!isDownloading) {
                        onYesClick(it)
                    }
                }
            }
            dialogLayoutPremiumBinding!!.btnNo.setOnClickListener {
                if (dialogPremium!!.isShowing) {
                    dialogPremium!!.dismiss()
                    playPausePlayer(true)
                }
            }
            dialogLayoutPremiumBinding!!.ivClose.setOnClickListener {
                if (dialogPremium!!.isShowing) {
                    dialogPremium!!.dismiss()
                    playPausePlayer(true)
                }
            }
            if (!isFinishing) {
                dialogPremium!!.show()
            }
        } else {
            val isPermissionAllGranted =
                hasPermissions(*Globals.permissionList)
            if (!isPermissionAllGranted) {
                // The result arrives in the permission callback under PERMISSION_REQUEST_CODE_ALL.
                ActivityCompat.requestPermissions(mContext, Globals.permissionList, PERMISSION_REQUEST_CODE_ALL)
            } else {
                if (!isDownloading) {
                    goToVideoMaking()
                }
            }
        }
    }

    /**
     * Disables Yes so one tap is handled. A loaded rewarded ad shows at once. Otherwise the
     * isProceedReward handshake decides: if the load already failed it falls back to the premium
     * interstitial with a spinner, else it marks the tap and waits for onRewardedAdLoaded to show
     * the ad.
     */
    fun onYesClick(v: View?) {
        if (Globals.checkConnection(mContext)) {
            dialogLayoutPremiumBinding!!.btnYes.isEnabled = false
            if (rewardedAd != null && rewardedAd!!.isLoaded()) {
                dialogPremium!!.dismiss()
                isProceedReward = false
                val adCallback = PlayVideoNewRewardedAdCallback(this)
                AppOpenManager.isIntersitialShowing = true
                if (rewardedAd != null) {
                    rewardedAd!!.show(mContext, adCallback)
                }
            } else {
                if (isProceedReward) {
                    isProceedReward = false
                    // Rewarded load already failed: the dialog shows a spinner while the premium
                    // interstitial is tried.
                    dialogLayoutPremiumBinding!!.pbLoading.bringToFront()
                    dialogLayoutPremiumBinding!!.pbLoading.visibility = View.VISIBLE
                    mBinding.progressBarExoplayer.visibility = View.GONE
                    Log.e("onRewardedAdFailed", "Ad failed to load..")
                    mClickButton = "rewardedadshow"
                    showInterstitialAd()
                } else {
                    isProceedReward = true
                    dialogLayoutPremiumBinding!!.pbLoading.visibility = View.VISIBLE
                }
            }
        } else {
            Toast.makeText(mContext, "No internet connection!", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Closes the premium dialog and drops the pending action and the reward handshake.
     */
    fun onNoClick(v: View?) {
        mBinding.progressBarExoplayer.visibility = View.GONE
        isProceedReward = false
        dialogPremium!!.dismiss()
        mClickButton = ""
    }

    /**
     * Same reset as onNoClick, for the close icon.
     */
    fun onCloseClick(v: View?) {
        mBinding.progressBarExoplayer.visibility = View.GONE
        isProceedReward = false
        dialogPremium!!.dismiss()
        mClickButton = ""
    }

    fun onDownloadDialogDismiss(dialog: DialogInterface?) {
    }

    fun onDownloadVideoDialogDismiss(dialog: DialogInterface?) {
    }
    /**
     * Creates and loads a new RewardedAd for every premium tap; both callbacks post to the UI
     * thread and share the isProceedReward handshake with onYesClick. A load that finishes before
     * Yes only leaves the ad ready, while a failure before Yes sets isProceedReward so the next
     * Yes goes to the interstitial fallback.
     */
    fun requestNewRrwardedAd() {

        val adRequest = AdRequest.Builder().build()
        rewardedAd = RewardedAd(this, getString(R.string.gl_rewarded_premium))
        adLoadCallback = object : RewardedAdLoadCallback() {
            override fun onRewardedAdLoaded() {
                // Ad successfully loaded.
                runOnUiThread(Runnable {
                    mBinding.progressBarExoplayer.visibility = View.GONE
                    // Shows the ad here only when the user has already tapped Yes.
                    if (rewardedAd != null && rewardedAd!!.isLoaded && isProceedReward) {
                        if (dialogPremium != null && dialogPremium!!.isShowing) {
                            dialogPremium!!.dismiss()
                        }
                        isProceedReward = false
                        val adCallback = PlayVideoNewRewardedAdCallback(this@PlayVideoActivity)
                        AppOpenManager.isIntersitialShowing = true
                        if (rewardedAd != null) {
                            rewardedAd!!.show(mContext, adCallback)
                        }
                    }
                })
            }

            override fun onRewardedAdFailedToLoad(adError: LoadAdError) {
                // Ad failed to load.
                runOnUiThread(Runnable {
                    // Dropping the failed ad makes onYesClick's loaded check fail, so it takes the
                    // handshake path.
                    rewardedAd = null
                    if (isProceedReward) {
                        isProceedReward = false
                        mBinding.progressBarExoplayer.visibility = View.GONE
                        mClickButton = "rewardedadshow"
                        showInterstitialAd()
                    } else {
                        Log.e("onRewardedAdLoaded ", " isProceedReward")
                        isProceedReward = true
                    }
                })
            }
        }
        if (rewardedAd != null) {
            rewardedAd!!.loadAd(adRequest, adLoadCallback)
        }
    }

}
