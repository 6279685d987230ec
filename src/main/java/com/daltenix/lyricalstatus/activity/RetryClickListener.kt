/*
 * Retry button handler that plays a tap sound and shows a spinner in place of the retry text
 * before RetryDelayTask runs.
 */
package com.daltenix.lyricalstatus.activity

import android.os.Handler
import android.view.View
import com.daltenix.lyricalstatus.globles.Globals
import lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R

class RetryClickListener(val activity: VideoListActivity) : View.OnClickListener {

    override fun onClick(view: View) {
        Globals.playSound(activity.mContext, R.raw.button_tap)

        activity.mBinding.pbRetryLoader.visibility = View.VISIBLE
        activity.mBinding.tvRetryMore.visibility = View.GONE

        // Runs on this thread's looper 1500 ms later.
        Handler().postDelayed(RetryDelayTask(this), 1500)

    }
}
