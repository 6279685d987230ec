/*
 * On the UI thread after a download completes, clears the downloading flag, unpacks the zip at the
 * activity's zipFilePath and releases the native ad it holds.
 */
package com.daltenix.lyricalstatus.activity

class FetchCompletedRunnable(val listener: DownloadFetchListener): Runnable {

    override fun run() {
        listener.activity.isDownloading = false
        listener.activity.unZipFile(listener.activity.zipFilePath)
        // Only one ad is released: when nativeAdFB is set, unifiedNativeAd is left as it is.
        if (listener.activity.nativeAdFB != null) {
            listener.activity.nativeAdFB!!.destroy()
            listener.activity.nativeAdFB = null
        } else if (listener.activity.unifiedNativeAd != null) {
            listener.activity.unifiedNativeAd!!.destroy()
            listener.activity.unifiedNativeAd = null
        }
    }
}
