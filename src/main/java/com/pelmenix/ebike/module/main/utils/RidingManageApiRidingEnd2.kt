/*
 * Sends the ride-end request. Only when the ride is kept (isCancelSave false) and the response
 * reports success does it switch to the main thread, report true, log, and open the route details
 * for rid on the activity from findHomeActivity.
 */
package com.pelmenix.ebike.module.main.utils

import com.welranor.utils.other.LogUtils
import com.welranor.utils.other.coroutines.withContextMain
import com.welranor.utils.ui.currentActivity
import com.pelmenix.ebike.common.utils.jump.RouterJump
import com.pelmenix.ebike.libcore.utils.http.HttpUiHandle
import com.pelmenix.ebike.module.main.mode.ApiMain

suspend fun ridingManageApiRidingEnd2(
    rid: String,
    time: Int,
    isCancelSave: Boolean,
    cadences: Float,
    tripDistance: Float,
    call: ((isSucceed: Boolean) -> Unit)?,
) {
    val res = ApiMain.api.ridingEnd(
        rid,
        time,
        isCancelSave,
        cadences,
        tripDistance,
        HttpUiHandle.create(currentActivity())
    )
    //结束骑行
    if (!isCancelSave && res.isSucceed) {
        withContextMain {
            call?.invoke(true)
            LogUtils.i("骑行结束，跳转详情：${rid}", null)
            RouterJump.openMyRoutesDetails(rid) {
                it.navigation(findHomeActivity())
            }
        }
    } else {
        // Any other outcome reports false on the caller's current context, not the main thread.
        call?.invoke(false)
    }
}
