/*
 * Lists premium categories for PremiumCategoryActivity. Each row shows a Glide-loaded image with
 * rounded corners and the category name with its first letter upper-cased, in the RundschriftPro
 * font. A tap plays a tap sound and asks the activity to open that category's image list by id and
 * raw name. The font is loaded once in the constructor and applied in each holder's constructor,
 * so it is set once per view rather than on every bind. The hosting Activity must be a
 * PremiumCategoryActivity for the click cast to work.
 */
package com.daltenix.lyricalstatus.createquote.adapter;

import android.app.Activity;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.daltenix.lyricalstatus.createquote.activity.PremiumCategoryActivity;
import com.daltenix.lyricalstatus.createquote.model.ModelStatusCategory;
import com.daltenix.lyricalstatus.databinding.RowLayoutPremiumCategoryBinding;
import com.daltenix.lyricalstatus.utils.AppPreferences;

import java.util.ArrayList;

import lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R;

public class Adapter_Premium_Category extends RecyclerView.Adapter<Adapter_Premium_Category.CategoryViewHolder> {

    public ArrayList<ModelStatusCategory> arrayList;
    public Activity mContext;
    public int rowLayout;
    /**
     * Loaded once per adapter from assets/fonts/RundschriftPro.ttf; holders read it when they are
     * created, which is always after the constructor has set it.
     */
    public Typeface typeface;

    public Adapter_Premium_Category(ArrayList<ModelStatusCategory> arrayList, int rowLayout, Activity mContext) {
        this.arrayList = arrayList;
        this.rowLayout = rowLayout;
        this.mContext = mContext;
        typeface= Typeface.createFromAsset(mContext.getApplicationContext().getAssets(), "fonts/RundschriftPro.ttf");
    }

    @NonNull
    @Override
    public CategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RowLayoutPremiumCategoryBinding mBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), rowLayout, parent, false);
        return new CategoryViewHolder(mBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull final CategoryViewHolder holder, final int position) {

        // The memory cache is skipped but the disk cache keeps both source and result, so rebinds
        // reload from disk rather than the network; corners are rounded with a radius of 10
        // pixels.
        Glide.with(mContext).load(arrayList.get(position).getImage_Url())
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new RoundedCorners(10)).into(holder.mBinding.ivCategory);


        // Only the displayed text is capitalized; the click passes the name unchanged.
        holder.mBinding.tvCategory.setText(capitalizeLetter(arrayList.get(position).getName()));

        // Id and name are read through getAdapterPosition at tap time, so they match the row's
        // current place in the list.
        holder.mBinding.cvCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playSound(R.raw.button_tap);
                ((PremiumCategoryActivity) mContext).openPremiumImageList(arrayList.get(holder.getAdapterPosition()).getId(), arrayList.get(holder.getAdapterPosition()).getName());
            }
        });
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public class CategoryViewHolder extends RecyclerView.ViewHolder {

        public RowLayoutPremiumCategoryBinding mBinding;

        public CategoryViewHolder(RowLayoutPremiumCategoryBinding mBinding) {
            super(mBinding.getRoot());
            this.mBinding = mBinding;
            mBinding.tvCategory.setTypeface(typeface);
        }
    }

    /**
     * When sound is on, each call creates a new player that plays once and releases itself on
     * completion; exceptions inside the try are printed, so the category still opens.
     */
    public final void playSound(int soundResId) {
        if (AppPreferences.Companion.isSoundOn((mContext))) {
            android.media.MediaPlayer mp = MediaPlayer.create(mContext, soundResId);
            try {
                if (mp.isPlaying()) {
                    mp.stop();
                    mp.release();
                    mp = android.media.MediaPlayer.create(mContext, soundResId);
                    mp.start();
                } else {
                    mp.start();
                }
                mp.setOnCompletionListener(new android.media.MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(android.media.MediaPlayer mp) {
                        mp.release();
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Upper-cases only the first character and keeps the rest, for example "love quotes" becomes
     * "Love quotes"; the name must be non-null and non-empty, since substring(0, 1) throws on an
     * empty string.
     */
    public final String capitalizeLetter(String catName) {
        return catName.substring(0, 1).toUpperCase() + catName.substring(1);
    }
}
