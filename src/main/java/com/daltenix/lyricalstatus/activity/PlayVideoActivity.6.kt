package com.daltenix.lyricalstatus.activity

import android.animation.Animator
import android.app.Activity
import android.app.Dialog
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationManagerCompat
import androidx.databinding.DataBindingUtil
import com.facebook.ads.AdOptionsView
import com.facebook.ads.NativeAd
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.formats.NativeAdOptions
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.google.android.gms.ads.formats.UnifiedNativeAdView
import com.google.gson.Gson
import com.daltenix.lyricalstatus.databinding.DialogDownloadFileBinding
import com.daltenix.lyricalstatus.databinding.DialogSuccessRewardBinding
import com.daltenix.lyricalstatus.globals.Globals
import com.daltenix.lyricalstatus.models.ModelVideoList
import lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R
import java.util.ArrayList

class PlayVideoActivity : AppCompatActivity() {
    var mVideoData: ModelVideoList? = null
    lateinit var mContext: Activity
    var isNotification = false
    var googleAdView: UnifiedNativeAdView? = null
    var unifiedNativeAd: UnifiedNativeAd? = null
    var strDownloadType = ""
    var mClickButton = ""
    var dialogPremium: Dialog? = null
    var notification_id = 0
    var notificationManagerCompat: NotificationManagerCompat? = null
    
    var isDownloading = false
    var isDownloadComplete = false
    /**
     * When true, goNextScreen stores a "create" action instead of navigating.
     */
    var isOnPause = false

//Google Import Start
    fun requestAdMobNativeAd() {
        // Called on every ad request. The app id comes from resources.
        MobileAds.initialize(mContext, mContext.getString(R.string.app_id))
        val ad_unit_id_native = mContext.getString(R.string.gl_download_native)

        val adLoader = AdLoader.Builder(mContext, ad_unit_id_native)
            .forUnifiedNativeAd { ad ->

                unifiedNativeAd = ad
                // googleAdView must already be set when an ad arrives, or this throws.
                initUnifiedNativeAdView(googleAdView!!)
            }
            .withAdListener(object : AdListener() {
                override fun onAdLoaded() {}

                override fun onAdFailedToLoad(errorCode: Int) {}
            })
            .withNativeAdOptions(
                NativeAdOptions.Builder().setVideoOptions(
                    VideoOptions.Builder().setStartMuted(false).build()
                ).build()
            )
            .build()

        adLoader.loadAd(AdRequest.Builder().build())
    }

    /**
     * Requires unifiedNativeAd to be set first. Every field read below uses it with !!.
     */
    fun initUnifiedNativeAdView(adView: UnifiedNativeAdView) {
        adView.mediaView = adView.findViewById(R.id.ad_media)
        adView.headlineView = adView.findViewById(R.id.ad_headline)
        adView.bodyView = adView.findViewById(R.id.ad_body)
        adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)
        adView.iconView = adView.findViewById(R.id.ad_app_icon)
        adView.priceView = adView.findViewById(R.id.ad_price)
        adView.starRatingView = adView.findViewById(R.id.ad_stars)
        adView.storeView = adView.findViewById(R.id.ad_store)
        adView.advertiserView = adView.findViewById(R.id.ad_advertiser)

        (adView.headlineView as TextView).text = unifiedNativeAd!!.headline

        // Optional assets that are absent are hidden, so empty placeholders from the layout are
        // not shown.
        if (unifiedNativeAd!!.body == null) {
            adView.bodyView.visibility = View.GONE
        } else {
            adView.bodyView.visibility = View.VISIBLE
            (adView.bodyView as TextView).text = unifiedNativeAd!!.body
        }

        if (unifiedNativeAd!!.callToAction == null) {
            adView.callToActionView.visibility = View.GONE
        } else {
            adView.callToActionView.visibility = View.VISIBLE
            (adView.callToActionView as Button).text = unifiedNativeAd!!.callToAction
        }

        if (unifiedNativeAd!!.icon == null) {
            adView.iconView.visibility = View.GONE
        } else {
            (adView.iconView as ImageView).setImageDrawable(unifiedNativeAd!!.icon!!.drawable)
            adView.iconView.visibility = View.VISIBLE
        }

