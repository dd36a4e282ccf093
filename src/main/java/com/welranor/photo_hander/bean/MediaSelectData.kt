package com.welranor.photo_hander.bean

/**
 * 选中的一张图片
 */
class MediaSelectData(private val mediaFile: MediaFile) {
    /** The picked file's own path, before any compression. */
    fun originPath(): String = mediaFile.path

    /** The compressed copy of the image; empty when none was made. */
    var compressPath: String = ""

    /** The path to show and upload: the compressed copy when there is one, otherwise the original. */
    val b: String
        get() = compressPath.ifBlank { mediaFile.path }
}
