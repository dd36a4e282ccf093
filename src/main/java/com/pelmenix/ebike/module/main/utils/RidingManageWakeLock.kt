/*
 * Lazily creates one WakeLock tagged with the package name, shared by every RidingManage receiver.
 */
package com.pelmenix.ebike.module.main.utils

import com.welranor.utils.AppUtils
import com.welranor.utils.assist.WakeLock

/**
 * 骑行模块的wake
 */
internal val RidingManage.wakeLock by lazy {
    WakeLock(AppUtils.packageName)
}
