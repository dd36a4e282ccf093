/*
 * Holds the Bluetooth module's flags and the check and permission-request functions that the host
 * supplies, as process-wide state. isScanAllowed combines the enabled flag with whichever checks
 * were set. deviceId picks the selected bike's address from the reconnect record, or else from the
 * current connection.
 */
package com.pelmenix.ebike.ble

import com.pelmenix.ebike.ble.bluetooth.BleManager
import com.pelmenix.ebike.ble.bluetooth.BleRepatConnect

/**
 * 蓝牙模块的配置，由宿主应用在启动时设置（CommonApp.initBle）
 */
object BleConfig {
    private var enabled = false
    private var statusTextProvider: (() -> String)? = null
    private var locationServiceCheck: (() -> Boolean)? = null
    private var locationPermissionCheck: (() -> Boolean)? = null
    private var permissionCheck: ((Array<String>?) -> Boolean)? = null
    private var requester: ((Array<String>, () -> Unit, () -> Unit) -> Unit)? = null

    /**
     * 连接后是否发送初始化和周期请求
     */
    var isInitRequest: Boolean = true

    /**
     * 蓝牙消息是否可以收发
     */
    fun isEnabled() = enabled

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    fun setStatusTextProvider(provider: () -> String) {
        statusTextProvider = provider
    }

    fun setLocationServiceCheck(check: () -> Boolean) {
        locationServiceCheck = check
    }

    fun setLocationPermissionCheck(check: () -> Boolean) {
        locationPermissionCheck = check
    }

    fun setPermissionCheck(check: (Array<String>?) -> Boolean) {
        permissionCheck = check
    }

    /**
     * 申请权限：权限、取消回调、成功回调
     */
    val permissionRequester: ((Array<String>, () -> Unit, () -> Unit) -> Unit)?
        get() = requester

    fun setPermissionRequester(requester: (Array<String>, () -> Unit, () -> Unit) -> Unit) {
        this.requester = requester
    }

    /**
     * 不申请权限时能否扫描：蓝牙模块可用，且设置了的检查（定位服务、定位权限、蓝牙权限）都通过。
     * 一个检查都没有设置时为 null，不能扫描。
     */
    val isScanAllowed: ((BleManager.Config) -> Boolean)?
        get() {
            // With no check set at all, scanning is refused by returning null instead of a
            // function.
            if (locationServiceCheck == null && locationPermissionCheck == null && permissionCheck == null) {
                return null
            }
            // An unset check gives null, and null != false, so it counts as passed. For example,
            // with only locationServiceCheck set and returning true, and enabled true, the
            // function returns true. Its Config argument is not used.
            return {
                enabled
                        && locationServiceCheck?.invoke() != false
                        && locationPermissionCheck?.invoke() != false
                        && permissionCheck?.invoke(BleManager.permissions) != false
            }
        }

    /**
     * 当前选中车辆的蓝牙地址：用户最后连接的车，没有时为已连接的车
     */
    fun deviceId(): String =
        BleRepatConnect.instance.lastUserAddress.ifEmpty {
            // Gives an empty string when no address was recorded and no bike is connected.
            BleManager.instance.clientService?.address ?: ""
        }
}
