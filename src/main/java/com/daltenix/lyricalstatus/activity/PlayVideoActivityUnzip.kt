/*
 * Unpacks a downloaded zip and then moves the activity from its downloading state to its
 * downloaded state. Unzipping runs on the caller's dispatcher, and all UI and notification work
 * runs afterwards on the main thread. The activity's download flags decide whether a video-making
 * ad flow starts now or the notification reports completion.
 */
package com.daltenix.lyricalstatus.activity

import android.util.Log
import com.daltenix.lyricalstatus.globals.ZipFileManager
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R

suspend fun PlayVideoActivity.unzipFile(filePath: String) {
    try {
        // The target directory comes from getZipDirectoryPath, and the zip at zipFilePath is
        // deleted only after this returns.
        ZipFileManager.unzip(filePath, getZipDirectoryPath(mContext))
        withContext(Dispatchers.Main) {
            runOnUiThread {
                runOnUiThread {
                    bindingTask.progressDownloadVideo.setProgress(0)
                }
                // The dialog is dismissed only while it is showing and the activity is not
                // finishing.
                if (dialogTask!!.isShowing && !isFinishing) {
                    dialogTask?.dismiss()
                }

                isDownloading = false
                File(zipFilePath).delete()
                isVideoDownloaded = true
                // In the foreground a "create" download clears strDownloadType and sets
                // mClickButton before the interstitial ad; when paused, isDownloadComplete stays
                // true and strDownloadType is kept.
                if (!isOnPause) {
                    isDownloadComplete = false
                    if (strDownloadType == "create") {
                        strDownloadType = ""
                        mClickButton = "VideoMakingActivity"
                        showInterstitialAd()
                    }
                } else {
                    isDownloadComplete = true
                    if (strDownloadType == "create") {
                        mClickButton = "VideoMakingActivity"
                    }
                }

                // When paused, the notification becomes a dismissible completion notice with its
                // progress bar removed.
                if (isOnPause) {
                    notificationBuilder!!.setSmallIcon(R.drawable.ic_baseline_check_24)
                    notificationBuilder!!.setColor(resources.getColor(R.color.green_dark))
                    notificationBuilder!!.setOngoing(false)
                    notificationBuilder!!.setAutoCancel(true)
                    notificationBuilder!!.setContentTitle("Download Complete")
                    notificationBuilder!!.setContentText(mVideoData!!.title)
                    notificationBuilder!!.setProgress(0, 0, false)
                    notificationManagerCompat!!.notify(notification_id, notificationBuilder!!.build())
                } else {
                    notificationManagerCompat!!.cancelAll()
                    notificationManagerCompat!!.cancel(notification_id)
                }
            }
        }
    } catch (e: Exception) {
        // If unzipping fails, the error is only logged and none of the download flags change.
        Log.e("UnZipFileFromURL>>>", Log.getStackTraceString(e))
    }
}
