/*
 * Shows each drawable id in the list as a tappable sample and routes a tap by comparing the tapped
 * id with three special drawables. The click handler casts the host Activity to
 * CreateQuoteActivity and calls its playSound before the chosen action. The adapter therefore
 * works only inside that activity. The id is read again at click time through getAdapterPosition,
 * so it follows the row's current place in the list.
 */
package com.daltenix.lyricalstatus.createquote.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.daltenix.lyricalstatus.createquote.activity.CreateQuoteActivity;
import com.daltenix.lyricalstatus.createquote.activity.PremiumCategoryActivity;
import com.daltenix.lyricalstatus.databinding.RowLayoutSampleBackgoundBinding;

import java.util.ArrayList;

import lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R;

/**
 * Strip of sample backgrounds under the quote editor (drawable ids from getSampleImages). The
 * colour entry opens the colour picker, the premium entry the premium images screen, the gallery
 * entry the image picker; any other entry becomes the background picture.
 */
public class Adapter_Background_Images extends RecyclerView.Adapter<Adapter_Background_Images.BackgroundViewHolder> {

    /**
     * Each entry is a drawable resource id, used both as the picture shown and as the key that
     * decides what a tap does.
     */
    public ArrayList<Integer> arrayList;
    public Activity mContext;

    public Adapter_Background_Images(ArrayList<Integer> arrayList, Activity mContext) {
        this.arrayList = arrayList;
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public BackgroundViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RowLayoutSampleBackgoundBinding mBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext),
                R.layout.row_layout_sample_backgound, parent, false);
        return new BackgroundViewHolder(mBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull BackgroundViewHolder holder, int position) {
        holder.mBinding.ivSample.setImageResource(arrayList.get(position));

        holder.mBinding.cvSample.setOnClickListener(v -> {
            // Throws ClassCastException if mContext is any other activity.
            CreateQuoteActivity activity = (CreateQuoteActivity) mContext;
            activity.playSound(R.raw.button_tap);
            // Taken at click time rather than from the bound position, which may be stale after
            // the list changes.
            int resId = arrayList.get(holder.getAdapterPosition());
            if (resId == R.drawable.color_back_image) {
                activity.openGradientPicker();
            } else if (resId == R.drawable.premium_gallery) {
                Intent intent = new Intent(mContext, PremiumCategoryActivity.class);
                // With CLEAR_TOP, an existing PremiumCategoryActivity in the task is brought
                // forward and the activities above it are closed, instead of a second copy being
                // stacked.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                mContext.startActivity(intent);
            } else if (resId == R.drawable.gallery) {
                activity.pickFromGallery();
            } else {
                // Any id that is not one of the three special drawables becomes the full-size
                // background.
                activity.setFullSizeSection(resId);
            }
        });
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public class BackgroundViewHolder extends RecyclerView.ViewHolder {
        public RowLayoutSampleBackgoundBinding mBinding;

        public BackgroundViewHolder(RowLayoutSampleBackgoundBinding mBinding) {
            super(mBinding.getRoot());
            this.mBinding = mBinding;
        }
    }
}
