/*
 * Holds typed references to the rotation dialog's three views, assigned once by the subclass
 * constructor from its mapped view array.
 */
package com.daltenix.lyricalstatus.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of dialog_layout_wm_rotate: rotation bar for the watermark text; progress 24 is no
 * rotation.
 */
public abstract class DialogLayoutWmRotateBinding extends ViewDataBinding {

    /**
     * The dialog root itself: the subclass passes mapped slot 0 here.
     */
    @NonNull
    public final FrameLayout layoutCloseDialog;

    /**
     * A child found by id (slot 1), a different view from the root frame above.
     */
    @NonNull
    public final LinearLayout layoutMain;

    @NonNull
    public final SeekBar sbFrameRotation;

    protected DialogLayoutWmRotateBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout layoutCloseDialog, LinearLayout layoutMain,
            SeekBar sbFrameRotation) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutCloseDialog = layoutCloseDialog;
        this.layoutMain = layoutMain;
        this.sbFrameRotation = sbFrameRotation;
    }
}
