/*
 * Shows live riding status: a dashboard, up to three battery bars, a light icon, a heart-rate
 * value and a Bluetooth icon that toggles the bike connection. Clicking the Bluetooth icon first
 * asks for BLE permission. If connected, it disconnects. If not, it reconnects, or it sends the
 * user to the device-connect screen when no bikes are known. Observers registered in initData
 * redraw the views from ViewModel LiveData. The service update also hides the reconnect loading
 * handle and rereads the connection state.
 */
package com.pelmenix.ebike.module.main.view.fragment

import android.view.View
import android.view.ViewGroup
import com.alibaba.android.arouter.facade.annotation.Route
import com.welranor.core.mvvm.BaseMvvmFragment
import com.welranor.core.mvvm.IViewModel
import com.welranor.livedatabus.EventBus
import com.welranor.utils.other.DimensUtils
import com.welranor.utils.ui.resources.ResUtils
import com.pelmenix.ebike.ble.bluetooth.BleManager
import com.pelmenix.ebike.ble.bluetooth.BleRepatConnect
import com.pelmenix.ebike.ble.bluetooth.message.BleMsgSet
import com.pelmenix.ebike.ble.bluetooth.utils.BleUtils
import com.pelmenix.ebike.common.utils.jump.RouterJump
import com.pelmenix.ebike.libcore.utils.http.HttpUiHandle
import com.pelmenix.ebike.module.main.R
import com.pelmenix.ebike.module.main.databinding.MainFragmentRidingStatusBinding
import com.pelmenix.ebike.module.main.utils.EBikeManage
import com.pelmenix.ebike.module.main.viewmodel.RidingStatusViewModel

@IViewModel(RidingStatusViewModel::class)
@Route(path = "/main/fragment/riding/status")
class RidingStatusFragment : BaseMvvmFragment<RidingStatusViewModel>() {

    /**
     * Holds the loading handle created by the last reconnect attempt, so the service observer can
     * hide it; it stays null until the first reconnect.
     */
    var httpHandle: HttpUiHandle? = null

    override val isLazyLoad = true

    override val binding by lazy { MainFragmentRidingStatusBinding.inflate(layoutInflater) }

    /**
     * 动态调整电量进度宽度
     * @param batteryCount 1 表示只显示一组电池，其它表示显示多组电池
     */
    private fun updateBatteryProgressWidth(batteryCount: Int) {
        // One visible bar gets 60 dp and any other count gets 50 dp, so all three bars share one
        // width that is converted to pixels once.
        val widthDp = when (batteryCount) {
            1 -> 60 // 1组电池宽度
            else -> 50  // 多组电池宽度
        }
        val widthPx = DimensUtils.dp2px(widthDp)

        binding.battery1?.apply {
            // A bar with no layout params yet gets a wrap-content pair, so its width can still be
            // set; the params are assigned back so the new width is applied.
            layoutParams = (layoutParams ?: ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)).apply {
                width = widthPx
            }
        }

