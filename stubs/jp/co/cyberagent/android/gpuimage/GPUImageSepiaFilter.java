// Stand-in for GPUImage's sepia filter: mixes each pixel with its brown-toned version by the intensity (0 to 1).
package jp.co.cyberagent.android.gpuimage;

public class GPUImageSepiaFilter extends GPUImageFilter {
    private float intensity;

    public GPUImageSepiaFilter() {
        this(1f);
    }

    public GPUImageSepiaFilter(float intensity) {
        this.intensity = intensity;
    }

    public void setIntensity(float intensity) {
        this.intensity = intensity;
    }

    @Override
    void filterColor(float[] rgb, float y) {
        float r = rgb[0], g = rgb[1], b = rgb[2];
        float[] sepia = {0.393f * r + 0.769f * g + 0.189f * b, 0.349f * r + 0.686f * g + 0.168f * b, 0.272f * r + 0.534f * g + 0.131f * b};
        for (int i = 0; i < 3; i++) rgb[i] += (sepia[i] - rgb[i]) * intensity;
    }
}
