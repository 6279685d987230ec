package com.daltenix.lyricalstatus.activity

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.daltenix.lyricalstatus.databinding.ActivityPlayVideoBinding
import com.daltenix.lyricalstatus.databinding.DialogRewardPremiumBinding
import com.daltenix.lyricalstatus.globals.Globals
import com.daltenix.lyricalstatus.utils.AppOpenManager
import lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R

class PlayVideoActivity : AppCompatActivity() {
    lateinit var mBinding: ActivityPlayVideoBinding
    lateinit var mContext: Activity
    var adLoadCallback: RewardedAdLoadCallback? = null
    var dialogPremium: Dialog? = null
    var dialogLayoutPremiumBinding: DialogRewardPremiumBinding? = null
    /**
     * True when exactly one of the two events, a Yes tap or a load failure, has happened and the
     * other has not yet.
     */
    var isProceedReward = false
    private var mClickButton = ""

    fun onYesClick(v: View?) {
        if (Globals.checkConnection(mContext)) {
            // Blocks repeated taps while a show or a fallback is in progress.
            dialogLayoutPremiumBinding!!.btnYes.isEnabled = false
            if (rewardedAd != null && rewardedAd!!.isLoaded()) {
                dialogPremium!!.dismiss()
                isProceedReward = false
                val adCallback = RewardAdCallback(this)
                // The AppOpenManager flag is raised before the rewarded ad is shown.
                AppOpenManager.isIntersitialShowing = true
                if (rewardedAd != null) {
                    rewardedAd!!.show(mContext, adCallback)
                }
            } else {
                // The flag being set here means the load already failed, so fall back to an
                // interstitial instead of waiting again.
                if (isProceedReward) {
                    isProceedReward = false
                    dialogLayoutPremiumBinding!!.pbLoading.bringToFront()
                    dialogLayoutPremiumBinding!!.pbLoading.visibility = View.VISIBLE
                    mBinding.progressBarExoplayer.visibility = View.GONE
                    Log.e("onRewardedAdFailed", "Ad failed to load..")
                    mClickButton = "rewardedadshow"
                    showInterstitialAd()
                } else {
                    // The ad is still loading, so record the tap; onRewardedAdLoaded shows the ad
                    // as soon as it arrives.
                    isProceedReward = true
                    dialogLayoutPremiumBinding!!.pbLoading.visibility = View.VISIBLE
                }
            }
        } else {
            Toast.makeText(mContext, "No internet connection!", Toast.LENGTH_SHORT).show()
        }
    }

    fun onNoClick(v: View?) {
        mBinding.progressBarExoplayer.visibility = View.GONE
        isProceedReward = false
        dialogPremium!!.dismiss()
        mClickButton = ""
    }

    fun onCloseClick(v: View?) {
        mBinding.progressBarExoplayer.visibility = View.GONE
        isProceedReward = false
        dialogPremium!!.dismiss()
        mClickButton = ""
    }

    fun onDownloadDialogDismiss(dialog: DialogInterface?) {
    }

    fun onDownloadVideoDialogDismiss(dialog: DialogInterface?) {
    }

    var rewardedAd: RewardedAd? = null
    fun requestNewRrwardedAd() {

        val adRequest = AdRequest.Builder().build()
        rewardedAd = RewardedAd(this, getString(R.string.gl_rewarded_premium))
        adLoadCallback = object : RewardedAdLoadCallback() {
            override fun onRewardedAdLoaded() {
                // Ad successfully loaded.
                runOnUiThread(Runnable {
                    mBinding.progressBarExoplayer.visibility = View.GONE
                    // The ad only opens on its own when a Yes tap is waiting for it; otherwise it
                    // stays loaded until the next tap.
                    if (rewardedAd != null && rewardedAd!!.isLoaded && isProceedReward) {
                        if (dialogPremium != null && dialogPremium!!.isShowing) {
                            dialogPremium!!.dismiss()
                        }
                        // Cleared before showing so a later load or failure callback does not act
                        // on this tap again.
                        isProceedReward = false
                        val adCallback = RewardAdCallback(this@PlayVideoActivity)
                        AppOpenManager.isIntersitialShowing = true
                        if (rewardedAd != null) {
                            rewardedAd!!.show(mContext, adCallback)
                        }
                    }
                })
            }

            override fun onRewardedAdFailedToLoad(adError: LoadAdError) {
                // Ad failed to load.
                runOnUiThread(Runnable {
                    // Clearing the ad makes onYesClick skip the show branch and reach the fallback
                    // logic.
                    rewardedAd = null
                    if (isProceedReward) {
                        isProceedReward = false
                        mBinding.progressBarExoplayer.visibility = View.GONE
                        mClickButton = "rewardedadshow"
                        showInterstitialAd()
                    } else {
                        Log.e("onRewardedAdLoaded ", " isProceedReward")
                        // No tap is pending, so record the failure; the next Yes tap reads this
                        // and falls back to an interstitial.
                        isProceedReward = true
                    }
                })
            }
        }
        if (rewardedAd != null) {
            rewardedAd!!.loadAd(adRequest, adLoadCallback)
        }
    }

}
