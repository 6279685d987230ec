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

import com.downloader.OnDownloadListener
import com.downloader.PRDownloader
import com.facebook.ads.NativeAd
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.google.android.gms.ads.formats.UnifiedNativeAdView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.daltenix.lyricalstatus.databinding.DialogDownloadFileBinding
import com.daltenix.lyricalstatus.globals.Globals
import com.daltenix.lyricalstatus.models.ModelVideoList
import com.daltenix.lyricalstatus.utils.AppPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.util.zip.ZipInputStream
import kotlin.math.roundToInt

import lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R

class PlayVideoActivity : AppCompatActivity() {

    lateinit var mContext: Activity
    val scope: CoroutineScope = MainScope()

    var mVideoData: ModelVideoList? = null

    var dialogTask: Dialog? = null
    lateinit var bindingTask: DialogDownloadFileBinding


    var isDownloading : Boolean = false
    var zipFilePath: String = ""
    var nativeAdFB: NativeAd? = null
    var unifiedNativeAd: UnifiedNativeAd? = null

    var googleAdView: UnifiedNativeAdView? = null

    var isOnPause : Boolean = false

    var notificationManagerCompat: NotificationManagerCompat? = null
    var notificationBuilder: NotificationCompat.Builder? = null
    var notification_id: Int = 0




    fun download(url: String, fileName: String) {
        // The notification reopens this activity with the video as JSON and a flag marking it as a
        // download tap.
        val intent = Intent(this, PlayVideoActivity::class.java)
        val json = Gson().toJson(mVideoData)
       intent.putExtra("video_object", json)
        intent.putExtra("isDownloadNotification", true)
        // SINGLE_TOP with CLEAR_TOP reuses an existing instance on top of the task instead of
        // stacking a new copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // CANCEL_CURRENT replaces any earlier PendingIntent with this request code, so the extras
        // are always current.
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
        // The first notification is posted only when the activity is already paused.
        if (isOnPause) {
            notificationManagerCompat!!.notify(
                notification_id,
                notificationBuilder!!.build()
            )
        }

        // Playback pauses while the download dialog is up and resumes on error or cancel.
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
                // A View can have only one parent, so it is detached first; otherwise addView
                // throws.
                if (it.parent != null) {
                    (it.parent as ViewGroup).removeView(it)
                }
                bindingTask.admobNativeContainer.addView(it)
            }
        }


        bindingTask.tvTitle.text = mVideoData!!.title
        dialogTask!!.setOnShowListener {
            val dialog = it as BottomSheetDialog
            dialog.behavior.isDraggable = false
            dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED

            // 800 dp is converted to pixels for the peek height: at density 2.0 this gives 1600
            // px.
            val widthInDp = 800
            val widthInPixel = (widthInDp * dialog.context.resources.displayMetrics.density).roundToInt()
            if (widthInPixel > 0) dialog.behavior.apply {
                isGestureInsetBottomIgnored = true
                peekHeight = widthInPixel
            }
        }
        dialogTask!!.show()
        Handler().postDelayed({ bindingTask.progressDownloadVideo.progress = 5 }, 1000)
        // This must match the directory and name given to PRDownloader below, so unzipFile opens
        // the file just written.
        zipFilePath = getZipDirectoryPath(mContext) + fileName
        if (Globals.checkConnection(mContext)) {
            PRDownloader
                .download(url, getZipDirectoryPath(mContext), fileName)
                .build()
                .setOnProgressListener {
                    // Multiplying before dividing keeps integer precision: 3,000,000 of 4,000,000
                    // bytes gives 300,000,000 / 4,000,000 = 75, whereas dividing first would give
                    // 0.
                    val progress: Long = it.currentBytes * 100 / it.totalBytes
                    // The bar is preset to 5 after one second, so values of 5 or less are ignored
                    // to keep it from stepping backwards.
                    if (progress > 5) bindingTask.progressDownloadVideo.progress = progress.toInt()
                    // The notification is shown only while the activity is paused. In the
                    // foreground, the dialog's bar shows progress, so notifications are cleared.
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
                    override fun onDownloadComplete() {
                        isDownloading = false
                        try {
                            // Extraction continues in the background. The held native ad is
                            // released once the download finishes.
                            unzipFile(zipFilePath)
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
                        // The dialog is touched only while the activity is still alive.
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


        bindingTask.llCancelDownload.setOnClickListener {
            runOnUiThread { bindingTask.progressDownloadVideo.progress = 0 }
            dialogTask!!.dismiss()
            isDownloading = false
            Toast.makeText(mContext, getString(R.string.download_cancel_msg), Toast.LENGTH_SHORT)
                .show()
            playPausePlayer(true)
            // This stops every PRDownloader download, not only this one.
            PRDownloader.cancelAll()
            notificationBuilder!!.setOngoing(false)
            notificationBuilder!!.setAutoCancel(true)
            notificationBuilder!!.setContentTitle("Downloading Cancel")
            notificationBuilder!!.setContentText(mVideoData!!.title)
            notificationBuilder!!.setProgress(0, 0, false)
            // The cancel state is posted and then removed right away, so no notification remains.
            notificationManagerCompat!!.notify(
                notification_id,
                notificationBuilder!!.build()
            )
            notificationManagerCompat!!.cancel(notification_id)

            // A fresh ad is requested only when one was held and destroyed.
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



    fun unzipFile(zipPath: String) {
        scope.launch {
            // An IOException ends extraction silently, so files already written stay in place.
            withContext(Dispatchers.IO) {
                try {
                    val zipFile = File(zipPath)
                    // Extracts next to the archive into a folder named after it, e.g.
                    // ".../zips/song.zip" goes to ".../zips/song/".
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
                                    // Parent folders are created because an archive may list files
                                    // without separate directory entries.
                                    outFile.parentFile?.mkdirs()
                                    // ZipInputStream reports end of stream at the end of each
                                    // entry, so copyTo writes only the current entry. Only the
                                    // output stream is closed here.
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


}
