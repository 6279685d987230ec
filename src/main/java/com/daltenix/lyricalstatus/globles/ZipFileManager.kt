/*
 * Extracts a zip archive into a folder and skips any entry whose resolved path falls outside that
 * folder. It also reads a text file into a single string. Both methods log and swallow exceptions,
 * so the caller never sees a failure: unzip may leave a partial extraction, and readFromFile
 * returns an empty string.
 */
package com.daltenix.lyricalstatus.globles

import android.util.Log
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStreamReader
import java.util.zip.ZipInputStream

object ZipFileManager {

    /**
     * fileLocation must end with a separator, because entry names are appended to it directly.
     * With /a/b, the entry x.txt becomes /a/bx.txt, which fails isInsideFolder and is skipped.
     */
    fun unzip(zipFileUrl: String, fileLocation: String) {
        try {
            val folder = File(fileLocation)
            if (!folder.isDirectory) {
                folder.mkdirs()
            }

            val zipFis = FileInputStream(zipFileUrl)
            ZipInputStream(zipFis).use { zis ->
                var entry = zis.nextEntry
                while (entry != null) {
                    val filename: String = fileLocation + entry.name
                    if (!isInsideFolder(folder, File(filename))) {
                        Log.e("UnZipException", "Skipping entry outside target folder: " + entry.name)
                    } else if (entry.isDirectory) {
                        val fmd = File(filename)
                        if (!fmd.isDirectory) fmd.mkdirs()
                    } else {

                        File(filename).parentFile?.mkdirs()
                        // false overwrites any existing file. The loop reads only the current
                        // entry's bytes, until -1 marks its end.
                        FileOutputStream(filename, false).use { fout ->
                            var bytesRead = 1024
                            val buffer = ByteArray(bytesRead)
                            while (zis.read(buffer).also { bytesRead = it } != -1) {
                                fout.write(buffer, 0, bytesRead)
                            }
                            zis.closeEntry()
                        }
                    }
                    entry = zis.nextEntry
                }
            }
        } catch (e: Exception) {
            Log.e("UnZipException", Log.getStackTraceString(e))
        }
    }

    /**
     * Compares canonical paths, which resolve .. segments and symlinks. The added separator stops
     * a sibling such as /a/bc from matching the base /a/b.
     */
    private fun isInsideFolder(base: File, target: File): Boolean {
        val basePath = base.canonicalPath
        val targetPath = target.canonicalPath
        return targetPath == basePath || targetPath.startsWith(basePath + File.separator)
    }

    /**
     * readLine drops line terminators, so the lines are joined with no newline between them. On
     * any failure the empty initial value is returned.
     */
    fun readFromFile(path: String): String {
        var ret = ""
        try {
            val fileInputStream = FileInputStream(File(path))
            val inputStreamReader = InputStreamReader(fileInputStream)
            val bufferedReader = BufferedReader(inputStreamReader)
            val stringBuilder = StringBuilder()
            while (true) {
                val receiveString = bufferedReader.readLine() ?: break
                stringBuilder.append(receiveString)
            }
            fileInputStream.close()
            ret = stringBuilder.toString()
        } catch (e: Exception) {
            Log.e("FileException>>>>", Log.getStackTraceString(e))
        }
        return ret
    }
}
