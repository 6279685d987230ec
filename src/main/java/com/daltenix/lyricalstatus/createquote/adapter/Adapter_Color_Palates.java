/*
 * Shows one swatch per ModelColorList and keeps the single selection in static fields of
 * Fragment_Color_Options, so it outlives this adapter. A tap sets
 * DialogFragmentColorPicker.isSelected, plays the tap sound, stores the new position and rebinds
 * every row. The rebind of the selected row then writes its colour to selectedColor, so that field
 * changes during binding, not at the tap itself. Rows are inflated from the layout id given to the
 * constructor.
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

import com.daltenix.lyricalstatus.createquote.fragment.DialogFragmentColorPicker;
import com.daltenix.lyricalstatus.createquote.fragment.Fragment_Color_Options;
import com.daltenix.lyricalstatus.createquote.model.ModelColorList;
import com.daltenix.lyricalstatus.databinding.RowLayoutColorPalatesBinding;
import com.daltenix.lyricalstatus.utils.AppPreferences;

import java.util.ArrayList;

import lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R;

/**
 * Preset background colours of the colour picker dialog. The selection is the static
 * Fragment_Color_Options.selectedColorPosition; binding the selected row publishes its colour as
 * Fragment_Color_Options.selectedColor, which the dialog applies.
 */
public class Adapter_Color_Palates extends RecyclerView.Adapter<Adapter_Color_Palates.ColorPalatesViewHolder> {

    public ArrayList<ModelColorList> arrayList;
    public Activity context;
    /**
     * The layout must bind as RowLayoutColorPalatesBinding, or the assignment in
     * onCreateViewHolder fails with a ClassCastException.
     */
    public int rowLayout;

    public Adapter_Color_Palates(ArrayList<ModelColorList> arrayList, int rowLayout, Activity context) {
        this.arrayList = arrayList;
        this.rowLayout = rowLayout;
        this.context = context;
    }

    @NonNull
    @Override
    public ColorPalatesViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RowLayoutColorPalatesBinding mBinding = DataBindingUtil.inflate(LayoutInflater.from(context),
                rowLayout, parent, false);
        return new ColorPalatesViewHolder(mBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull ColorPalatesViewHolder holder, int position) {
        // The swatch shows the model colour as a plain view background.
        holder.mBinding.ivColorPalate.setBackgroundColor(arrayList.get(position).getColor());

        // If selectedColorPosition matches no row, for example -1 or a value past the end, every
        // tick stays hidden and selectedColor is left unchanged.
        if (Fragment_Color_Options.selectedColorPosition == position) {
            holder.mBinding.ivSelected.setVisibility(View.VISIBLE);
            // Position 1 uses the black tick; every other position uses the white one.
            if (position == 1) {
                holder.mBinding.ivSelected.setImageResource(R.drawable.ic_right_black);
            } else
                holder.mBinding.ivSelected.setImageResource(R.drawable.ic_right_white);
            Fragment_Color_Options.selectedColor = arrayList.get(position).getColor();
        } else {
            // Hidden explicitly because recycled rows may still show an old tick.
            holder.mBinding.ivSelected.setVisibility(View.GONE);
        }

        holder.mBinding.cvPalate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogFragmentColorPicker.isSelected = true;
                playSound(R.raw.button_tap);
                // getAdapterPosition gives the row's current position, which may differ from the
                // position this listener was bound with.
                Fragment_Color_Options.selectedColorPosition = holder.getAdapterPosition();
                // Every row is rebound to move the tick and publish the new colour.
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
     * Plays only when sound is on. Each call makes a player that releases itself on completion,
     * and errors are printed only.
     */
    public final void playSound(int resourceID) {
        // Nothing is created or played while sound is off.
        if (AppPreferences.Companion.isSoundOn(context)) {
            // MediaPlayer.create returns null when the resource cannot be prepared. The following
            // call then throws a NullPointerException, which the catch below prints.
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
                // The listener is attached after start and releases the player once playback
                // completes.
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
