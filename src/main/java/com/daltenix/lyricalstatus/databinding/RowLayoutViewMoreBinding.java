/*
 * Gives callers direct, typed access to the see-more button and the layout around it. The concrete
 * subclass finds both views in the inflated tree and passes them to the constructor, which stores
 * each one once in a final field.
 */
package com.daltenix.lyricalstatus.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Last item of a home strip: the see-more button.
 */
public abstract class RowLayoutViewMoreBinding extends ViewDataBinding {

    @NonNull
    public final FloatingActionButton fabShowMore;

    @NonNull
    public final RelativeLayout rlSeeMore;

    protected RowLayoutViewMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FloatingActionButton fabShowMore, RelativeLayout rlSeeMore) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fabShowMore = fabShowMore;
        this.rlSeeMore = rlSeeMore;
    }
}
