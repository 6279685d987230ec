/*
 * Posted to the UI thread with the latest Download on each progress update; run takes no action.
 */
package com.daltenix.lyricalstatus.activity

import com.tonyodev.fetch2.Download

class FetchProgressRunnable(val listener: DownloadFetchListener, val download: Download): Runnable {
    override fun run() {
    }
}
