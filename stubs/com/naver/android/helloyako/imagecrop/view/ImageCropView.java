/*
 * Crops from the decoded file as a whole, since this stub has no pan or zoom, unlike the library,
 * which crops the area framed on screen; no image, or a ratio part of zero or less, gives null.
 */
package com.naver.android.helloyako.imagecrop.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Stand-in for the image crop view library (not served): shows the image file and returns its
 * largest centred part of the asked aspect ratio. Only the members the app calls.
 */
public class ImageCropView extends ImageView {
    private Bitmap bitmap;
    private int aspectX = 1, aspectY = 1;

    public ImageCropView(Context context) {
        super(context);
    }

    public ImageCropView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageFilePath(String path) {
        Bitmap decoded = BitmapFactory.decodeFile(path);
        if (decoded == null) {
            throw new IllegalArgumentException("Cannot decode image " + path);
        }
        bitmap = decoded;
        setScaleType(ScaleType.CENTER_CROP);
        setImageBitmap(decoded);
    }

    public void setAspectRatio(int x, int y) {
        aspectX = x;
        aspectY = y;
    }

    public Bitmap getCroppedImage() {
        if (bitmap == null || aspectX <= 0 || aspectY <= 0) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = width * aspectY / aspectX;
        if (height > bitmap.getHeight()) {
            height = bitmap.getHeight();
            width = height * aspectX / aspectY;
        }
        return Bitmap.createBitmap(bitmap, (bitmap.getWidth() - width) / 2, (bitmap.getHeight() - height) / 2,
                Math.max(width, 1), Math.max(height, 1));
    }
}
