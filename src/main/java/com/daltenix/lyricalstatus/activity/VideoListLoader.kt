package com.daltenix.lyricalstatus.activity

import android.util.Log
import com.daltenix.lyricalstatus.retrofit.RetrofitInterfaces
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Fetches the next page of "lyrical_photo_status" templates, skipping ids already in loadedIds,
 * and hands the response to the UI thread.
 */
suspend fun loadVideoList(
    service: RetrofitInterfaces,
    sortBy: String,
    loadedIds: String,
    activity: MainActivity
) {
    try {
        val response = service.getTemplates1("lyrical_photo_status", sortBy, loadedIds)
        // The network call runs on the caller's dispatcher. Only the UI update is moved to Main.
        withContext(Dispatchers.Main) {
            activity.runOnUiThread {
                showVideoListResponse(activity, response)
            }
        }
    } catch (e: Exception) {
        // Any failure is only logged, so the list and loading flags stay as they were.
        e.printStackTrace()
        Log.e("VideoList>>>", Log.getStackTraceString(e))
    }
}
