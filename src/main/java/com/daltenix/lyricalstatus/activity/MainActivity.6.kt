/*
 * Runs the main screen's post-tap flow: it records which element the user tapped, may show a
 * full-screen ad from one of two ad networks, and then opens the matching screen. Before calling
 * showInterstitialAd, code sets strClickButton and the fields that go with it (clickPosition,
 * strSearchText, seeMoteCatId and so on). showInterstitialAd either shows a loaded ad or falls
 * through to goNextScreen, which reads those fields, starts the target activity and clears the
 * tag. Two helpers fill native ad layouts from an already loaded ad, one for each network. Two
 * getters report whether certain packages are installed.
 */
package com.daltenix.lyricalstatus.activity

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.facebook.ads.AdOptionsView
import com.facebook.ads.InterstitialAd
import com.facebook.ads.NativeAd
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.google.android.gms.ads.formats.UnifiedNativeAdView
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.daltenix.lyricalstatus.adapter.Adapter_Video_List
import com.daltenix.lyricalstatus.databinding.DialogLayoutExitAppBinding
import com.daltenix.lyricalstatus.models.ModelVideoCat
import com.daltenix.lyricalstatus.models.ModelVideoList
import com.daltenix.lyricalstatus.utils.AppOpenManager
import com.daltenix.lyricalstatus.utils.AppPreferences
import lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R

class MainActivity : AppCompatActivity(), Adapter_Video_List.ClickListner {
    lateinit var mContext: Activity
    /**
     * Holds mixed item types, so every read checks with `is ModelVideoList` before casting.
     */
    val arrayList = ArrayList<Any>()
    /**
     * Index of the tapped item; -1 means no valid position and is checked before arrayList is
     * read.
     */
    var clickPosition = 0
    /**
     * Text tag that selects the branch in goNextScreen; it is reset to "" once the navigation has
     * started, so a second call does nothing.
     */
    var strClickButton: String? = null
    var strSearchText: String? = null
    var seeMoreCatName: String? = null
    var seeMoteCatId: String? = null
    var modelSearchVideo: ModelVideoList? = null
    var categoryArrayList = ArrayList<ModelVideoCat>()
    var interstitialAd: InterstitialAd? = null
    var unifiedNativeAd: UnifiedNativeAd? = null
    var mInterstitialAd: com.google.android.gms.ads.InterstitialAd? = null
    /**
     * While true, showInterstitialAd skips the ad and navigates directly.
     */
    var isOnPause = false
    var flagAdRequest = false

    /**
     * Binds every asset view of the inflated layout first and then fills it, because setNativeAd
     * must come last so the SDK sees the finished views. unifiedNativeAd must already hold a
     * loaded ad, since every read uses `!!`.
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
        // Each optional asset that the ad leaves null is hidden with GONE, so its slot takes no
        // space. The headline is the only text that is always set.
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
            (adView.iconView as ImageView).setImageDrawable(unifiedNativeAd!!.icon.drawable)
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
        adView.setNativeAd(unifiedNativeAd)
    }

    /**
     * Fills the exit dialog's native ad container from an already loaded ad of the other network.
     */
    fun showNativeAd(nativeAd: NativeAd, mExitDialogBinding: DialogLayoutExitAppBinding) {
        // Drops any earlier click registration so the same ad can be bound to the new view below.
        nativeAd.unregisterView()

        // Add the Ad view into the ad container.
        val inflater = LayoutInflater.from(mContext)
        // Inflate the Ad view.
        val adView: LinearLayout = inflater.inflate(R.layout.layout_native_ad, mExitDialogBinding.nativeAdContainer, false) as LinearLayout
        // Inflated with attachToRoot false and then added by hand, so the view gets the
        // container's layout params without being attached twice.
        mExitDialogBinding.nativeAdContainer.addView(adView)
        val nativeAdUnit: LinearLayout = adView.findViewById(R.id.native_ad_unit)
        // Add the AdOptionsView
        val adChoicesContainer: LinearLayout = adView.findViewById(R.id.ad_choices_container)
        val adOptionsView = AdOptionsView(mContext, nativeAd, mExitDialogBinding.nativeAdContainer)
        // Cleared first so only one options view is ever inside the choices container.
        adChoicesContainer.removeAllViews()
        adChoicesContainer.addView(adOptionsView, 0)

        // Create native UI using the ad metadata.
        val nativeAdIcon: com.facebook.ads.MediaView = adView.findViewById(R.id.native_ad_icon)
        val nativeAdTitle: TextView = adView.findViewById(R.id.native_ad_title)
        val nativeAdMedia: com.facebook.ads.MediaView = adView.findViewById(R.id.native_ad_media)
        val nativeAdSocialContext: TextView = adView.findViewById(R.id.native_ad_social_context)
        val nativeAdBody: TextView = adView.findViewById(R.id.native_ad_body)
        val sponsoredLabel: TextView = adView.findViewById(R.id.native_ad_sponsored_label)
        val nativeAdCallToAction: Button = adView.findViewById(R.id.native_ad_call_to_action)

        // Set the Text.
        nativeAdTitle.text = nativeAd.advertiserName
        nativeAdBody.text = nativeAd.adBodyText
        nativeAdSocialContext.text = nativeAd.adSocialContext
        // INVISIBLE rather than GONE, so the button keeps its space and the layout does not shift.
        nativeAdCallToAction.visibility = if (nativeAd.hasCallToAction()) View.VISIBLE else View.INVISIBLE
        nativeAdCallToAction.text = nativeAd.adCallToAction
        sponsoredLabel.text = nativeAd.sponsoredTranslation

        // Create a list of clickable views
        val clickableViews: MutableList<View> = ArrayList()
        clickableViews.add(nativeAdTitle)
        clickableViews.add(nativeAdCallToAction)

        // Register the Title and CTA button to listen for clicks.
        nativeAd.registerViewForInteraction(adView, nativeAdMedia, nativeAdIcon, clickableViews)

        // The ad unit is revealed only after all text and the click registration are in place.
        nativeAdUnit.visibility = View.VISIBLE
    }

