/*
 * Extension on VideoListByCatActivity that fetches one batch of lyrical photo status templates.
 * The batch is picked by the activity's loaded ids, the given sort order and its category. The
 * Retrofit response is then passed, on the main thread, to a fresh ResultWrapper whose listener is
 * a VideoListResponseWrapper bound to this activity.
 */
package com.daltenix.lyricalstatus.activity

import com.daltenix.lyricalstatus.models.Model_Video_List
import com.daltenix.lyricalstatus.retrofit.ResultWrapper
import com.daltenix.lyricalstatus.retrofit.RetrofitInterfaces
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

suspend fun VideoListByCatActivity.getVideoListCoroutine(
    service: RetrofitInterfaces, sortBy: String)
{
    // Any exception, including one thrown by the listener, resets the loading state and shows the popup.
    try {
        val videoListCall: Response<Model_Video_List> = service.getTemplates("lyrical_photo_status", strLoadedIds, sortBy, mCatID)
        // Only the listener dispatch moves to Main, so response handling can touch the activity's
        // views safely.
        withContext(Dispatchers.Main) {
            val resultWrapper = ResultWrapper<Model_Video_List>()
            resultWrapper.setResponseListener(videoListCall,
                VideoListResponseWrapper(this@getVideoListCoroutine)
            )
        }
    }
    catch (e: Exception)
    {
        showRequestFailure(e)
    }
}
