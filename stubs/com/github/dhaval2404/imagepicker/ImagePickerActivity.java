// Stand-in for ImagePicker's screen: opens the system camera (ACTION_IMAGE_CAPTURE into a cache file,
// shared through the app's FileProvider "<package>.provider") or picker (ACTION_GET_CONTENT with the mime
// types), copies a picked image into the cache, and reports the file's path through ImagePicker.
package com.github.dhaval2404.imagepicker;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class ImagePickerActivity extends Activity {
    private static final int REQUEST_PICK = 4281;
    private static final String STATE_FILE = "imagepicker.CameraFile";

    private File cameraFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            String path = savedInstanceState.getString(STATE_FILE);
            cameraFile = path == null ? null : new File(path);
            return;
        }
        try {
            Intent intent;
            if (getIntent().getBooleanExtra(ImagePicker.EXTRA_CAMERA_ONLY, false)) {
                cameraFile = newCacheFile();
                Uri output = FileProvider.getUriForFile(this, getPackageName() + ".provider", cameraFile);
                intent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE)
                        .putExtra(android.provider.MediaStore.EXTRA_OUTPUT, output)
                        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            } else {
                intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                        .addCategory(Intent.CATEGORY_OPENABLE);
                String[] mimeTypes = getIntent().getStringArrayExtra(ImagePicker.EXTRA_MIME_TYPES);
                if (mimeTypes != null && mimeTypes.length > 0) intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
            }
            startActivityForResult(intent, REQUEST_PICK);
        } catch (ActivityNotFoundException | IOException | IllegalArgumentException e) {
            finishWith(ImagePicker.RESULT_ERROR, new Intent().putExtra(ImagePicker.EXTRA_ERROR, e.getMessage()));
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (cameraFile != null) outState.putString(STATE_FILE, cameraFile.getPath());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK) return;
        if (resultCode != RESULT_OK) {
            finishWith(RESULT_CANCELED, null);
            return;
        }
        try {
            File file = cameraFile;
            if (file == null || file.length() == 0) {
                if (data == null || data.getData() == null) throw new IOException("No image was picked");
                file = newCacheFile();
                try (InputStream in = getContentResolver().openInputStream(data.getData());
                     OutputStream out = new FileOutputStream(file)) {
                    if (in == null) throw new IOException("Cannot open " + data.getData());
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) != -1) out.write(buffer, 0, n);
                }
            }
            finishWith(RESULT_OK, new Intent().setData(Uri.fromFile(file))
                    .putExtra(ImagePicker.EXTRA_FILE_PATH, file.getAbsolutePath()));
        } catch (IOException e) {
            finishWith(ImagePicker.RESULT_ERROR, new Intent().putExtra(ImagePicker.EXTRA_ERROR, e.getMessage()));
        }
    }

    private File newCacheFile() throws IOException {
        File dir = new File(getCacheDir(), "imagepicker");
        if (!dir.isDirectory() && !dir.mkdirs()) throw new IOException("Cannot create " + dir);
        return new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
    }

    private void finishWith(final int resultCode, final Intent data) {
        finish();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                ImagePicker.deliver(resultCode, data);
            }
        });
    }
}
