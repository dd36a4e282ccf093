/*
 * Shows the bike's current speed, its unit and pedal cadence in a Mapbox navigation slot, fed by
 * Bluetooth messages. bind replaces the slot's content with the main_mapbox_view_left layout and
 * keeps the view binding. The component it returns starts listening to CMD_F104 messages when
 * attached and stops when detached. Each message reloads ridingMapData and copies its values into
 * the three text views, so nothing is shown until bind has run.
 */
package com.pelmenix.ebike.module.main.widget.mapbox

import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.transition.Fade
import androidx.transition.Scene
import androidx.transition.TransitionManager
import com.mapbox.navigation.core.MapboxNavigation
import com.mapbox.navigation.core.lifecycle.MapboxNavigationObserver
import com.mapbox.navigation.ui.base.lifecycle.UIBinder
import com.mapbox.navigation.ui.base.lifecycle.UIComponent
import com.pelmenix.ebike.ble.bluetooth.liveData
import com.pelmenix.ebike.ble.bluetooth.message.BleApi
import com.pelmenix.ebike.ble.bluetooth.message.base.BikeMessage
import com.pelmenix.ebike.ble.utils.extend.getUnitH2
import com.pelmenix.ebike.module.main.R
import com.pelmenix.ebike.module.main.databinding.MainMapboxViewLeftBinding
import com.pelmenix.ebike.module.main.mode.javabean.RidingMapData

/**
 * @description： 单位的速度
 */
class CustSpeedLimitBinder : UIBinder {
    /**
     * Null until bind runs, so onBleMessage does nothing for messages that arrive before then.
     */
    var binding: MainMapboxViewLeftBinding? = null
        private set
    var ridingMapData = RidingMapData()
        private set

    inner class CustSpeedLimitBinderComponent : UIComponent() {
        override fun onDetached(mapboxNavigation: MapboxNavigation) {
            super.onDetached(mapboxNavigation)
            BleApi.CMD_F104.liveData.unObserve(bleObserver)
        }

        override fun onAttached(mapboxNavigation: MapboxNavigation) {
            super.onAttached(mapboxNavigation)
            binding?.speedUnitTv?.apply {
                if (text != getUnitH2()) {
                    text = getUnitH2()
                }
            }
            // Registered without a lifecycle owner, so updates stop only through the unObserve in
            // onDetached.
            BleApi.CMD_F104.liveData.observeForeverX(bleObserver)
        }

    }
    private fun onBleMessage(message: BikeMessage) {
        binding?.apply {
            // Refreshes the cached values before they are read below; each view is written only
            // when its text actually changes.
            ridingMapData.loadData()
            binding!!.speedUnitTv.apply {
                if (text != getUnitH2()) {
                    text = getUnitH2()
                }
            }
            binding!!.speedTv.apply {
                if (text != ridingMapData.speed) {
                    text = ridingMapData.speed
                }
            }
            binding!!.rpmTv.apply {
                if (text != ridingMapData.cadenceRPM) {
                    text = ridingMapData.cadenceRPM
                }
            }
        }
    }

    override fun bind(viewGroup: ViewGroup): MapboxNavigationObserver {
        // 重置容器为适合内容的大小
        viewGroup.layoutParams.apply {
            width = ViewGroup.LayoutParams.WRAP_CONTENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            viewGroup.layoutParams = this
        }

        // 应用Scene过渡
        val scene = Scene.getSceneForLayout(viewGroup, R.layout.main_mapbox_view_left, viewGroup.context)
        // Inflates the layout into viewGroup with a fade; this must come before the bind below,
        // which looks up the inflated child views.
        TransitionManager.go(scene, Fade())

        // 绑定视图
        binding = MainMapboxViewLeftBinding.bind(viewGroup)

        return CustSpeedLimitBinderComponent()
    }

    /**
     * Lazy, so one Observer instance is shared, because unObserve can only remove the same
     * instance that was registered.
     */
    val bleObserver by lazy {
        Observer<BikeMessage> {
            onBleMessage(it)
        }
    }
}
