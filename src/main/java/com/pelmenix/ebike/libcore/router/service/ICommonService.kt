/*
 * An ARouter IProvider contract exposing the app's current Locale to callers.
 */
package com.pelmenix.ebike.libcore.router.service

import com.alibaba.android.arouter.facade.template.IProvider
import java.util.Locale

interface ICommonService : IProvider {
    /**
     * 获取当前的国家语言
     */
    val locale: Locale
}
