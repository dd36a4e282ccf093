/*
 * Declares the login module's account endpoints as suspend functions, each bound to the path in
 * its @Path annotation. A single implementation comes from Retrofit.get().create applied to this
 * interface and is reached through api. Each call takes an optional HttpUiHandle marked @FieldNo
 * that defaults to null, and bind also takes an access token marked @Header. Every call except
 * logout returns HttpResult<LoginData>?, while logout returns HttpResponse? and is the only one
 * annotated @Post.
 */
package com.pelmenix.ebike.module.login.mode

import com.welranor.okhttputils.http.response.HttpResponse
import com.welranor.okhttputils.http.response.HttpResult
import com.welranor.okhttputils.retrofit.FieldNo
import com.welranor.okhttputils.retrofit.Header
import com.welranor.okhttputils.retrofit.Path
import com.welranor.okhttputils.retrofit.Post
import com.welranor.okhttputils.retrofit.Retrofit
import com.pelmenix.ebike.libcore.mode.ApiBase
import com.pelmenix.ebike.libcore.utils.http.HttpUiHandle
import com.pelmenix.ebike.module.login.mode.javabean.LoginData

interface ApiLogin : ApiBase {
    companion object {
        /**
         * Built lazily on first access, then the same instance is shared by every caller. Kotlin's
         * default lazy is synchronized, so concurrent first access still creates only one.
         */
        val api by lazy {
            Retrofit.get().create(ApiLogin::class.java)
        }
    }

    /**
     * Every return type is nullable, so callers must handle a null result as well as the contents
     * of the HttpResult.
     */
    @Path("/user/login")
    suspend fun login(userName: String, password: String, @FieldNo handle: HttpUiHandle? = null): HttpResult<LoginData>?

    @Path("/user/register")
    suspend fun register(
        userName: String,
        email: String,
        password: String,
        verifyCode: String,
        @FieldNo handle: HttpUiHandle? = null
    ): HttpResult<LoginData>?

    @Path("/user/login/log-out")
    @Post
    suspend fun logout(@FieldNo handle: HttpUiHandle? = null): HttpResponse?

    @Path("/user/set-password")
    suspend fun updatePassword(
        email: String,
        verifyCode: String,
        oldPassword: String,
        newPassword: String,
        @FieldNo handle: HttpUiHandle? = null
    ): HttpResult<LoginData>?

    @Path("/user/bind-email")
    suspend fun bind(
        email: String,
        verifyCode: String,
        @Header accessToken: String,
        @FieldNo handle: HttpUiHandle? = null
    ): HttpResult<LoginData>?

    @Path("/user/password")
    suspend fun resetPass(
        email: String,
        verifyCode: String,
        newPassword: String,
        @FieldNo handle: HttpUiHandle? = null
    ): HttpResult<LoginData>?


    @Path("/third/user/login/google")
    suspend fun googleLoggin(idToken: String, @FieldNo handle: HttpUiHandle? = null): HttpResult<LoginData>?


    @Path("/third/user/login/facebook")
    suspend fun facebookLogin(accessToken: String, @FieldNo handle: HttpUiHandle? = null): HttpResult<LoginData>?

    /**
     * 游客登录
     */
    @Path("/user/login/visitor")
    suspend fun visitor(@FieldNo handle: HttpUiHandle? = null): HttpResult<LoginData>?
}
