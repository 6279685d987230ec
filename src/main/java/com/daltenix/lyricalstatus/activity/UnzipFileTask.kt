/*
 * Extracts a downloaded zip into the activity's zip directory, then switches to Dispatchers.Main
 * to close the dialog, delete the zip and act on strDownloadType. The extraction itself runs in
 * the caller's coroutine context.
 */
package com.daltenix.lyricalstatus.activity

import com.daltenix.lyricalstatus.globles.ZipFileManager

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Suppress("DEPRECATION")
suspend fun unzipFileTask(activity: PlayOnlineVideoActivity, filePath: String) {
    try {
        ZipFileManager.unzip(filePath, activity.getZipDirectoryPath(activity.mContext))
        withContext(Dispatchers.Main) {
            // Only a dialog that is still showing on an activity that is not finishing gets
            // dismissed.
            if (activity.dialogTask != null && activity.dialogTask!!.isShowing && !activity.isFinishing) {
                activity.dialogTask!!.dismiss()
            }
            activity.isDownloading = false
            // zipFilePath must be non-null, and the archive is deleted once it has been extracted.
            val file = File(activity.zipFilePath!!)
            file.delete()
            // While the activity is paused, only isDownloadComplete is set, and no save or ad step
            // runs.
            if (!activity.isOnPause) {
                activity.isDownloadComplete = false;
                activity.isVideoDownloaded = true

                // A type value other than save, share or create matches no branch.
                when (activity.strDownloadType) {
                    "save"->{
                        // With directory /d/ and zipFileName song, this path becomes
                        // /d/song/output.mp4.
                        val mainDirectoryPath = activity.getZipDirectoryPath(activity.mContext)+ activity.zipFileName+ File.separator+"output.mp4"
                        activity.saveFile(mainDirectoryPath)
                        activity.playPausePlayer(true)
                    }
                    "share"->{
                        // Share saves the same output.mp4 but does not call playPausePlayer.
                        val mainDirectoryPath = activity.getZipDirectoryPath(activity.mContext)+ activity.zipFileName+ File.separator+"output.mp4"
                        activity.saveFile(mainDirectoryPath)
                    }
                    "create"->{
                        activity.strDownloadType = ""
                        activity.showInterstitialAd()
                    }
                }
            } else {
                activity.isDownloadComplete = true;
            }
        }
    } catch (e: Exception) {
    }
}
