package com.daltenix.lyricalstatus.activity

import android.app.Activity
import android.app.Dialog
import android.app.PendingIntent
import android.content.Intent
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.downloader.Error
import com.downloader.OnDownloadListener
import com.downloader.PRDownloader
import com.facebook.ads.NativeAd
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.google.android.gms.ads.formats.UnifiedNativeAdView
import com.google.gson.Gson
import com.daltenix.lyricalstatus.databinding.ActivityPlayVideoBinding
import com.daltenix.lyricalstatus.databinding.DialogDownloadFileBinding
import com.daltenix.lyricalstatus.globals.Globals
import com.daltenix.lyricalstatus.models.ModelVideoList
import com.daltenix.lyricalstatus.utils.AppPreferences
import java.io.File
import lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R

class PlayVideoActivity() : AppCompatActivity() {

    lateinit var mContext: Activity
    lateinit var mBinding: ActivityPlayVideoBinding

    var mVideoData: ModelVideoList? = null
    var googleAdView: UnifiedNativeAdView? = null
    var nativeAdFB: NativeAd? = null

    var unifiedNativeAd: UnifiedNativeAd? = null

    lateinit var bindingTask: DialogDownloadFileBinding

    var handler: Handler? = null

    var isOnPause: Boolean = false
    var dialogTask: Dialog? = null
    var strDownloadType: String = ""

    var notificationManagerCompat: NotificationManagerCompat? = null
    var notificationBuilder: NotificationCompat.Builder? = null
    var notification_id: Int = 0

    /**
     * Downloads the video into the app's public video folder while showing the download dialog,
     * and keeps a progress notification up to date when the activity is paused.
     */
    fun downloadvideo(url: String, fileName: String) {
        val intent = Intent(this, PlayVideoActivity::class.java)
        intent.putExtra("video_object", Gson().toJson(mVideoData))
        intent.putExtra("isDownloadNotification", true)
        // SINGLE_TOP with CLEAR_TOP brings back an existing instance of this activity instead of
        // stacking a new one when the notification is tapped.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // The request code is the notification id, and FLAG_CANCEL_CURRENT replaces any earlier
        // PendingIntent with that code, so a tap always carries the current video JSON rather than
        // stale extras.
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
        // The notification is posted now only if the activity is already paused; while it is
        // visible, the dialog shows progress instead.
        if (isOnPause) notificationManagerCompat!!.notify(notification_id, notificationBuilder!!.build())

        // Called with false before downloading; the save path and the error path call it again
        // with true.
        playPausePlayer(false)

        /* Ad */
        if (AppPreferences.getIsNativeAdNetworkFB(mContext) && getInstalled()) {
            if (nativeAdFB != null) {
                if (nativeAdFB!!.isAdLoaded) {
                    bindingTask.frameAdContainer.visibility = View.VISIBLE
                    bindingTask.nativeAdContainer.visibility = View.VISIBLE
                    showNativeAd(nativeAdFB!!, bindingTask)
                }
            }
        } else {
            if (googleAdView != null) {
                // A View can have only one parent, and addView throws if it is still attached
                // elsewhere, so it is detached first.
                if (googleAdView!!.parent != null) {
                    (googleAdView!!.parent as ViewGroup).removeView(googleAdView)
                }
                bindingTask.admobNativeContainer.addView(googleAdView)
            }
        }
        /* Ad */

        bindingTask.tvTitle.text = mVideoData!!.title
        // The listener is set before show() so that it fires for this showing.
        dialogTask!!.setOnShowListener { dialogInterface -> onDialogShow(dialogInterface) }
        dialogTask!!.show()


        // After one second the bar is set to 5, whatever the real progress is by then.
        Handler().postDelayed({
            bindingTask.progressDownloadVideo.progress = 5.toInt()
        }, 1000)
        if (Globals.checkConnection(mContext)) {
            PRDownloader.download(
                url,
                Globals.getPublicDownloadsVideo_AppDirPath(mContext),
                fileName
            ).build()
                .setOnProgressListener { progress -> onDownloadProgress(this, progress) }
                .start(object : OnDownloadListener {
                    override fun onDownloadComplete() {
                        try {
                            second_isVideoDownloaded = true
                            second_isDownloading = false
                            mBinding.ivSave.setImageResource(R.drawable.ic_saved)
                            mBinding.tvSave.text = "Saved"

                            // The finished notification is posted after a one-second delay, and
                            // only if paused; otherwise cancelAll() removes every notification
                            // from this app.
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


                            // When the download finishes while paused, the share or save step is
                            // not run here. second_isDownloadComplete records that it is still
                            // pending.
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

                            // Both app download directories are rescanned for the finished file.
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

                            // Only one ad is destroyed; the Facebook ad is checked first.
                            if (nativeAdFB != null) {
                                nativeAdFB!!.destroy()
                                nativeAdFB = null
                            } else if (unifiedNativeAd != null) {
                                unifiedNativeAd!!.destroy()
                                unifiedNativeAd = null
                            }
                        } catch (e: Exception) {

                        }

                        // Runs even when a step above throws, because that exception is caught and
                        // dropped, so the dialog is still dismissed.
                        runOnUiThread {
                            bindingTask.progressDownloadVideo.progress = 0.toInt()
                            // Dismissing while the activity is finishing can fail because its
                            // window is being torn down, so this is skipped then.
                            if (dialogTask != null && dialogTask!!.isShowing && !isFinishing) {
                                dialogTask!!.dismiss()
                            }
                        }
                    }

                    override fun onError(error: Error) {
                        // The toast, dialog dismissal, file removal and failure notification
                        // happen only when paused. Otherwise only the notifications are cleared.
                        if (isOnPause) {
                            runOnUiThread {
                                Toast.makeText(
                                    mContext,
                                    getString(R.string.download_error_msg),
                                    Toast.LENGTH_SHORT
                                ).show()

                                second_isDownloadComplete = false

                                if (dialogTask!!.isShowing && !isFinishing) {
                                    dialogTask!!.dismiss()
                                }

                                File(
                                    Globals.getPublicDownloads_AppDirPath(mContext) + fileName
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
                        } else {
                            notificationManagerCompat!!.cancelAll()
                        }
                    }
                })
        } else {
            // With no connection, nothing is downloaded and the dialog shown above is closed
            // straight away.
            dialogTask!!.dismiss()
            Globals.showMessage(mContext, "No internet connection!")
        }

        /* cancel download */
        bindingTask.llCancelDownload.setOnClickListener { view -> onCancelDownloadClick(this, view) }
    }
}
