/*
 * Refreshes the access token by posting the stored refresh token to /user/login/refresh-token and
 * blocking until the reply arrives. On success, the new accessToken and refreshToken inside the
 * data object replace the stored values, which are then saved. Otherwise a prebuilt not-logged-in
 * response with code 10401 is returned, unless the server reply itself counts as token-invalid.
 */
package com.pelmenix.ebike.module.login.utils

import com.welranor.okhttputils.http.response.HttpResponse
import com.welranor.utils.ui.resources.ResUtils
import com.pelmenix.ebike.libcore.utils.extend.isTokenInvalid
import com.pelmenix.ebike.libcore.utils.http.HttpManager
import com.pelmenix.ebike.libcore.utils.http.executeBlocking
import com.pelmenix.ebike.libcore.utils.http.toPostParam
import com.pelmenix.ebike.module.login.R
import com.pelmenix.ebike.module.login.mode.javabean.UserData

/**
 *  token 的工具类
 */
object TokenUtils {
     fun refreshAccessToken(): HttpResponse {
        // This fallback is what callers get when there is no refresh token, the request returns
        // null, or the reply fails without being token-invalid.
        val result = HttpResponse()
        result.code = 10401
        result.message = ResUtils.getString(R.string.ui_showmessage_no_login)
        // A null or empty refresh token means nothing can be sent, so the network call is skipped.
        if (UserData.getUserData()?.refreshToken.isNullOrEmpty()) return result
        val response =
            (HttpManager.baseUrl + "/user/login/refresh-token").toPostParam().addParam("refreshToken", UserData.getUserData()?.refreshToken)
                .executeBlocking<HttpResponse>(null, HttpResponse::class.java) ?: return result
        // Tokens are written only while user data exists; a success with no stored user falls
        // through to the token-invalid check and then to the fallback.
        if (response.isSucceed && UserData.getUserData() != null) {
            UserData.getUserData()?.token = response.getStringValue("data", "accessToken")
            UserData.getUserData()?.refreshToken = response.getStringValue("data", "refreshToken")
            UserData.getUserData()?.save()
            return response
        } else if (response.isTokenInvalid()) {
            return response
        }
        return result
    }



}
