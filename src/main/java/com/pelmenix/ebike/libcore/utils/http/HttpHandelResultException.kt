package com.pelmenix.ebike.libcore.utils.http

import com.welranor.okhttputils.http.HttpException

/**
 * 服务端全局错误异常，包装原来的异常
 */
class HttpHandelResultException(exception: HttpException) :
    HttpException(20009, "全局错误", exception) {
    /** 原来的异常 */
    var exception = exception
}
