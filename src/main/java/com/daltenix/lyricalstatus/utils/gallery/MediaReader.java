/*
 * Reads image entries from the MediaStore into AlbumFile objects and groups them into AlbumFolder
 * lists. getAllImage queries every external image and runs each through optional size and MIME
 * filters. The survivors go into an "All" folder plus one folder per bucket name, with each
 * folder's files sorted. getstatuses runs a second query limited to paths containing a fixed text,
 * applies no filters, and returns a flat list. The scan loops read cursor columns by index, so
 * each projection array fixes what index 0, 1, 2 and so on mean.
 */
package com.daltenix.lyricalstatus.utils.gallery;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.daltenix.lyricalstatus.models.AlbumFile;
import com.daltenix.lyricalstatus.models.AlbumFolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class MediaReader {

    /**
     * Order matters: the scans read DATA at 0, bucket name at 1, MIME type at 2, date added at 3,
     * latitude at 4, longitude at 5 and size at 6.
     */
    public static final String[] IMAGES = new String[]{
            MediaStore.MediaColumns.DATA,
            MediaStore.MediaColumns.BUCKET_DISPLAY_NAME,
            MediaStore.MediaColumns.MIME_TYPE,
            MediaStore.MediaColumns.DATE_ADDED,
            MediaStore.Images.ImageColumns.LATITUDE,
            MediaStore.Images.ImageColumns.LONGITUDE,
            MediaStore.MediaColumns.SIZE,
    };

    public static final String[] VIDEOS = new String[]{
            MediaStore.MediaColumns.DATA,
            MediaStore.MediaColumns.BUCKET_DISPLAY_NAME,
            MediaStore.MediaColumns.MIME_TYPE,
            MediaStore.MediaColumns.DATE_ADDED,
            MediaStore.Video.VideoColumns.LATITUDE,
            MediaStore.Video.VideoColumns.LONGITUDE,
            MediaStore.MediaColumns.SIZE,
            MediaStore.Video.VideoColumns.DURATION,};

    public static final String[] WHATSAPPSTATUSES = new String[]{
            MediaStore.MediaColumns.DATA,
            MediaStore.MediaColumns.BUCKET_DISPLAY_NAME,
            MediaStore.MediaColumns.MIME_TYPE,
            MediaStore.MediaColumns.DATE_ADDED,
            MediaStore.Images.ImageColumns.LATITUDE,
            MediaStore.Images.ImageColumns.LONGITUDE,
            MediaStore.MediaColumns.SIZE,
            MediaStore.Video.VideoColumns.DURATION,};

    public Context mContext;
    /**
     * A filter returning true marks the item as filtered; mFilterVisibility then chooses between
     * keeping it disabled (true) and dropping it (false).
     */
    public Filter<Long> mSizeFilter;
    public Filter<String> mMimeFilter;
    public Filter<Long> mDurationFilter;
    public boolean mFilterVisibility;

    public MediaReader(Context context, Filter<Long> sizeFilter, Filter<String> mimeFilter, Filter<Long> durationFilter,
                       boolean filterVisibility) {
        this.mContext = context;
        this.mSizeFilter = sizeFilter;
        this.mMimeFilter = mimeFilter;
        this.mDurationFilter = durationFilter;
        this.mFilterVisibility = filterVisibility;
    }

    /**
     * Scan the image file.
     */
    public final void scanImageFile(Map<String, AlbumFolder> albumFolders, AlbumFolder allAlbumFolder) {
        Uri imageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        ContentResolver contentResolver = mContext.getContentResolver();
        // No selection and no sort order, so every external image comes back in provider order;
        // sorting happens later in getAllImage.
        Cursor imageCursor = contentResolver.query(imageUri, IMAGES, null, null, null);
        AlbumFile albumFile;
        AlbumFolder albumFolder;
        // A null cursor adds nothing and leaves the passed-in folders unchanged.
        if (imageCursor != null) {
            while (imageCursor.moveToNext()) {
                String imagePath = imageCursor.getString(0);
                String folderName = imageCursor.getString(1);
                String mimeType = imageCursor.getString(2);
                long addDate = imageCursor.getLong(3);
                float latitude = imageCursor.getFloat(4);
                float longitude = imageCursor.getFloat(5);
                long sizeBytes = imageCursor.getLong(6);
                albumFile = new AlbumFile();
                // media type 1: image
                albumFile.setMediaType(1);
                albumFile.setPath(imagePath);
                albumFile.setBucketName(folderName);
                albumFile.setMimeType(mimeType);
                albumFile.setAddDate(addDate);
                albumFile.setLatitude(latitude);
                albumFile.setLongitude(longitude);
                albumFile.setSize(sizeBytes);

                // Example: a file matching the size filter is kept with setDisable(true) when
                // mFilterVisibility is true, but skipped by continue when it is false, so it never
                // reaches either folder.
                if (mSizeFilter != null && mSizeFilter.filter(sizeBytes)) {
                    if (mFilterVisibility) albumFile.setDisable(true);
                    else continue;
                }

                if (mMimeFilter != null && mMimeFilter.filter(mimeType)) {
                    if (mFilterVisibility) albumFile.setDisable(true);
                    else continue;
                }

                // The same AlbumFile object is placed in both the "All" folder and its bucket
                // folder.
                allAlbumFolder.addAlbumFile(albumFile);

                // Folders are keyed by bucket display name only, so two directories with the same
                // name merge into one folder.
                albumFolder = albumFolders.get(folderName);
                if (albumFolder != null) {
                    albumFolder.addAlbumFile(albumFile);
                } else {
                    albumFolder = new AlbumFolder();
                    albumFolder.setName(folderName);
                    albumFolder.addAlbumFile(albumFile);
                    albumFolders.put(folderName, albumFolder);
                }
            }
            // Errors while closing are swallowed so that the folders already built are still used.
            try {
                imageCursor.close();
            } catch (Exception xe) {
                //ignore
            }
        }
    }

    public ArrayList<AlbumFolder> getAllImage() {
        Map<String, AlbumFolder> albumFolders = new HashMap<>();
        AlbumFolder allAlbumFolder = new AlbumFolder();
        // The "All" folder is marked checked and always placed first in the returned list.
        allAlbumFolder.setChecked(true);
        allAlbumFolder.setName("All");
        scanImageFile(albumFolders, allAlbumFolder);
        ArrayList<AlbumFolder> albumFolderList = new ArrayList<>();
        // Sorting uses AlbumFile's own natural ordering.
        Collections.sort(allAlbumFolder.getAlbumFiles());
        albumFolderList.add(allAlbumFolder);
        // HashMap iteration order is unspecified, so the bucket folders after "All" come in no
        // defined order.
        for (Map.Entry<String, AlbumFolder> stringAlbumFolderEntry : albumFolders.entrySet()) {
            AlbumFolder albumFolder = stringAlbumFolderEntry.getValue();
            Collections.sort(albumFolder.getAlbumFiles());
            albumFolderList.add(albumFolder);
        }
        return albumFolderList;
    }



    /**
     * Only the flat list is returned; the folder map filled by the scan is discarded.
     */
    public ArrayList<AlbumFile> getstatuses(Context context){
        HashMap<String,AlbumFolder> map=new HashMap<>();
        ArrayList<AlbumFile> allAlbumFiles=new ArrayList<>();
        scanWhatsAppStatusImages(map,allAlbumFiles);
        return allAlbumFiles;
    }


    public final void scanWhatsAppStatusImages(Map<String, AlbumFolder> storagePathFolder,ArrayList<AlbumFile> allAlbumFiles) {
        Uri imageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        ContentResolver contentResolver = mContext.getContentResolver();
        // The % wildcards make this LIKE pattern match any DATA path containing that text
        // anywhere. The value is passed as a selection argument, so it is bound rather than
        // spliced into the SQL.
        final String searchCriteria ="%Boo/Booinsta%";
        String selection = MediaStore.Files.FileColumns.DATA + " like?";
        String[] selectionArgs = {searchCriteria};

        // Uses the IMAGES projection, so the column indexes below match those in scanImageFile.
        Cursor imageCursor = contentResolver.query(imageUri, IMAGES,selection, selectionArgs, null);
        AlbumFile albumFile;
        AlbumFolder albumFolder;
        if (imageCursor != null) {
            while (imageCursor.moveToNext()) {
                String imagePath = imageCursor.getString(0);
                String folderName = imageCursor.getString(1);
                String mimeType = imageCursor.getString(2);
                long addDate = imageCursor.getLong(3);
                float latitude = imageCursor.getFloat(4);
                float longitude = imageCursor.getFloat(5);
                long sizeBytes = imageCursor.getLong(6);
                albumFile = new AlbumFile();
                // These items are tagged with media type 2, unlike the 1 set by scanImageFile.
                albumFile.setMediaType(2);
                albumFile.setPath(imagePath);
                albumFile.setBucketName(folderName);
                albumFile.setMimeType(mimeType);
                albumFile.setAddDate(addDate);
                albumFile.setLatitude(latitude);
                albumFile.setLongitude(longitude);
                albumFile.setSize(sizeBytes);
                // Unlike scanImageFile, no size or MIME filter is applied, so every matching row
                // is returned.
                allAlbumFiles.add(albumFile);
                // Every item goes into one folder keyed by lowercase "all", which is separate from
                // the "All" folder in getAllImage.
                albumFolder = storagePathFolder.get("all");
                if (albumFolder != null) {
                    albumFolder.addAlbumFile(albumFile);
                } else {
                    albumFolder = new AlbumFolder();
                    albumFolder.setName("all");
                    albumFolder.addAlbumFile(albumFile);
                    storagePathFolder.put("all", albumFolder);
                }
            }
            try {
                imageCursor.close();
            } catch (Exception e) {
                //ignore
            }
        }

    }

}
