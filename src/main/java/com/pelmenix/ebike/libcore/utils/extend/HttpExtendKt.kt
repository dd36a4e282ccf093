/*
 * Extension helpers classify an HttpResponse by its code and show its message through SuperToast.
 */
package com.pelmenix.ebike.libcore.utils.extend

import com.welranor.okhttputils.http.response.HttpResponse
import com.welranor.utils.other.StringUtils
import com.welranor.utils.ui.modal.SuperToast

fun HttpResponse.isTokenInvalid(): Boolean {
    return this.code == 10401
}

fun HttpResponse.isAccountLocked(): Boolean {
    return this.code == 10402
}

fun HttpResponse.getMessageOrDefault(default: String): String {
    return StringUtils.a(this.message, default)
}

fun HttpResponse.showResponseToast(s: String? = null,
                                   isShowInfo: ((Int)->Boolean)? = null) {

    // Responses whose code is 10402 stop here, and this function shows nothing for them.
    if (this.isAccountLocked()) {
        return
    }
    // isShowInfo, when supplied, decides from the code between show and showError; otherwise
    // isSucceed decides. For example, isShowInfo = { it == 0 } with code 0 picks show.
    if (isShowInfo?.invoke(this.code) ?: this.isSucceed) {
        SuperToast.show(this.getMessageOrDefault(s ?: ""))
    } else {
        SuperToast.showError(this.getMessageOrDefault(s ?: ""))
    }
}

// 统一的请求错误处理扩展函数
fun HttpResponse.showErrorToast(s: String? = null) {
    SuperToast.show(this.getMessageOrDefault(s ?: ""))
}
