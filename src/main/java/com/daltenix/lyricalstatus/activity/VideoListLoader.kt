package com.daltenix.lyricalstatus.activity

import android.util.Log
import com.daltenix.lyricalstatus.retrofit.RetrofitInterfaces
import java.io.IOException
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
        // A failed first load ends the loading state and shows the no-internet panel for an
        // IOException, the connection-problem one otherwise; a failed load-more only ends it.
        e.printStackTrace()
        Log.e("VideoList>>>", Log.getStackTraceString(e))
        withContext(Dispatchers.Main) {
            activity.mBinding.appBarLayout.swipeVideoList.isRefreshing = false
            if (!activity.flagLoadMore) {
                activity.showPopup(e !is IOException)
            }
            activity.flagSwipe = false
            activity.setLoading(false)
        }
    }
}
