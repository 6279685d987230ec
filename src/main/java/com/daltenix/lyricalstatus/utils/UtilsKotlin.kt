package com.daltenix.lyricalstatus.utils

import android.content.Context
import android.net.Uri
import java.io.File
import java.io.FileOutputStream

/**
 * Copies what a content or file Uri points at (e.g. a WhatsApp status picked through the Storage
 * Access Framework) into dest, replacing dest. Nothing is written when the Uri can't be opened.
 */
object UtilsKotlin {
    fun copyFileNew(uri: Uri, dest: File, context: Context) {
        context.contentResolver.openInputStream(uri)?.use { input ->
            FileOutputStream(dest).use { output -> input.copyTo(output) }
        }
    }
}
