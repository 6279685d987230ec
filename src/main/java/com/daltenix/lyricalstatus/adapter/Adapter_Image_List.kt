/*
 * Shows a list of ModelCommandImages as rounded thumbnails. For each row, a non-null imgPathExtra
 * decides what is shown. If it is set, that image is shown and the plus icon is hidden. Otherwise
 * the base imgPath is shown with the plus icon visible. Item ids are the row positions.
 */
package com.daltenix.lyricalstatus.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.daltenix.lyricalstatus.databinding.RowLayoutImageListBinding
import com.daltenix.lyricalstatus.models.ModelCommandImages
import lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R

class Adapter_Image_List(
    private val mContext: Activity,
    private val arrayList: ArrayList<ModelCommandImages>
) :
    RecyclerView.Adapter<Adapter_Image_List.ImageListViewHolder>() {

    /**
     * Stable ids let RecyclerView match rows to items through getItemId, which below returns the
     * position.
     */
    init {
        setHasStableIds(true)
    }

    inner class ImageListViewHolder(val mBinding: RowLayoutImageListBinding) :
        RecyclerView.ViewHolder(mBinding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageListViewHolder {
        return ImageListViewHolder(
            DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.row_layout_image_list,null,false)
        )
    }

    override fun onBindViewHolder(holder: ImageListViewHolder, position: Int) {
        val mBinding = holder.mBinding
        // Whether imgPathExtra is null selects both the image source and whether the plus icon
        // shows.
        val imgPathExtra = arrayList[position].imgPathExtra
        try {
            if (imgPathExtra == null) {
                // With no extra image, the base imgPath is loaded with Glide's automatic
                // disk-cache choice, the memory cache is skipped, and the corners are rounded by
                // 10 pixels.
                Glide.with(mContext).load(arrayList[position].imgPath)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .skipMemoryCache(true)
                    .transform(RoundedCorners(10))
                    .into(mBinding.ivVideoImage)
                mBinding.ivPlus.visibility = View.VISIBLE
            } else {
                // The extra image bypasses both the disk and memory caches, so a file rewritten at
                // the same path is read again on every bind.
                Glide.with(mContext).load(arrayList[position].imgPathExtra)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .transform(RoundedCorners(10))
                    .into(mBinding.ivVideoImage)
                mBinding.ivPlus.visibility = View.GONE
            }
        } catch (e: Exception) {
        }

    }

    override fun getItemCount(): Int {
        return arrayList.size
    }

    /**
     * The id is the index, so row 3 has id 3, and an item moved to another index takes a new id.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

}
