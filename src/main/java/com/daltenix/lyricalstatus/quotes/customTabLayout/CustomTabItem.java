/*
 * Reads the text, icon and layout attributes from XML once at construction and keeps them in final
 * fields; it adds no drawing or layout behaviour of its own.
 */
package com.daltenix.lyricalstatus.quotes.customTabLayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R;

public class CustomTabItem extends View {
    public final CharSequence mText;
    public final Drawable mIcon;
    public final int mCustomLayout;

    public CustomTabItem(Context context) {
        this(context, null);
    }

    public CustomTabItem(Context context, AttributeSet attrs) {
        super(context, attrs);

        final TypedArray array =
                context.obtainStyledAttributes(attrs, R.styleable.CustomTabItem, 0, 0);
        mText = array.getText(R.styleable.CustomTabItem_android_text);
        mIcon = array.getDrawable(R.styleable.CustomTabItem_android_icon);
        // Zero when the layout attribute is absent; with the null attrs passed by the one-argument
        // constructor, text and icon are null as well.
        mCustomLayout = array.getResourceId(R.styleable.CustomTabItem_android_layout, 0);
        // All three reads come first because a TypedArray must not be used once recycled.
        array.recycle();
    }
}
