/*
 * Supplies the rows of a detail screen for one e-bike component, chosen by flagType (1 motor, 2
 * display, 3 to 5 batteries), and fills them either over BLE or from one HTTP request. onCreate
 * fixes the source once, from whether BLE is connected at that moment, and then calls loadData. On
 * the BLE path, a coroutine seeds infoList with titled placeholder rows once. Each round then
 * starts one concurrent read per row and waits for all of them, and rounds repeat about every two
 * seconds until cancelled. upsertInfo updates a row by matching its title, while the HTTP path
 * replaces infoList wholesale and also records errorCode.
 */
package com.pelmenix.ebike.module.main.viewmodel

import android.content.Intent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welranor.utils.other.store.StoreUtils
import com.welranor.utils.ui.resources.ResUtils
import com.pelmenix.ebike.ble.bluetooth.BleManager
import com.pelmenix.ebike.ble.bluetooth.message.vluetype.BleBikeType
import com.pelmenix.ebike.libcore.mvvm.viewmodel.BaseListViewModel
import com.pelmenix.ebike.libcore.utils.http.HttpUiHandle
import com.pelmenix.ebike.module.main.R
import com.pelmenix.ebike.module.main.mode.ApiMain
import com.pelmenix.ebike.module.main.mode.javabean.BikeBindData
import com.pelmenix.ebike.module.main.mode.javabean.BikeOtherInfoData
import com.pelmenix.ebike.module.main.utils.BindBikeInfoUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.delay

class BikeInfoViewModel : BaseListViewModel() {

    /**
     * Null until the first BLE round or HTTP response sets it. upsertInfo dereferences it with !!,
     * so it must only be called after loadBleData has seeded the list.
     */
    val infoList = MutableLiveData<MutableList<BikeOtherInfoData>>()
    // 1 电机, 2 显示器, 3/4/5 电池
    var flagType = 1
        /**
         * Only this class can change it, and parseIntent is the only writer shown.
         */
        private set
    /**
     * Set only by the HTTP path from the response section's codeType, and left null there when
     * codeType is missing.
     */
    var errorCode: Int? = null
    /**
     * The current polling coroutine. loadData cancels it before launching a new one, so at most
     * one polling loop runs per view model.
     */
    private var dataJob: Job? = null
    /**
     * Decided once in onCreate. When true, loadData makes a single HTTP request instead of
     * polling.
     */
    private var useHttpData = false
    /**
     * Guards BindBikeInfoUtils.start so that it runs after the first completed BLE round only, not
     * on every poll.
     */
    private var bindRequested = false

    override fun parseIntent(intent: Intent) {
        super.parseIntent(intent)
        // Passing the current value as the default keeps flagType at 1 when FLAG_TYPE is absent. A
        // value outside 1..5 is kept: BLE falls back to MC but seeds no rows, and HTTP matches no
        // branch.
        flagType = intent.getIntExtra("FLAG_TYPE", flagType)
    }

    /**
     * Locks on the view model instance, so concurrent callers cannot interleave the title lookup
     * with the insert on the shared list.
     */
    @Synchronized
    fun upsertInfo(info: BikeOtherInfoData, index: Int = -1) {
        val list = infoList.value!!
        // Title is the row key. Only the first row with an equal title is touched, so seeded
        // placeholders are filled where they stand and keep their order.
        val oldInfo = list.firstOrNull { it.title == info.title }
        if (oldInfo != null) {
            // The existing row object is updated through set, so it keeps its position in the
            // list.
            oldInfo.set(info)
        } else if (index == -1) {
            // The default index of -1 appends. Any other value inserts at that index and shifts
            // later rows, so it must lie within 0..size or add throws.
            list.add(info)
        } else {
            list.add(index, info)
        }
        // 如果使用的是BLE数据，则刷新List
        if (BleManager.instance.isConnected()) {
            // Reassigning the same list object still notifies observers. LiveData's setValue must
            // run on the main thread. When BLE is not connected, the list changes without any
            // notification.
            infoList.value = infoList.value
            showContent()
        }
    }

