/*
 * Runs the pairing screen for a heart rate monitor. It lists the saved monitor and the monitors
 * found nearby by a BLE scan, and connects the one the user picks. onCreate asks for permission,
 * turns Bluetooth on, loads the saved device and starts a scan. A Bluetooth status observer
 * rescans when Bluetooth comes back on and clears the results when it goes off. After loading,
 * devices holds at most one saved entry, and scannedDevices holds scan hits without that address.
 * A successful connect stores the address, posts it on the event bus, opens the heart rate info
 * page and closes the screen.
 */
package com.pelmenix.ebike.module.device.viewmodel

import android.annotation.SuppressLint
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.welranor.core.BaseUtils
import com.welranor.core.mvvm.BaseViewModel
import com.welranor.livedatabus.EventBus
import com.welranor.utils.other.store.StoreUtils
import com.welranor.utils.ui.modal.SuperToast
import com.welranor.utils.ui.resources.ResUtils
import com.pelmenix.ebike.ble.bluetooth.BleCommonLiveData
import com.pelmenix.ebike.ble.bluetooth.BleDevice
import com.pelmenix.ebike.ble.bluetooth.BleManager
import com.pelmenix.ebike.ble.bluetooth.enumm.BleDeviceType
import com.pelmenix.ebike.ble.bluetooth.message.BleHandle
import com.pelmenix.ebike.ble.bluetooth.scan.BleScanner
import com.pelmenix.ebike.ble.bluetooth.scan.toBleDevice
import com.pelmenix.ebike.ble.bluetooth.service.BleClientService
import com.pelmenix.ebike.ble.bluetooth.utils.BleUtils
import com.pelmenix.ebike.common.utils.jump.RouterJump
import com.pelmenix.ebike.libcore.constant.SpKey
import com.pelmenix.ebike.libcore.utils.http.HttpUiHandle
import com.pelmenix.ebike.module.device.R
import com.pelmenix.ebike.module.device.mode.javabean.HrmConnectData
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class HrmConnectViewModel : BaseViewModel() {

    /**
     * Starts with one placeholder entry that has no device; getMyDevices clears it and adds the
     * stored device, or leaves the list empty.
     */
    val devices: MutableLiveData<MutableList<HrmConnectData>> =
        MutableLiveData(mutableListOf(HrmConnectData(null, "", false)))
    val scannedDevices: MutableLiveData<MutableList<HrmConnectData>> =
        MutableLiveData(mutableListOf())

    /**
     * The active scanner; scan stops it before making a new one, and onDestroy stops it and drops
     * it.
     */
    var scanner: BleScanner? = null


    /**
     * The loading dialog shown while connecting cannot be closed by a tap outside it; cancelling
     * it disconnects the selected device's address.
     */
    val bindUiHandle: HttpUiHandle by lazy {
        HttpUiHandle.create(pageContext()).apply {
            setCanceledOnTouchOutside(false)
            setOnCancel {
                if (selectedDevice != null) {
                    BleManager.instance.disconnect(selectedDevice?.address ?: "")
                }
            }
        }
    }
    var nameFilter: String = ""
        private set

    override fun parseIntent(intent: Intent) {
        super.parseIntent(intent)
        // A regex that each scanned name2 must match in full when it is not empty.
        nameFilter = intent.getStringExtra("FLAG_TYPE") ?: ""
    }

    override fun onCreate() {
        super.onCreate()
        BleUtils.requestPermission { granted: Boolean ->
            if (!granted) {
                SuperToast.show(ResUtils.getString(R.string.permission_denied))
                finish()
            } else {
                // Any uncaught failure in the launched block finishes the screen.
                var context: CoroutineContext =
                    EmptyCoroutineContext + CoroutineExceptionHandler { _, _ -> finish() }
                // fall back to the app-wide coroutine exception handler
                if (context[CoroutineExceptionHandler] == null) {
                    BaseUtils.exceptionHandler?.let { context += it }
                }
                viewModelScope.launch(context) {
                    delay(0L)
                    if (!BleUtils.openBleSuspend()) {
                        finish()
                    } else {
                        BleCommonLiveData.instance.bleStatus.observeX(requireLifecycleOwner(), Observer<Boolean> { state ->
                            if (state) {
                                scan()
                            } else {
                                // Bluetooth went off, so the scan results are dropped. Setting the
                                // value to itself tells observers about the change made in place.
                                scannedDevices.value!!.clear()
                                scannedDevices.value = scannedDevices.value
                                scanner?.stopScan()
                            }
                        })
                        BleHandle.get().setInitPendingValue(true)
                        getMyDevices()
                        scan()
                    }
                }

            }
        }
    }

    fun getMyDevices(): Job {
        var context: CoroutineContext = EmptyCoroutineContext
        // fall back to the app-wide coroutine exception handler
        if (context[CoroutineExceptionHandler] == null) {
            BaseUtils.exceptionHandler?.let { context += it }
        }
        return viewModelScope.launch(context) {
            delay(0L)

            // The list is rebuilt from the stored MAC. If no MAC is stored, the list ends up
            // empty. If the address cannot be resolved, the entry shows the raw address and has a
            // null device, which connectDevice ignores.
            devices.value!!.clear()
            StoreUtils.getString(SpKey.hrmMacInfoKey(), "", "default")
                .takeIf(String::isNotEmpty)?.let {
                    val bleDevice = BleUtils.getRemoteDevice(it)?.let { device -> BleDevice(device, BleDeviceType.HRM) }
                    devices.value!!.add(
                        HrmConnectData(
                            bleDevice,
                            bleDevice?.name2 ?: it,
                            BleManager.instance.isConnected(it)
                        )
                    )
                }
            // Setting the value to itself publishes the changes made in place.
            devices.value = devices.value
        }
    }

    var selectedDevice: HrmConnectData? = null
        private set


    fun connectDevice(dev: HrmConnectData, isToScan: Boolean = false) {

        // Entries without a BleDevice cannot be connected, so the method returns without showing
        // the dialog.
        if (dev.dev == null) {

            return
        }
        bindUiHandle.showLoading()
        selectedDevice = dev

        BleManager.instance.connect(dev.dev!!, isToScan) { con: BleClientService?, err: Throwable? ->
            if (con == null) {
                // On failure only the dialog is hidden, and selectedDevice stays set.
                err?.printStackTrace()
                bindUiHandle.hideLoading()

            } else {
                // The address is saved so that getMyDevices lists this monitor as the saved device
                // next time.
                StoreUtils.putString(SpKey.hrmMacInfoKey(), con.address, "default")
                EventBus.get<String>("HRM_CONNECT").post(con.address)

                RouterJump.openHeartRateInfo()
                finish()

            }
        }
    }

    @SuppressLint("MissingPermission")
    fun scan(): Job {
        var context: CoroutineContext = EmptyCoroutineContext
        // fall back to the app-wide coroutine exception handler
        if (context[CoroutineExceptionHandler] == null) {
            BaseUtils.exceptionHandler?.let { context += it }
        }
        return viewModelScope.launch(context) {
            delay(0L)
            // If BLE is not enabled, the method stops here and the previous scanner keeps running.
            if (!BleUtils.isBleEnabled(true)) return@launch

            // The old scanner is stopped first so that only one scanner updates the lists.
            scanner?.stopScan()
            scanner = null

            // The filter keeps HRM devices only. With nameFilter "HRM.*", the name "HRM-Pro"
            // passes and "My HRM" fails, because matches needs the whole name to match.
            scanner = BleScanner(filterCall = {
                if (nameFilter.isEmpty())
                    deviceType == BleDeviceType.HRM
                else
                    deviceType == BleDeviceType.HRM && Regex(nameFilter).matches(name2)

            }, success = { devs ->
                scannedDevices.value!!.clear()
                devices.value?.forEach {
                    // Each saved entry gets its matching result from this scan round, or null if
                    // it was not seen.
                    it.scanResult = devs.firstOrNull { dev ->
                        dev.device.address == it.address
                    }
                }
                scannedDevices.value!!.addAll(devs.filterNot {
                    // Saved addresses are left out so that a device is never listed in both lists.
                    devices.value!!.map { d -> d.address }.toList().contains(it.device.address)
                }.map { scanResult ->
                    HrmConnectData(
                        scanResult.toBleDevice(),
                        scanResult.device.name ?: "",
                        false,
                        scanResult
                    )
                })
                scannedDevices.value = scannedDevices.value
            }).apply { startScan() }
        }
    }


    /**
     * Scanning stops and the dialog closes when the screen is torn down.
     */
    override fun onDestroy() {
        super.onDestroy()
        scanner?.stopScan()
        scanner = null

        bindUiHandle.hideLoading()
    }
}
