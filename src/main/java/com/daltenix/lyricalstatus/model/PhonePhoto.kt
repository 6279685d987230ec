/*
 * Plain holder for one photo's album name, URI and file name, each starting empty.
 */
package com.daltenix.lyricalstatus.model

class PhonePhoto {
    var albumName: String

    var photoUri: String

    var fileName: String

    init {
        albumName = ""
        photoUri = ""
        fileName = ""
    }
}