    // Shows an interstitial only once the ad interval has passed and the activity is in front;
    // otherwise goes straight to the next screen.
    fun showInterstitialAd() {
        // Both times are in milliseconds, because the saved time is written from
        // System.currentTimeMillis below.
        val currentTimeSection = System.currentTimeMillis()
        val lastSavedTimeSection: Long = AppPreferences.getLastSavedDateForAds(mContext)
        val adDuration = AppPreferences.getAdDuration(this)
        // Sets the required gap. For example, with an adDuration of 30000 the gap is 20500, so an
        // ad runs only if more than 20500 ms have passed since the last one.
        val lastProfileModifiedDateDuration = adDuration - 9500
        if (currentTimeSection - lastSavedTimeSection > lastProfileModifiedDateDuration && !isOnPause) {
            // Picks the network from preferences. Whichever side runs, an ad that is missing or
            // not loaded leads straight to goNextScreen.
            if (AppPreferences.isAdNetworkFB(this)) {
                if (interstitialAd != null && interstitialAd!!.isAdLoaded) {
                    // Set before show so other code can see that the interstitial is on screen.
                    // When an ad is shown, this method does not navigate.
                    AppOpenManager.isIntersitialShowing = true
                    interstitialAd!!.show()
                    flagAdRequest = false
                    // Restarts the interval from the moment the ad was shown.
                    AppPreferences.setLastSavedDateForAds(mContext, System.currentTimeMillis())
                } else {
                    goNextScreen()
                }
            } else {
                if (mInterstitialAd != null && mInterstitialAd!!.isLoaded) {
                    AppOpenManager.isIntersitialShowing = true
                    mInterstitialAd!!.show()
                    flagAdRequest = false
                    AppPreferences.setLastSavedDateForAds(mContext, System.currentTimeMillis())
                } else {
                    goNextScreen()
                }
            }
        } else {
            // Covers both an interval that has not yet passed and a paused activity.
            goNextScreen()
        }
    }

    /**
     * Returns true if the first package is found. Otherwise the result depends on the second
     * lookup: any exception there makes it false.
     */
    val installed: Boolean
        get() {
            var found = true
            try {
                packageManager.getApplicationInfo("com.facebook.katana", 0)
                return true
            } catch (e: PackageManager.NameNotFoundException) {
            }
            try {
                mContext.packageManager.getApplicationInfo("com.facebook.lite", 0)
            } catch (e: Exception) {
                found = false
            }
            return found
        }
    /**
     * Tries three package names in order and returns true at the first one that resolves. It
     * returns false only when all three throw NameNotFoundException.
     */
    val installedWA: Boolean
        get() {
            var found = true
            try {
                mContext.packageManager.getApplicationInfo("com.whatsapp", 0)
                return true
            } catch (e: PackageManager.NameNotFoundException) {
            }
            try {
                mContext.packageManager.getApplicationInfo("com.whatsapp.w4b", 0)
                return true
            } catch (e: PackageManager.NameNotFoundException) {
            }
            try {
                mContext.packageManager.getApplicationInfo("com.gbwhatsapp", 0)
            } catch (e: PackageManager.NameNotFoundException) {
                found = false
            }
            return found
        }

