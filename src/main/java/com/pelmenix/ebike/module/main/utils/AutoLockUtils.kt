/*
 * Sends lock or unlock scenes to the box when the selected bike's BLE link drops or comes up. The
 * lazily built singleton subscribes in init to the bike connect status. Each emission counts as a
 * lock when the service is neither connected nor disconnecting, and as an unlock when it is
 * connected. It is then filtered by the selected bike's MAC and by user-service checks, and posted
 * to the main thread as "ble_off" or "ble_on". lockedByAuto, set from outside, holds back unlocks
 * until a lock goes through.
 */
package com.pelmenix.ebike.module.main.utils

import com.welranor.utils.other.LogUtils
import com.welranor.utils.other.MainHandle
import com.pelmenix.ebike.ble.bluetooth.BleLiveData
import com.pelmenix.ebike.ble.bluetooth.service.BleClientService
import com.pelmenix.ebike.libcore.router.RouterManage

/**
 * AutoLockUtils 类用于管理设备的自动锁定功能。
 *
 * 提供的函数包括锁定状态的监听、执行锁定场景、发送蓝牙命令等。
 */
class AutoLockUtils {
    /**
     * While true, connect events send no unlock; only a lock that passes the password check resets
     * it.
     */
    private var lockedByAuto = false
    init {
        val connectStatusLiveData = BleLiveData.bike.connectStatus
        // Never removed, so it lives with the singleton; a disconnecting state matches neither
        // branch.
        connectStatusLiveData.observeForever { service: BleClientService ->
            if (!service.isConnected() && !service.isDisconnecting()) {
                handleBleLockChange(true, service.address)
            } else if (service.isConnected()) {
                handleBleLockChange(false, service.address)
            }
        }
    }

    /**
     * 执行锁车/开锁场景
     * @param isLock true 锁车 false 开锁
     */
    private fun executeScene(isLock: Boolean) {
        LogUtils.d("开始场景执行 " + isLock)
        MainHandle.post {
            sendBleCommand(
                isLock
            )
        }
    }

    /**
     * 直接调用盒子接口发送蓝牙命令
     *
     * @param isLock 是否锁车
     */
    private fun sendBleCommand(isLock: Boolean) {
        BoxCmdManage.getInstance().vobxScene(if (isLock) "ble_off" else "ble_on")
    }

    /**
     * 处理蓝牙锁车状态变化
     *
     * @param isLock  是否锁车
     * @param address 蓝牙地址
     */
    private fun handleBleLockChange(isLock: Boolean, address: String) {
        val selectedBike = EBikeManage.instance.getSelectedBike()
        //蓝牙地址不一致，不处理
        if (selectedBike?.bleMacAddress != address) {
            return
        }
        if (isLock) {
            // Returns before locking, so lockedByAuto also stays unchanged.
            if (RouterManage.userService()?.isPasswordSet != true) return
            executeScene(true)
            lockedByAuto = false
        }
        // Example: after setLockedByAuto(true) a reconnect does nothing; a disconnect with a
        // password set locks and clears the flag, so the next reconnect unlocks if real-name
        // authentication is done.
        if (!isLock && !lockedByAuto) {
            if (RouterManage.userService()?.isRealNameAuthed != true) return
            executeScene(false)
        }
    }

    fun setLockedByAuto(lockedByAuto: Boolean) {
        this.lockedByAuto = lockedByAuto
    }

    companion object {
        /**
         * Lazy, so the observer is registered only on the first get().
         */
        private val instance by lazy { AutoLockUtils() }

        fun get(): AutoLockUtils = instance
    }
}
