/*
 * Holds typed references to a font type row's container and its name text. The subclass passes
 * them in after ViewDataBinding gets the root and local field count.
 */
package com.daltenix.lyricalstatus.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class RowLayoutFontTypesBinding extends ViewDataBinding {

	public final LinearLayout llFontType;
	public final TextView tvFontTypeName;

    public RowLayoutFontTypesBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout llFontType
        , TextView tvFontTypeName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llFontType = llFontType;
        this.tvFontTypeName = tvFontTypeName;
    }
}
