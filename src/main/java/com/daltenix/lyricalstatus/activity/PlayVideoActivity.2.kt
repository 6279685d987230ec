package com.daltenix.lyricalstatus.activity

import android.app.Activity
import android.app.Dialog
import android.app.NotificationManager
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.facebook.ads.AdView
import com.facebook.ads.InterstitialAd
import com.facebook.ads.NativeAd
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.daltenix.lyricalstatus.databinding.ActivityPlayVideoBinding
import com.daltenix.lyricalstatus.globals.Globals
import com.daltenix.lyricalstatus.models.ModelVideoList
import com.daltenix.lyricalstatus.utils.AppOpenManager
import com.daltenix.lyricalstatus.utils.AppPreferences
import com.tonyodev.fetch2.Fetch
import com.tonyodev.fetch2.Request
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R

class PlayVideoActivity : AppCompatActivity() {

    val scope: CoroutineScope = MainScope()

    lateinit var mContext: Activity
    lateinit var mBinding: ActivityPlayVideoBinding

    var mVideoData: ModelVideoList? = null
    var isDownloadComplete = false
    var mClickButton = ""

    var zipFileName = ""
    var outputVideo = ""
    var strDownloadType = ""

    var isPlaying = false


    // Facebook and AdMob interstitial ads
    var interstitialAd: InterstitialAd? = null
    var interstitialAd2: InterstitialAd? = null
    var interstitialAd3: InterstitialAd? = null
    var mInterstitialAd: com.google.android.gms.ads.InterstitialAd? = null
    var mInterstitialAd2: com.google.android.gms.ads.InterstitialAd? = null
    var mInterstitialAd3: com.google.android.gms.ads.InterstitialAd? = null

    var adViewFB: AdView? = null
    var nativeAdFB: NativeAd? = null

    var unifiedNativeAd: UnifiedNativeAd? = null

    var isdialogopen = false
    var dialogPremium: Dialog? = null

    var isDownloading = false
    var isVideoDownloaded = false
    var isPlayerReady = false

    var second_isDownloading = false
    var second_isVideoDownloaded = false

    var isNotification = false

    var notificationManagerCompat: NotificationManagerCompat? = null


    private val PERMISSION_REQUEST_CODE_ALL = 12345



    var request: Request? = null
    var fetch: Fetch? = null
    var isOnPause: Boolean = false
    var isOpenAppAdJustShowed: Boolean = false

    var isFirstTime: Boolean = false

