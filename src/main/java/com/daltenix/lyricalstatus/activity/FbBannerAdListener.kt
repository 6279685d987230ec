/*
 * Shows a Facebook banner container and the app bar separator in MainActivity when the banner
 * loads, and hides both if it fails.
 */
package com.daltenix.lyricalstatus.activity

import android.view.View
import android.widget.LinearLayout
import com.facebook.ads.AbstractAdListener
import com.facebook.ads.Ad
import com.facebook.ads.AdError

class FbBannerAdListener(
    private val adContainer: LinearLayout,
    private val activity: MainActivity
) : AbstractAdListener() {
    override fun onAdLoaded(ad: Ad) {
        super.onAdLoaded(ad)
        adContainer.visibility = View.VISIBLE
        activity.mBinding.appBarLayout.separator.visibility = View.VISIBLE
        // The tag "fbBanner1" tells this listener's banners apart from NewBannerAdListener, which
        // records "fbBanner"; an error leaves the recorded tag as it was.
        activity.currentBannerType = "fbBanner1"
    }

    override fun onError(ad: Ad?, error: AdError?) {
        super.onError(ad, error)
        adContainer.visibility = View.GONE
        activity.mBinding.appBarLayout.separator.visibility = View.GONE
    }
}
