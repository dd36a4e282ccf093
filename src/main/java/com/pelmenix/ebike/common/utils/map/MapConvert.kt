/*
 * Converts coordinates between WGS-84, GCJ-02 and BD-09, and passes distance and region checks
 * through to AMapUtils. wgsToGcj02 and gcjToWgs84 both get their offset from calculateDelta, which
 * runs shifted inputs through transformLat and transformLon and scales the results with the
 * ellipsoid constants. wgsToBd09 chains wgsToGcj02 into gcjToBd09. Points for which isInChina is
 * false pass through the WGS-84/GCJ-02 steps unchanged. The object holds no state.
 */
package com.pelmenix.ebike.common.utils.map

import com.pelmenix.ebike.common.utils.map.gao.AMapUtils
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * 坐标系转换（WGS-84 / GCJ-02 / BD-09）
 */
object MapConvert {
    private const val PI = 3.1415926535897932384626
    private const val RADIUS = 6378245.0  //长半轴
    private const val ECCENTRICITY =
        0.00669342162296594323 //第一偏心率的平方

    /**
     * 判断经纬度是否在中国国内
     */
    fun isInChina(latlng: MyLatLng): Boolean {
        return AMapUtils.isInChina(latlng)
    }

    /**
     * 判断是否在国内，不在国内则不做偏移
     */
    private fun isOutOfChina(lat: Double, lon: Double): Boolean {
        return !isInChina(MyLatLng(lat, lon))
    }

    /**
     * 纬度转换
     */
    private fun transformLat(lng: Double, lat: Double): Double {
        var ret = -100.0 + 2.0 * lng + 3.0 * lat + 0.2 * lat * lat + 0.1 * lng * lat + 0.2 * sqrt(abs(lng))
        ret += (20.0 * sin(6.0 * lng * PI) + 20.0 * sin(2.0 * lng * PI)) * 2.0 / 3.0
        ret += (20.0 * sin(lat * PI) + 40.0 * sin(lat / 3.0 * PI)) * 2.0 / 3.0
        ret += (160.0 * sin(lat / 12.0 * PI) + 320 * sin(lat * PI / 30.0)) * 2.0 / 3.0
        return ret
    }

    /**
     * 经度转换
     */
    private fun transformLon(lng: Double, lat: Double): Double {
        var ret = 300.0 + lng + 2.0 * lat + 0.1 * lng * lng + 0.1 * lng * lat + 0.1 * sqrt(abs(lng))
        ret += (20.0 * sin(6.0 * lng * PI) + 20.0 * sin(2.0 * lng * PI)) * 2.0 / 3.0
        ret += (20.0 * sin(lng * PI) + 40.0 * sin(lng / 3.0 * PI)) * 2.0 / 3.0
        ret += (150.0 * sin(lng / 12.0 * PI) + 300.0 * sin(lng / 30.0 * PI)) * 2.0 / 3.0
        return ret
    }

    /**
     * 两点距离
     */
    fun distance(latlng1: MyLatLng, latlng2: MyLatLng): Float {
        return AMapUtils.calculateLineDistance(latlng1, latlng2)
    }


    /**
     * 计算WGS-84与GCJ-02之间的纬度、经度偏移量
     */
    fun calculateDelta(wgLat: Double, wgLon: Double): DoubleArray {
        // Both transforms receive longitude first, then latitude, matching their (lng, lat)
        // parameter order, each shifted by a fixed amount before the polynomial is evaluated.
        var dLat = transformLat(wgLon - 105.0, wgLat - 35.0)
        var dLon = transformLon(wgLon - 105.0, wgLat - 35.0)
        var radLat = wgLat / 180.0 * PI
        var magic = sin(radLat)
        magic = 1 - ECCENTRICITY * magic * magic
        var sqrtMagic = sqrt(magic)
        // Turns the raw offsets into degrees. Latitude divides by the meridian radius of
        // curvature, and longitude by the parallel radius scaled by cos(latitude), so for the same
        // raw value the longitude offset grows as latitude increases.
        dLat = dLat * 180.0 / ((RADIUS * (1 - ECCENTRICITY)) / (magic * sqrtMagic) * PI)
        dLon = dLon * 180.0 / (RADIUS / sqrtMagic * cos(radLat) * PI)
        return doubleArrayOf(dLat, dLon)
    }


    /**
     * GCJ-02转换为BD-09
     */
    fun gcjToBd09(glat: Double, glon: Double): MyLatLng {
        // BD-09 is derived from GCJ-02 in polar form: radius and angle each get a small sine or
        // cosine correction before the fixed offsets are added. No region check is made here.
        val x_pi = 3.14159265358979324 * 3000.0 / 180.0
        val z = sqrt(glon * glon + glat * glat) + 0.00002 * sin(glat * x_pi)
        val theta = atan2(glat, glon) + 0.000003 * cos(glon * x_pi)
        val bd_glon = z * cos(theta) + 0.0065
        val bd_glat = z * sin(theta) + 0.006
        return MyLatLng(bd_glat, bd_glon)
    }

    /**
     * WGS84转GCj02
     */
    fun wgsToGcj02(wgLat: Double, wgLon: Double): MyLatLng {

        // Outside the region the input is returned as is, so converting back with gcjToWgs84 also
        // leaves such points unchanged.
        if (isOutOfChina(wgLat, wgLon)) {
            return MyLatLng(wgLat, wgLon)
        } else {
            val deltaD = calculateDelta(wgLat, wgLon)
            return MyLatLng(wgLat + deltaD[0], wgLon + deltaD[1])
        }
    }

    fun wgsToBd09(wgLat: Double, wgLon: Double): MyLatLng {
        val gcj02 = wgsToGcj02(wgLat, wgLon)
        return gcjToBd09(gcj02.latitude, gcj02.longitude)
    }

    /**
     * GCJ-02 转换为 WGS-84
     */
    fun gcjToWgs84(lat: Double, lon: Double): MyLatLng {
        val gps = if (isOutOfChina(lat, lon)) {
            MyLatLng(lat, lon)
        } else {
            // The offset is evaluated at the GCJ-02 input itself and subtracted, reusing the
            // forward formula.
            val deltaD = calculateDelta(lat, lon)
            MyLatLng(lat - deltaD[0], lon - deltaD[1])
        }
        return gps
    }


}
