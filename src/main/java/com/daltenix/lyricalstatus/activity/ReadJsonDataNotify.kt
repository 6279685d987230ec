/*
 * Posts a full adapterImageList refresh to the UI thread.
 */
package com.daltenix.lyricalstatus.activity

suspend fun VideoMakingActivity.notifyImageAdapter() {
    runOnUiThread {
        adapterImageList.notifyDataSetChanged()
    }
}
