/*
 * Shows a row of preset gradients, each drawn as a GradientPalates built from one int[] of colours
 * with this adapter's orientation. The selected row is tracked in the static
 * Fragment_Gradient_Options.selectedColorPosition; binding that row shows its tick and stores its
 * drawable in Fragment_Gradient_Options.selectedGradient. A tap marks the gradient as the colour
 * picker's choice, plays a sound, writes the colours with a left-to-right linear setup into
 * Globals, and rebinds all rows, which is how the new selectedGradient gets published.
 */
package com.daltenix.lyricalstatus.createquote.adapter;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.daltenix.lyricalstatus.createquote.fragment.DialogFragmentColorPicker;
import com.daltenix.lyricalstatus.createquote.fragment.Fragment_Gradient_Options;
import com.daltenix.lyricalstatus.createquote.utils.GradientPalates;
import com.daltenix.lyricalstatus.databinding.RowLayoutColorPalatesBinding;
import com.daltenix.lyricalstatus.quotes.database.Globals;
import com.daltenix.lyricalstatus.utils.AppPreferences;

import java.util.ArrayList;

import lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R;

public class Adapter_Gradient_Picker extends RecyclerView.Adapter<Adapter_Gradient_Picker.GradientPickerViewHolder> {

    /**
     * Each entry is one gradient's colour list, passed straight to GradientPalates and, on tap, to
     * Globals.backGradient as the same array object, so changing an entry later also changes the
     * stored background.
     */
    public ArrayList<int[]> arrayList;
    public Activity context;
    public int rowLayout;
    /**
     * Only used to draw the swatches; a tap always stores LEFT_RIGHT in Globals whatever this
     * field holds.
     */
    public GradientDrawable.Orientation orientation = GradientDrawable.Orientation.LEFT_RIGHT;

    public Adapter_Gradient_Picker(ArrayList<int[]> arrayList, int rowLayout, Activity context) {
        this.arrayList = arrayList;
        this.rowLayout = rowLayout;
        this.context = context;
    }


    @NonNull
    @Override
    public GradientPickerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RowLayoutColorPalatesBinding mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), rowLayout, parent, false);
        return new Adapter_Gradient_Picker.GradientPickerViewHolder(mBinding);
    }

    @Override
    public void onBindViewHolder(final @NonNull GradientPickerViewHolder holder, final int position) {

        // A new drawable is built on each bind; the first constructor argument is always 0 here.
        GradientPalates gradPal = new GradientPalates(0, arrayList.get(position), orientation);
        holder.mBinding.ivColorPalate.setImageDrawable(gradPal);

        // selectedGradient is set only while binding the matching row, so it refers to the
        // drawable from that row's most recent bind.
        if (Fragment_Gradient_Options.selectedColorPosition == position) {
            holder.mBinding.ivSelected.setVisibility(View.VISIBLE);
            Fragment_Gradient_Options.selectedGradient = gradPal;
        } else {
            holder.mBinding.ivSelected.setVisibility(View.GONE);
        }

        holder.mBinding.cvPalate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Unlike the filter list, tapping the already-selected swatch still runs every
                // step below.
                DialogFragmentColorPicker.isSelectedGradient = true;
                playSound(R.raw.button_tap);
                Fragment_Gradient_Options.selectedColorPosition = holder.getAdapterPosition();

                // The colours are read through getAdapterPosition at tap time, and shape and
                // orientation are reset, so any earlier setup in Globals is replaced by a plain
                // linear left-to-right gradient.
                Globals.backGradient = arrayList.get(holder.getAdapterPosition());
                Globals.grOrientation = GradientDrawable.Orientation.LEFT_RIGHT;
                Globals.gradientShape = GradientDrawable.LINEAR_GRADIENT;

                // Rebinding lets the newly selected row show its tick and update selectedGradient;
                // the old row's tick is hidden in the same pass.
                notifyDataSetChanged();
            }
        });


    }


    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public class GradientPickerViewHolder extends RecyclerView.ViewHolder {

        public RowLayoutColorPalatesBinding mBinding;

        public GradientPickerViewHolder(RowLayoutColorPalatesBinding mBinding) {
            super(mBinding.getRoot());
            this.mBinding = mBinding;

        }
    }

    /**
     * When sound is on, a new MediaPlayer plays the tap once and releases itself on completion;
     * exceptions inside the try are printed and ignored, so the click's Globals updates still run.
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
