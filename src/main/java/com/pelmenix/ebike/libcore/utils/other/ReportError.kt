/*
 * Writes a throwable's stack trace to the error log and, while the log switch is on, also adds it
 * to the test log under the title error.
 */
package com.pelmenix.ebike.libcore.utils.other

import com.welranor.utils.other.LogUtils

/**
 * 上报错误（请求失败、数据解析失败）：写入错误日志，打开日志时也记入测试日志列表。
 */
fun reportError(throwable: Throwable) {
    LogUtils.e(throwable.stackTraceToString(), "reportError")
    if (LogConfig.isLogEnabled()) {
        LogConfig.TestLogService.instance.add("error", throwable.stackTraceToString())
    }
}
