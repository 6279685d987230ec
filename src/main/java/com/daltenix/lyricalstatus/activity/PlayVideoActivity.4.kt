package com.daltenix.lyricalstatus.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.os.Handler
import android.util.Log
import android.view.View
import android.view.animation.TranslateAnimation
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.downloader.PRDownloader
import com.downloader.Progress
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AdSize
import com.facebook.ads.AdView
import com.facebook.ads.NativeAd
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.google.android.gms.ads.formats.UnifiedNativeAdView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.daltenix.lyricalstatus.databinding.ActivityPlayVideoBinding
import com.daltenix.lyricalstatus.databinding.DialogDownloadFileBinding
import com.daltenix.lyricalstatus.models.ModelVideoList
import com.daltenix.lyricalstatus.nativeAdTemplates.NativeTemplateStyle
import com.daltenix.lyricalstatus.utils.AppPreferences
import java.util.Timer
import java.util.TimerTask
import lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R

class PlayVideoActivity : AppCompatActivity() {

    private var nativeAdFB: NativeAd? = null
    var notificationManagerCompat: NotificationManagerCompat? = null
    var notificationBuilder: NotificationCompat.Builder? = null
    private var unifiedNativeAd: UnifiedNativeAd? = null
    private var adViewFB: AdView? = null
    private var dialogTask: Dialog? = null
    var notification_id = 0



    private var isVideoDownloaded = false
    private var googleAdView: UnifiedNativeAdView? = null
    private var mVideoData: ModelVideoList? = null
    private var currentBannerType: String? = null


    private lateinit var mContext: Activity
    private lateinit var bindingTask: DialogDownloadFileBinding

    companion object {
        // Shows the download progress in the dialog, or in the notification while paused
        fun downloadVideoProgress(activity: PlayVideoActivity, progress: Progress) {
            // Whole-number percentage, for example 512000 of 2048000 bytes gives 25; totalBytes
            // must be nonzero or the Long division throws.
            val per = (progress.currentBytes * 100 / progress.totalBytes)
            // At 5% or below the bar keeps its previous value.
            if (per > 5) {
                activity.bindingTask.progressDownloadVideo.progress = per.toInt()
            }

            // notificationBuilder and notificationManagerCompat must be set before the first
            // progress callback, or the !! calls throw.
            if (activity.isOnPause) {
                activity.notificationBuilder!!.setContentText("$per%")
                activity.notificationBuilder!!.setProgress(100, per.toInt(), false)
                activity.notificationManagerCompat!!.notify(
                    activity.notification_id,
                    activity.notificationBuilder!!.build()
                )
            } else {
                // This clears every notification of the app, not only notification_id.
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

            // This stops every PRDownloader request, not only this video.
            PRDownloader.cancelAll()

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
            // The cancelled state is posted and then removed at once, so the notification ends up
            // gone.
            activity.notificationManagerCompat!!.cancel(activity.notification_id)

            // A native ad is reloaded only if one was already held, on the same network choice
            // used in showAdsSettings.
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




    private lateinit var mBinding: ActivityPlayVideoBinding
    private var timer: Timer? = null
    private val updateTask = UpdateTask()
    private var isOnPause = false


    @SuppressLint("InflateParams")
    fun showAdsSettings() {
        requestNewBannerAd()

        timer = Timer("PlayVideoActivity")
        // Runs updateTask every 500 ms after a 500 ms delay; calling this method a second time
        // reschedules the same task and throws IllegalStateException.
        timer?.schedule(updateTask, 500, 500)

        // Native ads are requested only while the video is not downloaded.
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

    fun slideUp(view: View) {
        view.visibility = View.VISIBLE
        val animate = TranslateAnimation(0f, 0f, view.height.toFloat(), 0f)
        animate.duration = 500
        // fillAfter keeps the view at the animation's end position.
        animate.fillAfter = true
        view.startAnimation(animate)
        // Handler() binds to the calling thread's looper; with a 500 ms slide, the view rests for
        // about 1000 ms before sliding down.
        Handler().postDelayed({ slideDown(view) }, 1500)
    }

    fun slideDown(view: View) {
        // The view stays VISIBLE; it is moved out by the translation, not hidden.
        view.visibility = View.VISIBLE
        val animate = TranslateAnimation(0f, 0f, 0f, view.height.toFloat())
        animate.duration = 500
        animate.fillAfter = true
        view.startAnimation(animate)
    }


    inner class RefreshNativeAsBannerGoogle : TimerTask() {
        override fun run() {
            // This runs on the Timer thread; when paused it stops later runs, but this run still
            // loads one more ad.
            if (isOnPause) {
                timerRefressNativeAsBannerGoogle?.cancel()
                timerRefressNativeAsBannerGoogle = null
            }
            loadGoogleNativeAsBanner(false)
        }
    }

    fun requestNewBannerAd() {
        // Either banner falls back to the Google native ad shown as a banner when it fails;
        // currentBannerType records which one filled.
        if (AppPreferences.isBannerAdNetworkFB(mContext) && installed) {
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

                override fun onAdFailedToLoad(p0: Int) {
                    super.onAdFailedToLoad(p0)
                    mBinding.adView.visibility = View.GONE
                    requestGoogleNativeAsBanner()
                }
            }
        }
    }

    private var timerRefressNativeAsBannerGoogle: Timer? = null
    private lateinit var nativeAdAsBanner: UnifiedNativeAd
    private lateinit var nativeAdListenerGoogle: AdListener
    private val refreshNativeAsBannerGoogle = RefreshNativeAsBannerGoogle()

    fun requestGoogleNativeAsBanner() {
        nativeAdListenerGoogle = object : AdListener() {
            override fun onAdLoaded() {
                super.onAdLoaded()
                Log.e("NativeBanner>>>", "Loaded")
                mBinding.nativeTemplate.visibility = View.VISIBLE
                currentBannerType = "googleNative"
                // A TimerTask can be scheduled only once, so after the refresh timer is cancelled,
                // scheduling the same refreshNativeAsBannerGoogle again throws
                // IllegalStateException; it is caught and logged here, and no refresh runs after
                // that.
                try {
                    // At most one refresh timer exists, so reloads triggered by the refresh do not
                    // add more.
                    if (timerRefressNativeAsBannerGoogle == null) {
                        // The rate serves as both the delay and the period in milliseconds, for
                        // example 30000 refreshes every 30 s; a value of zero or less makes
                        // schedule throw, which the catch absorbs.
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
                // A failed load stops the refresh cycle.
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

        // true picks the template layout; refreshes pass false so the layout is set only once.
        loadGoogleNativeAsBanner(true)
    }

    fun loadGoogleNativeAsBanner(set: Boolean) {
        val height = deviceHeight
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
        // Each loaded ad replaces the one shown in nativeTemplate.
        builder.forUnifiedNativeAd { unifiedNativeAd ->
            nativeAdAsBanner = unifiedNativeAd
            val styles =
                NativeTemplateStyle.Builder().build()
            mBinding.nativeTemplate.setStyles(styles)
            mBinding.nativeTemplate.setNativeAd(nativeAdAsBanner)
        }

        // nativeAdListenerGoogle is lateinit, so requestGoogleNativeAsBanner must run before any
        // call to this method, including from the refresh task.
        builder.withAdListener(nativeAdListenerGoogle).build()
            .loadAd(AdRequest.Builder().build())

    }

}
