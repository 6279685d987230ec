/*
 * Handles the version-update response by subscribing the activity to every topic the server
 * returns, but only when the body's result equals "success", ignoring case. The failure callback
 * does nothing.
 */
package com.daltenix.lyricalstatus.activity

import com.daltenix.lyricalstatus.models.ModelUpdateVersion
import com.daltenix.lyricalstatus.retrofit.ResultWrapper
import retrofit2.Response

class UpdateVersionResponseListener(private val activity: MainActivity):ResultWrapper.ResponseWrapper<ModelUpdateVersion>{
    override suspend fun onSuccess(response: Response<ModelUpdateVersion>) {
        // A null body ends handling before any topic is subscribed.
        val body:ModelUpdateVersion = response.body() ?: return
        if(body.result.equals("success",true)){
            activity.apply {
                for(token:String in body.topics){
                    subscribeTopic(token)
                }
            }
        }
    }

    override suspend fun onFailure(code: ResultWrapper.ErrorCode) {
    }

}
