/*
 * Holds the filter dialog's root, the card inside it and the image list as final public fields,
 * set once by the subclass constructor.
 */
package com.daltenix.lyricalstatus.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of dialog_layout_filters: filter picker for the quote background.
 */
public abstract class DialogLayoutFiltersBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout layoutCloseDialog;

    @NonNull
    public final CardView layoutMain;

    @NonNull
    public final RecyclerView rvFilterImages;

    /**
     * Each parameter has a distinct type, so a subclass that passes views out of order fails to
     * compile rather than binding the wrong view.
     */
    protected DialogLayoutFiltersBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout layoutCloseDialog, CardView layoutMain,
            RecyclerView rvFilterImages) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutCloseDialog = layoutCloseDialog;
        this.layoutMain = layoutMain;
        this.rvFilterImages = rvFilterImages;
    }
}
