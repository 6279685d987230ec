// Stand-in for GPUImage's grayscale filter: each pixel becomes its luminance.
package jp.co.cyberagent.android.gpuimage;

public class GPUImageGrayscaleFilter extends GPUImageFilter {
    @Override
    void filterColor(float[] rgb, float y) {
        rgb[0] = rgb[1] = rgb[2] = luminance(rgb);
    }
}
