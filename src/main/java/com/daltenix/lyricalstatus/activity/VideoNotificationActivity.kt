/*
 * Plays a streamed preview of a template video passed as JSON in the "video_object" extra, and
 * lets the user create from it, save it to a shared folder, or share it. The create, save and
 * share buttons each set strDownloadType and call goToVideoMaking. When no extracted output.mp4
 * exists yet, that method downloads the template zip with Fetch and unzips it on an IO coroutine,
 * then calls goToVideoMaking again to finish the pending action. A 500 ms timer preloads an
 * interstitial once the shared ad interval has passed; showing or skipping it ends in
 * goNextScreen. The ExoPlayer instance is released in onPause and rebuilt on each later onResume,
 * while pausedDuration and isDownloading decide where playback resumes and whether it does.
 */
package com.daltenix.lyricalstatus.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.Handler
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
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil

import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AdOptionsView
import com.facebook.ads.AdSize
import com.facebook.ads.InterstitialAd
import com.facebook.ads.InterstitialAdListener
import com.facebook.ads.NativeAd
import com.facebook.ads.NativeAdBase
import com.facebook.ads.NativeAdListener
import com.google.android.exoplayer2.C.ContentType
import com.google.android.exoplayer2.C.TYPE_HLS
import com.google.android.exoplayer2.C.TYPE_OTHER
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER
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
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.formats.NativeAdOptions
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.google.android.gms.ads.formats.UnifiedNativeAdView
import com.google.gson.Gson
import com.daltenix.lyricalstatus.MyApplication
import com.daltenix.lyricalstatus.databinding.ActivityPlayOnlineVideoBinding
import com.daltenix.lyricalstatus.databinding.DialogDownloadFileBinding
import com.daltenix.lyricalstatus.globles.Globals
import com.daltenix.lyricalstatus.model.ModelVideoList
import com.daltenix.lyricalstatus.utils.AppPreferences
import com.daltenix.lyricalstatus.utils.VideoCache
import com.tonyodev.fetch2.Download
import com.tonyodev.fetch2.Error
import com.tonyodev.fetch2.Fetch
import com.tonyodev.fetch2.FetchConfiguration
import com.tonyodev.fetch2.FetchListener
import com.tonyodev.fetch2.NetworkType
import com.tonyodev.fetch2.Priority
import com.tonyodev.fetch2.Request
import com.tonyodev.fetch2core.DownloadBlock
import com.tonyodev.fetch2okhttp.OkHttpDownloader

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.Timer
import java.util.TimerTask
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

import lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R

import okhttp3.OkHttpClient

/**
 * Ads come from the com.facebook.ads SDK when preferences select it and the installed getter is
 * true, and from Google Mobile Ads otherwise; every ad method makes this choice again on each
 * call.
 */
class VideoNotificationActivity : AppCompatActivity() {

    /**
     * Bound layout for the screen; assigned first in onCreate, before any listener or ad method
     * reads it.
     */
    lateinit var mBinding: ActivityPlayOnlineVideoBinding
    /**
     * Set to this activity in onCreate. Being lateinit, it must be assigned before the installed
     * getter, any path method, or the timer task reads it.
     */
    lateinit var mContext: Activity
    /**
     * Content of dialogTask, holding the title, progress bar, cancel button and both native-ad
     * containers; inflated once in onCreate and reused by every download.
     */
    lateinit var bindingTask: DialogDownloadFileBinding
    /**
     * Upstream factory wrapped by the cache in buildMediaSource, which dereferences it with !!, so
     * onCreate assigns it before initializeExoPlayer runs.
     */
    private var dataSourceFactory: DataSource.Factory? = null
    /**
     * Null whenever released; initializeExoPlayer builds a new instance only while this is null.
     */
    private var player: SimpleExoPlayer? = null
    /**
     * Runs updateTask every 500 ms on its own thread until onDestroy cancels it.
     */
    private var timer: Timer? = null

    private lateinit var exoPlayerView: PlayerView

    /**
     * Parsed from the "video_object" extra. Later code dereferences it with !!, so the extra must
     * hold a parsable object.
     */
    private var mVideoData: ModelVideoList? = null
    /**
     * Current Fetch request; its id is used to cancel and delete the download and to match the
     * download reported in onCompleted.
     */
    private var request: Request? = null

    /**
     * Zip name without its last extension, set by isDownloaded and isDownloadedForCreate. For
     * "a.b.zip", indexOf(".") is 1, so the value becomes "a.b". A name whose first dot is at index
     * 0, or that has no dot, leaves the previous value in place.
     */
    var zipFileName = ""
    /**
     * Path of output.mp4 inside the extracted folder; existence of this file means the template is
     * ready.
     */
    private var outputVideo = ""
    /**
     * Download target inside the zip directory, and the file that unZipFile reads afterwards.
     */
    var zipFilePath = ""
    private var fetch: Fetch? = null
    /**
     * Public copy of the video, set by isDownloaded; saveFile writes to this same path and
     * shareVideo sends it.
     */
    private var savedVideo = ""
    /**
     * Native ads are loaded ahead of time and placed into the download dialog only when a download
     * starts.
     */
    var nativeAdFB: NativeAd? = null
    var unifiedNativeAd: UnifiedNativeAd? = null
    /**
     * Inflated in showAdsSettings only on the Google path and only while no extracted video
     * exists; requestAdMobNativeAd fills it once an ad arrives.
     */
    private var googleAdView: UnifiedNativeAdView? = null
    /**
     * Playback position in ms, captured whenever playback is paused and used as the seek target
     * when it resumes; reset to 0 when the video ends.
     */
    private var pausedDuration: Long = 0
    /**
     * Milliseconds subtracted from the configured ad duration. With a duration of 60000, an
     * interstitial becomes eligible after 50500 ms instead of 60000 ms.
     */
    private val correctionTime = 9500
    /**
     * Pending action: "create", "save", "share", or empty once that action has run.
     */
    var strDownloadType = ""
    /**
     * Interstitials shown on create and on back; whichever network loaded one, its dismissal calls
     * goNextScreen.
     */
    var mInterstitialAd: com.google.android.gms.ads.InterstitialAd? = null
    var interstitialAd: InterstitialAd? = null
    /**
     * Non-cancelable progress dialog; it closes only through an error, the cancel button, no
     * connection, or the end of extraction.
     */
    var dialogTask: Dialog? = null

