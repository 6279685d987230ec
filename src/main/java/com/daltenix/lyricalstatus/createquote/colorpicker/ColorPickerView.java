/*
 * Paints a square of saturation and value for the hue in hsv[0], with a ring marker at the current
 * colour, and turns touches into a new colour. The hsv array is shared by setColor, onDraw and
 * onTouchEvent. setColor overwrites all three components. A touch writes only hsv[1] and hsv[2],
 * so the hue stays whatever setColor last gave, or 0 before any call. The listener gets the full
 * colour rebuilt from hsv after each touch event.
 */
package com.daltenix.lyricalstatus.createquote.colorpicker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposeShader;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Saturation/value square of one hue. A touch picks saturation left to right and value top to
 * bottom and reports the colour; setColor only moves the marker and reports nothing.
 */
public class ColorPickerView extends View {

    public interface OnColorChangedListener {
        void onColorChanged(int newColor);
    }

    /**
     * Hue 0, full saturation and full value to start; only setColor changes the hue.
     */
    private final float[] hsv = new float[]{0f, 1f, 1f};
    private final Paint squarePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint markerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnColorChangedListener onColorChangedListener;

    public ColorPickerView(Context context) {
        this(context, null);
    }

    public ColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        markerPaint.setStyle(Paint.Style.STROKE);
        markerPaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        markerPaint.setColor(Color.WHITE);
    }

    public void setOnColorChangedListener(OnColorChangedListener listener) {
        onColorChangedListener = listener;
    }

    public void setColor(int color) {
        Color.colorToHSV(color, hsv);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth(), h = getHeight();
        if (w == 0 || h == 0) {
            return;
        }
        // The horizontal gradient runs from white to the pure hue. It is multiplied by a vertical
        // white-to-black one, so the top-right corner shows the pure hue and the bottom edge is
        // black.
        Shader saturation = new LinearGradient(0, 0, w, 0, Color.WHITE,
                Color.HSVToColor(new float[]{hsv[0], 1f, 1f}), Shader.TileMode.CLAMP);
        Shader value = new LinearGradient(0, 0, 0, h, Color.WHITE, Color.BLACK, Shader.TileMode.CLAMP);
        squarePaint.setShader(new ComposeShader(value, saturation, PorterDuff.Mode.MULTIPLY));
        canvas.drawRect(0, 0, w, h, squarePaint);
        // Reverses the touch mapping. For example, saturation 0.25 and value 0.75 on a 400×400
        // view place the marker at (100, 100).
        float x = hsv[1] * w, y = (1f - hsv[2]) * h;
        // The ring is black over the bright upper half and white over the dark lower half, so it
        // stays visible.
        markerPaint.setColor(hsv[2] > 0.5f ? Color.BLACK : Color.WHITE);
        canvas.drawCircle(x, y, 8 * getResources().getDisplayMetrics().density, markerPaint);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getWidth() == 0 || getHeight() == 0) {
            return false;
        }
        // Stops a scrolling parent from taking over the drag while a colour is being picked.
        getParent().requestDisallowInterceptTouchEvent(true);
        // Both axes are clamped to 0..1, so a finger dragged past an edge pins the value there.
        // For example, y = -20 gives value 1.
        hsv[1] = Math.max(0f, Math.min(1f, event.getX() / getWidth()));
        hsv[2] = 1f - Math.max(0f, Math.min(1f, event.getY() / getHeight()));
        invalidate();
        if (onColorChangedListener != null) {
            onColorChangedListener.onColorChanged(Color.HSVToColor(hsv));
        }
        return true;
    }
}
