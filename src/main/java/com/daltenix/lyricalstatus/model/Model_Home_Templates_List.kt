/*
 * Describes a home category and its templates. It is built either by Gson or locally, through the
 * secondary constructor, with a drawable resource and an app id.
 */
package com.daltenix.lyricalstatus.model

import com.google.gson.annotations.SerializedName

class Model_Home_Templates_List() {

    @SerializedName("id")
    var id: String = "0"

    @SerializedName("name")
    var name: String = ""

    @SerializedName("image_url")
    val imageUrl: String = ""

    @SerializedName("sort_by")
    val sortBy: String = ""

    @SerializedName("templates")
    var templates: ArrayList<ModelVideoList> = ArrayList()



    var imageRes:Int = 0
    var appId:String = ""

    constructor(id: String, name: String,appId:String,imageRes: Int) : this() {
        this.id = id
        this.name = name
        this.appId = appId
        this.imageRes = imageRes
    }

}
