/*
 * Runs the screen that scans for and connects to bikes over Bluetooth LE, then binds a newly
 * connected bike to the account or switches to one already owned. When permission is granted,
 * onCreate loads the owned bikes into myDevices and starts a scan. connectDevice opens the BLE
 * link and picks one of three paths: finish at once for the bike already selected, switch to
 * another owned bike, or hand an unknown device to connectSuccess. connectSuccess checks that data
 * can be read, reads the motor sn and the box imei, asks the server whether the bike exists, and
 * then either calls bindBike or opens an input dialog. selectedDevice, the loading state of
 * bindUiHandle and the open BLE link are shared across these steps, and most failure paths hide
 * the loading, clear the selection and close the link for that address.
 */
package com.pelmenix.ebike.module.main.viewmodel

import android.annotation.SuppressLint
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welranor.core.BaseUtils
import com.welranor.core.mvvm.BaseViewModel
import com.welranor.livedatabus.EventBus
import com.welranor.utils.other.LogUtils
import com.welranor.utils.other.store.StoreUtils
import com.welranor.utils.ui.modal.SuperToast
import com.welranor.utils.ui.resources.ResUtils
import com.pelmenix.ebike.ble.bluetooth.BleManager
import com.pelmenix.ebike.ble.bluetooth.message.BleHandle
import com.pelmenix.ebike.ble.bluetooth.scan.BleScanner
import com.pelmenix.ebike.ble.bluetooth.service.BleClientService
import com.pelmenix.ebike.ble.bluetooth.service.BleConnectCloseException
import com.pelmenix.ebike.ble.bluetooth.service.BlePeiduiCancelException
import com.pelmenix.ebike.ble.bluetooth.utils.BleUtils
import com.pelmenix.ebike.libcore.utils.http.HttpUiHandle
import com.pelmenix.ebike.libcore.utils.http.coroutineExceptionHandler
import com.pelmenix.ebike.module.main.R
import com.pelmenix.ebike.module.main.dialog.BikeBindInputDialog
import com.pelmenix.ebike.module.main.mode.ApiMain
import com.pelmenix.ebike.module.main.mode.javabean.BikeBindData
import com.pelmenix.ebike.module.main.mode.javabean.BikeCheckData
import com.pelmenix.ebike.module.main.mode.javabean.DevicesConnectData
import com.pelmenix.ebike.module.main.utils.BindBikeInfoUtils
import com.pelmenix.ebike.module.main.utils.EBikeManage
import com.pelmenix.ebike.module.main.utils.RidingManage
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * 设备连接的viewModels
 */
class DevicesConnectViewModel : BaseViewModel() {

    //最后连接的设备
    var selectedDevice: DevicesConnectData? = null


    // 我的车辆数据
    val myDevices = MutableLiveData<MutableList<DevicesConnectData>>()

    //扫描到的数据
    val scanDevices = MutableLiveData<MutableList<DevicesConnectData>>()

    init {
        // Starts with one entry whose dev is null; connectDevice returns without doing anything
        // for such an entry, and getMyDevices clears it when it loads.
        myDevices.value = mutableListOf(DevicesConnectData(null, "", false))
        scanDevices.value = mutableListOf()
    }


    /**
     * Error toasts are off here; a failed request only drops the remembered device, and the caller
     * decides whether to disconnect.
     */
    val bindUiHandle: HttpUiHandle by lazy {
        HttpUiHandle.create(pageContext()).apply {
            showErrorToast = false
            onError = {
                selectedDevice = null
            }
        }
    }


