/*
 * Riding screen that shows the ride on a map and keeps it in step with LiveData from
 * RidingNavigationViewModel. initView sets up the location and navigation buttons, applies the map
 * settings and makes every map location change call startLocation3d. initData draws the track,
 * switches the camera on the start and stop signals, and updates speed, cadence and the
 * remaining-mileage circle. The camera mode is shared state, read back through
 * mapViewHelp.getLocationType: the start signal selects rotating 3D at max zoom, the stop signal
 * restores plain MOVE_MAP at default zoom, and startLocation3d goes back to 3D ten seconds after
 * the last location change.
 */
package com.pelmenix.ebike.module.main.view.fragment

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.welranor.core.BaseUtils
import com.welranor.core.mvvm.BaseMvvmFragment
import com.welranor.core.mvvm.IViewModel
import com.welranor.utils.other.LogUtils
import com.welranor.utils.other.store.StoreUtils
import com.welranor.utils.ui.modal.SuperToast
import com.welranor.utils.ui.resources.ResUtils
import com.pelmenix.ebike.ble.bluetooth.BleManager
import com.pelmenix.ebike.ble.utils.extend.getUnitH2
import com.pelmenix.ebike.common.utils.jump.RouterJump
import com.pelmenix.ebike.common.utils.map.MapLocationType
import com.pelmenix.ebike.common.utils.map.MapUtils
import com.pelmenix.ebike.libcore.router.RouterManage
import com.pelmenix.ebike.module.main.R
import com.pelmenix.ebike.module.main.databinding.MainFragmentRidingNavigationBinding
import com.pelmenix.ebike.module.main.utils.RidingManage
import com.pelmenix.ebike.module.main.viewmodel.RidingNavigationViewModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * 骑行导航页面
 */
@Route(path = "/main/fragment/riding/navigation")
@IViewModel(value = RidingNavigationViewModel::class)
class RidingNavigationFragment : BaseMvvmFragment<RidingNavigationViewModel>() {

    override val isLazyLoad: Boolean = true
    override val binding: MainFragmentRidingNavigationBinding by lazy {
        MainFragmentRidingNavigationBinding.inflate(layoutInflater)
    }

    /**
     * The pending delayed switch to 3D; startLocation3d cancels the old one first, so at most one
     * is waiting.
     */
    private var locationJob: Job? = null

    /** 启动位置3D模型（延迟10秒后切换） */
    fun startLocation3d() {
        // Cancelling first restarts the countdown on each location change: changes at 0 s and 6 s
        // leave only the second job, which fires at 16 s.
        locationJob?.cancel()
        locationJob = null

        // Nothing is scheduled unless RidingManage has the camera fixed to the rider, but any
        // older job is still cancelled above.
        if (!RidingManage.instance.locationFixToRider) {
            return
        }
        // Already in rotating 3D, so there is nothing to wait for.
        if (binding.mapView.mapViewHelp.getLocationType() == MapLocationType.MOVE_MAP_ROTATE_3D) {
            return
        }
        // The launch context gets BaseUtils' global exception handler when one is set, so a
        // failure in the delayed job goes there.
        var context: CoroutineContext = EmptyCoroutineContext
        // 未指定异常处理时使用全局的协程异常处理
        if (context[CoroutineExceptionHandler] == null) {
            if (BaseUtils.exceptionHandler != null) {
                context = context.plus(BaseUtils.exceptionHandler!!)
            }
        }
        // lifecycleScope cancels this job when the fragment's lifecycle is destroyed, so the
        // delayed map call doesn't run after that.
        locationJob = lifecycleScope.launch(context) {
            delay(10000)
            binding.mapView.mapViewHelp.startLocation(MapLocationType.MOVE_MAP_ROTATE_3D, MapUtils.maxZoom)
        }
    }

