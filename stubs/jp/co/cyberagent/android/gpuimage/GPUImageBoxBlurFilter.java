// Stand-in for GPUImage's box blur: each pixel becomes the mean of itself and its eight neighbours.
package jp.co.cyberagent.android.gpuimage;

public class GPUImageBoxBlurFilter extends GPUImageFilter {
    @Override
    void apply(int[] pixels, int width, int height) {
        float n = 1f / 9f;
        convolve(pixels, width, height, new float[]{n, n, n, n, n, n, n, n, n});
    }
}
