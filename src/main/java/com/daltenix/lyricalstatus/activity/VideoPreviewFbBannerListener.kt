/*
 * Shows the banner container and separator once a Facebook banner loads and records "fbBanner1" as
 * the current banner type. On an error both are hidden again, so no empty ad space stays on
 * screen.
 */
package com.daltenix.lyricalstatus.activity

import android.view.View
import android.widget.LinearLayout
import com.facebook.ads.AbstractAdListener
import com.facebook.ads.Ad
import com.facebook.ads.AdError

internal class VideoPreviewFbBannerListener(private val adContainer: LinearLayout, private val activity: VideoPreviewActivity) : AbstractAdListener() {

    override fun onAdLoaded(ad: Ad) {
        super.onAdLoaded(ad)
        adContainer.visibility = View.VISIBLE
        activity.mBinding.separator.visibility = View.VISIBLE
        activity.currentBannerType = "fbBanner1"
    }

    override fun onError(ad: Ad, error: AdError) {
        super.onError(ad, error)
        adContainer.visibility = View.GONE
        activity.mBinding.separator.visibility = View.GONE
    }
}
