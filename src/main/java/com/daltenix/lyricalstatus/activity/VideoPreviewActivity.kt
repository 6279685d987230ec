/*
 * Previews a finished video in ExoPlayer, shares it to WhatsApp, Facebook, Instagram or any other
 * app, and can rerun an FFmpeg command from the launching intent to make a copy without the
 * watermark once the user has watched a rewarded ad. onCreate reads the intent extras, sizes the
 * player to the space left on screen, starts playback and starts the ad timers. Shared flags link
 * the flows: isCrafting blocks playback and navigation while FFmpeg runs, isOnPause decides
 * whether ads show and whether a progress notification is posted, and mClickButton holds an action
 * put off until onResume. The watermark flow runs showRewardPopup, then the rewarded ad,
 * onRewardedAdClose, erewardEarnDialog and runCommand; when the command succeeds the player is
 * rebuilt on the new file, so later shares use that file.
 */
package com.daltenix.lyricalstatus.activity

import android.animation.Animator
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Color
import android.media.MediaScannerConnection
import android.media.ThumbnailUtils
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.provider.MediaStore
import android.text.Html
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.arthenica.mobileffmpeg.Config
import com.arthenica.mobileffmpeg.Config.RETURN_CODE_CANCEL
import com.arthenica.mobileffmpeg.Config.RETURN_CODE_SUCCESS
import com.arthenica.mobileffmpeg.FFmpeg
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AdSize
import com.facebook.ads.AdView
import com.facebook.ads.InterstitialAdListener
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.ads.AdsLoader
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdCallback
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.daltenix.lyricalstatus.MyApplication
import com.daltenix.lyricalstatus.databinding.ActivityVideoPreviewBinding
import com.daltenix.lyricalstatus.databinding.DialogExitScreenBinding
import com.daltenix.lyricalstatus.databinding.DialogRewardBinding
import com.daltenix.lyricalstatus.databinding.DialogSelectWaBinding
import com.daltenix.lyricalstatus.databinding.DialogSuccessRewardBinding
import com.daltenix.lyricalstatus.globals.Globals
import com.daltenix.lyricalstatus.models.ModelVideoList
import com.daltenix.lyricalstatus.nativeAdTemplates.NativeTemplateStyle
import com.daltenix.lyricalstatus.utils.AppOpenManager
import com.daltenix.lyricalstatus.utils.AppPreferences
import com.daltenix.lyricalstatus.utils.RateDialog

import java.io.File
import java.lang.ref.WeakReference
import java.math.BigDecimal
import java.util.Arrays
import java.util.Timer
import java.util.TimerTask

import lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R

/**
 * One activity instance owns the player, the ad objects, the dialogs and the FFmpeg run, and they
 * coordinate through the mutable fields below rather than through callbacks passed between
 * methods.
 */
class VideoPreviewActivity : AppCompatActivity() {
    companion object{

    }
    lateinit var mBinding: ActivityVideoPreviewBinding
    var player: SimpleExoPlayer? = null
    /**
     * Set true on the first STATE_READY; taps on the video do nothing until then, so the toggle
     * never touches a player that has not prepared yet.
     */
    private var isPlayerReady = false
    private var mediaSource: MediaSource? = null
    private var dataSourceFactory: DataSource.Factory? = null
    lateinit var mContext: Activity
    private var handler: Handler? = null
    /**
     * Path that is played and shared. prepareExoPlayer overwrites it, so after a successful
     * watermark removal it points at the new file instead of the one from the intent.
     */
    var filePath:String = ""
    /**
     * Keeps the path from the intent unchanged, so the watermarked original can be deleted after
     * FFmpeg succeeds even though filePath has moved on.
     */
    var filePathold:String = ""
    /**
     * True while FFmpeg is running. playPausePlayer then turns play requests into pauses, taps
     * shake the progress panel, and back presses ask before cancelling the run.
     */
    var isCrafting: Boolean = false
    var dialogRemoveWaterMark : Dialog?=null
    var dialogLayoutRemoveWaterMarkAskBinding : DialogRewardBinding?=null
    var rewardedAd: RewardedAd? = null
    /**
     * Remembers which share button triggered the permission request (request code 12345), so
     * onRequestPermissionsResult can repeat that share once access is granted.
     */
    var strScreenFlag: String = ""
    /**
     * Name of the cropped copy under the public downloads app folder. For a portrait video,
     * whether this file exists decides if the crop screen opens or the feed share runs at once.
     */
    var fileNameInstaCrop: String = ""
    var dialogSuccessRewardBinding: DialogSuccessRewardBinding?=null
    var dialogRewardSuccess : Dialog?=null
    var adLoadCallback: RewardedAdLoadCallback?=null
    /**
     * Handshake between the Yes tap and the rewarded-ad load callbacks: whichever event comes
     * second acts, either showing the ad or falling back to an interstitial. requestNewRrwardedAd
     * resets it to false.
     */
    var isProceedinREward :Boolean=false
    /**
     * True between onPause and onResume; read from the timer thread and from ad and FFmpeg
     * callbacks to decide whether to show ads now and whether to post notifications.
     */
    var isOnPause: Boolean = false
    var mInterstitialAd: com.google.android.gms.ads.InterstitialAd? = null
    var mInterstitialAd2: com.google.android.gms.ads.InterstitialAd? = null
    var interstitialAd: com.facebook.ads.InterstitialAd? = null
    var interstitialAd2: com.facebook.ads.InterstitialAd? = null
    var adViewFB: AdView? = null
    /**
     * flagBack and flagBackHome choose where navigation goes once the interstitial is dismissed or
     * skipped: finish this screen, or return to MainActivity.
     */
    var flagBack: Boolean = false
    /**
     * Stops updateTask from requesting a new interstitial on every 500 ms tick; it goes back to
     * false only when an interstitial is actually shown.
     */
    var flagAdRequest: Boolean = false
    var flagBackHome: Boolean = false
    var languageDialogClass: RateDialog? = null
    /**
     * String-coded pending action. "shareToStory" and "shareToFeeds" are replayed in onResume,
     * "other" is only cleared there, "resume" changes how goBackHome behaves, and any other value
     * is ignored by onResume.
     */
    var mClickButton = ""
    var timerRefressNativeAsBannerGoogle: Timer? = null
    lateinit var nativeAdAsBanner: UnifiedNativeAd
    lateinit var nativeAdListenerGoogle: AdListener
    /**
     * Set by the rewarded ad callback when the reward is earned; onRewardedAdClose reads it to
     * decide between starting the FFmpeg run and restoring the watermark button.
     */
    var isRemoveWaterMark = false
    var mVideoData : ModelVideoList?=null
    /**
     * Holds "googleBanner" or "googleNative" once that ad loads. The native refresh task that
     * reads it is scheduled only after the native load has set it.
     */
    lateinit var currentBannerType: String

    private var adsLoader: AdsLoader? = null
    private lateinit var exoPlayerView: PlayerView

    /**
     * Runs on the refresh timer's thread. It reloads the native ad on the UI thread only while the
     * screen is visible and the native ad is the banner in use, and passes false so the template
     * set on the first load is kept.
     */
    private val refreshNativeAsBannerGoogle = object :TimerTask(){
        override fun run() {
            if (!isOnPause) {
                if (currentBannerType.equals("googleNative")) {
                    runOnUiThread { loadGoogleNativeAsBanner(false) }
                }
            }
        }
    }

    /**
     * Polled every 500 ms by the timer from showAdsSettings. It preloads an interstitial while ads
     * are enabled and the cooldown measured from the last shown ad is within 9500 of ending, so
     * one is ready when showInterstitialAd allows it.
     */
    private val updateTask: TimerTask = object : TimerTask() {
        override fun run() {
            if (AppPreferences.isAdShow(mContext!!)) {
                val time = System.currentTimeMillis() - AppPreferences.getLastSavedDateForAds(mContext!!)
                // With a stored ad duration of 60000 and an ad last shown at time T, the request
                // goes out on the first tick after T + 50500; showInterstitialAd uses the same
                // threshold.
                if (time > (AppPreferences.getAdDuration(mContext!!) - 9500)) {
                    if (!flagAdRequest) {
                        // A request made while paused would be shown at once by the listeners
                        // (they show when isOnPause is true), so requests start only while the
                        // screen is visible.
                        if (!isOnPause)
                        {
                            flagAdRequest = true
                            requestNewInterstitial()
                        }
                    }
                }
            }
        }
    }

    var timer: Timer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContext = this

        // Keeps the display on while the video plays and during a long watermark removal run.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_video_preview)

        dataSourceFactory = buildDataSourceFactory()
        handler = Handler()

        mBinding.ibBack.setOnClickListener {
            Globals.playSound(mContext!!, R.raw.button_tap)
            onBackPressed()
        }
        mBinding.cvBackHome.setOnClickListener {
            Globals.playSound(mContext!!, R.raw.button_tap)
            // The rate dialog takes the place of going home when the user has not rated yet and
            // the saved-status preference is set; otherwise the home trip waits for the
            // interstitial decision.
            if (!AppPreferences.getRateUs(mContext!!) && AppPreferences.getSavedStatus(mContext!!)) {
                rateUsDialog()
            } else {
                flagBackHome = true
                showInterstitialAd()
            }
        }

