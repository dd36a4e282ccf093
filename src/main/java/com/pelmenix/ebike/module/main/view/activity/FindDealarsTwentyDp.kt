/*
 * Ignores its input and always returns 20 dp converted to pixels.
 */
package com.pelmenix.ebike.module.main.view.activity

import com.welranor.utils.other.DimensUtils

internal object FindDealarsTwentyDp : (Int) -> Int {
    override fun invoke(value: Int): Int = DimensUtils.dp2px(20)
}
