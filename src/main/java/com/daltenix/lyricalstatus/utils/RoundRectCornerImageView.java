/*
 * Image view that clips everything it draws to a rectangle with rounded corners of radius 14
 * pixels. Every constructor calls init() to create the single reusable Path. onDraw rebuilds the
 * rounded rectangle from the current width and height, clips the canvas to it, and only then lets
 * the superclass draw the image, so pixels outside the corners are cut off.
 */
package com.daltenix.lyricalstatus.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

public class RoundRectCornerImageView extends AppCompatImageView {

    public RoundRectCornerImageView(@NonNull Context context) {
        super(context);
        init();
    }

    public RoundRectCornerImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RoundRectCornerImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Corner radius in canvas pixels, used for both the x and y radius of every corner.
     */
    public float radius=14.0f;
    public Path path;
    public RectF rect;

    public final void init() {
        path = new Path();
    }

    @Override
    public void onDraw(Canvas canvas) {

        // Rebuilt on every draw so the clip follows the view's current size after layout changes.
        rect = new RectF(0, 0, this.getWidth(), this.getHeight());
        // Start from an empty path so repeated draws do not accumulate shapes
        path.reset();
        path.addRoundRect(rect, radius, radius, Path.Direction.CW);
        // The clip must be applied before super.onDraw; clipping afterwards would not affect the
        // image already drawn.
        canvas.clipPath(path);
        super.onDraw(canvas);
    }
}