    /**
     * 连接成功以后的处理
     *
     * 有可能的操作：
     * 1. 如果有车就绑定车辆
     * 2. 没有就弹窗，添加车辆
     */
    private fun connectSuccess(
        item: DevicesConnectData,
        res: BleClientService
    ): Job = viewModelScope.launch(
        (bindUiHandle.coroutineExceptionHandler() + ceBikeHandler(res.address)).withBaseHandler()
    ) {
        val bindParameter = BikeBindData()
        // The read loops below only start once checkBle reports that at least one probe succeeded;
        // otherwise the link is closed straight away.
        if (!checkBle()) {
            bindUiHandle.hideLoading()
            //断开连接并提示读取失败
            BleManager.instance.close(res.address)
            SuperToast.showError(ResUtils.getString(R.string.ui_showmessage_bind_load_failed))
            return@launch
        }

        LogUtils.d("车辆绑定 ：绑定循环读取绑定参数 开始 ")
        // Both reads run in parallel and fill different parts of the same bindParameter, and both
        // are awaited before the server check.
        listOf(viewModelScope.async(EmptyCoroutineContext.withBaseHandler()) {
            //读取电机参数
            delay(500)
            // Up to 13 attempts, and a failed attempt is followed by a 5 s pause, even after the
            // last one; one that never succeeds waits about 0.5 + 13 × 5 = 65.5 s plus read time.
            // Binding still goes ahead if the sn stays empty.
            for (i in 0..12) {
                //每轮循环读取之间 5秒
                LogUtils.d("车辆绑定 ：电机信息读取第 $i 次")
                readMotorSn(bindParameter)
                if (!bindParameter.motorInfo.sn.isNullOrEmpty()) {
                    break
                }
                delay(5000)
            }
        }, viewModelScope.async(EmptyCoroutineContext.withBaseHandler()) {
            //读取电池参数
            delay(500)
            for (i in 0..12) {
                //每轮循环读取之间 5秒
                LogUtils.d("车辆绑定 ：电池信息读取第 $i 次")
                readBoxImei(bindParameter)
                if (!bindParameter.boxInfo.imei.isNullOrEmpty()) {
                    break
                }
                delay(5000)
            }
        }).forEach { it.await() }
        LogUtils.d("车辆绑定 ：绑定循环读取绑定参数 结束 sn=${bindParameter.motorInfo.sn} imei = ${bindParameter.boxInfo.imei} ")

        // The BLE address and the advertised manufacturer data are always sent, even when neither
        // the sn nor the imei was read.
        bindParameter.displayInfo.bleMac = res.address
        bindParameter.displayInfo.bleMacAdv = res.device.manufacturerData

        //车辆激活
        if (!bindParameter.boxInfo.imei.isNullOrEmpty()) {
            // Only called when an imei was read.
            bindParameter.boxInfo.activite()
        }

        //判定当前车辆是否可以绑定
        val checkResponse =
            ApiMain.api.bikeCheck(
                bindParameter.motorInfo.sn,
                bindParameter.boxInfo.imei,
                res.address,
                HttpUiHandle.create(this@DevicesConnectViewModel)
            )
        // A failed check clears the selection and drops the link, so the user can pick a device
        // again.
        if (checkResponse.isSucceed) {
            bindUiHandle.hideLoading()
            // The cast assumes a successful response always carries BikeCheckData.
            val data = checkResponse.dataX as BikeCheckData
            if (data.existFlag) {
                //有车辆, 直接绑定
                bindBike(res, bindParameter)
            } else {
                //弹窗， 添加车辆
                BikeBindInputDialog(
                    pageContext()!!,
                    "My eBike",
                    onCancel = {
                        //取消绑定, 断开连接
                        BleManager.instance.close(res.address)
                    }, onInput = ConnectSuccessBind(bindParameter, this@DevicesConnectViewModel, res)).show()
            }
        } else {
            bindUiHandle.hideLoading()
            selectedDevice = null
            BleManager.instance.close(res.address)
        }
    }

