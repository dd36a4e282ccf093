/*
 * A lazily created singleton holds two shared observable values: a display unit string and a
 * Bluetooth status flag.
 */
package com.pelmenix.ebike.ble.bluetooth

import com.welranor.livedatabus.XLiveData

class BleCommonLiveData private constructor() {
    //公共 单位选择
    val displayUnitType by lazy { XLiveData<String>() }

    val bleStatus by lazy { XLiveData<Boolean>() }

    companion object {
        private val instanceLazy = lazy {
            BleCommonLiveData()
        }

        val instance: BleCommonLiveData by instanceLazy
    }
}
