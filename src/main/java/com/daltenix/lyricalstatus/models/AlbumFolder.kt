package com.daltenix.lyricalstatus.models

/**
 * A named group of AlbumFiles: one media bucket, or the "All" folder, which starts checked.
 */
class AlbumFolder {
    var name: String = ""
    var isChecked = false
    val albumFiles = ArrayList<AlbumFile>()

    fun addAlbumFile(albumFile: AlbumFile) {
        albumFiles.add(albumFile)
    }
}
