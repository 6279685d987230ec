/*
 * Controls the quote text's shadow with three seek bars: horizontal offset, vertical offset and
 * blur radius. Each progress change becomes a value that is applied to CreateQuoteActivity's
 * tvQuote through setShadowLayer, together with the other two stored values. Globals keeps both
 * the computed value and the bar position, so the bars and the shadow come back the next time the
 * view is built. Letting go of a bar, or tapping restore, calls deployChanges(true) on the
 * activity.
 */
package com.daltenix.lyricalstatus.createquote.fragment;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.daltenix.lyricalstatus.createquote.activity.CreateQuoteActivity;
import com.daltenix.lyricalstatus.createquote.utils.OpacityTextView;
import com.daltenix.lyricalstatus.databinding.FragmentFontShadowTabBinding;
import com.daltenix.lyricalstatus.quotes.database.Globals;
import com.daltenix.lyricalstatus.utils.AppPreferences;

import lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R;

public class Fragment_Font_Shadows extends Fragment {
    public Activity context;
    public FragmentFontShadowTabBinding mBinding;
    /**
     * Progress value treated as zero offset on both offset bars; divideValue scales the distance
     * from it. This is integer division, truncated toward zero before the result is stored as a
     * float: progress 50 gives (50-41)/4 = 2, and progress 30 gives -11/4 = -2.
     */
    public int middlePoint = 41;
    public int divideValue = 4;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_font_shadow_tab, container, false);
        context = getActivity();

        // Saved positions are restored before any listener is attached, so this neither re-applies
        // the shadow nor overwrites Globals.
        mBinding.sbUpDownShadow.setProgress(Globals.lastProgressY);
        mBinding.sbLeftRightShadow.setProgress(Globals.lastProgressX);
        mBinding.sbBlurShadow.setProgress(Globals.lastProgressRadius);

        // Restore clears the shadow, puts the stored offsets back at the middle position and the
        // radius at zero, then moves the bars. setProgress calls the listeners when the value
        // changes, and they apply the same zero values again.
        mBinding.ivRestore.setOnClickListener(v -> {
            playSound(R.raw.button_tap);
            ((CreateQuoteActivity)context).tvQuote.setShadowLayer(0f, 0f, 0f, Globals.lastTextShadowColor);

            Globals.lastProgressX = middlePoint;
            Globals.lastProgressY = middlePoint;
            Globals.lastProgressRadius = 0;
            Globals.lastRadius = 0f;
            Globals.lastX = 0f;
            Globals.lastY = 0f;

            if(Globals.strokeSize > 0)
                ((CreateQuoteActivity)context).tvQuote.setStrokeSize(Globals.strokeSize/10);

            mBinding.sbUpDownShadow.setProgress(Globals.lastProgressY);
            mBinding.sbLeftRightShadow.setProgress(Globals.lastProgressX);
            mBinding.sbBlurShadow.setProgress(0);

            ((CreateQuoteActivity)context).deployChanges(true);
        });



        mBinding.sbLeftRightShadow.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The middle branch gives the same 0 offset the formula would; because of
                // truncation, progress 38 to 44 also gives 0, for example 44 gives 3/4 = 0.
                if (progress == middlePoint) {
                    Globals.lastX = (progress - middlePoint) / divideValue;
                    ((CreateQuoteActivity) context).tvQuote.setShadowLayer(Globals.lastRadius, 0, Globals.lastY, Globals.lastTextShadowColor);
                    Globals.lastProgressX = middlePoint;
                } else {
                    Globals.lastX = (progress - middlePoint) / divideValue;
                    ((CreateQuoteActivity) context).tvQuote.setShadowLayer(Globals.lastRadius, Globals.lastX, Globals.lastY, Globals.lastTextShadowColor);
                    Globals.lastProgressX = progress;
                }
                if(Globals.strokeSize > 0)
                    ((CreateQuoteActivity)context).tvQuote.setStrokeSize(Globals.strokeSize/10);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            // deployChanges runs once per drag, when the finger lifts, rather than on every
            // progress step.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                ((CreateQuoteActivity)context).deployChanges(true);
            }
        });

        mBinding.sbUpDownShadow.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (progress == middlePoint) {
                    Globals.lastProgressY = middlePoint;
                    ((CreateQuoteActivity) context).tvQuote.setShadowLayer(Globals.lastRadius, Globals.lastX, 0, Globals.lastTextShadowColor);
                    Globals.lastY = 0f;
                } else {
                    Globals.lastY = (progress - middlePoint) / divideValue;
                    ((CreateQuoteActivity) context).tvQuote.setShadowLayer(Globals.lastRadius, Globals.lastX, Globals.lastY, Globals.lastTextShadowColor);
                    Globals.lastProgressY = progress;
                }
                if(Globals.strokeSize > 0)
                    ((CreateQuoteActivity)context).tvQuote.setStrokeSize(Globals.strokeSize/10);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                ((CreateQuoteActivity)context).deployChanges(true);
            }
        });

        mBinding.sbBlurShadow.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                OpacityTextView tvQuote = ((CreateQuoteActivity) context).tvQuote;
                // Integer division: progress 25 gives radius 2.0, and any progress below 10 gives
                // 0.
                float radius = progress / 10;
                tvQuote.setShadowLayer(radius, Globals.lastX, Globals.lastY, Globals.lastTextShadowColor);
                Globals.lastProgressRadius = progress;
                Globals.lastRadius = radius;

                if(Globals.strokeSize > 0)
                    ((CreateQuoteActivity)context).tvQuote.setStrokeSize(Globals.strokeSize/10);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                ((CreateQuoteActivity)context).deployChanges(true);
            }
        });

        return mBinding.getRoot();
    }

    /**
     * Plays a short sound only when the sound preference is on; the player releases itself when
     * playback completes, and a failure, including a null player from create, is caught and
     * logged.
     */
    public final void playSound(int sound) {
        boolean isSoundOn = AppPreferences.Companion.isSoundOn(context);
        if (isSoundOn) {
            MediaPlayer mp = MediaPlayer.create(context, sound);
            try {
                if (mp.isPlaying()) {
                    mp.stop();
                    mp.release();
                    mp = MediaPlayer.create(context, sound);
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
