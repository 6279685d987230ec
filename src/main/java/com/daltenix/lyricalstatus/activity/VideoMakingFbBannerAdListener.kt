/*
 * Facebook banner ad listener for the video maker screen: a loaded ad shows the banner container
 * and the screen's separator, and a failed ad hides both.
 */
package com.daltenix.lyricalstatus.activity

import android.view.View
import android.widget.LinearLayout
import com.facebook.ads.AbstractAdListener
import com.facebook.ads.Ad
import com.facebook.ads.AdError

class VideoMakingFbBannerAdListener(private val adContainer: LinearLayout?, val activity: VideoMakingActivity?) : AbstractAdListener() {
    override fun onAdLoaded(ad: Ad?) {
        super.onAdLoaded(ad)
        adContainer!!.visibility = View.VISIBLE
        activity!!.mBinding.separator.visibility = View.VISIBLE
        // Marks the loaded banner as "fbBanner1"; onError leaves this value unchanged.
        activity.currentBannerType = "fbBanner1"
    }
    override fun onError(ad: Ad?, adError: AdError?) {
        super.onError(ad, adError)
        adContainer!!.visibility = View.GONE
        activity!!.mBinding.separator.visibility = View.GONE

    }
}
