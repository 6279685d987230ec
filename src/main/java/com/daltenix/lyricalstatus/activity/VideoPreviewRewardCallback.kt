/*
 * Rewarded-ad callback for the preview screen. Closing hands off to onRewardedAdClose on the UI
 * thread, and earning the reward sets isRemoveWaterMark without switching threads.
 */
package com.daltenix.lyricalstatus.activity

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.ads.rewarded.RewardedAdCallback
import com.daltenix.lyricalstatus.utils.AppOpenManager

internal class VideoPreviewRewardCallback(private val activity: VideoPreviewActivity) : RewardedAdCallback() {

    override fun onRewardedAdClosed() {
        activity.runOnUiThread { activity.onRewardedAdClose() }
    }

    override fun onRewardedAdOpened() {}
    override fun onUserEarnedReward(reward: RewardItem) {
        if (!activity.isRemoveWaterMark) {
            activity.isRemoveWaterMark = true
        }
    }

    /**
     * If the ad cannot be shown, the failed ad is dropped, the showing flag is lowered and an
     * interstitial is tried instead, with mClickButton set to "rewardedadshow".
     */
    override fun onRewardedAdFailedToShow(adError: AdError) {
        activity.runOnUiThread {
            activity.rewardedAd = null
            AppOpenManager.isIntersitialShowing = false
            activity.mClickButton = "rewardedadshow"
            activity.showInterstitialAd()
        }
    }
}
