/*
 * Gson target whose "data" object nests the templates list; videoRefactor stays null when "data"
 * is absent.
 */
package com.daltenix.lyricalstatus.model

import com.google.gson.annotations.SerializedName

class Model_Video_List {

    @SerializedName("status")
    var status = ""

    @SerializedName("data")
    var videoRefactor: Model_VideoRefactor? = null
}
