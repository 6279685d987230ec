/*
 * A SeekBar fixed to the range 0..255 whose listener passes on only changes made by the user, so
 * calls to setProgress in code stay silent. Setting the opacity listener replaces any SeekBar
 * change listener set earlier, because it goes through setOnSeekBarChangeListener.
 */
package com.daltenix.lyricalstatus.createquote.colorpicker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * Opacity bar from 0 to 255. A drag reports the value under the finger; setProgress sets it
 * without reporting.
 */
public class OpacityPicker extends SeekBar {

    public interface OnOpacityPickedListener {
        void onPicked(int opacity);
    }

    public OpacityPicker(Context context) {
        this(context, null);
    }

    public OpacityPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A maximum of 255 matches the alpha range of a colour; the minimum stays at the SeekBar
        // default of 0.
        setMax(255);
    }

    public void setOnOpacityPickedListener(final OnOpacityPickedListener listener) {
        setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // fromUser is false for changes made through setProgress, so those never reach the
                // listener.
                if (fromUser && listener != null) {
                    listener.onPicked(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }
}