        // These extras are required: the not-null assertions throw if the launching intent lacks
        // FileName or filePath.
        fileNameInstaCrop = intent.getStringExtra("FileName")!!
        filePath = intent.getStringExtra("filePath")!!
        filePathold= intent.getStringExtra("filePath")!!
        val videoObjectData: String? = intent.getStringExtra("video_object")
        // The parsed model supplies the width and height used for sizing the player and for the
        // Instagram portrait check; a null or mismatched JSON leaves mVideoData unusable for those
        // !! reads.
        mVideoData = Gson().fromJson(videoObjectData, ModelVideoList::class.java)
        mBinding.ivWatermark.setText(Html.fromHtml("<b><font color='#00C56A'>Click Here</font></b> To Save Without Watermark "))
        // The watermark button appears only when the intent also carries the output path, the
        // duration used as the progress divisor and the FFmpeg argument list that runCommand runs.
        if (intent.hasExtra("FileNameWaterMark")) {
            mBinding.ivWatermark.visibility = View.VISIBLE
            filepathwithoutwatermark = intent.getStringExtra("FileNameWaterMark")!!
            duration = intent.getIntExtra("duration",0)
            ffmpegcommandwithoutwater = intent.getStringArrayListExtra("commnadwatermark")!!
        } else {
            mBinding.ivWatermark.visibility = View.GONE
        }

        // Waits until llAvialHeight has been measured. The listener removes itself so the sizing
        // runs once; the height left is the screen height minus that measured height, converted to
        // dp, and Globals.getLayoutParams returns the width and height for the video box.
        mBinding.llAvialHeight.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                mBinding.llAvialHeight.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val list = Globals.getLayoutParams(
                    mVideoData!!.width, mVideoData!!.height, 32.0, Globals.pixelToDip(
                        Resources.getSystem().displayMetrics.heightPixels - mBinding.llAvialHeight.measuredHeight).toDouble()
                )
                val widthLayout = list[0]
                val heightLayout = list[1]
                val layoutParams = RelativeLayout.LayoutParams(widthLayout.toInt(), heightLayout.toInt())

