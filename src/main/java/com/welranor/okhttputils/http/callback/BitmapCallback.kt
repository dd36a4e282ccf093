/*
 * Decodes an HTTP response into a Bitmap through one BitmapConvert built from the constructor's
 * size bounds, decode config and scale type, then closes the response.
 */
package com.welranor.okhttputils.http.callback

import android.graphics.Bitmap
import android.widget.ImageView

import com.welranor.okhttputils.http.convert.BitmapConvert
import com.google.gson.Gson

import okhttp3.Response

abstract class BitmapCallback constructor(
        val maxWidth: Int = 1000
        , val maxHeight: Int = 1000
        , val decodeConfig: Bitmap.Config = Bitmap.Config.ARGB_8888
        , val scaleType: ImageView.ScaleType = ImageView.ScaleType.CENTER_INSIDE) : AbsCallback<Bitmap>() {
    private var convert: BitmapConvert

    init {
        convert = BitmapConvert(maxWidth, maxHeight, decodeConfig, scaleType)
    }


    override fun convertResponse(response: Response, gson: Gson): Bitmap {
        val bitmap = convert.convertResponse(response, gson)
        response.close()
        // A null decode result throws NullPointerException here, after the response is already
        // closed.
        return bitmap!!
    }
}
