/*
 * Closing delegates to onRewardedAdClose, and earning the reward sets isRemoveWaterMark and logs
 * the event. Each callback that does any work first moves to the UI thread, so the activity's
 * fields are changed only there.
 */
package com.daltenix.lyricalstatus.activity

import android.util.Log
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.ads.rewarded.RewardedAdCallback
import com.daltenix.lyricalstatus.utils.AppOpenManager

// Reward callback used by the reward popup; falls back to an interstitial when the rewarded ad cannot be shown
internal class VideoPreviewShowRewardCallback(private val activity: VideoPreviewActivity) : RewardedAdCallback() {

    override fun onRewardedAdClosed() {
        activity.runOnUiThread { activity.onRewardedAdClose() }
    }

    override fun onRewardedAdOpened() {}
    override fun onUserEarnedReward(reward: RewardItem) {
        activity.runOnUiThread {
            Log.e("onUserEarnedReward", "onUserEarnedReward")
            if (!activity.isRemoveWaterMark) {
                activity.isRemoveWaterMark = true
            }
        }
    }

    /**
     * Drops the reference to the failed ad and lowers the showing flag, since no ad is on screen.
     * It then calls showInterstitialAd with mClickButton set to "rewardedadshow".
     */
    override fun onRewardedAdFailedToShow(adError: AdError) {
        activity.runOnUiThread {
            activity.rewardedAd = null
            Log.e("onRewardedAdFailedTo", "onRewardedAdFailedToShow")
            AppOpenManager.isIntersitialShowing = false
            activity.mClickButton = "rewardedadshow"
            activity.showInterstitialAd()
        }
    }
}
