/*
 * Gson maps one video template record from JSON into these fields, and the zip key lands in
 * zipFileName.
 */
package com.daltenix.lyricalstatus.model

import com.google.gson.annotations.SerializedName

class ModelVideoList {

    @SerializedName("id")
    var id: String = "0"

    @SerializedName("created")
    var created: Long = 0

    @SerializedName("video")
    var video: String = ""

    @SerializedName("title")
    var title: String = ""

    /**
     * Defaults remain when the JSON lacks a key, so a missing size reads as 10 by 10.
     */
    @SerializedName("height")
    var height: Int = 10

    @SerializedName("width")
    var width: Int = 10

    @SerializedName("zip")
    var zipFileName: String = ""

    @SerializedName("video_url")
    var videoUrl: String = ""

    @SerializedName("thumb_url")
    var thumbUrl: String = ""

    @SerializedName("zip_url")
    var zipUrl: String = ""
}
