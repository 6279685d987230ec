/*
 * LinearLayout forced to be a square whose side equals its width. onMeasure measures once from the
 * given specs and then remeasures with an exact width-sized spec on both axes. onLayout writes
 * that width into its layout params' height and lays out children with the bottom set to top plus
 * width.
 */
package com.daltenix.lyricalstatus.quotes.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class SquareLayout extends LinearLayout {
    public SquareLayout(Context context) {
        super(context);
    }

    public SquareLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(0, widthMeasureSpec);
        int height = getDefaultSize(0, heightMeasureSpec);
        setMeasuredDimension(width, height);
        int childWidthSize = getMeasuredWidth();
        int childHeightSize = getMeasuredHeight();
        //noinspection SuspiciousNameCombination
        childHeightSize = MeasureSpec.makeMeasureSpec(childWidthSize, MeasureSpec.EXACTLY);
        super.onMeasure(childHeightSize, childHeightSize);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        ViewGroup.LayoutParams params = getLayoutParams();
        // The params are updated on every layout so the parent also reserves a square.
        params.height = width;
        setLayoutParams(params);
        setMeasuredDimension(width, width);
        b = t + width;
        super.onLayout(changed, l, t, r, b);
    }
}