    /**
     * Runs one full read round for the current flagType and suspends until every read in that
     * round has finished. The loop in loadData calls it repeatedly.
     */
    suspend fun loadBleData() {
        // Maps the component to the BLE device type passed to the readers. For example, flagType 4
        // gives Battery2.
        val type = when (flagType) {
            1 -> BleBikeType.MC
            2 -> BleBikeType.Display
            3 -> BleBikeType.Battery
            4 -> BleBikeType.Battery2
            5 -> BleBikeType.Battery3
            else -> BleBikeType.MC
        }
        // A fresh BikeBindData is built each round, holding the selected bike id from StoreUtils,
        // or an empty string if none is stored. The same object goes to this round's readers and,
        // on the first round, to BindBikeInfoUtils.
        val data = BikeBindData().apply {
            this.bikeId = StoreUtils.getString("BIKE_SELECT_ID", "", "default")
        }
        when (flagType) {
            1 -> {
                // Placeholders are created only while the list is still null, so later rounds keep
                // the rows already filled. Each title becomes the key that upsertInfo matches on.
                if (infoList.value == null) {
                    infoList.value = mutableListOf(
                        // 1 电机状态
                        BikeOtherInfoData(
                            title = ResUtils.getString(R.string.ui_page_ebike_motor_status),
                            value = ""
                        ),
                        // 2 电机SN
                        BikeOtherInfoData(
                            title = ResUtils.getString(R.string.ui_page_ebike_motor_sn),
                            value = ""
                        ),
                        // 3 软件版本
                        BikeOtherInfoData(
                            title = ResUtils.getString(R.string.ui_page_ebike_software_version),
                            value = ""
                        ),
                        // 4 引导版本
                        BikeOtherInfoData(
                            title = ResUtils.getString(R.string.ui_page_ebike_boot_version),
                            value = ""
                        ),
                        // 5 硬件版本
                        BikeOtherInfoData(
                            title = ResUtils.getString(R.string.ui_page_ebike_hardware_version),
                            value = ""
                        ),
                        // 6 协议版本
                        BikeOtherInfoData(title = ResUtils.getString(R.string.ui_page_ebike_protocal), value = "")
                    )
                }
                // All six reads start at once in viewModelScope. Awaiting them one after another
                // still takes only as long as the slowest read, because they already run
                // concurrently.
                val jobList = listOf(
                    // 1 电机状态
                    viewModelScope.async {
                        // Motor status is read without the device type, unlike the other five
                        // rows.
                        readMotorError(data)
                    },
                    // 2 电机SN
                    viewModelScope.async {
                        getBleDataMotorSn(type, data)
                    },
                    // 3 软件版本
                    viewModelScope.async {
                        // The motor's version and protocol readers also receive this view model,
                        // while the display and battery readers for the same rows do not.
                        loadSoftwareVersion(type, data, this@BikeInfoViewModel)
                    },
                    // 4 引导版本
                    viewModelScope.async {
                        loadBootVersion(type, data, this@BikeInfoViewModel)
                    },
                    // 5 硬件版本
                    viewModelScope.async {
                        loadHardwareVersion(type, data, this@BikeInfoViewModel)
                    },
                    // 6 协议版本
                    viewModelScope.async {
                        loadProtocol(type, data, this@BikeInfoViewModel)
                    }
                )
                // 等待全部结束
                jobList.forEach { it.await() }
            }

            2 -> {
                if (infoList.value == null) {
                    infoList.value = mutableListOf(
                        // 1 显示器状态
                        BikeOtherInfoData(
                            title = ResUtils.getString(R.string.ui_page_ebike_display_status),
                            value = ""
                        ),
                        // 2 显示器SN
                        BikeOtherInfoData(
                            title = ResUtils.getString(R.string.ui_page_ebike_display_sn),
                            value = ""
                        ),
                        // 3 软件版本
                        BikeOtherInfoData(
                            title = ResUtils.getString(R.string.ui_page_ebike_software_version),
                            value = ""
                        ),
                        // 4 引导版本
                        BikeOtherInfoData(
                            title = ResUtils.getString(R.string.ui_page_ebike_boot_version),
                            value = ""
                        ),
                        // 5 硬件版本
                        BikeOtherInfoData(
                            title = ResUtils.getString(R.string.ui_page_ebike_hardware_version),
                            value = ""
                        ),
                        // 6 协议版本
                        BikeOtherInfoData(title = ResUtils.getString(R.string.ui_page_ebike_protocal), value = "")
                    )
                }
                val jobList = listOf(
                    // 1 显示器状态
                    viewModelScope.async {
                        loadDisplayStatus(data, this@BikeInfoViewModel)
                    },
                    // 2 显示器SN
                    viewModelScope.async {
                        getBleDataSerialNumber(type, data)
                    },
                    // 3 软件版本
                    viewModelScope.async {
                        getBleDataSoftwareVersion(type, data)
                    },
                    // 4 引导版本
                    viewModelScope.async {
                        getBleDataBootVersion(type, data)
                    },
                    // 5 硬件版本
                    viewModelScope.async {
                        getBleDataHardwareVersion(type, data)
                    },
                    // 6 协议版本
                    viewModelScope.async {
                        getBleDataProtocol(type, data)
                    }
                )
                jobList.forEach { it.await() }
            }

            // The three battery slots share one 18-row layout. Only the BleBikeType chosen above
            // tells them apart.
            3, 4, 5 -> {
                if (infoList.value == null) {
                    infoList.value = mutableListOf(
                        // 1 电池状态
                        BikeOtherInfoData(
                            title = ResUtils.getString(R.string.ui_page_ebike_battery_status),
                            value = ""
                        ),
                        // 2 电池电压
                        BikeOtherInfoData(
                            title = ResUtils.getString(R.string.ui_page_ebike_battery_voltage),
                            value = ""
                        ),
                        // 3 电池电流
                        BikeOtherInfoData(
                            title = ResUtils.getString(R.string.ui_page_ebike_battery_current),
                            value = ""
                        ),
                        // 4 电池SN
                        BikeOtherInfoData(
                            title = ResUtils.getString(R.string.ui_page_ebike_battery_sn),
                            value = ""
                        ),
                        // 5 软件版本
                        BikeOtherInfoData(
                            title = ResUtils.getString(R.string.ui_page_ebike_software_version),
                            value = ""
                        ),
                        // 6 引导版本
                        BikeOtherInfoData(
                            title = ResUtils.getString(R.string.ui_page_ebike_boot_version),
                            value = ""
                        ),
                        // 7 硬件版本
                        BikeOtherInfoData(
                            title = ResUtils.getString(R.string.ui_page_ebike_hardware_version),
                            value = ""
                        ),
                        // 8 协议版本
                        BikeOtherInfoData(title = ResUtils.getString(R.string.ui_page_ebike_protocal), value = ""),
                        // 9 电池厂家
                        BikeOtherInfoData(
                            title = ResUtils.getString(R.string.ui_page_ebike_battery_manufacturer),
                            value = ""
                        ),
                        // 10 电池型号
                        BikeOtherInfoData(
                            title = ResUtils.getString(R.string.ui_page_ebike_battery_model),
                            value = ""
                        ),
                        // 11 生产日期
                        BikeOtherInfoData(
                            title = ResUtils.getString(R.string.ui_page_ebike_manufacutre_date),
                            value = ""
                        ),
                        // 12 电池温度
                        BikeOtherInfoData(
                            title = ResUtils.getString(R.string.ui_page_ebike_temperature),
                            value = ""
                        ),
                        // 13 电池满电容量
                        BikeOtherInfoData(
                            title = ResUtils.getString(R.string.ui_page_ebike_full_capacity),
                            value = ""
                        ),
                        // 14 电池剩余容量
                        BikeOtherInfoData(
                            title = ResUtils.getString(R.string.ui_page_ebike_capacity_left),
                            value = ""
                        ),
                        // 15 剩余电量
                        BikeOtherInfoData(title = ResUtils.getString(R.string.ui_page_ebike_battery_soc), value = ""),
                        // 16 循环次数
                        BikeOtherInfoData(title = ResUtils.getString(R.string.ui_page_ebike_cycle_count), value = ""),
                        // 17 上次充电时间
                        BikeOtherInfoData(
                            title = ResUtils.getString(R.string.ui_page_ebike_battery_last_charge),
                            value = ""
                        ),
                        // 18 健康度
                        BikeOtherInfoData(
                            title = ResUtils.getString(R.string.ui_page_ebike_battery_health_degree),
                            value = ""
                        )
                    )
                }
                // Eighteen concurrent reads, one per placeholder row and in the same order.
                // Voltage, current, temperature, remaining capacity and state of charge are read
                // with the type only, without the bind data.
                val jobList = listOf(
                    // 1 电池状态
                    viewModelScope.async {
                        getBleDataErrorCode(type, data)
                    },
                    // 2 电池电压
                    viewModelScope.async {
                        readBatteryVoltage(type)
                    },
                    // 3 电池电流
                    viewModelScope.async {
                        readBatteryCurrent(type)
                    },
                    // 4 电池SN
                    viewModelScope.async {
                        readBatterySn(type, data)
                    },
                    // 5 软件版本
                    viewModelScope.async {
                        readSoftwareVersion(type, data)
                    },
                    // 6 引导版本
                    viewModelScope.async {
                        readBootVersion(type, data)
                    },
                    // 7 硬件版本
                    viewModelScope.async {
                        loadHardwareVersion(type, data)
                    },
                    // 8 协议版本
                    viewModelScope.async {
                        loadProtocol(type, data)
                    },
                    // 9 电池厂家
                    viewModelScope.async {
                        loadVendor(type, data)
                    },
                    // 10 电池型号
                    viewModelScope.async {
                        loadProductModel(type, data)
                    },
                    // 11 生产日期
                    viewModelScope.async {
                        loadManufactureTime(type, data)
                    },
                    // 12 电池温度
                    viewModelScope.async {
                        loadTemperature(type)
                    },
                    // 13 电池满电容量
                    viewModelScope.async {
                        loadBatteryCapacity(type, data)
                    },
                    // 14 电池剩余容量
                    viewModelScope.async {
                        getBleDataCapacityLeft(type)
                    },
                    // 15 剩余电量
                    viewModelScope.async {
                        getBleDataBatterySoc(type)
                    },
                    // 16 循环次数
                    viewModelScope.async {
                        getBleDataCycleCount(type, data)
                    },
                    // 17 上次充电时间
                    viewModelScope.async {
                        getBleDataLastCharge(type, data)
                    },
                    // 18 健康度
                    viewModelScope.async {
                        getBleDataHealthDegree(type, data)
                    }
                )
                jobList.forEach { it.await() }
            }
        }
        // Runs after the first round's reads have all finished, so the bind step receives the
        // BikeBindData object that round's readers were given. Later rounds skip it.
        if (!bindRequested) {
            bindRequested = true
            BindBikeInfoUtils.start(
                bikeBindData = data
            )
        }
    }

