/*
 * Exposes the watermark font row's two views, the root LinearLayout and the TextView that shows
 * the font name. The root is itself one of the fields, so callers need no separate reference to
 * the root to style or click the row.
 */
package com.daltenix.lyricalstatus.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * One watermark font name, drawn in that font.
 */
public abstract class RowLayoutWmFontTypesBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout llFontType;

    @NonNull
    public final TextView tvFontTypeName;

    protected RowLayoutWmFontTypesBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout llFontType, TextView tvFontTypeName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llFontType = llFontType;
        this.tvFontTypeName = tvFontTypeName;
    }
}
