/*
 * Relays download lifecycle events to the activity's UI thread by posting a new runnable for each
 * completion, error or progress event. Each runnable holds this listener, through which it reaches
 * the activity's state.
 */
package com.daltenix.lyricalstatus.activity

import com.tonyodev.fetch2.AbstractFetchListener
import com.tonyodev.fetch2.Download
import com.tonyodev.fetch2.Error

class DownloadFetchListener(val activity: VideoNotificationActivity): AbstractFetchListener() {

    override fun onCompleted(download: Download) {
        super.onCompleted(download)
        activity.runOnUiThread(FetchCompletedRunnable(this))
    }

    override fun onError(download: Download, error: Error, throwable: Throwable?) {
        super.onError(download, error, throwable)
        activity.runOnUiThread(FetchErrorRunnable(this))
    }

    override fun onProgress(download: Download, etaInMilliSeconds: Long, downloadedBytesPerSecond: Long) {
        super.onProgress(download, etaInMilliSeconds, downloadedBytesPerSecond)
        // Posts a new runnable on every progress callback, carrying the Download object for that
        // update.
        activity.runOnUiThread(FetchProgressRunnable(this, download))
    }

}
