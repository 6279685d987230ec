/*
 * Finishes a retry after the delay: offline, it restores the retry text; online, it hides the
 * retry layout, shows the load-more spinner and fetches the list again using the activity's
 * current sort.
 */
package com.daltenix.lyricalstatus.activity

import android.view.View
import com.daltenix.lyricalstatus.globles.Globals

class RetryDelayTask(
    private val parent: RetryClickListener
) : Runnable {

    override fun run() {
        val isNetConnected = Globals.checkConnection(parent.activity.mContext)
        if (!isNetConnected) {
            parent.activity.mBinding.pbRetryLoader.visibility = View.GONE
            parent.activity.mBinding.tvRetryMore.visibility = View.VISIBLE
        } else {
            parent.activity.mBinding.layoutTryMore.visibility = View.GONE
            parent.activity.mBinding.pbRetryLoader.visibility = View.GONE
            parent.activity.mBinding.tvRetryMore.visibility = View.VISIBLE
            parent.activity.mBinding.pbLoadMore.visibility = View.VISIBLE
            // Reuses mSortBy so the retry keeps the sort order already chosen.
            parent.activity.getVideoList(parent.activity.mSortBy)
        }
    }
}
