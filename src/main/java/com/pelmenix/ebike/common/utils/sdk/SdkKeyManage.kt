package com.pelmenix.ebike.common.utils.sdk

import com.welranor.utils.other.file.FileUtils
import com.pelmenix.ebike.libcore.utils.flavors.AppType
import com.pelmenix.ebike.libcore.utils.flavors.getAppType

object SdkKeyManage {

    private val tokenByAppType = mapOf(
        AppType.Pelmenix to SdkType(
            token = "YOUR_ACCESS_TOKEN"
        ),
    )

    private val appKeyByAppType = mapOf(
        AppType.Pelmenix to SdkType(
            appkey = "YOUR_APP_KEY"
        ),
    )

    /**
     * Resolved once when the object is first loaded, falling back to the Pelmenix entry; the `!!`
     * throws if Pelmenix is ever removed from the map.
     */
    val appKey = (appKeyByAppType[getAppType()] ?: appKeyByAppType[AppType.Pelmenix]!!).appkey

    /**
     * Deferred until first read, then cached for the process.
     */
    private val googleClientIdLazy = lazy { FileUtils.f("GOOGLE_CLIENT_ID") }

    private val googleWebApiKeyLazy = lazy { FileUtils.f("MAPS_WEB_API_KEY") }

    val googleClientId: String
        get() = googleClientIdLazy.value

    val googleWebApiKey: String
        get() = googleWebApiKeyLazy.value

    // 获取当前应用类型的token，没有配置时使用Vinka的
    fun getToken(): String {
        // Unlike appKey, this is looked up on every call.
        val type = tokenByAppType[getAppType()] ?: tokenByAppType[AppType.Pelmenix]!!
        return type.token
    }

}