    /**
     * Set when Fetch reports completion. It is cleared after extraction if the screen is in front,
     * or by onResume after it opens VideoMakingActivity.
     */
    var isDownloadComplete = false
    /**
     * Whether output.mp4 exists; goToVideoMaking downloads while this is false and runs the
     * pending action once it is true.
     */
    var isVideoDownloaded = false
    /**
     * True from the start of a download until an error, a cancel, or the end of extraction. While
     * it is set, button taps are ignored and playPausePlayer(true) keeps the player paused.
     */
    var isDownloading = false
    /**
     * Set by updateTask when it requests an interstitial, so that only one request is made per
     * interval; cleared only when an interstitial is shown.
     */
    private var flagAdRequest = false
    /**
     * Set by onBackPressed so that goNextScreen opens MainActivity instead of VideoMakingActivity.
     */
    private var flagBack = false
    /**
     * True between onPause and onResume; the timer skips ad requests and a player that becomes
     * ready stays paused while it is set.
     */
    var isOnPause = false
    /**
     * Gates taps on the video surface; it is false from onPause until the rebuilt player reaches
     * STATE_READY.
     */
    private var isPlayerReady = false
    /**
     * IO-dispatcher scope that runs the unzip; cancelled in onDestroy.
     */
    private var scope = CoroutineScope(Dispatchers.IO)
    /**
     * Interstitials loaded when sharing starts and shown when the share chooser returns with
     * request code 100.
     */
    private var mInterstitialAd2: com.google.android.gms.ads.InterstitialAd? = null
    private var interstitialAd2: InterstitialAd? = null
    private var adsLoader: AdsLoader? = null
    /**
     * Tracks the user's play or pause choice from surface taps, so that onResume can show the play
     * icon again for a paused video.
     */
    private var isPlaying = true
    private var adViewFB: com.facebook.ads.AdView? = null

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps the display on while this window is visible, so a long preview or download is not
        // interrupted by the screen timeout.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_play_online_video)
        mContext = this@VideoNotificationActivity
        // Must come before initializeExoPlayer, because buildMediaSource needs this factory when
        // the player is prepared.
        dataSourceFactory = buildDataSourceFactory()
        val handler = Handler()

        mVideoData = Gson().fromJson(
            intent.getStringExtra("video_object"),
            ModelVideoList::class.java
        )
        // Besides returning the flag, this call sets zipFileName and outputVideo, which the later
        // path methods rely on.
        isVideoDownloaded = isDownloadedForCreate()

        // Checks the public saved copy rather than the extracted file, so the button shows "Saved"
        // only after a save or share has copied the video out.
        if(isDownloaded()){
            mBinding.ivSave.setImageResource(R.drawable.ic_saved)
            mBinding.tvSave.text = "Saved"
        }

        mBinding.ibBack.setOnClickListener {
            Globals.playSound(mContext, R.raw.button_tap)
            onBackPressed()
        }

        // Each of the three buttons stores its action before the permission check. If permissions
        // have to be requested, onRequestPermissionsResult continues with whatever action is
        // stored. A tap during a download is ignored, but it still replaces the action that runs
        // after extraction.
        mBinding.llCreate.setOnClickListener {
            Globals.playSound(mContext, R.raw.button_tap)
            strDownloadType = "create"
            // Request code 12345 is the one onRequestPermissionsResult matches before retrying
            // goToVideoMaking.
            if (!Globals.hasPermissions(mContext, *Globals.permissionList)) {
                ActivityCompat.requestPermissions(mContext, Globals.permissionList, 12345)
            } else {
                if(!isDownloading) {
                    goToVideoMaking()
                }
            }
        }

        mBinding.llSave.setOnClickListener {
            Globals.playSound(mContext, R.raw.button_tap)
            strDownloadType = "save"
            if (!Globals.hasPermissions(mContext, *Globals.permissionList)) {
                ActivityCompat.requestPermissions(mContext, Globals.permissionList, 12345)
            } else {
                if(!isDownloading) {
                    goToVideoMaking()
                }
            }
        }

        mBinding.llShare.setOnClickListener {
            Globals.playSound(mContext, R.raw.button_tap)
            strDownloadType = "share"
            if (!Globals.hasPermissions(mContext, *Globals.permissionList)) {
                ActivityCompat.requestPermissions(mContext, Globals.permissionList, 12345)
            } else {
                if(!isDownloading) {
                    goToVideoMaking()
                }
            }
        }

        // The player is built here, and the first onResume skips rebuilding it because isFirstTime
        // is still true.
        exoPlayerView = mBinding.exoPlayerView
        initializeExoPlayer()

        // for task downloading
        bindingTask =
            DataBindingUtil.inflate(
                LayoutInflater.from(mContext),
                R.layout.dialog_download_file,
                null,
                false
            )
        dialogTask = Dialog(mContext, R.style.MyAlertDialog)
        dialogTask?.setCancelable(false)
        dialogTask?.setContentView(bindingTask.root)

        // Starts the banner request, the 500 ms ad timer, and, when no extracted video exists, a
        // native ad preload for the download dialog.
        showAdsSettings()

