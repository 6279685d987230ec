// Stand-in for GPUImage's haze filter: takes a white haze out of each pixel, distance strong at the
// top and changing by slope towards the bottom (negative values add haze instead).
package jp.co.cyberagent.android.gpuimage;

public class GPUImageHazeFilter extends GPUImageFilter {
    private final float distance;
    private final float slope;

    public GPUImageHazeFilter(float distance, float slope) {
        this.distance = distance;
        this.slope = slope;
    }

    @Override
    void filterColor(float[] rgb, float y) {
        float haze = distance + slope * y;
        if (haze >= 1f) return;
        for (int i = 0; i < 3; i++) rgb[i] = (rgb[i] - haze) / (1f - haze);
    }
}
