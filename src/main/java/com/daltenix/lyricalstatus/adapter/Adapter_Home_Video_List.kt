/*
 * Shows a category's videos as a list of thumbnail cards followed by one trailing "view more"
 * item. getItemCount adds that extra slot, getItemViewType assigns it to the last position, and
 * onCreateViewHolder and onBindViewHolder use the type to pick the layout and holder. Both click
 * paths store their choice in fields on the hosting MainActivity and then call its
 * showInterstitialAd, so the host activity must be a MainActivity. Card sizes are worked out in
 * pixels from the device screen width and each video's own aspect ratio.
 */
package com.daltenix.lyricalstatus.adapter

import android.app.Activity
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.daltenix.lyricalstatus.activity.MainActivity
import com.daltenix.lyricalstatus.databinding.RowLayoutVideoListBinding
import com.daltenix.lyricalstatus.databinding.RowLayoutViewMoreBinding
import com.daltenix.lyricalstatus.globles.Globals
import com.daltenix.lyricalstatus.models.ModelVideoList

import java.util.ArrayList

import lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R

/**
 * listSize is passed in separately from arrayList and is read only to decide whether the "see
 * more" button shows.
 */
class Adapter_Home_Video_List(
    private val mContext: Activity,
    private val mCatName: String,
    private val mCatId: String,
    private val arrayList: ArrayList<ModelVideoList>,
    private val listSize: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View-type codes. The "view more" row uses 0 and the video cards use 1.
     */
    private var ITEM_VIEW_MORE = 0
    private val ITEM_IMAGE = 1

    /**
     * Inflates the layout that matches the view type from getItemViewType, so the holder type
     * always matches the type checks in onBindViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        if (viewType == ITEM_VIEW_MORE) {
            val mBinding: RowLayoutViewMoreBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.row_layout_view_more,
                parent,
                false
            )

            holder = ViewModeViewHolder(mBinding)
        } else {
            val mBinding: RowLayoutVideoListBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.row_layout_video_list,
                parent,
                false
            )

            holder = VideoListViewHolder(mBinding)

        }

        return holder
    }

    // One extra item for the trailing "see more" button.
    override fun getItemCount(): Int {
        return arrayList.size + 1
    }

    /**
     * Each holder type gets its own binding logic. The "view more" holder never indexes arrayList,
     * because its position equals arrayList.size.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ViewModeViewHolder) {
            val mBinding = holder.mBinding
            // When listSize is below 5 the "see more" area is hidden. Nothing here sets it back to
            // visible.
            if (listSize < 5) {
                mBinding.rlSeeMore.visibility = View.GONE
            }
            // Records the category name and id on the host before the interstitial call. The cast
            // throws if the activity is not a MainActivity.
            mBinding.fabShowMore.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    Globals.playSound(mContext, R.raw.button_tap)
                    (mContext as MainActivity).strClickButton = "seeMoreVideo"
                    (mContext as MainActivity).seeMoreCatName = mCatName
                    (mContext as MainActivity).seeMoteCatId = mCatId
                    (mContext as MainActivity).showInterstitialAd()

                }

            })

        } else if (holder is VideoListViewHolder) {
            val mBinding = holder.mBinding
            val mModelVideoList: ModelVideoList = this.arrayList[position]

            // The card is a third of the screen width, and its height keeps the video's aspect
            // ratio. For example, a 1080 px screen gives 360, and a 720x1280 video gives
            // 360*1280/720 = 640. Multiplying before dividing keeps precision in integer math. A
            // width of 0 would throw ArithmeticException.
            val cardViewWidth: Int = Resources.getSystem().displayMetrics.widthPixels / 3
            val cardViewHeight: Int = cardViewWidth * mModelVideoList.height / mModelVideoList.width
            val cardViewParams = LinearLayout.LayoutParams(cardViewWidth, cardViewHeight)
            cardViewParams.setMargins(dpToPx(10), dpToPx(5), dpToPx(10), dpToPx(10))
            mBinding.cvVideoThumb.layoutParams = cardViewParams
            mBinding.tvVideoName.text = mModelVideoList.title
            // Capping the title width at the card width keeps a long title from widening the row
            // beyond its card.
            mBinding.tvVideoName.maxWidth = cardViewWidth

            try {
                // Thumbnails are cached on disk but not in memory, and corners are rounded with a
                // 10 px radius.
                Glide.with(mContext)
                    .load(mModelVideoList.thumbUrl)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .skipMemoryCache(true)
                    .transform(RoundedCorners(10))
                    .into(mBinding.videoListThumb)

            } catch (e: Exception) {

            }

            // The check and the lookup use the position captured when the row was bound, not the
            // holder's current adapter position.
            mBinding.parentLayout.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    if (position != RecyclerView.NO_POSITION) {
                        Globals.playSound(mContext, R.raw.button_tap)
                        (mContext as MainActivity).seeVideoModel = arrayList[position]
                        (mContext as MainActivity).strClickButton = "rvVideoCategory"
                        (mContext as MainActivity).showInterstitialAd()
                    }

                }
            })
        }
    }

    inner class VideoListViewHolder(mViewBinding: RowLayoutVideoListBinding) :
        RecyclerView.ViewHolder(mViewBinding.root) {
        var mBinding: RowLayoutVideoListBinding = mViewBinding
    }

    inner class ViewModeViewHolder(mBinding: RowLayoutViewMoreBinding) :
        RecyclerView.ViewHolder(mBinding.root) {
        var mBinding: RowLayoutViewMoreBinding = mBinding
    }

    /**
     * Only the final slot, itemCount - 1 (equal to arrayList.size), is the "view more" item. Every
     * earlier position maps to a video.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == itemCount - 1) {
            ITEM_VIEW_MORE
        } else {
            ITEM_IMAGE
        }
    }

    /**
     * Converts dp to pixels with the system display density, truncating the result. For example,
     * 10 dp at density 2.75 gives 27 px.
     */
    fun dpToPx(dp: Int): Int {
        val density: Float = Resources.getSystem().displayMetrics.density
        return (dp * density).toInt()
    }

}
