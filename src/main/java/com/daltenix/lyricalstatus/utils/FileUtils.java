package com.daltenix.lyricalstatus.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

/**
 * Media file helpers of the status saver. Extensions are lower case and without the dot, the form
 * getExtension returns.
 */
public class FileUtils {
    public static final String[] EXT_IMAGE = {"jpg", "jpeg", "png", "gif", "webp", "bmp"};
    public static final String[] EXT_VIDEO = {"mp4", "3gp", "mkv", "webm", "avi", "mov"};

    /**
     * Text after the last dot of the file name, lower case: "/a/b.MP4" gives "mp4", "/a.b/c"
     * gives "".
     */
    public static String getExtension(String path) {
        if (path == null) return "";
        String name = path.substring(path.lastIndexOf('/') + 1);
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1).toLowerCase();
    }

    /**
     * Asks the media scanner to (re)read file, so a new or deleted file shows or leaves the
     * gallery.
     */
    public static void refreshGallery(Context context, File file) {
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(Uri.fromFile(file));
        context.sendBroadcast(intent);
    }
}
