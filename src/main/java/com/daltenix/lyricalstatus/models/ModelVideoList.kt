/*
 * Gson model for one video template from the server, mapping snake_case JSON keys onto properties.
 */
package com.daltenix.lyricalstatus.models

import com.google.gson.annotations.SerializedName

class ModelVideoList {

    @SerializedName("id")
    var id = 0

    @SerializedName("title")
    var title: String = ""

    @SerializedName("video")
    var video: String = ""

    /**
     * Height and width start at 10, so a template whose JSON lacks them keeps 10 rather than 0.
     */
    @SerializedName("height")
    var height = 10

    @SerializedName("width")
    var width = 10

    /**
     * is_premium is an Int flag, while is_hot and is_new are booleans; their private setters leave
     * Gson as the only writer.
     */
    @SerializedName("is_premium")
    var is_premium = 0
        private set

    @SerializedName("is_hot")
    var is_hot = false
        private set

    @SerializedName("is_new")
    var is_new = false
        private set

    @SerializedName("created")
    var created: Long = 0

    /**
     * The zip and zip_file keys fill separate properties, as do zip_url and zip_url_v2, so both
     * forms can be read.
     */
    @SerializedName("zip")
    var zipFileName: String = ""

    @SerializedName("zip_file")
    var zipFileName_v2: String = ""

    @SerializedName("video_url")
    var videoUrl: String = ""

    @SerializedName("thumb_url")
    var thumbUrl: String = ""

    @SerializedName("zip_url")
    var zipUrl: String = ""

    @SerializedName("zip_url_v2")
    var zipUrl_v2: String = ""


    @SerializedName("watermark_position")
    val watermark_position: String = ""

    @SerializedName("download_url")
    val download_url: String = ""
}
