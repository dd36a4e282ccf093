package com.welranor.okhttputils.http

import okhttp3.Call

/** A running request, as returned by [com.welranor.okhttputils.http.request.HttpRequest.execute]. */
class ExecuteCall(private val call: Call) {
    /** Cancels the request; its callback then gets no result. */
    fun cancel() = call.cancel()
}
