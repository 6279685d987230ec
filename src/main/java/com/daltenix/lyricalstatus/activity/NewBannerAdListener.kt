/*
 * Reveals the banner container and the app bar separator when a Facebook banner loads, and records
 * "fbBanner" as the current banner type. Errors fall to the base listener, so the views stay as
 * they were.
 */
package com.daltenix.lyricalstatus.activity

import android.view.View
import android.widget.LinearLayout
import com.facebook.ads.AbstractAdListener
import com.facebook.ads.Ad

class NewBannerAdListener(
    private val adContainer: LinearLayout,
    private val activity: MainActivity
) : AbstractAdListener() {
    override fun onAdLoaded(ad: Ad) {
        super.onAdLoaded(ad)
        adContainer.visibility = View.VISIBLE
        activity.mBinding.appBarLayout.separator.visibility = View.VISIBLE
        activity.currentBannerType = "fbBanner"
    }
}
