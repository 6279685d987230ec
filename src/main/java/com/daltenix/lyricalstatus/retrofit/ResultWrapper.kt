/*
 * Routes a Retrofit Response to a caller-supplied ResponseWrapper. Successful responses go to
 * onSuccess, and others go to onFailure with an ErrorCode chosen from the HTTP status. Both
 * callbacks are suspend functions and run inside the try block, so an exception they throw also
 * ends as onFailure(SERVER).
 */
package com.daltenix.lyricalstatus.retrofit

import retrofit2.Response
import kotlin.coroutines.cancellation.CancellationException

class ResultWrapper<T> {
    lateinit var responseWrapper: ResponseWrapper<T>

    enum class ErrorCode {
        NETWORK, SERVER, INVALID
    }

    suspend fun setResponseListener(
        response: Response<T>,
        responseWrapper: ResponseWrapper<T>
    ) {
        this.responseWrapper = responseWrapper
        try {
            if (response.isSuccessful) {
                responseWrapper.onSuccess(response)
            } else {
                // Status maps by range: 404 gives NETWORK, 503 gives SERVER, and a code outside
                // 400..599 gives INVALID.
                when (response.code()) {
                    in 200..299 -> {
                        responseWrapper.onFailure(ErrorCode.INVALID)
                    }
                    in 400..499 -> {
                        responseWrapper.onFailure(ErrorCode.NETWORK)  //Network Error
                    }
                    in 500..599 -> {
                        responseWrapper.onFailure(ErrorCode.SERVER)   // Server Down
                    }
                    else -> {
                        responseWrapper.onFailure(ErrorCode.INVALID)
                    }
                }
            }
        } catch (e: Exception) {
            // Cancellation is rethrown so a cancelled coroutine stops instead of being reported as
            // a server failure.
            if (e is CancellationException) throw e
            responseWrapper.onFailure(ErrorCode.SERVER)
        }

    }

    interface ResponseWrapper<T> {
        suspend fun onSuccess(response: Response<T>)
        suspend fun onFailure(errorCode: ErrorCode)
    }
}
