// Stand-in for GPUImage's exposure filter: one stop more exposure, so each channel is doubled.
package jp.co.cyberagent.android.gpuimage;

public class GPUImageExposureFilter extends GPUImageFilter {
    @Override
    void filterColor(float[] rgb, float y) {
        for (int i = 0; i < 3; i++) rgb[i] *= 2f;
    }
}