    override fun initView() {
        binding.run {
            statusLayout.setActionColors(
                ResUtils.getColor(R.color.white),
                ResUtils.getColor(R.color.colorPrimary),
            )
            // locationCard is nullable in the binding, so the listener is set only when the layout
            // has it.
            locationCard?.setOnClickListener { view ->
                // 500ms内禁止重复点击
                view.isClickable = false
                mapView.startLocation()
                view.postDelayed({ view.isClickable = true }, 500L)
            }
            navGoCard.apply {
                // This only reads the stored CAN_NAV flag, while onResume also shows the card for
                // new users.
                val v = if (StoreUtils.getBoolean("CAN_NAV", false, "default"))
                    View.VISIBLE else View.GONE
                if (v != visibility) {
                    visibility = v
                }
                setOnClickListener { view ->
                    view.isClickable = false
                    // Search opens if a ride has started or the bike is connected over BLE;
                    // otherwise a toast asks the user to connect.
                    if (!RidingManage.instance.isStarted && !BleManager.instance.isConnected()) {
                        SuperToast.show(ResUtils.getString(R.string.ui_showmessage_ble_connect))
                    } else {
                        RouterJump.openNavSearch()
                    }
                    view.postDelayed({ view.isClickable = true }, 500L)
                }
            }
            // The map settings and the location listener are set up only inside this callback,
            // once the map helper can be used.
            mapView.runOnMapHelp(false) {
                this@run.mapView.initMapSettings()
                it.setOnLocationChange {
                    startLocation3d()
                }
            }
            speedUnitText.text = getUnitH2()
        }
    }

    override fun onResume() {
        super.onResume()
        binding.navGoCard.apply {
            // The check runs again on each resume because the flag or user state may have changed;
            // a null user service counts as not new.
            val show = StoreUtils.getBoolean("CAN_NAV", false, "default") ||
                    RouterManage.userService()?.isNewUser == true
            val v = if (show) View.VISIBLE else View.GONE
            if (v != visibility) {
                visibility = v
            }
        }
    }

    override fun initData() {
        super.initData()
        /*
         * 绘制骑行路线
         *
         */
        viewModel.trackPoints.observe(this) {
            binding.mapView.run {
                LogUtils.d("绘制骑行路线 : ${it.size}")
                // The whole point list is redrawn under the "riding" key on each update.
                drawPolyline("riding", it)
            }
        }
        /*
         * 开始信号
         */
        viewModel.startSignal.observe(this) {
            binding.mapView.runOnMapHelp {
                // The mode check stops the camera being reset when it is already in 3D.
                if (binding.mapView.mapViewHelp.getLocationType() != MapLocationType.MOVE_MAP_ROTATE_3D) {
                    // 改变位置
                    binding.mapView.mapViewHelp.startLocation(MapLocationType.MOVE_MAP_ROTATE_3D, MapUtils.maxZoom)
                }
            }
        }
        /*
         * 停止信号
         */
        viewModel.stopSignal.observe(this) {
            binding.mapView.runOnMapHelp {
                if (binding.mapView.mapViewHelp.getLocationType() == MapLocationType.MOVE_MAP_ROTATE_3D) {
                    // 还原位置
                    binding.mapView.mapViewHelp.startLocation(MapLocationType.MOVE_MAP, MapUtils.defaultZoom)
                }
            }
        }
        /*
         * 骑行界面其他数据
         */
        viewModel.mapData.observe(this) {
            binding.apply {
                // The unit is read again on each update, and each text is written only when its
                // value differs.
                val speedUnit = getUnitH2()
                if (speedUnitText.text != speedUnit) {
                    speedUnitText.text = speedUnit
                }
                if (speedText.text != it.speed) {
                    speedText.text = it.speed
                }
                if (rpmText.text != it.cadenceRPM) {
                    rpmText.text = it.cadenceRPM
                }
                // The remaining-mileage circle is redrawn under its own key on every data update.
                mapView.drawCircle("remainMileage", it.remainMileage, color = ResUtils.getColor(R.color.map_remain_mileage))
            }
        }
    }
}
