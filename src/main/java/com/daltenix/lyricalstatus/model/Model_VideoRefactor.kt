/*
 * Gson target wrapping a "templates" array of ModelVideoList; the list starts empty and stays so
 * when the key is absent.
 */
package com.daltenix.lyricalstatus.model

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

public class Model_VideoRefactor {

    @SerializedName("templates")
    var templates: ArrayList<ModelVideoList> = ArrayList()
}
