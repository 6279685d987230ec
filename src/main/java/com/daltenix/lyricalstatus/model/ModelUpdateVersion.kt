/*
 * Gson fills these read-only fields by reflection, and keys that are absent keep the empty
 * defaults.
 */
package com.daltenix.lyricalstatus.model

import com.google.gson.annotations.SerializedName

class ModelUpdateVersion {
    @SerializedName("result")
    val result: String=""

    @SerializedName("topics")
    public val topics: Array<String> = arrayOf()
}
