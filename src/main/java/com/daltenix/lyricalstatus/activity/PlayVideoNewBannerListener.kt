/*
 * Makes the Facebook banner container visible once the ad loads and records it as the activity's
 * current banner. No error handler is overridden, so a failed load leaves the container's
 * visibility unchanged.
 */
package com.daltenix.lyricalstatus.activity

import android.view.View
import android.widget.LinearLayout
import com.facebook.ads.AbstractAdListener
import com.facebook.ads.Ad

class PlayVideoNewBannerListener(
    val adContainer: LinearLayout,
    private val activity: PlayVideoActivity
) : AbstractAdListener() {
    override fun onAdLoaded(ad: Ad?) {
        super.onAdLoaded(ad)

        adContainer.visibility = View.VISIBLE
        activity.currentBannerType = "fbBanner"
    }
}
