/*
 * Holds three strings, each starting empty: album name, photo URI, file name.
 */
package com.daltenix.lyricalstatus.models

class PhonePhoto {
    var albumName = ""
    var photoUri = ""
    var fileName = ""
}
