package com.pelmenix.ebike.ble.bluetooth.service

/**
 * 用户主动断开，连接被关闭
 */
class BleConnectCloseException : RuntimeException("The connection was closed")

/**
 * 配对被取消
 */
class BlePeiduiCancelException : RuntimeException("Pairing was cancelled")

/**
 * 连接失败
 */
class BleConnectFailException : RuntimeException("The connection failed")

/**
 * 连接超时
 */
class BleConnectTimeoutException : RuntimeException("The connection timed out")
