package com.daltenix.lyricalstatus.activity

class RemoveItemTask(
    val activity: VideoListActivity,
    // the row's index, which removals that run first move up
    val row: IntArray
) : Runnable {

    /**
     * Can be posted from any thread; the list and adapter change only on the UI thread.
     */
    override fun run() {
        activity.runOnUiThread(RemoveItemRunnable(this))
    }

}
