/*
 * Receives a download error result from the downloader and takes no action on it.
 */
package com.daltenix.lyricalstatus.activity

import com.tonyodev.fetch2.Error
import com.tonyodev.fetch2core.Func

object DownloadErrorCallback : Func<Error> {
    override fun call(result: Error) {}
}
