/*
 * Fills the bar with a hue gradient across its width and draws a thin stroked marker at the
 * current hue. A touch maps x to a hue, redraws the marker and reports the hue. The shader is
 * rebuilt in onSizeChanged because the gradient's end point is the width, so barPaint has no
 * shader until the first size change. The hue is set only by touches and starts at the left edge.
 */
package com.daltenix.lyricalstatus.createquote.colorpicker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Horizontal rainbow bar. A touch reports the hue under the finger, 0 at the left edge to 360
 * at the right.
 */
public class HuePicker extends View {

    public interface OnHuePickedListener {
        void onPicked(float hue);
    }

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint markerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float hue = 0f;
    private OnHuePickedListener onHuePickedListener;

    public HuePicker(Context context) {
        this(context, null);
    }

    public HuePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        markerPaint.setStyle(Paint.Style.STROKE);
        markerPaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        markerPaint.setColor(Color.WHITE);
    }

    public void setOnHuePickedListener(OnHuePickedListener listener) {
        onHuePickedListener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Seven stops at 0, 60, … 360 degrees; 360 is the same colour as 0, so both ends of the
        // bar match.
        int[] colors = new int[7];
        for (int i = 0; i < colors.length; i++) {
            colors[i] = Color.HSVToColor(new float[]{i * 60f, 1f, 1f});
        }
        // With null positions the seven colours are spread evenly across the width.
        barPaint.setShader(new LinearGradient(0, 0, w, 0, colors, null, Shader.TileMode.CLAMP));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRect(0, 0, getWidth(), getHeight(), barPaint);
        // For example, hue 90 on a 400-pixel bar puts the marker at x = 100.
        float x = hue / 360f * getWidth();
        // The marker is 4 raw pixels wide, not scaled by density, and is outlined with the white
        // stroke paint.
        canvas.drawRect(x - 2, 0, x + 2, getHeight(), markerPaint);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getWidth() == 0) {
            return false;
        }
        getParent().requestDisallowInterceptTouchEvent(true);
        // Clamped to 0..1 of the width and scaled to degrees. For example, x = 300 on a 400-pixel
        // bar gives hue 270.
        hue = Math.max(0f, Math.min(1f, event.getX() / getWidth())) * 360f;
        invalidate();
        if (onHuePickedListener != null) {
            onHuePickedListener.onPicked(hue);
        }
        return true;
    }
}
