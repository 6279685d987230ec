/*
 * Holds the preview-controls root as a typed field, handed in by the Impl subclass from slot 0.
 */
package com.daltenix.lyricalstatus.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The preview controls holder; rlPreviewControl is its root.
 */
public abstract class LayoutPreviewControlsBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout rlPreviewControl;

    /**
     * Only the root is passed, because the Impl's id table is null.
     */
    protected LayoutPreviewControlsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RelativeLayout rlPreviewControl) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rlPreviewControl = rlPreviewControl;
    }
}
