/*
 * Debug-build flag, read once, that gates the log lines.
 */
package com.pelmenix.ebike.module.device.utils

import com.welranor.utils.AppUtils

internal val isLog: Boolean by lazy {
    AppUtils.isDebug
}
