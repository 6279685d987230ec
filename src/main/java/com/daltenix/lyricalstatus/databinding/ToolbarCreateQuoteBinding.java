/*
 * Stores final references to twelve toolbar views: seven ImageViews, a ProgressBar, two
 * RelativeLayouts, the Toolbar and a TextView. A subclass finds them and passes them in, and
 * nothing here changes their state.
 */
package com.daltenix.lyricalstatus.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarCreateQuoteBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivAddWmClose;

    @NonNull
    public final ImageView ivAddWmDone;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivMenu;

    @NonNull
    public final ImageView ivRedo;

    @NonNull
    public final ImageView ivUndo;

    @NonNull
    public final ImageView ivWatermark;

    @NonNull
    public final ProgressBar pbShare;

    /**
     * Both RelativeLayouts are exposed as fields. This class sets no visibility on either, so
     * which one shows is left to the caller.
     */
    @NonNull
    public final RelativeLayout rlNormalToolbar;

    @NonNull
    public final RelativeLayout rlWmToolbar;

    @NonNull
    public final Toolbar toolbarCreateQuote;

    @NonNull
    public final TextView tvAppTitle;

    /**
     * With seven ImageView parameters in a row, the argument order alone decides which view
     * becomes ivBack, ivUndo and the rest.
     */
    public ToolbarCreateQuoteBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView ivAddWmClose, ImageView ivAddWmDone, ImageView ivBack, ImageView ivMenu,
        ImageView ivRedo, ImageView ivUndo, ImageView ivWatermark, ProgressBar pbShare,
        RelativeLayout rlNormalToolbar, RelativeLayout rlWmToolbar, Toolbar toolbarCreateQuote,
        TextView tvAppTitle) {
        // Runs first so the base holds the root and the field count before any view is stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAddWmClose = ivAddWmClose;
        this.ivAddWmDone = ivAddWmDone;
        this.ivBack = ivBack;
        this.ivMenu = ivMenu;
        this.ivRedo = ivRedo;
        this.ivUndo = ivUndo;
        this.ivWatermark = ivWatermark;
        this.pbShare = pbShare;
        this.rlNormalToolbar = rlNormalToolbar;
        this.rlWmToolbar = rlWmToolbar;
        this.toolbarCreateQuote = toolbarCreateQuote;
        this.tvAppTitle = tvAppTitle;
    }
}
