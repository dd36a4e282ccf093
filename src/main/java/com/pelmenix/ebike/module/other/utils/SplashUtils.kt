/*
 * Keeps a local cache of splash-screen data. start fetches it from the server after a one-second
 * delay and downloads each picture through GlideUtils. When a download finishes, the whole
 * SplashData is stored as JSON under "SPLASH_DATA_V2"; an empty picture list removes that entry
 * instead. loadSplashData parses the stored JSON back, and isSplashCached reports true only when
 * every picture's file from GlideUtils.d exists.
 */
package com.pelmenix.ebike.module.other.utils

import com.welranor.glideutils.GlideUtils
import com.welranor.gson.GsonHelper
import com.welranor.utils.AppUtils
import com.welranor.utils.other.LogUtils
import com.welranor.utils.other.coroutines.defaultScope
import com.welranor.utils.other.coroutines.defaultExceptionHandler
import com.welranor.utils.other.store.StoreUtils
import com.pelmenix.ebike.module.other.mode.ApiOther
import com.pelmenix.ebike.module.other.mode.javaben.SplashData
import com.pelmenix.ebike.module.other.mode.javaben.SplashItemData
import java.io.File
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

object SplashUtils {
    fun loadSplashData(): SplashData? {
        val str = StoreUtils.getString("SPLASH_DATA_V2", "", "default")
        // A missing or empty stored string returns null without trying to parse it.
        if (str.isNullOrEmpty()) return null
        return GsonHelper.gson().fromJson<SplashData?>(
            str, SplashData::class.java
        )
    }

    /**
     * 是否已缓存闪屏
     */
    fun isSplashCached(): Boolean {
        val data = loadSplashData()
        LogUtils.d("闪屏数据" + data)
        // Null data, null pictures and an empty list all count as not cached, which is what makes
        // the non-null assertions below hold.
        if (data?.pictures.isNullOrEmpty()) return false
        // A null file from GlideUtils.d counts the same as a file that does not exist.
        return data!!.pictures!!.all { GlideUtils.d(it.picture)?.exists() == true }
    }

    /**
     * 获取服务器上的闪屏信息
     */
    fun start() {
        // This context is empty and so never carries a handler, which means the launch gets the
        // default handler whenever defaultExceptionHandler returns one.
        val context: CoroutineContext = EmptyCoroutineContext
        // 没有异常处理器时使用全局默认的异常处理器
        defaultScope().launch(
            if (context[CoroutineExceptionHandler] == null && defaultExceptionHandler() != null) context + defaultExceptionHandler()!! else context
        ) {
            delay(1000)
            val result = ApiOther.api.appSplash()
            // A failed or null response leaves the stored splash data as it was.
            if (result?.isSucceed == true) {
                val data = result.data as SplashData?
                if (data?.pictures.isNullOrEmpty()) {
                    StoreUtils.remove("SPLASH_DATA_V2")
                } else {
                    LogUtils.d("闪屏" + ":开始保存" + data?.pictures)
                    // Each finished download stores the full SplashData again, so with three
                    // pictures the same JSON is written three times.
                    data!!.pictures!!.forEach { splashItemData ->
                        GlideUtils.download(AppUtils.getApp(), splashItemData.picture) { file ->
                            saveSplashData(splashItemData, data, file)
                        }
                    }
                }
            }
        }
    }

    private fun saveSplashData(
        item: SplashItemData,
        splashData: SplashData,
        file: File
    ) {
        LogUtils.d("闪屏" + ":已经保存" + item.picture)
        StoreUtils.putString(
            "SPLASH_DATA_V2",
            GsonHelper.gson().toJson(splashData), "default"
        )
    }
}
