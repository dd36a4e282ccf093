/*
 * Shared holder for the latest discovery state, posted by discoveryCall.
 */
package com.pelmenix.ebike.module.device.utils

import com.dranerel.ridesafetysdk.domain.connection.models.DiscoveryState
import com.welranor.livedatabus.XLiveData

/**
 * 发现状态
 */
internal val discoveryLiveData: XLiveData<DiscoveryState> by lazy {
    XLiveData()
}
