/*
 * Renders a mixed list as a grid and picks each cell's kind from the runtime type of its item.
 * getItemViewType and onCreateViewHolder agree through the three type constants, while
 * onBindViewHolder branches on the holder class. Each video bind works out the column width from
 * the screen and stores a width and height in the adapter. Ad cells bound later take the size from
 * the latest video bind. populateGoogleNativeAdView fills Google ad cells and showFbNativeAd fills
 * Facebook ad cells.
 */
package com.daltenix.lyricalstatus.adapter

import android.app.Activity
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.facebook.ads.AdOptionsView
import com.facebook.ads.NativeAd
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.daltenix.lyricalstatus.databinding.LayoutVideoListFbNativeAdBinding
import com.daltenix.lyricalstatus.databinding.RowLayoutVideoListBinding
import com.daltenix.lyricalstatus.databinding.RowVideoListNativeAdBinding
import com.daltenix.lyricalstatus.models.ModelVideoList
import lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R

/**
 * Two-column template grid of the category and search lists: ModelVideoList cells, and native ad
 * cells (a Facebook NativeAd, a Google UnifiedNativeAd, or null while the ad of that slot loads).
 * Like Adapter_Video_List without its home rows (category header, status saver, quote of the day).
 */
class Adapter_Video_List_By_Cat(val arrayList: ArrayList<Any?>, val mContext: Activity) :
    RecyclerView.Adapter<ViewHolder>() {

    /**
     * These numbers only need to differ from each other, because getItemViewType produces them and
     * onCreateViewHolder maps each back to a holder.
     */
    val GOOGLE_AD_VIEW_TYPE = 4
    val FB_AD_VIEW_TYPE = 3
    val VIDEO_VIEW_TYPE = 5

    /**
     * Size of a 540:960 cell, stored by each video bind and reused by the ad cells.
     */
    var width = 540
    /**
     * Until the first video bind, ad cells are sized from these starting values, 540 by 300
     * pixels.
     */
    var height = 300

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Any type other than the video and Facebook ones gets the Google ad holder, which matches
        // what getItemViewType returns for both null slots and UnifiedNativeAd items.
        return when (viewType) {
            VIDEO_VIEW_TYPE -> VideoListViewHolder(
                DataBindingUtil.inflate(inflater, R.layout.row_layout_video_list, parent, false)
            )
            FB_AD_VIEW_TYPE -> FBAdViewHolder(
                DataBindingUtil.inflate(inflater, R.layout.layout_video_list_fb_native_ad, parent, false)
            )
            else -> GoogleAdViewHolder(
                DataBindingUtil.inflate(inflater, R.layout.row_video_list_native_ad, parent, false)
            )
        }
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }

    /**
     * Null slots and Google ads share the Google ad type.
     */
    override fun getItemViewType(position: Int): Int {
        // The item is checked for NativeAd first and then for ModelVideoList. Anything else,
        // including null, falls through to the last return.
        val item = arrayList[position]
        if (item is NativeAd) {
            return FB_AD_VIEW_TYPE
        } else if (item is ModelVideoList) {
            return VIDEO_VIEW_TYPE
        }
        return GOOGLE_AD_VIEW_TYPE
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (holder is VideoListViewHolder) {
            val videoBinding = holder.videoBinding
            val modelVideoList = arrayList[position] as ModelVideoList
            // The thumbnail keeps the video's aspect ratio at the column width.
            val width = (Resources.getSystem().displayMetrics.widthPixels - dpToPx(60)) / 2
            // The width is half of the screen width minus 60 dp, and the height keeps the video's
            // ratio, using integer division. For example, a 1080 px screen at density 3 gives
            // (1080 - 180) / 2 = 450, and a 720x1280 video then gets 1280 * 450 / 720 = 800. A
            // model width of 0 throws ArithmeticException.
            val height = (modelVideoList.height * width) / modelVideoList.width
            val lp = LinearLayout.LayoutParams(width, height)
            lp.setMargins(dpToPx(10), dpToPx(10), dpToPx(10), dpToPx(10))
            videoBinding.cvVideoThumb.layoutParams = lp

            // The stored ad size is the column width at a fixed 540:960 ratio, whatever this
            // video's own ratio is. A width of 450 gives 450 * 960 / 540 = 800.
            this.width = width
            this.height = (width * 960) / 540
            videoBinding.tvVideoName.text = modelVideoList.title

            // Hot wins when both flags are set. With neither flag the badge is hidden, which also
            // clears a badge left on a recycled cell.
            if (modelVideoList.is_hot) {
                videoBinding.tvNewHot.visibility = View.VISIBLE
                videoBinding.tvNewHot.setBackgroundResource(R.drawable.bg_hot)
                videoBinding.tvNewHot.text = "Hot"
            } else if (modelVideoList.is_new) {
                videoBinding.tvNewHot.visibility = View.VISIBLE
                videoBinding.tvNewHot.setBackgroundResource(R.drawable.bg_new)
                videoBinding.tvNewHot.text = "New"
            } else {
                videoBinding.tvNewHot.visibility = View.GONE
            }
            // Only an is_premium value of exactly 1 shows the premium icon.
            videoBinding.ivpremium.visibility =
                if (modelVideoList.is_premium == 1) View.VISIBLE else View.GONE

            // The thumbnail is cached on disk but skips the memory cache, with 10 px rounded
            // corners. Any exception thrown while starting the load is ignored, so the bind still
            // finishes.
            try {
                Glide.with(mContext).load(modelVideoList.thumbUrl)
                    .diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true)
                    .transform(RoundedCorners(10)).into(videoBinding.videoListThumb)
            } catch (e: Exception) {
            }
        } else if (holder is GoogleAdViewHolder) {
            val mBinding = holder.mBinding
            // The cell takes the size stored by the most recent video bind, not one measured from
            // the ad itself.
            val layoutParams = RelativeLayout.LayoutParams(width, height)
            layoutParams.setMargins(dpToPx(10), dpToPx(10), dpToPx(10), dpToPx(10))
            mBinding.cvVideoThumb.layoutParams = layoutParams
            // A null slot shows the empty card until its ad arrives.
            val item = arrayList[position]
            // Anything that is not a UnifiedNativeAd, including null, gets the placeholder view.
            if (item is UnifiedNativeAd) {
                populateGoogleNativeAdView(item, mBinding)
                mBinding.rladView.visibility = View.VISIBLE
                mBinding.rlNoadView.visibility = View.GONE
            } else {
                mBinding.rladView.visibility = View.GONE
                mBinding.rlNoadView.visibility = View.VISIBLE
            }
        } else if (holder is FBAdViewHolder) {
            // The cast holds because getItemViewType gives the Facebook type only to NativeAd
            // items.
            showFbNativeAd(arrayList[position] as NativeAd, holder.mBinding)
            val layoutParams = RelativeLayout.LayoutParams(width, height)
            layoutParams.setMargins(dpToPx(10), dpToPx(10), dpToPx(10), dpToPx(10))
            holder.mBinding.cvVideoThumb.layoutParams = layoutParams
        }
    }

    /**
     * Converts dp to px by multiplying by the system display density and truncating; for example,
     * 10 dp at density 2.75 gives 27 px.
     */
    fun dpToPx(i: Int): Int {
        return (i.toFloat() * Resources.getSystem().displayMetrics.density).toInt()
    }

    /**
     * Assigns each asset view to the UnifiedNativeAdView, fills the text and the optional assets,
     * and calls setNativeAd only at the end, after every asset view is set.
     */
    fun populateGoogleNativeAdView(unifiedNativeAd: UnifiedNativeAd, mBinding: RowVideoListNativeAdBinding) {
        val adView = mBinding.adView
        adView.headlineView = mBinding.adHeadline
        adView.bodyView = mBinding.adBody
        adView.callToActionView = mBinding.adCallToAction
        adView.iconView = mBinding.adIcon
        adView.mediaView = mBinding.adMedia
        adView.priceView = mBinding.adPrice
        adView.storeView = mBinding.adStore
        adView.starRatingView = mBinding.adStars
        adView.advertiserView = mBinding.adAdvertiser

        mBinding.adHeadline.text = unifiedNativeAd.headline
        mBinding.adCallToAction.text = unifiedNativeAd.callToAction
        // The grid cell is too small for the body, price and store lines.
        mBinding.adBody.visibility = View.GONE
        mBinding.adPrice.visibility = View.GONE
        mBinding.adStore.visibility = View.GONE
        if (unifiedNativeAd.mediaContent != null) {
            mBinding.adMedia.setMediaContent(unifiedNativeAd.mediaContent)
        }
        // Icon, star rating and advertiser are each hidden when absent and made visible when
        // present, so a recycled cell never keeps a state from its earlier ad.
        val icon = unifiedNativeAd.icon
        if (icon == null) {
            mBinding.adIcon.visibility = View.GONE
        } else {
            mBinding.adIcon.setImageDrawable(icon.drawable)
            mBinding.adIcon.visibility = View.VISIBLE
        }
        if (unifiedNativeAd.starRating == null) {
            mBinding.adStars.visibility = View.GONE
        } else {
            mBinding.adStars.rating = unifiedNativeAd.starRating.toFloat()
            mBinding.adStars.visibility = View.VISIBLE
        }
        if (unifiedNativeAd.advertiser == null) {
            mBinding.adAdvertiser.visibility = View.GONE
        } else {
            mBinding.adAdvertiser.text = unifiedNativeAd.advertiser
            mBinding.adAdvertiser.visibility = View.VISIBLE
        }
        adView.setNativeAd(unifiedNativeAd)
    }

    /**
     * Builds the AdChoices view, copies the ad's texts into the cell, registers the unit for
     * clicks, and then shows the unit.
     */
    fun showFbNativeAd(nativeAd: NativeAd, mBinding: LayoutVideoListFbNativeAdBinding) {
        // A recycled cell may still be registered to an earlier ad.
        nativeAd.unregisterView()

        val adOptionsView = AdOptionsView(mContext, nativeAd, mBinding.nativeAdContainer)
        // Clearing the container first leaves a rebound cell with a single AdChoices view.
        mBinding.adChoicesContainer.removeAllViews()
        mBinding.adChoicesContainer.addView(adOptionsView, 0)

        mBinding.nativeAdTitle.text = nativeAd.advertiserName
        mBinding.nativeAdBody.text = nativeAd.adBodyText
        mBinding.nativeAdSocialContext.text = nativeAd.adSocialContext
        // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift when
        // the ad has no call to action.
        mBinding.nativeAdCallToAction.visibility =
            if (nativeAd.hasCallToAction()) View.VISIBLE else View.INVISIBLE
        mBinding.nativeAdCallToAction.text = nativeAd.adCallToAction
        mBinding.nativeAdSponsoredLabel.text = nativeAd.sponsoredTranslation

        // Only the title and the call-to-action button are clickable.
        val clickableViews: MutableList<View> = ArrayList()
        clickableViews.add(mBinding.nativeAdTitle)
        clickableViews.add(mBinding.nativeAdCallToAction)
        nativeAd.registerViewForInteraction(
            mBinding.nativeAdUnit, mBinding.nativeAdMedia, mBinding.nativeAdIcon, clickableViews
        )
        mBinding.nativeAdUnit.visibility = View.VISIBLE
    }

    inner class VideoListViewHolder(val videoBinding: RowLayoutVideoListBinding) :
        ViewHolder(videoBinding.root)

    inner class GoogleAdViewHolder(val mBinding: RowVideoListNativeAdBinding) :
        ViewHolder(mBinding.root)

    inner class FBAdViewHolder(val mBinding: LayoutVideoListFbNativeAdBinding) :
        ViewHolder(mBinding.root)
}
