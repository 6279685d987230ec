/*
 * Shows or hides a Facebook banner container in PlayVideoActivity depending on whether the banner
 * loaded, and records which banner type is on screen.
 */
package com.daltenix.lyricalstatus.activity

import android.view.View
import android.widget.LinearLayout
import com.facebook.ads.AbstractAdListener
import com.facebook.ads.Ad
import com.facebook.ads.AdError

class PlayVideoFbBannerListener(
    val adContainer: LinearLayout,
    private val activity: PlayVideoActivity
) : AbstractAdListener() {

    override fun onAdLoaded(ad: Ad?) {
        super.onAdLoaded(ad)

        adContainer.visibility = View.VISIBLE

        // Tells the activity that this listener's banner is the one now showing.
        activity.currentBannerType = "fbBanner1"
    }

    override fun onError(ad: Ad?, adError: AdError?) {
        super.onError(ad, adError)

        adContainer.visibility = View.GONE

        // On an error the separator is hidden as well, so no divider is left beside an empty slot.
        activity.mBinding.separator.visibility = View.GONE
    }
}