    //绑定车辆
    fun bindBike(
        device: BleClientService,
        data: BikeBindData
    ): Job = viewModelScope.launch(
        (bindUiHandle.coroutineExceptionHandler() + ceBikeHandler(device.address)).withBaseHandler()
    ) {
        // runCatching keeps failures away from the coroutine handlers, and onFailure does the
        // disconnect itself. A response that did not succeed is rethrown so that it takes the same
        // path.
        runCatching {
            //请求绑定车辆
            val response = ApiMain.api.bikeBind(data, bindUiHandle)
            if (!response.isSucceed) {
                //抛出异常断开连接
                throw RuntimeException(response.message)
            }
            //记录选中的车辆id
            val id = response.getStringValue("data", "bikeId")
            // The new bikeId is stored under BIKE_SELECT_ID in the default store.
            StoreUtils.putString("BIKE_SELECT_ID", id, "default")
            //通知列表更新
            EventBus.get("BIKE_BIND_CHANG").post(null)
            // BindBikeInfoUtils.start only runs when a motor sn was read.
            if (!data.motorInfo.sn.isNullOrEmpty()) {
                //绑定成功了，更新车辆数据列表
                BindBikeInfoUtils.start(
                    device.address,
                    device.device.manufacturerData
                )
            }
            if (data.motorInfo.sn.isNullOrEmpty() && data.boxInfo.imei.isNullOrEmpty()) {
                SuperToast.show(ResUtils.getString(R.string.main_bind_bike_tips3))
            } else if (data.motorInfo.sn.isNullOrEmpty() && !data.boxInfo.imei.isNullOrEmpty()) {
                SuperToast.show(ResUtils.getString(R.string.main_bind_bike_tips3))
            }
            finish()
        }.onFailure {
            //绑定失败就断开连接
            BleManager.instance.close(device.address)
        }
    }


    /**
     * Used with the launches that hold a live connection, so an uncaught exception in them closes
     * the link to that address.
     */
    fun ceBikeHandler(address: String) = CoroutineExceptionHandler { _, _ ->
        //异常的话，就断开连接吧
        BleManager.instance.close(address)

    }

    /**
     * 检查蓝牙是否可以读取数据了
     */
    suspend fun checkBle(): Boolean {
        LogUtils.d("车辆绑定 ：检查是否可以读取数据 Start")
        // All five probes start at once, each with a 3000 ms argument.
        val f103 = viewModelScope.async(EmptyCoroutineContext.withBaseHandler()) {
            checkBleF103(3000L)
        }
        val f104 = viewModelScope.async(EmptyCoroutineContext.withBaseHandler()) {
            checkBleF104(3000L)
        }
        val stateMoter = viewModelScope.async(EmptyCoroutineContext.withBaseHandler()) {
            checkBleStateMoter(3000L)
        }
        val stateDisplay = viewModelScope.async(EmptyCoroutineContext.withBaseHandler()) {
            checkBleStateDisplay(3000L)
        }
        val snMoter = viewModelScope.async(EmptyCoroutineContext.withBaseHandler()) {
            checkBleSnMoter(3000L)
        }
        //依次等待，任意一个可以读取就成功
        val result = f103.await() || f104.await() || stateMoter.await() || stateDisplay.await() || snMoter.await()
        LogUtils.d("车辆绑定 ：检查是否可以读取数据 End  result = $result")
        return result
    }


    /**
     * 连接设备
     */
    fun connectDevice(dev: DevicesConnectData, isToScan: Boolean = false) {
        // No loading is shown and nothing is remembered when the entry has no BLE device.
        val devNow = dev.dev ?: return
        // A matching MAC in the bike list means the device belongs to a bike the user already
        // owns.
        val oldBike = EBikeManage.instance.bikeList.value?.firstOrNull {
            it.bleMacAddress == dev.address
        }
        // Loading is shown and the device remembered before connecting; each failure path below
        // hides the loading again.
        bindUiHandle.showLoading()
        selectedDevice = dev
        BleManager.instance.connect(devNow, isToScan) { res, err ->
            if (res == null) {
                err?.printStackTrace()
                bindUiHandle.hideLoading()
                return@connect
            }
            if (res.isConnected()) {
                LogUtils.d("车辆绑定，蓝牙连接成功")

                if (oldBike == null) {
                    //设备没有绑定车辆，可以直接接口调用判定是否可以绑定
                    connectSuccess(dev, res)
                } else {
                    // The bike is already the current one, so the page just closes.
                    if (oldBike.isSelect) {
                        //切换的车辆是当前车，直接完成吧
                        finish()
                    } else {
                        // Switching bikes is refused during a ride, and the new link is closed.
                        if (RidingManage.instance.isStarted) {
                            SuperToast.show(ResUtils.getString(R.string.ui_page_showmessage_cannot_switch_ebike))
                            bindUiHandle.hideLoading()
                            BleManager.instance.close(res.address)
                            return@connect
                        }
                        //有车辆，先切换车辆
                        viewModelScope.launch(ceBikeHandler(res.address).withBaseHandler()) {
                            //切换车辆
                            bikeSelectAndConnect(oldBike, dev)
                        }
                    }
                }
            } else {
                err?.printStackTrace()
                LogUtils.d("车辆绑定，蓝牙连接失败")
                selectedDevice = null
                bindUiHandle.hideLoading()
                // A closed connection or a cancelled pairing stays silent; other failures show the
                // timeout message.
                if (err !is BleConnectCloseException && err !is BlePeiduiCancelException) {
                    SuperToast.showError(ResUtils.getString(R.string.ui_page_ebike_bind_connect_timeout))
                }
            }
        }
    }