    var notification_id: Int = 0
    /**
     * Derives the extracted folder name from the zip name and reports whether its output.mp4
     * already exists; for example "song.zip" gives zipFileName "song" and the path <zip
     * dir>song/output.mp4. Only the last extension is cut, so "a.b.zip" gives "a.b". A name with
     * no dot or a leading dot leaves zipFileName unchanged.
     */
    fun isDownloadedForCreate(): Boolean {
        // Notification launches use the _v2 zip fields and the normal path uses the plain fields,
        // so both paths must agree with the download started in goToVideoMaking.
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

    override fun onDestroy() {
        super.onDestroy()
        releasePlayer()
        mBinding.adView.destroy()
        adViewFB?.destroy()
        scope.cancel()

        if (nativeAdFB != null) {
            nativeAdFB!!.destroy()
            nativeAdFB = null
        } else if (unifiedNativeAd != null) {
            unifiedNativeAd!!.destroy()
            unifiedNativeAd = null
        }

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



        // The download is cancelled before it is deleted; both calls expect request to be set
        // whenever fetch is.
        if(fetch != null){
            fetch!!.cancel(request!!.id)
        }

        if (fetch != null) {
            fetch!!.delete(request!!.id)
        }

        // Clears the progress notification for this screen's download so it does not outlive the
        // activity.
        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.cancel(notification_id)

    }

    override fun onResume() {
        super.onResume()

        isOnPause = false
        isPlayerReady = true
        mBinding.adView.resume()
        mBinding.ivPlayVideo.visibility = View.GONE

        if (mBinding.adView != null) {
            mBinding.adView.resume()
        }

        // While an app-open ad is on screen, only the flag is recorded; the next resume uses it to
        // skip the interstitial and go straight on.
        if (!AppOpenManager.isShowingAd) {
            if (strDownloadType != "") {
                if (strDownloadType == "create") {
                    if (isDownloadComplete) {
                        if (notificationManagerCompat != null) {
                            notificationManagerCompat!!.cancelAll()
                        }
                        strDownloadType = ""
                        mClickButton = "VideoMakingActivity"
                        // Shows an interstitial only if an app-open ad was not just shown, so two
                        // full-screen ads are not shown back to back.
                        if (!isOpenAppAdJustShowed) showInterstitialAd() else {
                            isOpenAppAdJustShowed = false
                            goNextScreen()
                        }

                    } else {
                        if (!isPlaying) mBinding.ivPlayVideo.visibility = View.GONE
                    }

                } else {

                    // Acts only once the second video has finished downloading; with share, it
                    // continues to goToVideoMaking only after an app-open ad.
                    if (second_isVideoDownloaded && !second_isDownloading) {

                        if (notificationManagerCompat != null) {
                            notificationManagerCompat!!.cancelAll()
                        }

                        if (isOpenAppAdJustShowed) {
                            if (strDownloadType == "share") {
                                goToVideoMaking()
                            }
                            isOpenAppAdJustShowed = false
                        }


                    } else {
                        if (!isPlaying) mBinding.ivPlayVideo.visibility = View.GONE
                    }


                }
            }

        } else {
            isOpenAppAdJustShowed = true
        }



        // The first resume after isFirstTime is set does not restart playback. Later resumes
        // rebuild and start the player unless the premium dialog is showing or a second download
        // is running.
        if (isFirstTime) {
            isFirstTime = false
        } else {

            //-- Resume video here
            if (dialogPremium != null) {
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

    override fun onPause() {
        super.onPause()
        mBinding.adView?.pause()
        isOnPause = true
        // Resets the app-open flag on every pause so a stale value cannot block the next resume's
        // handling.
        AppOpenManager.isShowingAd = false
        isPlayerReady = false
        mBinding.adView.pause()
        playPausePlayer(false)
    }

    override fun onBackPressed() {
        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.cancel(notification_id)
        // Records "back" as the reason the interstitial is being shown.
        mClickButton = "back"
        showInterstitialAd()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Shows the AdMob interstitial if it is loaded, otherwise the Facebook one. The return
        // keeps both from being shown for one result.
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
                    // Both permissions in the first two slots must be granted. A shorter result
                    // array, such as from a cancelled request, does nothing.
                    if ((grantResults.size >= 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                                && grantResults[1] == PackageManager.PERMISSION_GRANTED)
                    ) {
                        goToVideoMaking()
                    }
                } catch (e: Exception) {
                }
            }
        }

    }

    fun goToVideoMaking() {
        if (strDownloadType == "create") {
            // isDownloading is set before the download starts, so repeated taps while offline
            // checks pass do not start a second zip download.
            if (!isVideoDownloaded && !isDownloading) {
                if (Globals.checkConnection(mContext)) {
                    isDownloading = true
                    if (mVideoData != null) {
                        if (isNotification) {
                            download(mVideoData!!.zipUrl_v2, mVideoData!!.zipFileName_v2)
                        } else {
                            download(mVideoData!!.zipUrl, mVideoData!!.zipFileName)
                        }
                    } else {
                        Globals.setFirebaseEvent(mContext, "null_data_video")
                        Toast.makeText(mContext, "Failed to download", Toast.LENGTH_SHORT).show()
                    }
                } else {
                    Globals.showMessage(mContext, "No internet connection!")
                }
            } else if (mClickButton.equals("rewardedadshow", ignoreCase = true)) {
                goNextScreen()
            } else {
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
            // Share and save look for the file in different directories, so a saved video is
            // downloaded again for sharing and the reverse.
            val videoPath = Globals.getPublicDownloadsVideo_AppDirPath(mContext) + mVideoData!!.video
            if (File(videoPath).exists()) {
                shareVideo()
            } else {
                second_isDownloading = true
                downloadvideo(mVideoData!!.download_url, mVideoData!!.video)
            }
        } else if (strDownloadType == "save") {
            val videoPath = Globals.getPublicDownloads_AppDirPath(mContext) + mVideoData!!.video
            if (File(videoPath).exists()) {
                // Show the "already downloaded" banner unless an app-open ad was just shown
                if (!isOpenAppAdJustShowed) {
                    mBinding.tvWarning.text = "Already downloaded!"
                    mBinding.tvWarning.setBackgroundColor(ContextCompat.getColor(mContext, R.color.orange))
                    slideUp(mBinding.tvWarning)
                }
                playPausePlayer(true)
            } else {
                second_isDownloading = true
                downloadvideo(mVideoData!!.download_url, mVideoData!!.video)
            }
        }
    }

}
