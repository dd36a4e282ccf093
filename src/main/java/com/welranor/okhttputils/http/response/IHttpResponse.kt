package com.welranor.okhttputils.http.response

/** The envelope every reply of the app's server has. */
interface IHttpResponse {
    val isSucceed: Boolean
    val code: Int
    val message: String
}
