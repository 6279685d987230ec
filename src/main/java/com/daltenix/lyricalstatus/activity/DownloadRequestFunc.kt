/*
 * Singleton Fetch Func callback whose call receives a Fetch Request.
 */
package com.daltenix.lyricalstatus.activity

import com.tonyodev.fetch2.Request
import com.tonyodev.fetch2core.Func

object DownloadRequestFunc : Func<Request> {
    override fun call(request: Request) {
    }
}
