package com.daltenix.lyricalstatus.createquote.utils;

/**
 * The quotes GradientPalates with a chosen gradient type (e.g. GradientDrawable.LINEAR_GRADIENT)
 * and direction instead of the fixed left-to-right one.
 */
public class GradientPalates extends com.daltenix.lyricalstatus.quotes.utils.GradientPalates {
    public GradientPalates(int gradientType, int[] colors, Orientation orientation) {
        super(colors);
        setGradientType(gradientType);
        setOrientation(orientation);
    }
}
