package com.welranor.utils.other.file

import java.io.File
import java.io.FileOutputStream

object FileIOUtils {
    /**
     * Copies [src] to [dst] (appended to it when [append]), creating the folders; false when the
     * copy fails.
     */
    fun copyFile(src: File, dst: File, append: Boolean): Boolean = runCatching {
        dst.parentFile?.mkdirs()
        src.inputStream().use { input ->
            FileOutputStream(dst, append).use { output -> input.copyTo(output) }
        }
        true
    }.getOrDefault(false)
}
