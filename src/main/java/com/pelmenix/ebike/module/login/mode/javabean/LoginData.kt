package com.pelmenix.ebike.module.login.mode.javabean

/**
 * Result of login, register, e-mail binding, visitor and third-party login: the user and the token pair.
 */
data class LoginData(
    val userInfo: UserData? = null,
    val token: Token = Token()
) {
    data class Token(
        val accessToken: String = "",
        val refreshToken: String = ""
    )
}
