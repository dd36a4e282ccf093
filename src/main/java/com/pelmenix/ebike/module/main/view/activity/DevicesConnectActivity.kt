/*
 * Shows a device screen built from four stacked adapters: a header, the user's own devices, a
 * second header and the scanned devices. LiveData from DevicesConnectViewModel feeds the two
 * lists. Automatic BLE reconnection through BleRepatConnect is paused for the screen's lifetime
 * and resumed when it is destroyed. Tapping a scanned device asks the view model to connect.
 * Tapping one of the user's bike devices either starts a connection or disconnects it, showing a
 * blocking loading dialog for two seconds before the row is redrawn as disconnected.
 */
package com.pelmenix.ebike.module.main.view.activity

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.welranor.adapter.recyclerview.common.CommonAdapter
import com.welranor.adapter.recyclerview.vlayout.MultipleAdapterHelp
import com.welranor.core.BaseUtils
import com.welranor.core.mvvm.BaseMvvmActivity
import com.welranor.core.mvvm.IViewModel
import com.welranor.utils.ui.resources.ResUtils
import com.welranor.utils.ui.text.SpannableUtils
import com.pelmenix.ebike.ble.bluetooth.BleManager
import com.pelmenix.ebike.ble.bluetooth.BleRepatConnect
import com.pelmenix.ebike.ble.bluetooth.enumm.BleDeviceType
import com.pelmenix.ebike.common.adapter.createHeaderStyle1
import com.pelmenix.ebike.libcore.utils.http.HttpUiHandle
import com.pelmenix.ebike.module.main.R
import com.pelmenix.ebike.module.main.databinding.MainActivityDevicesConnectBinding
import com.pelmenix.ebike.module.main.databinding.MainItemMyDeviceConnectBinding
import com.pelmenix.ebike.module.main.mode.javabean.DevicesConnectData
import com.pelmenix.ebike.module.main.viewmodel.DevicesConnectViewModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

@IViewModel(DevicesConnectViewModel::class)
@Route(path = "/main/activity/bike/connect")
class DevicesConnectActivity : BaseMvvmActivity<DevicesConnectViewModel>() {
    override val binding by lazy { MainActivityDevicesConnectBinding.inflate(layoutInflater) }
    override fun getLoadSwitchView(): View? = binding.recyclerView
    /**
     * One helper owns the combined adapter, and sections are reached by their position in it, so
     * the order of addAdapter calls in initView fixes the indices used by the observers and the
     * click handler.
     */
    val adapterHelp by lazy {
        MultipleAdapterHelp(binding.recyclerView)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Suspend automatic reconnection while this screen is open
        BleRepatConnect.instance.pauseRepat()
        // The pause is taken before super.onCreate and undone in onDestroy, so each instance makes
        // exactly one pause and one resume call.
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        BleRepatConnect.instance.resumeRepat()
    }

    override fun initData() {
        super.initData()
        viewModel.myDevices.observe(this) {
            // Index 1 is the own-devices list because initView adds the first header at 0; index 3
            // below is the scanned list that follows the second header at 2.
            adapterHelp.multipleAdapter().adapterAt<CommonAdapter<DevicesConnectData>>(1)?.apply {
                setDatas(it)
                notifyDataSetChanged()
            }
        }
        viewModel.scanDevices.observe(this) {
            adapterHelp.multipleAdapter().adapterAt<CommonAdapter<DevicesConnectData>>(3)?.apply {
                setDatas(it)
                notifyDataSetChanged()
            }
        }
    }

    override fun initView() {
        toolBar?.setBack(this)
        // Reading the lazy binding here forces the layout to inflate before the adapters are
        // added.
        binding
        // Sections are added in this order: header (0), viewType 1 list (1), header (2), viewType
        // 2 list (3).
        adapterHelp.multipleAdapter().addAdapter(
            createHeaderStyle1(
                context,
                ResUtils.getString(R.string.ui_page_ebike_my_device)
            )
        )
        adapterHelp.multipleAdapter().addAdapter(
            createAdapter(1)
        )
        adapterHelp.multipleAdapter().addAdapter(
            createHeaderStyle1(
                context,
                ResUtils.getString(R.string.ui_page_ebike_other_devices), true
            )
        )
        adapterHelp.multipleAdapter().addAdapter(
            createAdapter(2)
        )
    }

