/*
 * Holds the single image view of a gallery cell, stored by the constructor after ViewDataBinding
 * receives the root and local field count.
 */
package com.daltenix.lyricalstatus.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class RowLayoutGalleryImagesBinding extends ViewDataBinding {

	public final ImageView ivImage;

    public RowLayoutGalleryImagesBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivImage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivImage = ivImage;
    }
}
