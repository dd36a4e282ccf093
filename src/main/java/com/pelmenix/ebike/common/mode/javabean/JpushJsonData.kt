package com.pelmenix.ebike.common.mode.javabean

import com.google.gson.Gson
import java.io.Serializable

/**
 * 推送（或拉起链接）携带的数据
 * @param type 消息类型，为空时不处理
 * @param jumpData 点击后的跳转
 */
data class JpushJsonData(
    var type: String = "",
    var jumpData: JumpData = JumpData(),
) : Serializable {
    companion object {
        /**
         * 解析 JSON，格式不对时为 null
         */
        fun jsonParse(json: String): JpushJsonData? {
            return try {
                Gson().fromJson(json, JpushJsonData::class.java)?.also {
                    // Gson leaves fields absent from the JSON null, whatever the defaults say.
                    @Suppress("SENSELESS_COMPARISON")
                    if (it.type == null) it.type = ""
                    @Suppress("SENSELESS_COMPARISON")
                    if (it.jumpData == null) it.jumpData = JumpData()
                }
            } catch (e: Exception) {
                null
            }
        }
    }
}
