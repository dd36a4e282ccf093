/*
 * Saves an HTTP response into a file under the given folder through one FileConvert, then closes
 * the response and returns the File.
 */
package com.welranor.okhttputils.http.callback

import android.os.Environment

import com.welranor.okhttputils.http.convert.FileConvert
import com.google.gson.Gson

import java.io.File

import okhttp3.Response

abstract class FileCallback constructor(folder: String = Environment.getExternalStorageDirectory().toString() + FileConvert.DM_TARGET_FOLDER,
                                        @get:JvmName("getFileName")
                                        var fileName: String = "") : AbsCallback<File>() {
    private val convert: FileConvert

    init {
        // Reads progressRate and progressCallBack from AbsCallback once, at construction, so the
        // converter keeps whatever values they hold then.
        convert = FileConvert(folder, fileName, progressRate, progressCallBack)
    }


    override fun convertResponse(response: Response, gson: Gson): File {
        val file = convert.convertResponse(response, gson)
        response.close()
        return file
    }

}
