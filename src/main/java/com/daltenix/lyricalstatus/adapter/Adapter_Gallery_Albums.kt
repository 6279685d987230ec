/*
 * Shows each AlbumFolder as a row with a thumbnail taken from its first file, its name and its
 * file count. Tapping a row plays a tap sound and passes that album's files and name to the
 * hosting GalleryAlbumActivity. It then calls hideAlbums on that activity. The adapter holds no
 * state of its own beyond the list and the activity it was given.
 */
package com.daltenix.lyricalstatus.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.daltenix.lyricalstatus.activity.GalleryAlbumActivity
import com.daltenix.lyricalstatus.databinding.RowLayoutGalleryAlbumsBinding
import com.daltenix.lyricalstatus.globals.Globals
import com.daltenix.lyricalstatus.models.AlbumFolder
import lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R
import java.util.ArrayList

class Adapter_Gallery_Albums(val albums: ArrayList<AlbumFolder>, val mContext: Activity): RecyclerView.Adapter<Adapter_Gallery_Albums.AlbumsViewHolder>() {

    class AlbumsViewHolder(val mBinding: RowLayoutGalleryAlbumsBinding): RecyclerView.ViewHolder(mBinding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AlbumsViewHolder {
        /**
         * The row is inflated against parent for layout params, but attachToParent is false
         * because RecyclerView attaches it itself.
         */
        val mBinding =
            DataBindingUtil.inflate<RowLayoutGalleryAlbumsBinding>(LayoutInflater.from(mContext), R.layout.row_layout_gallery_albums, parent, false)
        return AlbumsViewHolder(mBinding)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: AlbumsViewHolder, pos: Int) {
        val mBinding = holder.mBinding
        try {
            // The first entry of albumFiles is the thumbnail; if the list is null or empty the
            // call throws, the catch swallows it and the image is left as it was.
            Glide.with(mContext).load(albums[pos].albumFiles!![0].path).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(mBinding.ivAlbum)
        }catch (e: Exception){}

        mBinding.apply {

            tvTitle.text = albums[pos].name
            tvCount.text = albums[pos].albumFiles!!.size.toString()

            llAlbum.setOnClickListener {
                Globals.playSound(mContext, R.raw.button_tap)
                // Both fields are checked before the cast, and the cast throws ClassCastException
                // unless mContext is a GalleryAlbumActivity.
                if (albums[pos].albumFiles != null && albums[pos].name != null){
                    (mContext as GalleryAlbumActivity).setAlbumImages(albums[pos].albumFiles!!, albums[pos].name!!)
                    mContext.hideAlbums()
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return albums.size
    }

}
