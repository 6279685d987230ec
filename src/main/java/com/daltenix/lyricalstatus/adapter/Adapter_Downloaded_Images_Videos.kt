/*
 * Binds a grid of downloaded images and videos as 9:16 thumbnails loaded with Glide, showing a
 * play icon only on videos. Selection is shared through the companion flags, the hosting
 * DashboardSDActivity's selectedDownloadedArrayList and its static selectedCount. A long press
 * enters multi-select and rebinds every row. After that, taps toggle a row's tick, count and
 * isSelected, while outside multi-select a tap stores the position and requests an interstitial
 * ad.
 */
package com.daltenix.lyricalstatus.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.daltenix.lyricalstatus.activity.DashboardSDActivity
import com.daltenix.lyricalstatus.databinding.RowLayoutDownloadedImagesVideosBinding
import com.daltenix.lyricalstatus.globals.Globals
import com.daltenix.lyricalstatus.models.ModelSD
import com.daltenix.lyricalstatus.utils.FileUtils

import lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R

/**
 * mContext must be a DashboardSDActivity; binding and both listeners cast it and would throw
 * ClassCastException otherwise.
 */
class Adapter_Downloaded_Images_Videos(var arrayList: ArrayList<ModelSD>, var mContext : Activity) :
    RecyclerView.Adapter<Adapter_Downloaded_Images_Videos.DownloadedImagesViewHolder>() {

    /** Customize Variables **/
    companion object{
        /**
         * Companion flags are shared by every instance of this adapter and outlive any one
         * adapter. While flagMulti is true, taps toggle selection instead of opening the file.
         */
        var flagMulti = false
        /**
         * 1 shows the tick on every row and 2 hides it; any other value leaves the recycled row's
         * tick as it was.
         */
        var flagSelectAll = 0
        var flagSelectable = false
    }

    inner class DownloadedImagesViewHolder(var mBinding: RowLayoutDownloadedImagesVideosBinding) : RecyclerView.ViewHolder(mBinding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DownloadedImagesViewHolder {

        val mBinding = DataBindingUtil.inflate<RowLayoutDownloadedImagesVideosBinding>(
            LayoutInflater.from(mContext), R.layout.row_layout_downloaded_images_videos,
            parent, false
        )
        return DownloadedImagesViewHolder(mBinding)

    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: DownloadedImagesViewHolder, position: Int) {

        val mBinding = holder.mBinding
        // Reads by adapterPosition, which can differ from position if items moved since the bind
        // was scheduled.
        val sd = arrayList[holder.adapterPosition]
        val filePath = sd.filepath

        /** Adjusting width and height **/
        val set = ConstraintSet()
        // The ratio is reapplied on each bind, so a recycled row always keeps the 9:16 thumbnail
        // shape.
        set.clone(mBinding.clDownloaded)
        set.setDimensionRatio(mBinding.ivDownloadedThumb.id, "9:16")
        set.applyTo(mBinding.clDownloaded)

        val ext = FileUtils.getExtension(filePath)
        // Files whose extension is in neither list keep the thumbnail and play icon the recycled
        // holder last showed.
        if (listOf(*FileUtils.EXT_IMAGE).contains(ext)) {
            try {
                // Memory cache is skipped but disk caching is on, so rebinds reload from disk;
                // load exceptions are swallowed and leave the old image.
                Glide.with(mContext).load(sd.filepath)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .skipMemoryCache(true)
                    .into(mBinding.ivDownloadedThumb)
            } catch (ignored: java.lang.Exception) {
            }
            mBinding.ivPlayDownloadedThumb.visibility = View.GONE
        } else if (listOf(*FileUtils.EXT_VIDEO).contains(ext)) {
            try {
                // asBitmap makes Glide decode a still frame from the video.
                Glide.with(mContext).asBitmap().load(sd.filepath)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .skipMemoryCache(true)
                    .into(mBinding.ivDownloadedThumb)
            } catch (ignored: java.lang.Exception) {
            }
            mBinding.ivPlayDownloadedThumb.visibility = View.VISIBLE
            mBinding.ivPlayDownloadedThumb.scaleType = ImageView.ScaleType.CENTER_CROP
        }

        // Outside selectable mode the tick is always hidden before the per-row check below.
        if (flagSelectable){

            when(flagSelectAll){

                1 -> {
                    mBinding.ivDownloadedSelected.visibility = View.VISIBLE
                }
                2 -> {
                    mBinding.ivDownloadedSelected.visibility = View.GONE
                }

            }

        }else{mBinding.ivDownloadedSelected.visibility = View.GONE }

        // Per-row selection overrides the select-all state. Names are compared ignoring case over
        // the first selectedCount entries. For example, with a count of 2 and a match on entry 1,
        // the tick is shown and the loop stops; with no match it ends hidden.
        if ((mContext as DashboardSDActivity).selectedDownloadedArrayList!!.size > 0) {

            if (DashboardSDActivity.selectedCount > 0) {
                var i = 0
                while (i < DashboardSDActivity.selectedCount) {
                    if (sd.name.equals(
                            (mContext as DashboardSDActivity).selectedDownloadedArrayList!![i].name, ignoreCase = true
                        )
                    ) {
                        mBinding.ivDownloadedSelected.visibility = View.VISIBLE
                        break
                    } else {
                        mBinding.ivDownloadedSelected.visibility = View.GONE
                    }
                    i++
                }
            }
        }

        mBinding.cvDownloadedImages.setOnClickListener{

            Globals.playSound(mContext, R.raw.button_tap)
            // Selection state is read from the tick's visibility. The tick, list, counter, label
            // and isSelected are changed together. Outside multi-select, the action name and
            // position are set on the activity before showInterstitialAd is called.
            if (flagMulti) {
                if (mBinding.ivDownloadedSelected.visibility == View.VISIBLE) {
                    mBinding.ivDownloadedSelected.visibility = View.GONE
                    (mContext as DashboardSDActivity).selectedDownloadedArrayList!!
                        .remove(arrayList[holder.adapterPosition])
                    DashboardSDActivity.selectedCount = DashboardSDActivity.selectedCount - 1
                    (mContext as DashboardSDActivity).tvSelectedCount!!.text = "" + DashboardSDActivity.selectedCount

                    arrayList[holder.adapterPosition].isSelected = false
                } else {
                    mBinding.ivDownloadedSelected.visibility = View.VISIBLE
                    (mContext as DashboardSDActivity).selectedDownloadedArrayList!!
                        .add(arrayList[holder.adapterPosition])
                    DashboardSDActivity.selectedCount = DashboardSDActivity.selectedCount + 1
                    (mContext as DashboardSDActivity).tvSelectedCount!!.text = "" + DashboardSDActivity.selectedCount

                    arrayList[holder.adapterPosition].isSelected = true
                }
            } else {

                (mContext as DashboardSDActivity).strClickButton = "OpenFile"
                (mContext as DashboardSDActivity).clickPosition = holder.adapterPosition
                (mContext as DashboardSDActivity).showInterstitialAd()

            }

        }

        // Only the first long press does anything: it turns on both flags and records this row as
        // the first selection. In multi-select it returns false, so the press is not consumed.
        mBinding.cvDownloadedImages.setOnLongClickListener{
            if (!flagMulti) {
                flagSelectable = true
                flagMulti = true
                (mContext as DashboardSDActivity).selectedDownloadedArrayList!!
                    .add(arrayList[holder.adapterPosition])
                DashboardSDActivity.selectedCount = DashboardSDActivity.selectedCount + 1
                (mContext as DashboardSDActivity).tvSelectedCount!!.text = "" + DashboardSDActivity.selectedCount

                mBinding.ivDownloadedSelected.visibility = View.VISIBLE
                // Rebinds all rows so they pick up flagSelectable; their ticks then come from the
                // select-all flag and the per-row name check.
                notifyDataSetChanged()
                (mContext as DashboardSDActivity).turnOnMultipleDownloaded()
                return@setOnLongClickListener true
            }
            false
        }

    }

    /**
     * Counts every entry, images and videos alike.
     */
    override fun getItemCount(): Int {
        return arrayList.size
    }

}
