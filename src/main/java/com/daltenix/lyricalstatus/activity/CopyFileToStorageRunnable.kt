/*
 * Wraps a gallery refresh of one destination file so it can be posted as a Runnable.
 */
package com.daltenix.lyricalstatus.activity

import java.io.File

class CopyFileToStorageRunnable(val activity: VideoMakingActivity, private val dst: File) : Runnable {
    override fun run() {
        activity.refreshGallery(activity.mContext, dst)
    }
}
