// Stand-in for GPUImage's sharpen filter: adds sharpness times the pixel's difference from its four
// side neighbours (0 leaves the image).
package jp.co.cyberagent.android.gpuimage;

public class GPUImageSharpenFilter extends GPUImageFilter {
    private final float sharpness;

    public GPUImageSharpenFilter(float sharpness) {
        this.sharpness = sharpness;
    }

    @Override
    void apply(int[] pixels, int width, int height) {
        float s = sharpness;
        convolve(pixels, width, height, new float[]{0, -s, 0, -s, 1 + 4 * s, -s, 0, -s, 0});
    }
}
