/*
 * Holds final references to the rotation dialog's root FrameLayout and SeekBar, which the subclass
 * passes in already cast and the constructor stores once.
 */
package com.daltenix.lyricalstatus.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of dialog_layout_font_rotation: rotation bar for the quote text; progress 24 is no
 * rotation.
 */
public abstract class DialogLayoutFontRotationBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout layoutCloseDialog;

    @NonNull
    public final SeekBar sbFrameRotation;

    /**
     * The subclass passes 0 here, so no fields are observed for changes.
     */
    protected DialogLayoutFontRotationBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout layoutCloseDialog, SeekBar sbFrameRotation) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutCloseDialog = layoutCloseDialog;
        this.sbFrameRotation = sbFrameRotation;
    }
}
