/*
 * Extension functions convert between the map's LatLng and MyLatLng. toMyLatLng and
 * correctMyLatLng shift coordinates only where MapConvert.isInChina holds, while the raw variants
 * copy latitude and longitude unchanged.
 */
package com.pelmenix.ebike.common.utils.map.google

import com.google.android.gms.maps.model.LatLng
import com.pelmenix.ebike.common.utils.map.MapConvert
import com.pelmenix.ebike.common.utils.map.MyLatLng
import com.pelmenix.ebike.common.utils.map.gao.gpsToMapLatLng
import com.pelmenix.ebike.common.utils.map.gao.mapToGpsLatLng

/**
 * description ： com.google.android.gms.maps.model.LatLng的扩展工具
 */

/**
 * 地图坐标转换成gps坐标
 */
fun LatLng.toMyLatLng(): MyLatLng =
    if (MapConvert.isInChina(toRawMyLatLng()))
        mapToGpsLatLng(toRawMyLatLng())
    else
        MyLatLng(latitude, longitude)

/**
 * gps坐标转换成地图坐标
 * @receiver MyLatLng
 * @return MyLatLng
 */
fun MyLatLng.correctMyLatLng(): MyLatLng {
    // The region test runs on the converted point c, not on this point, and both branches return a
    // new MyLatLng.
    val c = gpsToMapLatLng(this)
    return if (MapConvert.isInChina(c)) {
        MyLatLng(c.latitude, c.longitude)
    } else {
        MyLatLng(latitude, longitude)
    }
}

fun MyLatLng.toGoogleLatLng(): LatLng {
    return correctMyLatLng().toRawLatLng()
}

fun MyLatLng.toRawLatLng(): LatLng {
    return LatLng(latitude, longitude)
}

fun LatLng.toRawMyLatLng(): MyLatLng {
    return MyLatLng(latitude, longitude)
}
