/*
 * Shows a centered dialog listing fonts through the host activity's adapterFontType2 and applies a
 * font as soon as a row is tapped. A tap loads the typeface from assets and sets it on the
 * activity's tvQuote and on Globals.typeface. It then saves the asset path and row in the MP
 * preferences, updates both selection markers and calls deployChanges(true) straight away, rather
 * than waiting for dismissal. Closing the dialog only clears the activity's isShowingDialog flag.
 */
package com.daltenix.lyricalstatus.createquote.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.SharedPreferences;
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
import androidx.recyclerview.widget.RecyclerView;

import com.daltenix.lyricalstatus.createquote.activity.CreateQuoteActivity;
import com.daltenix.lyricalstatus.createquote.adapter.Adapter_Font_Family;
import com.daltenix.lyricalstatus.utils.RecyclerItemClickListener;
import com.daltenix.lyricalstatus.databinding.DialogLayoutFontFamilyBinding;
import com.daltenix.lyricalstatus.quotes.database.Globals;
import com.daltenix.lyricalstatus.utils.AppPreferences;

import lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R;

public class DF_Font_Family extends DialogFragment {

    public DialogLayoutFontFamilyBinding mBinding;
    public Activity mContext;
    public SharedPreferences preferences;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.QuoteDialog);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        ((CreateQuoteActivity)getActivity()).isShowingDialog=false;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().getWindow().setGravity(Gravity.CENTER);
        getDialog().setCancelable(true);

        mBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_layout_font_family, container, false);

        mContext = getActivity();

        if(mContext != null){
            // Mode 0 is Context.MODE_PRIVATE.
            preferences = mContext.getSharedPreferences("MP",0);
        }

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(mContext);
        mBinding.rvFontType.setLayoutManager(layoutManager);

        // Uses the adapter instance held by the activity rather than creating a new one here, so
        // the list shows whatever state that adapter already has.
        mBinding.rvFontType.setAdapter(((CreateQuoteActivity) mContext).adapterFontType2);

        mBinding.rvFontType.addOnItemTouchListener(new RecyclerItemClickListener(mContext, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                playSound(R.raw.button_tap);
                // The tapped position indexes into fontStyleArrayList, so the adapter's rows must
                // be in the same order as that list. The stored path is relative to the assets
                // fonts folder: a path x.ttf loads fonts/x.ttf.
                String name = ((CreateQuoteActivity) mContext).fontStyleArrayList.get(position).getFilePath();
                Typeface tf = Typeface.createFromAsset(mContext.getAssets(),"fonts/"+name);
                Globals.typeface = tf;

                ((CreateQuoteActivity) mContext).tvQuote.setTypeface(tf);
                SharedPreferences settings = getActivity().getSharedPreferences("MP", 0);
                SharedPreferences.Editor editor = settings.edit();
                // Fonts keeps the full asset path and FontID the row index, both in the MP
                // preferences; apply writes them asynchronously.
                editor.putString("Fonts", "fonts/"+name);
                editor.putInt("FontID", position);
                editor.apply();

                // Both the adapter's static selectedID and Globals.fontFamilyPosition hold the
                // chosen row. notifyDataSetChanged rebinds the rows so they reflect the new
                // selectedID.
                Adapter_Font_Family.selectedID = position;
                Globals.fontFamilyPosition = position;
                ((CreateQuoteActivity) getActivity()).adapterFontType2.notifyDataSetChanged();

                ((CreateQuoteActivity) getActivity()).deployChanges(true);
            }
        }));

        mBinding.layoutCloseDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // setOnClickListener makes a view clickable even with a null listener, so taps on the
        // panel are consumed and do not fall through to views behind it.
        mBinding.layoutMain.setOnClickListener(null);

        return mBinding.getRoot();
    }

    /**
     * Plays the raw resource only when sound is on and releases the player on completion; any
     * exception is printed and swallowed.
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
