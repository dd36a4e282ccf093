package com.pelmenix.ebike.start

import com.welranor.okhttputils.http.response.HttpResponse
import com.welranor.utils.encryption.Md5Utils
import com.pelmenix.ebike.libcore.utils.http.executeBlocking
import com.pelmenix.ebike.libcore.utils.http.toGetParam
import com.pelmenix.ebike.module.login.mode.javabean.UserData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A stored login outlives its access token: the next request is answered "token invalid", the login module
 * trades the refresh token for new tokens, stores them, and the request goes through with the new one.
 */
@RunWith(RobolectricTestRunner::class)
class TokenRefreshTest {
    @Test
    fun expiredAccessTokenIsRenewedAndTheRequestRepeated() {
        StartEnv.pointAppAtBackend()
        StartEnv.backend.addUser("rider", Md5Utils.md5("secret1"))
        StartEnv.logIn("rider", "secret1")
        val oldToken = UserData.getUserData()!!.token

        StartEnv.backend.expireAccessTokens()
        var reply: HttpResponse? = null
        CoroutineScope(Dispatchers.IO).launch {
            reply = "/user/info".toGetParam().executeBlocking<HttpResponse>(null, HttpResponse::class.java)
        }
        StartEnv.runUntil("the user info") { reply != null }

        assertTrue(reply!!.json, reply!!.isSucceed)
        assertEquals("rider", reply!!.getStringValue("data", "userName"))
        assertNotEquals(oldToken, UserData.getUserData()!!.token)
        assertTrue(UserData.isLogin())
        assertEquals(1, StartEnv.backend.requests.count { it.endsWith("/user/login/refresh-token") })
    }
}
