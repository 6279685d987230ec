/*
 * Handles the fetched Retrofit response on the main dispatcher by giving it to a new
 * ResultWrapper, with a VideoListResponseWrapper bound to the activity as listener.
 */
package com.daltenix.lyricalstatus.activity

import com.daltenix.lyricalstatus.models.Model_Video_List
import com.daltenix.lyricalstatus.retrofit.ResultWrapper
import kotlin.jvm.internal.Ref
import retrofit2.Response

class VideoListResponseLambda(
    private val parent: VideoListFetchTask,
    private val result: Ref.ObjectRef<Response<Model_Video_List>>,
) {

    suspend fun run() {
        val resultWrapper = ResultWrapper<Model_Video_List>()
        resultWrapper.setResponseListener(
            result.element,
            VideoListResponseWrapper(parent.activity)
        )
    }
}
