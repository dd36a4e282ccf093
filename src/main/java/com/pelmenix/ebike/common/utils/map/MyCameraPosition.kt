/*
 * Immutable camera snapshot passed to camera callbacks; only isUserTouch can change afterwards.
 */
package com.pelmenix.ebike.common.utils.map

data class MyCameraPosition(
    /**
     * 设置可视区域目标经纬度。
     */
    val target: MyLatLng,
    val zoom: Float = 0f,
    val tilt: Float = 0f,
    val bearing: Float = 0f,
    /**
     * 是否用户手势滑动
     */
    var isUserTouch: Boolean = false
) {

}
