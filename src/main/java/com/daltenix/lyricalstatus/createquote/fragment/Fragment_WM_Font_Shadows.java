/*
 * Lets the user tune the shadow of the activity's watermark text view with three seek bars:
 * horizontal offset, vertical offset and blur radius. The fields hold both the raw seek bar
 * positions and the derived pixel values. Every listener rebuilds the whole shadow layer from
 * those shared fields, so moving one bar keeps the other two settings. Each change is written to
 * AppPreferences at once, and onCreateView reads it back to restore the bars. The shadow color is
 * read from preferences on each update rather than held here.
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
import com.daltenix.lyricalstatus.databinding.FragmentWmFontShadowTabBinding;
import com.daltenix.lyricalstatus.utils.AppPreferences;

import lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R;

public class Fragment_WM_Font_Shadows extends Fragment {

    public FragmentWmFontShadowTabBinding mBinding;
    public Activity context;
    /**
     * Raw seek bar positions; these defaults are replaced in onCreateView by the values saved in
     * preferences.
     */
    public int lastProgressX = 41, lastProgressY = 41, lastProgressRadius = 0;
    /**
     * Values passed to setShadowLayer, derived from the positions above and kept here so each
     * listener can reuse the other two settings.
     */
    public float lastRadius = 0, lastX = 0, lastY = 0;
    // Seek bar position that means "no offset"; offsets are scaled down by divideValue
    public int middlePoint = 41, divideValue = 4;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_wm_font_shadow_tab, container, false);
        context = getActivity();

        // The context must be assigned before these reads, since every preference call takes it.
        lastProgressX = AppPreferences.Companion.getWMLastProgressX(context);
        lastProgressY = AppPreferences.Companion.getWMLastProgressY(context);
        lastProgressRadius = AppPreferences.Companion.getWMLastProgressRadius(context);
        lastRadius = AppPreferences.Companion.getWMLastShadowRadius(context);
        lastX = AppPreferences.Companion.getWMLastX(context);
        lastY = AppPreferences.Companion.getWMLastY(context);

        // Progress is set before the listeners are attached, so restoring the saved positions does
        // not fire onProgressChanged or rewrite preferences.
        mBinding.sbUpDownShadow.setProgress(lastProgressY);
        mBinding.sbLeftRightShadow.setProgress(lastProgressX);
        mBinding.sbBlurShadow.setProgress(lastProgressRadius);

        // Resets both offsets to the middle position and the blur to zero; a radius of 0 makes
        // setShadowLayer remove the shadow.
        mBinding.ivRestore.setOnClickListener(view -> {
            playSound(R.raw.button_tap);
            lastProgressX = middlePoint;
            lastProgressY = middlePoint;
            lastProgressRadius = 0;
            lastRadius = 0;
            lastX = 0;
            lastY = 0;

            AppPreferences.Companion.setWMLastProgressX(context, middlePoint);
            AppPreferences.Companion.setWMLastX(context, lastX);
            AppPreferences.Companion.setWMLastProgressY(context, lastProgressY);
            AppPreferences.Companion.setWMLastY(context, lastY);
            AppPreferences.Companion.setWMLastProgressRadius(context, lastProgressRadius);
            AppPreferences.Companion.setWMLastShadowRadius(context, lastRadius);

            ((CreateQuoteActivity) context).tvAddWM.setShadowLayer(lastRadius, lastX, lastY, AppPreferences.Companion.getWMShadowColor(context));

            // The listeners are attached by now, so any bar whose value changes here fires its
            // listener, which recomputes the same zero values and saves them again.
            mBinding.sbUpDownShadow.setProgress(lastProgressY);
            mBinding.sbLeftRightShadow.setProgress(lastProgressX);
            mBinding.sbBlurShadow.setProgress(lastProgressRadius);

        });

        mBinding.sbLeftRightShadow.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                // At the middle position the horizontal offset is exactly zero.
                if (progress == middlePoint) {

                    lastProgressX = middlePoint;
                    ((CreateQuoteActivity) context).tvAddWM.setShadowLayer(lastRadius, 0, lastY, AppPreferences.Companion.getWMShadowColor(context));
                    lastX = 0;

                } else {

                    // Integer division truncates toward zero, so four steps make one pixel:
                    // progress 50 gives (50 - 41) / 4 = 2, and progress 30 gives -11 / 4 = -2.
                    lastX = ((progress - middlePoint) / divideValue);
                    ((CreateQuoteActivity) context).tvAddWM.setShadowLayer(lastRadius, lastX, lastY, AppPreferences.Companion.getWMShadowColor(context));
                    lastProgressX = progress;
                }

                // Both values are saved on every change, so the stored state follows the bar
                // without waiting for the touch to stop.
                AppPreferences.Companion.setWMLastProgressX(context, lastProgressX);
                AppPreferences.Companion.setWMLastX(context, lastX);

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        mBinding.sbUpDownShadow.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                if (progress == middlePoint) {

                    lastProgressY = middlePoint;
                    ((CreateQuoteActivity) context).tvAddWM.setShadowLayer(lastRadius, lastX, 0, AppPreferences.Companion.getWMShadowColor(context));
                    lastY = 0;

                } else {

                    // Same scaling as the horizontal bar; a positive result moves the shadow down,
                    // for example progress 45 gives 4 / 4 = 1.
                    lastY = ((progress - middlePoint) / divideValue);
                    ((CreateQuoteActivity) context).tvAddWM.setShadowLayer(lastRadius, lastX, lastY, AppPreferences.Companion.getWMShadowColor(context));
                    lastProgressY = progress;
                }

                AppPreferences.Companion.setWMLastProgressY(context, lastProgressY);
                AppPreferences.Companion.setWMLastY(context, lastY);

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        mBinding.sbBlurShadow.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                lastProgressRadius = progress;
                // Integer division, so the radius grows by one pixel every ten steps: progress 25
                // gives 2, and anything below 10 gives 0, which removes the shadow.
                lastRadius = (progress / 10);
                ((CreateQuoteActivity) context).tvAddWM.setShadowLayer(lastRadius, lastX, lastY, AppPreferences.Companion.getWMShadowColor(context));

                AppPreferences.Companion.setWMLastProgressRadius(context, lastProgressRadius);
                AppPreferences.Companion.setWMLastShadowRadius(context, lastRadius);

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        return mBinding.getRoot();

    }

    /**
     * Plays a raw sound only when sound is switched on in preferences, creating a new MediaPlayer
     * for each call.
     */
    public final void playSound(int soundID) {

        if (AppPreferences.Companion.isSoundOn(context)) {

            MediaPlayer mediaPlayer = MediaPlayer.create(context, soundID);

            try {
                if (mediaPlayer.isPlaying()) {

                    mediaPlayer.stop();
                    mediaPlayer.release();
                    mediaPlayer = MediaPlayer.create(context, soundID);
                    mediaPlayer.start();

                } else {

                    mediaPlayer.start();
                }

                // Releasing on completion frees the player created for this call, since no
                // reference to it is kept afterwards.
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mediaPlayer) {

                        mediaPlayer.release();
                    }
                });

            } catch (Exception exception) {

                // Playback exceptions are printed and otherwise ignored, so the tap still goes on
                // to reset the shadow.
                exception.printStackTrace();
            }
        }
    }

}
