package com.daltenix.lyricalstatus.activity

import com.daltenix.lyricalstatus.retrofit.RetrofitInterfaces

// Reports a use of the video to the server; failures are ignored
internal suspend fun videoCountIncrement(serviceInterface: RetrofitInterfaces, intCountIncrement: Int) {
    // Any failure of the count call is swallowed and the caller gets no result.
    try {
        serviceInterface.countIncrement(intCountIncrement)
    } catch (ignored: Exception) {
    }
}
