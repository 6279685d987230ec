/*
 * Fills one grid from a Vector<Any?> that mixes AlbumFile items with native ad views.
 * getItemViewType picks a row type from each entry's runtime class: NativeAdLayout gives the
 * Facebook row, AlbumFile gives an image row, and anything else, null included, gives the Google
 * row. onCreateViewHolder inflates the matching layout and onBindViewHolder fills it. Image rows
 * at positions 0 and 1 act as camera and gallery tiles whatever the entry holds, so those two
 * entries must be AlbumFile objects for the tiles to appear. The camera tile and the photo rows
 * open CropImageActivity with request code 101, and the gallery tile sends a chooser result with
 * code 999, so the host activity handles both results and must be a GalleryAlbumActivity to supply
 * selectedHeight and selectedWidth.
 */
package com.daltenix.lyricalstatus.adapter

import android.app.Activity
import android.content.Intent
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.cardview.widget.CardView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.facebook.ads.NativeAdLayout
import com.github.dhaval2404.imagepicker.ImagePicker
import com.google.android.gms.ads.formats.UnifiedNativeAdView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.daltenix.lyricalstatus.activity.CropImageActivity
import com.daltenix.lyricalstatus.activity.GalleryAlbumActivity
import com.daltenix.lyricalstatus.databinding.RowGalleryNativeFbBinding
import com.daltenix.lyricalstatus.databinding.RowGalleryNativeGoogleBinding
import com.daltenix.lyricalstatus.databinding.RowLayoutGalleryImagesBinding
import com.daltenix.lyricalstatus.globals.Globals
import com.daltenix.lyricalstatus.models.AlbumFile
import com.daltenix.lyricalstatus.utils.AppOpenManager
import lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R
import java.util.Vector

