// Stand-in for GPUImage's invert filter: each channel becomes 1 minus itself.
package jp.co.cyberagent.android.gpuimage;

public class GPUImageColorInvertFilter extends GPUImageFilter {
    @Override
    void filterColor(float[] rgb, float y) {
        for (int i = 0; i < 3; i++) rgb[i] = 1f - rgb[i];
    }
}
