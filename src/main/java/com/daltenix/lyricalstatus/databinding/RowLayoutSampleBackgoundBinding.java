/*
 * Keeps typed references to one sample background's card and image. The subclass passes both, and
 * the constructor stores them.
 */
package com.daltenix.lyricalstatus.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

/**
 * One sample background of the quote maker's strip.
 */
public abstract class RowLayoutSampleBackgoundBinding extends ViewDataBinding {

    @NonNull
    public final CardView cvSample;

    @NonNull
    public final ImageView ivSample;

    /**
     * In the subclass, the card is the row's root view, so cvSample and the root are the same
     * object.
     */
    protected RowLayoutSampleBackgoundBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CardView cvSample, ImageView ivSample) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cvSample = cvSample;
        this.ivSample = ivSample;
    }
}