        binding.battery2?.apply {
            layoutParams = (layoutParams ?: ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)).apply {
                width = widthPx
            }
        }

        binding.battery3?.apply {
            layoutParams = (layoutParams ?: ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)).apply {
                width = widthPx
            }
        }
    }

    override fun initView() {
        binding.bluetoothIcon?.let { bluetoothIcon ->
            bluetoothIcon.setOnClickListener {
                // The icon stays unclickable until the 500 ms post below re-enables it; the
                // permission callback may run after that.
                it.isClickable = false
                BleUtils.requestBlePermission { granted ->
                    if (granted) {
                        if (BleManager.instance.isConnected()) {
                            // 设备已连接，断开蓝牙连接
                            BleRepatConnect.instance.pendingAddress = BleManager.instance.clientService?.address ?: ""
                            BleManager.instance.disconnect()
                        } else {
                            // 设备已断开，尝试重连
                            BleRepatConnect.instance.cancelConnect()
                            // A null or empty bike list means there is nothing to reconnect to, so
                            // index 0 is posted on "HOME_INDEX" and the device-connect screen
                            // opens instead.
                            if (EBikeManage.instance.bikeList.value.isNullOrEmpty()) {
                                EventBus.get("HOME_INDEX").post(0)
                                RouterJump.startDevicesConnect()
                            } else {
                                val handle = HttpUiHandle.create(requireActivity())
                                handle.showLoading()
                                // Limits the loading state to 30,000 ms (30 s).
                                handle.setTimeout(30_000)
                                httpHandle = handle

                                // 执行重连
                                BleRepatConnect.instance.repatConnect(
                                    failToast = ResUtils.getString(R.string.ui_showmessage_reconnect_fail)
                                )
                            }
                        }
                    }
                }

                bluetoothIcon.postDelayed({
                    bluetoothIcon.isClickable = true
                }, 500) // 500ms防抖
            }
        }
        binding.lightClick?.let { lightClick ->
            lightClick.setOnClickListener {
                it.isClickable = true
                BleMsgSet.setLightOn()
            }
        }
        binding.heartText?.let { heartText ->
            heartText.setOnClickListener {
                it.isClickable = false
                // Opens the heart-rate info screen when a heart-rate device is connected, and the
                // selection screen otherwise.
                if(BleManager.instance.isHeartRateConnected()){
                    RouterJump.openHeartRateInfo()
                }else{
                    RouterJump.openHeartRateSelect()
                }
                heartText.postDelayed({
                    heartText.isClickable = true
                }, 500) // 500ms防抖
            }
        }

        // Sets the initial icon state from the connection state; the service observer updates it
        // later.
        binding.bluetoothIcon.isSelected = BleManager.instance.isConnected()
    }

    override fun initData() {
        super.initData()
        // All observers use the fragment as lifecycle owner, so they only deliver while it is
        // active.
        viewModel.serviceLiveData.observe(this) {
            httpHandle?.hideLoading()
            binding.bluetoothIcon.isSelected = BleManager.instance.isConnected()
            // When disconnected, all three bars are hidden; a later riding-status update with
            // non-null values shows them again.
            if(!BleManager.instance.isConnected()){
                binding.battery1.visibility = View.GONE
                binding.battery2.visibility = View.GONE
                binding.battery3.visibility = View.GONE
            }
        }
        viewModel.ridingStatusLiveData.observe(this) { ridingStatusData ->
            binding.apply {
                dashBoard.updateData(ridingStatusData)

                // 电量条显示
                (if (ridingStatusData.batterySoc != null) View.VISIBLE else View.GONE).takeIf { it != battery1.visibility }?.let {
                    battery1.visibility = it
                }
                if(battery1.visibility == View.VISIBLE) {
                    battery1.setProgressInt(ridingStatusData.batterySoc ?: 0)
                }
                (if (ridingStatusData.batterySoc2 != null) View.VISIBLE else View.GONE).takeIf { it != battery2.visibility }?.let {
                    battery2.visibility = it
                }
                if(battery2.visibility == View.VISIBLE) {
                    battery2.setProgressInt(ridingStatusData.batterySoc2 ?: 0)
                }

                (if (ridingStatusData.batterySoc3 != null) View.VISIBLE else View.GONE).takeIf { it != battery3.visibility }?.let {
                    battery3.visibility = it
                }
                if(battery3.visibility == View.VISIBLE) {
                    battery3.setProgressInt(ridingStatusData.batterySoc3 ?: 0)
                }

                // Example: batterySoc 80 with batterySoc2 and batterySoc3 null leaves one bar at
                // 60 dp; any non-null second or third value gives every bar 50 dp.
                if(battery2.visibility == View.VISIBLE || battery3.visibility == View.VISIBLE){
                    updateBatteryProgressWidth(2)
                }else{
                    updateBatteryProgressWidth(1)
                }

                // 灯状态
                lightIcon.takeIf { it.isSelected != ridingStatusData.lightOn }?.let {
                    it.isSelected = ridingStatusData.lightOn
                }
            }
        }
        viewModel.heartRateLiveData.observe(this) {
            binding.heartText.text = it.toString()
        }
        viewModel.connectedLiveData.observe(this) {
            // Shows the heart-rate text only while connectedLiveData is true.
            binding.heartText.visibility = if(it) View.VISIBLE else View.GONE
        }
    }
}