    /**
     * The connected device's bike is now the selected one: the bike list reloads and the page closes.
     */
    fun onBikeSelected() {
        EventBus.get("BIKE_BIND_CHANG").post(null)
        finish()
    }

    /**
     * 加载我的设备
     */
    fun getMyDevices(): Job = viewModelScope.launch(EmptyCoroutineContext.withBaseHandler()) {
        //本地读取
        val myBikeList = EBikeManage.instance.bikeList.value
        // The list is changed in place, so the same instance is assigned again below to notify
        // observers.
        myDevices.value!!.clear()
        if (!myBikeList.isNullOrEmpty()) {
            myDevices.value!!.addAll(myBikeList.mapIndexed { _, bike ->
                //初始化车辆
                DevicesConnectData(
                    bike.devices,
                    bike.bikeName,
                    bike.isConnection
                )
            })
        }
        myDevices.value = myDevices.value
    }


    var scanner: BleScanner? = null

    /**
     * 设备扫描
     */
    @SuppressLint("MissingPermission")
    fun scan(): Job = viewModelScope.launch(EmptyCoroutineContext.withBaseHandler()) {
        // Scanning only starts when BleUtils reports Bluetooth enabled; the earlier scanner is
        // stopped first so that only one scan runs.
        if (BleUtils.isBleEnabled(true)) {
            scanner?.stopScan()
            scanner = null
            scanner =
                BleScanner(filterCall = { BikeDeviceFilter(this) }, success = {
                    ScanResultsHandler(this@DevicesConnectViewModel)(it.toMutableList())
                }).apply {
                    startScan()
                }
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Without the permission the page closes; with it, the owned bikes load and scanning
        // starts.
        BleUtils.requestPermission { granted ->
            if (!granted) {
                SuperToast.show(ResUtils.getString(R.string.permission_denied))
                finish()
            } else {
                // An uncaught failure in this launch only hides the loading.
                val context = EmptyCoroutineContext + CoroutineExceptionHandler { _, _ ->
                    bindUiHandle.hideLoading()
                }
                viewModelScope.launch(context.withBaseHandler()) {
                    // getMyDevices and scan each start their own coroutine in viewModelScope, so
                    // this launch does not wait for either one to finish.
                    getMyDevices()
                    scan()
                }
            }
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // When the owner is destroyed, the pending flag is reset, and the init commands are sent
        // again if a client service is still connected.
        BleHandle.get().setInitPendingValue(false)
        val service = BleManager.instance.clientService
        if (service != null) {
            BleHandle.get().sendInitCommands(service)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the running scan and clears any loading left over from an unfinished connect or
        // bind.
        scanner?.stopScan()
        scanner = null
        bindUiHandle.hideLoading()
    }


}

/**
 * 没有异常处理器时，补上全局的异常处理器
 */
private fun CoroutineContext.withBaseHandler(): CoroutineContext {
    val handler = BaseUtils.exceptionHandler
    // The global handler from BaseUtils is added only when the context has no exception handler
    // yet, so the ceBikeHandler in a context is kept.
    return if (this[CoroutineExceptionHandler] == null && handler != null) this + handler else this
}
