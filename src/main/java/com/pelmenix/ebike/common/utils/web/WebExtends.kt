/*
 * Reads agreement URLs from an HTTP response and tags them with the app's brand code.
 */
package com.pelmenix.ebike.common.utils.web

import com.welranor.okhttputils.http.response.HttpResponse
import com.pelmenix.ebike.libcore.utils.flavors.getAppType

/**
 * 从响应中取协议地址并拼接brandId
 *
 * key 为 "1" 时按 number 取服务条款(1)或隐私声明，为 "2" 时取 value
 */

fun HttpResponse.getAgreementUrl(key: String, number: Int): String {
    var url = ""
    // With key "1", number 1 reads data.terms_of_service and any other number reads
    // data.privacy_notice. Keys other than "1" or "2" leave url empty and return "".
    if (key == "1") {
        url = getStringValue("data", if (number == 1) "terms_of_service" else "privacy_notice")
    } else if (key == "2") {
        url = getStringValue("data", "value")
    }

    return if (url.isNotEmpty()) {
        url.appendBrandId()
    } else {
        ""
    }
}



fun String.appendBrandId(): String {
    if (this.isEmpty()) {
        return ""
    }
    val urlParamsStringBuilder = StringBuilder()
    urlParamsStringBuilder.append(this)

    val endsWithQuestionMark = contains("?")
    val parameterConnector = if (endsWithQuestionMark) "&" else "?"

    urlParamsStringBuilder.append(parameterConnector)
    urlParamsStringBuilder.append("brandId=")
    urlParamsStringBuilder.append(getAppType().code)

    return urlParamsStringBuilder.toString()
}