    /**
     * HTTP is a one-shot request. BLE is a polling loop that replaces any earlier one.
     */
    fun loadData() {
        if (useHttpData) {
            loadHttpData()
        } else {
            // Cancelling the old loop first keeps two loops from polling at the same time. The
            // async reads belong to viewModelScope, not to this job, so cancelling it stops the
            // waiting and the loop but not reads already started.
            dataJob?.cancel()
            dataJob = null
            dataJob = viewModelScope.launch {
                // The first round runs at once, without the delay.
                loadBleData()
                // Loops until the job is cancelled, either by the next loadData or by
                // viewModelScope when the view model is cleared.
                while (true) {
                    // The pause starts only after a round finishes, so rounds never overlap. For
                    // example, a round that takes 700 ms gives a poll about every 2.7 s.
                    delay(2000)
                    loadBleData()
                }
            }
        }
    }

    /**
     * Makes one component request and, on success, replaces infoList with the rows that the
     * matching response section builds through handleData. The returned Job lets a caller wait for
     * the request or cancel it.
     */
    fun loadHttpData(): Job = viewModelScope.launch {
        val handle = HttpUiHandle.create(this@BikeInfoViewModel)
        handle.setLoadSwitch(loadSwitchService)
        val apiService = ApiMain.api
        // All batteries share request type 3, and index is flagType - 2. The motor sends (1, -1),
        // the display sends (2, 0), and batteries 3, 4 and 5 send (3, 1), (3, 2) and (3, 3).
        val type = if (flagType > 3) 3 else flagType
        val index = flagType - 2
        // A null response ends the coroutine and leaves the list untouched.
        val info = apiService.componentInfo(
            type,
            index,
            handle
        ) ?: return@launch
        // An unsuccessful response also leaves infoList and errorCode as they were.
        if (!info.isSucceed) {
            return@launch
        }
        val content = info.dataX
        // Each flagType reads its own section of the response. A missing section returns early,
        // leaving everything unchanged.
        when (flagType) {
            1 -> {
                val motorData = content.motorInfo ?: return@launch
                // The whole list is replaced rather than merged, unlike the per-title updates on
                // the BLE path. errorCode becomes null when the section has no codeType.
                infoList.value = motorData.handleData()
                errorCode = motorData.codeType?.code
            }

            2 -> {
                val displayData = content.displayInfo ?: return@launch
                infoList.value = displayData.handleData()
                errorCode = displayData.codeType?.code
            }

            3 -> {
                val batteryData = content.batteryInfo ?: return@launch
                infoList.value = batteryData.handleData()
                errorCode = batteryData.codeType?.code
            }

            4 -> {
                val battery2Data = content.batteryInfo2 ?: return@launch
                infoList.value = battery2Data.handleData()
                errorCode = battery2Data.codeType?.code
            }

            5 -> {
                val battery3Data = content.batteryInfo3 ?: return@launch
                infoList.value = battery3Data.handleData()
                errorCode = battery3Data.codeType?.code
            }
        }
    }

    /**
     * The data source is chosen only here, from the BLE state at creation. A connection made or
     * lost later does not switch this view model to the other path.
     */
    override fun onCreate() {
        super.onCreate()
        // 如果没有连接BLE，则使用HTTP数据服务
        useHttpData = !BleManager.instance.isConnected()
        loadData()
    }
}
