// Stand-in for BlurImage: blurs a bitmap in plain Java with three box-blur passes each way (close to a
// Gaussian blur), the radius in pixels given by intensity (1 to 25). getImageBlur blurs at once, on the
// calling thread, so the Async setting does not change it.
package com.jackandphantom.blurimage;

import android.content.Context;
import android.graphics.Bitmap;

public class BlurImage {
    private static final int PASSES = 3;

    private Bitmap bitmap;
    private float intensity = 25f;

    private BlurImage() {
    }

    public static BlurImage with(Context context) {
        return new BlurImage();
    }

    public BlurImage load(Bitmap bitmap) {
        this.bitmap = bitmap;
        return this;
    }

    public BlurImage intensity(float intensity) {
        this.intensity = intensity;
        return this;
    }

    public BlurImage Async(boolean async) {
        return this;
    }

    public Bitmap getImageBlur() {
        int radius = Math.max(1, Math.min(25, Math.round(intensity)));
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        int[] scratch = new int[pixels.length];
        for (int pass = 0; pass < PASSES; pass++) {
            boxBlur(pixels, scratch, width, height, radius, 1, width);
            boxBlur(scratch, pixels, height, width, radius, width, 1);
        }
        Bitmap blurred = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        blurred.setPixels(pixels, 0, width, 0, 0, width, height);
        return blurred;
    }

    /**
     * Averages each pixel with the radius pixels either side of it along one direction. Lines are
     * lineStep apart and pixels within a line step apart; edges repeat the border pixel.
     */
    private static void boxBlur(int[] in, int[] out, int length, int lines, int radius, int step, int lineStep) {
        int window = 2 * radius + 1;
        for (int line = 0; line < lines; line++) {
            int base = line * lineStep;
            int a = 0, r = 0, g = 0, b = 0;
            for (int i = -radius; i <= radius; i++) {
                int c = in[base + clamp(i, length) * step];
                a += c >>> 24;
                r += (c >> 16) & 0xff;
                g += (c >> 8) & 0xff;
                b += c & 0xff;
            }
            for (int i = 0; i < length; i++) {
                out[base + i * step] = ((a / window) << 24) | ((r / window) << 16) | ((g / window) << 8) | (b / window);
                int leaving = in[base + clamp(i - radius, length) * step];
                int entering = in[base + clamp(i + radius + 1, length) * step];
                a += (entering >>> 24) - (leaving >>> 24);
                r += ((entering >> 16) & 0xff) - ((leaving >> 16) & 0xff);
                g += ((entering >> 8) & 0xff) - ((leaving >> 8) & 0xff);
                b += (entering & 0xff) - (leaving & 0xff);
            }
        }
    }

    private static int clamp(int i, int length) {
        return i < 0 ? 0 : (i >= length ? length - 1 : i);
    }
}
