/*
 * Reveals the banner container and separator when a Facebook banner loads, and tags it "fbBanner".
 * There is no error override, so a failure leaves visibility as it was.
 */
package com.daltenix.lyricalstatus.activity

import android.view.View
import android.widget.LinearLayout
import com.facebook.ads.AbstractAdListener
import com.facebook.ads.Ad

class VideoListNewBannerAdListener(private val adContainer: LinearLayout,
private val activity: VideoListByCatActivity) : AbstractAdListener()
{
    override fun onAdLoaded(ad: Ad?) {
        super.onAdLoaded(ad)
        adContainer.visibility = View.VISIBLE
        activity.mBinding.separator.visibility = View.VISIBLE
        activity.currentBannerType = "fbBanner"

    }
}
