/*
 * Shows status files from a list as circular thumbnails in a RecyclerView and opens
 * VideoSliderActivity on the tapped one. Each bind picks image or video handling from the file
 * extension and shows a play overlay only for videos. Selection markers follow two static flags
 * shared by every instance of this adapter, along with the per-instance selectedPosition. A click
 * passes the whole list and the tapped index, so the slider can page through every item.
 */
package com.daltenix.lyricalstatus.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.daltenix.lyricalstatus.activity.VideoSliderActivity;
import com.daltenix.lyricalstatus.databinding.RowWhatsappstatusBinding;
import com.daltenix.lyricalstatus.globals.Globals;
import com.daltenix.lyricalstatus.models.ModelSD;

import java.util.ArrayList;
import java.util.Arrays;

import lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R;

import com.daltenix.lyricalstatus.utils.FileUtils;

public class Adapter_WhatsAppStatus extends RecyclerView.Adapter<Adapter_WhatsAppStatus.NewImagesViewHolder> {

    /**
     * Holds the caller's list by reference, so changes to it show only after the caller notifies
     * the adapter.
     */
    public ArrayList<ModelSD> arrayList;
    public Activity mContext;
    public static boolean flagSelectable;
    /**
     * Overrides the per-row selection: 1 shows the marker on every row, 2 hides it on every row,
     * and any other value (0 by default) leaves selectedPosition deciding.
     */
    public static int flagSelectAll = 0;

    /**
     * Starts at 0, so while selectable the first row is marked unless flagSelectAll overrides it.
     */
    public int selectedPosition = 0;

    public Adapter_WhatsAppStatus(ArrayList<ModelSD> dataset, Activity context) {
        arrayList = dataset;
        mContext = context;
    }


    @NonNull
    @Override
    public NewImagesViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RowWhatsappstatusBinding mBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.row_whatsappstatus, parent, false);
        return new NewImagesViewHolder(mBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull NewImagesViewHolder holder, int position) {
        RowWhatsappstatusBinding mBinding = holder.mBinding;
        if (position != RecyclerView.NO_POSITION) {
            ModelSD newImagesModel = arrayList.get(position);

            if (newImagesModel != null) {
                // getExtension returns the extension in lower case without the dot, the form the
                // EXT_IMAGE and EXT_VIDEO lists hold.
                String getExtension = FileUtils.getExtension(newImagesModel.getFilepath());
                // An extension found in neither list skips both branches, so the recycled row
                // keeps its previous thumbnail and overlay.
                if (Arrays.asList(com.daltenix.lyricalstatus.utils.FileUtils.EXT_IMAGE).contains(getExtension)) {
                    try {
                        // Caching is off on disk and in memory, so each bind decodes the file
                        // again. A load error is swallowed and leaves the old image in place.
                        Glide.with(mContext).load(newImagesModel.getFilepath()).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).circleCrop().into(mBinding.ivNewThumb);
                    } catch (Exception e) {

                    }
                    mBinding.ivPlayNewThumb.setVisibility(View.GONE);
                } else if (Arrays.asList(com.daltenix.lyricalstatus.utils.FileUtils.EXT_VIDEO).contains(getExtension)) {
                    try {
                        // asBitmap asks Glide for a still bitmap of the video file rather than
                        // playable content.
                        Glide.with(mContext).asBitmap().load(newImagesModel.getFilepath()).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).circleCrop().into(mBinding.ivNewThumb);
                    } catch (Exception e) {

                    }

                    mBinding.ivPlayNewThumb.setVisibility(View.VISIBLE);
                    mBinding.ivPlayNewThumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
                }

                if (flagSelectable) {
                    if (selectedPosition == holder.getAdapterPosition())
                        mBinding.ivNewSelected.setVisibility(View.VISIBLE);

                    // This is checked after the position test, so it wins. For example, with
                    // selectedPosition 3 and flagSelectAll 2, row 3 ends up hidden.
                    if (flagSelectAll == 1)
                        mBinding.ivNewSelected.setVisibility(View.VISIBLE);
                    else if (flagSelectAll == 2)
                        mBinding.ivNewSelected.setVisibility(View.GONE);
                } else
                    mBinding.ivNewSelected.setVisibility(View.GONE);

            }

        }
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public class NewImagesViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public RowWhatsappstatusBinding mBinding;

        public NewImagesViewHolder(RowWhatsappstatusBinding binding) {
            super(binding.getRoot());
            this.mBinding = binding;
            // Only the card view reacts to taps, not the whole row.
            binding.cvNewImages.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The tap sound plays before the position check, so it also plays for a row already
            // being removed.
            Globals.Companion.playSound(mContext, R.raw.button_tap);
            int position = getAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                Intent intent = new Intent(mContext, VideoSliderActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("Position", getAdapterPosition());
                intent.putExtra("isDownloadScreen", false);
                // The list goes in as a Serializable extra, so its ModelSD elements must be
                // serializable when the intent is sent. "Position" indexes into it.
                intent.putExtra("VideoObject", arrayList);
                intent.putExtra("isFromWAStatus", true);
                mContext.startActivity(intent);

            }
        }
    }
}
