/*
 * Posted to the UI thread when a download fails; run takes no action.
 */
package com.daltenix.lyricalstatus.activity

class FetchErrorRunnable(val listener: DownloadFetchListener): Runnable {

    override fun run() {
    }

}
