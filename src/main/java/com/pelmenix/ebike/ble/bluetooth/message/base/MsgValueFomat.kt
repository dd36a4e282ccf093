package com.pelmenix.ebike.ble.bluetooth.message.base

/**
 * 把消息格式化成值的函数
 */
typealias MsgValueFomat<T> = (T) -> Any?
