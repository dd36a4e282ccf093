/*
 * Holds one bike model as a selection list entry, displayed by its model name.
 */
package com.pelmenix.ebike.module.main.mode.javabean

import com.pelmenix.ebike.common.dialog.IBaseSelectList

data class BikeModelData(
    var modelId: String = "",
    var modelName: String = ""
) : IBaseSelectList {

    override fun showText(): String {
        return modelName
    }
}
