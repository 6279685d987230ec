// Stand-in for GPUImage's sketch filter: dark lines where the luminance changes (Sobel edges) on white.
package jp.co.cyberagent.android.gpuimage;

public class GPUImageSketchFilter extends GPUImageFilter {
    @Override
    void apply(int[] pixels, int width, int height) {
        float[] grey = new float[pixels.length];
        float[] rgb = new float[3];
        for (int i = 0; i < pixels.length; i++) {
            rgb[0] = ((pixels[i] >> 16) & 0xff) / 255f;
            rgb[1] = ((pixels[i] >> 8) & 0xff) / 255f;
            rgb[2] = (pixels[i] & 0xff) / 255f;
            grey[i] = luminance(rgb);
        }
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                float[] n = new float[9];
                for (int k = 0; k < 9; k++)
                    n[k] = grey[Math.min(height - 1, Math.max(0, y + k / 3 - 1)) * width + Math.min(width - 1, Math.max(0, x + k % 3 - 1))];
                float gx = n[2] + 2 * n[5] + n[8] - n[0] - 2 * n[3] - n[6];
                float gy = n[6] + 2 * n[7] + n[8] - n[0] - 2 * n[1] - n[2];
                int v = channel(1f - (float) Math.sqrt(gx * gx + gy * gy));
                // Keeps each pixel's own alpha, unlike GPUImage's sketch shader, which writes
                // every output pixel fully opaque.
                pixels[y * width + x] = (pixels[y * width + x] & 0xff000000) | (v << 16) | (v << 8) | v;
            }
        }
    }
}
