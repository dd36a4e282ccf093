/*
 * Registers an ARouter service at "/common/service" that keeps the context handed to init and
 * answers every locale query with the locale LanguageUtils has saved, read anew on each access.
 */
package com.pelmenix.ebike.common.router

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.pelmenix.ebike.common.utils.language.LanguageUtils
import com.pelmenix.ebike.libcore.router.service.ICommonService
import java.util.Locale

@Route(path = "/common/service")
class CommonServiceIml : ICommonService {

    private var context: Context? = null

    override fun init(context: Context) {
        this.context = context
    }

    override val locale: Locale
        get() = LanguageUtils.getSavedLocale()
}
