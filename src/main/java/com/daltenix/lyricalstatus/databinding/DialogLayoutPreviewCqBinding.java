/*
 * Holds final references to the eight views of the quote preview dialog. Six are ImageView actions
 * (close, copy, delete, edit, share) and the quote image, and two are LinearLayouts: the root and
 * the quote container. The subclass supplies them already cast, in alphabetical field order.
 */
package com.daltenix.lyricalstatus.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of dialog_layout_preview_cq: preview of a saved quote image with its actions.
 */
public abstract class DialogLayoutPreviewCqBinding extends ViewDataBinding {

    /**
     * The six ImageView fields share a type, so a slot mix-up in the subclass would bind the wrong
     * button with no cast error.
     */
    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivCopy;

    @NonNull
    public final ImageView ivDelete;

    @NonNull
    public final ImageView ivEdit;

    @NonNull
    public final ImageView ivQuotes;

    @NonNull
    public final ImageView ivShare;

    /**
     * llMainLayout is the root view, filled from slot 0 by the subclass, while llQuote is the
     * inner layout.
     */
    @NonNull
    public final LinearLayout llMainLayout;

    @NonNull
    public final LinearLayout llQuote;

    /**
     * The parameters follow alphabetical field order, and the subclass must match its array slots
     * to this sequence.
     */
    protected DialogLayoutPreviewCqBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivClose, ImageView ivCopy, ImageView ivDelete, ImageView ivEdit,
            ImageView ivQuotes, ImageView ivShare, LinearLayout llMainLayout,
            LinearLayout llQuote) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivClose = ivClose;
        this.ivCopy = ivCopy;
        this.ivDelete = ivDelete;
        this.ivEdit = ivEdit;
        this.ivQuotes = ivQuotes;
        this.ivShare = ivShare;
        this.llMainLayout = llMainLayout;
        this.llQuote = llQuote;
    }
}
