/*
 * The possible connection states of a Bluetooth client.
 */
package com.pelmenix.ebike.ble.bluetooth.enumm

/**
 * 蓝牙客户端的连接状态
 */
enum class BleConnectState {
    CONNECT_INIT,
    CONNECT_PROCESS,
    CONNECT_SUCCESS,
    CONNECT_DISCONNECT,
    CONNECT_ERROR,
    CONNECT_TIMEOUT,
}
