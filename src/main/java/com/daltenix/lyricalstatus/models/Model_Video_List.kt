/*
 * Top-level video response: a boolean status and a nullable data payload written only by Gson.
 */
package com.daltenix.lyricalstatus.models

import com.google.gson.annotations.SerializedName

class Model_Video_List {

    @SerializedName("status")
    var isStatus = false

    @SerializedName("data")
    var videoRefactor: Model_VideoRefactor? = null
        private set
}
