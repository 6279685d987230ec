/*
 * Payload holding categories, templates and page_size; both lists stay null when the JSON omits
 * their keys.
 */
package com.daltenix.lyricalstatus.models

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class Model_VideoRefactor {

    @SerializedName("categories")
    var catArrayList: ArrayList<ModelVideoCat>? = null

    @SerializedName("templates")
    var videoList: ArrayList<ModelVideoList>? = null
        private set

    /**
     * Page size is kept as a string and defaults to "20".
     */
    @SerializedName("page_size")
    var listSize="20"
}
