// Stand-in for GPUImage's contrast filter: spreads each channel away from mid-grey by the contrast (1 leaves the image).
package jp.co.cyberagent.android.gpuimage;

public class GPUImageContrastFilter extends GPUImageFilter {
    private float contrast = 1f;

    public void setContrast(float contrast) {
        this.contrast = contrast;
    }

    @Override
    void filterColor(float[] rgb, float y) {
        for (int i = 0; i < 3; i++) rgb[i] = (rgb[i] - 0.5f) * contrast + 0.5f;
    }
}
