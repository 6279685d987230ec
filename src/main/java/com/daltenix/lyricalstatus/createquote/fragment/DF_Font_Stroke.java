/*
 * Shows a centered dialog for the outline of the quote text, with a color picker and hue strip, a
 * grid of preset swatches, and a seek bar for thickness. Each control writes its value into
 * Globals.strokeColor or Globals.strokeSize and applies it to the host activity's tvQuote
 * immediately. The flagChange field records that something changed, and onDismiss calls
 * deployChanges(true) only when it is set. Opening restores the picker color and bar position from
 * Globals before any listener is attached.
 */
package com.daltenix.lyricalstatus.createquote.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltenix.lyricalstatus.createquote.activity.CreateQuoteActivity;
import com.daltenix.lyricalstatus.createquote.adapter.Adapter_Stroke_Color_Palates;
import com.daltenix.lyricalstatus.createquote.model.ModelColorList;
import com.daltenix.lyricalstatus.databinding.DialogLayoutFontStrokeBinding;
import com.daltenix.lyricalstatus.quotes.database.Globals;
import com.daltenix.lyricalstatus.utils.AppPreferences;

import java.util.ArrayList;

import lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R;

public class DF_Font_Stroke extends DialogFragment {

    public DialogLayoutFontStrokeBinding mBinding;
    public Activity mContext;
    /**
     * Set by a color pick, a hue pick or the end of a thickness drag. The shown code never clears
     * it, so once it is set, each later dismiss of this instance commits.
     */
    public boolean flagChange = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.QuoteDialog);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        ((CreateQuoteActivity)getActivity()).isShowingDialog=false;
        if(flagChange){
            ((CreateQuoteActivity)mContext).deployChanges(true);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().getWindow().setGravity(Gravity.CENTER);
        getDialog().setCancelable(true);

        mBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_layout_font_stroke, container, false);

        mContext = getActivity();

        // This and the next restore run before the listeners below are set, so they change neither
        // Globals nor the text.
        mBinding.cpvStroke.setColor(Globals.strokeColor);

        mBinding.sbStroke.setProgress(Globals.strokeSize);

        mBinding.cpvStroke.setOnColorChangedListener(newColor -> {
            Globals.strokeColor = newColor;
            ((CreateQuoteActivity)mContext).tvQuote.setStrokeColor(newColor);
            flagChange = true;
        });

        mBinding.huePicker.setOnHuePickedListener(hue -> {
            // The hue is shown at full saturation and value.
            int newColor = Color.HSVToColor(new float[]{hue, 1f, 1f});
            // Keeps the main picker in step with the hue strip.
            mBinding.cpvStroke.setColor(newColor);
            Globals.strokeColor = newColor;
            ((CreateQuoteActivity)mContext).tvQuote.setStrokeColor(newColor);
            flagChange = true;
        });

        mBinding.sbStroke.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Globals keeps the raw progress, while the text gets progress/10 with integer
                // division. For example, progress 25 gives stroke size 2, and any progress under
                // 10 gives 0.
                Globals.strokeSize = progress;
                ((CreateQuoteActivity)mContext).tvQuote.setStrokeSize(progress/10);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Only the end of a touch drag marks a change; progress changed from code without
                // a touch leaves the flag as it was.
                flagChange = true;
            }
        });

        mBinding.cvChangeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playSound(R.raw.button_tap);
                // Shows or hides the swatch panel and swaps the toggle icon to match.
                if (mBinding.layoutPalates.getVisibility() == View.VISIBLE) {
                    mBinding.layoutPalates.setVisibility(View.GONE);
                    mBinding.ivChangeView.setImageResource(R.drawable.color_image);
                } else {
                    mBinding.layoutPalates.setVisibility(View.VISIBLE);
                    mBinding.ivChangeView.setImageResource(R.drawable.ic_colors);
                }
            }
        });

        // Builds the same swatch list as the text-color dialog from Globals.quoteBackColorList,
        // shown seven per row.
        ArrayList<ModelColorList> colorLists = new ArrayList<>();
        for (int i = 0; i < Globals.quoteBackColorList.size(); i++) {
            int color = Globals.quoteBackColorList.get(i);
            colorLists.add(new ModelColorList(color));
        }
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(mContext, 7);
        mBinding.rvColorPalates.setLayoutManager(layoutManager);
        Adapter_Stroke_Color_Palates adapter = new Adapter_Stroke_Color_Palates(colorLists, mContext);
        mBinding.rvColorPalates.setAdapter(adapter);

        mBinding.layoutCloseDialog.setOnClickListener(v -> dismiss());

        // A null listener still makes the panel clickable, so taps inside it are consumed and do
        // not reach views behind it.
        mBinding.layoutMain.setOnClickListener(null);

        return mBinding.getRoot();
    }

    /**
     * Applies a stroke color the same way the picker does but leaves flagChange as it is, so
     * calling this alone does not lead to a commit on dismiss.
     */
    public void setFontStroke(int color) {
        Globals.strokeColor = color;
        ((CreateQuoteActivity)mContext).tvQuote.setStrokeColor(color);
    }

    /**
     * Plays the raw resource only when sound is on, releases the player when playback completes,
     * and prints and swallows any exception.
     */
    public final void playSound(int id){
        if(AppPreferences.Companion.isSoundOn(mContext)){
            MediaPlayer mediaPlayer = MediaPlayer.create(mContext,id);
            try {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                    mediaPlayer.release();
                    mediaPlayer = MediaPlayer.create(mContext,id);
                    mediaPlayer.start();
                } else {
                    mediaPlayer.start();
                }
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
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
