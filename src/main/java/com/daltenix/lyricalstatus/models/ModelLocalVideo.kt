/*
 * Holds a video's name, URL, height and width, all required when constructed.
 */
package com.daltenix.lyricalstatus.models

class ModelLocalVideo(var name: String, var url: String, var height: Int, var width: Int)
