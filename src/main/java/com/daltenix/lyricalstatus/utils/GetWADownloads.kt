/*
 * Scans the app's status-download folder on a background coroutine and turns each image or video
 * file in it into a ModelSD, newest first. Construction calls startLoading, then the job runs the
 * scan and passes the finished list to endLoading on a Dispatchers.Default thread, not the main
 * thread. Images are measured by decoding only their bounds and videos by reading metadata, so no
 * full bitmap or frame is loaded. Files with any other extension are skipped.
 */
package com.daltenix.lyricalstatus.utils

import android.content.Context
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import com.daltenix.lyricalstatus.globals.Globals
import com.daltenix.lyricalstatus.models.ModelSD
import java.io.File
import java.util.Arrays
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class GetWADownloads(val mContext: Context, val statusListner: StatusListner) {
    var arrayList: ArrayList<ModelSD> = ArrayList()

    init {
        arrayList = ArrayList()
        statusListner.startLoading()
        arrayList = ArrayList()
    }

    /**
     * This property is initialised after the init block, so startLoading has always run before the
     * scan begins.
     */
    val job: Job = CoroutineScope(Dispatchers.Default).launch {
        var file: File = File(Globals.getStatusDownloaderPath(mContext))
        if (file.exists()) {
            var listFiles: Array<File>? = file.listFiles()
            try {
                // If listFiles returns null, the !! throws, the outer catch swallows it, and
                // endLoading still receives the empty list.
                if (listFiles!!.isNotEmpty()) {
                    // Descending by lastModified, so a file changed at time 200 sorts before one
                    // changed at 100.
                    Arrays.sort(listFiles) {
                        t, t2 -> t2.lastModified().compareTo(t.lastModified())
                    }
                }
                for (file2 in listFiles) {
                    if (file2.name.endsWith(".jpg") || file2.name.endsWith(".jpeg")
                        || file2.name.endsWith(".png") || file2.name.endsWith(".gif")) {
                        val options = BitmapFactory.Options()
                        // Only outHeight and outWidth are filled and no pixels are allocated; a
                        // file that cannot be decoded leaves them at -1.
                        options.inJustDecodeBounds = true
                        BitmapFactory.decodeFile(file2.absolutePath, options)
                        val height: Int = options.outHeight
                        val width: Int = options.outWidth
                        val sd = ModelSD("whatsapp",file2.name,file2.absolutePath,height,width)
                        arrayList.add(sd)
                    } else if (file2.name.endsWith(".mp4") || file2.name.endsWith(".3gp")) {
                        val mediaMetadataRetriever = MediaMetadataRetriever()
                        try {
                        // A video whose metadata values are missing or not numeric throws here and
                        // is left out; finally releases the retriever either way.
                        mediaMetadataRetriever.setDataSource(file2.absolutePath)
                        var videoWidth: Int =
                            mediaMetadataRetriever.extractMetadata(18)!!.toInt()
                        var videoHeight: Int =
                            mediaMetadataRetriever.extractMetadata(19)!!.toInt()
                        val intValue: Int =
                            mediaMetadataRetriever.extractMetadata(24)!!.toInt()
                        // Swap the dimensions of rotated videos
                        if (intValue == 90 || intValue == 270) {
                            // Swaps the two values without a temporary: width 1920 and height 1080
                            // give i = 840, height 1920, width 1080.
                            val i = videoWidth - videoHeight
                            videoHeight += i
                            videoWidth = videoHeight - i
                        }

                        val sd = ModelSD("whatsapp",file2.name,file2.absolutePath,videoHeight,videoWidth)
                        arrayList.add(sd)
                        } catch (e: Exception) {
                        } finally {
                            mediaMetadataRetriever.release()
                        }
                    }
                }
            } catch (e: Exception) {
            }
        }
        statusListner.endLoading(arrayList)
    }

    interface StatusListner {
        fun endLoading(arrayList : ArrayList<ModelSD>)
        fun startLoading()
    }
}
