/*
 * Gives typed access to an album row's cover image, container, count text and title text. The
 * subclass resolves these views and passes them in. This constructor forwards the root and local
 * field count, then stores each view in its final field.
 */
package com.daltenix.lyricalstatus.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class RowLayoutGalleryAlbumsBinding extends ViewDataBinding {

	public final ImageView ivAlbum;
	public final LinearLayout llAlbum;
	public final TextView tvCount;
	public final TextView tvTitle;

    public RowLayoutGalleryAlbumsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivAlbum
        , LinearLayout llAlbum
        , TextView tvCount
        , TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAlbum = ivAlbum;
        this.llAlbum = llAlbum;
        this.tvCount = tvCount;
        this.tvTitle = tvTitle;
    }
}
