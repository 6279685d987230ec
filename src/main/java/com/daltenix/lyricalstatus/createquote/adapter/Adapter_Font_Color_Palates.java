/*
 * Shows font colour swatches for CreateQuoteActivity and drives the chosen text colour through the
 * static CreateQuoteActivity.selectedColorPosition. A tap only records the tapped position and
 * calls notifyDataSetChanged. The colour change itself happens in onBindViewHolder, where the row
 * matching the stored position shows a tick, passes its colour to setSelectedFontColor and
 * re-applies Globals.strokeColor to the quote text. Because of this, every rebind of the selected
 * row, such as scrolling it back into view, applies its colour again.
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
import com.daltenix.lyricalstatus.quotes.database.Globals;
import com.daltenix.lyricalstatus.utils.AppPreferences;

import java.util.ArrayList;

import lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R;

public class Adapter_Font_Color_Palates extends RecyclerView.Adapter<Adapter_Font_Color_Palates.ColorPalatesViewHolder> {

    public ArrayList<ModelColorList> arrayList;
    public Activity context;
    /**
     * Layout resource for each row; it must inflate to a RowLayoutColorPalatesBinding, or the
     * assignment in onCreateViewHolder fails with a cast error.
     */
    public int rowLayout;


    public Adapter_Font_Color_Palates(ArrayList<ModelColorList> arrayList, int rowLayout, Activity contex) {
        this.arrayList = arrayList;
        this.rowLayout = rowLayout;
        this.context = contex;
    }

    @NonNull
    @Override
    public ColorPalatesViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RowLayoutColorPalatesBinding mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), rowLayout, parent, false);
        return new Adapter_Font_Color_Palates.ColorPalatesViewHolder(mBinding);
    }

    @Override
    public void onBindViewHolder(final @NonNull Adapter_Font_Color_Palates.ColorPalatesViewHolder holder, int position) {

        holder.mBinding.ivColorPalate.setBackgroundColor(arrayList.get(position).getColor());

        // Only the row whose index equals the static position gets the tick and pushes its colour,
        // read through getAdapterPosition, to the activity along with the global stroke colour;
        // index 1 gets the black tick and every other index the white one.
        if (CreateQuoteActivity.selectedColorPosition == position) {
            holder.mBinding.ivSelected.setVisibility(View.VISIBLE);
            if (position == 1) {
                holder.mBinding.ivSelected.setImageResource(R.drawable.ic_right_black);
            } else {
                holder.mBinding.ivSelected.setImageResource(R.drawable.ic_right_white);
            }

            ((CreateQuoteActivity) context).setSelectedFontColor(arrayList.get(holder.getAdapterPosition()).getColor());
            ((CreateQuoteActivity) context).tvQuote.setStrokeColor(Globals.strokeColor);

        } else {
            // Hiding the tick on every other row matters because views are recycled and may still
            // show a tick from an earlier bind.
            holder.mBinding.ivSelected.setVisibility(View.GONE);
        }

        // notifyDataSetChanged rebinds all visible rows, so the old tick hides and the newly
        // tapped row applies its colour during its bind.
        holder.mBinding.cvPalate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playSound(R.raw.button_tap);
                CreateQuoteActivity.selectedColorPosition = holder.getAdapterPosition();
                notifyDataSetChanged();
            }
        });


    }


    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public class ColorPalatesViewHolder extends RecyclerView.ViewHolder {

        public RowLayoutColorPalatesBinding mBinding;

        public ColorPalatesViewHolder(RowLayoutColorPalatesBinding mBinding) {
            super(mBinding.getRoot());
            this.mBinding = mBinding;

        }
    }

    /**
     * When sound is on, a fresh MediaPlayer plays the resource once and releases itself on
     * completion; exceptions inside the try are printed and dropped, so the selection update after
     * the call still happens.
     */
    public final void playSound(int soundResId) {
        if (AppPreferences.Companion.isSoundOn((context))) {
            MediaPlayer mp = MediaPlayer.create(context, soundResId);
            try {
                if (mp.isPlaying()) {
                    mp.stop();
                    mp.release();
                    mp = MediaPlayer.create(context, soundResId);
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
