/*
 * The top-level response: a status string and the list under the data key, which is empty by
 * default.
 */
package com.daltenix.lyricalstatus.model

import com.google.gson.annotations.SerializedName

class Model_Home_List {

    @SerializedName("status")
    var status: String = ""

    @SerializedName("data")
    var homeList: ArrayList<Model_Home_Templates_List> = ArrayList()

}
