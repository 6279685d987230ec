/*
 * Holds typed references to the six views of a row with copy, delete, edit and share icons, so
 * callers can reach them without findViewById. The constructor stores the views it is given and
 * passes the root and local field count to ViewDataBinding.
 */
package com.daltenix.lyricalstatus.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class RowLayoutDownloadedQuotesBinding extends ViewDataBinding {

	public final LinearLayout cvDownloadedQuotes;
	public final ImageView ivCopy;
	public final ImageView ivDelete;
	public final ImageView ivDownloadedQuotes;
	public final ImageView ivEdit;
	public final ImageView ivShare;

    public RowLayoutDownloadedQuotesBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout cvDownloadedQuotes
        , ImageView ivCopy
        , ImageView ivDelete
        , ImageView ivDownloadedQuotes
        , ImageView ivEdit
        , ImageView ivShare
    ) {
        // Must run first; the fields are final and assigned only here.
        super(_bindingComponent, _root, _localFieldCount);
        this.cvDownloadedQuotes = cvDownloadedQuotes;
        this.ivCopy = ivCopy;
        this.ivDelete = ivDelete;
        this.ivDownloadedQuotes = ivDownloadedQuotes;
        this.ivEdit = ivEdit;
        this.ivShare = ivShare;
    }
}
