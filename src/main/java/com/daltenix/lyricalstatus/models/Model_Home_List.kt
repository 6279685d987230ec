/*
 * Gson wrapper for a home response: a status string plus the template groups under data.
 */
package com.daltenix.lyricalstatus.models

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class Model_Home_List {
    @SerializedName("status")
    var status = ""
    @SerializedName("data")
    var homeList: ArrayList<Model_Home_Templates_List> =
        ArrayList<Model_Home_Templates_List>()
}
