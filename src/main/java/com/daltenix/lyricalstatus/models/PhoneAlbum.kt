/*
 * Holds an album name, an optional cover URI and a Vector of GalleryPicture entries.
 */
package com.daltenix.lyricalstatus.models

import java.util.Vector

class PhoneAlbum {
    var name = ""
    var coverUri: String? = null
    private var photos: Vector<GalleryPicture>? = null
    /**
     * Reading never yields null: if unset or set to null, the getter first stores a new empty
     * Vector and returns it.
     */
    var albumPhotos: Vector<GalleryPicture>?
        get() {
            if (photos == null) {
                photos = Vector()
            }
            return photos
        }
        set(photos) {
            this.photos = photos
        }

    constructor()

    constructor(name: String, coverUri: String, albumPhotos: Vector<GalleryPicture>) {
        this.name = name
        this.coverUri = coverUri
        this.albumPhotos = albumPhotos
    }

}
