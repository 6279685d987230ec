/*
 * Builds the list of status media files and hands it to a RefreshListner, caching it in the
 * companion's itemsList so later instances can reuse it. Construction calls startLoading, then
 * either returns the cache at once or runs logicMethod on a Dispatchers.Default coroutine. On API
 * 30 and above the folder is read through a DocumentFile tree Uri kept in AppPreferences; below
 * that, File paths under external storage are listed and each image or video is measured. Results
 * go out through clearVarAndEndLoading, which reports to refreshListenerStatic and resets
 * MyApplication.isUserGoneOut.
 */
package com.daltenix.lyricalstatus.utils

import android.content.Context
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import android.os.Environment
import androidx.documentfile.provider.DocumentFile
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.daltenix.lyricalstatus.MyApplication
import com.daltenix.lyricalstatus.models.ModelSD
import java.io.File
import java.util.Arrays
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R

/**
 * Each instance performs one load, and the listener passed in must be non-null because init
 * asserts it with !!.
 */
class GetWAStatuses(
    val mContext: Context,
    var refreshListner: RefreshListner?
)  {
    /**
     * Assigned only when the cache is not reused, so reading job after a cache hit throws
     * UninitializedPropertyAccessException.
     */
    lateinit var job: Job
    var newItemsList : ArrayList<ModelSD> = ArrayList()

    init {
        newItemsList = ArrayList()
        // Every new instance overwrites the static listener, so a scan still running from an older
        // instance reports to the newest listener.
        refreshListenerStatic = refreshListner!!
        refreshListenerStatic.startLoading()
        // The cache is returned synchronously on the constructing thread unless it is empty or
        // isUserGoneOut is set, in which case a fresh scan is launched.
        if(!itemsList.isNullOrEmpty() && !MyApplication.isUserGoneOut) {
            clearVarAndEndLoading(itemsList)
        } else {
            job = CoroutineScope(Dispatchers.Default).launch {
                logicMethod()
            }
        }
    }

    fun logicMethod() {
        // On API 30 and above the folder is reached only through the saved tree Uri; any exception
        // in this branch ends loading with the current cache.
        if(Build.VERSION.SDK_INT >= 30) {
            try {
                val df = DocumentFile.fromTreeUri(
                    mContext.applicationContext, Uri.parse(
                        AppPreferences.getWAUri(
                            mContext
                        )
                    )
                )
                // Builds a Uri for a .nomedia entry by appending an encoded slash and that name to
                // the tree Uri string.
                val file = DocumentFile.fromSingleUri(
                    mContext.applicationContext,
                    Uri.parse(df!!.uri.toString() + "%2F.nomedia")
                )
                // If the existence check throws, .nomedia is assumed present, which lowers the
                // expected file count below by one.
                val ext = try {
                    file!!.exists()
                } catch (e: Exception) {
                    true
                }
                val arrayList = df.listFiles()
                // The .nomedia file is not part of the list, so leave it out of the count
                if(MyApplication.isUserGoneOut && !itemsList.isNullOrEmpty() && itemsList.size == arrayList.size - (if(ext) 1 else 0)){

                    clearVarAndEndLoading(itemsList)

                } else {
                    for (listFile in arrayList) {
                        // If getName returns null, the !! throws and the outer catch ends loading
                        // with the old cache.
                        val name: String = listFile.name!!
                        if (!name.endsWith(".nomedia") ) {
                            // Dimensions are not measured on this path; every item gets the fixed
                            // height 9 and width 6.
                            val modelSD =
                                ModelSD(
                                    "whatsapp",
                                    listFile.name,
                                    listFile.uri.toString(),
                                    9,
                                    6
                                )
                            modelSD.lastModified = listFile.lastModified()
                            newItemsList.add(modelSD)
                        }
                    }
                    newItemsList.sortByDescending {
                        it.lastModified
                    }
                    // The cache is replaced only when the count changed; equal non-empty counts
                    // keep the old cache and make no endLoading call here.
                    if (newItemsList.size != itemsList.size) {
                        itemsList.clear()
                        itemsList.addAll(newItemsList)
                        clearVarAndEndLoading(itemsList)
                    } else {
                        // Both lists empty: the cache is cleared and the listener still gets an
                        // empty list, so loading ends.
                        if(newItemsList.isNullOrEmpty()) {
                            itemsList.clear()
                            clearVarAndEndLoading(itemsList)
                        }
                    }
                }
            } catch (e: Exception) {
                clearVarAndEndLoading(itemsList)
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        } else {
            // The folder is built from external storage and the first path resource, falling back
            // to the second when the first does not exist.
            var fole = Environment.getExternalStorageDirectory()
                .toString() + File.separator + mContext.resources.getString(
                    R.string.string_path_whatsapp
                ) + File.separator
            var file: File = File(fole)
            if (!file.exists()) {
                fole = Environment.getExternalStorageDirectory()
                    .toString() + File.separator + mContext.resources.getString(
                        R.string.string_path_whatsapp2
                    ) + File.separator
                file = File(fole)
            }
            if (file.exists()) {
                var listFiles2: Array<File>? = file.listFiles()
                // An existing but empty or unlistable first folder also falls back to the second
                // path; a null result there is handled by the check below.
                if (listFiles2 == null || listFiles2.size <= 0) {
                    listFiles2 =
                        File(
                            Environment.getExternalStorageDirectory()
                                .toString() + File.separator + mContext.resources.getString(
                                R.string.string_path_whatsapp2
                            ) + File.separator
                        ).listFiles()
                }
                try {
                    if (listFiles2 != null && listFiles2.isNotEmpty()) {
                        Arrays.sort(
                            listFiles2
                        ) { t, t2 ->
                            t2.lastModified().compareTo(t.lastModified())
                        }
                        for (file2 in listFiles2) {
                            if (file2.name.endsWith(".jpg") || file2.name.endsWith(".jpeg") || file2.name.endsWith(
                                    ".png"
                                ) || file2.name.endsWith(".gif")
                            ) {
                                val options = BitmapFactory.Options().apply {
                                    inJustDecodeBounds = true
                                }
                                BitmapFactory.decodeFile(file2.absolutePath , options)
                                newItemsList.add(
                                    ModelSD(
                                        "whatsapp",
                                        file2.name,
                                        file2.absolutePath,
                                        options.outHeight,
                                        options.outWidth
                                    )
                                )
                            } else if (file2.name.endsWith(".mp4") || file2.name.endsWith(".3gp")) {
                                val mediaMetadataRetriever = MediaMetadataRetriever()
                                // A video whose metadata values are missing or not numeric throws
                                // and is skipped; the retriever is released in finally either way.
                                try {
                                mediaMetadataRetriever.setDataSource(file2.absolutePath)
                                var videoWidth =
                                    mediaMetadataRetriever.extractMetadata(18)!!.toInt()
                                var videoHeight =
                                    mediaMetadataRetriever.extractMetadata(19)!!.toInt()
                                val intValue = mediaMetadataRetriever.extractMetadata(24)!!.toInt()
                                // Swap the dimensions of rotated videos
                                if (intValue == 90 || intValue == 270) {
                                    // Swap without a temporary, e.g. width 720 and height 1280
                                    // give i = -560, height 720, width 1280.
                                    val i = videoWidth - videoHeight
                                    videoHeight += i
                                    videoWidth = videoHeight - i
                                }
                                newItemsList.add(
                                    ModelSD(
                                        "whatsapp",
                                        file2.name,
                                        file2.absolutePath,
                                        videoHeight,
                                        videoWidth
                                    )
                                )
                                } catch (_: Exception) {
                                } finally {
                                    mediaMetadataRetriever.release()
                                }
                            }
                        }
                    }
                } catch (_: Exception) {
                }
            }
            // The shared cache is replaced wholesale by this scan's result, even when the scan
            // found nothing.
            if(!itemsList.isNullOrEmpty()){
                try {
                    itemsList.clear()
                } catch (_: Exception) {
                }
            }
            try {
                itemsList.addAll(newItemsList)
            } catch (_: Exception){

            }
            clearVarAndEndLoading(itemsList)
        }
    }

    /**
     * Exceptions from the listener are swallowed, and isUserGoneOut is reset afterwards so the
     * next instance can take the cached result.
     */
    fun clearVarAndEndLoading(arrli : ArrayList<ModelSD>) {
        try {
            refreshListenerStatic.endLoading(arrli)
        } catch (_: Exception){}
        MyApplication.isUserGoneOut = false
    }

    interface RefreshListner {
        fun endLoading(arrli : ArrayList<ModelSD>)
        fun startLoading()
    }

    companion object {
        /**
         * Shared by all instances; written from the Dispatchers.Default coroutine and read in init
         * on the constructing thread.
         */
        var itemsList: ArrayList<ModelSD> = ArrayList()

        /**
         * Set in init before any loading starts, so clearVarAndEndLoading can rely on it being
         * initialised.
         */
        lateinit var refreshListenerStatic: RefreshListner
    }
}
