/*
 * Streams a remote video with ExoPlayer and lets the user create from it, save it or share it once
 * its zip package is downloaded. onCreate parses the video JSON extra, checks which local files
 * already exist, wires three buttons that set strDownloadType and call goToVideoMaking, then
 * builds the player, the download dialog and the ad timer. goToVideoMaking either starts a
 * download (PRDownloader on API 21 and below, Fetch above) or acts on the finished package by
 * opening VideoMakingActivity, copying output.mp4 to a public folder, or sharing that copy. The
 * flags isDownloading, isOnPause, isPlayerReady and the field pausedDuration are shared by the
 * lifecycle methods, the tap handler, the player listener and the dialog, and together decide
 * whether playback pauses or resumes. A timer preloads interstitials, and showInterstitialAd
 * either shows one or falls through to goNextScreen.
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
import android.os.Build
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
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil

import com.downloader.PRDownloader
import com.downloader.Progress
import com.facebook.ads.AdIconView
import com.facebook.ads.AdOptionsView
import com.facebook.ads.AdSize
import com.facebook.ads.AdView
import com.facebook.ads.InterstitialAd
import com.facebook.ads.MediaView
import com.facebook.ads.NativeAd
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
import com.tonyodev.fetch2.Fetch
import com.tonyodev.fetch2.FetchConfiguration
import com.tonyodev.fetch2.NetworkType
import com.tonyodev.fetch2.Priority
import com.tonyodev.fetch2.Request
import com.tonyodev.fetch2okhttp.OkHttpDownloader

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.ArrayList
import java.util.Timer
import java.util.TimerTask

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

import lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R

import okhttp3.OkHttpClient

@Suppress("DEPRECATION")
@SuppressLint("StaticFieldLeak")
class PlayOnlineVideoActivity : AppCompatActivity() {

    lateinit var mBinding: ActivityPlayOnlineVideoBinding
    lateinit var mContext: Activity
    /**
     * Parsed once in onCreate from the "video_object" extra; most methods dereference it with !!,
     * so they assume onCreate ran first.
     */
    var mVideoData: ModelVideoList? = null
    lateinit var exoPlayerView: PlayerView
    var player: SimpleExoPlayer? = null
    /**
     * Computed once in onCreate from whether the extracted output.mp4 exists; goToVideoMaking
     * downloads only while this is false.
     */
    var isVideoDownloaded = false
    var isOnPause = false
    var isPlayerReady = false
    /**
     * Set only by onBackPressed so that goNextScreen finishes the activity instead of opening
     * VideoMakingActivity.
     */
    var flagBack = false
    var dialogTask: Dialog? = null
    /**
     * Playback position in ms saved by playPausePlayer when pausing and used as the seek target
     * when resuming; reset to 0 when playback ends so the next resume restarts the video.
     */
    var pausedDuration: Long = 0
    var isDownloading = false
    var isDownloadComplete = false
    /**
     * Runs unzip work off the main thread; cancelled in onDestroy, which also cancels any unzip
     * still in progress.
     */
    val scope = CoroutineScope(Dispatchers.IO)
    var fetch: Fetch? = null
    var request: Request? = null
    var zipFileName = ""
    var outputVideo = ""
    var savedVideo = ""
    var zipFilePath = ""
    /**
     * One of "create", "save" or "share", set by the matching button before goToVideoMaking, which
     * reads it to decide what happens after the download; save and share clear it when they
     * finish.
     */
    var strDownloadType = ""
    var isPlaying = true
    lateinit var dataSourceFactory: DataSource.Factory
    /**
     * Lets onResume skip rebuilding the player the first time, because onCreate has already built
     * it.
     */
    var isFirstTime = true
    var adsLoader: AdsLoader? = null
    lateinit var bindingTask: DialogDownloadFileBinding
    var adViewFB: AdView? = null
    var nativeAdFB: NativeAd? = null
    var interstitialAd: InterstitialAd? = null
    var interstitialAd2: InterstitialAd? = null
    var unifiedNativeAd: UnifiedNativeAd? = null
    var googleAdView: UnifiedNativeAdView? = null
    /**
     * Stays true from the moment an interstitial request starts until showInterstitialAd shows an
     * ad, so the timer does not request another one in between.
     */
    var flagAdRequest = false
    var mInterstitialAd: com.google.android.gms.ads.InterstitialAd? = null
    var mInterstitialAd2: com.google.android.gms.ads.InterstitialAd? = null
    var timer: Timer? = null
    private var prDownloadId = 0
    /**
     * Runs on the Timer's background thread every 500 ms. It starts an interstitial request when
     * ads are enabled, the activity is not paused, no request is pending, and the ad window has
     * opened. For example, with an ad duration of 60000 ms the request starts once more than 50500
     * ms have passed since the last ad was shown.
     */
    val updateTask: TimerTask = object : TimerTask() {
        override fun run() {
            if (AppPreferences.isAdShow(mContext)) {
                if (System.currentTimeMillis() - AppPreferences.getLastSavedDateForAds(mContext) > AppPreferences.getAdDuration(mContext) - 9500) {
                    if (!flagAdRequest && !isOnPause) {
                        flagAdRequest = true
                        requestNewInterstitial()
                    }
                }
            }
        }
    }

    /**
     * Releases the ads loader and clears the player's overlay views; it does nothing when no
     * loader is set.
     */
    fun releaseAdsLoader() {
        if (adsLoader != null) {
            adsLoader!!.release()
            adsLoader = null
            exoPlayerView.overlayFrameLayout!!.removeAllViews()
        }
    }

    /**
     * Frees the player's decoders and network resources. When player is already null, the
     * exception from !! is swallowed, so a second call (onPause followed by onDestroy) does
     * nothing.
     */
    fun releasePlayer() {
        try {
            player!!.release()
            player = null
            if (adsLoader != null) {
                releaseAdsLoader()
            }
        } catch (ignored: Exception) {
        }
    }

    /**
     * Returns the application-wide upstream factory, which buildMediaSource later wraps with the
     * video cache.
     */
    fun buildDataSourceFactory(): DataSource.Factory {
        return MyApplication.getInstanceApplication().buildDataSourceFactory(null)
    }

    override fun onStart() {
        super.onStart()
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContext = this
        // Keeps the screen on while the preview plays; on API 21+ the flag is added a second time
        // below, which has no further effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_play_online_video)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            window.statusBarColor = ContextCompat.getColor(this, R.color.black)
            mBinding.ivCreate.setImageResource(R.drawable.ic_create)
            mBinding.ivShare.setImageResource(R.drawable.ic_share)
            mBinding.ivSave.setImageResource(R.drawable.ic_save)
        }
        dataSourceFactory = buildDataSourceFactory()
        // Both file checks below read mVideoData.zipFileName, so the object must be parsed before
        // they run.
        mVideoData = Gson().fromJson(intent.getStringExtra("video_object"), ModelVideoList::class.java)
        isVideoDownloaded = isDownloadedForCreate()
        // Checks the public download folder, which is a different place from the extracted output
        // checked just above; it also sets savedVideo, which shareVideo reads later.
        if (isDownloaded()) {
            mBinding.ivSave.setImageResource(R.drawable.ic_saved)
            mBinding.tvSave.text = "Saved"
        }

        mBinding.ibBack.setOnClickListener {
            Globals.playSound(mContext, R.raw.button_tap)
            onBackPressed()
        }
        mBinding.llCreate.setOnClickListener {
            Globals.playSound(mContext, R.raw.button_tap)
            strDownloadType = "create"
            // Request code 12345 is matched in onRequestPermissionsResult, which continues to
            // goToVideoMaking once every permission is granted. The !isDownloading guard ignores
            // taps while a download is running.
            if (!Globals.hasPermissions(mContext, *Globals.permissionList)) {
                ActivityCompat.requestPermissions(mContext, Globals.permissionList, 12345)
            } else if (!isDownloading) {
                goToVideoMaking()
            }
        }
        mBinding.llSave.setOnClickListener {
            Globals.playSound(mContext, R.raw.button_tap)
            strDownloadType = "save"
            if (!Globals.hasPermissions(mContext, *Globals.permissionList)) {
                ActivityCompat.requestPermissions(mContext, Globals.permissionList, 12345)
            } else if (!isDownloading) {
                goToVideoMaking()
            }
        }
        mBinding.llShare.setOnClickListener {
            Globals.playSound(mContext, R.raw.button_tap)
            strDownloadType = "share"
            if (!Globals.hasPermissions(mContext, *Globals.permissionList)) {
                ActivityCompat.requestPermissions(mContext, Globals.permissionList, 12345)
            } else if (!isDownloading) {
                goToVideoMaking()
            }
        }

        // Play video
        exoPlayerView = mBinding.exoPlayerView
        initializeExoPlayer()
        // The dialog view is inflated once and reused for every download, so download() must
        // detach the ad view from any old parent before adding it again.
        bindingTask = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.dialog_download_file, null, false) as DialogDownloadFileBinding
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            bindingTask.progressDownloadVideo.progressDrawable = ResourcesCompat.getDrawable(resources, R.drawable.progress_bar_fill, null)
        }
        dialogTask = Dialog(mContext, R.style.MyAlertDialog)
        // Not cancelable, so the dialog only closes through the cancel button or the download
        // callbacks.
        dialogTask!!.setCancelable(false)
        dialogTask!!.setContentView(bindingTask.root)
        showAdsSettings()
        // When offline, the retry button restarts this activity with CLEAR_TOP and the same video
        // JSON, or, if that cannot be parsed, with a copy of the original extras.
        if (!Globals.checkConnection(mContext)) {
            mBinding.layoutNoInternet.layoutTryAgain.visibility = View.VISIBLE
            mBinding.layoutNoInternet.cvTryAgain.setOnClickListener {
                Globals.playSound(mContext, R.raw.button_tap)
                mBinding.layoutNoInternet.layoutTryAgain.visibility = View.GONE
                if (Globals.checkConnection(mContext)) {
                    val intent = Intent(mContext, PlayOnlineVideoActivity::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    mVideoData = Gson().fromJson(this.intent.getStringExtra("video_object"), ModelVideoList::class.java)
                    if (mVideoData != null) {
                        intent.putExtra("video_object", Gson().toJson(mVideoData))
                    } else {
                        intent.putExtras(this.intent.extras!!)
                    }
                    startActivity(intent)
                } else {
                    mBinding.layoutNoInternet.layoutTryAgain.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releasing here in addition to onPause covers the case where onPause already ran, because
        // releasePlayer does nothing a second time.
        releasePlayer()
        mBinding.adView.destroy()
        if (adViewFB != null) {
            adViewFB!!.destroy()
        }
        scope.cancel()
        timer?.cancel()
        try {
            // The fetch calls below use request!!, which is set in the same branch that sets
            // fetch. On the PRDownloader path fetch stays null, so these calls are skipped.
            if (fetch != null) fetch!!.cancel(request!!.id)
            if (fetch != null) fetch!!.delete(request!!.id)
            if (fetch != null) fetch!!.close()
            // Only one native ad network is active at a time, so the if/else destroys whichever
            // one was loaded.
            if (nativeAdFB != null) {
                nativeAdFB!!.destroy()
                nativeAdFB = null
            } else if (unifiedNativeAd != null) {
                unifiedNativeAd!!.destroy()
                unifiedNativeAd = null
            }
            // An AdMob interstitial is only dropped, while an Audience Network interstitial is
            // destroyed; the same pattern repeats for the second interstitial.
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
        } catch (ignored: Exception) {
        }
    }

    override fun onResume() {
        super.onResume()
        isOnPause = false
        mBinding.adView.resume()
        mBinding.ivPlayVideo.visibility = View.GONE
        // isDownloadComplete is checked here so that a download finishing while the activity was
        // in the background still opens VideoMakingActivity on return, with fromBackground set to
        // true.
        if (isDownloadComplete) {
            val intent = Intent(mContext, VideoMakingActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.putExtra("fromBackground", true)
            intent.putExtra("video_object", Gson().toJson(mVideoData))
            startActivity(intent)
            isDownloadComplete = false
        } else if (!isPlaying) {
            mBinding.ivPlayVideo.visibility = View.VISIBLE
        }
        // onPause releases the player, so every resume after the first has to build it again and
        // prepare the media.
        if (isFirstTime) {
            isFirstTime = false
        } else {
            initializeExoPlayer()
        }
    }

    override fun onPause() {
        super.onPause()
        // The player is freed whenever the activity is hidden; isPlayerReady is cleared so taps
        // are ignored until the new player reports STATE_READY.
        releasePlayer()
        isOnPause = true
        isPlayerReady = false
        mBinding.adView.pause()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // flagBack makes goNextScreen finish the activity when no interstitial is shown.
        flagBack = true
        showInterstitialAd()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 100 comes from the share chooser in shareVideo; when the user returns, the
        // second interstitial preloaded there is shown if it has finished loading.
        if (requestCode == 100) {
            if (mInterstitialAd2 != null && mInterstitialAd2!!.isLoaded) {
                mInterstitialAd2!!.show()
            } else if (interstitialAd2 != null && interstitialAd2!!.isAdLoaded) {
                interstitialAd2!!.show()
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 12345) {
            if (Globals.hasPermissions(mContext, *Globals.permissionList)) {
                goToVideoMaking()
            }
        }
    }

    /**
     * Shared by the three buttons and the permission callback. While no package is present and
     * nothing is downloading, it starts the download. Otherwise it branches on strDownloadType:
     * create shows an interstitial or moves on; save warns if the public copy exists, else copies
     * output.mp4; share sends the existing copy, else copies it first and saveFile then shares.
     */
    @SuppressLint("SetTextI18n")
    fun goToVideoMaking() {
        if (!isVideoDownloaded && !isDownloading) {
            isDownloading = true
            download(mVideoData!!.zipUrl, mVideoData!!.zipFileName)
        } else {
            when (strDownloadType) {
                "create" -> {
                    strDownloadType = ""
                    showInterstitialAd()
                }
                "save" -> {
                    if (isDownloaded()) {
                        mBinding.tvWarning.text = "Already downloaded"
                        mBinding.tvWarning.setBackgroundColor(ContextCompat.getColor(mContext, R.color.orange))
                        slideUp(mBinding.tvWarning)
                    } else {
                        // The source is the extracted output.mp4 inside the folder named after
                        // zipFileName, which isDownloaded() has just set.
                        saveFile("${getZipDirectoryPath(mContext)}${zipFileName}${File.separator}output.mp4")
                    }
                }
                "share" -> {
                    if (isDownloaded()) {
                        shareVideo()
                    } else {
                        saveFile("${getZipDirectoryPath(mContext)}${zipFileName}${File.separator}output.mp4")
                    }
                }
            }
        }
    }

    /**
     * Derives zipFileName by removing the last extension when the name has a dot after its first
     * character, e.g. "song.zip" gives "song" and "a.b.zip" gives "a.b"; otherwise zipFileName is
     * left unchanged. With zip directory Z it then checks for Zsong/output.mp4. Any exception,
     * such as a null mVideoData, gives false.
     */
    fun isDownloadedForCreate(): Boolean {
        try {
            if (mVideoData!!.zipFileName.indexOf(".") > 0) {
                zipFileName = mVideoData!!.zipFileName.substring(0, mVideoData!!.zipFileName.lastIndexOf("."))
            }
            outputVideo = "${getZipDirectoryPath(mContext.applicationContext)}${zipFileName}${File.separator}output.mp4"
            return File(outputVideo).exists()
        } catch (ignored: Exception) {
        }
        return false
    }

    /**
     * Uses the same zipFileName rule as isDownloadedForCreate and sets savedVideo to the public
     * folder plus "song.mp4". Because shareVideo reads savedVideo, this must run before any share.
     */
    fun isDownloaded(): Boolean {
        if (mVideoData!!.zipFileName.indexOf(".") > 0) {
            zipFileName = mVideoData!!.zipFileName.substring(0, mVideoData!!.zipFileName.lastIndexOf("."))
        }
        savedVideo = "${getDownloadedPath(mContext)}$zipFileName.mp4"
        return File(savedVideo).exists()
    }

    /**
     * Moves the view up from one height below its place to its resting position in 500 ms, then
     * calls slideDown after 1500 ms. fillAfter keeps the last frame, so the view stays shifted out
     * of sight while still VISIBLE.
     */
    fun slideUp(view: View) {
        view.visibility = View.VISIBLE
        val animate = TranslateAnimation(0f, 0f, view.height.toFloat(), 0f)
        animate.duration = 500
        animate.fillAfter = true
        view.startAnimation(animate)
        Handler().postDelayed({
            slideDown(view)
        }, 1500)
    }

    fun slideDown(view: View) {
        view.visibility = View.VISIBLE
        val animate = TranslateAnimation(0f, 0f, 0f, view.height.toFloat())
        animate.duration = 500
        animate.fillAfter = true
        view.startAnimation(animate)
    }

    /**
     * Starts the ad timer and banner. The native ad for the download dialog is only requested when
     * a download may still be needed, that is while isVideoDownloaded is false.
     */
    @SuppressLint("InflateParams")
    fun showAdsSettings() {
        timer = Timer("PlayVideoActivity")
        // First check after 500 ms, then every 500 ms until the timer is cancelled in onDestroy.
        timer!!.schedule(updateTask, 500, 500)
        requestNewBannerAd()
        if (!isVideoDownloaded) {
            // getInstalled checks whether either of two package names is installed; Audience
            // Network ads are used only when the preference selects them and one of those packages
            // is present, and AdMob is used otherwise.
            if (AppPreferences.isAdNetworkFB(this) && getInstalled()) {
                requestFBNativeAd()
            } else {
                googleAdView = mContext.layoutInflater.inflate(R.layout.layout_native_ad_google, null) as UnifiedNativeAdView
                requestAdMobNativeAd()
            }
        }
    }

    fun requestNewBannerAd() {
        if (AppPreferences.isAdNetworkFB(this) && getInstalled()) {
            adViewFB = AdView(mContext, resources.getString(R.string.fb_online_video_detail_banner), AdSize.BANNER_HEIGHT_50)
            val adContainer = findViewById<LinearLayout>(R.id.banner_container)
            adContainer.addView(adViewFB)
            // The FB banner is added to banner_container before loading, while the AdMob branch
            // uses the adView from the layout and shows it only after a successful load.
            adViewFB!!.loadAd(adViewFB!!.buildLoadAdConfig().withAdListener(BannerAdListener(adContainer)).build())
        } else {
            val adRequest = AdRequest.Builder().build()
            mBinding.adView.loadAd(adRequest)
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
     * Called from the timer thread; the ad object is created here, but loading is posted to the UI
     * thread through a runnable that receives this activity.
     */
    fun requestNewInterstitial() {
        if (AppPreferences.isAdNetworkFB(this) && getInstalled()) {
            interstitialAd = InterstitialAd(mContext, resources.getString(R.string.fb_online_video_detail_screen_inter))
            runOnUiThread(InterstitialLoadRunnable(this))
        } else {
            mInterstitialAd = com.google.android.gms.ads.InterstitialAd(this@PlayOnlineVideoActivity)
            mInterstitialAd!!.adUnitId = getString(R.string.gl_online_video_detail_screen_inter)
            runOnUiThread(AdMobInterstitialRunnable(this))
        }
    }

    /**
     * Preloads the interstitial that onActivityResult shows after sharing; any exception during
     * setup is swallowed, so sharing goes on without an ad.
     */
    fun requestNewInterstitial2() {
        try {
            if (AppPreferences.isAdNetworkFB(this) && getInstalled()) {
                interstitialAd2 = InterstitialAd(mContext, resources.getString(R.string.fb_noti_video_back_inter))
                interstitialAd2!!.loadAd()
            } else {
                mInterstitialAd2 = com.google.android.gms.ads.InterstitialAd(this@PlayOnlineVideoActivity)
                mInterstitialAd2!!.adUnitId = getString(R.string.gl_noti_video_inter)
                mInterstitialAd2!!.loadAd(AdRequest.Builder().build())
            }
        } catch (ignored: Exception) {
        }
    }

    /**
     * Uses the same window as the timer: an interstitial is shown only when more than the ad
     * duration minus 9500 ms has passed since the last one and an ad has loaded. Showing one
     * records the time and clears flagAdRequest. Every other case calls goNextScreen straight
     * away.
     */
    fun showInterstitialAd() {
        if (System.currentTimeMillis() - AppPreferences.getLastSavedDateForAds(this) > AppPreferences.getAdDuration(this) - 9500) {
            if (AppPreferences.isAdNetworkFB(this) && getInstalled()) {
                if (interstitialAd != null && interstitialAd!!.isAdLoaded) {
                    interstitialAd!!.show()
                    flagAdRequest = false
                    AppPreferences.setLastSavedDateForAds(mContext, System.currentTimeMillis())
                } else {
                    goNextScreen()
                }
            } else {
                if (mInterstitialAd != null && mInterstitialAd!!.isLoaded) {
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
     * The listener receives the loaded ad asynchronously; download() only shows it when isAdLoaded
     * is true at the moment the dialog opens.
     */
    fun requestFBNativeAd() {
        if (getInstalled()) {
            nativeAdFB = NativeAd(mContext, mContext.resources.getString(R.string.fb_download_native))
            nativeAdFB!!.loadAd(nativeAdFB!!.buildLoadAdConfig().withAdListener(FbNativeAdListener()).build())
        }
    }

    /**
     * Unregisters the ad before binding so that it can be registered again on a new view. Each
     * call inflates and adds a fresh layout to nativeAdContainer. Only the title and the
     * call-to-action button are registered as clickable.
     */
    fun showNativeAd(nativeAd: NativeAd, binding: DialogDownloadFileBinding) {
        nativeAd.unregisterView()
        val adView = LayoutInflater.from(mContext).inflate(R.layout.layout_native_ad, binding.nativeAdContainer, false) as LinearLayout
        binding.nativeAdContainer.addView(adView)
        val nativeAdLayout = adView.findViewById<LinearLayout>(R.id.native_ad_unit)
        val adChoicesContainer = adView.findViewById<LinearLayout>(R.id.ad_choices_container)
        val adOptionsView = AdOptionsView(mContext, nativeAd, binding.nativeAdContainer)
        adChoicesContainer.removeAllViews()
        adChoicesContainer.addView(adOptionsView, 0)
        val nativeAdIcon = adView.findViewById<AdIconView>(R.id.native_ad_icon)
        val nativeAdTitle = adView.findViewById<TextView>(R.id.native_ad_title)
        val nativeAdMedia = adView.findViewById<MediaView>(R.id.native_ad_media)
        val nativeAdSocialContext = adView.findViewById<TextView>(R.id.native_ad_social_context)
        val nativeAdBody = adView.findViewById<TextView>(R.id.native_ad_body)
        val sponsoredLabel = adView.findViewById<TextView>(R.id.native_ad_sponsored_label)
        val nativeAdCallToAction = adView.findViewById<Button>(R.id.native_ad_call_to_action)
        nativeAdTitle.text = nativeAd.advertiserName
        nativeAdBody.text = nativeAd.adBodyText
        nativeAdSocialContext.text = nativeAd.adSocialContext
        nativeAdCallToAction.visibility = if (nativeAd.hasCallToAction()) View.VISIBLE else View.INVISIBLE
        nativeAdCallToAction.text = nativeAd.adCallToAction
        sponsoredLabel.text = nativeAd.sponsoredTranslation
        val clickableViews: MutableList<View> = ArrayList()
        clickableViews.add(nativeAdTitle)
        clickableViews.add(nativeAdCallToAction)
        nativeAd.registerViewForInteraction(adView, nativeAdMedia, nativeAdIcon, clickableViews)
        nativeAdLayout.visibility = View.VISIBLE
    }

    /**
     * When the ad arrives it is kept in unifiedNativeAd and bound to googleAdView, which
     * showAdsSettings inflates before this request is made. Video ads start with sound on.
     */
    fun requestAdMobNativeAd() {
        val adLoader = AdLoader.Builder(mContext, mContext.getString(R.string.gl_download_native)).forUnifiedNativeAd { ad ->
            unifiedNativeAd = ad
            initUnifiedNativeAdView(googleAdView!!)
        }
        val videoOptions = VideoOptions.Builder().setStartMuted(false).build()
        val adOptions = NativeAdOptions.Builder().setVideoOptions(videoOptions).build()
        adLoader.withNativeAdOptions(adOptions)
        adLoader.withAdListener(AdMobAdLoaderListener())
        adLoader.build().loadAd(AdRequest.Builder().build())
    }

    /**
     * Links each asset view to the ad view and then fills them. Optional assets that are null are
     * hidden, and shown views are set back to VISIBLE in case a layout is reused. setNativeAd
     * comes last so that the ad registers against views already filled.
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
            (adView.iconView as ImageView).setImageDrawable(
                unifiedNativeAd!!.icon.drawable)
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
     * Returns true if the first package is installed, otherwise tries the second, and returns
     * false when neither is found.
     */
    fun getInstalled(): Boolean {
        try {
            mContext.packageManager.getApplicationInfo("com.facebook.katana", 0)
            return true
        } catch (e: PackageManager.NameNotFoundException) {
            try {
                mContext.packageManager.getApplicationInfo("com.facebook.lite", 0)
                return true
            } catch (ignored: Exception) {
            }
        }
        return false
    }

    /**
     * The usual follow-up to showInterstitialAd: it opens VideoMakingActivity with fromBackground
     * false, or finishes the activity after a back press.
     */
    fun goNextScreen() {
        if (!flagBack) {
            val intent = Intent(mContext, VideoMakingActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.putExtra("fromBackground", false)
            intent.putExtra("video_object", Gson().toJson(mVideoData))
            startActivity(intent)
        } else {
            mContext.finish()
        }
    }

    /**
     * Pauses the preview, shows the download dialog with whichever native ad is ready, then starts
     * the transfer into the zip directory. The native-ad choice here uses getIsNativeAdNetworkFB,
     * a separate preference from the isAdNetworkFB check used when loading.
     */
    fun download(url: String, fileName: String) {
        playPausePlayer(false)
        if (AppPreferences.getIsNativeAdNetworkFB(mContext) && getInstalled()) {
            if (nativeAdFB != null && nativeAdFB!!.isAdLoaded) {
                bindingTask.frameAdContainer.visibility = View.VISIBLE
                bindingTask.nativeAdContainer.visibility = View.VISIBLE
                showNativeAd(nativeAdFB!!, bindingTask)
            }
        } else {
            if (googleAdView != null) {
                // A View can only have one parent, so googleAdView is detached from the dialog's
                // container from an earlier download before it is added again.
                if (googleAdView!!.parent != null) {
                    (googleAdView!!.parent as ViewGroup).removeView(googleAdView)
                }
                bindingTask.admobNativeContainer.addView(googleAdView)
            }
        }
        bindingTask.tvTitle.text = mVideoData!!.title
        dialogTask!!.show()
        Handler().postDelayed({
            // Puts a small non-zero value on the bar after one second, before the first progress
            // callback.
            bindingTask.progressDownloadVideo.progress = 5
        }, 1000)
        zipFilePath = getZipDirectoryPath(mContext) + fileName
        // API 21 and below use PRDownloader; newer versions use Fetch. Only the Fetch path sets
        // fetch and request, which the cancel button and onDestroy use. The PRDownloader path
        // sets prDownloadId, which the cancel button uses.
        if (Build.VERSION.SDK_INT <= 21) {
            try {
                // Progress is whole-number percent, e.g. 2500000 of 10000000 bytes gives 25.
                // Exceptions from starting the download are swallowed, so the dialog stays open
                // without a transfer.
                prDownloadId = PRDownloader.download(url, getZipDirectoryPath(mContext), fileName).build()
                    .setOnProgressListener { progress: Progress ->
                        val progressPer = progress.currentBytes * 100 / progress.totalBytes
                        bindingTask.progressDownloadVideo.progress = progressPer.toInt()
                    }.start(DownloadListener(this))
            } catch (ignored: Exception) {
            }
        } else {
            // Uses up to 10 parallel downloads, one automatic retry, retry when the network
            // returns, and an OkHttp client.
            val fetchConfiguration = FetchConfiguration.Builder(this)
                .setDownloadConcurrentLimit(10)
                .setAutoRetryMaxAttempts(1)
                .enableRetryOnNetworkGain(true)
                .setHttpDownloader(OkHttpDownloader(OkHttpClient.Builder().build()))
                .build()
            // Any earlier Fetch instance is closed before a new one is obtained, so repeated
            // downloads do not leave it open.
            fetch?.close()
            fetch = Fetch.Impl.getInstance(fetchConfiguration)
            request = Request(url, zipFilePath)
            request!!.priority = Priority.HIGH
            request!!.networkType = NetworkType.ALL
            if (Globals.checkConnection(mContext)) {
                try {
                    // Request and error callbacks handle the enqueue result, and FetchListener,
                    // which receives this activity, gets progress and completion events.
                    if (fetch != null) fetch!!.enqueue(request!!, DownloadRequestCallback, DownloadErrorCallback)
                    fetch?.addListener(FetchListener(this))
                } catch (ignored: Exception) {
                }
            } else {
                // When offline, the dialog closes, isDownloading is cleared so the buttons work
                // again, and playback resumes.
                dialogTask!!.dismiss()
                isDownloading = false
                playPausePlayer(true)
                Globals.showMessage(mContext, "No internet connection!")
            }
        }

        // Cancels whichever downloader is active, closes the dialog and resumes playback. The
        // native ad that was shown is destroyed and a new one is requested, so the next dialog
        // opens with a fresh ad.
        bindingTask.llCancelDownload.setOnClickListener {
            try {
                if (fetch != null && request != null) {
                    if (fetch != null) fetch!!.cancel(request!!.id)
                    if (fetch != null) fetch!!.delete(request!!.id)
                }
                if (Build.VERSION.SDK_INT <= 21) {
                    PRDownloader.cancel(prDownloadId)
                }
            } catch (e: Exception) {
            }
            dialogTask!!.dismiss()
            isDownloading = false
            Toast.makeText(mContext, getString(R.string.download_cancel_msg), Toast.LENGTH_SHORT).show()
            playPausePlayer(true)
            if (AppPreferences.getIsNativeAdNetworkFB(mContext) && getInstalled()) {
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
     * Hands extraction of the downloaded zip to the IO scope; this activity is passed in so the
     * task can reach its fields.
     */
    fun unZipFile(path: String) {
        scope.launch { unzipFileTask(this@PlayOnlineVideoActivity, path) }
    }

    @SuppressLint("SetTextI18n")
    fun saveFile(path: String) {
        try {
            val sourceFile = File(path)
            val destFile = File("${getDownloadedPath(mContext)}${zipFileName}.mp4")
            FileInputStream(sourceFile).channel.use { source ->
                FileOutputStream(destFile).channel.use { destination ->
                    source.transferTo(0, source.size(), destination)
                    Globals.refreshGallery(mContext, sourceFile)
                    Globals.refreshGallery(mContext, destFile)
                    if (strDownloadType == "save") {
                        strDownloadType = ""
                        mBinding.ivSave.setImageResource(R.drawable.ic_saved)
                        mBinding.tvSave.text = "Saved"
                        mBinding.tvWarning.text = "Video downloaded successfully!"
                        mBinding.tvWarning.setBackgroundColor(ContextCompat.getColor(mContext, R.color.green_dark))
                        slideUp(mBinding.tvWarning)
                    } else if (strDownloadType == "share") {
                        strDownloadType = ""
                        mBinding.ivSave.setImageResource(R.drawable.ic_saved)
                        mBinding.tvSave.text = "Saved"
                        shareVideo()
                    }
                }
            }
        } catch (e: Exception) {
            Log.e("CopyFailed>>>", Log.getStackTraceString(e))
            Toast.makeText(mContext, "Unable to save video", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Starts loading the second interstitial, then sends savedVideo through a FileProvider content
     * URI whose authority is the package name plus ".provider". Request code 100 brings control
     * back to onActivityResult.
     */
    fun shareVideo() {
        requestNewInterstitial2()
        val file = File(savedVideo)
        val intent = Intent()
        intent.type = "video/*"
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.action = Intent.ACTION_SEND
        intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(mContext, "$packageName.provider", file))
        mContext.startActivityForResult(Intent.createChooser(intent,
            mContext.resources.getString(R.string.app_name)), 100)
    }

    /**
     * On API 21+ it returns root/N/N Downloaded/ using the app_name_for_save string; on older
     * versions it uses app_name_for_save_19 with no space before "Downloaded". The folder is
     * created if missing and the path always ends with a separator.
     */
    fun getDownloadedPath(context: Context): String {
        val root = Environment.getExternalStorageDirectory().toString()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val file = File(root + File.separator
                    + context.resources.getString(R.string.app_name_for_save) + File.separator
                    + context.resources.getString(R.string.app_name_for_save) + " Downloaded")
            if (!file.exists()) {
                file.mkdirs()
            }
            return file.absolutePath + File.separator
        }
        val file = File(root + File.separator
                + context.resources.getString(R.string.app_name_for_save_19) + File.separator
                + context.resources.getString(R.string.app_name_for_save_19) + "Downloaded")
        if (!file.exists()) {
            file.mkdirs()
        }
        return file.absolutePath + File.separator
    }

    /**
     * true resumes, false pauses, and each pause stores the current position. Resuming while a
     * download runs only pauses again, so the preview cannot play behind the dialog. Otherwise it
     * seeks to pausedDuration and plays. Exceptions, such as a released player, are swallowed.
     */
    fun playPausePlayer(tag: Boolean) {
        try {
            if (tag) {
                if (isDownloading) {
                    pausedDuration = player!!.currentPosition
                    player!!.playWhenReady = false
                    if (player!!.playbackState == Player.STATE_READY) {
                    }
                } else {
                    player!!.seekTo(pausedDuration)
                    player!!.playWhenReady = true
                    if (player!!.playbackState == Player.STATE_READY) {
                    }
                }
            } else {
                pausedDuration = player!!.currentPosition
                player!!.playWhenReady = false
                if (player!!.playbackState == Player.STATE_READY) {
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Builds a player only when none exists and the activity is not finishing, but always prepares
     * media, so onResume's call after onPause rebuilds and reloads. The buffer is 5 s minimum and
     * 50 s maximum; playback starts after 0.5 s of buffer, or 5 s after a rebuffer.
     */
    fun initializeExoPlayer() {
        try {
            if (player == null) {
                if (!isFinishing) {
                    val loadControl = DefaultLoadControl.Builder().setBufferDurationsMs(5000,
                        50000,
                        500,
                        5000).createDefaultLoadControl()
                    val renderersFactory = DefaultRenderersFactory(mContext)
                    // Prefers extension renderers over the platform decoders when both can play a
                    // format.
                    renderersFactory.setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER)
                    player = SimpleExoPlayer.Builder(mContext, renderersFactory).setLoadControl(loadControl).build()
                    exoPlayerView.setPlayer(player)
                    exoPlayerView.setBackgroundColor(Color.BLACK)
                    exoPlayerView.setUseController(false)
                    mBinding.surfaceView.setOnClickListener {
                        // Taps only work once the player has reported READY. On a finished video
                        // the tap restarts from 0; otherwise it toggles playback and the play
                        // icon.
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
                        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                            // On end, pausedDuration becomes 0 and playPausePlayer(true) seeks to
                            // the start and plays, so the preview loops unless a download is
                            // running.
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
                                // The player may become ready after the activity was paused or a
                                // download started, so playback is stopped again here.
                                if (isOnPause)
                                    playPausePlayer(false)
                                else if (isDownloading)
                                    playPausePlayer(false)
                            } else if (playbackState == Player.STATE_IDLE) {
                                exoPlayerView.setBackgroundColor(Color.BLACK)
                                mBinding.pbExoplayer.visibility = View.GONE
                            }
                        }
                    })
                    // Autoplay is skipped after a create request, because the next step leaves
                    // this screen.
                    if (strDownloadType != "create") {
                        player!!.playWhenReady = true
                    }
                }
            }
            prepareExoPlayer()
        } catch (ignored: Exception) {
        }
    }

    /**
     * prepare with resetPosition true and resetState false starts the new source from the
     * beginning.
     */
    fun prepareExoPlayer() {
        val uri = Uri.parse(mVideoData!!.videoUrl)
        val mediaSource: MediaSource = buildMediaSource(uri)
        player?.prepare(mediaSource, true, false)
    }

    fun buildMediaSource(uri: Uri): MediaSource {
        // Every source reads through the shared VideoCache, so replays and rebuilt players can
        // reuse bytes already fetched.
        val cacheDataSourceFactory: DataSource.Factory = CacheDataSourceFactory(VideoCache.getInstance(mContext), this.dataSourceFactory)
        // inferContentType looks at the URI: HLS playlists get an HLS source, plain files get a
        // progressive source, and other types throw, which initializeExoPlayer's try/catch
        // absorbs, leaving no media prepared.
        return when (val type: Int = Util.inferContentType(uri, null)) {
            C.TYPE_HLS -> HlsMediaSource.Factory(cacheDataSourceFactory)
                .setAllowChunklessPreparation(true)
                .createMediaSource(uri)
            C.TYPE_OTHER -> ProgressiveMediaSource.Factory(cacheDataSourceFactory).createMediaSource(uri)
            else -> {
                // DASH and SmoothStreaming are not supported
                throw IllegalStateException("Unsupported type: $type")
            }
        }

    }

    /**
     * Returns the app-specific external files folder plus the zip_directory name, with a trailing
     * separator, creating the folder if missing; both download and the output.mp4 paths are built
     * from this prefix.
     */
    fun getZipDirectoryPath(context: Context): String {
        return try {
            val file = File(getExternalFilesDir("")!!.absolutePath + File.separator
                    + context.resources.getString(R.string.zip_directory))
            if (!file.exists()) {
                file.mkdirs()
            }
            file.absolutePath + File.separator
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }
}
