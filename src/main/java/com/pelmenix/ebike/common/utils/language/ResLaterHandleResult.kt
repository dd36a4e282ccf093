/*
 * Replacement function for a regex replace. It turns a matched "{{name}}" placeholder into the
 * app's string resource with that name. An unknown name or a failed lookup becomes an empty
 * string.
 */
package com.pelmenix.ebike.common.utils.language

import com.welranor.utils.AppUtils
import com.welranor.utils.ui.resources.ResUtils

class ResLaterHandleResult(private val source: CharSequence) :
    (MatchResult) -> CharSequence {
    override fun invoke(result: MatchResult): CharSequence {
        // Both brace pairs are stripped, so "{{ok}}" looks up the string resource named ok.
        val name = result.value.replace("{{", "").replace("}}", "")
        val identifier =
            AppUtils.appResources.getIdentifier(name, "string", AppUtils.packageName)
        var resStr: String? = null
        try {
            resStr = ResUtils.getString(identifier)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        return resStr ?: ""
    }
}
