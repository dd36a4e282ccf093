/*
 * Holds one grid cell's icon, text, message count and optional tag. The two constructors differ
 * only in setting msgNumber, which otherwise stays 0.
 */
package com.pelmenix.ebike.common.mode.javabean

class GridData {
    //图片
    var icon: Any
    //文本
    var text: CharSequence
    //数字消息
    var msgNumber = 0
    //tag
    var tag: Any? = null

    constructor(icon: Any, text: CharSequence) {
        this.icon = icon
        this.text = text
    }

    constructor(icon: Any, text: CharSequence, msgNumber: Int) {
        this.icon = icon
        this.text = text
        this.msgNumber = msgNumber
    }
}
