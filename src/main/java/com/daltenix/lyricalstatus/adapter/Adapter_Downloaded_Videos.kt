/*
 * Shows local video files as 9:16 thumbnails decoded by Glide from a frame of each file. A tap
 * plays a sound, records the tapped position on the hosting LocalVideoActivity and hands the file
 * path to its showInterstitialAd.
 */
package com.daltenix.lyricalstatus.adapter

import android.app.Activity
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.daltenix.lyricalstatus.activity.LocalVideoActivity
import com.daltenix.lyricalstatus.databinding.RowLayoutLocalVideosBinding
import com.daltenix.lyricalstatus.globals.Globals
import com.daltenix.lyricalstatus.models.ModelSD

import java.io.File

import lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R

class Adapter_Downloaded_Videos(val arrayList: ArrayList<ModelSD>, val mContext : Activity) :
    RecyclerView.Adapter<Adapter_Downloaded_Videos.DownloadedImagesViewHolder>() {

    class DownloadedImagesViewHolder(var mBinding: RowLayoutLocalVideosBinding) : RecyclerView.ViewHolder(mBinding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DownloadedImagesViewHolder {

        val mBinding = DataBindingUtil.inflate<RowLayoutLocalVideosBinding>(LayoutInflater.from(mContext),R.layout.row_layout_local_videos, parent,false)
        return DownloadedImagesViewHolder(mBinding)

    }

    override fun onBindViewHolder(holder: DownloadedImagesViewHolder, position: Int) {

        // Uses adapterPosition rather than the bind position; the click listener captures this sd.
        val sd = arrayList[holder.adapterPosition]

        /** Adjusting width and height  **/

        val set = ConstraintSet()
        // Reapplying the ratio each bind keeps recycled rows at 9:16.
        set.clone(holder.mBinding.clCreated)
        set.setDimensionRatio(holder.mBinding.ivDownloadedThumb.id, "9:16")
        set.applyTo(holder.mBinding.clCreated)
        try {
            // The path is wrapped as a file Uri and a frame is decoded as a bitmap. Disk caching
            // is on and memory caching is off. Failures are swallowed, leaving the previous image.
            Glide.with(mContext).asBitmap().load(
                Uri.fromFile(
                File(
                    sd.filepath
                )
            ))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .skipMemoryCache(true)
                .into(holder.mBinding.ivDownloadedThumb)
        } catch (ignored: java.lang.Exception) {
        }

        // mContext is a val, so the cast on the next line smart-casts it and lets the later
        // showInterstitialAd call compile; a host that is not a LocalVideoActivity throws
        // ClassCastException.
        holder.mBinding.cvDownloadedImages.setOnClickListener {

            Globals.playSound(mContext,R.raw.button_tap)
            (mContext as LocalVideoActivity).setLastClicked(holder.adapterPosition)
            mContext.showInterstitialAd(sd.filepath)

        }

    }

    /**
     * Every list entry becomes one row.
     */
    override fun getItemCount(): Int {
        return arrayList.size
    }

}
