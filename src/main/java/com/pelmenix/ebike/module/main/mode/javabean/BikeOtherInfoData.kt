/*
 * Holds one display row made of a title, a value, a type, an optional colour, a flag and a tips
 * switch. set overwrites all of these fields from another row, and valueOrEmpty chooses the text
 * to show.
 */
package com.pelmenix.ebike.module.main.mode.javabean

data class BikeOtherInfoData(
    var title: String = "",
    var value: String = "",
    var type: String = "",
    var valueColor: Int? = null,

    var flag: Int = 0,
    var isShowMsgTips: Boolean = false,
) {
    /**
     * Copies in place, so any holder of this instance sees the new values.
     */
    fun set(data: BikeOtherInfoData) {
        this.title = data.title
        this.value = data.value
        this.type = data.type
        this.valueColor = data.valueColor
        this.flag = data.flag
        this.isShowMsgTips = data.isShowMsgTips
    }


    // Flag 3 hides the value entirely; otherwise an empty value shows as "N/A"
    fun valueOrEmpty(): String {
        // Flag 3 takes priority over content: flag 3 with value "48V" still returns an empty
        // string.
        return if (flag == 3) {
            ""
        } else if (value.isEmpty()) {
            "N/A"
        } else {
            value
        }
    }
}
