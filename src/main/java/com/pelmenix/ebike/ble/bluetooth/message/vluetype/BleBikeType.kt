/*
 * Identifies each bike component by a byte code and supplies the text shown for it through
 * IBleSelectShowText.
 */
package com.pelmenix.ebike.ble.bluetooth.message.vluetype

import com.pelmenix.ebike.ble.IBleSelectShowText

// BleBikeType 是一个枚举类，表示车辆各部件的类型。
enum class BleBikeType(val cmd: Byte) : IBleSelectShowText {
    MC(1) {
        // Only MC, VBOX and VBOX_BLE show custom text; the other entries show their enum name.
        override fun showText() = "Motor"
    },
    Display(3) {
        override fun showText() = this.name
    },
    APP(4) {
        override fun showText() = this.name
    },
    Battery(5) {
        override fun showText() = this.name
    },
    VBOX(6) {
        override fun showText() = "VBox"
    },
    VBOX_BLE(7) {
        override fun showText() = "VBox Ble"
    },
    Battery2(21) {
        override fun showText() = this.name
    },
    Battery3(37) {
        override fun showText() = this.name
    };

    // 根据 cmd 查找对应的类型，找不到返回 null。
    companion object {
        /**
         * Codes are not contiguous (no 2, then 21 and 37), so ordinals cannot stand in for them.
         * Each code is matched by value, and null or any other byte yields null.
         */
        fun fromCmd(cmd: Byte?): BleBikeType? {
            return when (cmd) {
                MC.cmd -> MC
                Display.cmd -> Display
                APP.cmd -> APP
                Battery.cmd -> Battery
                Battery2.cmd -> Battery2
                Battery3.cmd -> Battery3
                VBOX.cmd -> VBOX
                VBOX_BLE.cmd -> VBOX_BLE
                else -> null
            }
        }
    }
}
