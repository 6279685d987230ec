/*
 * Holds a picture's album name, path and file name, each defaulting empty.
 */
package com.daltenix.lyricalstatus.models

class GalleryPicture(var albumName : String = "", var photoPath: String = "", var fileName: String = "")
