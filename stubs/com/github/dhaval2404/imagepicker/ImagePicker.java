// Stand-in for ImagePicker: with(activity) builds a pick (camera or gallery) that ImagePickerActivity runs
// through the system camera or picker; the result (RESULT_OK with the copied file's path, RESULT_CANCELED,
// or RESULT_ERROR with a message) goes to the start callback on the main thread.
package com.github.dhaval2404.imagepicker;

import android.app.Activity;
import android.content.Intent;

public class ImagePicker {
    public static final int RESULT_ERROR = 64;

    static final String EXTRA_CAMERA_ONLY = "imagepicker.CameraOnly";
    static final String EXTRA_MIME_TYPES = "imagepicker.MimeTypes";
    static final String EXTRA_FILE_PATH = "imagepicker.FilePath";
    static final String EXTRA_ERROR = "imagepicker.Error";

    private static ResultCallback pending;

    private ImagePicker() {
    }

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    public static String getFilePath(Intent data) {
        return data == null ? null : data.getStringExtra(EXTRA_FILE_PATH);
    }

    public static String getError(Intent data) {
        String error = data == null ? null : data.getStringExtra(EXTRA_ERROR);
        return error != null ? error : "Unknown Error!";
    }

    /** Hands ImagePickerActivity's result to the callback of the pick that started it. */
    static void deliver(int resultCode, Intent data) {
        ResultCallback callback = pending;
        pending = null;
        if (callback != null) callback.onResult(resultCode, data);
    }

    public interface ResultCallback {
        void onResult(int resultCode, Intent data);
    }

    public static class Builder {
        private final Activity activity;
        private boolean cameraOnly;
        private String[] mimeTypes = new String[0];

        Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder cameraOnly() {
            cameraOnly = true;
            return this;
        }

        public Builder galleryMimeTypes(String[] mimeTypes) {
            this.mimeTypes = mimeTypes;
            return this;
        }

        public void start(ResultCallback callback) {
            pending = callback;
            activity.startActivity(new Intent(activity, ImagePickerActivity.class)
                    .putExtra(EXTRA_CAMERA_ONLY, cameraOnly)
                    .putExtra(EXTRA_MIME_TYPES, mimeTypes));
        }
    }
}
