package com.daltenix.lyricalstatus.models

/**
 * One media file found by MediaReader. mediaType is 1 for a gallery image and 2 for a saved
 * status; isDisable marks a file a filter rejected but kept visible. Sorting puts the newest
 * addDate first.
 */
class AlbumFile : Comparable<AlbumFile> {
    var path: String? = null
    var bucketName: String? = null
    var mimeType: String? = null
    var addDate: Long = 0
    var latitude: Float = 0f
    var longitude: Float = 0f
    var size: Long = 0
    var mediaType: Int = 0
    var isDisable = false

    override fun compareTo(other: AlbumFile): Int = other.addDate.compareTo(addDate)
}