        // When offline, a retry panel is shown. Its button relaunches this activity with CLEAR_TOP
        // and the same video data, or shows the panel again if there is still no connection.
        if (!Globals.checkConnection(mContext)) {
            mBinding.layoutNoInternet.layoutTryAgain.visibility = View.VISIBLE

            mBinding.layoutNoInternet.cvTryAgain.setOnClickListener {
                Globals.playSound(mContext, R.raw.button_tap)
                mBinding.layoutNoInternet.layoutTryAgain.visibility = View.GONE

                if (Globals.checkConnection(mContext)) {
                    val intentTemp = Intent(mContext, VideoNotificationActivity::class.java)
                    intentTemp.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

                    // The extra is parsed again. If it yields null, the original extras are copied
                    // over as they are, which requires the intent to carry extras.
                    mVideoData = Gson().fromJson(
                        intent.getStringExtra("video_object"),
                        ModelVideoList::class.java
                    )
                    if (mVideoData != null)
                        intentTemp.putExtra("video_object", Gson().toJson(mVideoData))
                    else
                        intentTemp.putExtras(intent.extras!!)
                    startActivity(intentTemp)
                } else {
                    mBinding.layoutNoInternet.layoutTryAgain.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Both banner types are destroyed, followed by cancelling the coroutine scope and the ad
        // timer so no unzip or ad request runs after destruction.
        mBinding.adView.destroy()
        adViewFB?.destroy()
        scope.cancel()
        timer?.cancel()
        try {
            // Cancelling and then deleting the Fetch download stops an unfinished transfer and
            // removes its record and partial file.
            if (fetch != null && request != null) {
                fetch!!.cancel(request!!.id)
                if (fetch != null) {
                    fetch!!.delete(request!!.id)
                }
            }
            // Only one native ad of the pair is destroyed, chosen by the else-if; the Google
            // interstitials are simply dropped, while the com.facebook.ads ones are destroyed.
            if (nativeAdFB != null) {
                nativeAdFB!!.destroy()
                nativeAdFB = null
            } else if (unifiedNativeAd != null) {
                unifiedNativeAd!!.destroy()
                unifiedNativeAd = null
            }
            if (mInterstitialAd != null)
                mInterstitialAd = null
            else if (interstitialAd != null) {
                interstitialAd!!.destroy()
                interstitialAd = null
            }
            if (mInterstitialAd2 != null)
                mInterstitialAd2 = null
            else if (interstitialAd2 != null) {
                interstitialAd2!!.destroy()
                interstitialAd2 = null
            }
            if (fetch != null)
                fetch!!.cancel(request!!.id)
            if (fetch != null)
                fetch!!.delete(request!!.id)
            // Closing the Fetch instance releases the one that download obtained; any exception in
            // this cleanup is swallowed.
            fetch?.close()
            fetch = null

        } catch (e: Exception) {
        }
    }

    override fun onResume() {
        super.onResume()
        isOnPause = false
        mBinding.adView.resume()
        // The play icon is hidden by default and shown again only when the user had paused the
        // video before leaving.
        mBinding.ivPlayVideo.visibility = View.GONE

        // A resume after a download whose extraction ended while paused opens VideoMakingActivity
        // once with fromBackground true, then clears the flag.
        if (isDownloadComplete) {
            val intentTemp = Intent(mContext, VideoMakingActivity::class.java)
            intentTemp.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intentTemp.putExtra("fromBackground", true)
            intentTemp.putExtra("video_object", Gson().toJson(mVideoData))
            startActivity(intentTemp)
            isDownloadComplete = false
        } else {
            if(isPlaying != true) {
                mBinding.ivPlayVideo.visibility = View.VISIBLE
            }
        }

        // The first resume follows onCreate, which already built the player; each later resume
        // rebuilds the player that onPause released.
        if (isFirstTime) {
            isFirstTime = false
        } else {
            initializeExoPlayer()
        }
    }

    override fun onPause() {
        super.onPause()
        // The player is fully released instead of paused, so onResume must rebuild and prepare it
        // again; isPlayerReady stays false until it is ready.
        releasePlayer()
        isOnPause = true
        isPlayerReady = false
        mBinding.adView.pause()
    }

    override fun onBackPressed() {
        // super finishes the activity first. flagBack is then set, so goNextScreen opens
        // MainActivity whether it runs now or after the interstitial is dismissed.
        super.onBackPressed()
        flagBack = true
        showInterstitialAd()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 100 is used by shareVideo for the share chooser; on return, the Google
        // interstitial is preferred and the other one is tried only if the first is not loaded.
        if (requestCode == 100) {
            if (mInterstitialAd2 != null && mInterstitialAd2!!.isLoaded) {
                mInterstitialAd2!!.show()
                return
            }
            if (interstitialAd2 != null && interstitialAd2!!.isAdLoaded) {
                interstitialAd2!!.show()
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Continues with the stored strDownloadType only when every permission in the list is now
        // granted; a denial leaves the screen unchanged.
        if (requestCode == 12345) {
            if (Globals.hasPermissions(mContext, *Globals.permissionList)) {
                goToVideoMaking()
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun goToVideoMaking() {
        // Downloading starts only when no extracted output.mp4 exists and no download is running;
        // otherwise the stored action is run against the existing files.
        if (!isVideoDownloaded && !isDownloading) {
            isDownloading = true
            download(mVideoData!!.zipUrl, mVideoData!!.zipFileName)
        } else {
            when (strDownloadType) {
                "create" -> {
                    // The action is cleared before the interstitial, because showInterstitialAd
                    // reaches VideoMakingActivity either at once or after the ad is dismissed.
                    strDownloadType = ""
                    showInterstitialAd()
                }
                "save" -> {
                    // isDownloaded also refreshes zipFileName and savedVideo, which the saveFile
                    // path and shareVideo depend on.
                    if (isDownloaded()) {
                        mBinding.tvWarning.text = "Already downloaded"
                        mBinding.tvWarning.setBackgroundColor(
                            ContextCompat.getColor(
                                mContext,
                                R.color.orange
                            )
                        )
                        slideUp(mBinding.tvWarning)
                    } else
                    saveFile(
                        "${getZipDirectoryPath(mContext)}" +
                                "$zipFileName${File.separator}output.mp4"
                    )
                }
                "share" -> {
                    // An existing public copy is shared directly; otherwise saveFile copies
                    // output.mp4 first and calls shareVideo because strDownloadType is still
                    // "share".
                    if (isDownloaded())
                        shareVideo()
                    else
                        saveFile(
                            "${getZipDirectoryPath(mContext)}" +
                                    "$zipFileName${File.separator}output.mp4"
                        )
                }
            }
        }
    }

    /**
     * Checks the extracted output.mp4 under the app's external files zip directory, as opposed to
     * isDownloaded, which checks the public saved copy.
     */
    private fun isDownloadedForCreate(): Boolean {
        if (mVideoData!!.zipFileName.indexOf(".") > 0) {
            zipFileName = mVideoData!!.zipFileName.substring(
                0,
                mVideoData!!.zipFileName.lastIndexOf(".")
            ).toString()
        }
        outputVideo =
            "${getZipDirectoryPath(mContext.applicationContext)}" +
                    "$zipFileName${File.separator}output.mp4"
        return File(outputVideo).exists()
    }

    /**
     * Checks the public folder for zipFileName plus ".mp4", and stores that path in savedVideo as
     * a side effect.
     */
    private fun isDownloaded(): Boolean {
        if (mVideoData!!.zipFileName.indexOf(".") > 0) {
            zipFileName = mVideoData!!.zipFileName.substring(
                0,
                mVideoData!!.zipFileName.lastIndexOf(".")
            ).toString()
        }
        savedVideo = "${getDownloadedPath(mContext)}$zipFileName.mp4"
        return File(savedVideo).exists()
    }

    /**
     * The view starts one height below its place and slides up over 500 ms; fillAfter keeps it
     * there, and after 1500 ms slideDown moves it back down.
     */
    private fun slideUp(view: View) {
        view.visibility = View.VISIBLE
        val animate = TranslateAnimation(
            0f,
            0f,
            view.height.toFloat(),
            0f
        )
        animate.duration = 500
        animate.fillAfter = true
        view.startAnimation(animate)

        Handler().postDelayed({
            slideDown(view)
        }, 1500)
    }

    /**
     * Moves the view down by its own height over 500 ms and keeps it there through fillAfter; the
     * view stays VISIBLE, only shifted.
     */
    private fun slideDown(view: View) {
        view.visibility = View.VISIBLE
        val animate = TranslateAnimation(
            0f,
            0f,
            0f,
            view.height.toFloat()
        )
        animate.duration = 500
        animate.fillAfter = true
        view.startAnimation(animate)
    }

    /**
     * Loads the banner and starts the timer. A native ad is preloaded only while the video is not
     * yet extracted, because only a download shows it.
     */
    @SuppressLint("InflateParams")
    private fun showAdsSettings() {
        requestNewBannerAd()
        timer = Timer("PlayVideoActivity")
        // First run after 500 ms, then every 500 ms, on the timer's own thread rather than the UI
        // thread.
        timer!!.schedule(updateTask, 500, 500)

        if (!isVideoDownloaded) {
            if (AppPreferences.getIsNativeAdNetworkFB(mContext) && installed) {
                requestFBNativeAd()
            } else {
                googleAdView = mContext.layoutInflater.inflate(
                    R.layout.layout_native_ad_google,
                    null
                ) as UnifiedNativeAdView
                requestAdMobNativeAd()
            }
        }
    }

    private fun requestNewBannerAd() {
        // The com.facebook.ads banner is added to banner_container, which is shown or hidden by
        // its listener. The Google banner in the layout is used otherwise.
        if (AppPreferences.isAdNetworkFB(mContext) && installed) {
            adViewFB = com.facebook.ads.AdView(
                mContext,
                resources.getString(R.string.fb_online_video_detail_banner),
                AdSize.BANNER_HEIGHT_50
            )
            val adContainer = findViewById<LinearLayout>(R.id.banner_container)
            adContainer.addView(adViewFB)

            val loadAdConfig: com.facebook.ads.AdView.AdViewLoadConfig =
                adViewFB!!.buildLoadAdConfig()
                    .withAdListener(object : com.facebook.ads.AdListener {
                        override fun onError(ad: Ad?, adError: AdError?) {
                            adContainer.visibility = View.GONE
                        }

                        override fun onAdLoaded(ad: Ad?) {
                            adContainer.visibility = View.VISIBLE
                        }

                        override fun onAdClicked(ad: Ad?) {}

                        override fun onLoggingImpression(ad: Ad?) {}
                    })
                    .build()
            adViewFB!!.loadAd(loadAdConfig)
        } else {
            val adRequest = AdRequest.Builder().build()
            mBinding.adView.loadAd(adRequest)
            // The listener is attached after loadAd is called; it makes the banner visible on load
            // and hides it on failure.
            mBinding.adView.adListener = object : AdListener() {
                override fun onAdLoaded() {
                    super.onAdLoaded()
                    mBinding.adView.visibility = View.VISIBLE
                }

                override fun onAdFailedToLoad(errorCode: Int) {
                    super.onAdFailedToLoad(errorCode)
                    mBinding.adView.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Called from updateTask on the timer thread. The ad objects are created there, while loading
     * is posted to the UI thread, and dismissing or closing the ad leads to goNextScreen.
     */
    private fun requestNewInterstitial() {
        if (AppPreferences.isAdNetworkFB(mContext) && installed) {
            interstitialAd = InterstitialAd(
                mContext,
                resources.getString(R.string.fb_online_video_detail_screen_inter)
            )
            runOnUiThread {
                interstitialAd!!.loadAd(
                    interstitialAd!!.buildLoadAdConfig()
                        .withAdListener(object : InterstitialAdListener {
                            override fun onInterstitialDisplayed(ad: Ad?) {}

                            override fun onInterstitialDismissed(ad: Ad?) {
                                goNextScreen()
                            }

                            override fun onError(ad: Ad?, adError: AdError?) {}

                            override fun onAdLoaded(ad: Ad?) {}

                            override fun onAdClicked(ad: Ad?) {}

                            override fun onLoggingImpression(ad: Ad?) {}
                        })
                        .build()
                )
            }
        } else {
            mInterstitialAd = com.google.android.gms.ads.InterstitialAd(this)
            mInterstitialAd!!.adUnitId = getString(R.string.gl_online_video_detail_screen_inter)
            runOnUiThread {
                mInterstitialAd!!.loadAd(AdRequest.Builder().build())
                mInterstitialAd!!.adListener = object : AdListener() {
                    override fun onAdClosed() {
                        super.onAdClosed()
                        goNextScreen()
                    }
                }
            }
        }
    }

    /**
     * Loads without any listener; a com.facebook.ads failure at this point is swallowed, and
     * onActivityResult shows the ad only if it has loaded by then.
     */
    private fun requestNewInterstitial2() {
        if (AppPreferences.isAdNetworkFB(mContext) && installed) {
            try {
                interstitialAd2 =
                    InterstitialAd(mContext, resources.getString(R.string.fb_noti_video_back_inter))
                interstitialAd2!!.loadAd()
            } catch (e: Exception) {
            }
        } else {
            mInterstitialAd2 = com.google.android.gms.ads.InterstitialAd(this)
            mInterstitialAd2!!.adUnitId = getString(R.string.gl_noti_video_inter)
            mInterstitialAd2!!.loadAd(AdRequest.Builder().build())
        }
    }

    /**
     * Shows a loaded interstitial only when more than the ad duration minus correctionTime has
     * passed since the last ad. Example: with a duration of 60000 and 40000 ms elapsed, 40000 is
     * not above 50500, so goNextScreen runs at once.
     */
    fun showInterstitialAd() {
        val currentDate = System.currentTimeMillis()
        val lastDateForAds =
            currentDate - AppPreferences.getLastSavedDateForAds(mContext)
        if (AppPreferences.isAdNetworkFB(mContext) && installed) {
            if (lastDateForAds > AppPreferences
                    .getAdDuration(this) - correctionTime
                && interstitialAd != null && interstitialAd!!.isAdLoaded
            ) {
                // After a successful show, the shared timestamp is reset and flagAdRequest is
                // cleared, which lets updateTask request the next ad later. Navigation then waits
                // for the ad's dismissal listener.
                interstitialAd!!.show()
                flagAdRequest = false
                AppPreferences.setLastSavedDateForAds(
                    mContext,
                    System.currentTimeMillis()
                )
                Log.i("AdTimer>>>", "Showed")
            } else {
                goNextScreen()
                return
            }
        } else {
            if (lastDateForAds > AppPreferences
                    .getAdDuration(this) - correctionTime
                && mInterstitialAd != null && mInterstitialAd!!.isLoaded
            ) {
                mInterstitialAd!!.show()
                flagAdRequest = false
                AppPreferences.setLastSavedDateForAds(
                    mContext,
                    System.currentTimeMillis()
                )
                Log.i("AdTimer>>>", "Showed")
            } else {
                goNextScreen()
                return
            }
        }
    }

    /**
     * True until the first onResume, which then skips rebuilding the player that onCreate made.
     */
    private var isFirstTime = true
    /**
     * Runs every 500 ms on the timer thread. It requests one interstitial once ads are enabled,
     * the interval minus correctionTime has passed, no request is pending, and the screen is not
     * paused.
     */
    private val updateTask: TimerTask = object : TimerTask() {
        override fun run() {
            if (AppPreferences.isAdShow(mContext) &&
                System.currentTimeMillis() - AppPreferences
                    .getLastSavedDateForAds(mContext) > AppPreferences.getAdDuration(mContext) - correctionTime
                && !flagAdRequest && !isOnPause
            ) {
                Log.i("AdTimer>>>", "Requested")
                // Set before requesting, so later ticks do nothing until showInterstitialAd shows
                // an ad and clears the flag.
                flagAdRequest = true
                requestNewInterstitial()
            }
        }
    }

    /**
     * Loads only. The empty listener means the download dialog shows this ad only if isAdLoaded is
     * already true when a download starts.
     */
    private fun requestFBNativeAd() {
        if (installed) {
            nativeAdFB = NativeAd(mContext, mContext.resources.getString(R.string.fb_download_native))
            val loadAdConfig: NativeAdBase.NativeLoadAdConfig = nativeAdFB!!.buildLoadAdConfig()
                .withAdListener(object : NativeAdListener {
                    override fun onMediaDownloaded(ad: Ad?) {}

                    override fun onError(ad: Ad?, adError: AdError?) {}

                    override fun onAdLoaded(ad: Ad?) {}

                    override fun onAdClicked(ad: Ad?) {}

                    override fun onLoggingImpression(ad: Ad?) {}
                })
                .build()
            nativeAdFB!!.loadAd(loadAdConfig)
        }
    }

    /**
     * unregisterView frees the ad from any earlier view, so it can be registered again on the
     * layout inflated and appended here. Only the title and the call-to-action button are
     * registered as clickable, along with the media and icon views.
     */
    private fun showNativeAd(ad: NativeAd, binding: DialogDownloadFileBinding) {
        ad.unregisterView()

        val adView: LinearLayout = LayoutInflater.from(mContext)
            .inflate(R.layout.layout_native_ad, binding.nativeAdContainer, false) as LinearLayout
        binding.nativeAdContainer.addView(adView)
        val nativeAdLayout: LinearLayout = adView.findViewById(R.id.native_ad_unit)
        val adChoicesContainer: LinearLayout = adView.findViewById(R.id.ad_choices_container)
        val adOptionsView = AdOptionsView(mContext, ad, binding.nativeAdContainer)
        adChoicesContainer.removeAllViews()
        adChoicesContainer.addView(adOptionsView, 0)

        val nativeAdIcon: com.facebook.ads.AdIconView = adView.findViewById(R.id.native_ad_icon)
        val nativeAdTitle: TextView = adView.findViewById(R.id.native_ad_title)
        val nativeAdMedia: com.facebook.ads.MediaView = adView.findViewById(R.id.native_ad_media)
        val nativeAdSocialContext: TextView =
            adView.findViewById(R.id.native_ad_social_context)
        val nativeAdBody: TextView = adView.findViewById(R.id.native_ad_body)
        val sponsoredLabel: TextView = adView.findViewById(R.id.native_ad_sponsored_label)
        val nativeAdCallToAction: Button = adView.findViewById(R.id.native_ad_call_to_action)
        nativeAdTitle.text = ad.advertiserName
        nativeAdBody.text = ad.adBodyText
        nativeAdSocialContext.text = ad.adSocialContext
        nativeAdCallToAction.visibility = if (ad.hasCallToAction()) View.VISIBLE else View.INVISIBLE
        nativeAdCallToAction.text = ad.adCallToAction
        sponsoredLabel.text = ad.sponsoredTranslation

        val clickableViews: MutableList<View> = ArrayList()
        clickableViews.add(nativeAdTitle)
        clickableViews.add(nativeAdCallToAction)
        ad.registerViewForInteraction(adView, nativeAdMedia, nativeAdIcon, clickableViews)
        nativeAdLayout.visibility = View.VISIBLE
    }

    /**
     * When an ad arrives, it is stored and bound into googleAdView, which showAdsSettings inflated
     * beforehand; download later moves that view into the dialog.
     */
    private fun requestAdMobNativeAd() {
        val adLoader = AdLoader.Builder(mContext, getString(R.string.gl_download_native))
            .forUnifiedNativeAd { unifiedNativeAd ->
                this.unifiedNativeAd = unifiedNativeAd
                initUnifiedNativeAdView(googleAdView!!)
            }
            .withNativeAdOptions(
                NativeAdOptions.Builder()
                    .setVideoOptions(VideoOptions.Builder().setStartMuted(false).build())
                    .build()
            )
            .withAdListener(object : AdListener() {})
            .build()

        adLoader.loadAd(AdRequest.Builder().build())
    }

    /**
     * Each asset view is registered first, then filled from unifiedNativeAd or hidden when that
     * asset is null. setNativeAd comes last, after all asset views are set.
     */
    private fun initUnifiedNativeAdView(nativeAdView: UnifiedNativeAdView) {
        nativeAdView.mediaView = nativeAdView.findViewById(R.id.ad_media)

        nativeAdView.headlineView = nativeAdView.findViewById(R.id.ad_headline)
        nativeAdView.bodyView = nativeAdView.findViewById(R.id.ad_body)
        nativeAdView.callToActionView = nativeAdView.findViewById(R.id.ad_call_to_action)
        nativeAdView.iconView = nativeAdView.findViewById(R.id.ad_app_icon)
        nativeAdView.priceView = nativeAdView.findViewById(R.id.ad_price)
        nativeAdView.starRatingView = nativeAdView.findViewById(R.id.ad_stars)
        nativeAdView.storeView = nativeAdView.findViewById(R.id.ad_store)
        nativeAdView.advertiserView = nativeAdView.findViewById(R.id.ad_advertiser)

        (nativeAdView.headlineView as TextView).text = unifiedNativeAd!!.headline

        if (unifiedNativeAd!!.body == null) {
            nativeAdView.bodyView.visibility = View.GONE
        } else {
            nativeAdView.bodyView.visibility = View.VISIBLE;
            (nativeAdView.bodyView as TextView).text = unifiedNativeAd!!.body
        }

        if (unifiedNativeAd!!.callToAction == null) {
            nativeAdView.callToActionView.visibility = View.GONE
        } else {
            nativeAdView.callToActionView.visibility = View.VISIBLE
            (nativeAdView.callToActionView as Button).text = unifiedNativeAd!!.callToAction
        }

        if (unifiedNativeAd!!.icon == null) {
            nativeAdView.iconView.visibility = View.GONE;
        } else {
            (nativeAdView.iconView as ImageView).setImageDrawable(
                unifiedNativeAd!!.icon.drawable
            )
            nativeAdView.iconView.visibility = View.VISIBLE
        }

        if (unifiedNativeAd!!.price == null) {
            nativeAdView.priceView.visibility = View.GONE;
        } else {
            nativeAdView.priceView.visibility = View.VISIBLE
            (nativeAdView.priceView as TextView).text = unifiedNativeAd!!.price
        }

        if (unifiedNativeAd!!.store == null) {
            nativeAdView.storeView.visibility = View.GONE;
        } else {
            nativeAdView.storeView.visibility = View.VISIBLE;
            (nativeAdView.storeView as TextView).text = unifiedNativeAd!!.store
        }

        // The star rating is a boxed number, so a null check comes before converting it to Float
        // for the RatingBar.
        if (unifiedNativeAd!!.starRating == null) {
            nativeAdView.starRatingView.visibility = View.GONE;
        } else {
            (nativeAdView.starRatingView as RatingBar).rating =
                unifiedNativeAd!!.starRating!!.toFloat()
            nativeAdView.starRatingView.visibility = View.VISIBLE;
        }

        if (unifiedNativeAd!!.advertiser == null) {
            nativeAdView.advertiserView.visibility = View.GONE;
        } else {
            (nativeAdView.advertiserView as TextView).text = unifiedNativeAd!!.advertiser
            nativeAdView.advertiserView.visibility = View.VISIBLE;
        }

        nativeAdView.setNativeAd(unifiedNativeAd);
    }

    /**
     * Recomputed on every read: getApplicationInfo throws NameNotFoundException for a missing
     * package, so the result is true when either named package is installed. It gates every
     * com.facebook.ads path.
     */
    private val installed: Boolean
        get() {
            return try {
                mContext.packageManager.getApplicationInfo("com.facebook.katana", 0)
                true
            } catch (e: PackageManager.NameNotFoundException) {
                try {
                    mContext.packageManager.getApplicationInfo("com.facebook.lite", 0)
                    true
                } catch (ignored: Exception) {
                    false
                }
            }
        }

    /**
     * Opens VideoMakingActivity with fromBackground false for a normal create; after back was
     * pressed, it opens MainActivity with CLEAR_TOP instead.
     */
    fun goNextScreen() {
        if (!flagBack) {
            val intentTemp = Intent(mContext, VideoMakingActivity::class.java)
            intentTemp.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intentTemp.putExtra("fromBackground", false)
            intentTemp.putExtra("video_object", Gson().toJson(mVideoData))
            startActivity(intentTemp)
        } else {
            val intentTemp = Intent(mContext, MainActivity::class.java)
            intentTemp.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(intentTemp)
        }
    }

    /* File Download */
    fun download(url: String?, fileName: String?) {
        // The preview is paused and its position saved while the dialog is open.
        playPausePlayer(false)
        if (AppPreferences.getIsNativeAdNetworkFB(mContext) && installed) {
            // A com.facebook.ads native ad is shown only if it has already loaded; otherwise the
            // dialog appears without it.
            if (nativeAdFB != null) {
                if (nativeAdFB!!.isAdLoaded) {
                    bindingTask.frameAdContainer.visibility = View.VISIBLE
                    bindingTask.nativeAdContainer.visibility = View.VISIBLE
                    showNativeAd(
                        nativeAdFB!!,
                        bindingTask
                    )
                }
            }
        } else {
            if (googleAdView != null) {
                // A View can have only one parent, so the Google ad view is detached from any
                // earlier container before it is added to the dialog.
                if (googleAdView!!.parent != null) {
                    val parent = googleAdView!!.parent
                    (parent as ViewGroup).removeView(googleAdView)
                }
                // add to container
                bindingTask.admobNativeContainer.addView(googleAdView)
            }
        }
        bindingTask.tvTitle.text = mVideoData!!.title

        dialogTask!!.show()
        // Sets the bar to 5 after one second, so the dialog shows some progress before Fetch
        // reports any.
        Handler().postDelayed({
            bindingTask.progressDownloadVideo.progress = 5
        }, 1000)
        zipFilePath = getZipDirectoryPath(mContext) + fileName
        val okHttpClient = OkHttpClient.Builder().build()
        // One download at a time, one automatic retry, a retry when the network returns, and
        // OkHttp as the transport.
        val fetchConfiguration: FetchConfiguration =
            FetchConfiguration.Builder(this).setDownloadConcurrentLimit(1)
                .setAutoRetryMaxAttempts(1).enableRetryOnNetworkGain(true)
                .setHttpDownloader(OkHttpDownloader(okHttpClient)).build()
        // Any earlier Fetch instance is closed before a new one is obtained with this
        // configuration.
        fetch?.close()
        fetch = Fetch.getInstance(fetchConfiguration)
        // The zip goes to the zip directory under its original file name, and that same path is
        // what unZipFile extracts later.
        request = Request(url!!, zipFilePath)
        request!!.priority = Priority.HIGH
        request!!.networkType = NetworkType.ALL
        if (Globals.checkConnection(mContext)) {
            try {
                if (fetch != null) {
                    fetch!!.enqueue(request!!, { }, { })
                }
                val fetchListener: FetchListener = object : FetchListener {
                    override fun onAdded(download: Download) {}
                    override fun onQueued(download: Download, b: Boolean) {}
                    override fun onWaitingNetwork(download: Download) {}
                    // Extraction waits 1000 ms and only starts for this activity's own request id.
                    // isDownloadComplete also makes the next onResume open VideoMakingActivity,
                    // unless extraction ends while the screen is in front.
                    override fun onCompleted(download: Download) {
                        isDownloadComplete = true
                        Handler().postDelayed({
                            if (download.id == request!!.id) {
                                unZipFile(zipFilePath)
                            }
                        }, 1000)
                    }

                    // On failure, the partial download is cancelled and deleted, the dialog
                    // closes, and playback resumes. The native ad that was shown is destroyed and
                    // a fresh one is requested for the next attempt.
                    override fun onError(download: Download, error: Error, throwable: Throwable?) {
                        try {
                            if (fetch != null)
                                fetch!!.cancel(request!!.id)
                            if (fetch != null)
                                fetch!!.delete(request!!.id)
                        } catch (e: Exception) {
                        }
                        dialogTask!!.dismiss()
                        isDownloading = false
                        Toast.makeText(
                            mContext,
                            getString(R.string.try_again_msg_common_error),
                            Toast.LENGTH_SHORT
                        ).show()
                        playPausePlayer(true)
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
                    }

                    override fun onDownloadBlockUpdated(
                        download: Download,
                        downloadBlock: DownloadBlock,
                        i: Int
                    ) {
                    }

                    override fun onStarted(
                        download: Download,
                        list: List<DownloadBlock>,
                        i: Int
                    ) {
                    }

                    override fun onProgress(
                        download: Download,
                        l: Long,
                        l1: Long
                    ) {
                        // A reported 0 is raised to 5, so the bar never drops below the value set
                        // shortly after the dialog opened.
                        var percent = download.progress
                        if (percent == 0)
                            percent = 5
                        bindingTask.progressDownloadVideo.progress = percent
                    }

                    override fun onPaused(download: Download) {}
                    override fun onResumed(download: Download) {}
                    override fun onCancelled(download: Download) {}
                    override fun onRemoved(download: Download) {}
                    override fun onDeleted(download: Download) {}
                }
                if (fetch != null) {
                    fetch!!.addListener(fetchListener)
                }
            } catch (e: Exception) {
            }
        } else {
            // Without a connection nothing is enqueued; the dialog is dismissed right after being
            // shown and playback continues.
            dialogTask!!.dismiss()
            isDownloading = false
            playPausePlayer(true)
            Globals.showMessage(mContext, "No internet connection!")
        }

        // The cancel button follows the same cleanup as the error path: delete the download, close
        // the dialog, resume playback, and reload the native ad.
        bindingTask.llCancelDownload.setOnClickListener {
            try {
                if (fetch != null)
                    fetch!!.cancel(request!!.id)
                if (fetch != null)
                    fetch!!.delete(request!!.id)
            } catch (e: Exception) {
            }
            dialogTask!!.dismiss()
            isDownloading = false
            Toast.makeText(mContext, getString(R.string.download_cancel_msg), Toast.LENGTH_SHORT)
                .show()
            playPausePlayer(true)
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
        }
    }

    /**
     * Extraction runs on the IO scope, so a destroyed activity cancels it through scope.cancel in
     * onDestroy.
     */
    fun unZipFile(zipFilePath: String?) {
        scope.launch {
            unZipFileTask(mContext, zipFilePath)
        }
    }

    /**
     * Reads each zip entry in turn. Directory entries create a folder named zipFileName, whatever
     * the entry's own name is. File entries are written to the zip directory plus the entry name,
     * and files that already exist are skipped. Example: entries "song/" and "song/output.mp4"
     * produce the output.mp4 that isDownloadedForCreate checks.
     */
    fun unZipFileTask(context: Context, location: String?) {
        var openZin: ZipInputStream? = null
        var openFout: FileOutputStream? = null
        try {
            val fin = FileInputStream(location)
            val zin = ZipInputStream(fin)
            openZin = zin
            var ze: ZipEntry? = null
            while (zin.nextEntry.also { ze = it } != null) {
                val dirPath = getZipDirectoryPath(context)
                if (ze!!.isDirectory) {
                    val path = dirPath + zipFileName
                    val zipFoder = File(path)
                    if (!zipFoder.exists()) {
                        zipFoder.mkdirs()
                    }
                } else {
                    val path = dirPath + ze!!.name
                    val unzipFile = File(path)
                    // skip entries that would land outside the zip directory
                    if (!unzipFile.canonicalPath.startsWith(File(dirPath).canonicalPath + File.separator)) {
                        continue
                    }
                    // check for folder if folder is not exist create folder
                    val folder: String = unzipFile.getParent() // get folder name
                    if (folder != null) {
                        val file = File(folder)
                        if (!file.exists()) {
                            file.mkdirs()
                        }
                    }
                    // now unzip files to folder
                    if (!unzipFile.exists()) {
                        unzipFile.createNewFile()
                        // copy extracted file to new created folder
                        var fout = FileOutputStream(unzipFile, false)
                        openFout = fout
                        // Copies one byte at a time until read returns -1, which marks the end of
                        // the current entry.
                        var c: Int = zin.read()
                        while (c != -1) {
                            fout.write(c)
                            c = zin.read()
                        }
                        zin.closeEntry()
                        fout.close()
                    }
                }
            }
            zin.close()
        } catch (e: Exception) {
            // A failure only logs and shows a message; the steps below still delete the zip and
            // close the dialog.
            Log.e("UnzipFailed>>>", Log.getStackTraceString(e))
            runOnUiThread {
                Globals.showMessage(mContext, getString(R.string.try_again_msg_common_error))
            }
        } finally {
            try {
                openFout?.close()
                openZin?.close()
            } catch (e: Exception) {
            }
        }
        // Deleting through Fetch removes the downloaded zip once extraction has ended, whether it
        // succeeded or failed.
        if (fetch != null && request != null) fetch!!.delete(request!!.id)
        isDownloading = false
        runOnUiThread {
            dialogTask!!.dismiss()
            // Whether output.mp4 now exists decides the next step below, not whether extraction
            // threw.
            isVideoDownloaded = isDownloadedForCreate()
            // If the screen is in the background, the flag stays set so that onResume opens
            // VideoMakingActivity with fromBackground true.
            if (!isOnPause) isDownloadComplete = false
            // Once output.mp4 exists, re-enters goToVideoMaking with the same strDownloadType that
            // started the download and the pending create, save or share action runs; otherwise
            // playback resumes.
            if (isVideoDownloaded) goToVideoMaking() else playPausePlayer(true)
        }
    }

    /**
     * Copies the extracted video to the public folder as zipFileName plus ".mp4" using
     * FileChannel.transferTo; use closes both channels. Afterwards, the stored action decides
     * whether to show the saved message or to share. A failure is only logged and leaves
     * strDownloadType set.
     */
    @SuppressLint("SetTextI18n")
    fun saveFile(source: String) {
        try {
            val sourceFile = File(source)
            val destinationDir = "${getDownloadedPath(mContext)}$zipFileName.mp4"
            val destinationFile = File(destinationDir)

            // source here is the input channel and shadows the String parameter inside this block.
            FileInputStream(sourceFile).channel.use { source ->
                FileOutputStream(destinationFile).channel.use { destination ->
                    source.transferTo(0, source.size(), destination)

                    if (strDownloadType == "save") {
                        strDownloadType = ""

                        mBinding.ivSave.setImageResource(R.drawable.ic_saved)
                        mBinding.tvSave.text = "Saved"
                        mBinding.tvWarning.text = "Video downloaded successfully!"
                        mBinding.tvWarning.setBackgroundColor(
                            ContextCompat.getColor(
                                mContext,
                                R.color.green_dark
                            )
                        )
                        slideUp(mBinding.tvWarning)
                    } else if (strDownloadType == "share"){
                        strDownloadType = ""

                        mBinding.ivSave.setImageResource(R.drawable.ic_saved)
                        mBinding.tvSave.text = "Saved"

                        // shareVideo reads savedVideo, which the isDownloaded call in
                        // goToVideoMaking set to the same path this method just wrote.
                        shareVideo()
                    }
                }
            }
        } catch (e: java.lang.Exception) {
            Log.e("CopyFailed>>>", Log.getStackTraceString(e))
        }
    }

    /**
     * The back-from-share interstitial is requested first, so it may be loaded by the time
     * onActivityResult runs. The authority packageName plus ".provider" must match a FileProvider
     * declared for the app, and it must cover the public folder.
     */
    private fun shareVideo() {
        requestNewInterstitial2()
        val shareVideoFile = File(savedVideo)
        val intent = Intent()
        intent.type = "video/*"
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.action = Intent.ACTION_SEND
        intent.putExtra(
            Intent.EXTRA_STREAM, FileProvider.getUriForFile(
                mContext,
                packageName + ".provider", shareVideoFile
            )
        )
        // Request code 100 is what onActivityResult checks before showing the second interstitial.
        mContext.startActivityForResult(
            Intent.createChooser(
                intent,
                mContext.resources.getString(R.string.app_name)
            ), 100
        )
    }

    /**
     * Builds a folder two levels below external storage: the app save name, then inside it the
     * same name with " Downloaded" appended. Below LOLLIPOP, another string is used and no space
     * is added. The folder is created if it is missing, and the path is returned with a trailing
     * separator.
     */
    fun getDownloadedPath(context: Context): String {
        val path = Environment.getExternalStorageDirectory().toString()
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            val dir = File(
                path + File.separator
                        + context.resources.getString(R.string.app_name_for_save) + File.separator + context.resources.getString(
                    R.string.app_name_for_save
                ) + " Downloaded"
            )
            if (!dir.exists()) dir.mkdirs()
            return dir.absolutePath + File.separator
        } else {
            val dir = File(
                path + File.separator + context.resources.getString(R.string.app_name_for_save_19)
                        + File.separator + context.resources.getString(R.string.app_name_for_save_19) + "Downloaded"
            )
            if (!dir.exists()) dir.mkdirs()
            return dir.absolutePath + File.separator
        }
    }

    /**
     * Delegates to the application object, so every screen shares the same upstream factory
     * settings.
     */
    fun buildDataSourceFactory(): DataSource.Factory? {
        return MyApplication.getInstanceApplication().buildDataSourceFactory(null)
    }

    /**
     * true resumes from pausedDuration unless a download is running, in which case it pauses and
     * saves the position instead. false always saves the position and pauses. When the player is
     * null after onPause, the !! throws inside the try, so the call has no effect.
     */
    fun playPausePlayer(isPlay: Boolean) {
        try {
            if (isPlay) {
                if (isDownloading) {
                    pausedDuration = player!!.currentPosition
                    player!!.playWhenReady = false
                    player!!.playbackState
                } else {
                    player!!.seekTo(pausedDuration)
                    player!!.playWhenReady = true
                    player!!.playbackState
                }
            } else {
                pausedDuration = player!!.currentPosition
                player!!.playWhenReady = false
                player!!.playbackState
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Builds a player only when none exists, but prepares the media on every call. Because onPause
     * releases the player, each resume after the first gets a new player, a new surface tap
     * listener and a new state listener.
     */
    private fun initializeExoPlayer() {
        if (player == null) {
            val builder = DefaultLoadControl.Builder()
            // Minimum buffer 5 s, maximum 50 s, 0.5 s buffered before playback starts, and 5 s
            // after a rebuffer.
            builder.setBufferDurationsMs(
                5_000,
                50_000,
                500,
                5_000
            )

            val rendererFactory = DefaultRenderersFactory(mContext)
            // Extension renderers are preferred over the platform decoders when both can play the
            // stream.
            rendererFactory.setExtensionRendererMode(EXTENSION_RENDERER_MODE_PREFER)
            player = SimpleExoPlayer
                .Builder(mContext, rendererFactory)
                .setLoadControl(builder.createDefaultLoadControl())
                .build()

            exoPlayerView.setPlayer(player)
            exoPlayerView.setBackgroundColor(Color.BLACK)
            exoPlayerView.useController = false

            // The built-in controller is off, so taps on the surface toggle playback. At the end
            // of the video, a tap restarts it from 0.
            mBinding.surfaceView.setOnClickListener {
                if (isPlayerReady) {
                    if (player!!.playbackState == Player.STATE_ENDED) {
                        mBinding.ivPlayVideo.visibility = View.GONE
                        pausedDuration = 0
                        playPausePlayer(true)
                        isPlaying = true
                    } else {
                        if (player!!.playWhenReady) {
                            playPausePlayer(false)
                            mBinding.ivPlayVideo.visibility = View.VISIBLE
                            isPlaying = false
                        } else {
                            playPausePlayer(true)
                            mBinding.ivPlayVideo.visibility = View.GONE
                            isPlaying = true
                        }
                    }
                }
            }

            player!!.addListener(object : Player.EventListener {
                override fun onPlayerStateChanged(
                    playWhenReady: Boolean,
                    playbackState: Int
                ) {
                    // At the end, the position is reset to 0 and playback restarts, which loops
                    // the preview; it stays paused instead while a download runs.
                    if (playbackState == Player.STATE_ENDED) {
                        mBinding.pbExoplayer.visibility = View.GONE
                        pausedDuration = 0
                        playPausePlayer(true)
                    } else if (playbackState == Player.STATE_BUFFERING) {
                        mBinding.pbExoplayer.visibility = View.VISIBLE
                    } else if (playbackState == Player.STATE_READY) {
                        mBinding.pbExoplayer.visibility = View.GONE
                        mBinding.ivPlayVideo.visibility = View.GONE
                        isPlayerReady = true
                        exoPlayerView.setBackgroundColor(Color.BLACK)
                        // A player that becomes ready while the screen is paused or a download
                        // runs is paused at once, saving its position.
                        if (isOnPause) {
                            playPausePlayer(false)
                        } else {
                            if (isDownloading)
                                playPausePlayer(false)
                        }
                    } else if (playbackState == Player.STATE_IDLE) {
                        exoPlayerView.setBackgroundColor(Color.BLACK)
                        mBinding.pbExoplayer.visibility = View.GONE
                    }
                }
            })

            // While a create action is pending, a newly built player does not start by itself.
            if (strDownloadType != "create"){
                player!!.playWhenReady = true
            }
        }
        prepareExoPlayer()
    }

    private fun prepareExoPlayer() {
        val uri =
            Uri.parse(mVideoData!!.videoUrl)
        val mediaSource: MediaSource = buildMediaSource(uri)
        // prepare with resetPosition true starts the media from position 0, so a rebuilt player
        // does not continue from pausedDuration until playPausePlayer(true) seeks there.
        player?.prepare(mediaSource, true, false)

    }

    /**
     * Wraps the upstream factory in the shared cache, so bytes already streamed can be served from
     * disk. The type is inferred from the URI, for example ".m3u8" as HLS and ".mp4" as other. Any
     * other type, such as DASH, throws.
     */
    private fun buildMediaSource(uri: Uri): MediaSource {
        val simpleCache = VideoCache.getInstance(mContext)
        val cacheDataSourceFactory = CacheDataSourceFactory(simpleCache, dataSourceFactory!!)

        @ContentType val type = Util.inferContentType(uri, null)
        val mediaSource: MediaSource
        when (type) {
            TYPE_HLS -> mediaSource =
                HlsMediaSource.Factory(cacheDataSourceFactory).setAllowChunklessPreparation(true)
                    .createMediaSource(uri)
            TYPE_OTHER -> mediaSource =
                ProgressiveMediaSource.Factory(cacheDataSourceFactory).createMediaSource(uri)
            else -> {
                throw java.lang.IllegalStateException("Unsupported type: $type")
            }
        }
        return mediaSource
    }

    /**
     * Returns the zip folder inside the app's external files directory, with a trailing separator,
     * creating it when missing. getExternalFilesDir returns null when that storage is unavailable,
     * and the !! then throws.
     */
    fun getZipDirectoryPath(context: Context): String {
        val dir = File(
            context.getExternalFilesDir("")!!.absolutePath + File.separator
                    + context.resources.getString(R.string.zip_directory)
        )
        if (!dir.exists()) dir.mkdirs()
        return dir.absolutePath + File.separator
    }

    /**
     * Releasing a player that is already null throws inside the try and is ignored, so calling
     * this twice has no further effect.
     */
    fun releasePlayer() {
        try {
            player!!.release()
            player = null
        } catch (e: Exception) {
        }
        if (adsLoader != null) {
            releaseAdsLoader()
        }
    }

    fun releaseAdsLoader() {
        if (adsLoader != null) {
            adsLoader!!.release()
            adsLoader = null
            exoPlayerView.overlayFrameLayout!!.removeAllViews()
        }
    }
}
