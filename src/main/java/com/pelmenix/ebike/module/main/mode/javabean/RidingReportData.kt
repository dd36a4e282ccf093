package com.pelmenix.ebike.module.main.mode.javabean

import com.pelmenix.ebike.ble.bluetooth.message.BleMsgGet

/**
 * One ride sample (about a second): the bike's BLE readings and the last GPS fix. [resourceId] names a
 * photo uploaded during the ride, sent once with the next sample.
 */
class RidingReportData {
    var time: Long = System.currentTimeMillis()
    var gpsLatitude: Double = 0.0
    var gpsLongitude: Double = 0.0
    var altitude: Double = 0.0
    var gpsSpeed: Float = 0f
    var bikeSpeed: Float = 0f
    var cadence: Int = 0
    var motorPower: Int = 0
    var humanPower: Int = 0
    var batterySoc: Int = 0
    var resourceId: String = ""

    private fun loadGps(gps: RidingMyLocation?) {
        gps ?: return
        gpsLatitude = gps.lat
        gpsLongitude = gps.lng
        altitude = gps.altitude
        gpsSpeed = gps.getSpeedKm()
    }

    /** Reads the bike's current values over BLE; missing readings count as 0. */
    suspend fun loadData(gps: RidingMyLocation?) {
        loadGps(gps)
        bikeSpeed = BleMsgGet.speed()?.takeIf { !it.isNaN() } ?: 0f
        cadence = BleMsgGet.cadenceRpm() ?: 0
        motorPower = BleMsgGet.motorPower() ?: 0
        humanPower = BleMsgGet.humanPower() ?: 0
        batterySoc = BleMsgGet.batteryPercent() ?: 0
    }

    /**
     * Test mode (no bike): the GPS speed stands for the bike's; the other values follow the last sample.
     */
    fun loadTestData(gps: RidingMyLocation?, last: RidingReportData?) {
        loadGps(gps)
        bikeSpeed = gpsSpeed
        cadence = last?.cadence ?: 0
        motorPower = last?.motorPower ?: 0
        humanPower = last?.humanPower ?: 0
        batterySoc = last?.batterySoc ?: 0
    }
}
