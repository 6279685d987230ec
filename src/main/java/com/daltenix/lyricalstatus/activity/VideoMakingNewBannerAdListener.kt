/*
 * Facebook banner ad listener for the video maker screen: once an ad loads, it shows the banner
 * container and separator and records the banner as "fbBanner". A failed load changes nothing
 * here.
 */
package com.daltenix.lyricalstatus.activity

import android.view.View
import android.widget.LinearLayout
import com.facebook.ads.AbstractAdListener
import com.facebook.ads.Ad

class VideoMakingNewBannerAdListener(private val adContainer: LinearLayout?, val activity: VideoMakingActivity?) : AbstractAdListener() {
    override fun onAdLoaded(ad: Ad?) {
        super.onAdLoaded(ad)
        adContainer!!.visibility = View.VISIBLE
        activity!!.mBinding.separator.visibility = View.VISIBLE
        activity.currentBannerType = "fbBanner"

    }
}
