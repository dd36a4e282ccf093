/*
 * Treats the receiver as WGS-84 and returns its BD-09 equivalent.
 */
@file:JvmName("MapConvertKt")

package com.pelmenix.ebike.common.utils.map

fun MyLatLng.toBd09():MyLatLng{
    return MapConvert.wgsToBd09(this.latitude,this.longitude)
}
