/*
 * Shows a centered dialog for choosing the quote text color, either from a color picker with a hue
 * strip or from a seven-column grid of preset swatches. Each pick is applied at once to the host
 * CreateQuoteActivity's tvQuote, recorded in Globals.lastTextColor, and marks the activity's
 * isTempColor. Committing waits until dismissal: onDismiss calls deployChanges(true) once if
 * isTempColor is set, so dragging through many colors produces one commit. The fragment casts its
 * host to CreateQuoteActivity throughout, so it must be shown from that activity.
 */
package com.daltenix.lyricalstatus.createquote.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltenix.lyricalstatus.createquote.activity.CreateQuoteActivity;
import com.daltenix.lyricalstatus.createquote.adapter.Adapter_Font_Color_Palates;
import com.daltenix.lyricalstatus.createquote.model.ModelColorList;
import com.daltenix.lyricalstatus.databinding.DialogLayoutTextColorPickerBinding;
import com.daltenix.lyricalstatus.quotes.database.Globals;
import com.daltenix.lyricalstatus.utils.AppPreferences;

import java.util.ArrayList;

import lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R;

public class DF_Font_Color extends DialogFragment {

    public DialogLayoutTextColorPickerBinding mBinding;
    public Activity mContext;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style has to be set here, before the dialog is built, for QuoteDialog to take
        // effect.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.QuoteDialog);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        ((CreateQuoteActivity)getActivity()).isShowingDialog=false;
        // Resets the activity's selected-swatch index to -1. If a pick was made since opening, it
        // clears isTempColor before committing, so the next opening starts without a pending
        // change.
        CreateQuoteActivity.selectedColorPosition = -1;
        if(((CreateQuoteActivity)mContext).isTempColor){
            ((CreateQuoteActivity)mContext).isTempColor = false;
            ((CreateQuoteActivity)mContext).deployChanges(true);
        }
    }

    @Nullable
    @Override
    @SuppressLint("SetTextI18n")
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().getWindow().setGravity(Gravity.CENTER);
        getDialog().setCancelable(true);

        mBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_layout_text_color_picker, container, false);

        mContext = getActivity();

        mBinding.layoutCloseDialog.setOnClickListener(v -> dismiss());

        // Setting the text color alone would leave the shadow and stroke untouched. This listener
        // reapplies the shadow from the stored radius, offsets and color, and the stored stroke
        // color, so the preview matches Globals.
        mBinding.cpvText.setOnColorChangedListener(newColor -> {
            ((CreateQuoteActivity)mContext).tvQuote.setTextColor(newColor);
            Globals.lastTextColor = newColor;
            ((CreateQuoteActivity)mContext).tvQuote.setShadowLayer(Globals.lastRadius,Globals.lastX,Globals.lastY,Globals.lastTextShadowColor);
            ((CreateQuoteActivity)mContext).isTempColor = true;
            ((CreateQuoteActivity)mContext).tvQuote.setStrokeColor(Globals.strokeColor);
        });

        mBinding.huePicker.setOnHuePickedListener(hue -> {
            // The picked hue is used at full saturation and brightness. For example, hue 0 gives
            // HSV (0, 1, 1), which is red.
            int newColor = Color.HSVToColor(new float[]{hue, 1f, 1f});
            ((CreateQuoteActivity)mContext).tvQuote.setTextColor(newColor);
            Globals.lastTextColor = newColor;
            ((CreateQuoteActivity)mContext).tvQuote.setShadowLayer(Globals.lastRadius,Globals.lastX,Globals.lastY,Globals.lastTextShadowColor);

            // Moves the main picker to the hue-derived color so both controls show the same value.
            mBinding.cpvText.setColor(newColor);

            ((CreateQuoteActivity)mContext).isTempColor = true;
            ((CreateQuoteActivity)mContext).tvQuote.setStrokeColor(Globals.strokeColor);

        });

        mBinding.cvChangeView.setOnClickListener(v -> {
            playSound(R.raw.button_tap);
            // Toggles the preset grid and swaps the icon and the tvType label with it: the label
            // reads Custom while the grid is hidden and Preset while it shows.
            if (mBinding.rvColorPalates.getVisibility() == View.VISIBLE) {
                mBinding.rvColorPalates.setVisibility(View.GONE);
                mBinding.ivChangeView.setImageResource(R.drawable.color_image);
                mBinding.tvType.setText("Custom");
            } else {
                mBinding.rvColorPalates.setVisibility(View.VISIBLE);
                mBinding.ivChangeView.setImageResource(R.drawable.ic_colors);
                mBinding.tvType.setText("Preset");
            }
        });

        // Wraps each int in Globals.quoteBackColorList as a ModelColorList; an empty list gives an
        // empty grid.
        ArrayList<ModelColorList> colorLists = new ArrayList<>();
        for (int i = 0; i < Globals.quoteBackColorList.size(); i++) {
            int color = Globals.quoteBackColorList.get(i);
            colorLists.add(new ModelColorList(color));
        }

        // Seven swatches per row, so 20 colors fill two full rows and a third row with six.
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(mContext, 7);
        mBinding.rvColorPalates.setLayoutManager(layoutManager);

        Adapter_Font_Color_Palates adapter = new Adapter_Font_Color_Palates(colorLists, R.layout.row_layout_color_palates, mContext);
        mBinding.rvColorPalates.setAdapter(adapter);

        return mBinding.getRoot();

    }

    /**
     * Plays a raw sound only when the sound preference is on. A new player is made per call and
     * released by the completion listener once it finishes. Any exception is printed and
     * swallowed, so a playback failure does not interrupt the click that triggered it.
     */
    public final void playSound(int id) {
        if (AppPreferences.Companion.isSoundOn(mContext)) {
            MediaPlayer mediaPlayer = MediaPlayer.create(mContext, id);
            try {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                    mediaPlayer.release();
                    mediaPlayer = MediaPlayer.create(mContext, id);
                    mediaPlayer.start();
                } else {
                    mediaPlayer.start();
                }
                mediaPlayer.setOnCompletionListener(MediaPlayer::release);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
