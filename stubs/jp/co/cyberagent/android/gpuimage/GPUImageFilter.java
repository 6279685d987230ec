// Stand-in for GPUImage's base filter: leaves the image as it is. Colour filters override
// filterColor (red, green, blue from 0 to 1, and the row's place from 0 at the top to 1 at the
// bottom); filters that look at neighbouring pixels override apply. Alpha is kept.
package jp.co.cyberagent.android.gpuimage;

public class GPUImageFilter {
    public GPUImageFilter() {
    }

    void apply(int[] pixels, int width, int height) {
        float[] rgb = new float[3];
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            rgb[0] = ((p >> 16) & 0xff) / 255f;
            rgb[1] = ((p >> 8) & 0xff) / 255f;
            rgb[2] = (p & 0xff) / 255f;
            filterColor(rgb, height > 1 ? (i / width) / (float) (height - 1) : 0f);
            pixels[i] = (p & 0xff000000) | (channel(rgb[0]) << 16) | (channel(rgb[1]) << 8) | channel(rgb[2]);
        }
    }

    void filterColor(float[] rgb, float y) {
    }

    static float luminance(float[] rgb) {
        return 0.299f * rgb[0] + 0.587f * rgb[1] + 0.114f * rgb[2];
    }

    static int channel(float v) {
        return Math.round(Math.max(0f, Math.min(1f, v)) * 255f);
    }

    /** Each output channel is the 3x3 kernel (row by row) over the pixel and its neighbours; edges repeat. */
    static void convolve(int[] pixels, int width, int height, float[] kernel) {
        int[] src = pixels.clone();
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                float r = 0, g = 0, b = 0;
                for (int k = 0; k < 9; k++) {
                    int p = src[Math.min(height - 1, Math.max(0, y + k / 3 - 1)) * width + Math.min(width - 1, Math.max(0, x + k % 3 - 1))];
                    r += kernel[k] * ((p >> 16) & 0xff);
                    g += kernel[k] * ((p >> 8) & 0xff);
                    b += kernel[k] * (p & 0xff);
                }
                pixels[y * width + x] = (src[y * width + x] & 0xff000000) | (channel(r / 255f) << 16) | (channel(g / 255f) << 8) | channel(b / 255f);
            }
        }
    }
}
