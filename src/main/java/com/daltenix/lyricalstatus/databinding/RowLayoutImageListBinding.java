package com.daltenix.lyricalstatus.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * One photo slot of the video maker's image list, with an add mark when empty.
 */
public abstract class RowLayoutImageListBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivPlus;

    @NonNull
    public final ImageView ivVideoImage;

    protected RowLayoutImageListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivPlus, ImageView ivVideoImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivPlus = ivPlus;
        this.ivVideoImage = ivVideoImage;
    }
}
