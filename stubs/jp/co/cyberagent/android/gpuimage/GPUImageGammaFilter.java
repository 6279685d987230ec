// Stand-in for GPUImage's gamma filter: raises each channel to the power gamma (below 1 lightens).
package jp.co.cyberagent.android.gpuimage;

public class GPUImageGammaFilter extends GPUImageFilter {
    private final float gamma;

    public GPUImageGammaFilter(float gamma) {
        this.gamma = gamma;
    }

    @Override
    void filterColor(float[] rgb, float y) {
        for (int i = 0; i < 3; i++) rgb[i] = (float) Math.pow(rgb[i], gamma);
    }
}