        if (unifiedNativeAd!!.price == null) {
            adView.priceView.visibility = View.GONE
        } else {
            adView.priceView.visibility = View.VISIBLE
            (adView.priceView as TextView).text = unifiedNativeAd!!.price
        }

        if (unifiedNativeAd!!.store == null) {
            adView.storeView.visibility = View.GONE
        } else {
            adView.storeView.visibility = View.VISIBLE
            (adView.storeView as TextView).text = unifiedNativeAd!!.store
        }

        if (unifiedNativeAd!!.starRating == null) {
            adView.starRatingView.visibility = View.GONE
        } else {
            (adView.starRatingView as RatingBar).rating = unifiedNativeAd!!.starRating!!.toFloat()
            adView.starRatingView.visibility = View.VISIBLE
        }

        if (unifiedNativeAd!!.advertiser == null) {
            adView.advertiserView.visibility = View.GONE
        } else {
            (adView.advertiserView as TextView).text = unifiedNativeAd!!.advertiser
            adView.advertiserView.visibility = View.VISIBLE
        }

        // The ad is attached only after all asset views are registered and filled.
        adView.nativeAd = unifiedNativeAd
    }

//Google Import End
//Facebook Import Start
    fun showNativeAd(nativeAd: NativeAd, binding: DialogDownloadFileBinding) {
        // Clears any earlier registration before the ad is bound to the new views.
        nativeAd.unregisterView()

        // Inflated without attaching, so the cast applies to the layout root itself, and it is
        // then added to the container by hand.
        val view = LayoutInflater.from(mContext).inflate(R.layout.layout_native_ad, binding.nativeAdContainer, false) as LinearLayout
        binding.nativeAdContainer.addView(view)

        val adChoicesContainer = view.findViewById<LinearLayout>(R.id.ad_choices_container)
        val adChoicesView = AdOptionsView(mContext, nativeAd, binding.nativeAdContainer)
        adChoicesContainer.removeAllViews()
        // Index 0 puts the ad-choices view first in its container.
        adChoicesContainer.addView(adChoicesView, 0)

        val nativeAdIcon = view.findViewById<com.facebook.ads.MediaView>(R.id.native_ad_icon)
        val nativeAdTitle = view.findViewById<TextView>(R.id.native_ad_title)
        val nativeAdMedia = view.findViewById<com.facebook.ads.MediaView>(R.id.native_ad_media)
        val nativeAdSocialContext = view.findViewById<TextView>(R.id.native_ad_social_context)
        val nativeAdBody = view.findViewById<TextView>(R.id.native_ad_body)
        val sponsoredLabel = view.findViewById<TextView>(R.id.native_ad_sponsored_label)
        val nativeAdCallToAction = view.findViewById<Button>(R.id.native_ad_call_to_action)

        nativeAdTitle.text = nativeAd.advertiserName
        nativeAdBody.text = nativeAd.adBodyText
        nativeAdSocialContext.text = nativeAd.adSocialContext
        // INVISIBLE keeps the button's space in the layout even when there is no call to action.
        nativeAdCallToAction.visibility = if (nativeAd.hasCallToAction()) View.VISIBLE else View.INVISIBLE
        nativeAdCallToAction.text = nativeAd.adCallToAction
        sponsoredLabel.text = nativeAd.sponsoredTranslation

        // Only the title and the call-to-action button react to taps on the ad.
        val clickableViews = ArrayList<View>()
        clickableViews.add(nativeAdTitle)
        clickableViews.add(nativeAdCallToAction)

        nativeAd.registerViewForInteraction(view, nativeAdMedia, nativeAdIcon, clickableViews)

        val nativeAdLayout = view.findViewById<LinearLayout>(R.id.native_ad_unit)
        nativeAdLayout.visibility = View.VISIBLE
    }

    // True when either the Facebook app or Facebook Lite is installed
    val installed: Boolean
        get() {
            try {
                mContext.packageManager.getApplicationInfo("com.facebook.katana", 0)
                return true
            } catch (e: PackageManager.NameNotFoundException) {
                // Falls back to Facebook Lite. Any failure in this second lookup counts as not
                // installed.
                try {
                    mContext.packageManager.getApplicationInfo("com.facebook.lite", 0)
                    return true
                } catch (e1: Exception) {
                    return false
                }

            }

        }
