/*
 * Holds the selected map provider and starts navigation in an external map app. The provider index
 * is read once when the object is created, and the FORCE_MAP_TYPE store entry takes precedence
 * over MAP_MODE (default 1). setMapType persists changes and broadcasts them through EventBus.
 * navigateTo converts a WGS-84 destination into the coordinate system the chosen app expects, then
 * launches it in a new task.
 */
package com.pelmenix.ebike.common.utils.map

import android.content.Intent
import android.net.Uri

import com.welranor.livedatabus.EventBus
import com.welranor.utils.other.ApkUtils
import com.welranor.utils.other.IntentUtils
import com.welranor.utils.other.LogUtils
import com.welranor.utils.other.store.StoreUtils
import com.welranor.utils.ui.modal.SuperToast
import com.welranor.utils.ui.resources.ResUtils
import com.pelmenix.ebike.common.R
import com.pelmenix.ebike.common.utils.map.gao.AMapUtils
import com.pelmenix.ebike.common.utils.map.gao.toGcj02

object MapUtils {
    val defaultZoom = 16f
    val maxZoom =19f
    /**
     * Example: with FORCE_MAP_TYPE = 2 the mode is 2 whatever MAP_MODE holds. With -1 it falls
     * back to MAP_MODE, or to 1 if that entry is unset.
     */
    private var mapMode = run {
        //强转地图类型，仅局限这一次
        val t = StoreUtils.getInt("FORCE_MAP_TYPE", -1, "default")
        if (t != -1) {
            t
        } else {
            StoreUtils.getInt("MAP_MODE", 1, "default")
        }
    }

    /**
     * 地图类型
     * 默认：1 高德
     */
    val mapType: Int
        get() {
            return mapMode
        }

    fun setMapType(mapType: Int) {
        val t = StoreUtils.getInt("FORCE_MAP_TYPE", -1, "default")
        // While a forced type is stored, the call is ignored entirely, so neither the field nor
        // MAP_MODE changes.
        if (t == -1) {
            val change = MapUtils.mapMode != mapType
            MapUtils.mapMode = mapType
            StoreUtils.putInt("MAP_MODE", mapType, "default")
            // MAP_CHANG is posted only when the value actually differed, so repeated calls with
            // the same type stay silent. The store is written either way.
            if (change) {
                LogUtils.d("切换地图啦：" + MapUtils.mapMode)
                EventBus.get("MAP_CHANG").post(MapUtils.mapMode)
            }
        }
    }


    fun navigateTo(gpsLatlng: MyLatLng, dname: String) {
        val latlng:MyLatLng
        // Packages are tried in a fixed order, and only the first one for which ApkUtils.c returns
        // true is used. Google receives the raw WGS-84 point.
        if (ApkUtils.c("com.google.android.apps.maps")) { // Google
            // Open in GoogleMaps
            val mapIntent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://www.google.com/maps/dir/?api=1&destination=" + gpsLatlng.latitude + "," + gpsLatlng.longitude + "")
            )
            mapIntent.setClassName(
                "com.google.android.apps.maps",
                "com.google.android.maps.MapsActivity"
            )
            mapIntent.addCategory(Intent.CATEGORY_DEFAULT)
            IntentUtils.startNewTask(mapIntent)
        } else if (ApkUtils.c("com.autonavi.minimap")) { // 高德
            // The AMap URI takes GCJ-02, so the point is converted first.
            latlng = gpsLatlng.toGcj02()
            val intent = Intent(Intent.ACTION_VIEW)
            intent.setPackage("com.autonavi.minimap")
            intent.addCategory(Intent.CATEGORY_DEFAULT)
            val uri = Uri.parse("androidamap://route?sourceApplication=" + ResUtils.getString(R.string.my_app_name) + "&sname=我的位置&dlat=" + latlng.latitude + "&dlon=" + latlng.longitude + "&dname=" + dname + "&dev=0&m=0&t=0")
            intent.data = uri
            IntentUtils.startNewTask(intent)
        } else if (ApkUtils.c("com.baidu.BaiduMap")) { // 百度
            // Baidu needs BD-09, matching coord_type=bd09ll in the URI.
            latlng = gpsLatlng.toBd09()
            val intent = Intent(Intent.ACTION_VIEW)
            val uri = Uri.parse(
                "baidumap://map/direction?origin=我的位置" +
                        "&destination=" + "name:" + dname + "|latlng:" +
                        latlng.latitude + "," + latlng.longitude +
                        "&mode=driving&sy=3&index=0&target=1&coord_type=bd09ll"
            )
            intent.data = uri
            IntentUtils.startNewTask(intent)
        } else if (ApkUtils.c("com.tencent.map")) {// 腾讯
            // Tencent gets GCJ-02. Its origin is given as a name with coordinates 0,0.
            latlng = gpsLatlng.toGcj02()
            val intent = Intent(Intent.ACTION_VIEW)
            val uri = Uri.parse(
                "qqmap://map/routeplan?type=drive&" +
                        "from=" + "我的位置" + "&fromcoord=" + "0,0" +
                        "&to=" + dname +
                        "&tocoord=" + latlng.latitude + "," + latlng.longitude +
                        "&policy=1&referer=myapp"
            )
            intent.data = uri
            IntentUtils.startNewTask(intent)
        } else {
            // When no branch matches, only a toast is shown and nothing is launched.
            val  msg =ResUtils.getString(R.string.ui_showmessage_map_install)
            SuperToast.show(msg)
        }
    }

    /**
     * 清理高德缓存
     */
    fun clearAMapCache() {
        AMapUtils.clearCache()
    }
}
