// Stand-in for GPUImage's brightness filter: adds the brightness (-1 to 1, 0 leaves the image) to each channel.
package jp.co.cyberagent.android.gpuimage;

public class GPUImageBrightnessFilter extends GPUImageFilter {
    private float brightness;

    public void setBrightness(float brightness) {
        this.brightness = brightness;
    }

    @Override
    void filterColor(float[] rgb, float y) {
        for (int i = 0; i < 3; i++) rgb[i] += brightness;
    }
}