//Facebook Import End

    // Acts on the pending action stored in mClickButton / strDownloadType
    fun goNextScreen() {
        // "resume" only clears the pending action and does nothing else.
        if (mClickButton.equals("resume", ignoreCase = true)) {
            mClickButton = ""
        } else if (mClickButton == "back") {
            // When opened from a notification or as the task root, nothing of the app sits below
            // this screen, so MainActivity is started instead of finishing.
            if (isNotification || isTaskRoot) {
                val intent = Intent(mContext, MainActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(intent)
            } else {
                val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                notificationManager.cancel(notification_id)
                if (notificationManagerCompat != null) {
                    notificationManagerCompat!!.cancelAll()
                }
                mClickButton = ""
                mContext.finish()
            }
        } else if (mClickButton.equals("rewardedadshow", ignoreCase = true)) {
            Globals.setFirebaseEvent(mContext, "lps_reward_premium_unlocked")
            // The premium dialog is closed before the reward dialog is shown, so the two never
            // overlap.
            if (dialogPremium != null && dialogPremium!!.isShowing) {
                dialogPremium!!.dismiss()
            }

            val bindingDialog = DataBindingUtil.inflate<DialogSuccessRewardBinding>(LayoutInflater.from(mContext), R.layout.dialog_success_reward, null, false)
            val dialog = Dialog(mContext, R.style.MyAlertDialog)
            dialog.setContentView(bindingDialog.root)
            dialog.setCancelable(true)
            // Setting a null listener still makes the root clickable, so taps on the dialog body
            // are consumed there.
            bindingDialog.layoutMain.setOnClickListener(null)

            bindingDialog.ltRewardEarn.setAnimation(R.raw.reward_earn_anim)
            // With no looping, onAnimationEnd fires once, which is what closes the dialog and
            // unlocks premium.
            bindingDialog.ltRewardEarn.loop(false)
            bindingDialog.ltRewardEarn.addAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    Log.e("Animation:", "start")
                    playPausePlayer(false)
                }

                override fun onAnimationEnd(animation: Animator) {
                    Log.e("Animation:", "end")
                    try {
                        runOnUiThread {
                            dialog.dismiss()
                            mClickButton = ""
                            setUnlockPremium(true)
                            // Without the permissions the video step is not started here. It waits
                            // on the permission result for request code 12345.
                            if (!Globals.hasPermissions(mContext, *Globals.permissionList)) {
                                ActivityCompat.requestPermissions(mContext, Globals.permissionList, 12345)
                            } else {
                                // Prevents starting video making a second time while a download is
                                // running.
                                if (!isDownloading) {
                                    goToVideoMaking()
                                }
                            }
                        }
                    } catch (e: Exception) {
                        e.toString()
                    }

                }

                override fun onAnimationCancel(animation: Animator) {
                    Log.e("Animation:", "cancel")
                }

                override fun onAnimationRepeat(animation: Animator) {
                    Log.e("Animation:", "repeat")
                }
            })
            if (!dialog.isShowing) {
                playPausePlayer(false)
                dialog.show()
            }


        } else if (mClickButton == "VideoMakingActivity" || strDownloadType.equals("create", ignoreCase = true)) {
            // While paused, navigation is deferred. strDownloadType stays "create", so the next
            // call to goNextScreen comes back here and starts VideoMakingActivity.
            if (!isOnPause) {
                val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                notificationManager.cancel(notification_id)
                if (notificationManagerCompat != null) {
                    notificationManagerCompat!!.cancelAll()
                }
                mClickButton = ""
                strDownloadType = ""
                val intent = Intent(mContext, VideoMakingActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                intent.putExtra("fromBackground", false)
                if (isNotification) {
                    intent.putExtra("isNotification", true)
                } else {
                    intent.putExtra("isNotification", false)
                }
                // The video is passed as JSON under "video_object". A null mVideoData is sent as
                // the JSON text "null".
                intent.putExtra("video_object", Gson().toJson(mVideoData))
                startActivity(intent)
                isDownloadComplete = false
            } else {
                // Paused: keep the pending "create" state for later
                strDownloadType = "create"
                // isDownloadComplete is true only while a finished step is waiting for the
                // activity to resume. It is cleared once VideoMakingActivity is started.
                isDownloadComplete = true
            }
        } else {
            mClickButton = ""
        }
    }
}
