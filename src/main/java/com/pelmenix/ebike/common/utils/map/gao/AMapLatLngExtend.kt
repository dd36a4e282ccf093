/*
 * Converts coordinates between GPS (WGS-84) and AMap's GCJ-02 through MapConvert. Going to AMap
 * uses correctMyLatLng. Coming back, points that MapConvert judges inside China are shifted back
 * to WGS-84, and all other points are kept unchanged.
 */
@file:JvmName("AMapLatLngExtendKt")

package com.pelmenix.ebike.common.utils.map.gao

import com.amap.api.maps.model.LatLng
import com.pelmenix.ebike.common.utils.map.MapConvert
import com.pelmenix.ebike.common.utils.map.MyLatLng
import com.pelmenix.ebike.common.utils.map.google.correctMyLatLng

/**
 * description ： com.amap.api.maps.model.LatLng 与 GPS 坐标的转换
 */

/**
 * gps坐标(WGS-84)转换成地图坐标(GCJ-02)
 */
fun gpsToMapLatLng(gps: MyLatLng): MyLatLng = MapConvert.wgsToGcj02(gps.latitude, gps.longitude)

/**
 * 地图坐标(GCJ-02)转换成gps坐标(WGS-84)
 */
fun mapToGpsLatLng(map: MyLatLng): MyLatLng = MapConvert.gcjToWgs84(map.latitude, map.longitude)

/**
 * 转换成 GCJ-02 坐标（境外不偏移）
 */
fun MyLatLng.toGcj02(): MyLatLng = gpsToMapLatLng(this)

/**
 * gps坐标转换成高德地图的坐标
 */
fun MyLatLng.toAMapLatLng(): LatLng {
    // The shift is done by correctMyLatLng from the google package before the result is wrapped in
    // an AMap LatLng.
    val c = correctMyLatLng()
    return LatLng(c.latitude, c.longitude)
}

/**
 * 高德地图坐标转换成gps坐标
 */
fun LatLng.toMyLatLngFromAMap(): MyLatLng {
    val raw = MyLatLng(latitude, longitude)
    return if (MapConvert.isInChina(raw)) mapToGpsLatLng(raw) else raw
}
