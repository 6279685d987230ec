/*
 * Rectangle drawable painting a left-to-right gradient through the given colours in array order.
 */
package com.daltenix.lyricalstatus.quotes.utils;

import android.graphics.drawable.GradientDrawable;

public class GradientPalates extends GradientDrawable {
    public GradientPalates(int[] colors) {
        setShape(RECTANGLE);
        setColors(colors);
        setOrientation(Orientation.LEFT_RIGHT);
    }

}
