package com.pelmenix.ebike.common.utils.map.gao

import com.amap.api.maps.AMap
import com.amap.api.maps.model.CameraPosition
import com.pelmenix.ebike.common.utils.map.MyCameraPosition

/**
 * The AMap counterpart of the Google MyOnMapCameraChange: passes camera moves and camera idle to
 * the helper's listeners.
 */
class MyOnMapCameraChange(private val help: BaseGaoMapHelp) : AMap.OnCameraChangeListener {
    private var registered = false

    /**
     * true ，表示手势移动（由地图触摸设置，移动结束后复位）
     * false，表示程序移动
     */
    var userTouch = false

    fun register() {
        // Repeated calls attach the listener only once.
        if (!registered) {
            registered = true
            help.map.setOnCameraChangeListener(this)
        }
    }

    private fun CameraPosition.toMyCameraPosition(): MyCameraPosition =
        MyCameraPosition(target.toMyLatLngFromAMap(), zoom, tilt, bearing, userTouch)

    override fun onCameraChange(position: CameraPosition) {
        val myPosition = position.toMyCameraPosition()
        for (listener in help.cameraMoveListeners) {
            listener(myPosition)
        }
    }

    override fun onCameraChangeFinish(position: CameraPosition) {
        val myPosition = position.toMyCameraPosition()
        userTouch = false
        for (listener in help.cameraMoveListeners) {
            listener(myPosition)
        }
        for (listener in help.cameraChangeListeners) {
            listener(myPosition)
        }
    }
}
