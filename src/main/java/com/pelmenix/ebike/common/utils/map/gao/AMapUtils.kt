package com.pelmenix.ebike.common.utils.map.gao

import com.amap.api.maps.AMap
import com.amap.api.maps.model.LatLng
import com.pelmenix.ebike.common.utils.map.MyLatLng
import java.util.Collections
import java.util.WeakHashMap
import com.amap.api.maps.AMapUtils as SdkAMapUtils

/**
 * 高德地图工具
 */
object AMapUtils {
    /**
     * The AMap instances of the Gao helpers that exist; the SDK clears its tile cache through a
     * live map.
     */
    private val maps: MutableSet<AMap> = Collections.newSetFromMap(WeakHashMap())

    fun register(map: AMap) {
        maps.add(map)
    }

    /**
     * 清理高德地图缓存
     */
    fun clearCache() {
        maps.toList().forEach { it.removecache() }
    }

    /**
     * 是否在中国境内（GCJ-02 偏移只在境内使用），按国内坐标范围判断
     */
    fun isInChina(latLng: MyLatLng): Boolean {
        val lat = latLng.latitude
        val lon = latLng.longitude
        return lon in 72.004..137.8347 && lat in 0.8293..55.8271
    }

    /**
     * 两点间的直线距离，单位米
     */
    fun calculateLineDistance(a: MyLatLng, b: MyLatLng): Float {
        return SdkAMapUtils.calculateLineDistance(LatLng(a.latitude, a.longitude), LatLng(b.latitude, b.longitude))
    }
}
