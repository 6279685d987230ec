package com.daltenix.lyricalstatus.activity

class RemoveItemTask(
    val activity: VideoListActivity,
    val position: Int
) : Runnable {

    /**
     * Can be posted from any thread; the list and adapter change only on the UI thread.
     */
    override fun run() {
        activity.runOnUiThread(RemoveItemRunnable(this))
    }

}
