/*
 * Lists the three assist-ratio parameter groups in index order, each with a fixed English label
 * for selection lists.
 */
package com.pelmenix.ebike.ble.bluetooth.enumm

import com.pelmenix.ebike.ble.IBleSelectShowText

/**
 * 助力比例参数的类型
 * @param index 在助力比指令里的分组，每组5个档位
 * @param text 显示文本
 */
enum class AssistRatioType(val index: Int, val text: String) : IBleSelectShowText {
    SUPPORT(0, "Support"),
    MAX_POWER(1, "Max Power"),
    MAX_TORQUE(2, "Max Torque"),
    ;

    override fun showText() = text
}
