/*
 * Shows a home feed in a RecyclerView whose single list of Any mixes a category header, template
 * category rows and Google or Facebook native ads. getItemViewType picks a view type from each
 * entry's runtime class, with position 0 always treated as the header. onCreateViewHolder inflates
 * the matching data-binding layout, and onBindViewHolder fills it. Tapping a category row's title
 * or "see all" stores the category on MainActivity and then calls its showInterstitialAd. A
 * Google-ad slot whose entry is not a UnifiedNativeAd asks MainActivity to remove that position.
 */
package com.daltenix.lyricalstatus.adapter

import android.app.Activity
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.facebook.ads.AdIconView
import com.facebook.ads.AdOptionsView
import com.facebook.ads.MediaView
import com.facebook.ads.NativeAd
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.google.android.gms.ads.formats.UnifiedNativeAdView
import com.daltenix.lyricalstatus.activity.MainActivity
import com.daltenix.lyricalstatus.databinding.HeaderLayoutHomeBinding
import com.daltenix.lyricalstatus.databinding.RowHomeNativeFbBinding
import com.daltenix.lyricalstatus.databinding.RowHomeNativeGoogleBinding
import com.daltenix.lyricalstatus.databinding.RowLayoutHomeListBinding
import com.daltenix.lyricalstatus.globles.Globals
import com.daltenix.lyricalstatus.models.ModelVideoCat
import com.daltenix.lyricalstatus.models.Model_Home_Templates_List

import java.util.ArrayList

import lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R

/**
 * mContext is cast to MainActivity in the row click handlers without a check, so those clicks need
 * a MainActivity. arrayList is the feed, indexed directly by adapter position. catArrayList only
 * feeds the horizontal list inside the header.
 */
