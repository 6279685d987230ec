/*
 * Runs the watermark-removal flow for one Facebook interstitial in VideoMakingActivity, with
 * isExport telling whether the request came from export or from preview. When the ad loads, it is
 * shown only while the watermark dialog is open. Loading or failing both hide the watermark, set
 * watchads and strExportVideo, and may run exportVideo again, stopping and restarting any export
 * already in progress. Dismissal closes the dialog and shows the reward. Each callback posts its
 * work to the UI thread and ignores any exception there.
 */
package com.daltenix.lyricalstatus.activity

import android.view.View
import com.facebook.ads.AbstractAdListener
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.InterstitialAd
import com.daltenix.lyricalstatus.utils.AppOpenManager

import lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R

/**
 * interstitialAd is the ad that onAdLoaded shows once loading finishes.
 */
class PremiumInterstitialAdListener(private val activity: VideoMakingActivity, private val isExport: Boolean, private val interstitialAd: InterstitialAd) : AbstractAdListener() {
    override fun onInterstitialDismissed(ad: Ad) {
        super.onInterstitialDismissed(ad)
        // Posted with runOnUiThread because the block touches views and the dialog.
        activity.runOnUiThread {
            try {
                if (activity.dialogRemoveWaterMark != null && activity.dialogRemoveWaterMark!!.isShowing) {
                    activity.dialogRemoveWaterMark!!.dismiss()
                    // Only an export request that already had watchads set is marked for export
                    // here, and flagChanges is set true so the flagChanges check before
                    // exportVideo passes.
                    if (activity.watchads && isExport) {
                        activity.strExportVideo = "export"
                        activity.flagChanges = true
                    }
                    AppOpenManager.isIntersitialShowing = false
                    activity.showsucessreward()
                }
            } catch (ignored: Exception) {
            }
        }
    }

    override fun onAdLoaded(ad: Ad) {
        super.onAdLoaded(ad)
        activity.runOnUiThread {
            try {
                // If the dialog was closed before the ad finished loading, the ad is not shown and
                // no flag or view changes.
                if (activity.dialogRemoveWaterMark != null && activity.dialogRemoveWaterMark!!.isShowing) {
                    // Set before show() so the shared AppOpenManager flag is already true when the
                    // ad appears.
                    AppOpenManager.isIntersitialShowing = true
                    interstitialAd.show()
                    activity.mBinding.ivWatermark.visibility = View.GONE
                    // flagExporting picks the path: with no export running, the video is rendered
                    // again only when there is something to render; with one running, that export
                    // is stopped and restarted.
                    if (!activity.flagExporting) {
                        if (isExport) {
                            activity.watchads = true
                            activity.strExportVideo = "export"
                            // An export request renders again only when flagChanges is set;
                            // otherwise watchads and strExportVideo are just recorded for later.
                            if (activity.flagChanges) {
                                activity.mBinding.layoutExportVideo.processmessage.text = activity.resources.getString(R.string.video_export_text_water)
                                activity.exportVideo()
                            }
                        } else {
                            // For preview, videocrated decides: an existing video is rendered
                            // again in preview mode, otherwise only watchads is recorded.
                            if (activity.videocrated) {
                                activity.watchads = true
                                activity.strExportVideo = "preview"
                                activity.mBinding.layoutExportVideo.processmessage.text = activity.resources.getString(R.string.video_export_text_water)
                                activity.exportVideo()
                            } else {
                                activity.watchads = true
                            }
                        }

                    } else {
                        activity.watchads = true
                        // The running export is killed first; the mode, remove button, progress
                        // bar and message are then reset, so exportVideo starts at progress 0 in
                        // the mode given by isExport (true gives export, false gives preview).
                        activity.killExportProgress(false)
                        activity.strExportVideo = if (isExport) "export" else "preview"
                        activity.mBinding.remove.visibility = View.GONE
                        activity.mBinding.layoutExportVideo.cpExportProgress.progress = 0
                        activity.mBinding.layoutExportVideo.processmessage.text = activity.resources.getString(R.string.video_export_text_water)
                        activity.exportVideo()
                    }
                }
            } catch (ignored: Exception) {
            }
        }
    }

    // A failed ad still grants the watermark removal
    override fun onError(ad: Ad, adError: AdError) {
        super.onError(ad, adError)
        activity.runOnUiThread {
            try {
                // Same branching as onAdLoaded, but it runs whether or not the dialog is open, and
                // no ad is shown.
                activity.mBinding.ivWatermark.visibility = View.GONE
                if (!activity.flagExporting) {
                    if (isExport) {
                        activity.watchads = true
                        activity.strExportVideo = "export"
                        if (activity.flagChanges) {
                            activity.mBinding.layoutExportVideo.processmessage.text = activity.resources.getString(R.string.video_export_text_water)
                            activity.exportVideo()
                        }
                    } else {
                        if (activity.videocrated) {
                            activity.watchads = true
                            activity.strExportVideo = "preview"
                            activity.mBinding.layoutExportVideo.processmessage.text = activity.resources.getString(R.string.video_export_text_water)
                            activity.exportVideo()
                        } else {
                            activity.watchads = true
                        }
                    }
                } else {
                    activity.watchads = true
                    activity.killExportProgress(false)
                    activity.strExportVideo = if (isExport) "export" else "preview"
                    activity.mBinding.remove.visibility = View.GONE
                    activity.mBinding.layoutExportVideo.cpExportProgress.progress = 0
                    activity.mBinding.layoutExportVideo.processmessage.text = activity.resources.getString(R.string.video_export_text_water)
                    activity.exportVideo()
                    // On failure the dialog is dismissed only in this restart branch; the other
                    // branches do not touch it.
                    if (activity.dialogRemoveWaterMark != null && activity.dialogRemoveWaterMark!!.isShowing) {
                        activity.dialogRemoveWaterMark!!.dismiss()
                    }
                }
                // The reward is shown after every failure that reaches this point, unlike
                // onInterstitialDismissed, which shows it only when the dialog was still open.
                activity.showsucessreward()
            } catch (ignored: Exception) {
            }
        }
    }
}
