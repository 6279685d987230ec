package com.daltenix.lyricalstatus.quotes.database;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Background palette that the quote cards cycle through on tap: 59 hues of 17 shades each, 1003
 * opaque colours. Shades 0 to 15 of a hue are deep enough for white text; shade 16, the pale tint
 * at index 16 + 17k, is the one the cards draw with dark text.
 */
public class MyColor {
    private static final int HUES = 59;
    private static final int SHADES = 17;

    public static final List<Integer> COLORS;

    static {
        List<Integer> colors = new ArrayList<>(HUES * SHADES);
        for (int hue = 0; hue < HUES; hue++) {
            float h = hue * 360f / HUES;
            for (int shade = 0; shade < SHADES - 1; shade++) {
                colors.add(hsv(h, 1f - shade * 0.03f, 0.30f + shade * 0.025f));
            }
            colors.add(hsv(h, 0.08f, 0.98f));
        }
        COLORS = Collections.unmodifiableList(colors);
    }

    /** Opaque ARGB int from hue (0..360), saturation and value (0..1). */
    private static int hsv(float h, float s, float v) {
        float c = v * s;
        float x = c * (1 - Math.abs((h / 60f) % 2 - 1));
        float m = v - c;
        float r, g, b;
        if (h < 60) { r = c; g = x; b = 0; }
        else if (h < 120) { r = x; g = c; b = 0; }
        else if (h < 180) { r = 0; g = c; b = x; }
        else if (h < 240) { r = 0; g = x; b = c; }
        else if (h < 300) { r = x; g = 0; b = c; }
        else { r = c; g = 0; b = x; }
        return 0xFF000000 | Math.round((r + m) * 255) << 16 | Math.round((g + m) * 255) << 8 | Math.round((b + m) * 255);
    }
}
