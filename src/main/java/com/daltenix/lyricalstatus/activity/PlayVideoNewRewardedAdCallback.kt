/*
 * Handles the rewarded AdMob ad for PlayVideoActivity. Earning the reward marks isUnlockPremium.
 * Closing the ad either advances with mClickButton "rewardedadshow" or, with no reward, resumes
 * the video. If the ad cannot show, it switches to showInterstitialAd. Each path that touches the
 * UI runs on the UI thread and nulls rewardedAd, so the used ad is not shown again.
 */
package com.daltenix.lyricalstatus.activity

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.ads.rewarded.RewardedAdCallback
import com.daltenix.lyricalstatus.utils.AppOpenManager
import android.view.View

class PlayVideoNewRewardedAdCallback(private val activity: PlayVideoActivity) : RewardedAdCallback() {

    override fun onRewardedAdClosed() {

        activity.runOnUiThread {
            activity.rewardedAd = null;
            AppOpenManager.isIntersitialShowing = false
            // With no reward earned, the player is flagged ready and playing, restarted, and the
            // play overlay icon is hidden.
            if (activity.isUnlockPremium) {
                activity.mClickButton = "rewardedadshow";
                activity.goNextScreen();
            } else {
                activity.isOnPause = false
                activity.isPlayerReady = true
                activity.isPlaying=true
                activity.playPausePlayer(true);
                activity.mBinding.ivPlayVideo.visibility = View.GONE
            }
        }
    }

    override fun onUserEarnedReward(reward: RewardItem) {
        activity.isUnlockPremium = true;
    }

    override fun onRewardedAdOpened() {

    }

    override fun onRewardedAdFailedToShow(adError: AdError) {
        activity.runOnUiThread {
            AppOpenManager.isIntersitialShowing = false
            // The failed ad is dropped and the shared flag reset before the interstitial fallback,
            // so that ad can set the flag again itself.
            activity.rewardedAd = null;
            activity.mClickButton = "rewardedadshow";
            activity.showInterstitialAd();
        }
    }
}
