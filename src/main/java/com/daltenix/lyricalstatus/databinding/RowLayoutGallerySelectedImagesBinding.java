/*
 * Gives typed access to a selected-photo cell: a close icon, a plus icon, the photo and a
 * bordering RelativeLayout. The subclass resolves these views and passes them in. This constructor
 * forwards the root and local field count to ViewDataBinding before storing each final field.
 */
package com.daltenix.lyricalstatus.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class RowLayoutGallerySelectedImagesBinding extends ViewDataBinding {

	public final ImageView ivClose;
	public final ImageView ivPlusSelected;
	public final ImageView ivSelectedPhoto;
	public final android.widget.RelativeLayout layoutBorder;

    public RowLayoutGallerySelectedImagesBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivClose
        , ImageView ivPlusSelected
        , ImageView ivSelectedPhoto
        , android.widget.RelativeLayout layoutBorder
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivClose = ivClose;
        this.ivPlusSelected = ivPlusSelected;
        this.ivSelectedPhoto = ivSelectedPhoto;
        this.layoutBorder = layoutBorder;
    }
}