    // Opens the screen that belongs to the last clicked element.
    fun goNextScreen() {
        // The Search and searchQuery branches send the same extras. Only Search also clears the
        // search field afterwards.
        if (strClickButton == "Search") {
            val intent = Intent(mContext, VideoListByCatActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.putExtra("isSearching", true)
            intent.putExtra("mCatID", "0")
            intent.putExtra("mSearchString", strSearchText)
            intent.putExtra("SortBy", "random")
            mContext.startActivity(intent)
            strClickButton = ""
            // Clears the search box 100 ms later on the current thread's looper, after the list
            // screen has been started.
            Handler().postDelayed({ mBinding.appBarLayout.etSearch.setText("") }, 100)
        } else if (strClickButton == "rvVideoList") {
            // The bounds and type checks guard against a stale position. If they fail, nothing
            // opens and strClickButton keeps its value.
            if (clickPosition != -1 && clickPosition < arrayList.size && arrayList[clickPosition] is ModelVideoList) {
                val obj = arrayList[clickPosition] as ModelVideoList
                strClickButton = ""
                val intent = Intent(mContext, PlayVideoActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                // The model is passed as a JSON string, so PlayVideoActivity must parse the same
                // Gson form.
                intent.putExtra("video_object", Gson().toJson(obj))
                intent.putExtra("FilePath", "")
                mContext.startActivity(intent)
            }
        } else if (strClickButton == "searchQuery") {
            Log.e("searchQuery", "0")
            val intent = Intent(mContext, VideoListByCatActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.putExtra("isSearching", true)
            intent.putExtra("mCatID", "0")
            intent.putExtra("mSearchString", strSearchText)
            intent.putExtra("SortBy", "random")
            mContext.startActivity(intent)
            strClickButton = ""
        } else if (strClickButton == "CategoryList") {
            strClickButton = ""
            val intent = Intent(mContext, VideoListByCatActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.putExtra("isSearching", false)
            // Here clickPosition is used as an index into categoryArrayList, not arrayList, so the
            // caller must store the category's position.
            intent.putExtra("mCatID", categoryArrayList[clickPosition].id.toString())
            intent.putExtra("mSearchString", categoryArrayList[clickPosition].title)
            intent.putExtra("SortBy", categoryArrayList[clickPosition].sortBy)
            mContext.startActivity(intent)
        } else if (strClickButton == "StatusSaver") {
            strClickButton = ""
            val bundle = Bundle()
            // Logs one analytics event before the tools screen opens. The bundle repeats the event
            // name as its only parameter.
            bundle.putString("status_downloader_opened", "status_downloader_opened")
            var mFirebaseAnalytics: FirebaseAnalytics
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(mContext)
            mFirebaseAnalytics.logEvent("status_downloader_opened", bundle)
            val intent = Intent(mContext, MoreToolsActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            // Unlike the other branches, this one starts the activity from this instance directly
            // rather than through mContext.
            startActivity(intent)
        } else if (strClickButton == "rvVideoCategory") {
            strClickButton = ""
            val intent = Intent(mContext, PlayVideoActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            // Sends whatever seeVideoModel holds when this branch runs; if it is null, Gson
            // serializes it as JSON null.
            intent.putExtra("video_object", Gson().toJson(seeVideoModel))
            mContext.startActivity(intent)
        } else if (strClickButton == "SearchVideo") {
            strClickButton = ""
            val intent = Intent(mContext, PlayVideoActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.putExtra("video_object", Gson().toJson(modelSearchVideo))
            mContext.startActivity(intent)
        } else if (strClickButton == "localVideo") {
            strClickButton = ""
            val intent = Intent(mContext, LocalVideoActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            mContext.startActivity(intent)
        } else if (strClickButton == "seeMoreVideo") {
            Log.e("seeMoreVideo", seeMoteCatId.toString())
            val intent = Intent(mContext, VideoListByCatActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.putExtra("isSearching", false)
            // toString turns a null id into the text "null", so the list screen receives that
            // string instead of a missing extra.
            intent.putExtra("mCatID", seeMoteCatId.toString())
            intent.putExtra("mSearchString", seeMoreCatName)
            intent.putExtra("SortBy", "random")
            mContext.startActivity(intent)
            strClickButton = ""
        }
    }
}
