/*
 * Suspending fetch of video templates: it calls getTemplates with the activity's loaded ids,
 * category and the given sort, then hands the response to VideoListResponseLambda on the main
 * dispatcher.
 */
package com.daltenix.lyricalstatus.activity

import com.daltenix.lyricalstatus.models.Model_Video_List
import com.daltenix.lyricalstatus.retrofit.RetrofitInterfaces
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

class VideoListFetchTask(
    val activity: VideoListActivity,
    private val service: RetrofitInterfaces,
    private val sortBy: String
) {

    suspend fun run() {
        try {
            val result: Ref.ObjectRef<Response<Model_Video_List>> = Ref.ObjectRef()
            result.element = service.getTemplates(
                "lyrical_photo_status", activity.strLoadedIds,
                sortBy, activity.mCatID
            )
            withContext(Dispatchers.Main) {
                VideoListResponseLambda(this@VideoListFetchTask, result).run()
            }
        } catch (e: Exception) {
            // Failures of the request or of the Main handling land here, on the caller's
            // dispatcher.
            activity.showRequestFailure(e)
        }
    }
}
