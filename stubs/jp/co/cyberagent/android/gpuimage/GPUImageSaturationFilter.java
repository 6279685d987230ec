// Stand-in for GPUImage's saturation filter: moves each pixel from its grey (0) past itself (1) by the saturation.
package jp.co.cyberagent.android.gpuimage;

public class GPUImageSaturationFilter extends GPUImageFilter {
    private float saturation;

    public GPUImageSaturationFilter() {
        this(1f);
    }

    public GPUImageSaturationFilter(float saturation) {
        this.saturation = saturation;
    }

    public void setSaturation(float saturation) {
        this.saturation = saturation;
    }

    @Override
    void filterColor(float[] rgb, float y) {
        float grey = luminance(rgb);
        for (int i = 0; i < 3; i++) rgb[i] = grey + (rgb[i] - grey) * saturation;
    }
}
