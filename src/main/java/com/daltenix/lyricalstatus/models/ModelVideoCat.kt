/*
 * Category entry that Gson fills from the JSON keys id, name, image_url and sort_by.
 */
package com.daltenix.lyricalstatus.models

import com.google.gson.annotations.SerializedName

class ModelVideoCat {
    @SerializedName("id")
    var id = 0
        /**
         * Outside code cannot change id; only Gson's reflective field access writes it.
         */
        private set

    @SerializedName("name")
    val title: String = ""

    @SerializedName("image_url")
    val imageUrl: String = ""

    @SerializedName("sort_by")
    val sortBy: String = ""

}
