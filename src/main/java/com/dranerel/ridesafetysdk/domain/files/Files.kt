package com.dranerel.ridesafetysdk.domain.files

import com.dranerel.ridesafetysdk.Call
import com.dranerel.ridesafetysdk.domain.files.models.FileItem
import com.dranerel.ridesafetysdk.domain.files.models.FilePage
import com.dranerel.ridesafetysdk.domain.files.models.FileType

interface Files {
    /** One page (from 1) of the camera's files of [type]. */
    fun files(type: FileType, page: Int): Call<FilePage>

    /** Takes a picture and gives the new file. */
    fun takePicture(): Call<FileItem>

    /** HTTP address of the thumbnail of [path]. */
    fun thumbnailUrl(type: FileType, path: String): Call<String>
}
