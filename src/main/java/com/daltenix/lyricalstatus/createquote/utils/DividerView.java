/*
 * Strokes one dashed line through the centre of the view, horizontal or vertical according to
 * mOrientation. Any value other than VERTICAL draws the horizontal line. The path is rebuilt from
 * the current width and height on every draw, so a resize needs no extra handling.
 */
package com.daltenix.lyricalstatus.createquote.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Dashed guide line drawn through the middle of the view, across it (HORIZONTAL) or down it
 * (VERTICAL). Shown over the quote frame while the text sits on its centre.
 */
public class DividerView extends View {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private int mOrientation = HORIZONTAL;

    public DividerView(Context context) {
        this(context, null);
    }

    public DividerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Sizes are in dp: a 1dp line with 6dp dashes and 4dp gaps. At density 2 that is a 2-pixel
        // line with 12-pixel dashes and 8-pixel gaps.
        float density = getResources().getDisplayMetrics().density;
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(Color.WHITE);
        mPaint.setStrokeWidth(density);
        mPaint.setPathEffect(new DashPathEffect(new float[]{6 * density, 4 * density}, 0));
    }

    /**
     * Redraws at once. Values other than VERTICAL fall back to the horizontal line.
     */
    public void setOrientation(int orientation) {
        mOrientation = orientation;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The Path object is reused, so it must be cleared first or each draw would add another
        // line to it.
        mPath.reset();
        if (mOrientation == VERTICAL) {
            mPath.moveTo(getWidth() / 2f, 0);
            mPath.lineTo(getWidth() / 2f, getHeight());
        } else {
            mPath.moveTo(0, getHeight() / 2f);
            mPath.lineTo(getWidth(), getHeight() / 2f);
        }
        canvas.drawPath(mPath, mPaint);
    }
}
