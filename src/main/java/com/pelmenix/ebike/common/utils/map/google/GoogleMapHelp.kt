package com.pelmenix.ebike.common.utils.map.google

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap

import androidx.lifecycle.lifecycleScope

import com.welranor.utils.other.coroutines.defaultExceptionHandler
import com.welranor.utils.other.DimensUtils
import com.welranor.utils.ui.extend.lifecycleOwner
import com.welranor.utils.ui.resources.ResUtils
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.JointType
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.gms.maps.model.RoundCap
import com.pelmenix.ebike.common.R
import com.pelmenix.ebike.common.utils.map.MyLatLng

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class GoogleMapHelp(context: Context) : BaseGoogleMapHelp(context) {
    private fun getMarker(key: Any): Marker? {
        return markers[key] as? Marker
    }

    @SuppressLint("MissingPermission")
    override fun drawCircle(key: Any, radius: Float, centerGps: MyLatLng?, fillColor: Int) {
        val circle = circles[key] as? Circle
        if (radius > 0.0f) {
            // Without a given center, currentLocation is used as is, with no correctMyLatLng
            // conversion.
            val centerGps1 = centerGps?.toGoogleLatLng() ?: getCurrentLocation()?.toRawLatLng()
            if (centerGps1 != null) {
                if (circle == null) {
                    val newCircle = map.addCircle(
                        CircleOptions()
                            .fillColor(fillColor)
                            .center(centerGps1)
                            .radius((radius * 1000).toDouble())
                            .strokeWidth(0.0f)
                    )
                    circles.put(key, newCircle)
                } else {
                    circle.center = centerGps1
                    circle.radius = (radius * 1000).toDouble()
                }
            }
        } else {
            // A radius of zero or less removes the circle. A missing center leaves any existing
            // circle untouched.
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
        flat: Boolean,
        zIndex: Float?
    ) {
        // Without a bitmap nothing is created or updated, even for an existing marker.
        if (bitmap == null) return
        var marker = markers[key]
        if (marker == null) {
            marker =
                map.addMarker(
                    MarkerOptions()
                        .position(gpsLatLng.toGoogleLatLng())
                        .anchor(anchorX, anchorY)
                        .icon(BitmapDescriptorFactory.fromBitmap(bitmap))
                )
        }
        (marker as Marker).setAnchor(anchorX, anchorY)
        // A null data keeps the previous tag instead of clearing it.
        if (data != null) {
            marker.tag = data
        }
        marker.isDraggable = false
        if (zIndex != null) {
            marker.zIndex = zIndex
        }
        marker.isFlat = flat
        marker.setIcon(BitmapDescriptorFactory.fromBitmap(bitmap))
        marker.position = gpsLatLng.toGoogleLatLng()
        // A new marker is stored once; an existing one is updated in place under the same key.
        if (!markers.containsKey(key)) {
            markers.put(key, marker)
        }
    }

    override fun drawPolyline(
        key: Any,
        gpss: List<MyLatLng>,
        integer: Int?,
        colors: List<Int>?,
        zIndex: Float?
    ) {

        var polyline: Polyline? = polylines[key] as? Polyline
        //通过经纬度画点
        if (gpss.isNotEmpty()) {
            val latlngs = gpss.map { it.toGoogleLatLng() }
            if (polyline == null) {
                val options =
                    PolylineOptions()
                        .startCap(RoundCap())
                        .endCap(RoundCap())
                        .jointType(JointType.ROUND)
                        .width(20f)
                // Colour is set only when the line is first created, and a colour list takes
                // precedence over integer. Later calls change only points and zIndex.
                if (colors != null) {
                    options.color(ResUtils.getColor(R.color.color_00ba21))
                } else if (integer != null) {
                    options.color(integer)
                }
                polyline = map.addPolyline(options)
                polylines.put(key, polyline)
            }
            if (zIndex != null) {
                polyline!!.zIndex = zIndex
            }
            // Points are replaced in full on every call.
            polyline!!.points = latlngs
        } else {
            // An empty list removes the line and its key.
            polylines.remove(key)
            polyline?.remove()
        }

    }

    override fun showCenterPoint(gpsPoints: List<MyLatLng>, anim: Boolean, padding: Int?) {
        // An empty list leaves the camera alone, since LatLngBounds.Builder.build() throws with no
        // points.
        if (gpsPoints.isEmpty()) return
        //绘制所有点的全览图
        val builder = LatLngBounds.Builder()
        gpsPoints.forEach {
            // Points are corrected the same way as markers and lines, so the bounds match what is
            // drawn.
            builder.include(it.toGoogleLatLng())
        }
        val mapView: MapView = view
        var context: CoroutineContext = EmptyCoroutineContext
        // The launch gets an extra context element only when defaultExceptionHandler() returns non-null.
        if (context[CoroutineExceptionHandler] == null && defaultExceptionHandler() != null) {
            context += defaultExceptionHandler()!!
        }
        mapView.lifecycleOwner.lifecycleScope.launch(context) {
            delay(0)
            //先等待地图就绪再移动镜头
            awaitMap()
            // newLatLngBounds can throw before the map has been laid out; errors are printed
            // instead of reaching the scope.
            try {
                if (anim) {
                    map.animateCamera(
                        CameraUpdateFactory.newLatLngBounds(builder.build(), padding ?: DimensUtils.dp2px(10)),
                        object : GoogleMap.CancelableCallback {
                            override fun onFinish() {
                            }

                            override fun onCancel() {
                            }
                        }
                    )
                } else {
                    map.moveCamera(
                        CameraUpdateFactory
                            .newLatLngBounds(
                                builder.build(),
                                padding ?: DimensUtils.dp2px(10)
                            )
                    )
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

    override fun removeMarker(key: Any) {
        getMarker(key)?.isVisible = false
        getMarker(key)?.remove()
        markers.remove(key)
    }
}
