/*
 * Handles the rewarded AdMob ad shown from PlayVideoActivity and writes each outcome back into
 * that activity's fields. Earning the reward sets isUnlockPremium, which the close handler reads
 * later to choose between moving to the next screen and resuming playback. If the ad fails to
 * show, it falls back to an interstitial. Both UI handlers run on the UI thread and clear
 * rewardedAd and the shared AppOpenManager.isIntersitialShowing flag.
 */
package com.daltenix.lyricalstatus.activity

import android.view.View
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.ads.rewarded.RewardedAdCallback
import com.daltenix.lyricalstatus.utils.AppOpenManager

class PlayVideoDiwnloadAdCallback(private val activity: PlayVideoActivity) : RewardedAdCallback() {

    override fun onRewardedAdClosed() {
        activity.runOnUiThread {
            activity.rewardedAd = null;
            AppOpenManager.isIntersitialShowing = false
            // The reward callback runs before close only when the ad was watched through, so a
            // skipped ad lands in the else branch and restarts the paused video.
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
        // This flag is only ever set to true here, so a later close of any rewarded ad in this
        // activity still sees it.
        activity.isUnlockPremium = true;
    }

    override fun onRewardedAdOpened() {

    }

    override fun onRewardedAdFailedToShow(adError: AdError) {
        activity.runOnUiThread {
            AppOpenManager.isIntersitialShowing = false
            activity.rewardedAd = null;
            // mClickButton is set before the fallback, so the interstitial's close path treats it
            // like a rewarded one.
            activity.mClickButton = "rewardedadshow";
            activity.showInterstitialAd();
        }
    }
}
