/*
 * A dialog that lists the watermark fonts using the adapter owned by the host CreateQuoteActivity.
 * Tapping a row loads that font from the app's assets, applies it to the host's tvAddWM view,
 * records the row as selected and saves both the row index and the asset path to AppPreferences.
 * Picks only set the isChange flag. When the dialog is dismissed, the host's deployChanges(true)
 * is called once if anything was picked, and the host's isShowingDialog flag is always cleared.
 */
package com.daltenix.lyricalstatus.createquote.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.res.AssetManager;
import android.graphics.Typeface;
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
import androidx.recyclerview.widget.LinearLayoutManager;

import com.daltenix.lyricalstatus.createquote.activity.CreateQuoteActivity;
import com.daltenix.lyricalstatus.createquote.adapter.Adapter_WM_Font_Family;
import com.daltenix.lyricalstatus.utils.RecyclerItemClickListener;
import com.daltenix.lyricalstatus.databinding.DialogLayoutWmFontsBinding;
import com.daltenix.lyricalstatus.utils.AppPreferences;

import lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R;

public class DF_WM_Fonts extends DialogFragment {
    public Activity mContext;
    /**
     * Set by any font pick. It makes onDismiss call deployChanges a single time instead of once
     * per pick.
     */
    public boolean isChange = false;
    /**
     * The typeface most recently loaded from assets.
     */
    public Typeface typeface;
    public DialogLayoutWmFontsBinding mBinding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.QuoteDialog);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        ((CreateQuoteActivity) getActivity()).isShowingDialog = false;
        // Runs only if a font was picked while the dialog was open. Closing without a pick leaves
        // the host untouched apart from the showing flag.
        if (isChange) {
            ((CreateQuoteActivity) mContext).deployChanges(true);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Centres the dialog window and allows the dialog to be cancelled.
        getDialog().getWindow().setGravity(Gravity.CENTER);
        getDialog().setCancelable(true);

        mBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_layout_wm_fonts, container, false);
        mContext = getActivity();
        mBinding.layoutCloseDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });


        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        mBinding.rvFontType.setLayoutManager(layoutManager);
        // The adapter belongs to the host activity, so its selected row is kept between openings
        // of this dialog.
        mBinding.rvFontType.setAdapter(((CreateQuoteActivity) getActivity()).adapterWmFontFamily);
        mBinding.rvFontType.addOnItemTouchListener(new RecyclerItemClickListener(mContext, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                playSound(R.raw.button_tap);
                // The tapped position indexes the host's fontStyleArrayList, so that list has to
                // be in the same order as the adapter's rows. Its file path is put under "fonts/",
                // so "a.ttf" loads "fonts/a.ttf".
                String font = ((CreateQuoteActivity) mContext).fontStyleArrayList.get(pos).getFilePath();

                AssetManager am = getActivity().getApplicationContext().getAssets();
                typeface = Typeface.createFromAsset(am, "fonts/" + font);
                ((CreateQuoteActivity) mContext).tvAddWM.setTypeface(typeface);
                // The selection is a static field on the adapter. notifyDataSetChanged below
                // redraws the rows so the new pick is shown.
                Adapter_WM_Font_Family.selectedID = pos;
                isChange = true;
                // Both the row index and the full asset path are saved, so either one can be used
                // to restore the font.
                AppPreferences.Companion.setWMFontID(mContext, pos);
                AppPreferences.Companion.setWMFont(mContext, "fonts/" + font);
                ((CreateQuoteActivity) mContext).adapterWmFontFamily.notifyDataSetChanged();
            }
        }));

        return mBinding.getRoot();
    }

    /**
     * Called to play sound.
     */
    public final void playSound(int url) {
        // Plays the raw resource only when sound is enabled. The player releases itself when the
        // clip ends, and exceptions from playback are printed and swallowed.
        if (AppPreferences.Companion.isSoundOn(mContext)) {
            MediaPlayer mediaPlayer = MediaPlayer.create(mContext, url);
            try {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                    mediaPlayer.release();
                    mediaPlayer = MediaPlayer.create(mContext, url);
                    mediaPlayer.start();
                } else {
                    mediaPlayer.start();
                }
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mediaPlayer1) {
                        mediaPlayer1.release();
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
