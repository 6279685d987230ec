/*
 * Receives the enqueued request result from the downloader and takes no action on it.
 */
package com.daltenix.lyricalstatus.activity

import com.tonyodev.fetch2.Request
import com.tonyodev.fetch2core.Func

object DownloadRequestCallback : Func<Request> {
    override fun call(result: Request) {}
}
