/*
 * Keeps the selected e-bike's list, detail and Bluetooth-derived data in observable values, and
 * refreshes them while the bound view model's page is resumed. bindViewModel attaches a view model
 * and its lifecycle, then getBikeList fills the list, first from the local cache and then from the
 * network. handleBikeListResult picks the selected bike, resets or keeps its detail, saves and
 * broadcasts the selection id, restarts the refresh loops and reconnects Bluetooth. startBikeInfo
 * runs two loops in the view model scope: one loads detail over HTTP about every ten seconds, the
 * other posts mileage and SOC every second and fallback data every tenth pass. Both loops depend
 * on the shared _viewModel, firstLoad and isRunning.
 */
package com.pelmenix.ebike.module.main.utils

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import com.welranor.core.BaseUtils
import com.welranor.core.mvvm.BaseViewModel
import com.welranor.gson.GsonHelper
import com.welranor.livedatabus.EventBus
import com.welranor.livedatabus.XLiveData
import com.welranor.utils.other.LogUtils
import com.welranor.utils.other.coroutines.f
import com.welranor.utils.other.store.StoreUtils
import com.google.gson.reflect.TypeToken
import com.pelmenix.ebike.ble.bluetooth.BleManager
import com.pelmenix.ebike.ble.bluetooth.BleRepatConnect
import com.pelmenix.ebike.ble.bluetooth.message.BleHandle
import com.pelmenix.ebike.libcore.constant.SpKey
import com.pelmenix.ebike.libcore.utils.http.HttpUiHandle
import com.pelmenix.ebike.module.main.mode.ApiMain
import com.pelmenix.ebike.module.main.mode.javabean.BikeInfoBleData
import com.pelmenix.ebike.module.main.mode.javabean.BikeInfoData
import com.pelmenix.ebike.module.main.mode.javabean.BikeListData
import com.pelmenix.ebike.module.main.mode.javabean.LocPostData
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class EBikeManage internal constructor() {
    /**
     * startJob holds the HTTP detail loop and infoJob holds the Bluetooth data loop; cancelJobs
     * cancels and clears both together.
     */
    private var startJob: Job? = null
    private var infoJob: Job? = null

    //车辆列表信息
    val bikeList = XLiveData<List<BikeListData.Bike>>()

    //车辆详细信息
    val bikeInfo = XLiveData<BikeInfoData>()

    val bikeInfoBle = XLiveData<BikeInfoBleData>()
    val bindState = XLiveData<Boolean>()

    /**
     * Set by the lifecycle observer and read by both loops at the end of each pass, so a loop
     * stops only after its current delay finishes.
     */
    var isRunning: Boolean = false
    /**
     * Once true, getBikeList skips the local cache and goes straight to the network.
     */
    var isLoaded: Boolean = false
        private set
    /**
     * Chooses the first bikeInfo argument, 0 or 1, and whether the detail is cached; startBikeInfo
     * resets it and every loadBikeInfo call clears it.
     */
    private var firstLoad = true

    // Lifecycle observer of the bound page: toggles the refresh loops
    private val observer = lazy {
        object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                isRunning = true
                // The loops ended after onPause cleared isRunning, so they must be restarted here.
                startBikeInfo()
            }

            override fun onPause(owner: LifecycleOwner) {
                isRunning = false
            }
        }
    }

    /**
     * A later binding replaces an earlier one; the closeable clears the reference only if it still
     * points at this view model, so closing an old view model does not unbind a newer one. Methods
     * that launch in the view model scope do nothing until this has run.
     */
    fun bindViewModel(vm: BaseViewModel) {
        this._viewModel = vm
        vm.addCloseable { if (_viewModel == vm) _viewModel = null }
        EventBus.get("BIKE_BIND_CHANG").observeX(
            vm.requireLifecycleOwner()) { getBikeList() }
        vm.lifecycleOwner?.lifecycle?.removeObserver(observer.value)
        vm.lifecycleOwner?.lifecycle?.addObserver(observer.value)
        getBikeList()
    }


    fun setListLoaded(value: Boolean) {
        isLoaded = value
    }

    /**
     * 获取蓝牙车辆的数据，失败了，或者蓝牙没有连接，就使用普通接口的数据
     */
    private suspend fun loadBikeBleErrorInfo(isError: Boolean = true) {
        // Not connected: the data is rebuilt from the HTTP detail. Connected with isError: the
        // current data is marked with loadBleDataErr. Connected without isError: nothing is
        // posted.
        if (!BleManager.instance.isConnected()) {
            bikeInfoBle.post(BikeInfoBleData(bikeInfo.value))
        } else if (isError) {
            bikeInfoBle.post(getBikeInfoBleOrDefault().apply { loadBleDataErr() })
        }
    }

    /**
     * 蓝牙车辆数据总里程
     */
    private fun loadBleMileage(data: BikeInfoBleData = getBikeInfoBleOrDefault()) {
        // When a live value exists, the default argument is that same object, so it is changed in
        // place and posted again to notify observers.
        data.loadBleDataMil()
        bikeInfoBle.post(data)
    }

    /**
     * 蓝牙车辆数据soc
     */
    private fun loadBleSoc(data: BikeInfoBleData = getBikeInfoBleOrDefault()) {
        data.loadBleDataSoc()
        bikeInfoBle.post(data)
    }

    /**
     * 获取车辆详细数据
     */
    internal suspend fun loadBikeInfo(isMFirst: Boolean? = null) {
        // isMFirst overrides firstLoad; for example, null with firstLoad true sends 0 and caches
        // the result, and later calls send 1.
        val beforeFirst = isMFirst ?: firstLoad
        val result = ApiMain.api.bikeInfo(
            if (beforeFirst) 0 else 1,
            LocPostData.createBle(getSelectedBleMac()),
            HttpUiHandle.create(this)
        )
        if (result.isSucceed) {

            result.dataX.apply {
                loadGeocode()
                // Constant info is copied from the previous detail before the selected bike's
                // fields, and init runs only after both copies.
                copyConstInfo(bikeInfo.value)
                copyData(getSelectedBike())
                init()
                bikeInfo.post(this)
                //第一次，缓存一下
                if (beforeFirst) {
                    StoreUtils.putString(SpKey.bikeDetailsKey(), GsonHelper.gson().toJson(this), "default")
                }
                constInfo?.apply {
                    updateSn(motorSn, imei, getSelectedBleMac())
                }
            }
        }
        // Cleared even when the request fails, so the next call sends 1 and does not cache.
        firstLoad = false
    }

    /**
     * Returns the launched Job, or null when no view model is bound.
     */
    private fun updateSn(oldSn: String?, oldImei: String?, address: String?) =
        _viewModel?.viewModelScope?.launch(BaseUtils.exceptionHandler ?: EmptyCoroutineContext) {
            LogUtils.d("updateSn $oldSn $oldImei $address")
            UpdateSnTask(oldSn.orEmpty(), oldImei.orEmpty(), address.orEmpty(), this@EBikeManage)()
        }


    private fun cancelJobs() {
        this.startJob?.cancel()
        this.startJob = null
        this.infoJob?.cancel()
        this.infoJob = null
    }

    private var _viewModel: BaseViewModel? = null
    val viewModel get() = _viewModel

    /**
     * Returns null when no view model is bound. Only the first call after isLoaded is false reads
     * the cache; every call then asks the network.
     */
    fun getBikeList(isSwitch: Boolean = false, isDelete: Boolean = false) = _viewModel?.viewModelScope?.launch(BaseUtils.exceptionHandler ?: EmptyCoroutineContext) {
        val result = if (!isLoaded) {
            //先获取本地缓存
            val cache = withContext(f()) {
                val json = StoreUtils.getString(SpKey.bikeListKey(), "", "default")
                if (json.isNullOrEmpty()) null
                else GsonHelper.gson().fromJson<List<BikeListData.Bike>>(
                    json,
                    object : TypeToken<List<BikeListData.Bike>>() {}.type
                )
            }
            // Marked loaded before the network request, so calls made meanwhile skip the cache.
            setListLoaded(true)
            if (cache != null) {
                handleBikeListResult(cache, isSwitch, isDelete)
            }
            cache
        } else null
        //联网
        ApiMain.api.bikeList(HttpUiHandle.create(viewModel!!).apply { showLoading = false }).apply {
            if (isSucceed) {
                //与上次的值有区别才继续
                dataX.bikes.orEmpty().apply {
                    // If the cache was skipped, result is null, the size test is true and the list
                    // is always handled. If the cache held the same two bikes as the network
                    // reply, nothing is handled. An empty reply is not stored but is still
                    // handled.
                    if (result?.size != size || result?.containsAll(this) != true) {
                        if (isNotEmpty()) {
                            StoreUtils.putString(SpKey.bikeListKey(), GsonHelper.gson().toJson(this), "default")
                        }
                        handleBikeListResult(this, isSwitch, isDelete)
                    }
                }

            }
        }
    }

    private fun handleBikeListResult(result: List<BikeListData.Bike>, isSwitch: Boolean, isDelete: Boolean) {
        //当前选择车辆
        val oldSelect = bikeList.value?.firstOrNull { it.isSelect }
        //更新车辆列表数据
        bikeList.value = result
        //在这里，判断是否有车辆被选中，如果选中了，更新选择车辆的ID
        result.firstOrNull { it.isSelect }?.apply {
            LogUtils.d("handleBikeListResult 111  $this", null)
            //强制加载车辆数据，&& 更新车辆
            val isHasBike = !isSwitch && bikeInfo.value?.info?.bikeId == this.bikeId
            if (!isHasBike) {
                //清空详细信息
                bikeInfo.value = BikeInfoData().apply {
                    isUpdateUi = false
                }
            }
            //复制选择车辆必要数据
            bikeInfo.value?.copyData(this)

            // The selection id is saved and broadcast only when it differs from the stored one.
            if (bikeId != StoreUtils.getString("BIKE_SELECT_ID", "", "default")) {
                StoreUtils.putString("BIKE_SELECT_ID", bikeId, "default")
                EventBus.get("BIKE_SELECT_CHANG").post(bikeId)
            }
            //启动
            startBikeInfo()
            BleRepatConnect.instance.lastUserAddress = bleMacAddress
            BleRepatConnect.instance.deviceName = bleMacAdv
            // Reconnects when the selected address changed or that address is not connected.
            if (bleMacAddress != oldSelect?.bleMacAddress || !BleManager.instance.isConnected(bleMacAddress)) {
                LogUtils.d("handleBikeListResult 222  " + bleMacAddress, null)
                viewModel?.viewModelScope?.launch(BaseUtils.exceptionHandler ?: EmptyCoroutineContext) {
                    // When not switching and the connected client is this bike, init commands are
                    // sent, and the method returns if still connected; otherwise the old device is
                    // cleared and a scan-and-connect starts.
                    if (!isSwitch && bleMacAddress == BleManager.instance.clientService?.address && BleManager.instance.isConnected()) {
                        //当前的蓝牙是绑定，先刷新信息
                        BleManager.instance.clientService?.let { BleHandle.get().sendInitCommands(it) }
                        if (BleManager.instance.isConnected()) return@launch
                    }
                    //解绑之前的
                    BleManager.instance.clearDevices()
                    //扫描并且绑定，里面已经处理了相同的问题
                    BleRepatConnect.instance.repatConnect()
                }
            }
        } ?: run {
            //如果没有选中的车，就不刷新
            if (result.isEmpty()) {
                //没有车辆了 停止连接蓝牙自动更新
                BleRepatConnect.instance.endRepat(true)
                // Only an empty list reaches this clean-up; a non-empty list with no selected bike
                // changes nothing here.
                BleManager.instance.disconnect()
                StoreUtils.putString("BIKE_SELECT_ID", "", "default")
                EventBus.get("BIKE_SELECT_CHANG").post("")
                cancelJobs()
                StoreUtils.remove(SpKey.bikeListKey())
                StoreUtils.remove(SpKey.bikeDetailsKey())
                bikeInfo.value = BikeInfoData()
            }
        }
    }


    /**
     * firstLoad is reset so the first detail load sends 0 and caches its result.
     */
    fun startBikeInfo() {
        cancelJobs()
        firstLoad = true
        viewModel?.apply {
            //启动HTTP 协程
            startJob = viewModelScope.launch(BaseUtils.exceptionHandler ?: EmptyCoroutineContext) {
                // Starting at 10 makes the first pass load at once; after that, a load happens
                // every tenth one-second pass. Passes with no selected bike wait two seconds and
                // are not counted.
                var times = 10
                while (true) {
                    if (getSelectedBike() == null) {
                        LogUtils.d("startBikeInfo 当前没有车")
                        delay(2000)
                    } else {
                        if (times >= 10) {
                            try {
                                loadBikeInfo()
                            } catch (e: Throwable) {
                                e.printStackTrace()
                            }
                            times = 0
                        }
                        times++
                        delay(1000)
                    }
                    // Checked after the delay, so every start runs at least one pass even if
                    // isRunning is already false.
                    if (!this@EBikeManage.isRunning) break
                }
            }
            //启动蓝牙和刷新 协程
            infoJob = viewModelScope.launch(BaseUtils.exceptionHandler ?: EmptyCoroutineContext) {
                var times = 10
                while (true) {
                    if (getSelectedBike() == null) {
                        LogUtils.d("startBikeInfo 当前没有车 ")
                        delay(2000)
                    } else {
                        loadBleMileage()
                        loadBleSoc()
                        if (times >= 10) {
                            try {
                                //因为蓝牙需要等待，所以刷新操作开启新的异步，不影响,第一次也可以不刷新，交给上面的异步刷新
                                this@EBikeManage.viewModel?.viewModelScope?.async(BaseUtils.exceptionHandler ?: EmptyCoroutineContext) {
                                    loadBikeBleErrorInfo()
                                }
                            } catch (e: Throwable) {
                            }
                            times = 0
                        }
                        times++
                        delay(1000)
                    }
                    if (!this@EBikeManage.isRunning) break
                }
            }

        }
    }

    suspend fun getCacheBikeInfo(): BikeInfoData? {
        val cache = withContext(f()) {
            val json = StoreUtils.getString(SpKey.bikeDetailsKey(), "", "default")
            // Read on the f() context; a missing or empty entry returns null and leaves bikeInfo
            // unchanged.
            if (json.isNullOrEmpty()) null else GsonHelper.gson().fromJson(json, BikeInfoData::class.java)
        }
        if (cache != null) {
            bikeInfo.value = cache
            return cache
        }

        return null
    }

    fun getBikeInfoBleOrDefault(): BikeInfoBleData {
        // Reuses the live object and updates its httpData; builds a new one only when nothing has
        // been posted.
        return bikeInfoBle.value?.apply {
            httpData = bikeInfo.value
        } ?: BikeInfoBleData(bikeInfo.value)
    }

    fun getSelectedBleMac(): String? = getSelectedBike()?.bleMacAddress

    fun getSelectedBike(): BikeListData.Bike? {
        val bike = bikeList.value?.firstOrNull { it.isSelect }
        // Each call also copies the selected bike into the detail, and both loops call this every
        // pass.
        bikeInfo.value?.copyData(bike)
        return bike
    }

    val currentBikeInfo: BikeInfoData?
        get() = bikeInfo.value

    companion object {
        val instance: EBikeManage by lazy { EBikeManage() }

        /**
         * Gives outside code access to the private cancelJobs.
         */
        fun cancelJobsFor(manage: EBikeManage) = manage.cancelJobs()

    }
}
