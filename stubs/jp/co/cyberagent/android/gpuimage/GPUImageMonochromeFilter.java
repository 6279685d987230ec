// Stand-in for GPUImage's monochrome filter: each pixel becomes its luminance in one warm brown tone.
package jp.co.cyberagent.android.gpuimage;

public class GPUImageMonochromeFilter extends GPUImageFilter {
    private static final float[] TONE = {0.6f, 0.45f, 0.3f};

    @Override
    void filterColor(float[] rgb, float y) {
        float grey = luminance(rgb);
        // overlay of the tone on the grey: dark stays dark, light stays light
        for (int i = 0; i < 3; i++) rgb[i] = grey < 0.5f ? 2f * grey * TONE[i] : 1f - 2f * (1f - grey) * (1f - TONE[i]);
    }
}
