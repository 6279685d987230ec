// Stand-in for GPUImage's hue filter: turns each pixel's hue by the given degrees, keeping saturation and value.
package jp.co.cyberagent.android.gpuimage;

import android.graphics.Color;

public class GPUImageHueFilter extends GPUImageFilter {
    private float hue;

    public void setHue(float hue) {
        this.hue = hue;
    }

    @Override
    void filterColor(float[] rgb, float y) {
        float[] hsv = new float[3];
        Color.RGBToHSV(channel(rgb[0]), channel(rgb[1]), channel(rgb[2]), hsv);
        hsv[0] = ((hsv[0] + hue) % 360f + 360f) % 360f;
        int c = Color.HSVToColor(hsv);
        rgb[0] = Color.red(c) / 255f;
        rgb[1] = Color.green(c) / 255f;
        rgb[2] = Color.blue(c) / 255f;
    }
}
