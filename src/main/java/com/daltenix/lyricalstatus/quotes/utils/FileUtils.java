package com.daltenix.lyricalstatus.quotes.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;

import com.daltenix.lyricalstatus.globals.Globals;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Saves quote cards as JPEG files in the created quotes folder (Globals.getAppPathFileUtils), where
 * the created quotes screen lists them, and tells the gallery about them.
 */
public class FileUtils {

    public static void refreshGallery(Context context, File file) {
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(Uri.fromFile(file));
        context.sendBroadcast(intent);
    }

    /**
     * Draws view as it is now into fileName, e.g. "42.jpg", replacing an older file of that name.
     * False when the view has no size yet or the file can't be written.
     */
    public static boolean saveImageFromView(Context context, View view, String fileName) {
        try {
            Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(bitmap));
            File file = new File(Globals.Companion.getAppPathFileUtils(context), fileName);
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            }
            refreshGallery(context, file);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean isDownloaded(Context context, String fileName) {
        return new File(Globals.Companion.getAppPathFileUtils(context), fileName).exists();
    }
}
