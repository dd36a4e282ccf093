/*
 * Draws circles, markers and polylines on an AMap and moves its camera. Each drawn object is kept
 * in the keyed maps inherited from BaseGaoMapHelp, so a later call with the same key updates or
 * removes it. Positions arrive as GPS coordinates and are converted with toAMapLatLng before
 * reaching the SDK. Construction registers the map with AMapUtils so that clearing the tile cache
 * can reach it.
 */
package com.pelmenix.ebike.common.utils.map.gao

import android.content.Context
import android.graphics.Bitmap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.Circle
import com.amap.api.maps.model.CircleOptions
import com.amap.api.maps.model.LatLngBounds
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.Polyline
import com.amap.api.maps.model.PolylineOptions
import com.welranor.utils.other.DimensUtils
import com.pelmenix.ebike.common.utils.map.MyLatLng
import com.pelmenix.ebike.common.utils.map.localtion.LocationUtils

/**
 * 高德地图（AMap）的地图帮助类，GoogleMapHelp 的对应实现
 */
class GaoMapHelp(context: Context) : BaseGaoMapHelp(context) {

    init {
        // AMapUtils keeps maps in a weak set, so registering does not keep this map alive.
        AMapUtils.register(map)
    }

    /**
     * Returns null both for an unknown key and for a stored entry that is not a Marker.
     */
    private fun getMarker(key: Any): Marker? {
        return markers[key] as? Marker
    }

    /**
     * A positive radius creates the circle for key or moves and resizes it; zero or a negative
     * value removes it. For example, 1.5 becomes a 1500.0 metre circle.
     */
    override fun drawCircle(key: Any, radiusVar: Float, center: MyLatLng?, color: Int) {
        val circle = circles[key] as? Circle
        if (radiusVar > 0.0f) {
            // Without a given center the last known location is used; the radius is in km.
            val centerLatLng = (center ?: LocationUtils.lastLatLng)?.toAMapLatLng()
            // With neither a center nor a last location nothing changes, and an existing circle
            // stays where it was.
            if (centerLatLng != null) {
                if (circle == null) {
                    circles[key] = map.addCircle(
                        CircleOptions()
                            .fillColor(color)
                            .center(centerLatLng)
                            .radius((radiusVar * 1000).toDouble())
                            .strokeWidth(0.0f)
                    )
                } else {
                    circle.center = centerLatLng
                    circle.radius = (radiusVar * 1000).toDouble()
                }
            }
        } else {
            // Dropping the key lets a later positive radius create a fresh circle instead of
            // updating a removed one.
            circles.remove(key)
            circle?.remove()
        }
    }

    override fun addOrUpdataMarker(
        key: Any,
        data: Any?,
        gpsLatLng: MyLatLng,
        bitmap: Bitmap?,
        anchorX: Float,
        anchorY: Float,
        isFlat: Boolean,
        zIndex: Float?
    ) {
        // Without a bitmap nothing is created or updated.
        if (bitmap == null) return
        // An existing marker for key is reused, or else a new one is added with position, anchor
        // and icon. Either way, the settings below are applied to it.
        val marker = getMarker(key) ?: map.addMarker(
            MarkerOptions()
                .position(gpsLatLng.toAMapLatLng())
                .anchor(anchorX, anchorY)
                .icon(BitmapDescriptorFactory.fromBitmap(bitmap))
        )
        marker.setAnchor(anchorX, anchorY)
        // A null data keeps the previous object; XMapView hands the object to marker clicks.
        if (data != null) {
            marker.`object` = data
        }
        marker.isDraggable = false
        if (zIndex != null) {
            marker.zIndex = zIndex
        }
        marker.isFlat = isFlat
        // The icon is rebuilt from the bitmap on every call, so an update can change the picture
        // as well as the position.
        marker.setIcon(BitmapDescriptorFactory.fromBitmap(bitmap))
        marker.position = gpsLatLng.toAMapLatLng()
        markers[key] = marker
    }

    /**
     * A non-empty list creates or updates the line for key, and an empty list removes it. Width,
     * colour and gradient are set only when the line is first created, so later calls with other
     * colours leave them as they were.
     */
    override fun drawPolyline(key: Any, gpss: List<MyLatLng>, color: Int?, colors: List<Int>?, zIndex: Float?) {
        var polyline = polylines[key] as? Polyline
        if (gpss.isNotEmpty()) {
            val latLngs = gpss.map { it.toAMapLatLng() }
            if (polyline == null) {
                val options = PolylineOptions().width(20f)
                // A colour list draws a gradient along the points; otherwise one colour.
                if (colors != null) {
                    options.colorValues(colors).useGradient(true)
                } else if (color != null) {
                    options.color(color)
                }
                polyline = map.addPolyline(options)
                polylines[key] = polyline
            }
            if (zIndex != null) {
                polyline!!.zIndex = zIndex
            }
            // The points are replaced on each call, so a growing track is redrawn whole with its
            // new points.
            polyline!!.points = latLngs
        } else {
            polylines.remove(key)
            polyline?.remove()
        }
    }

    /**
     * Fits the camera to the bounds of all points; without a padding it uses 10 dp converted to
     * pixels.
     */
    override fun showCenterPoint(gpsPoints: List<MyLatLng>, anim: Boolean, padding: Int?) {
        // LatLngBounds.Builder.build() throws with no points.
        if (gpsPoints.isEmpty()) return
        val builder = LatLngBounds.builder()
        gpsPoints.forEach { builder.include(it.toAMapLatLng()) }
        val update = CameraUpdateFactory.newLatLngBounds(builder.build(), padding ?: DimensUtils.dp2px(10))
        if (anim) {
            map.animateCamera(update)
        } else {
            map.moveCamera(update)
        }
    }

    /**
     * For an unknown key only the map entry is removed.
     */
    override fun removeMarker(key: Any) {
        getMarker(key)?.isVisible = false
        getMarker(key)?.remove()
        markers.remove(key)
    }
}
