package com.pelmenix.ebike.module.main.mode.javabean

import com.welranor.gson.GsonHelper
import com.welranor.utils.other.coroutines.withContextIO
import com.welranor.utils.other.store.StoreUtils
import com.pelmenix.ebike.ble.bluetooth.liveData
import com.pelmenix.ebike.ble.bluetooth.message.base.BleHrmRateMessage
import com.pelmenix.ebike.libcore.constant.SpKey
import java.util.Calendar

/**
 * The running totals of one ride, one step per report (about a second), with the chart series and the
 * track; saved to the store while riding so an unfinished ride can be restored.
 */
class RidingRestoreData {
    var ridingId: String = ""

    /** Seconds ridden: one per report. */
    var time: Int = 0

    /** Distance in km. */
    var odoSize: Float = 0f
    var maxSpeed: Float = 0f
    var avgSpeed: Float = 0f

    /** Average cadence (RPM) over the reports. */
    var cadence: Float = 0f

    /** Metres climbed, from the rises of the GPS altitude. */
    var climbingHeight: Float = 0f
    var startTime: Calendar? = null
    var endTime: Calendar = Calendar.getInstance()
    var count: Int = 0
    var gpsList: MutableList<RidingMyLocation> = ArrayList()
    private var speeds: MutableList<Float> = ArrayList()
    private var candences: MutableList<Float> = ArrayList()
    private var motorPowerOuts: MutableList<Float> = ArrayList()
    private var humanPowers: MutableList<Float> = ArrayList()
    private var heartRates: MutableList<Float> = ArrayList()
    private var lastAltitude: Double? = null

    fun getSpeeds(): List<Float> = speeds.toList()
    fun getCandences(): List<Float> = candences.toList()
    fun getMotorPowerOuts(): List<Float> = motorPowerOuts.toList()
    fun getHumanPowers(): List<Float> = humanPowers.toList()
    fun getHeartRates(): List<Float> = heartRates.toList()

    fun start() {
        if (startTime == null) startTime = Calendar.getInstance()
    }

    /** A ride the server knows and that has run for a while. */
    fun isCanRestore(): Boolean = ridingId.isNotEmpty() && time > 0

    fun saveChartData(data: RidingReportData) {
        speeds.add(data.bikeSpeed)
        candences.add(data.cadence.toFloat())
        motorPowerOuts.add(data.motorPower.toFloat())
        humanPowers.add(data.humanPower.toFloat())
        heartRates.add(((BleHrmRateMessage.defalt.liveData.value as? BleHrmRateMessage)?.heartRate ?: 0).toFloat())
    }

    fun calculate(data: RidingReportData) {
        start()
        time++
        odoSize += data.bikeSpeed / 3600f
        maxSpeed = maxOf(maxSpeed, data.bikeSpeed)
        avgSpeed = odoSize * 3600f / time
        cadence += (data.cadence - cadence) / time
        if (data.altitude != 0.0) {
            lastAltitude?.let { if (data.altitude > it) climbingHeight += (data.altitude - it).toFloat() }
            lastAltitude = data.altitude
        }
    }

    /** Keeps the fix on the track (not used in the totals). */
    fun addOtherData(gps: RidingMyLocation?) {
        if (gps != null && gpsList.lastOrNull()?.myLatlng() != gps.myLatlng()) gpsList.add(gps)
    }

    /** Kept apart from the ride's id (the ride stores that under ridingIdKey as the server gives it). */
    fun save() {
        StoreUtils.putString(SpKey.ridingReportDataKey(), GsonHelper.gson().toJson(this), "default")
    }

    companion object {
        /** The saved data of the ride [ridingId], if it was saved. */
        fun get(ridingId: String): RidingRestoreData? = runCatching {
            GsonHelper.gson().fromJson(StoreUtils.getString(SpKey.ridingReportDataKey(), "", "default"), RidingRestoreData::class.java)
        }.getOrNull()?.takeIf { it.ridingId == ridingId }

        suspend fun clean() = withContextIO {
            StoreUtils.remove(SpKey.ridingIdKey(), "default")
            StoreUtils.remove(SpKey.ridingReportDataKey(), "default")
        }
    }
}
