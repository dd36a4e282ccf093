/*
 * Runs a Bluetooth LE scan that keeps the latest result per address and periodically hands the
 * caller a list sorted by signal strength. restartScan registers MyScanCallback, arms a retry
 * timeout and starts a polling coroutine. The callback filters each result, stores accepted ones
 * in deviceMap and cancels the timeout. callData turns deviceMap into scanResults for success on
 * the main thread, and stopScan detaches the callback and cancels both jobs.
 */
package com.pelmenix.ebike.ble.bluetooth.scan

import android.bluetooth.le.ScanResult
import com.welranor.utils.other.hex.HexUtils
import com.pelmenix.ebike.ble.bluetooth.BleDevice
import android.annotation.SuppressLint
import android.bluetooth.le.BluetoothLeScanner
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanFilter
import android.bluetooth.le.ScanSettings
import androidx.lifecycle.Observer
import com.welranor.livedatabus.EventBus
import com.welranor.utils.AppUtils
import com.welranor.utils.main.ActivityUtils
import com.welranor.utils.other.ClassUtils
import com.welranor.utils.other.LogUtils
import com.welranor.utils.other.MainHandle
import com.welranor.utils.other.coroutines.taskLaunch
import com.welranor.utils.other.coroutines.withContextMain
import com.pelmenix.ebike.ble.BleConfig
import com.pelmenix.ebike.ble.bluetooth.BleManager
import com.pelmenix.ebike.ble.bluetooth.enumm.BleDeviceType
import com.pelmenix.ebike.ble.bluetooth.utils.BleUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

/**
 * Wraps a scan result in a BleDevice, keeping the manufacturer-specific entry under id 0x59 as
 * hex, or null when the record or entry is missing.
 */
fun ScanResult.toBleDevice(): BleDevice {
    val bleDevice = BleDevice(
        device,
        null,
        scanResult = this@toBleDevice,
        manuData = scanRecord?.getManufacturerSpecificData(0x59)?.let { HexUtils.toHexString(it, false, false) }
    )
    return bleDevice
}

