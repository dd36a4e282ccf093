/*
 * Implements IOtherService as an ARouter service at "/other/service"; init keeps the given context
 * in appContext, which is null until init runs.
 */
package com.pelmenix.ebike.module.other.router

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.pelmenix.ebike.libcore.router.service.IOtherService

@Route(path = "/other/service")
class OtherServiceIml : IOtherService {
    private var appContext: Context? = null

    override fun init(context: Context) {
        appContext = context
    }
}
