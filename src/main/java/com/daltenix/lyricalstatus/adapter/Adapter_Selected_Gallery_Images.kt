/*
 * Shows ModelCommandImages as slots for GalleryAlbumActivity, with one slot highlighted by index.
 * A slot with imgPathExtra set shows that image and a close button. The close button asks the
 * activity to remove the slot. A slot without imgPathExtra shows its base image and a plus icon.
 * Tapping a slot moves the highlight, and rebinding the highlighted slot reports its height and
 * width to the activity.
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
import com.daltenix.lyricalstatus.activity.GalleryAlbumActivity
import com.daltenix.lyricalstatus.databinding.RowLayoutGallerySelectedImagesBinding
import com.daltenix.lyricalstatus.globals.Globals
import com.daltenix.lyricalstatus.models.ModelCommandImages
import lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R

/**
 * selectedItem is the index of the highlighted slot; it is public so the activity can reset it.
 */
class Adapter_Selected_Gallery_Images(
    private val arrayList: ArrayList<ModelCommandImages>,
    private val mContext: Activity,
    var selectedItem: Int
) :
    RecyclerView.Adapter<Adapter_Selected_Gallery_Images.SelectedImagesViewHolder>() {
    inner class SelectedImagesViewHolder(val mBinding: RowLayoutGallerySelectedImagesBinding) :
        RecyclerView.ViewHolder(mBinding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectedImagesViewHolder {
        return SelectedImagesViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(mContext),
                R.layout.row_layout_gallery_selected_images,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: SelectedImagesViewHolder, position: Int) {
        val mBinding = holder.mBinding
        // The border's selected state is true only for the slot at selectedItem.
        mBinding.layoutBorder.isSelected = selectedItem == position
        // Each bind of the highlighted slot passes the slot's imgHeight then imgWidth to the
        // activity, so moving the highlight updates the size there.
        if (selectedItem == position) {
            (mContext as GalleryAlbumActivity).setSelectedImageSize(
                arrayList[position].imgHeight,
                arrayList[position].imgWidth
            )
        }
        // An empty slot loads its base imgPath with full disk caching, and a second request for
        // the same path serves as the thumbnail shown while the main load runs.
        if (arrayList[position].imgPathExtra == null) {
            try {
                Glide.with(mContext)
                    .load(arrayList[position].imgPath)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .thumbnail(Glide.with(mContext).load(arrayList[position].imgPath))
                    .into(mBinding.ivSelectedPhoto)
            } catch (e: Exception) { }
            mBinding.ivClose.visibility = View.GONE
            mBinding.ivPlusSelected.visibility = View.VISIBLE
        } else {
            // A filled slot loads its extra image with no disk or memory cache, so a file
            // rewritten at the same path is read again.
            try {
                Glide.with(mContext)
                    .load(arrayList[position].imgPathExtra)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(mBinding.ivSelectedPhoto)
            } catch (ignored: Exception) {
            }
            mBinding.ivClose.visibility = View.VISIBLE
            mBinding.ivPlusSelected.visibility = View.GONE
        }

        // Removal and any list update are left to removeSelectedImage, which receives the live
        // adapter position; flagChange is then set on the activity.
        mBinding.ivClose.setOnClickListener {
            if (holder.adapterPosition != -1) {
                Globals.playSound(mContext,R.raw.button_tap)
                (mContext as GalleryAlbumActivity).removeSelectedImage(holder.adapterPosition)
                (mContext).flagChange = true
            }
        }
        mBinding.layoutBorder.setOnClickListener {
            if (holder.adapterPosition != -1) {
                Globals.playSound(mContext,R.raw.button_tap)
                // The old row must be notified before selectedItem is overwritten, or its index
                // would be lost. Moving from slot 0 to slot 3 redraws row 0 unhighlighted and row
                // 3 highlighted.
                notifyItemChanged(selectedItem)
                selectedItem = holder.adapterPosition
                notifyItemChanged(selectedItem)
            }
        }

    }

    override fun getItemCount(): Int {
        return arrayList.size
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

}
