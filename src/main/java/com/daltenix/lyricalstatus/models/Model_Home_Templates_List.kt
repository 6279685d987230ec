/*
 * A named group of video templates, filled by Gson from JSON or built locally through the
 * four-argument constructor.
 */
package com.daltenix.lyricalstatus.models

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class Model_Home_Templates_List {

    @SerializedName("id")
    var id = "0"

    @SerializedName("name")
    var name: String = ""

    @SerializedName("image_url")
    val imageUrl: String = ""

    @SerializedName("sort_by")
    val sortBy: String = ""

    @SerializedName("templates")
    var templates: ArrayList<ModelVideoList> =
        ArrayList<ModelVideoList>()

    /**
     * appId and imageRes carry no SerializedName, so Gson maps them under their own field names.
     */
    var appId = ""

    var imageRes = 0

    constructor()

    /**
     * imageUrl, sortBy and templates keep their empty defaults when this constructor is used.
     */
    constructor(
        id: String,
        name: String,
        appId: String,
        imageRes: Int
    ) {
        this.id = id
        this.name = name
        this.appId = appId
        this.imageRes = imageRes
    }
}
