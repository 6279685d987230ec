/*
 * When the Facebook banner loads, shows its container and the separator and records "fbBanner" as
 * the current banner type; load errors are not handled here.
 */
package com.daltenix.lyricalstatus.activity

import android.view.View
import android.widget.LinearLayout
import com.facebook.ads.AbstractAdListener
import com.facebook.ads.Ad

internal class VideoPreviewBannerAdListener(private val adContainer: LinearLayout, private val activity: VideoPreviewActivity) : AbstractAdListener() {
    override fun onAdLoaded(ad: Ad) {
        super.onAdLoaded(ad)
        adContainer.visibility = View.VISIBLE
        activity.mBinding.separator.visibility = View.VISIBLE
        activity.currentBannerType = "fbBanner"
    }
}
