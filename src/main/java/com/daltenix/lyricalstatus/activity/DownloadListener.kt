/*
 * PRDownloader listener whose completion and error callbacks each pass a Runnable to the
 * activity's runOnUiThread.
 */
package com.daltenix.lyricalstatus.activity

import com.downloader.OnDownloadListener

class DownloadListener(private val activity: PlayOnlineVideoActivity) : OnDownloadListener {
    override fun onDownloadComplete() {
        activity.runOnUiThread(object : Runnable {
            override fun run() {

            }
        })
    }

    override fun onError(error: com.downloader.Error) {
        activity.runOnUiThread(object : Runnable {
            override fun run() {

            }
        })
    }
}