                mBinding.llVideoParent.layoutParams = layoutParams
            }
        })

        exoPlayerView = mBinding.exoPreview

        // create a media source
        releasePlayer()
        initializeExoPlayer(filePath)

        mBinding.ivWa.setOnClickListener(View.OnClickListener {
            strScreenFlag = "whatsapp"
            Globals.playSound(mContext!!, R.raw.button_tap)
            // Without the storage permissions the share is put off until
            // onRequestPermissionsResult; strScreenFlag was set just before, so that handler knows
            // which share to repeat.
            if (!Globals.hasPermissions(mContext!!, *Globals.permissionList)) { ActivityCompat.requestPermissions(mContext!!, Globals.permissionList, 12345) } else { shareFileVideo("whatsapp") }
        })
        mBinding.ivFb.setOnClickListener(View.OnClickListener {
            strScreenFlag = "facebook"
            Globals.playSound(mContext!!, R.raw.button_tap)
            if (!Globals.hasPermissions(mContext!!, *Globals.permissionList)) { ActivityCompat.requestPermissions(mContext!!, Globals.permissionList, 12345) } else { shareFileVideo("facebook") }
        })
        mBinding.ivInsta.setOnClickListener(View.OnClickListener {
            strScreenFlag = "instagram"
            Globals.playSound(mContext!!, R.raw.button_tap)
            if (!Globals.hasPermissions(mContext!!, *Globals.permissionList)) { ActivityCompat.requestPermissions(mContext!!, Globals.permissionList, 12345) }
            else {
                if (getInstalled("com.instagram.android")) {
                    // Videos taller than wide go to the feed share, which needs the cropped copy:
                    // if it is missing the crop screen opens first. Landscape and square videos go
                    // straight to the story share.
                    if (mVideoData!!.height > mVideoData!!.width) {
                        val filePathold = Globals.getPublicDownloads_AppDirPath(mContext!!) + fileNameInstaCrop
                        val finalfileoldName = File(filePathold)
                        if (!finalfileoldName.exists()) {
                            shareInstaDialog()
                        } else { shareToFeeds() } }
                    else { shareToStory() } }
                else { Globals.showMessage(mContext!!, "Instagram not installed!") } } })
        mBinding.ivShare.setOnClickListener(View.OnClickListener {
            strScreenFlag = "other"
            Globals.playSound(mContext!!, R.raw.button_tap)
            if (!Globals.hasPermissions(mContext!!, *Globals.permissionList)) { ActivityCompat.requestPermissions(mContext!!, Globals.permissionList, 12345) } else { shareFileVideo("other") } })

        // Receiver For Instagram Crop
        brInstaCrop = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                if (intent.getBooleanExtra("ShareToFeeds",false)) {
                    // ShareToFeeds
                    Handler().postDelayed({
                        shareToFeeds()
                    }, 500)
                } else {
                    // ShareToStory
                    shareToStory()
                }
            }
        }

        // Registered with LocalBroadcastManager here and unregistered in onDestroy, so only
        // broadcasts sent in this process through the same manager reach it.
        LocalBroadcastManager.getInstance(this).registerReceiver(brInstaCrop!!, IntentFilter("com.daltenix.lyricalstatus.BR_INSTA_CROP"))
        showAdsSettings()

        mBinding.ivWatermark.setOnClickListener {
            // While FFmpeg runs, the button only plays a tap sound and shakes the progress panel
            // instead of starting a second reward flow.
            if (isCrafting) {
                Globals.playSound(mContext!!, R.raw.button_tap)
                val anim: Animation = AnimationUtils.loadAnimation(mContext, R.anim.shake_error)
                mBinding.layoutExportVideo.llProgress.startAnimation(anim)
            } else {
                showRewardPopup("Watch video to remove watermark")
            }
        }
    }

    /**
     * Clears the overlay views of the player view together with the loader, so nothing stays drawn
     * over the video.
     */
    private fun releaseAdsLoader() {
        if (adsLoader != null) {
            adsLoader!!.release()
            adsLoader = null
            exoPlayerView!!.overlayFrameLayout!!.removeAllViews()
        }
    }

    /**
     * Nulls player and mediaSource so the next initializeExoPlayer call builds a new player; every
     * rebuild in this class calls this first.
     */
    private fun releasePlayer(){
        if (player != null) {
            player!!.release()
            player = null
            mediaSource = null
        }
        if (adsLoader != null) {
            releaseAdsLoader()
        }
    }

    private fun buildDataSourceFactory(): DataSource.Factory? {
        return MyApplication.getInstanceApplication().buildDataSourceFactory(null)
    }

    /**
     * Stops both timers so no TimerTask touches the activity after it is gone, then frees the
     * banners. The receiver and second interstitial cleanup sits in a try block whose exceptions
     * are dropped.
     */
    override fun onDestroy() {
        super.onDestroy()
        releasePlayer()
        timer?.cancel()
        timerRefressNativeAsBannerGoogle?.cancel()

        // Destroy the AdView.
        mBinding.adView.destroy()
        adViewFB?.destroy()
        try {
            // unregister receiver for instagram crop
            (LocalBroadcastManager.getInstance(this).unregisterReceiver(brInstaCrop!!))

            // Only one of the two share interstitials is cleaned up: the Google one is dropped by
            // nulling it, otherwise the Facebook one is destroyed.
            if (mInterstitialAd2 != null) {
                mInterstitialAd2 = null
            }
            else if (interstitialAd2 != null) {
                interstitialAd2!!.destroy()
                interstitialAd2 = null
            }
        } catch (e: Exception) {
        }

    }

    /**
     * Playback resumes only when nothing is crafting and neither the watermark dialog, the reward
     * success dialog nor the rate dialog is showing; any of these keeps the video paused.
     */
    override fun onResume() {
        super.onResume()
        isOnPause = false
        if (!isCrafting) {
            if (dialogRemoveWaterMark!=null
                && dialogRemoveWaterMark!!.isShowing ) {
                playPausePlayer(false)
            }else if (dialogRewardSuccess!=null
                && dialogRewardSuccess!!.isShowing ) {
                playPausePlayer(false)
            }
            else {
                if (languageDialogClass != null) {
                    if (languageDialogClass!!.isShowing) {
                        playPausePlayer(false)
                    } else {
                        playPausePlayer(true)
                    }
                } else{
                    playPausePlayer(true)
                }
                }
        } else {
            playPausePlayer(false)
        }
        mBinding.adView.resume()
        // Replays an Instagram share that was put off because the screen was paused or an app-open
        // ad was showing; "other" only needs clearing.
        if(mClickButton.isNotEmpty() ) {
            if (mClickButton.equals("other",true)) {
                mClickButton = ""
            } else if (mClickButton.equals("shareToStory", true)) {
                shareToStory()
            } else if (mClickButton.equals("shareToFeeds", true)) {
                shareToFeeds()
            }
        }
        // After a successful removal the thumbnail of the new file is shown again on return, since
        // the preview image view is made visible during the run.
        bitmapThumb?.let {
            mBinding.exoThumb.setImageBitmap(it)
        }
    }


    override fun onPause() {
        super.onPause()
        isOnPause = true
        // Pausing also records the current position in pauseDur, so resume continues from the same
        // frame.
        playPausePlayer(false)
        mBinding.adView.pause()
    }

    override fun onBackPressed() {
        // When not crafting, the first back press shows the rate dialog (rateUsDialog marks it as
        // rated), and later presses set flagBack and let showInterstitialAd finish the screen now
        // or after the ad closes.
        if (!isCrafting) {
            if (!AppPreferences.getRateUs(mContext!!)) {
                rateUsDialog()
            } else {
                flagBack = true
                showInterstitialAd()
            }
        } else {
            // While FFmpeg runs, back asks for confirmation instead of leaving; only Yes cancels
            // the run and then follows the normal exit path.
            val dialogBinding: DialogExitScreenBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.dialog_exit_screen, null, false)
            val mDialogExitScreen = Dialog(mContext!!, R.style.MyAlertDialog)
            mDialogExitScreen.setContentView(dialogBinding.root)
            mDialogExitScreen.setCancelable(true)
            if (!mDialogExitScreen.isShowing) {
                mDialogExitScreen.show()
            }

            dialogBinding.layoutCloseDialog.setOnClickListener {
                Globals.setFirebaseEvent(mContext!!,"share_screen_backdialog_mainlayout_click")
                Globals.playSound(mContext!!, R.raw.button_tap)
                mDialogExitScreen.dismiss()
            }
            dialogBinding.btnNo.setOnClickListener {
                Globals.setFirebaseEvent(mContext!!,"share_screen_backdialog_no_click")
                Globals.playSound(mContext!!, R.raw.button_tap)
                mDialogExitScreen.dismiss()
            }
            dialogBinding.ivClose.setOnClickListener {
                Globals.setFirebaseEvent(mContext!!,"share_screen_backdialog_close_click")
                Globals.playSound(mContext!!, R.raw.button_tap)
                mDialogExitScreen.dismiss()
            }
            dialogBinding.btnYes.setOnClickListener {
                Globals.setFirebaseEvent(mContext!!,"share_screen_backdialog_yes_click")
                Globals.playSound(mContext!!, R.raw.button_tap)
                mDialogExitScreen.dismiss()
                try {
                    isRemoveWaterMark=false
                    mBinding.ivWatermark.visibility = View.VISIBLE
                    // executionId stays 0 until executeAsync has returned an id, so 0 means there
                    // is no run to cancel.
                    if (executionId != 0L) {
                        FFmpeg.cancel(executionId)
                    }
                } catch (e: java.lang.Exception) {
                }
                // The cancel callback in runCommand then restores the original video, while this
                // handler continues with the rate dialog or the exit interstitial.
                if (!AppPreferences.getRateUs(mContext!!)) {
                    rateUsDialog()
                } else {
                    flagBack = true
                    showInterstitialAd()
                }
            }
            dialogBinding.tvTitle.text = "Cancel remove watermark process?"
            dialogBinding.layoutMain.setOnClickListener(null)
        }
    }

    var brInstaCrop: BroadcastReceiver? = null

    /**
     * Request code 0 is used by every share chooser. Coming back from a share shows the second
     * interstitial, if one has loaded, and restarts the ad cooldown.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 0) {
            if (mInterstitialAd2 != null && mInterstitialAd2!!.isLoaded) {
                AppOpenManager.isIntersitialShowing = true
                mInterstitialAd2!!.show()
                AppPreferences.setLastSavedDateForAds(mContext!!, System.currentTimeMillis())
            } else if (interstitialAd2 != null &&interstitialAd2!!.isAdLoaded) {
                AppOpenManager.isIntersitialShowing = true
                interstitialAd2!!.show()
                AppPreferences.setLastSavedDateForAds(mContext!!, System.currentTimeMillis())
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only acts when at least two results came back and Globals.hasPermissions confirms
        // access; a denied request leaves the pending share undone.
        if (requestCode == 12345 && grantResults.size > 1) {
            if (Globals.hasPermissions(mContext!!, *Globals.permissionList)) {
                when (strScreenFlag) {
                    "whatsapp" -> {
                        // Setting "other" replaces any pending story or feed replay, so the
                        // following onResume only clears it.
                        mClickButton = "other"
                        shareFileVideo("whatsapp")
                        strScreenFlag = ""
                    }
                    "facebook" -> {
                        mClickButton = "other"
                        shareFileVideo("facebook")
                        strScreenFlag = ""
                    }
                    "other" -> {
                        mClickButton = "other"
                        shareFileVideo("other")
                        strScreenFlag = ""
                    }
                    "instagram" -> {
                        // Same Instagram routing as the button handler: portrait videos use the
                        // feed share or the crop screen, other shapes the story share.
                        if (getInstalled("com.instagram.android")) {
                            if (mVideoData!!.height > mVideoData!!.width) {
                                mClickButton = "other"
                                val filePathold = Globals.getPublicDownloads_AppDirPath(mContext!!) + fileNameInstaCrop
                                val finalfileoldName = File(filePathold)
                                if (!finalfileoldName.exists()) {
                                    shareInstaDialog()
                                } else {
                                    shareToFeeds() }
                            } else { shareToStory() }
                        } else { Globals.showMessage(mContext!!, "Instagram not installed!") }
                        // Cleared after the replay so a later permission result cannot repeat this
                        // share.
                        strScreenFlag = ""
                    }
                }
            }
        }
    }

    /**
     * Loads a banner and starts the 500 ms interstitial poll; the first run is after 500 ms and
     * the timer is cancelled in onDestroy.
     */
    private fun showAdsSettings() {
        requestNewBannerAd()
        timer = Timer("VideoPreviewActivity")
        timer!!.schedule(updateTask, 500L, 500L)
    }

    /**
     * Chain of banner fallbacks: a Facebook banner when that network is preferred and the Facebook
     * or Facebook Lite app is installed, otherwise a Google banner, then a Google native ad styled
     * as a banner, then optionally a Facebook banner.
     */
    private fun requestNewBannerAd() {
        if (AppPreferences.isBannerAdNetworkFB(mContext!!) && getInstalled()) {
            val bannerKey = resources.getString(R.string.fb_video_preview_banner)
            adViewFB = AdView(mContext, bannerKey, AdSize.BANNER_HEIGHT_50)
            val adContainer = findViewById<View>(R.id.banner_container) as LinearLayout
            adContainer.addView(adViewFB)

            val loadAdConfig = adViewFB!!.buildLoadAdConfig().withAdListener(object : com.facebook.ads.AdListener {
                override fun onError(ad: Ad, adError: AdError) {
                    adContainer.visibility = View.GONE
                }

                override fun onAdLoaded(ad: Ad) {
                    adContainer.visibility = View.VISIBLE
                    mBinding.separator.visibility = View.VISIBLE
                }

                override fun onAdClicked(ad: Ad) {}
                override fun onLoggingImpression(ad: Ad) {}
            })
            adViewFB!!.loadAd(loadAdConfig.build())
        } else {
            val adRequest = AdRequest.Builder().build()

            mBinding.adView.loadAd(adRequest)

            // The listener is set right after loadAd on the main thread, so it is in place before
            // the load result is delivered.
            mBinding.adView.adListener = object : AdListener() {
                override fun onAdLoaded() {
                    super.onAdLoaded()
                    mBinding.adView.visibility = View.VISIBLE
                    mBinding.separator.visibility = View.VISIBLE
                    currentBannerType = "googleBanner"
                }
                override fun onAdFailedToLoad(errorCode: Int) {
                    super.onAdFailedToLoad(errorCode)
                    mBinding.adView.visibility = View.GONE
                    // A failed Google banner is hidden and the native ad is tried in the same
                    // slot.
                    requestGoogleNativeAsBanner()
                }
            }
        }
    }

    /**
     * The listener must be assigned before loadGoogleNativeAsBanner runs, since that method reads
     * the lateinit field to attach it.
     */
    private fun requestGoogleNativeAsBanner() {
        nativeAdListenerGoogle = object : AdListener() {
            override fun onAdLoaded() {
                super.onAdLoaded()
                Log.e("NativeBanner>>>", "Loaded")
                mBinding.nativeTemplate.visibility = View.VISIBLE
                mBinding.separator.visibility = View.VISIBLE
                currentBannerType = "googleNative"

                try {
                    if (timerRefressNativeAsBannerGoogle == null) {
                        // The stored refresh rate is both the first delay and the period of the
                        // refresh task; the null check keeps later successful refresh loads from
                        // scheduling it again.
                        val googleNativeAsBannerRefreshRate = AppPreferences.getNativeAsBannerRefreshRate(mContext!!)
                        timerRefressNativeAsBannerGoogle = Timer("" + System.currentTimeMillis())
                        timerRefressNativeAsBannerGoogle!!.schedule(
                            refreshNativeAsBannerGoogle, googleNativeAsBannerRefreshRate,
                            googleNativeAsBannerRefreshRate
                        )
                    }
                }
                catch (ex: Exception) {
                    // Scheduling errors are only logged to Crashlytics; the native ad stays shown
                    // without automatic refresh.
                    FirebaseCrashlytics.getInstance().log("timerRefressException")
                }
            }
            override fun onAdFailedToLoad(errorCode: Int) {
                Log.e("NativeBanner>>>", "" + errorCode)
                mBinding.nativeTemplate.visibility = View.GONE
                // A failed load stops and drops the refresh timer, so the next successful load
                // schedules the refresh again from the start.
                if (timerRefressNativeAsBannerGoogle != null) {
                    timerRefressNativeAsBannerGoogle!!.cancel()
                    timerRefressNativeAsBannerGoogle = null
                }

                // showing fb banner
                if (AppPreferences.isOptionalFbBanner(mContext!!)) {
                    requestFBBanner()
                } else {
                    mBinding.separator.visibility = View.GONE
                }
            }
        }

        loadGoogleNativeAsBanner(true)
    }

    /**
     * Passing true sets the 50-pixel-high template, done only on the first load; refresh loads
     * pass false and rebind a new ad into the same template.
     */
    private fun loadGoogleNativeAsBanner(isSetTemplate: Boolean) {
        Log.i("AdSize>>>", "" + deviceHeight)
        if (isSetTemplate) {
            mBinding.nativeTemplate?.setTemplateType(R.layout.gnt_template_view_50)
        }

        // Each call builds a new AdLoader; the ad it returns replaces nativeAdAsBanner and is
        // bound with default styles.
        val adLoader = AdLoader.Builder(mContext!!, mContext!!.getString(R.string.native_banner_videopreview))
            .forUnifiedNativeAd { unifiedNativeAd ->
                nativeAdAsBanner = unifiedNativeAd
                val styles =  NativeTemplateStyle.Builder().build()
                mBinding.nativeTemplate.setStyles(styles)
                mBinding.nativeTemplate?.setNativeAd(nativeAdAsBanner)
            }
            .withAdListener(nativeAdListenerGoogle)
            .build()

        adLoader.loadAd(AdRequest.Builder().build())
    }


    /**
     * Last fallback after the native banner fails. It adds a new Facebook AdView to the same
     * container and hides the separator as well as the container if that load fails too.
     */
    private fun requestFBBanner() {
        val bannerKey = resources.getString(R.string.fb_video_preview_banner)
        adViewFB = AdView(mContext, bannerKey, AdSize.BANNER_HEIGHT_50)
        val adContainer = findViewById<View>(R.id.banner_container) as LinearLayout
        adContainer.addView(adViewFB)
        val loadAdConfig = adViewFB!!.buildLoadAdConfig().withAdListener(object : com.facebook.ads.AdListener {
            override fun onError(ad: Ad, adError: AdError) {
                adContainer.visibility = View.GONE
                mBinding.separator.visibility = View.GONE
            }

            override fun onAdLoaded(ad: Ad) {
                adContainer.visibility = View.VISIBLE
                mBinding.separator.visibility = View.VISIBLE
            }

            override fun onAdClicked(ad: Ad) {}
            override fun onLoggingImpression(ad: Ad) {}
        })
        adViewFB!!.loadAd(loadAdConfig.build())
    }

    /**
     * Full display height in pixels from the default display metrics; here it is only logged
     * before native ad loads.
     */
    val deviceHeight: Int
        get() {
            val display = windowManager.defaultDisplay
            val metrics = DisplayMetrics()
            display.getMetrics(metrics)
            return metrics.heightPixels
        }

    /*** Ads functions*/
    private fun requestNewInterstitial2() {
        // This path checks for the full Facebook app only, while the no-argument getInstalled also
        // accepts Facebook Lite.
        if (AppPreferences.isAdNetworkFB(this) && getInstalled("com.facebook.katana")) {
            try {
                val interstitialAdKey = resources.getString(R.string.fb_export_video_share_inter)
                interstitialAd2 = com.facebook.ads.InterstitialAd(mContext, interstitialAdKey)

                val interstitialAdConfig = interstitialAd2!!.buildLoadAdConfig()
                    .withAdListener(object : InterstitialAdListener {
                        override fun onInterstitialDisplayed(ad: Ad) {}
                        override fun onInterstitialDismissed(ad: Ad) {}
                        override fun onError(ad: Ad, adError: AdError) {}
                        override fun onAdLoaded(ad: Ad) {}
                        override fun onAdClicked(ad: Ad) {}
                        override fun onLoggingImpression(ad: Ad) {}
                    })

                interstitialAd2!!.loadAd(interstitialAdConfig.build())
            } catch (e: Exception) {
            }
        } else {
            mInterstitialAd2 = com.google.android.gms.ads.InterstitialAd(this)
            mInterstitialAd2!!.adUnitId = getString(R.string.gl_export_video_share_inter)
            mInterstitialAd2!!.adListener = object : AdListener() {}
            mInterstitialAd2!!.loadAd(AdRequest.Builder().build())
        }
    }

    /**
     * Called from the timer thread by updateTask. The ad object is created there and the load is
     * posted to the UI thread, with a listener holding the activity weakly.
     */
    private fun requestNewInterstitial() {
        if (AppPreferences.isAdNetworkFB(this) && getInstalled()) {
            val interstitialAdKey = resources.getString(R.string.fb_export_video_share_inter)
            interstitialAd = com.facebook.ads.InterstitialAd(mContext, interstitialAdKey)
            runOnUiThread {
                val interstitialAdConfig = interstitialAd!!.buildLoadAdConfig()
                    .withAdListener(NewInterstitialAdListener(this))
                interstitialAd!!.loadAd(interstitialAdConfig.build())
            }
        } else {
            mInterstitialAd = com.google.android.gms.ads.InterstitialAd(this)
            mInterstitialAd!!.adUnitId = getString(R.string.gl_export_video_share_inter)
            runOnUiThread {
                mInterstitialAd!!.loadAd(AdRequest.Builder().build())
                mInterstitialAd!!.adListener = NewInterstitialGoogleAdListener(this)
            }
        }
    }


    /** Google Ads Listener*/
    private class NewInterstitialGoogleAdListener(a: VideoPreviewActivity) :
        AdListener() {
        /**
         * act is what the callbacks read, while parentActivity keeps a strong reference used only
         * for the "resume" marker.
         */
        var act: WeakReference<VideoPreviewActivity>? = null
        private lateinit var parentActivity: VideoPreviewActivity
        /**
         * A load while paused shows the ad at once, clears flagAdRequest and restarts the
         * cooldown. A load while visible only marks mClickButton "resume" and keeps the ad for
         * showInterstitialAd.
         */
        override fun onAdLoaded() {
            if (act!!.get()!!.isOnPause) {
                if (act!!.get()!!.mInterstitialAd != null && act!!.get()!!.mInterstitialAd!!.isLoaded) {
                    AppOpenManager.isIntersitialShowing = true
                    act!!.get()!!.mInterstitialAd!!.show()
                    act!!.get()!!.flagAdRequest = false
                    AppPreferences.setLastSavedDateForAds(
                        act!!.get()!!.mContext!!,
                        System.currentTimeMillis()
                    )
                }
            } else {
                parentActivity.mClickButton = "resume"
            }
        }

        init {
            act = WeakReference(a)
            parentActivity = a
        }

        override fun onAdFailedToLoad(errorCode: Int) {}

        /**
         * Closing the ad continues whatever back or home navigation was waiting for it.
         */
        override fun onAdClosed() {
            act!!.get()?.navigateAfterInterstitial()
        }
    }

    /** FB Ads Listener*/
    private class NewInterstitialAdListener(a: VideoPreviewActivity) :
        InterstitialAdListener {
        var act: WeakReference<VideoPreviewActivity>? = null
        private lateinit var parentActivity: VideoPreviewActivity
        override fun onInterstitialDisplayed(ad: Ad) {}
        override fun onInterstitialDismissed(ad: Ad) {
            act!!.get()?.navigateAfterInterstitial()
        }
        override fun onError(ad: Ad, adError: AdError) {}
        /**
         * Same rule as the Google listener: show at once if the screen is paused, otherwise leave
         * the loaded ad for showInterstitialAd and mark "resume".
         */
        override fun onAdLoaded(ad: Ad) {
            if (act!!.get()!!.isOnPause) {
                if (act!!.get()!!.interstitialAd != null && act!!.get()!!.interstitialAd!!.isAdLoaded) {
                    AppOpenManager.isIntersitialShowing = true
                    act!!.get()!!.interstitialAd!!.show()
                    act!!.get()!!.flagAdRequest = false
                    AppPreferences.setLastSavedDateForAds(act!!.get()!!.mContext!!, System.currentTimeMillis())
                }
            } else {
                parentActivity.mClickButton = "resume"
            }
        }

        override fun onAdClicked(ad: Ad) {}
        override fun onLoggingImpression(ad: Ad) {}

        init {
            act = WeakReference(a)
            parentActivity = a
        }
    }

    /**
     * Runs after an interstitial is dismissed. flagBack wins over flagBackHome; with neither set,
     * for example after an ad shown from the timer while paused, nothing happens.
     */
    private fun navigateAfterInterstitial() {
        if (flagBack) {
            mContext.finish()
        } else if (flagBackHome) {
            if (mClickButton.equals("resume", true)) {
                // Clearing "resume" first makes goBackHome start MainActivity instead of only
                // clearing the marker.
                mClickButton = ""
            }
            goBackHome()
        }
    }

    /**
     * Shows an interstitial only when the cooldown has nearly run out and the ad from the
     * preferred network has loaded; navigation then waits for the dismiss callback. In every other
     * case navigation happens right away.
     */
    fun showInterstitialAd() {
        val time = System.currentTimeMillis() - AppPreferences.getLastSavedDateForAds(mContext!!)
        // With an ad duration of 60000, an ad shown 40000 ago is skipped (40000 is not over 50500)
        // and the screen finishes or goes home at once.
        if (time > (AppPreferences.getAdDuration(mContext!!) - 9500)) {

            // Uses the same network test as requestNewInterstitial, so it checks the object that
            // the timer actually loaded.
            if (AppPreferences.isAdNetworkFB(this) && getInstalled()) {
                if (interstitialAd != null && interstitialAd!!.isAdLoaded) {
                    AppOpenManager.isIntersitialShowing = true
                    interstitialAd!!.show()
                    flagAdRequest = false
                    AppPreferences.setLastSavedDateForAds(mContext!!, System.currentTimeMillis())
                } else {
                    if (flagBack) {
                        mContext!!.finish()
                    } else if (flagBackHome) {
                        goBackHome()
                    } else {
                        // Neither flag set means this was called from the reward fallback;
                        // clearing "resume" stops goBackHome from treating the marker as set
                        // later.
                        if (mClickButton.equals("resume")) {
                            mClickButton = ""
                        }
                    }
                }
            } else {
                if (mInterstitialAd != null && mInterstitialAd!!.isLoaded) {
                    AppOpenManager.isIntersitialShowing = true
                    mInterstitialAd!!.show()
                    flagAdRequest = false
                    AppPreferences.setLastSavedDateForAds(mContext!!, System.currentTimeMillis())
                } else {
                    if (flagBack) {
                        mContext!!.finish()
                    } else if (flagBackHome) {
                        goBackHome()
                    } else {
                        if (mClickButton.equals("resume")) {
                            mClickButton = ""
                        }
                    }
                }
            }
        } else {
            if (flagBack) {
                mContext!!.finish()
            } else if (flagBackHome) {
                goBackHome()
            } else {
                if (mClickButton.equals("resume")) {
                    mClickButton = ""
                }
            }
        }
    }


    /**
     * getApplicationInfo throws NameNotFoundException for a package that is not installed, which
     * is turned into false.
     */
    private fun getInstalled(packageName: String): Boolean {
        try {
            mContext!!.getPackageManager().getApplicationInfo(packageName, 0)
            return true
        } catch(e: PackageManager.NameNotFoundException) {}
        return false
    }

    /**
     * True when either the full Facebook app or Facebook Lite is installed; the Lite check catches
     * any exception, not only NameNotFoundException.
     */
    private fun getInstalled(): Boolean {
        var isAvailable: Boolean
        try {
            mContext!!.getPackageManager().getApplicationInfo("com.facebook.katana", 0)
            isAvailable = true
        } catch (e: PackageManager.NameNotFoundException) {
            try {
                mContext!!.getPackageManager().getApplicationInfo("com.facebook.lite", 0)
                isAvailable = true
            } catch (ex: java.lang.Exception) {
                isAvailable = false
            }
        }
        return isAvailable
    }

    /** Rate Us Dialog*/
    @SuppressLint("SetTextI18n")
    private fun rateUsDialog() {
        playPausePlayer(false)
        AppPreferences.setRateUs(this, true)
        languageDialogClass = RateDialog(this)
        languageDialogClass!!.show()
    }

    /**
     * Builds the player only when none exists, so callers release first to switch files. The
     * controller is hidden and taps on viewMain toggle playback instead.
     */
    fun initializeExoPlayer(filePath: String) {
        // create a player instance
        if (player == null) {
            player = SimpleExoPlayer.Builder(mContext!!).build()

            // binding player with controller
            exoPlayerView!!.setPlayer(player)
            exoPlayerView!!.setBackgroundColor(Color.BLACK)
            exoPlayerView!!.setUseController(false)

            // exoplayer onclick listner for pause & play
            mBinding.viewMain.setOnClickListener{
                if (!isCrafting) {
                    if (isPlayerReady) {
                        // 4 is ExoPlayer's STATE_ENDED; a tap after the end seeks to the start and
                        // playback goes on if playWhenReady is still set.
                        if (player!!.playbackState == 4) {
                            mBinding.ivPlayVideo.visibility = View.GONE
                            player!!.seekTo(0)
                        } else if (player!!.playWhenReady) {
                            playPausePlayer(false)
                        } else {
                            playPausePlayer(true)
                        }
                    }
                } else {
                    Globals.playSound(mContext!!, R.raw.button_tap)
                    val anim: Animation = AnimationUtils.loadAnimation(mContext, R.anim.shake_error)
                    mBinding.layoutExportVideo.llProgress.startAnimation(anim)
                }
            }

            // listening
            player!!.addListener(object : Player.EventListener {
                override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                    when (playbackState) {
                        Player.STATE_BUFFERING -> {
                            mBinding.progressBarExoplayer.visibility = View.VISIBLE
                        }
                        // Reaching the end resets the saved position and requests play, which
                        // loops the video unless crafting or an open dialog turns that into a
                        // pause.
                        Player.STATE_ENDED -> {
                            mBinding.progressBarExoplayer.visibility = View.GONE
                            pauseDur = 0
                            playPausePlayer(true)
                        }
                        Player.STATE_IDLE -> {
                            exoPlayerView!!.setBackgroundColor(Color.BLACK)
                            mBinding.progressBarExoplayer.visibility = View.GONE

                        }
                        Player.STATE_READY -> {
                            mBinding.progressBarExoplayer.visibility = View.GONE
                            mBinding.ivPlayVideo.visibility = View.GONE
                            isPlayerReady = true
                            exoPlayerView!!.setBackgroundColor(Color.BLACK)
                            // A player that becomes ready while the activity is in the background,
                            // as after a rebuild in the FFmpeg callback, is paused so it does not
                            // play unseen.
                            if (isOnPause) {
                                playPausePlayer(false)
                            }
                        }
                    }

                }
            })
            player!!.setPlayWhenReady(true)
            // With the watermark dialog open the player is prepared but left paused; the early
            // return avoids preparing twice.
            if (dialogRemoveWaterMark!=null
                && dialogRemoveWaterMark!!.isShowing ) {
                playPausePlayer(false)
                prepareExoPlayer(filePath)
                return
            } else if (dialogRewardSuccess!=null
                && dialogRewardSuccess!!.isShowing ) {
                playPausePlayer(false)
            } else{
                playPausePlayer(true)
            }
        }
        // then prepare the player with the source.
        prepareExoPlayer(filePath)
    }

    /**
     * Position restored by the next play request; pausing stores the current position, and it is
     * reset to 0 at the end of the video and after a new output file.
     */
    var pauseDur: Long = 0
    /**
     * A play request goes through only when nothing is crafting and none of the three dialogs is
     * showing; otherwise it calls itself with false and pauses instead. All exceptions, including
     * a null player, are dropped.
     */
    private fun playPausePlayer(play: Boolean) {
        try {
            if (play) {
                if (!isCrafting) {
                    if (dialogRemoveWaterMark!=null
                        && dialogRemoveWaterMark!!.isShowing ) {
                        playPausePlayer(false)
                    }
                    else if (dialogRewardSuccess!=null
                        && dialogRewardSuccess!!.isShowing ) {
                        playPausePlayer(false)
                    }
                    else if (languageDialogClass!=null
                        && languageDialogClass!!.isShowing){
                        playPausePlayer(false)
                    }else{
                    // Hiding the thumbnail image shows the video surface again once playback
                    // resumes.
                    mBinding.exoThumb.visibility = View.GONE
                    player!!.seekTo(pauseDur)
                    player!!.playWhenReady = true
                    player!!.playbackState
                    mBinding.ivPlayVideo.visibility = View.GONE
                        return
                    }
                } else {
                    playPausePlayer(false)
                }
            } else {
                // Saving the position here lets the play branch seek back to the same point, since
                // a paused player can be rebuilt before it plays again.
                pauseDur = player!!.currentPosition
                player!!.playWhenReady = false
                player!!.playbackState
                if (!isCrafting) {
                    mBinding.ivPlayVideo.visibility = View.VISIBLE
                } else {
                    mBinding.ivPlayVideo.visibility
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Also updates filePath, so after the rebuild that follows a successful FFmpeg run every share
     * uses the new file.
     */
    fun prepareExoPlayer(filepath: String) {
        filePath = filepath
        val mediaUri = Uri.parse(filepath)
        Log.e("filepath ",filepath)
        val mediaSource = buildMediaSource(mediaUri)
        // The second argument resets the position to the start and the third keeps the player
        // state.
        player!!.prepare(mediaSource, true, false)
    }


    /**
     * Plain single-file source read through the data source factory built in onCreate; that
     * factory must already be set.
     */
    private fun buildMediaSource(uri: Uri): MediaSource {
        val mediaFactory: ProgressiveMediaSource.Factory = ProgressiveMediaSource.Factory(dataSourceFactory!!)
        val mediaSource = mediaFactory.createMediaSource(uri)
        return mediaSource
    }


    /**
     * Id returned by FFmpeg.executeAsync; 0 until a run starts, and the back confirmation passes
     * it to FFmpeg.cancel.
     */
    var executionId: Long = 0
    /**
     * Deletes any earlier output and the cropped Instagram copy, so the crop step runs again on
     * the new file. It builds a progress notification, runs the FFmpeg arguments from the intent,
     * and on success rebuilds the player on the output file.
     */
    fun runCommand() {
        if (File(filepathwithoutwatermark).exists()) {
            File(filepathwithoutwatermark).delete()
        }
        if (File(Globals.getPublicDownloads_AppDirPath(mContext!!)+fileNameInstaCrop).exists()) {
            File(Globals.getPublicDownloads_AppDirPath(mContext!!)+fileNameInstaCrop).delete()
        }
        /*-------------------------for notification------------------------------------*/
        val contextIntent = Intent(this, VideoPreviewActivity::class.java)
        Log.e("filePathget","==>filePath"+filePath)
        Log.e("filePathget","==>fileNameInstaCrop"+fileNameInstaCrop)
        Log.e("filePathget","==>filepathwithoutwatermark"+filepathwithoutwatermark)
        contextIntent.putExtra("isDownloadNotification", true)
        contextIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        contextIntent.putExtra("filePath",filePath)
        contextIntent.putExtra("FileName",fileNameInstaCrop)
        contextIntent.putExtra("video_object",Gson().toJson(mVideoData))
        contextIntent.putExtra("FileNameWaterMark",filepathwithoutwatermark)
        contextIntent.putExtra("duration",duration)
        contextIntent.putExtra("commnadwatermark",ffmpegcommandwithoutwater)
        // The same number 49832 serves as the PendingIntent request code and the notification id;
        // FLAG_CANCEL_CURRENT replaces the extras of any earlier pending intent.
        val pendingIntent = PendingIntent.getActivity(this, 49832, contextIntent, PendingIntent.FLAG_CANCEL_CURRENT)
        notificationManagerCompat = NotificationManagerCompat.from(mContext!!)
        notificationBuilder = createNotificationBuilder("downloader_channel")
        notificationBuilder!!.setContentIntent(pendingIntent)
        notificationBuilder!!.setOngoing(true)
        notificationBuilder!!.color = resources.getColor(R.color.colorPrimary)
        notificationBuilder!!.setAutoCancel(false)
        notificationBuilder!!.setSmallIcon(R.drawable.ic_loading)
        notificationBuilder!!.setContentTitle("Removing watermark....")
        notificationBuilder!!.setContentText("0%")

        // The notification is posted only while the screen is hidden; while it is visible the
        // on-screen progress panel is used instead.
        if (isOnPause) {
            notificationManagerCompat!!.notify(49832, notificationBuilder!!.build())
        }
        /*----------------------------------------------------------*/


        mClickButton = ""
        playPausePlayer(false)
        mBinding.ivWatermark.isEnabled = true
        mBinding.layoutExportVideo.cpExportProgress.progress = 0
        mBinding.exoThumb.visibility = View.VISIBLE
        mBinding.ivPlayVideo.visibility = View.GONE
        val cmd: Array<String> = ffmpegcommandwithoutwater.toTypedArray()
        /*------------------for cmd check logs lines----------------------*/
            Log.e("JsonParser : command", Arrays.toString(cmd))
        /*--------------------------------------------------*/
        mBinding.layoutExportVideo.processmessage.text = "Removing watermark....Please wait a moment!"
        mBinding.layoutExportVideo.rlExportVideo.setOnClickListener {
            Globals.playSound(mContext!!, R.raw.button_tap)
            val anim: Animation = AnimationUtils.loadAnimation(mContext, R.anim.shake_error)
            mBinding.layoutExportVideo.llProgress.startAnimation(anim)
        }
        try {
            isCrafting = true
            playPausePlayer(false)

            // Both callbacks are set on the library's global Config, so they apply to this run as
            // a whole rather than to a single execution id.
            Config.enableLogCallback { message ->
                Log.e("mobile-ffmpeg", message.text)
            };
            Config.enableStatisticsCallback { newStatistics ->
                Log.d("mobile-ffmpeg", String.format("frame: %d, time: %d", newStatistics.videoFrameNumber, newStatistics.time));
                val time = newStatistics.time
                // Progress is time times 100 divided by duration, rounded half up to a whole
                // number: a time of 4500 with a duration of 9000 gives 50.
                if (time > 0) {
                    runOnUiThread {

                        val completePercentage = 100
                        val progress = BigDecimal(time.toString())
                            .multiply(BigDecimal(completePercentage))
                            .divide(BigDecimal(duration), 0, BigDecimal.ROUND_HALF_UP)
                        val strProgress = progress.toString()
                        runOnUiThread {
                            if (mBinding.progressBarExoplayer.visibility == View.VISIBLE) {
                                mBinding.progressBarExoplayer.visibility = View.GONE
                            }
                    /*--------------------for notification------------------------------------*/
                            if (isOnPause) {
                                notificationBuilder!!.setContentText("$strProgress%")
                                notificationBuilder!!.setProgress(100, strProgress.toInt(), false)
                                notificationManagerCompat!!.notify(49832, notificationBuilder!!.build())
                            } else {
                                notificationManagerCompat!!.cancel(49832)
                            }
                    /*-----------------------------------------------------------*/
                        }
                        mBinding.layoutExportVideo.cpExportProgress.progress = strProgress.toInt()
                        val stringBuilder: StringBuilder = StringBuilder()
                        // The doubled percent sign becomes a literal percent, so the message reads
                        // like "Encoding video: % 50".
                        stringBuilder.append("Encoding video: %% %s")
                        val message = String.format(stringBuilder.toString(), strProgress)
                        Log.i("FFMPEG>>>", message)
                    }
                }
            };
            // The global flag mirrors isCrafting for code outside this activity.
            Globals.iscrafting = true
            isCrafting = true
            playPausePlayer(false)

            mBinding.previewControls.rlPreviewControl.visibility = View.GONE

            // After 500 ms the overlay appears and the progress ring starts at 1 rather than
            // empty.
            Handler().postDelayed({
                mBinding.layoutExportVideo.cpExportProgress.progress = 1
            }, 500)
            Handler().postDelayed({
                mBinding.layoutExportVideo.rlExportVideo.visibility = View.VISIBLE
            }, 500)
            executionId = FFmpeg.executeAsync( cmd, { executionId, returnCode ->
                if (returnCode == RETURN_CODE_SUCCESS) {
                    Log.d(
                        "mobile-ffmpeg",
                        "Finished command : ffmpeg " + Arrays.toString(cmd)
                    )

                    runOnUiThread {
                        mBinding.ivPlayVideo.visibility = View.VISIBLE
                        mBinding.ivWatermark.visibility = View.GONE
                        // Sends the new path with action BR_REMOVE_WATERMARK through
                        // Context.sendBroadcast, not through the LocalBroadcastManager used for
                        // brInstaCrop.
                        val localBroadcastIntent = Intent("com.daltenix.lyricalstatus.BR_REMOVE_WATERMARK")
                        localBroadcastIntent.putExtra("isRemoveWatermark", true)
                        localBroadcastIntent.putExtra("filepath", filepathwithoutwatermark)
                        sendBroadcast(localBroadcastIntent)

                        // The watermarked original is deleted and rescanned, so media listings
                        // drop it.
                        val fileToDelete = File(filePathold);
                        if (fileToDelete.exists()) {
                            Log.e("mobile-ffmpeg","delete file")
                            fileToDelete.delete()
                            refreshGallery(mContext!!, fileToDelete)
                        }

                        Log.i("mobile-ffmpeg", "Command execution completed successfully.")
                        mBinding.layoutExportVideo.rlExportVideo.visibility = View.GONE
                        mBinding.layoutExportVideo.cpExportProgress.progress = 0
                        // The thumbnail of the output is shown now and again in onResume.
                        bitmapThumb = ThumbnailUtils.createVideoThumbnail(filepathwithoutwatermark,
                            MediaStore.Images.Thumbnails.MINI_KIND)
                        pauseDur = 0
                        isCrafting = false
                        Globals.iscrafting = false
                        // Rebuilding the player on the output also moves filePath to that file
                        // through prepareExoPlayer.
                        releasePlayer()
                        initializeExoPlayer(filepathwithoutwatermark)

                        /*-------------------------------for notification---------------------------*/
                        Handler().postDelayed({
                            runOnUiThread {
                                if (isOnPause) {
                                    notificationBuilder!!.setSmallIcon(R.drawable.ic_baseline_check_24)
                                    notificationBuilder!!.color = resources.getColor(R.color.green_dark)
                                    notificationBuilder!!.setOngoing(false)
                                    notificationBuilder!!.setAutoCancel(true)
                                    notificationBuilder!!.setContentTitle("Wow, your video is Ready!")
                                    notificationBuilder!!.setContentText("Tap here to watch.")
                                    notificationBuilder!!.setProgress(0, 0, false)
                                    notificationManagerCompat!!.notify(49832, notificationBuilder!!.build())
                                } else {
                                    notificationManagerCompat!!.cancel(49832)
                                }
                            }
                        },20)

                    }

                } else if (returnCode == RETURN_CODE_CANCEL) {
                    Globals.iscrafting = false
                    isCrafting = false
                    Log.e("mobile-ffmpeg","Command execution cancelled by user.");
                    runOnUiThread {
                        releasePlayer()
                        initializeExoPlayer(filePath)

                        Globals.iscrafting = false
                        isCrafting = false
                        mBinding.ivPlayVideo.visibility = View.VISIBLE
                        mBinding.layoutExportVideo.rlExportVideo.visibility = View.GONE
                        mBinding.layoutExportVideo.cpExportProgress.progress = 0
                    }
                    Handler().postDelayed({
                        runOnUiThread {
                            /*-------------------for notification----------------------*/
                            if (isOnPause) {
                                notificationBuilder!!.setOngoing(false)
                                notificationBuilder!!.setAutoCancel(true)
                                notificationBuilder!!.setContentTitle("Remove Watermark Cancel")
                                notificationBuilder!!.setContentText(mVideoData!!.title)
                                notificationBuilder!!.setProgress(0, 0, false)
                                // The cancel notification is posted and then cancelled right away.
                                notificationManagerCompat!!.notify(49832, notificationBuilder!!.build())
                                notificationManagerCompat!!.cancel(49832)
                            }
                            /*--------------------------------*/
                        }

                    }, 100)

                } else {
                    // Any other return code counts as failure: the original is played again, the
                    // watermark button is shown and a failure notification is posted if hidden.
                    val message = String.format("Async command execution failed with returnCode=%d.", returnCode);
                    Log.e("mobile-ffmpeg", message);
                    Log.e("FFMPEG : onFailure: ",message);

                    // remove watermark failed
                    runOnUiThread {
                        Globals.showMessage(mContext!!, "Something went wrong!")
                        isRemoveWaterMark = false
                        mBinding.ivWatermark.visibility = View.VISIBLE
                        releasePlayer()
                        initializeExoPlayer(filePath)

                        Globals.iscrafting = false
                        isCrafting = false
                        mBinding.ivPlayVideo.visibility = View.VISIBLE
                        mBinding.layoutExportVideo.rlExportVideo.visibility = View.GONE
                        mBinding.layoutExportVideo.cpExportProgress.progress = 0

                        /*------------------for fail notifation------------------------------------*/
                        if (isOnPause) {
                            notificationBuilder!!.setSmallIcon(R.drawable.ic_close_2)
                            notificationBuilder!!.color = resources.getColor(R.color.colorPrimary)
                            notificationBuilder!!.setOngoing(false)
                            notificationBuilder!!.setAutoCancel(true)
                            notificationBuilder!!.setContentTitle("Failed to Craft Video")
                            notificationBuilder!!.setContentText(mVideoData!!.title)
                            notificationBuilder!!.setProgress(0, 0, false)
                            notificationManagerCompat!!.notify(49832, notificationBuilder!!.build())
                        } else {
                            notificationManagerCompat!!.cancel(49832)
                        }
                    /*-----------------------------------------------------------------------------------*/
                    }
                }
            })
        } catch (e: Exception) {
            Log.e("ExecutionalFailed>>>>",Log.getStackTraceString(e))
        }
    }

    /**
     * Dialog asking to watch a reward video to remove the watermark
     */
    fun showRewardPopup(text: String) {

        rewardedAd = null
        requestNewRrwardedAd()
        playPausePlayer(false)
        dialogLayoutRemoveWaterMarkAskBinding= DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.dialog_reward, null, false)
        dialogLayoutRemoveWaterMarkAskBinding!!.tvDescription.setText(text)
        // The button reads "Cancel" for the standard watermark prompt and "Skip" for any other
        // text.
        if (text.trim { it <= ' ' }.equals("Watch video to remove watermark", true)) {
            dialogLayoutRemoveWaterMarkAskBinding!!.tvNo.setText("Cancel")
        } else {
            dialogLayoutRemoveWaterMarkAskBinding!!.tvNo.setText("Skip")
        }

        dialogRemoveWaterMark = Dialog(mContext!!, R.style.MyAlertDialog)
        dialogRemoveWaterMark!!.setContentView(dialogLayoutRemoveWaterMarkAskBinding!!.root)
        dialogRemoveWaterMark!!.setCancelable(false)
        dialogRemoveWaterMark!!.setOnDismissListener(DialogInterface.OnDismissListener {  })

        dialogLayoutRemoveWaterMarkAskBinding!!.btnYes.setOnClickListener {
            if (Globals.checkConnection(mContext!!)) {

                // Disabling Yes and the close controls stops a second tap from showing two ads or
                // closing the dialog while the ad is pending.
                dialogLayoutRemoveWaterMarkAskBinding!!.btnYes.isEnabled = false
                mClickButton = "rewardedadshow"
                dialogLayoutRemoveWaterMarkAskBinding!!.tvNo.setTextColor(resources.getColor(R.color.separator_color))
                dialogLayoutRemoveWaterMarkAskBinding!!.btnNo.isClickable=false
                dialogLayoutRemoveWaterMarkAskBinding!!.ivClose.isClickable=false

                if (rewardedAd != null && rewardedAd!!.isLoaded) {
                    val adCallback: RewardedAdCallback = object : RewardedAdCallback() {
                        override fun onUserEarnedReward(reward: RewardItem) {
                            isRemoveWaterMark = true
                        }

                        override fun onRewardedAdClosed() {
                            onRewardedAdClose()
                        }
                    }
                    AppOpenManager.isIntersitialShowing = true
                    rewardedAd?.show(mContext!!, adCallback)
                    if (dialogRemoveWaterMark != null) {
                        // The dialog is dismissed once the ad is shown; the close callback later
                        // decides whether to start the run.
                        if (!dialogRemoveWaterMark!!.isShowing()) return@setOnClickListener
                        dialogRemoveWaterMark!!.dismiss()
                    }
                }else{
                    dialogLayoutRemoveWaterMarkAskBinding!!.pbLoading.visibility=View.VISIBLE
                    // Trace: if the tap comes before any load result, the flag becomes true and
                    // the load callback shows the ad or falls back. If the load already failed,
                    // the failure set the flag true and this tap falls back to an interstitial.
                    if (isProceedinREward)
                    {
                        isProceedinREward = false
                        Log.e("onRewardedAdFailed", "Ad failed to load..")
                        mClickButton = "rewardedadshow"
                        // With neither flagBack nor flagBackHome set, showInterstitialAd only
                        // shows an ad if one is ready and the cooldown allows it.
                        showInterstitialAd()
                    } else {
                        isProceedinREward = true
                    }
                }
            } else {
                Toast.makeText(mContext!!, "No internet connection!", Toast.LENGTH_SHORT).show()
            }
        }
        dialogLayoutRemoveWaterMarkAskBinding!!.btnNo.setOnClickListener {
            dialogRemoveWaterMark!!.dismiss()
            // Resetting the flag stops a later load result from showing the ad or an interstitial
            // after the user said no.
            isProceedinREward = false
            playPausePlayer(true)
        }
        dialogLayoutRemoveWaterMarkAskBinding!!.ivClose.setOnClickListener {
            dialogRemoveWaterMark!!.dismiss()
            isProceedinREward = false
            playPausePlayer(true)
        }
        // The dialog is not shown on a finishing activity; the extra pause after 500 ms catches
        // playback restarted while the dialog was opening.
        if (!isFinishing) {
            playPausePlayer(false)
            dialogRemoveWaterMark!!.show()
            Handler().postDelayed({
                runOnUiThread {
                    playPausePlayer(false)
                }
            },500)
        }
    }


    /*** Google Reward Ad*/
    private fun requestNewRrwardedAd() {
        try {
            isProceedinREward = false
            // Each request creates a new RewardedAd, replacing any earlier one, and loads it with
            // a callback whose work runs on the UI thread.
            rewardedAd = RewardedAd(this, getString(R.string.gl_rewarded_remove_watermark))
            adLoadCallback = object : RewardedAdLoadCallback() {
                override fun onRewardedAdLoaded() {
                    // Ad successfully loaded.
                    Log.e("onRewardedAdLoaded ","Ad successfully loaded.")
                    runOnUiThread {
                        // The ad shows on load only when the user has already tapped Yes;
                        // otherwise it waits for the tap.
                        if (rewardedAd != null && rewardedAd!!.isLoaded &&  isProceedinREward) {
                            isProceedinREward=false
                            val adCallback: RewardedAdCallback = object : RewardedAdCallback() {
                                override fun onUserEarnedReward(reward: RewardItem) {
                                    isRemoveWaterMark = true
                                }

                                override fun onRewardedAdClosed() {
                                    onRewardedAdClose()
                                }
                            }
                            AppOpenManager.isIntersitialShowing = true
                            rewardedAd?.show(mContext!!, adCallback)
                        }
                    }
                }

                override fun onRewardedAdFailedToLoad(adError: LoadAdError) {
                    // Ad failed to load.

                   runOnUiThread {
                       // A failed load clears the ad. If the user is already waiting, an
                       // interstitial is tried instead; otherwise the flag marks the failure for
                       // the next tap.
                       rewardedAd = null
                       if (isProceedinREward)
                       {

                           Log.e("onRewardedAdFailed", " isbuttenclicked")
                           mClickButton = "rewardedadshow"

                           isProceedinREward = false
                           showInterstitialAd()
                       } else {

                           Log.e("onRewardedAdFailed ","isRewardAdFailedToLoad")
                           isProceedinREward = true
                       }
                   }
                }
            }
            if (rewardedAd!=null)
            {
                rewardedAd!!.loadAd(AdRequest.Builder().build(), adLoadCallback)
            }
        } catch (e: java.lang.Exception) {
        }
    }

    /**
     * Runs when the rewarded ad closes. An earned reward hides the watermark button and opens the
     * success dialog, which starts the FFmpeg run; without a reward the button stays and the ask
     * dialog is closed.
     */
    fun onRewardedAdClose() {
        rewardedAd = null
        AppOpenManager.isIntersitialShowing = false
        if (isRemoveWaterMark) {
            //show success dialog watermark remove
            mBinding.ivWatermark.visibility = View.GONE
            mClickButton = "rewardedadshow"
            erewardEarnDialog()
        }else{
            mBinding.ivWatermark.visibility = View.VISIBLE
            if (dialogRemoveWaterMark!=null && dialogRemoveWaterMark!!.isShowing) {
                dialogRemoveWaterMark!!.dismiss()
            }
        }
    }

    /**
     * Builds the success dialog with its animation, which dismisses the dialog when it ends, and
     * starts runCommand as the dialog opens. From then on isCrafting keeps playback paused.
     */
    fun erewardEarnDialog() {
        if (dialogRemoveWaterMark !=null && dialogRemoveWaterMark!!.isShowing) {
            dialogRemoveWaterMark!!.dismiss()
        }
        playPausePlayer(false)
        dialogSuccessRewardBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.dialog_success_reward, null, false)
        dialogRewardSuccess = Dialog(mContext!!, R.style.MyAlertDialog)
        dialogRewardSuccess!!.setContentView(dialogSuccessRewardBinding!!.root)
        dialogRewardSuccess!!.setCancelable(true)
        dialogSuccessRewardBinding!!.layoutMain.setOnClickListener(null)
        dialogSuccessRewardBinding!!.ltRewardEarn.setAnimation(R.raw.reward_earn_anim)
        dialogSuccessRewardBinding!!.ltRewardEarn.loop(false)
        dialogSuccessRewardBinding!!.tvtitle.visibility=View.VISIBLE
        dialogSuccessRewardBinding!!.tvtitle.text="Awesome, you did it!"

        playPausePlayer(false)
        dialogSuccessRewardBinding!!.ltRewardEarn.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                Log.e("Animation:", "start")
                playPausePlayer(false)
            }

            override fun onAnimationEnd(animation: Animator) {
                Log.e("Animation:", "end")
                dialogRewardSuccess!!.dismiss()
            }

            override fun onAnimationCancel(animation: Animator) {
                Log.e("Animation:", "cancel")
            }

            override fun onAnimationRepeat(animation: Animator) {
                Log.e("Animation:", "repeat")
            }
        })
        playPausePlayer(false)
        // The dialog was created just above, so this check passes and runCommand starts before the
        // dialog is shown.
        if (!dialogRewardSuccess!!.isShowing) {
            try {
                runOnUiThread {

                    Globals.setFirebaseEvent(mContext!!,"lps_watermark_removed_share")
                    runCommand()
                }
            } catch (e: java.lang.Exception) {
                e.toString()
            }
            dialogRewardSuccess!!.show()
            Handler().postDelayed({ runOnUiThread { playPausePlayer(false) }},500)
        }
    }

    /**
     * Created in runCommand and reused by its progress, success, cancel and failure callbacks
     * through the shared notification id.
     */
    var notificationManagerCompat: NotificationManagerCompat? = null
    var notificationBuilder: NotificationCompat.Builder? = null
    /**
     * On Android O and later the channel must exist before posting; it uses low importance and
     * private lockscreen visibility. Creating a channel that already exists does not replace it.
     */
    fun createNotificationBuilder(channelId: String): NotificationCompat.Builder {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channelTitle = getString(lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R.string.app_name)
            val notificationChannel = NotificationChannel(channelId, channelTitle, NotificationManager.IMPORTANCE_LOW)
            notificationChannel.setLightColor(Color.RED)
            notificationChannel.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
            (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).createNotificationChannel(notificationChannel)
        }
        return NotificationCompat.Builder(this, channelId)
    }
    /**
     * Asks the system to rescan the deleted file through both the old scan broadcast and
     * MediaScannerConnection, and also scans the external storage root.
     */
    private fun refreshGallery(context: Activity, file: File) {
        val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
        intent.data = Uri.fromFile(file)
        context.sendBroadcast(intent)
        MediaScannerConnection.scanFile(context,
            arrayOf(file.toString()),
            arrayOf(file.name),
            null
        )
        MediaScannerConnection.scanFile(context,
            arrayOf(Environment.getExternalStorageDirectory().toString()),
            null,
            null)
    }

    /**
     * Divisor for the progress percentage; it comes from the intent and defaults to 0 when absent.
     */
    private var duration = 0
    private var filepathwithoutwatermark=""
    /**
     * FFmpeg arguments from the intent, run as given by runCommand.
     */
    private var ffmpegcommandwithoutwater:ArrayList<String> = ArrayList()
    var bitmapThumb: Bitmap? = null
    /**
     * A pending "resume" marker is only cleared and MainActivity is not started. Otherwise
     * FLAG_ACTIVITY_CLEAR_TOP brings an existing MainActivity forward and closes the activities
     * above it in the task.
     */
    fun goBackHome() {
        if (mClickButton.equals("resume", true)) {
            mClickButton = ""
        } else {
            val intent = Intent(mContext, MainActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(intent)
        }

    }

    @SuppressLint("SetTextI18n")
    private fun shareInstaDialog() {
        playPausePlayer(false)
        val instaCropIntent = Intent(mContext, InstaCropVideoActivity::class.java)
        instaCropIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        instaCropIntent.putExtra("FilePath",filePath)
        instaCropIntent.putExtra("video_object",Gson().toJson(mVideoData))
        instaCropIntent.putExtra("FileName",fileNameInstaCrop)
        startActivity(instaCropIntent)
    }

    /* S H A R E -- S T O R Y    +    S H A R E -- F E E D  */
    private fun shareToStory() {
        if (!AppOpenManager.isShowingAd && !isOnPause) {
            mClickButton = ""
            requestNewInterstitial2()
            val finalfile = File(filePath)
            val intent = Intent()
            intent.type = "video/*"
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.action = Intent.ACTION_SEND
            intent.putExtra(
                Intent.EXTRA_STREAM,
                FileProvider.getUriForFile(mContext!!, packageName + ".provider", finalfile)
            )
            intent.setPackage("com.instagram.android")
            AppOpenManager.isAdShow = true
            startActivityForResult(Intent.createChooser(intent, mContext!!.getResources().getString(lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R.string.app_name)), 0)

        } else {
            mClickButton = "shareToStory"
        }
    }

    private fun shareToFeeds() {
        if (!AppOpenManager.isShowingAd && !isOnPause) {
            mClickButton = ""
            requestNewInterstitial2()
            // This local filePath hides the field, so the feed share sends the cropped copy rather
            // than the playing file.
            val filePath = Globals.getPublicDownloads_AppDirPath(mContext!!) + fileNameInstaCrop

            val finalfile = File(filePath)
            val intent = Intent()
            intent.type = "video/*"
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.action = Intent.ACTION_SEND
            intent.putExtra(
                Intent.EXTRA_STREAM,
                FileProvider.getUriForFile(mContext!!, packageName + ".provider", finalfile)
            )
            intent.setPackage("com.instagram.android")
            AppOpenManager.isAdShow = true
            startActivityForResult(Intent.createChooser(intent, mContext!!.getResources().getString(lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R.string.app_name)), 0)

        } else {
            mClickButton = "shareToFeeds"
        }
    }


    /* S H A R E -- W H A T S A P P   +   F A C E B O O K   +   A N Y   O T H E R   A P P   */
    private fun shareFileVideo(mPackageName: String) {
        val finalfile = File(filePath)
        val intent = Intent()
        intent.type = "video/*"
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.action = Intent.ACTION_SEND
        intent.putExtra(
            Intent.EXTRA_STREAM,
            FileProvider.getUriForFile(mContext!!, packageName + ".provider", finalfile)
        )
        if (mPackageName == "whatsapp") {
            val howManyWAInstalled = Globals.howManyWAInstalled(mContext!!)
            // With more than one WhatsApp variant, the picker hides rows for variants that are not
            // installed.
            if (howManyWAInstalled != 0) {
                if (howManyWAInstalled != 1) {
                    val dialogBinding: DialogSelectWaBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.dialog_select_wa, null, false)
                    val mAkShareOpitons = Dialog(mContext!!, R.style.MyAlertDialog)
                    mAkShareOpitons.setCancelable(true)
                    mAkShareOpitons.setContentView(dialogBinding.root)

                    // The playing state is saved before pausing, so dismissing the picker restarts
                    // playback only if it was playing.
                    val mIsPlaying = player!!.isPlaying
                    if (mIsPlaying) {
                        playPausePlayer(false)
                    }
                    mAkShareOpitons.show()
                    dialogBinding.rlMain.setOnClickListener(null)

                    if (!Globals.getInstalled(mContext!!, "com.whatsapp")) {
                        dialogBinding.llWA.visibility = View.GONE
                    }

                    if (!Globals.getInstalled(mContext!!, "com.whatsapp.w4b")) {
                        dialogBinding.llBWA.visibility = View.GONE
                    }

                    if (!Globals.getInstalled(mContext!!, "com.gbwhatsapp")) {
                        dialogBinding.llGBWA.visibility = View.GONE
                    }

                    mAkShareOpitons.setOnDismissListener { if (mIsPlaying) playPausePlayer(true) }

                    dialogBinding.layoutCloseDialog.setOnClickListener { mAkShareOpitons.dismiss() }

                    dialogBinding.ivClose.setOnClickListener {
                        Globals.playSound(mContext!!, R.raw.button_tap)
                        mAkShareOpitons.dismiss()
                    }

                    dialogBinding.llWA.setOnClickListener {
                        Globals.playSound(mContext!!, R.raw.button_tap)

                        mAkShareOpitons.dismiss()
                        shareToWAFunc(intent, "com.whatsapp")
                    }

                    dialogBinding.llBWA.setOnClickListener {
                        Globals.playSound(mContext!!, R.raw.button_tap)

                        mAkShareOpitons.dismiss()
                        shareToWAFunc(intent, "com.whatsapp.w4b")
                    }

                    dialogBinding.llGBWA.setOnClickListener {
                        Globals.playSound(mContext!!, R.raw.button_tap)

                        mAkShareOpitons.dismiss()
                        shareToWAFunc(intent, "com.gbwhatsapp")
                    }
                } else {
                    shareToWAFunc(intent, Globals.getInstalledWAPackage(mContext!!))
                }
            } else {
                Globals.showMessage(mContext!!, "WhatsApp not installed!")
            }
        } else if (mPackageName == "facebook") {
            if (getInstalled("com.facebook.katana")) {
                intent.setPackage("com.facebook.katana")
                AppOpenManager.isAdShow = true
                // Request code 0 makes onActivityResult try the second interstitial when the share
                // returns.
                mContext!!.startActivityForResult(Intent.createChooser(intent, mContext!!.getResources().getString(lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R.string.app_name)), 0)
            } else {
                Globals.showMessage(mContext!!, "Facebook not installed!")
            }
        } else {
            AppOpenManager.isAdShow = true
            mContext!!.startActivityForResult(Intent.createChooser(intent, mContext!!.getResources().getString(lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R.string.app_name)),0)
        }
    }

    /**
     * Locks the shared intent to the chosen WhatsApp variant and opens the chooser with request
     * code 0, so onActivityResult runs when the share returns.
     */
    private fun shareToWAFunc(intent: Intent, packageName: String) {
        intent.setPackage(packageName)
        AppOpenManager.isAdShow = true
        mContext!!.startActivityForResult(Intent.createChooser(intent, mContext!!.getResources().getString(lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R.string.app_name)), 0)
    }
}
