/*
 * A dialog for styling the watermark text on the host screen: its pixel size, horizontal
 * alignment, letter spacing, underline and strikethrough. Each control changes the host's tvAddWM
 * view right away and saves the new value to AppPreferences, so the preferences hold the
 * watermark's current style. The underline and strikethrough toggles only flip a stored flag, then
 * setWMStrike rebuilds the displayed text from the saved text and both flags. Taps play a sound
 * through playSound when sound is enabled, and dismissing the dialog clears the host's
 * isShowingDialog flag.
 */
package com.daltenix.lyricalstatus.createquote.fragment;

import static android.util.TypedValue.COMPLEX_UNIT_PX;

import android.app.Activity;
import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StrikethroughSpan;
import android.text.style.UnderlineSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.daltenix.lyricalstatus.createquote.activity.CreateQuoteActivity;
import com.daltenix.lyricalstatus.createquote.utils.RepeatListener;
import com.daltenix.lyricalstatus.databinding.DialogLayoutWmFontStyleBinding;
import com.daltenix.lyricalstatus.utils.AppPreferences;

import lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R;

/**
 * Has to be shown from a CreateQuoteActivity, because every handler casts the host activity to
 * that type and reads and writes its tvAddWM view directly.
 */
public class DF_WM_Font_Style extends DialogFragment {
    public Activity mContext;
    public DialogLayoutWmFontStyleBinding mBinding;
    /**
     * Starting size in pixels, replaced by the saved size in onCreateView; the decrease handler
     * never lets it drop below 1.
     */
    public int watermarkSize = 32;
    /**
     * Only the alignment buttons write this, and it is not loaded from preferences, so it stays
     * CENTER until one of them is tapped.
     */
    public int watermarkAlign = Gravity.CENTER;
    /**
     * Loaded from preferences in onCreateView, then kept by the spacing handlers between about 0
     * and about 2.
     */
    public float letterSpacing = 0;
    /**
     * Holds the watermark text that setWMStrike last read from preferences.
     */
    public String strWMText = "";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must run in onCreate, before the dialog is built, or the QuoteDialog theme is
        // not applied.
        setStyle(STYLE_NORMAL, R.style.QuoteDialog);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // After the base dismissal, clears the host's flag that records whether a dialog is
        // showing.
        super.onDismiss(dialog);
        ((CreateQuoteActivity) getActivity()).isShowingDialog = false;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mContext = getActivity();
        mBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_layout_wm_font_style, container, false);
        mBinding.layoutCloseDialog.setOnClickListener(v -> {
            dismiss();
        });
        // setOnClickListener marks a view clickable even when the listener is null, so taps on the
        // main panel are taken by the panel and do nothing.
        mBinding.layoutMain.setOnClickListener(null);

        watermarkSize = AppPreferences.Companion.getWMFontSize(mContext);

        // TextView letter spacing needs API 21, so on older devices the spacing controls and their
        // separator are hidden.
        if (Build.VERSION.SDK_INT < 21) {
            mBinding.layoutLetterSpacing.setVisibility(View.GONE);
            mBinding.separator.setVisibility(View.GONE);
        }

        letterSpacing = AppPreferences.Companion.getWMLetterSpacing(mContext);
        mBinding.ivLetterDecrease.setColorFilter(getResources().getColor(R.color.watermark_color));
        mBinding.ivLetterIncrease.setColorFilter(getResources().getColor(R.color.watermark_color));

        // Each callback adds one pixel, applies it with COMPLEX_UNIT_PX so the number means raw
        // pixels, and saves it: 32 becomes 33.
        mBinding.ivIncreaseFont.setOnTouchListener((new RepeatListener(100, 100, view -> {
            playSound(R.raw.button_tap);
            watermarkSize++;
            ((CreateQuoteActivity) mContext).tvAddWM.setTextSize(COMPLEX_UNIT_PX, watermarkSize);
            AppPreferences.Companion.setWMFontSize(mContext, watermarkSize);
        })));
        mBinding.ivDecreaseFont.setOnTouchListener((new RepeatListener(100, 100, view -> {
            // At size 1 the callback does nothing and plays no sound, so the size never reaches 0.
            if (watermarkSize > 1) {
                playSound(R.raw.button_tap);
                watermarkSize--;
                ((CreateQuoteActivity) mContext).tvAddWM.setTextSize(COMPLEX_UNIT_PX, watermarkSize);
                AppPreferences.Companion.setWMFontSize(mContext, watermarkSize);
            }
        })));

        // Each alignment button writes the same gravity to the view, the field and preferences.
        // Left and right also centre the text vertically, and START and END follow the layout
        // direction.
        mBinding.ivLeftAlign.setOnClickListener(v -> {
            playSound(R.raw.button_tap);
            ((CreateQuoteActivity) mContext).tvAddWM.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
            watermarkAlign = Gravity.START | Gravity.CENTER_VERTICAL;
            AppPreferences.Companion.setWMAlignment(mContext, Gravity.START | Gravity.CENTER_VERTICAL);
        });
        mBinding.ivCenterAlign.setOnClickListener(v -> {
            playSound(R.raw.button_tap);
            ((CreateQuoteActivity) mContext).tvAddWM.setGravity(Gravity.CENTER);
            watermarkAlign = Gravity.CENTER;
            AppPreferences.Companion.setWMAlignment(mContext, Gravity.CENTER);
        });
        mBinding.ivRightAlign.setOnClickListener(v -> {
            playSound(R.raw.button_tap);
            ((CreateQuoteActivity) mContext).tvAddWM.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
            watermarkAlign = Gravity.END | Gravity.CENTER_VERTICAL;
            AppPreferences.Companion.setWMAlignment(mContext, Gravity.END | Gravity.CENTER_VERTICAL);
        });

        mBinding.ivLetterIncrease.setOnTouchListener((new RepeatListener(100, 100, view -> {
            // Each callback adds 0.01 while the value is under 2, so 0.50 becomes 0.51. Steps are
            // float sums and only approximate. The API check repeats the version rule because
            // below 21 the buttons are hidden but still have their listeners.
            if (letterSpacing < 2 && Build.VERSION.SDK_INT >= 21) {
                playSound(R.raw.button_tap);
                letterSpacing = (float) (letterSpacing + 0.01);
                AppPreferences.Companion.setWMLetterSpacing(mContext, letterSpacing);
                ((CreateQuoteActivity) mContext).tvAddWM.setLetterSpacing(letterSpacing);
            }
        })));
        mBinding.ivLetterDecrease.setOnTouchListener((new RepeatListener(100, 100, view -> {
            // Decreases only while at least 0.01 remains, which keeps the value from going below 0
            // beyond float rounding.
            if (letterSpacing >= 0.01 && Build.VERSION.SDK_INT >= 21) {
                playSound(R.raw.button_tap);
                letterSpacing = (float) (letterSpacing - 0.01);
                AppPreferences.Companion.setWMLetterSpacing(mContext, letterSpacing);
                ((CreateQuoteActivity) mContext).tvAddWM.setLetterSpacing(letterSpacing);
            }
        })));

        // The stored flag must be flipped before setWMStrike runs, because that method reads both
        // flags back from preferences. The host's deployChanges(true) is called afterwards.
        mBinding.ivUnderline.setOnClickListener(v -> {
            playSound(R.raw.button_tap);
            if (AppPreferences.Companion.isWMUnderLine(mContext)) {
                AppPreferences.Companion.setWMUnderLine(mContext, false);
                setWMStrike();
            } else {
                AppPreferences.Companion.setWMUnderLine(mContext, true);
                setWMStrike();
            }
            ((CreateQuoteActivity) mContext).deployChanges(true);
        });
        // Works like the underline toggle, but for the strikethrough flag.
        mBinding.ivStrike.setOnClickListener(v -> {
            playSound(R.raw.button_tap);
            if (AppPreferences.Companion.isWMStrike(mContext)) {
                AppPreferences.Companion.setWMStrike(mContext, false);
                setWMStrike();
            } else {
                AppPreferences.Companion.setWMStrike(mContext, true);
                setWMStrike();
            }
            ((CreateQuoteActivity) mContext).deployChanges(true);
        });

        return mBinding.getRoot();
    }

    /**
     * Each flag that is set adds its span over the whole saved text, from 0 to its length. With
     * neither flag set, the plain string is used. SPAN_INCLUSIVE_EXCLUSIVE makes text inserted at
     * the start join the span and text added at the end stay outside it.
     */
    public final void setWMStrike() {
        strWMText = AppPreferences.Companion.getWMText(mContext);
        if (AppPreferences.Companion.isWMStrike(mContext)) {
            if (AppPreferences.Companion.isWMUnderLine(mContext)) {
                SpannableStringBuilder str = new SpannableStringBuilder(strWMText);
                str.setSpan(new StrikethroughSpan(), 0, strWMText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                str.setSpan(new UnderlineSpan(), 0, strWMText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                ((CreateQuoteActivity) mContext).tvAddWM.setText(str);
            } else {
                SpannableStringBuilder str = new SpannableStringBuilder(strWMText);
                str.setSpan(new StrikethroughSpan(), 0, strWMText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                ((CreateQuoteActivity) mContext).tvAddWM.setText(str);
            }
        } else {
            if (AppPreferences.Companion.isWMUnderLine(mContext)) {
                SpannableStringBuilder str = new SpannableStringBuilder(strWMText);
                str.setSpan(new UnderlineSpan(), 0, strWMText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                ((CreateQuoteActivity) mContext).tvAddWM.setText(str);
            } else {
                ((CreateQuoteActivity) mContext).tvAddWM.setText(strWMText);
            }
        }
    }

    /**
     * Called to play sound.
     */
    public final void playSound(int url) {
        // Does nothing when sound is off. The url argument is a raw resource id. Exceptions from
        // playback are printed and swallowed, so the calling handler still finishes its work.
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
                // No reference to the player is kept, so it is released here once the clip ends.
                mediaPlayer.setOnCompletionListener(MediaPlayer::release);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
