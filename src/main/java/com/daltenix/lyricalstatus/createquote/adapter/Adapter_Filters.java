/*
 * Fills a list of filter choices for CreateQuoteActivity. Each row shows a filter's name and, when
 * a sample bitmap was given, a thumbnail of that bitmap run through the row's own GPUImage filter
 * inside a Glide transform. A tap on any row other than the one the activity records in
 * selecteFilterPos plays a tap sound, hands that filter's GPUImage and name to the activity's
 * setFilterToImage, and then stores the row's position as the new selection. The hosting Activity
 * must be a CreateQuoteActivity, because the click handler casts to it.
 */
package com.daltenix.lyricalstatus.createquote.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.daltenix.lyricalstatus.createquote.activity.CreateQuoteActivity;
import com.daltenix.lyricalstatus.createquote.model.ModelFilters;
import com.daltenix.lyricalstatus.databinding.RowLayoutFiltersBinding;
import com.daltenix.lyricalstatus.utils.AppPreferences;

import java.security.MessageDigest;
import java.util.ArrayList;

import jp.co.cyberagent.android.gpuimage.GPUImage;

import lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R;

public class Adapter_Filters extends RecyclerView.Adapter<Adapter_Filters.FilterViewHolder> {

    /**
     * Used both to inflate rows and as the CreateQuoteActivity whose selection field and filter
     * method the click handler reaches.
     */
    public Activity mContext;
    /**
     * Source image for every thumbnail; when it is null, rows show only the filter name and no
     * image load starts.
     */
    public Bitmap sampleBitmap;
    public ArrayList<ModelFilters> arrayList;

    public Adapter_Filters(ArrayList<ModelFilters> arrayList, Activity activity, Bitmap sampleBitmap) {
        this.arrayList = arrayList;
        this.mContext = activity;
        this.sampleBitmap = sampleBitmap;

    }

    @NonNull
    @Override
    public Adapter_Filters.FilterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RowLayoutFiltersBinding mBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.row_layout_filters, parent, false);
        return new Adapter_Filters.FilterViewHolder(mBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull final Adapter_Filters.FilterViewHolder holder, final int position) {
        holder.mBinding.tvFilterName.setText(arrayList.get(position).getName());

        if (sampleBitmap != null) {

            // Both caches are turned off, so each bind runs this row's filter on the sample bitmap
            // afresh instead of reusing a result stored for the same source bitmap.
            RequestBuilder<Drawable> requestBuilder = Glide.with(mContext)
                    .load(sampleBitmap)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE);

            {
                //apply filter to glide image

                requestBuilder.transform(new BitmapTransformation() {
                    @Override
                    public void updateDiskCacheKey(MessageDigest messageDigest) {
                    }

                    // The GPUImage stored on the item is reused: setImage replaces its input with
                    // Glide's bitmap, and the filtered copy is returned as the thumbnail; outWidth
                    // and outHeight are not used, so the size comes from the filter output.
                    @Override
                    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
                        // The item is looked up through the position captured at bind time, not
                        // through the holder's current adapter position when Glide runs the
                        // transform.
                        GPUImage gpuImage = arrayList.get(position).getGpuImage();
                        gpuImage.setImage(toTransform);
                        Bitmap watermarkBitmap = gpuImage.getBitmapWithFilterApplied();
                        return watermarkBitmap;
                    }
                }).into(holder.mBinding.ivFilters);
            }

        }


        // The selection check and update use getAdapterPosition at tap time rather than the bound
        // position, so a row that has moved applies the filter now at its place.
        holder.mBinding.cvFilters.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the row that is already selected does nothing, not even the sound; the
                // filter is applied before selecteFilterPos changes.
                if (((CreateQuoteActivity) mContext).selecteFilterPos != holder.getAdapterPosition()) {
                    playSound(R.raw.button_tap);
                    ((CreateQuoteActivity) mContext).setFilterToImage(arrayList.get(holder.getAdapterPosition()).getGpuImage(), arrayList.get(holder.getAdapterPosition()).getName());
                    ((CreateQuoteActivity) mContext).selecteFilterPos = holder.getAdapterPosition();
                }
            }
        });


    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public class FilterViewHolder extends RecyclerView.ViewHolder {

        public RowLayoutFiltersBinding mBinding;

        public FilterViewHolder(RowLayoutFiltersBinding mBinding) {
            super(mBinding.getRoot());
            this.mBinding = mBinding;
        }
    }


    /**
     * When the sound preference is on, a new MediaPlayer is created for the resource on each call,
     * started, and released by its completion listener, so quick repeated taps can overlap; an
     * exception inside the try is printed and swallowed, so the caller's work after playSound
     * still runs.
     */
    public final void playSound(int soundResId) {
        if (AppPreferences.Companion.isSoundOn((mContext))) {
            MediaPlayer mp = MediaPlayer.create(mContext, soundResId);
            try {
                if (mp.isPlaying()) {
                    mp.stop();
                    mp.release();
                    mp = MediaPlayer.create(mContext, soundResId);
                    mp.start();
                } else {
                    mp.start();
                }
                mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mp.release();
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }
}
