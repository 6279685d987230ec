/*
 * Shows colour swatches for the text stroke and keeps one selection. A tap stores the row's
 * position in selected and rebinds every row. While binding, the selected row shows a check mark
 * and pushes its colour into CreateQuoteActivity's dfFontStroke, setting its flagChange. The
 * colour therefore reaches the editor during binding, not in the click handler. This needs the
 * context to be a CreateQuoteActivity, or the cast throws.
 */
package com.daltenix.lyricalstatus.createquote.adapter;

import android.app.Activity;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.daltenix.lyricalstatus.createquote.activity.CreateQuoteActivity;
import com.daltenix.lyricalstatus.createquote.model.ModelColorList;
import com.daltenix.lyricalstatus.databinding.RowLayoutColorPalatesBinding;
import com.daltenix.lyricalstatus.utils.AppPreferences;

import java.util.ArrayList;

import lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R;

public class Adapter_Stroke_Color_Palates extends RecyclerView.Adapter<Adapter_Stroke_Color_Palates.CPViewHolder> {
    public ArrayList<ModelColorList> arrayList;
    public Activity context;
    /**
     * Position of the chosen swatch. -1 means none, so no row shows a check mark and no stroke
     * colour is applied until the first tap. The value is held per adapter instance.
     */
    public int selected = -1;


    public Adapter_Stroke_Color_Palates(ArrayList<ModelColorList> arrayList, Activity context) {
        this.arrayList = arrayList;
        this.context = context;
    }


    @NonNull
    @Override
    public CPViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RowLayoutColorPalatesBinding mBinding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.row_layout_color_palates, parent, false);
        return new CPViewHolder(mBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull CPViewHolder holder, int position) {
        holder.mBinding.ivColorPalate.setBackgroundColor(arrayList.get(position).getColor());

        // This branch runs each time the selected row is rebound, for example when it scrolls back
        // into view, so setFontStroke and flagChange are applied again on each such bind.
        if (selected == position) {
            holder.mBinding.ivSelected.setVisibility(View.VISIBLE);
            // Index 1 gets the black check icon and every other selected index gets the white one.
            // For example, selecting 0 or 5 shows white.
            if (position == 1) {
                holder.mBinding.ivSelected.setImageResource(R.drawable.ic_right_black);
            } else
                holder.mBinding.ivSelected.setImageResource(R.drawable.ic_right_white);
            ((CreateQuoteActivity) context).dfFontStroke.setFontStroke(arrayList.get(holder.getAdapterPosition()).getColor());
            ((CreateQuoteActivity) context).dfFontStroke.flagChange = true;
        } else {
            holder.mBinding.ivSelected.setVisibility(View.GONE);
        }

        holder.mBinding.cvPalate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playSound(R.raw.button_tap);
                // A full rebind is needed so the old selection hides its check mark and the new
                // one applies its colour.
                selected = holder.getAdapterPosition();
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public class CPViewHolder extends RecyclerView.ViewHolder {
        public RowLayoutColorPalatesBinding mBinding;

        public CPViewHolder(RowLayoutColorPalatesBinding mBinding) {
            super(mBinding.getRoot());
            this.mBinding = mBinding;
        }
    }

    /**
     * When sound is enabled, this starts a MediaPlayer for the resource, replacing it if it is
     * already playing. The player is released on completion. Exceptions inside the try are printed
     * rather than thrown to the click handler.
     */
    public final void playSound(int resourceID) {
        if (AppPreferences.Companion.isSoundOn(context)) {
            MediaPlayer media = MediaPlayer.create(context, resourceID);
            try {
                if (media.isPlaying()) {
                    media.stop();
                    media.release();
                    media = MediaPlayer.create(context, resourceID);
                    media.start();
                } else {
                    media.start();
                }
                media.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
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
