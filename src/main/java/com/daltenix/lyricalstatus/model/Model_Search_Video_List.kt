/*
 * Gson target for a response whose "data" key holds the ModelVideoList items directly as a list.
 */
package com.daltenix.lyricalstatus.model

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class Model_Search_Video_List {
    @SerializedName("status")
    var status: String = ""

    @SerializedName("data")
    val templates: ArrayList<ModelVideoList> = ArrayList()
}
