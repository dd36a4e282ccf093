/*
 * Holds per-component e-bike information: up to three batteries, a display, a motor and a vbox
 * record. It turns each display, motor or battery record into an ordered list of label/value rows.
 * Each nested record turns its raw numeric status into a BleBikeState by subtracting one, and
 * parses its string error code into a BleBikeErrorCode. Its handleData emits a status row first,
 * an error row only for a real error, then fixed rows whose labels come from string resources.
 * Nothing is cached: every handleData call reads the current field values and builds a new list.
 */
package com.pelmenix.ebike.module.main.mode.javabean

import com.welranor.utils.ui.resources.ResUtils
import com.pelmenix.ebike.ble.bluetooth.enumm.BleBikeErrorCode
import com.pelmenix.ebike.ble.bluetooth.message.vluetype.BleBikeState
import com.pelmenix.ebike.module.main.R

/**
 * All six slots default to null, so a caller must check each one before calling handleData. As a
 * data class with var properties, equality and hashing follow the nested records' current
 * contents.
 */
data class BikeComponentInfoDdata(
    var batteryInfo: BatteryInfo? = null,
    var batteryInfo2: BatteryInfo? = null,
    var batteryInfo3: BatteryInfo? = null,
    var displayInfo: DisplayInfo? = null,
    var motorInfo: MotorInfo? = null,
    var vboxInfo: VboxInfoData? = null

) {

    /**
     * Display record whose status defaults to 0, which statusObj passes on as fromValue(-1). Every
     * string defaults to empty, so an untouched instance yields rows with empty values after the
     * status row.
     */
    data class DisplayInfo(
        var status: Int = 0,
        var bootVersion: String = "",
        var errorCode: String = "",
        var hardwareVersion: String = "",
        var protocol: String = "",
        var sn: String = "",
        var softwareVersion: String = "",
    ) {
        // Device state codes start at 1
        val statusObj get() = BleBikeState.fromValue(status - 1)
        /**
         * Computed on each access. An empty or non-numeric errorCode such as "E1" makes
         * toIntOrNull give null before fromCode is called, while "3" passes 3.
         */
        val codeType get() = BleBikeErrorCode.fromCode(errorCode.toIntOrNull())
        /**
         * Returns 6 rows, or 7 when an error row is inserted: status, the optional error code,
         * then serial number, software, boot and hardware versions, and protocol.
         */
        fun handleData(): MutableList<BikeOtherInfoData> {
            val list = ArrayList<BikeOtherInfoData>()
            // The status row keeps its first position even when statusObj is null; it then shows
            // empty text and no value colour.
            list.add(
                BikeOtherInfoData(
                    ResUtils.getString(R.string.ui_page_ebike_display_status),
                    statusObj?.text ?: "",
                    valueColor = statusObj?.color
                )
            )
            // The error row is added only when codeType is non-null and differs from NoError.
            // Because codeType is a getter and not a stored value, it is evaluated again for the
            // comparison and for codeName. flag = 2 sets this row apart from the others, which
            // keep the default flag.
            codeType?.let {
                if (codeType != BleBikeErrorCode.NoError) {
                    list.add(
                        BikeOtherInfoData(
                            ResUtils.getString(R.string.ui_page_ebike_error_code),
                            codeType!!.codeName,
                            flag = 2
                        )
                    )
                }
            }
            // These string fields are shown exactly as stored, with no unit or empty-value
            // handling, unlike the battery rows.
            list.addAll(mutableListOf(
                BikeOtherInfoData(
                    ResUtils.getString(R.string.ui_page_ebike_display_sn),
                    sn
                ),
                BikeOtherInfoData(
                    ResUtils.getString(R.string.ui_page_ebike_software_version),
                    softwareVersion
                ),
                BikeOtherInfoData(
                    ResUtils.getString(R.string.ui_page_ebike_boot_version),
                    bootVersion
                ),
                BikeOtherInfoData(
                    ResUtils.getString(R.string.ui_page_ebike_hardware_version),
                    hardwareVersion
                ),
                BikeOtherInfoData(
                    ResUtils.getString(R.string.ui_page_ebike_protocal),
                    protocol
                ),

                ))
            return list
        }
    }

    /**
     * Uses the same row logic as DisplayInfo but with motor-specific status and serial labels. Its
     * constructor lists bootVersion, errorCode and status first, so positional arguments do not
     * line up with DisplayInfo's order.
     */
    data class MotorInfo(
        var bootVersion: String = "",
        var errorCode: String = "",
        var status: Int = 0,
        var hardwareVersion: String = "",
        var protocol: String = "",
        var sn: String = "",
        var softwareVersion: String = "",
    ) {
        // Device state codes start at 1
        val statusObj get() = BleBikeState.fromValue(status - 1)
        val codeType get() = BleBikeErrorCode.fromCode(errorCode.toIntOrNull())


        /**
         * Yields 6 or 7 rows in the same order as DisplayInfo.handleData, so both lists have
         * matching positions.
         */
        fun handleData(): MutableList<BikeOtherInfoData> {
            val list = ArrayList<BikeOtherInfoData>()
            list.add(
                BikeOtherInfoData(
                    ResUtils.getString(R.string.ui_page_ebike_motor_status),
                    statusObj?.text ?: "",
                    valueColor = statusObj?.color
                )
            )
            // Follows the same rule as the display: no row for a null code or NoError, otherwise
            // the code name with flag = 2.
            codeType?.let {
                if (codeType != BleBikeErrorCode.NoError) {
                    list.add(
                        BikeOtherInfoData(
                            ResUtils.getString(R.string.ui_page_ebike_error_code),
                            codeType!!.codeName,
                            flag = 2
                        )
                    )
                }
            }
            // Motor serial number, then software, boot and hardware versions and protocol, all
            // unformatted.
            list.addAll(mutableListOf(
                BikeOtherInfoData(
                    ResUtils.getString(R.string.ui_page_ebike_motor_sn),
                    sn
                ),
                BikeOtherInfoData(
                    ResUtils.getString(R.string.ui_page_ebike_software_version),
                    softwareVersion
                ),
                BikeOtherInfoData(
                    ResUtils.getString(R.string.ui_page_ebike_boot_version),
                    bootVersion
                ),
                BikeOtherInfoData(
                    ResUtils.getString(R.string.ui_page_ebike_hardware_version),
                    hardwareVersion
                ),
                BikeOtherInfoData(
                    ResUtils.getString(R.string.ui_page_ebike_protocal),
                    protocol
                ),

                ))
            return list
        }
    }

    /**
     * Battery record whose measurements are kept as strings. An empty string means the value is
     * absent, and it stays empty in the rows.
     */
    data class BatteryInfo(
        var status: Int = 0,//电池状态
        var current: String = "",//当前电流
        var cycleCount: String = "",//循环次数
        var fullCapacity: String = "",//满电容量(100%)
        var lastCharge: String = "",
        var leftCapacity: String = "",//剩余容量(0%)
        var maxCharge: String = "",//累计充电量
        var sn: String = "",
        var soc: String = "",//充电进度
        var temperature: String = "",//温度
        var voltage: String = "",//电压
        var softwareVersion: String = "",//软件版本...
        var bootVersion: String = "",//启动版本
        var hardwareVersion: String = "",//硬件版本号
        var protocol: String = "",//协议
        var manufacturer: String = "",//制造商
        var model: String = "",//型号
        var manufacutreDate: String = "",//制造日期
        var healthDegree: String = "",
        var errorCode: String = "",
    ) {
        // Device state codes start at 1
        val statusObj get() = BleBikeState.fromValue(status - 1)
        val codeType get() = BleBikeErrorCode.fromCode(errorCode.toIntOrNull())


        /**
         * Returns 18 rows, or 19 with an error row. The order is status, the optional error,
         * voltage and current, then identity and version fields, then temperature, capacity,
         * charge and health figures.
         */
        fun handleData(): MutableList<BikeOtherInfoData> {
            val list = ArrayList<BikeOtherInfoData>()
            // The battery status row uses the same null handling as the display and motor status
            // rows.
            list.add(
                BikeOtherInfoData(
                    ResUtils.getString(R.string.ui_page_ebike_battery_status),
                    statusObj?.text ?: "",
                    valueColor = statusObj?.color
                )
            )
            codeType?.let {
                if (codeType != BleBikeErrorCode.NoError) {
                    list.add(
                        BikeOtherInfoData(
                            ResUtils.getString(R.string.ui_page_ebike_error_code),
                            codeType!!.codeName,
                            flag = 2
                        )
                    )
                }
            }
            // Measured values get a unit suffix only when non-empty. For example, voltage "36.5"
            // becomes "36.5 V" and soc "80" becomes "80 %", while "" stays "" so no bare unit
            // appears. The text is not checked to be numeric.
            list.addAll(
                mutableListOf(
                    BikeOtherInfoData(
                        ResUtils.getString(R.string.ui_page_ebike_battery_voltage),
                        voltage.let { if (it.isNotEmpty()) "$it V" else it }),
                    BikeOtherInfoData(
                        ResUtils.getString(R.string.ui_page_ebike_battery_current),
                        current.let { if (it.isNotEmpty()) "$it A" else it }),

                    BikeOtherInfoData(
                        ResUtils.getString(R.string.ui_page_ebike_battery_sn),
                        sn,
                    ),
                    BikeOtherInfoData(
                        ResUtils.getString(R.string.ui_page_ebike_software_version),
                        softwareVersion,
                    ),
                    BikeOtherInfoData(
                        ResUtils.getString(R.string.ui_page_ebike_boot_version), bootVersion
                    ),
                    BikeOtherInfoData(
                        ResUtils.getString(R.string.ui_page_ebike_hardware_version),
                        hardwareVersion,
                    ),
                    BikeOtherInfoData(
                        ResUtils.getString(R.string.ui_page_ebike_protocal), protocol
                    ),

                    BikeOtherInfoData(
                        ResUtils.getString(R.string.ui_page_ebike_battery_manufacturer),
                        manufacturer
                    ),
                    BikeOtherInfoData(
                        ResUtils.getString(R.string.ui_page_ebike_battery_model),
                        model
                    ),
                    BikeOtherInfoData(
                        ResUtils.getString(R.string.ui_page_ebike_manufacutre_date),
                        manufacutreDate
                    ),
                    BikeOtherInfoData(
                        ResUtils.getString(R.string.ui_page_ebike_temperature),
                        temperature.let { if (it.isNotEmpty()) "$it ℃" else it }),
                    BikeOtherInfoData(
                        ResUtils.getString(R.string.ui_page_ebike_full_capacity),
                        fullCapacity.let { if (it.isNotEmpty()) "$it mAh" else it }),
                    BikeOtherInfoData(
                        ResUtils.getString(R.string.ui_page_ebike_capacity_left),
                        leftCapacity.let { if (it.isNotEmpty()) "$it mAh" else it }),
                    BikeOtherInfoData(
                        ResUtils.getString(R.string.ui_page_ebike_battery_soc),
                        soc.let { if (it.isNotEmpty()) "$it %" else it }),

                    BikeOtherInfoData(
                        ResUtils.getString(R.string.ui_page_ebike_cycle_count),
                        cycleCount.let { if (it.isNotEmpty()) "$it Cycle" else it }),
                    BikeOtherInfoData(
                        ResUtils.getString(R.string.ui_page_ebike_battery_last_charge),
                        lastCharge.let { if (it.isNotEmpty()) "$it Hour" else it }),

                    BikeOtherInfoData(
                        ResUtils.getString(R.string.ui_page_ebike_battery_health_degree),
                        healthDegree.let { if (it.isNotEmpty()) "$it %" else it }),


                    )
            )
            // The returned list is a new ArrayList, so adding or removing rows does not change
            // this record's fields.
            return list
        }
    }
}
