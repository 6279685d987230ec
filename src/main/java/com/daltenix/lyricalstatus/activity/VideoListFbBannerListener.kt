/*
 * Shows or hides the banner container and the activity's separator together as a Facebook banner
 * loads or fails.
 */
package com.daltenix.lyricalstatus.activity

import android.view.View
import android.widget.LinearLayout
import com.facebook.ads.AbstractAdListener
import com.facebook.ads.Ad
import com.facebook.ads.AdError

class VideoListFbBannerListener(private val adContainer: LinearLayout,
private val activity: VideoListByCatActivity
) : AbstractAdListener()
{

    override fun onAdLoaded(ad: Ad?) {
        super.onAdLoaded(ad)
        adContainer.visibility = View.VISIBLE
        activity.mBinding.separator.visibility = View.VISIBLE
        // Tagged "fbBanner1" to tell it apart from VideoListNewBannerAdListener, which sets
        // "fbBanner".
        activity.currentBannerType = "fbBanner1"
    }

    /**
     * currentBannerType is left unchanged when the banner fails.
     */
    override fun onError(ad: Ad?, error: AdError?) {
        super.onError(ad, error)
        adContainer.visibility = View.GONE
        activity.mBinding.separator.visibility = View.GONE
    }

}
