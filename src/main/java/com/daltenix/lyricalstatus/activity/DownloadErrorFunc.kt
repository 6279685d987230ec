/*
 * Singleton Fetch Func callback whose call receives a Fetch Error value.
 */
package com.daltenix.lyricalstatus.activity

import com.tonyodev.fetch2core.Func

object DownloadErrorFunc : Func<com.tonyodev.fetch2.Error> {
    override fun call(errorInfo: com.tonyodev.fetch2.Error) {

    }
}
