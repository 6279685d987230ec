/*
 * Turns Fetch download events into changes on PlayOnlineVideoActivity's shared fields and views.
 * Each callback runs its work through runOnUiThread before touching views or activity state.
 * Completion starts extraction and releases a native ad, failure closes the progress dialog, and
 * progress moves the bar.
 */
package com.daltenix.lyricalstatus.activity

import com.tonyodev.fetch2.AbstractFetchListener
import com.tonyodev.fetch2.Download
import com.tonyodev.fetch2.Error
import android.widget.Toast

import lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R

class FetchListener(private val activity: PlayOnlineVideoActivity) : AbstractFetchListener() {
    override fun onCompleted(download: Download) {
        super.onCompleted(download)
        activity.runOnUiThread(object : Runnable {
            override fun run() {
                activity.isDownloading = false
                // The flag is cleared first, then the archive at zipFilePath is extracted.
                activity.unZipFile(activity.zipFilePath)
                // At most one native ad is released, the Facebook one if present and otherwise the
                // AdMob one, and the field is nulled so it is not destroyed twice.
                if (activity.nativeAdFB != null){
                    activity.nativeAdFB!!.destroy()
                    activity.nativeAdFB = null
                }else if (activity.unifiedNativeAd != null){
                    activity.unifiedNativeAd!!.destroy()
                    activity.unifiedNativeAd = null
                }
            }
        })
    }

    override fun onError(download: Download, error: Error, throwable: Throwable?) {
        super.onError(download, error, throwable)
        activity.runOnUiThread(object : Runnable {
            override fun run() {
                Toast.makeText(
                    activity.mContext,
                    activity.getString(R.string.download_error_msg),
                    Toast.LENGTH_SHORT
                ).show()
                activity.isDownloading = false
                // dialogTask must be non-null here, or the !! throws on the UI thread.
                activity.dialogTask!!.dismiss()
                activity.playPausePlayer(true)
            }
        });
    }

    override fun onProgress(download: Download, etaInMilliSeconds: Long, downloadedBytesPerSecond: Long) {
        super.onProgress(download, etaInMilliSeconds, downloadedBytesPerSecond)
        activity.runOnUiThread(object : Runnable {
            override fun run() {
                // A value of 5 or less leaves the bar unchanged, so 3 is skipped and 6 is written
                // as 6.
                if (download.progress > 5) {
                    activity.bindingTask.progressDownloadVideo.progress = download.progress
                }
            }
        })
    }

}
