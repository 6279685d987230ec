// Stand-in for GPUImage's emboss filter: lights edges facing down-right and darkens those facing
// up-left, by the intensity (0 leaves the image).
package jp.co.cyberagent.android.gpuimage;

public class GPUImageEmbossFilter extends GPUImageFilter {
    private final float intensity;

    public GPUImageEmbossFilter(float intensity) {
        this.intensity = intensity;
    }

    @Override
    void apply(int[] pixels, int width, int height) {
        float i = intensity;
        convolve(pixels, width, height, new float[]{-2 * i, -i, 0, -i, 1, i, 0, i, 2 * i});
    }
}
