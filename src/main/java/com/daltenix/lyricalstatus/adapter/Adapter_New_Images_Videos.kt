/*
 * Shows a list of ModelSD files as portrait 9:16 thumbnails and picks an image or video rendering
 * from the file extension. Selection state is shared through companion flags and through the host
 * DashboardSDActivity's selectedArrayList and static selectedCount. A long press turns on
 * multi-select mode. After that, taps toggle items in the activity's list and update its count
 * text. Outside that mode, a tap stores the position on the activity and asks it to show an
 * interstitial ad. Every listener casts mContext, so the host must be a DashboardSDActivity.
 */
package com.daltenix.lyricalstatus.adapter

import android.app.Activity
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.daltenix.lyricalstatus.activity.DashboardSDActivity
import com.daltenix.lyricalstatus.databinding.RowLayoutNewImagesVideosBinding
import com.daltenix.lyricalstatus.globals.Globals
import com.daltenix.lyricalstatus.models.ModelSD
import com.daltenix.lyricalstatus.utils.FileUtils
import java.io.File
import lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R

class Adapter_New_Images_Videos(var arrayList: ArrayList<ModelSD>, var mContext: Activity) :
    RecyclerView.Adapter<Adapter_New_Images_Videos.NewImagesViewHolder>() {
    /**
     * These companion flags are shared by every instance of this adapter and keep their values
     * after any one instance is gone.
     */
    companion object {
        /**
         * Once true, taps toggle selection instead of opening the file, and long presses are no
         * longer consumed.
         */
        var flagMulti = false
        /**
         * A value of 1 forces every check mark on while rows are selectable, 2 forces every check
         * mark off, and any other value leaves the per-row choice.
         */
        var flagSelectAll = 0
        /**
         * Only while this is true are check marks drawn from selectedPosition and flagSelectAll;
         * otherwise every row starts hidden.
         */
        var flagSelectable = false
    }
    /**
     * The row index that was long-pressed to start multi-select; it defaults to 0.
     */
    private var selectedPosition: Int = 0

    inner class NewImagesViewHolder(val mBinding: RowLayoutNewImagesVideosBinding) :
        RecyclerView.ViewHolder(mBinding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewImagesViewHolder {
        return NewImagesViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(mContext),
                R.layout.row_layout_new_images_videos,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: NewImagesViewHolder, position: Int) {
        val mBinding = holder.mBinding
        val modelSD = arrayList[position]
        val imgPath = modelSD.filepath
        mContext.resources.displayMetrics
        try {
            // The current constraints are cloned, the thumbnail's width:height ratio is set to
            // 9:16, and the result is applied back, so every cell is portrait whatever the file's
            // own size.
            val constraintSet = ConstraintSet()
            constraintSet.clone(mBinding.clNew)
            constraintSet.setDimensionRatio(mBinding.ivNewThumb.id, "9:16")
            constraintSet.applyTo(mBinding.clNew)

            // A file whose extension is in neither list gets no thumbnail load and no play-icon
            // change in this bind.
            val fileExt = FileUtils.getExtension(imgPath)
            if (listOf(*FileUtils.EXT_IMAGE).contains(fileExt)) {
                try {
                    Glide.with(mContext)
                        .load(Uri.fromFile(File(modelSD.filepath)))
                        .load(modelSD.filepath)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .skipMemoryCache(true)
                        .into(mBinding.ivNewThumb)
                } catch (ignored: java.lang.Exception) {
                }
                mBinding.ivPlayNewThumb.visibility = View.GONE
            } else if (listOf(*FileUtils.EXT_VIDEO).contains(fileExt)) {
                try {
                    // asBitmap makes Glide decode a still frame from the video file to use as its
                    // thumbnail.
                    Glide.with(mContext)
                        .asBitmap()
                        .load(modelSD.filepath)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .skipMemoryCache(true)
                        .into(mBinding.ivNewThumb)
                } catch (ignored: java.lang.Exception) {
                }
                // Only video rows show the play icon.
                mBinding.ivPlayNewThumb.visibility = View.VISIBLE
                mBinding.ivPlayNewThumb.scaleType = ImageView.ScaleType.CENTER_CROP
            }
            // With rows selectable, the long-pressed row starts checked, and flagSelectAll can
            // then force the mark on (1) or off (2) for all rows.
            if (flagSelectable) {
                if (selectedPosition == holder.adapterPosition) {
                    mBinding.ivNewSelected.visibility = View.VISIBLE
                } else {
                    mBinding.ivNewSelected.visibility = View.GONE
                }

                if (flagSelectAll == 1) {
                    mBinding.ivNewSelected.visibility = View.VISIBLE
                } else if (flagSelectAll == 2) {
                    mBinding.ivNewSelected.visibility = View.GONE
                }
            } else {
                mBinding.ivNewSelected.visibility = View.GONE
            }
            // The activity's list overrides the earlier choice. Its first selectedCount entries
            // are compared to this row by name, ignoring case. A match shows the mark and ends the
            // loop; otherwise the mark ends hidden. For example, with selectedCount 2 and entries
            // "a.mp4" and "b.jpg", a row named "B.JPG" matches on the second pass, because i is
            // raised before indexing i - 1.
            if ((mContext as DashboardSDActivity).selectedArrayList!!.size > 0) {
                if (DashboardSDActivity.selectedCount > 0) {
                    var i = 0
                    while (i < DashboardSDActivity.selectedCount) {
                        i++
                        if (modelSD.name.equals((mContext as DashboardSDActivity).selectedArrayList!![i - 1].name, ignoreCase = true)) {
                            mBinding.ivNewSelected.visibility = View.VISIBLE
                            break
                        }
                        mBinding.ivNewSelected.visibility = View.GONE
                    }
                }
            }

            // An adapterPosition of -1 means the holder is no longer tied to a row, so the tap is
            // ignored apart from the sound.
            mBinding.cvNewImages.setOnClickListener {
                Globals.playSound(mContext, R.raw.button_tap)
                if (holder.adapterPosition != -1) {
                    if (flagMulti) {
                        // The visibility of the check mark decides the toggle. Unchecking removes
                        // the item by equality, lowers the static count and rewrites the count
                        // text. Checking appends the item and raises the count.
                        if (mBinding.ivNewSelected.visibility == View.VISIBLE) {
                            mBinding.ivNewSelected.visibility = View.GONE
                            ((mContext as DashboardSDActivity).selectedArrayList!!.remove(arrayList[holder.adapterPosition]))
                            DashboardSDActivity.selectedCount = DashboardSDActivity.selectedCount - 1
                            (mContext as DashboardSDActivity).tvSelectedCount!!
                                .text = DashboardSDActivity.selectedCount.toString()
                        } else {
                            mBinding.ivNewSelected.visibility = View.VISIBLE
                            (mContext as DashboardSDActivity).selectedArrayList!!
                                .add(arrayList[holder.adapterPosition])
                            DashboardSDActivity.selectedCount = DashboardSDActivity.selectedCount + 1
                            (mContext as DashboardSDActivity).tvSelectedCount!!
                                .text = DashboardSDActivity.selectedCount.toString()
                        }
                    } else {
                        (mContext as DashboardSDActivity).strClickButton = "OpenFile"
                        (mContext as DashboardSDActivity).clickPosition = holder.adapterPosition
                        (mContext as DashboardSDActivity).showInterstitialAd()
                    }
                }
            }

            // The first long press sets both flags and calls turnOnMultipleNew. It adds the item,
            // shows the current count and records the row. It then rebinds every row so all of
            // them apply the selectable logic. Returning true consumes the press. Returning false
            // lets the normal click follow.
            mBinding.cvNewImages.setOnLongClickListener {
                if (holder.adapterPosition != -1) {
                    if (!flagMulti) {
                        flagSelectable = true
                        flagMulti = true
                        (mContext as DashboardSDActivity).turnOnMultipleNew()
                        (mContext as DashboardSDActivity).selectedArrayList!!
                            .add(arrayList[holder.adapterPosition])
                        (mContext as DashboardSDActivity).tvSelectedCount!!
                            .text = DashboardSDActivity.selectedCount.toString()
                        selectedPosition = holder.adapterPosition
                        notifyDataSetChanged()
                        return@setOnLongClickListener true
                    }
                }
                false
            }
        } catch (e: Exception) {
            // Any exception during binding is sent to Crashlytics, and the row stays partly bound.
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }

}
