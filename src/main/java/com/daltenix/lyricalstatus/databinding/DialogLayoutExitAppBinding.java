/*
 * Holds the exit dialog's views as final public fields, set once from the subclass: the yes and no
 * cards, the root and main layouts, and the ad containers. Callers reach each view through its
 * field rather than by id lookup.
 */
package com.daltenix.lyricalstatus.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.facebook.ads.NativeAdLayout;

/**
 * Views of dialog_layout_exit_app: asks before leaving the app, with a native ad under the
 * buttons.
 */
public abstract class DialogLayoutExitAppBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout admobNativeContainer;

    @NonNull
    public final CardView cvNo;

    @NonNull
    public final CardView cvYes;

    @NonNull
    public final FrameLayout frameAdContainer;

    @NonNull
    public final LinearLayout layoutCloseDialog;

    @NonNull
    public final LinearLayout layoutDialogMain;

    @NonNull
    public final NativeAdLayout nativeAdContainer;

    /**
     * Parameters are in alphabetical field order. They come in same-typed pairs: two FrameLayouts,
     * two CardViews and two LinearLayouts. A subclass passing either member of a pair in the wrong
     * place would still compile.
     */
    protected DialogLayoutExitAppBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout admobNativeContainer, CardView cvNo, CardView cvYes,
            FrameLayout frameAdContainer, LinearLayout layoutCloseDialog,
            LinearLayout layoutDialogMain, NativeAdLayout nativeAdContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.admobNativeContainer = admobNativeContainer;
        this.cvNo = cvNo;
        this.cvYes = cvYes;
        this.frameAdContainer = frameAdContainer;
        this.layoutCloseDialog = layoutCloseDialog;
        this.layoutDialogMain = layoutDialogMain;
        this.nativeAdContainer = nativeAdContainer;
    }
}
