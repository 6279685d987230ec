/*
 * Gson target for a response carrying a result string and a topics array.
 */
package com.daltenix.lyricalstatus.models

import com.google.gson.annotations.SerializedName

class ModelUpdateVersion {
    @SerializedName("result")
    val result = ""

    @SerializedName("topics")
    val topics: Array<String> = arrayOf()
}
