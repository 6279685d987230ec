/*
 * Unpacks a downloaded zip into the app's zip directory. It then switches to the main thread to
 * close the progress dialog, delete the zip file and act on strDownloadType. For "share" and
 * "save", it passes the extracted output.mp4 to saveFile, and "save" also resumes playback. For
 * "create", it shows an interstitial ad. While the screen is paused, it only sets
 * isDownloadComplete.
 */
package com.daltenix.lyricalstatus.activity

import com.daltenix.lyricalstatus.globles.ZipFileManager
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * As a suspend function, the unzip runs on the caller's dispatcher, so the caller chooses whether
 * it stays off the main thread.
 */
suspend fun VideoNotificationActivity.unZipFileTask(strPath: String){
        try {
                ZipFileManager.unzip(strPath, getZipDirectoryPath(mContext))
                // The dialog, the flags and player calls are touched only after switching to the
                // main dispatcher.
                withContext(Dispatchers.Main){
                        // Dismisses only a dialog that is still showing while the activity is not
                        // finishing.
                        if(dialogTask!!.isShowing && !isFinishing){
                                dialogTask!!.dismiss()
                        }
                        isDownloading = false
                        File(zipFilePath).delete()
                        if(!isOnPause){
                                isDownloadComplete = false
                                isVideoDownloaded = true
                                // Any other download type leaves only the flags set above.
                                when(strDownloadType){
                                        "share","save" ->{
                                                // For example, a directory path "/d/" and
                                                // zipFileName "abc" give "/d/abc/output.mp4".
                                                val strPhFile = getZipDirectoryPath(mContext) + zipFileName + File.separator + "output.mp4"
                                                saveFile(strPhFile)
                                                if(strDownloadType == "save" ){
                                                        playPausePlayer(true)
                                                }
                                        }
                                        "create" ->{
                                                // Cleared before the ad is shown, so a later
                                                // completion does not take the create branch again.
                                                strDownloadType = ""
                                                showInterstitialAd()
                                        }
                                }
                        }else{
                                // Finished while paused; handled when the screen resumes.
                                isDownloadComplete = true
                        }
                }
        }catch (e: Exception){
        }
}