    /**
     * viewType selects both click handling and styling: 2 marks the scanned list and 1 the user's
     * own devices.
     */
    fun createAdapter(viewType: Int): CommonAdapter<DevicesConnectData> {
        return CommonAdapter<DevicesConnectData>(
            this,
            null,
            MainItemMyDeviceConnectBinding::class.java,
            onItemClick = {
                if (viewType == 2) {
                    // Any tap in the scanned list connects. A row in the own list reacts only when
                    // its address is non-empty and its device type is BIKE.
                    viewModel.connectDevice(it)
                } else if (it.address.isNotEmpty() && it.dev?.deviceType == BleDeviceType.BIKE) {
                    val manager = BleManager.instance
                    if (manager.isConnected(it.address)) {
                        BleRepatConnect.instance.pendingAddress = it.address
                        manager.disconnect(it.address)
                        val handle = HttpUiHandle.create(context)
                        // The dialog can't be dismissed during the two-second wait and is hidden
                        // only at the end of the coroutine.
                        handle.setCancelable(false)
                        handle.showLoading()
                        // This local shadows the activity's context for the rest of the block; the
                        // loading handle above was created with the activity's context.
                        var context: CoroutineContext = EmptyCoroutineContext
                        // BaseUtils.exceptionHandler is added as the exception handler only when it returns
                        // non-null; otherwise the coroutine runs with an empty context.
                        if (context[CoroutineExceptionHandler] == null) {
                            if (BaseUtils.exceptionHandler != null) {
                                context = context + BaseUtils.exceptionHandler!!
                            }
                        }
                        // Give the disconnect time to finish before refreshing the list
                        lifecycleScope.launch(context) {
                            delay(2000)
                            // The row's flag is flipped locally, and adapterAt(viewType) then
                            // resolves to index 1, the own-devices list, because this path runs
                            // only when viewType is 1.
                            it.isConnect = false
                            this@DevicesConnectActivity.adapterHelp.multipleAdapter()
                                .adapterAt<RecyclerView.Adapter<*>>(viewType)?.notifyDataSetChanged()
                            handle.hideLoading()
                        }
                    } else {
                        // The second argument is true when the device's isScanOk is false.
                        viewModel.connectDevice(it, !it.isScanOk)
                    }
                }
            }
        ) {
            val view = binding<MainItemMyDeviceConnectBinding>()
            view.nameTv.setTextColor(
                ResUtils.getColor(
                    if (it.isConnect) R.color.text_color
                    else R.color.gray_92
                )
            )
            // Only unconnected rows in the own-devices list are greyed and get a grey icon tint.
            // Every other row shows text_color with its tint cleared, which overrides the colour
            // set just above.
            if (!it.isConnect && viewType == 1) {
                view.iconIv.setColorFilter(
                    ResUtils.getColor(
                        R.color.gray_92
                    )
                )
                view.nameTv.setTextColor(
                    ResUtils.getColor(
                        R.color.gray_92
                    )
                )
            } else {
                view.iconIv.colorFilter = null
                view.nameTv.setTextColor(
                    ResUtils.getColor(
                        R.color.text_color
                    )
                )
            }
            // The name is bold on the first line, and the address follows on a second line in
            // gray_92 at 0.625 of the text size; for example, 16sp text gives a 10sp address.
            view.nameTv.text = SpannableUtils.getBuilder(it.name.toString())
                .setBold()
                .append("\n" + it.address)
                .relativeSize(0.625f)
                .setForegroundColor(R.color.gray_92)
                .create()
            (if (it.isConnect) View.VISIBLE else View.GONE).apply {
                // Visibility is written only when it differs from the current value: connected
                // rows show statusIv, and the rest use GONE.
                if (this != view.statusIv.visibility) {
                    view.statusIv.visibility = this
                }
            }
        }
    }
}
