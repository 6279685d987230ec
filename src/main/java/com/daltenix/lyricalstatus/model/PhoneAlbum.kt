/*
 * Holds an album's name, optional cover URI and PhonePhoto entries. The no-arg constructor leaves
 * name empty and cover null; the secondary constructor sets all three after that init block has
 * run.
 */
package com.daltenix.lyricalstatus.model

import java.util.Vector

class PhoneAlbum() {
    var name: String
    var coverUri: String? = null

    // Created on first access when unset or set to null.
    var albumPhotos: Vector<PhonePhoto>? = null
        get() {
            if (field == null) {
                field = Vector()
            }
            return field
        }

    init {
        name = ""
        coverUri = null
    }

    constructor(name: String, coverUri: String, albumPhotos: Vector<PhonePhoto>) : this() {
        this.name = name
        this.coverUri = coverUri
        this.albumPhotos = albumPhotos
    }
}
