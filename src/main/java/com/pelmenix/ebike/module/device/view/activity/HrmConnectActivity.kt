/*
 * Shows two lists of heart-rate sensors in one RecyclerView and lets the user delete a saved
 * sensor or connect to a scanned one. initView stacks four adapters in this order: a header, the
 * saved list, a second header, and the scanned list. initData then observes the view model's
 * devices and scannedDevices and pushes each update into the adapters at positions 1 and 3, so
 * those numbers depend on the order in initView. BLE reconnection is paused in onCreate and
 * resumed in onDestroy.
 */
package com.pelmenix.ebike.module.device.view.activity

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import com.afollestad.materialdialogs.MaterialDialog
import com.alibaba.android.arouter.facade.annotation.Route
import com.welranor.adapter.recyclerview.common.CommonAdapter
import com.welranor.adapter.recyclerview.vlayout.MultipleAdapterHelp
import com.welranor.core.mvvm.BaseMvvmActivity
import com.welranor.core.mvvm.IViewModel
import com.welranor.utils.other.store.StoreUtils
import com.welranor.utils.ui.resources.ResUtils
import com.welranor.utils.ui.text.SpannableUtils
import com.pelmenix.ebike.ble.bluetooth.BleManager
import com.pelmenix.ebike.ble.bluetooth.BleRepatConnect
import com.pelmenix.ebike.common.adapter.createHeader
import com.pelmenix.ebike.common.adapter.createHeaderStyle1
import com.pelmenix.ebike.common.utils.extend.positiveButton
import com.pelmenix.ebike.common.utils.extend.setDefaults
import com.pelmenix.ebike.libcore.constant.SpKey
import com.pelmenix.ebike.module.device.R
import com.pelmenix.ebike.module.device.databinding.DeviceActivityHrmConnectBinding
import com.pelmenix.ebike.module.device.databinding.DeviceItemHrmConnectBinding
import com.pelmenix.ebike.module.device.mode.javabean.HrmConnectData
import com.pelmenix.ebike.module.device.utils.HeartRateManage
import com.pelmenix.ebike.module.device.viewmodel.HrmConnectViewModel

@IViewModel(HrmConnectViewModel::class)
@Route(path = "/device/activity/heartratet/connect")
class HrmConnectActivity : BaseMvvmActivity<HrmConnectViewModel>() {

    /**
     * Inflated on first access, which is why initView reads it once before building adapters.
     */
    override val binding: DeviceActivityHrmConnectBinding by lazy {
        DeviceActivityHrmConnectBinding.inflate(layoutInflater)
    }

    /**
     * Lazily wraps the RecyclerView, so its first use also forces the binding to inflate.
     */
    val adapterHelp: MultipleAdapterHelp by lazy {
        MultipleAdapterHelp(binding.recyclerView)
    }

    override fun getLoadSwitchView(): View? = binding.recyclerView

    override fun initData() {
        super.initData()
        // Each emission replaces the whole list and redraws every row; if no adapter sits at that
        // position, the safe call skips the update silently.
        viewModel.devices.observe(this) {
            adapterHelp.multipleAdapter().adapterAt<CommonAdapter<HrmConnectData>>(1)?.apply {
                setDatas(it)
                notifyDataSetChanged()
            }
        }
        viewModel.scannedDevices.observe(this) {
            adapterHelp.multipleAdapter().adapterAt<CommonAdapter<HrmConnectData>>(3)?.apply {
                setDatas(it)
                notifyDataSetChanged()
            }
        }
    }

    override fun initView() {
        toolBar?.setBack(this)
        //确保 binding 已创建
        binding
        // The order here puts the type-1 list second and the type-2 list fourth, matching the 1
        // and 3 passed to K in initData().
        adapterHelp.multipleAdapter().addAdapter(
            createHeader(context, ResUtils.getString(R.string.device_hrm_connect_my_sensors))
        )
        adapterHelp.multipleAdapter().addAdapter(createAdapter(type = 1))
        adapterHelp.multipleAdapter().addAdapter(
            createHeaderStyle1(
                context,
                ResUtils.getString(R.string.device_hrm_connect_available_sensorss),
                true
            )
        )
        adapterHelp.multipleAdapter().addAdapter(createAdapter(type = 2))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        //暂停重连
        BleRepatConnect.instance.pauseRepat()
        HeartRateManage.releaseReconnectJob()
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        // Undoes the pause from onCreate; the HeartRateManage job released there is not restarted
        // here.
        super.onDestroy()
        //恢复重连
        BleRepatConnect.instance.resumeRepat()
    }

    /**
     * 创建适配器
     * @param type 1 已经配对的设备 2 可配对的设备
     */
    fun createAdapter(type: Int): CommonAdapter<HrmConnectData> =
        CommonAdapter<HrmConnectData>(
            this,
            null,
            DeviceItemHrmConnectBinding::class.java,
            onItemClick = {
                when (type) {
                    // Any type other than 2 falls to the delete branch, so type 1 items open the
                    // confirmation dialog.
                    2 -> viewModel.connectDevice(it)
                    else -> {
                        //要删除这个设备
                        MaterialDialog(context).show {
                            // The dialog cannot be dismissed by tapping outside, so the user must
                            // choose a button.
                            cancelable(false)
                            title(R.string.ui_showmessage_tips)
                            message(R.string.device_tips_delete_device)
                            setDefaults()
                            positiveButton { _ ->
                                //删除这个设备
                                if (BleManager.instance.isConnected(it.address)) {
                                    BleManager.instance.disconnect(it.address)
                                }
                                // The storage key takes no address, so one stored sensor entry is
                                // cleared whichever row was tapped.
                                StoreUtils.remove(SpKey.hrmMacInfoKey(), "default")
                                // Reuses type as the adapter position; type 1 maps to position 1,
                                // which is the saved list.
                                adapterHelp.multipleAdapter().adapterAt<CommonAdapter<HrmConnectData>>(type)?.dataHandle?.remove(
                                    it, true
                                )
                            }
                        }
                    }
                }
            },
            convert = { item ->
                this.binding<DeviceItemHrmConnectBinding>().run {
                    nameTv.setTextColor(ResUtils.getColor(if (item.isConnect) R.color.text_color else R.color.gray_92))
                    // Only saved sensors that are disconnected are greyed out. Scanned rows (type
                    // 2) always use full colour, which overrides the colour set on the line above.
                    if (!item.isConnect && type == 1) {
                        iconIv.setColorFilter(ResUtils.getColor(R.color.gray_92))
                        nameTv.setTextColor(ResUtils.getColor(R.color.gray_92))
                    } else {
                        iconIv.colorFilter = null
                        nameTv.setTextColor(ResUtils.getColor(R.color.text_color))
                    }

                    // Shows the name in bold with the address on a second line in grey at 0.625 of
                    // the text size, so 16sp text gives a 10sp address.
                    nameTv.text =
                        SpannableUtils.getBuilder(item.name.toString())
                            .setBold()
                            .append("\n${item.address}")
                            .relativeSize(0.625f)
                            .setForegroundColor(R.color.gray_92)
                            .create()
                    // The status icon appears only for connected sensors.
                    statusIv.isVisible = item.isConnect
                }
            }
        )
}
