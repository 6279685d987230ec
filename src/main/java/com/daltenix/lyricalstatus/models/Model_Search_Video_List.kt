/*
 * Gson wrapper for a search response: a status string and the matched templates under data.
 */
package com.daltenix.lyricalstatus.models

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class Model_Search_Video_List {
    @SerializedName("status")
    var status = ""

    @SerializedName("data")
    val templates: ArrayList<ModelVideoList> =
        ArrayList<ModelVideoList>()
}
