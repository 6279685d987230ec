/*
 * Reports this device to service.updateVersion along with its lowercased default time zone and
 * fixed string arguments. It then passes the response through ResultWrapper to an
 * UpdateVersionResponseListener bound to the activity. Any exception is swallowed.
 */
package com.daltenix.lyricalstatus.activity

import com.daltenix.lyricalstatus.models.ModelUpdateVersion
import com.daltenix.lyricalstatus.retrofit.ResultWrapper
import com.daltenix.lyricalstatus.retrofit.RetrofitInterfaces
import java.util.Locale
import java.util.TimeZone

class UpdateAppVersionCoroutine( private val service: RetrofitInterfaces, private val deviceId:String, private val activity:MainActivity) {
    suspend operator fun invoke(){
        try {
            // A default zone id such as Asia/Kolkata is sent as asia/kolkata.
            val timezone:String = TimeZone.getDefault().id.lowercase(Locale.getDefault())
            val response = service.updateVersion(deviceId,timezone,"lyrical_photo_status","5.4")
            ResultWrapper<ModelUpdateVersion>().setResponseListener(response,UpdateVersionResponseListener(activity))
        }catch (ex:Exception){
            // failures of the version update are ignored
        }
    }
}
