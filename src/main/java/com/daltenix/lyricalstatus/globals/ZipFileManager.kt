package com.daltenix.lyricalstatus.globals

import android.util.Log
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.zip.ZipInputStream

/**
 * Extraction failures are logged under "UnZipException" and never rethrown, so callers cannot tell
 * a partial extraction from a complete one.
 */
object ZipFileManager {
    fun unzip(zipFileUrl: String, fileLocation: String) {
        val zipFile = File(zipFileUrl)
        try {
            // The target directory is created first so canonicalPath below resolves against a real
            // directory.
            val destFile = File(fileLocation)
            if (!destFile.isDirectory) {
                destFile.mkdirs()
            }
            val destRoot = destFile.canonicalPath
            ZipInputStream(FileInputStream(zipFile)).use {
                var ze = it.nextEntry
                while (ze != null) {
                    // Entry names are appended directly to the target location
                    val entryPath = fileLocation + ze.name
                    // Entries whose canonical path resolves outside destRoot (for example "../x")
                    // are skipped, not written.
                    if (!isInsideDirectory(destRoot, File(entryPath))) {
                        Log.e("UnZipException", "Skipping entry outside target: " + ze.name)
                        ze = it.nextEntry
                        continue
                    }
                    if (ze.isDirectory) {
                        val f = File(entryPath)
                        if (!f.isDirectory) {
                            f.mkdirs()
                        }
                    } else {
                        File(entryPath).parentFile?.mkdirs()
                        FileOutputStream(entryPath, false).use { fos ->
                            val buffer = ByteArray(1024)
                            var len = it.read(buffer)
                            while (len != -1) {
                                fos.write(buffer, 0, len)
                                len = it.read(buffer)
                            }
                            it.closeEntry()
                        }
                    }
                    ze = it.nextEntry
                }
            }
        } catch (e: Exception) {
            Log.e(
                "UnZipException",
                Log.getStackTraceString(e)
            )
        }
    }

    private fun isInsideDirectory(root: String, file: File): Boolean {
        val path = file.canonicalPath
        // The trailing separator keeps "/data/out" from matching "/data/outside".
        val prefix = if (root.endsWith(File.separator)) root else root + File.separator
        return path == root || path.startsWith(prefix)
    }
}
