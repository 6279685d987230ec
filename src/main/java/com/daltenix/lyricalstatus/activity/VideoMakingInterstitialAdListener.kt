/*
 * Drives one interstitial requested by the remove-watermark dialog, reading and writing
 * VideoMakingActivity fields on the UI thread. When the ad loads while the dialog is still up, the
 * ad is shown and the watermark view is hidden. Then, depending on isExport and flagExporting,
 * strExportVideo becomes "export" or "preview" and exportVideo is called again. Closing the ad
 * dismisses the dialog and calls showsucessreward, and a failed load takes the same restart paths
 * without showing anything. AppOpenManager.isIntersitialShowing is raised when the ad is shown and
 * lowered on close, and each path that gets past the dialog check sets watchads true.
 */
package com.daltenix.lyricalstatus.activity

import android.view.View
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.daltenix.lyricalstatus.utils.AppOpenManager
import lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R

// Interstitial shown from the remove-watermark dialog; on load, close or failure the export or preview is restarted without the watermark
internal class VideoMakingInterstitialAdListener(private val activity: VideoMakingActivity, private val isExport: Boolean, private val interstitialAd: com.google.android.gms.ads.InterstitialAd) : AdListener() {


    /**
     * Acts only while the dialog is still showing, so a close after the user dismissed it changes
     * nothing; it lowers the flag raised in onAdLoaded.
     */
    override fun onAdClosed() {
        super.onAdClosed()
        activity.runOnUiThread {
            try {
                if (activity.dialogRemoveWaterMark != null) {
                    if (activity.dialogRemoveWaterMark!!.isShowing) {
                        activity.dialogRemoveWaterMark!!.dismiss()
                        AppOpenManager.isIntersitialShowing =
                            false
                        // For an export that watched the ad, flagChanges is set true; onAdLoaded's
                        // export branch calls exportVideo only when that flag is already true.
                        if (activity.watchads && isExport) {
                            activity.strExportVideo = "export"
                            activity.flagChanges = true
                        }
                        activity.showsucessreward()
                    }
                }
            } catch (ignored: java.lang.Exception) {
            }
        }
    }

    /**
     * A load that arrives after the dialog was closed is ignored, so the ad is never shown once
     * the dialog is gone.
     */
    override fun onAdLoaded() {
        super.onAdLoaded()
        activity.runOnUiThread {
            try {
                if (activity.dialogRemoveWaterMark != null) {
                    if (activity.dialogRemoveWaterMark!!.isShowing) {
                        AppOpenManager.isIntersitialShowing =
                            true
                        interstitialAd.show()
                        // The watermark is hidden as soon as the ad is shown, not after it is
                        // closed.
                        activity.mBinding.ivWatermark.visibility = View.GONE
                        // Nothing is exporting yet: an export restarts only if flagChanges is true
                        // and a preview only if videocrated; a preview before the video exists
                        // just records watchads.
                        if (!activity.flagExporting) {
                            if (isExport) {
                                activity.watchads = true
                                activity.strExportVideo = "export"
                                if (activity.flagChanges) {
                                    activity.mBinding.layoutExportVideo.processmessage.setText(
                                        activity.resources.getString(
                                            R.string.video_export_text_water
                                        )
                                    )
                                    activity.exportVideo()
                                }
                            } else {
                                if (activity.videocrated) {
                                    activity.watchads = true
                                    activity.strExportVideo = "preview"
                                    activity.mBinding.layoutExportVideo.processmessage.setText(
                                        activity.resources.getString(
                                            R.string.video_export_text_water
                                        )
                                    )
                                    activity.exportVideo()
                                } else {
                                    activity.watchads = true
                                }
                            }
                        } else {
                            // An export is already running, so it is stopped with
                            // killExportProgress(false), cpExportProgress is reset to 0, the
                            // remove button is hidden and exportVideo starts again. Example:
                            // isExport false gives strExportVideo "preview" and a fresh run from
                            // 0.
                            activity.watchads = true
                            activity.killExportProgress(false)
                            if (isExport) {
                                activity.strExportVideo = "export"
                            } else {
                                activity.strExportVideo = "preview"
                            }
                            activity.mBinding.remove.visibility = View.GONE
                            activity.mBinding.layoutExportVideo.cpExportProgress.progress = 0
                            activity.mBinding.layoutExportVideo.processmessage.setText(
                                activity.resources.getString(
                                    R.string.video_export_text_water
                                )
                            )
                            activity.exportVideo()
                        }
                    }
                }
            } catch (ignored: java.lang.Exception) {
            }
        }
    }

    /**
     * Unlike onAdLoaded, this does not check the dialog: a failed load gives the same watermark
     * removal and restart, with no ad shown.
     */
    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        super.onAdFailedToLoad(loadAdError)
        activity.runOnUiThread {
            try {
                activity.mBinding.ivWatermark.visibility = View.GONE
                if (!activity.flagExporting) {
                    if (isExport) {
                        activity.watchads = true
                        activity.strExportVideo = "export"
                        if (activity.flagChanges) {
                            activity.mBinding.layoutExportVideo.processmessage.setText(
                                activity.resources.getString(
                                    R.string.video_export_text_water
                                )
                            )
                            activity.exportVideo()
                        }
                    } else {
                        if (activity.videocrated) {
                            activity.watchads = true
                            activity.strExportVideo = "preview"
                            activity.mBinding.layoutExportVideo.processmessage.setText(
                                activity.resources.getString(
                                    R.string.video_export_text_water
                                )
                            )
                            activity.exportVideo()
                        } else {
                            // The video does not exist yet, so the plain export text is shown
                            // instead of the watermark-removal text.
                            activity.watchads = true
                            activity.mBinding.layoutExportVideo.processmessage.setText(
                                activity.resources.getString(
                                    R.string.video_export_text
                                )
                            )
                        }
                    }
                } else {
                    activity.watchads = true
                    activity.killExportProgress(false)
                    if (isExport) {
                        activity.strExportVideo = "export"
                    } else {
                        activity.strExportVideo = "preview"
                    }
                    activity.mBinding.remove.visibility = View.GONE
                    activity.mBinding.layoutExportVideo.cpExportProgress.progress = 0
                    activity.mBinding.layoutExportVideo.processmessage.setText(
                        activity.resources.getString(
                            R.string.video_export_text_water
                        )
                    )
                    activity.exportVideo()
                    // Only this exporting branch dismisses the dialog here; a failed load is not
                    // followed by onAdClosed.
                    if (activity.dialogRemoveWaterMark != null) {
                        if (activity.dialogRemoveWaterMark!!.isShowing) {
                            activity.dialogRemoveWaterMark!!.dismiss()
                        }
                    }
                }
                // Runs on every failure path inside the try, whereas after a load it waits for
                // onAdClosed.
                activity.showsucessreward()
            } catch (ignored: java.lang.Exception) {
            }
        }
    }
}
