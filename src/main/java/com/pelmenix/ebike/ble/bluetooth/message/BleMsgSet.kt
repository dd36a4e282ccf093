/*
 * Builds and sends write commands to the bike. Most setters fill the payload of a BleApi message,
 * turn it into a request and hand it to sendAsync with an optional callback. The assist-level and
 * light setters first read the current F103 status message synchronously, change its payload in
 * place and send that same message back. Numeric values are encoded with HexUtils.intToBytes,
 * sometimes after clamping, scaling or bit packing.
 */
package com.pelmenix.ebike.ble.bluetooth.message

import com.welranor.utils.other.LogUtils
import com.welranor.utils.other.hex.HexUtils
import com.welranor.utils.other.o
import com.welranor.utils.other.q
import com.pelmenix.ebike.ble.bluetooth.message.parse.BikeMsgF103
import com.pelmenix.ebike.ble.bluetooth.message.vluetype.AssisLevel
import com.pelmenix.ebike.ble.utils.extend.toAsciiBytes
import java.util.Calendar

/***********************设置部分***************************** */

object BleMsgSet {
    /**
     * 同步时间
     */
    fun syncTime(): BleRequest {
        // The payload is assigned on the BleApi.DISPLAY_TIME_CLOCK value itself and replaces
        // whatever payload it held before.
        return BleApi.DISPLAY_TIME_CLOCK.apply {
            val calendar = Calendar.getInstance()
            val sec = calendar[Calendar.SECOND].toByte()
            val min = calendar[Calendar.MINUTE].toByte()
            val hour = calendar[Calendar.HOUR_OF_DAY].toByte()
            val day = calendar[Calendar.DAY_OF_MONTH].toByte()
            // Calendar.MONTH is zero-based, so 1 is added to send months as 1 to 12.
            val month = (calendar[Calendar.MONTH] + 1).toByte()
            // Only the last two digits of the year are sent, so the value fits in one byte.
            val year = (calendar[Calendar.YEAR] % 100).toByte()
            // Byte order is second, minute, hour, day, month, year.
            payload = byteArrayOf(sec, min, hour, day, month, year)
        }.toRequest().sendAsync()
    }

    /**
     * 发送导航信息
     * @param direction:字节数据,方向
     * @param distance:整型数据,距离
     */
    fun sendNavigation(direction: Int, distance: Int) {
        BleApi.NAV_NOTI.apply {
            // 低8位是方向，其余是距离
            val data = direction.toUByte().toUInt() + (distance.toUInt() shl 8)
            payload = HexUtils.intToBytes(data.toInt(), 4, true)
            LogUtils.d("导航通知：hex = " + HexUtils.toHexString(payload) + ", direction = $direction, distance = $distance")
        }.toRequest().sendAsync()
    }

    /**
     * 发送心率数据
     * @param heartRate:心率
     */
    fun sendHeartRate(heartRate: Int): BleRequest {
        return BleApi.HEART_RATE.apply {
            payload = HexUtils.intToBytes(heartRate, true)
        }.toRequest().sendAsync()
    }

    /**
     * 设置辅助等级
     */
    fun setAssistLevel(it: AssisLevel?, call: ((BleResponse) -> Unit)? = null) {
        // A null level is a no-op: nothing is read or sent.
        if (it == null) return
        // The current F103 message is reused instead of building a new payload, so any bytes the q
        // and o calls leave alone are sent back exactly as they were read.
        val response = BleApi.CMD_F103.toRequest().executeSync()
        val msg = response.bikeMessage ?: return
        LogUtils.d("setAssisLevel 挡位 ${it.cmd}")
        // Nothing is sent, and call is never invoked, unless q returns true for this level's cmd.
        if (msg.payload.q(it.cmd)) {
            // 关闭自动助力位
            val newMsg = msg.formatValue<BikeMsgF103>()
            if (newMsg.isAutoAssist == true) {
                msg.payload.o(false, bit = 5)
            }
            msg.toRequest().sendAsync(call)
        }
    }

    /**
     * 设置单位
     */
    fun setUnitType(type: Int, call: ((BleResponse) -> Unit)?) {
        BleApi.DISPLAY_UNIT_TYPE.apply {
            payload = HexUtils.intToBytes(type, true)
        }.toRequest().sendAsync(call)
    }

    /**
     * 设置大灯
     */
    fun setLightOn(call: ((BleResponse) -> Unit)? = null) {
        val response = BleApi.CMD_F103.toRequest().executeSync()
        val msg = response.bikeMessage ?: return
        val newMsg = msg.formatValue<BikeMsgF103>()
        LogUtils.d("setLightOn 发送灯 ${newMsg.isLightOn}")
        // The target state is the opposite of the parsed isLightOn, with null counted as off. When
        // o returns false, nothing is sent and call is never invoked.
        if (msg.payload.o(newMsg.isLightOn != true, bit = 4)) {
            msg.toRequest().sendAsync {
                // The wrapper only logs and forwards the response when a call was supplied.
                if (call != null) {
                    val newMsg = it.getValue<BikeMsgF103>()
                    LogUtils.d("setLightOn 接收灯 ${newMsg?.isLightOn}")
                    call(it)
                }
            }
        }
    }

    /***
     * 设置最大限速，限制在5到46之间
     */
    fun setMaxSpeedLimit(speed: Float, call: ((BleResponse) -> Unit)?) {
        // The speed is clamped to 5..46 and scaled by 10: 25.5 becomes 255, 3 becomes 50 and 60
        // becomes 460.
        val maxSpeed = minOf(46f, speed.coerceAtLeast(5f))
        BleApi.MAXMUM_SPEED_LIMIT.apply {
            payload = HexUtils.intToBytes((maxSpeed * 10).toInt(), true)
        }.toRequest().sendAsync(call)
    }

    /***
     * 修改app的密码
     */
    fun updatePassword(password: String, call: ((BleResponse) -> Unit)?) {
        BleApi.PASSWORD_UPDATE.apply {
            payload = password.toAsciiBytes()
        }.toRequest().sendAsync(call)
    }

    /**
     * 激活box
     */
    suspend fun requestActivity(retryCount: Int?): BleResponse? {
        return BleApi.VBOX_ACTIVITE.apply {
            // The activation payload is the integer 1.
            payload = HexUtils.intToBytes(1, true)
        }.toRequest().apply {
            this.retryCount = retryCount
        }.awaitResponse()
    }

    /**
     * 切换环境
     */
    fun switchEnv(env: Int, retryCount: Int?): BleRequest {
        // Only builds the request. Nothing is sent until the caller sends it, as switchEnvAndWait
        // does through awaitResponse.
        return BleApi.VBOX_SWITCH_ENV.apply {
            payload = HexUtils.intToBytes(env, true)
        }.toRequest().apply {
            this.retryCount = retryCount
        }
    }

    /**
     * 同步切换环境
     */
    suspend fun switchEnvAndWait(env: Int, retryCount: Int?): BleResponse? {
        return switchEnv(env, retryCount).awaitResponse()
    }
}
