/*
 * Runs block through withContextIO and suspends until its list of track points comes back.
 */
package com.pelmenix.ebike.module.main.utils

import com.welranor.utils.other.coroutines.withContextIO
import com.pelmenix.ebike.common.utils.map.MyLatLng

/**
 * 在 IO 线程执行并返回轨迹点
 */
suspend fun ridingManageGpsPointIo(block: suspend () -> List<MyLatLng>): List<MyLatLng> {
    return withContextIO { block() }
}
