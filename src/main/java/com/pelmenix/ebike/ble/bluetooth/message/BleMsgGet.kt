package com.pelmenix.ebike.ble.bluetooth.message

import com.welranor.utils.other.LogUtils
import com.pelmenix.ebike.ble.bluetooth.message.base.BikeMessage

/*******************从handle中获取缓存值方法**************************/
fun <T> BleResponse.getValue(): T? = bikeMessage?.formatValue()

/**
 * 通过对应的格式化函数把消息解析成值
 */
fun <T> BikeMessage.formatValue(): T {
    // A message with no registered format function throws instead of returning null.
    val valueFomatGet = BleValueFomatFun.getFormatFun(this)
        ?: throw RuntimeException("valueFomatGet == null , msg=${this}")
    val value = valueFomatGet(this)
    if (value == null) {
        LogUtils.d("valueFomatGet value == null $this")
    }
    // The cast is unchecked, so a wrong T only fails where the caller uses the value.
    return value as T
}
