package com.daltenix.lyricalstatus.activity

import android.view.View
import android.widget.LinearLayout
import com.facebook.ads.AbstractAdListener
import com.facebook.ads.Ad

class BannerAdListener(private val adContainer: LinearLayout) : AbstractAdListener() {

    /**
     * The container becomes visible only after an ad has loaded.
     */
    override fun onAdLoaded(ad: Ad?) {
        super.onAdLoaded(ad)
        adContainer.visibility = View.VISIBLE
    }
}
