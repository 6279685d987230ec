package com.daltenix.lyricalstatus.createquote.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView for the quote and watermark text: draws an outline of strokeSize pixels in strokeColor
 * under the text, and the whole text with the opacity given to onSetAlpha (0 clear, 255 opaque).
 */
public class OpacityTextView extends AppCompatTextView {
    private int mStrokeColor;
    private float mStrokeSize;
    private int mAlpha = 255;
    private boolean mFrozen;

    public OpacityTextView(Context context) {
        super(context);
    }

    public OpacityTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStrokeColor(int color) {
        mStrokeColor = color;
        invalidate();
    }

    public void setStrokeSize(float size) {
        mStrokeSize = size;
        invalidate();
    }

    @Override
    public boolean onSetAlpha(int alpha) {
        mAlpha = alpha;
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int save = canvas.saveLayerAlpha(0, 0, getWidth(), getHeight(), mAlpha);
        if (mStrokeSize > 0) {
            // The outline pass draws the same text in the stroke colour; colour changes here
            // must not schedule another draw.
            mFrozen = true;
            int textColor = getCurrentTextColor();
            Paint paint = getPaint();
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setStrokeWidth(mStrokeSize);
            setTextColor(mStrokeColor);
            super.onDraw(canvas);
            paint.setStyle(Paint.Style.FILL);
            setTextColor(textColor);
            mFrozen = false;
        }
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }

    @Override
    public void invalidate() {
        if (!mFrozen) {
            super.invalidate();
        }
    }

    @Override
    public void requestLayout() {
        if (!mFrozen) {
            super.requestLayout();
        }
    }
}