class Adapter_Gallery_Images(val photos: Vector<Any?>, val mContext: Activity) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Row type ids for getItemViewType; only their distinctness matters to RecyclerView.
     */
    val GOOGLE_AD_VIEW_TYPE = 4
    val FB_AD_VIEW_TYPE = 3
    val TYPE_ITEM = 5

    class GalleryImagesViewHolder(val mBinding: RowLayoutGalleryImagesBinding) : RecyclerView.ViewHolder(mBinding.root)

    var width: Int = 540
    var height: Int = 300

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        // Any type other than TYPE_ITEM or FB_AD_VIEW_TYPE falls through to the Google ad layout.
        return if (viewType == TYPE_ITEM) {
            val mBinding = DataBindingUtil.inflate<RowLayoutGalleryImagesBinding>(LayoutInflater.from(mContext), R.layout.row_layout_gallery_images, parent, false)
            GalleryImagesViewHolder(mBinding)
        } else if (viewType == FB_AD_VIEW_TYPE) {
            val RowGalleryNativeBinding: RowGalleryNativeFbBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context), R.layout.row_gallery_native_fb, parent, false
            )
            FBAdViewHolder(RowGalleryNativeBinding)
        } else {
            val RowGalleryNativeBinding: RowGalleryNativeGoogleBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context), R.layout.row_gallery_native_google, parent, false
            )
            // The Google holder gets only the root view and looks up its children by id, unlike
            // the Facebook holder, which reads them from the binding.
            GoogleAdViewHolder(RowGalleryNativeBinding.root)
        }
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, pos: Int) {
        if (holder is GalleryImagesViewHolder) {
            val mBinding = holder.mBinding
            // Position 0 opens the camera, position 1 the system gallery picker
            if (pos == 0) {
                try {
                    if (mContext.isFinishing.not())
                        Glide.with(mContext).load(R.drawable.img_camera_light).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(mBinding.ivImage)
                } catch (e: Exception) {
                }
                mBinding.ivImage.setOnClickListener {
                    try {
                        Globals.playSound(mContext, R.raw.button_tap)
                    } catch (e: Exception) { }
                    // isAdShow is set false in both tile listeners before control leaves for an
                    // external picker.
                    AppOpenManager.isAdShow = false
                    // Only RESULT_OK and RESULT_ERROR are handled, so a cancelled capture returns
                    // with nothing done.
                    ImagePicker.with(mContext).cameraOnly().galleryMimeTypes(
                        arrayOf("image/png", "image/jpg", "image/jpeg", "image/webp", "image/bmp")
                    ).start { resultCode: Int, data: Intent? ->
                        when (resultCode) {
                            Activity.RESULT_OK -> {
                                val imagePathSelected = ImagePicker.getFilePath(data)
                                FirebaseCrashlytics.getInstance().log("setImageFilePathInCrop : open from Adapter_Gallery_Images0")
                                val mIntent = Intent(mContext, CropImageActivity::class.java)
                                // With CLEAR_TOP, a CropImageActivity already on the back stack is
                                // brought forward and any activities above it are closed.
                                mIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                mIntent.putExtra("ImagePath", imagePathSelected)
                                mIntent.putExtra("ImageHeight", (mContext as GalleryAlbumActivity).selectedHeight)
                                mIntent.putExtra("ImageWidth", (mContext as GalleryAlbumActivity).selectedWidth)
                                // Code 101 is shared with the photo rows below, so the host treats
                                // a camera capture and a picked photo alike.
                                mContext.startActivityForResult(mIntent, 101)
                            }
                            ImagePicker.RESULT_ERROR -> {
                                Toast.makeText(mContext, ImagePicker.getError(data), Toast.LENGTH_SHORT).show()
                            }
                        }
                    }
                }

            } else if (pos == 1) {
                try {
                    Glide.with(mContext).load(R.drawable.img_gallery_light).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(mBinding.ivImage)
                } catch (e: Exception) {
                }
                // For a 1080 px wide screen where dpToPx(60f) returns 180, width is (1080 - 180) /
                // 2 = 450 and height is 450 * 960 / 540 = 800 in integer maths; width is then
                // overwritten with the full 1080.
                width = (Resources.getSystem().displayMetrics.widthPixels - Globals.dpToPx(60f)) / 2
                height = (width * 960) / 540
                width = Resources.getSystem().displayMetrics.widthPixels
                mBinding.ivImage.setOnClickListener {
                    Globals.playSound(mContext, R.raw.button_tap)
                    val mimeTypes = arrayOf("image/*")
                    // ACTION_GET_CONTENT lets any app that can supply an image answer, and
                    // EXTRA_MIME_TYPES repeats the same wildcard; the chosen content comes back to
                    // the host with code 999.
                    val intent = Intent(Intent.ACTION_GET_CONTENT)
                    intent.type = "image/*"
                    intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
                    AppOpenManager.isAdShow = false
                    mContext.startActivityForResult(Intent.createChooser(intent, "Choose from Gallery"), 999)
                }
            } else {
                // The view type was TYPE_ITEM only because this entry is an AlbumFile, so the cast
                // matches.
                val photo = photos[pos] as AlbumFile
                try {
                    if (mContext.isFinishing.not())
                        // PREFER_RGB_565 decodes at 2 bytes per pixel instead of 4, and skipping
                        // the memory cache while keeping resized results on disk keeps RAM use low
                        // for a long grid.
                        Glide.with(mContext).load(photo.path).format(DecodeFormat.PREFER_RGB_565).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(mBinding.ivImage)
                } catch (e: Exception) {
                }

                mBinding.ivImage.setOnClickListener {
                    Globals.playSound(mContext, R.raw.button_tap)
                    FirebaseCrashlytics.getInstance().log("setImageFilePathInCrop : open from Adapter_Gallery_Images1")
                    val mIntent = Intent(mContext, CropImageActivity::class.java)
                    mIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    // The crop screen receives the path plus the target size chosen in the host
                    // activity.
                    mIntent.putExtra("ImagePath", photo.path)
                    mIntent.putExtra("ImageHeight", (mContext as GalleryAlbumActivity).selectedHeight)
                    mIntent.putExtra("ImageWidth", (mContext as GalleryAlbumActivity).selectedWidth)
                    mContext.startActivityForResult(mIntent, 101)
                }
            }
        } else if (holder is GoogleAdViewHolder) {
            if (photos[pos] is UnifiedNativeAdView) {
                // Posting defers the swap until after layout. A single ad view can have only one
                // parent, so the container is emptied first and the ad view is detached from any
                // other parent, such as a recycled holder's container. An addView that still fails
                // is swallowed, leaving the loading card shown.
                holder.cv_video_thumb.post {
                    try {
                        holder.cv_video_thumb.removeAllViews()
                        val adView = photos[pos] as UnifiedNativeAdView
                        (adView.parent as? ViewGroup)?.removeView(adView)
                        holder.cv_video_thumb.addView(adView)
                        holder.cvLoadingAd.visibility = View.GONE
                        holder.cv_video_thumb.visibility = View.VISIBLE
                    } catch (e: Exception) {
                    }
                }
            }else {
                // An entry that is not yet a UnifiedNativeAdView keeps the loading card visible
                // and hides the ad container.
                holder.cvLoadingAd.visibility = View.VISIBLE
                holder.cv_video_thumb.visibility = View.GONE
            }
        } else if (holder is FBAdViewHolder) {
            // This branch mirrors the Google one for Facebook NativeAdLayout views, including the
            // detach-before-add step.
            if (photos[pos] is NativeAdLayout) {
                holder.cv_video_thumb.post {
                    try {
                        holder.cv_video_thumb.removeAllViews()
                        val adView = photos[pos] as NativeAdLayout
                        (adView.parent as? ViewGroup)?.removeView(adView)
                        holder.cv_video_thumb.addView(adView)
                        holder.cvLoadingAd.visibility = View.GONE
                        holder.cv_video_thumb.visibility = View.VISIBLE
                    } catch (e: Exception) {
                    }
                }
            }else {
                holder.cvLoadingAd.visibility = View.VISIBLE
                holder.cv_video_thumb.visibility = View.GONE
            }
        }
    }
    override fun getItemCount(): Int {
        return photos.size
    }

    /**
     * Class checks run in order: NativeAdLayout, then AlbumFile, and every other value, a
     * UnifiedNativeAdView or null alike, maps to the Google type.
     */
    override fun getItemViewType(position: Int): Int {
        val recyclerViewItem = photos[position]
        return if (recyclerViewItem is NativeAdLayout) {
            FB_AD_VIEW_TYPE
        } else if (recyclerViewItem is AlbumFile) {
            TYPE_ITEM
        } else GOOGLE_AD_VIEW_TYPE
    }

    /**
     * Both ad holders expose the same two cards under the same names, so the bind code for each ad
     * network has the same shape.
     */
    inner class FBAdViewHolder(private val mBinding: RowGalleryNativeFbBinding) : RecyclerView.ViewHolder(mBinding.root) {
        val cv_video_thumb: CardView = mBinding.cvVideoThumb
        val cvLoadingAd: CardView = mBinding.cvLoadingAd
    }

    inner class GoogleAdViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val cv_video_thumb: CardView = itemView.findViewById(R.id.cv_video_thumb)
        val cvLoadingAd: CardView = itemView.findViewById(R.id.cvLoadingAd)
    }
}
