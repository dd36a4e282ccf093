/*
 * SOS blink flag: true when its timer finished, false when the pattern stopped or standby turned
 * off.
 */
package com.pelmenix.ebike.module.device.utils

import com.welranor.livedatabus.XLiveData

//sos闪烁状态
internal val sosLiveData: XLiveData<Boolean> by lazy {
    XLiveData()
}
