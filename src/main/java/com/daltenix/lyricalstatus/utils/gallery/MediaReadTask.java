/*
 * Scans media on AsyncTask's background thread and hands the result back on the main thread. The
 * constructor fixes the mode, the caller's list to fill, the reader and the callback.
 * doInBackground then does one of two things: it appends the WhatsApp status files from
 * MediaReader.getstatuses, or it reads all image albums and appends the first album's files.
 * onPostExecute calls the matching callback method. The list the caller passed in is the same
 * object handed back, so any entries already in it stay ahead of the new ones.
 */
package com.daltenix.lyricalstatus.utils.gallery;

import android.content.Context;
import android.os.AsyncTask;

import com.daltenix.lyricalstatus.models.AlbumFile;
import com.daltenix.lyricalstatus.models.AlbumFolder;

import java.util.ArrayList;

/**
 * Runs a MediaReader scan off the main thread. Function FUNCTION_CHOICE_IMAGE reads the image
 * albums ("All" first) and fills mediaList with every image; FUNCTION_WHATSAPP_STATUS reads the
 * saved status images. The result goes to the callback on the main thread.
 */
public class MediaReadTask extends AsyncTask<Void, Void, ArrayList<AlbumFolder>> {

    private static final int FUNCTION_CHOICE_IMAGE = 0;
    private static final int FUNCTION_WHATSAPP_STATUS = 1;

    public interface Callback {
        void onScanCallback(ArrayList<AlbumFolder> albumFolders, ArrayList<AlbumFile> albumFiles);

        void onScanCallbackWhatsApp(ArrayList<AlbumFile> albumFiles);
    }

    private final Context mContext;
    private final int mFunction;
    private final ArrayList<AlbumFile> mMediaList;
    private final MediaReader mMediaReader;
    private final Callback mCallback;

    public MediaReadTask(Context context, int function, ArrayList<AlbumFile> mediaList, MediaReader mediaReader,
                         Callback callback) {
        this.mContext = context;
        this.mFunction = function;
        this.mMediaList = mediaList;
        this.mMediaReader = mediaReader;
        this.mCallback = callback;
    }

    @Override
    protected ArrayList<AlbumFolder> doInBackground(Void... voids) {
        if (mFunction == FUNCTION_WHATSAPP_STATUS) {
            mMediaList.addAll(mMediaReader.getstatuses(mContext));
            // Null reaches onPostExecute, which in this mode calls onScanCallbackWhatsApp and
            // never reads the folders.
            return null;
        }
        ArrayList<AlbumFolder> albumFolders = mMediaReader.getAllImage();
        // Index 0 is taken as the "All" album, so mediaList gets every image once rather than one
        // copy per album.
        mMediaList.addAll(albumFolders.get(0).getAlbumFiles());
        return albumFolders;
    }

    @Override
    protected void onPostExecute(ArrayList<AlbumFolder> albumFolders) {
        if (mFunction == FUNCTION_WHATSAPP_STATUS) {
            mCallback.onScanCallbackWhatsApp(mMediaList);
        } else {
            mCallback.onScanCallback(albumFolders, mMediaList);
        }
    }
}