class Adapter_Home_List(
    val mContext: Activity,
    val arrayList: ArrayList<Any>,
    val catArrayList: ArrayList<ModelVideoCat>

) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * These are view type ids returned by getItemViewType. onCreateViewHolder sends any id other
     * than 1, 3 or 4 to the Google ad layout.
     */
    val ITEM_HEADER = 1
    val ITEM_GOOGLE_AD = 2
    val ITEM_FB_AD = 3
    val ITEM_TEMPLATE = 4
    /**
     * This flag is shared by the whole adapter. It lets the header's layout animation run on the
     * first header bind only, so later rebinds after scrolling back do not replay it.
     */
    var isFirstTime = true


    /**
     * The Google holder is given the root view instead of its binding, because it finds every
     * asset view by id in its init block.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        if (viewType == ITEM_HEADER) {
            val mBinding: HeaderLayoutHomeBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.header_layout_home,
                parent, false
            )
            return HomeCategoriesViewHolder(mBinding)
        } else if (viewType == ITEM_TEMPLATE) {
            val mBinding: RowLayoutHomeListBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.row_layout_home_list, parent, false
            )
            return HomeListViewHolder(mBinding)
        } else if (viewType == ITEM_FB_AD) {
            val mBinding: RowHomeNativeFbBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.row_home_native_fb,
                parent, false
            )

            return FBAdViewHolder(mBinding)
        } else {
            val mBinding: RowHomeNativeGoogleBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.row_home_native_google,
                parent, false
            )

            return GoogleAdViewHolder(mBinding.root)
        }

    }

    /**
     * The branch is chosen by holder class, which onCreateViewHolder derived from getItemViewType
     * for the same position.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        if (holder is HomeCategoriesViewHolder) {
            val mBinding = holder.mBinding
            // A new layout manager and category adapter are attached on every bind of the header,
            // not only when the holder is first created.
            val manager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
            val cat = Adapter_Video_Cat(catArrayList, mContext)
            mBinding.rvCat.setLayoutManager(manager)
            mBinding.rvCat.setAdapter(cat)
            if (isFirstTime) {
                isFirstTime = false
                mBinding.rvCat.scheduleLayoutAnimation()
                mBinding.rvCat.invalidate()
            }
        } else if (holder is HomeListViewHolder) {
            val mBinding = holder.mBinding
            // If the entry is not a template list, the recycled row keeps whatever it showed
            // before.
            if (arrayList[position] is Model_Home_Templates_List) {
                val categoryList = arrayList[position] as Model_Home_Templates_List

                mBinding.tvVideoName.text = categoryList.name

                val manager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)

                mBinding.rvHomeVideoList.layoutManager = manager

                // This throws a NullPointerException when the category arrives without a templates
                // list.
                val templates = categoryList.templates!!
                mBinding.rvHomeVideoList.adapter = Adapter_Home_Video_List(
                    mContext,
                    categoryList.name,
                    categoryList.id,
                    templates,
                    templates.size
                )

                // The title and "see all" handlers do the same work. The category name and id,
                // plus the "seeMoreVideo" marker, are written to MainActivity before
                // showInterstitialAd runs, so they are already set when that method executes.
                mBinding.tvVideoName.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        Globals.playSound(mContext, R.raw.button_tap)
                        (mContext as MainActivity).strClickButton="seeMoreVideo"
                        (mContext as MainActivity).seeMoreCatName=categoryList.name
                        (mContext as MainActivity).seeMoteCatId=categoryList.id

                        (mContext as MainActivity).showInterstitialAd()

                    }

                })
                mBinding.tvSeeAll.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        Globals.playSound(mContext, R.raw.button_tap)
                        (mContext as MainActivity).strClickButton="seeMoreVideo"
                        (mContext as MainActivity).seeMoreCatName=categoryList.name
                        (mContext as MainActivity).seeMoteCatId=categoryList.id
                        (mContext as MainActivity).showInterstitialAd()

                    }

                })
            }
        } else if (holder is GoogleAdViewHolder) {

            // The view type only sends UnifiedNativeAd entries here, or entries of an unknown
            // class through the default type. For the second case, the else branch removes the
            // position from inside the bind call.
            if (arrayList[position] != null && arrayList[position] is UnifiedNativeAd) {
                Log.e("GoogleAdViewHolder", "glnative")
                val gInPos: GoogleAdViewHolder = holder as GoogleAdViewHolder
                val unifiedNativeAd : UnifiedNativeAd? = arrayList[position] as UnifiedNativeAd
                populateGoogleNativeAdView(
                    unifiedNativeAd!!,
                    gInPos.adView,
                    gInPos.ad_stars
                )
            } else {
                Log.e("AdapterVideoList", "remove")
                if (mContext is MainActivity) {
                    (mContext as MainActivity).removeItem(position)
                }
            }
        } else if (holder is FBAdViewHolder) {
            val fInPos: FBAdViewHolder = holder as FBAdViewHolder
            // getItemViewType returns ITEM_FB_AD only for a Facebook NativeAd, so this cast
            // matches the entry.
            val facebookNativeAd : NativeAd? = arrayList[position] as NativeAd

            showFbNativeAd(
                facebookNativeAd!!,
                fInPos.adView,
                fInPos.mBinding
            )
            // The card gets a fixed height of 280dp and a 10dp margin on every side, converted to
            // pixels by Globals.dpToPx. This setting is reapplied on each bind.
            val lp = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                Globals.dpToPx(280.0)
            )
            lp.setMargins(
                Globals.dpToPx(10.0), Globals.dpToPx(10.0),
                Globals.dpToPx(10.0), Globals.dpToPx(10.0)
            )
            fInPos.cv_video_thumb.layoutParams = lp
        }
    }

    /**
     * Position 0 is checked first, so it becomes the header whatever object sits there. For
     * example, the list [x, UnifiedNativeAd, Model_Home_Templates_List, String] gives the types 1,
     * 2, 4 and then 2, because ITEM_GOOGLE_AD is the fallback for unrecognised objects.
     */
    override fun getItemViewType(position: Int): Int {
        var type = ITEM_GOOGLE_AD
        val`object` : Any = arrayList[position]
        if (position == 0) {
            type = ITEM_HEADER
        } else if (`object` is UnifiedNativeAd) {
            type = ITEM_GOOGLE_AD
        } else if (`object` is com.facebook.ads.NativeAd) {
            type = ITEM_FB_AD
        } else if (`object` is Model_Home_Templates_List) {
            type = ITEM_TEMPLATE
        }
        return type
    }

    /**
     * The count includes slot 0, which is drawn as the header.
     */
    override fun getItemCount(): Int {
        return arrayList.size
    }

    /**
     * This holder only keeps the binding, so onBindViewHolder can reach the row title, "see all"
     * and the nested list.
     */
    class HomeListViewHolder(val mBinding: RowLayoutHomeListBinding) :
        RecyclerView.ViewHolder(mBinding.root) {

    }

    /**
     * This holder keeps the header binding so its nested category list can be set up on bind.
     */
    class HomeCategoriesViewHolder(val mBinding: HeaderLayoutHomeBinding) :
        RecyclerView.ViewHolder(mBinding.root) {

    }

    /**
     * Every asset view is registered with the UnifiedNativeAdView once per holder.
     * populateGoogleNativeAdView then only has to fill those views and toggle their visibility on
     * each bind.
     */
    inner class GoogleAdViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val adView: UnifiedNativeAdView
        val ad_stars: RatingBar

        init {
            adView = itemView.findViewById(R.id.adView)
            val rlBase = itemView.findViewById<RelativeLayout>(R.id.rlmain)

            val cv_video_thumb = itemView.findViewById<CardView>(R.id.cv_video_thumb)

            adView.setMediaView(adView.findViewById(R.id.ad_media))

            // Register the view used for each individual asset.
            adView.setHeadlineView(adView.findViewById(R.id.ad_headline))
            adView.setBodyView(adView.findViewById(R.id.ad_body))
            adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action))
            adView.setIconView(adView.findViewById(R.id.ad_app_icon))
            adView.setPriceView(adView.findViewById(R.id.ad_price))
            adView.setStarRatingView(adView.findViewById(R.id.ad_stars))
            adView.setStoreView(adView.findViewById(R.id.ad_store))
            // The rating bar is also kept as a typed field, so the populate step can set its
            // rating directly without casting getStarRatingView.
            ad_stars = adView.findViewById<View>(R.id.ad_stars) as RatingBar
            adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser))
        }
    }


    /**
     * The headline and call to action are always set. Each optional asset is shown when present
     * and set to GONE when null, so a recycled view never keeps a previous ad's value. setNativeAd
     * is called last, after every registered view has been filled.
     */
    fun populateGoogleNativeAdView(
        nativeAd: UnifiedNativeAd,
        adView: UnifiedNativeAdView,
        ad_stars: RatingBar
    ) {
        (adView.getHeadlineView() as TextView).setText(nativeAd.getHeadline())
        (adView.getCallToActionView() as Button).setText(nativeAd.getCallToAction())

        // Optional assets are shown only when the ad provides them.
        if (nativeAd.getBody() != null) {
            // The body goes through makeExpandable, which may shorten it to two lines.
            makeExpandable(
                adView.getBodyView() as TextView,
                nativeAd.getBody()
            )
            adView.getBodyView().setVisibility(View.VISIBLE)
        } else {
            adView.getBodyView().setVisibility(View.GONE)
        }
        val icon = nativeAd.getIcon()

        // When there is no media content, the media view keeps whatever it last showed.
        if (nativeAd.getMediaContent() != null) {
            adView.getMediaView().setMediaContent(nativeAd.getMediaContent())
        }

        if (icon == null) {
            adView.getIconView().setVisibility(View.GONE)
        } else {
            (adView.getIconView() as ImageView).setImageDrawable(
                icon.getDrawable()
            )
            adView.getIconView().setVisibility(View.VISIBLE)
        }

        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.GONE)
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE)
            (adView.getPriceView() as TextView).setText(nativeAd.getPrice())
        }

        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.GONE)
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE)
            (adView.getStoreView() as TextView).setText(nativeAd.getStore())
        }

        if (nativeAd.getStarRating() == null) {
            ad_stars.visibility = View.GONE
        } else {

            Log.e(" rating", nativeAd.getStarRating().toString() + "")
            // The SDK gives the star rating as a Double, and RatingBar takes a Float.
            ad_stars.rating = nativeAd.getStarRating().toFloat()
            ad_stars.visibility = View.VISIBLE
        }

        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.GONE)
        } else {
            (adView.getAdvertiserView() as TextView).setText(nativeAd.getAdvertiser())
            adView.getAdvertiserView().setVisibility(View.VISIBLE)
        }

        // Assign native ad object to the native view.
        adView.setNativeAd(nativeAd)
    }

    /**
     * The full text is set right away, and the trimming is posted to run after the TextView has
     * laid out, since getLineCount and getLayout are only meaningful then. Text of two lines or
     * fewer is set back to the full description.
     */
    fun makeExpandable(
        tvPostTextHidden: TextView,
        description: String
    ) {
        tvPostTextHidden.text = description
        tvPostTextHidden.setTextColor(ContextCompat.getColor(mContext, R.color.black_light))

        // Trim to two lines with a trailing " ..." once the text has been laid out
        tvPostTextHidden.post(Runnable {
            // This builds the suffix once per call, coloured black_light and styled bold italic
            // across its whole length.
            val expand = SpannableStringBuilder(" ...")

            val black: Int = ContextCompat.getColor(mContext, R.color.black_light)
            expand.setSpan(
                ForegroundColorSpan(black),
                0, expand.length, 0
            )
            expand.setSpan(
                StyleSpan(Typeface.BOLD_ITALIC),
                0, expand.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            if (tvPostTextHidden.getLineCount() > 2) {
                // getLineEnd(1) is the character offset where the second line ends. For example,
                // if that offset is 60, end becomes 56, and the view shows those 56 characters
                // followed by " ..." (4 characters), which is 60 characters in total.
                var end = tvPostTextHidden.getLayout().getLineEnd(2 - 1)
                // Four characters are removed only when more than five remain. A very short
                // second-line end keeps its full length, and the suffix is appended after it.
                if (end > 5) {
                    end -= 4
                }

                // cut the last line to add the ... at the end
                val spannableStringBuilder =
                    SpannableStringBuilder()
                val str1: CharSequence =
                    tvPostTextHidden.getText().toString().substring(0, end)
                spannableStringBuilder.append(
                    SpannableString(
                        str1
                    )
                )
                spannableStringBuilder.append(expand)
                // The text is set as SPANNABLE so the suffix keeps its colour and style spans.
                tvPostTextHidden.setText(spannableStringBuilder, TextView.BufferType.SPANNABLE)

            } else if (tvPostTextHidden.getLineCount() < 2) {
                tvPostTextHidden.setText(description)
                tvPostTextHidden.setText(description)
            } else {
                tvPostTextHidden.setText(description)
                tvPostTextHidden.setText(description)
            }
        })
    }

    /**
     * This fills the Facebook native layout from the ad's metadata and registers it for clicks. It
     * runs on every bind of a possibly recycled holder.
     */
    fun showFbNativeAd(
        ad: NativeAd,
        native_Ad_Unit: LinearLayout,
        binding: RowHomeNativeFbBinding
    ) {
        // Any previous registration of this ad's views is cleared before
        // registerViewForInteraction is called again further down.
        ad.unregisterView()

        val nativeAdLayout = native_Ad_Unit
        val nativeAdUnit = nativeAdLayout.findViewById<LinearLayout>(R.id.native_ad_unit)

        // Add the AdOptionsView
        val adChoicesContainer = nativeAdLayout.findViewById<LinearLayout>(R.id.ad_choices_container)
        val adOptionsView =
            AdOptionsView(mContext, ad, binding.nativeAdContainer)
        // The container is emptied before the new AdOptionsView is added, so rebinding a recycled
        // row does not stack several of them.
        adChoicesContainer.removeAllViews()
        adChoicesContainer.addView(adOptionsView, 0)

        // Create native UI using the ad metadata.
        val nativeAdIcon = nativeAdLayout.findViewById<AdIconView>(R.id.native_ad_icon)
        val nativeAdTitle = nativeAdLayout.findViewById<TextView>(R.id.native_ad_title)
        val nativeAdMedia =
            nativeAdLayout.findViewById<MediaView>(R.id.native_ad_media)
        val nativeAdSocialContext =
            nativeAdLayout.findViewById<TextView>(R.id.native_ad_social_context)
        val nativeAdBody = nativeAdLayout.findViewById<TextView>(R.id.native_ad_body)
        val sponsoredLabel =
            nativeAdLayout.findViewById<TextView>(R.id.native_ad_sponsored_label)
        val nativeAdCallToAction =
            nativeAdLayout.findViewById<Button>(R.id.native_ad_call_to_action)

        // Set the Text.
        nativeAdTitle.text = ad.advertiserName
        nativeAdBody.text = ad.adBodyText
        nativeAdSocialContext.text = ad.adSocialContext
        // INVISIBLE, not GONE, so the button still takes its space when the ad has no call to
        // action.
        nativeAdCallToAction.visibility =
            if (ad.hasCallToAction()) View.VISIBLE else View.INVISIBLE
        nativeAdCallToAction.text = ad.adCallToAction
        sponsoredLabel.text = ad.sponsoredTranslation

        // Create a list of clickable views
        val clickableViews: MutableList<View> = ArrayList()
        clickableViews.add(nativeAdTitle)
        clickableViews.add(nativeAdCallToAction)

        // Register the Title and CTA button to listen for clicks.
        ad.registerViewForInteraction(
            nativeAdLayout,
            nativeAdMedia,
            nativeAdIcon,
            clickableViews
        )
        // The ad unit is made visible only after its views have been filled and registered.
        nativeAdUnit.visibility = View.VISIBLE
    }

    /**
     * Exposes the ad unit container and the thumbnail card from the binding. onBindViewHolder
     * fills the first and resizes the second.
     */
    inner class FBAdViewHolder(val mBinding: RowHomeNativeFbBinding) :
        RecyclerView.ViewHolder(
            mBinding.root
        ) {
        val adView: LinearLayout
        val cv_video_thumb: CardView

        init {
            adView = mBinding.nativeAdUnit
            cv_video_thumb = mBinding.cvVideoThumb
        }
    }

}