@SuppressLint("MissingPermission")
class BleScanner(
    val bleDeviceType: BleDeviceType? = null,
    val filterCall: (BleDevice.() -> Boolean)? = null,
    val address: String? = null,
    val isLowPower: Boolean = false,
    val callDelay: Long = 2 * 1000L,
    val success: (devices: List<ScanResult>) -> Unit
) {

    /**
     * Null without an adapter; every use is a safe call, so the system scanner is then never
     * touched.
     */
    private val leScanner: BluetoothLeScanner? = BleManager.instance.bluetoothAdapter?.getBluetoothLeScanner()
    private var scanning: Boolean = false
    val isScanning get() = scanning
    private val scanFilters: MutableList<ScanFilter> = mutableListOf()
    /**
     * Built once on first access, so filters are added only once: an address wins over
     * bleDeviceType, and with neither, every BleDeviceType contributes. The scan mode is fixed
     * then too, low latency only in the foreground without isLowPower.
     */
    private val scanSettings: ScanSettings by lazy {
        if (!address.isNullOrEmpty()) {
            scanFilters.add(ScanFilter.Builder().setDeviceAddress(address).build())
        } else if (bleDeviceType != null) {
            scanFilters.addAll(bleDeviceType.bleCall.getScanFilters())
        } else {
            BleDeviceType.values().forEach {
                scanFilters.addAll(it.bleCall.getScanFilters())
            }
        }
        ScanSettings.Builder()
            .setScanMode(
                if (ActivityUtils.isForeground && !isLowPower) {
                    ScanSettings.SCAN_MODE_LOW_LATENCY
                } else {
                    ScanSettings.SCAN_MODE_LOW_POWER
                }
            )
            .build()
    }
    /**
     * One entry per address, so repeated advertisements from a device replace its earlier result
     * instead of adding to the list.
     */
    private val deviceMap: HashMap<String, ScanResult> = HashMap()
    var scanResults: MutableList<ScanResult> = mutableListOf()
        private set
    private val scanCallback = MyScanCallback(this)
    private var timeoutJob: Job? = null
    private var scanJob: Job? = null

    /**
     * Raised by 10 s on each SCAN_FAILED_ALREADY_STARTED, so the next retry waits 30 s instead of
     * 20 s.
     */
    private var timeoutDelay: Long = 20 * 1000L

    private val gpsObserver by lazy {
        Observer<Any> {
            if (it == true) {
                restartScan()
            }
        }
    }

    /**
     * Stops any earlier registration first, ignoring failures, then resets the timeout and results
     * before starting. scanFilters is the same list the lazy scanSettings fills, so it is complete
     * when startScan runs.
     */
    private fun restartScan() {
        scanning = true
        kotlin.runCatching {
            leScanner?.stopScan(scanCallback)
        }.onFailure { it.printStackTrace() }
        scanCallback.setScanner(this)
        cancelTimeout()
        startTimeout()
        deviceMap.clear()
        scanResults.clear()
        leScanner?.startScan(
            scanFilters, scanSettings,
            scanCallback
        )
        scanJob?.cancel()
        // Publishes at once, then every callDelay (2000 ms by default) until stopScan or the next
        // restart cancels the job.
        scanJob = taskLaunch {
            callData()
            while (true) {
                delay(callDelay)
                callData()
            }
        }
    }

    /**
     * With isRequestPermission the scan starts only if permission is granted; without it, only if
     * isScanAllowed returns true. Otherwise nothing changes.
     */
    fun startScan(isRequestPermission: Boolean = true) {
        if (isRequestPermission) {
            BleUtils.requestPermission {
                if (it) {
                    LogUtils.d("开始扫描 111 " + hashCode())
                    restartScan()
                }
            }
        } else {
            if (isScanAllowed()) {
                LogUtils.d("开始扫描 222 " + hashCode())
                restartScan()
            }
        }
    }

    private fun startTimeout() {
        // After timeoutDelay with no result, a callback still listed in the scanner's client map
        // ends the retries. Otherwise the scan is started again and the timeout re-armed; a
        // failing reflective lookup is swallowed and falls through to this restart.
        timeoutJob = taskLaunch(delayTime = timeoutDelay) {
            if (!scanCallback.isResultReceived()) {
                kotlin.runCatching {
                    // The scan is still registered with the system scanner, so it is running normally
                    if ((leScanner?.let { ClassUtils.getFieldValue(it, "mLeScanClients") } as? Map<*, *>)?.containsKey(scanCallback) ==
                        true
                    ) {
                        LogUtils.d("正常扫描")
                        return@taskLaunch
                    }
                }
                leScanner?.startScan(scanFilters, scanSettings, scanCallback)
                startTimeout()
            }
        }
    }

    /**
     * Sorts strongest signal first, e.g. rssi -45 before -70, and skips the callback when empty;
     * exceptions are only printed.
     */
    private suspend fun callData() {
        kotlin.runCatching {
            scanResults = if (deviceMap.isNotEmpty()) {
                deviceMap.values.sortedByDescending {
                    it.rssi
                }.toMutableList()
            } else {
                mutableListOf()
            }
            withContextMain {
                if (scanResults.isNotEmpty()) {
                    success.invoke(scanResults)
                }
            }
        }.onFailure { it.printStackTrace() }
    }

    private fun cancelTimeout() {
        timeoutJob?.cancel()
        timeoutJob = null
    }

    fun stopScan() {
        scanning = false
        MainHandle.post {
            EventBus.get("GPS_PROVIDERS_CHANGED").unObserve(gpsObserver)
        }
        scanCallback.setScanner(null)
        cancelTimeout()
        scanJob?.cancel()
        scanJob = null
        kotlin.runCatching {
            leScanner?.stopScan(scanCallback)
        }.onFailure { it.printStackTrace() }
    }

    /**
     * False when no BleConfig.isScanAllowed hook is set or it returns anything but true.
     */
    fun isScanAllowed(): Boolean {
        val scanAllowed = BleConfig.isScanAllowed
        return scanAllowed != null && scanAllowed.invoke(BleManager.config) == true
    }

    /**
     * Holds its scanner through a settable field, so stopScan can cut the link while callbacks may
     * still arrive.
     */
    private class MyScanCallback(private var scanner: BleScanner?) : ScanCallback() {
        private var resultReceived = false

        /**
         * Never cleared, so an address rejected once stays skipped through later restarts of the
         * same scanner.
         */
        private val ignoredAddresses = HashSet<String>()

        fun isResultReceived(): Boolean {
            return resultReceived
        }

        fun setScanner(scanner: BleScanner?) {
            this.scanner = scanner
        }

        fun setResultReceived(value: Boolean) {
            this.resultReceived = value
            scanner?.cancelTimeout()
        }

        override fun onBatchScanResults(results: MutableList<ScanResult>) {
            setResultReceived(true)
        }

        override fun onScanFailed(errorCode: Int) {
            LogUtils.e("onScanFailed Code: $errorCode")
            when (errorCode) {
                SCAN_FAILED_ALREADY_STARTED -> scanner?.timeoutDelay = scanner?.timeoutDelay!! + 10000
                else -> scanner?.scanning = false
            }
        }

        override fun onScanResult(callbackType: Int, result: ScanResult) {
            // Counted as received before filtering, so even a rejected or detached result stops
            // the timeout retries.
            setResultReceived(true)
            val address = result.device?.address ?: ""
            if (address.isEmpty()) return
            val scanner = this.scanner ?: return
            if (address in ignoredAddresses) {
                // 如果该设备已在忽略列表中，则直接返回
                return
            }
            val device: BleDevice = result.toBleDevice()
            // filterCall takes precedence. Without it or bleDeviceType, any BleDeviceType whose
            // bleFilter accepts the device lets it pass; otherwise only the given type's filter
            // decides.
            if (scanner.filterCall != null) {
                if (!scanner.filterCall.invoke(device)) {
                    ignoredAddresses.add(address)
                    return
                }
            } else if (scanner.bleDeviceType == null) {
                //没有任何筛选条件，默认类型是所有的type
                //判断当前设备是不是属于这些类型中
                BleDeviceType.values().firstOrNull { type ->
                    type.bleFilter(device)
                } ?: run {
                    ignoredAddresses.add(address)
                    return
                }
            } else if (scanner.bleDeviceType.bleFilter(device)) {
            } else {
                ignoredAddresses.add(address)
                return
            }
            // Kept in the companion, so these record the last accepted device across every
            // scanner.
            lastAddress = address
            lastScanTime = System.currentTimeMillis()
            scanner.deviceMap[address] = result
            // Sizes differ only when an address was added since the last publish, e.g. 4 stored
            // against 3 listed. New devices are then cached and published at once, while repeats
            // wait for the poll.
            if (scanner.scanResults.size != scanner.deviceMap.size) taskLaunch {
                BleManager.instance.deviceCache()[address] = device
                scanner.callData()
            }

            if (AppUtils.isDebug) {
                LogUtils.d("Ble 扫描到2 $callbackType $address   ${result.rssi} manufacturerData = ${result.scanRecord?.getManufacturerSpecificData(89)?.let { HexUtils.toHexString(it, false, false) }}， serviceUuids = ${result.scanRecord?.serviceUuids}  result = $result")
            }
        }


        companion object {
            private var lastAddress = ""
            private var lastScanTime = 0L
        }
    }
}
