/*
 * Exposes the premium-category list, its loading bar, a floating button and the nested binding of
 * an included retry layout. The included layout is held as its own binding object rather than a
 * view, so callers reach its views through layoutTryAgain.
 */
package com.daltenix.lyricalstatus.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Premium background categories, with a retry panel when loading fails.
 */
public abstract class FragmentPremiumCategoryBinding extends ViewDataBinding {

    @NonNull
    public final FloatingActionButton fab;

    @NonNull
    public final LayoutTryAgainBinding layoutTryAgain;

    @NonNull
    public final ProgressBar pbLoading;

    @NonNull
    public final RecyclerView rvPremiumCategory;

    /**
     * The subclass supplies _localFieldCount, and it counts the included binding as one such
     * field.
     */
    protected FragmentPremiumCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FloatingActionButton fab, LayoutTryAgainBinding layoutTryAgain, ProgressBar pbLoading,
            RecyclerView rvPremiumCategory) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fab = fab;
        this.layoutTryAgain = layoutTryAgain;
        this.pbLoading = pbLoading;
        this.rvPremiumCategory = rvPremiumCategory;
    }
}
