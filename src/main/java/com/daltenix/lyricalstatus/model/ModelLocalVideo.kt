/*
 * A plain mutable record of a video's name, url and pixel dimensions.
 */
package com.daltenix.lyricalstatus.model

class ModelLocalVideo(
    var name: String,
    var url: String,
    var height: Int,
    var width: Int
)
