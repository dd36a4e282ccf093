package com.pelmenix.ebike.module.main.mode.javabean

import com.welranor.utils.other.coroutines.taskAsync
import com.pelmenix.ebike.ble.bluetooth.message.BleMsgBoxGet
import com.pelmenix.ebike.ble.bluetooth.message.BleMsgGet
import com.pelmenix.ebike.ble.bluetooth.message.BleMsgSet
import com.pelmenix.ebike.ble.bluetooth.message.getValue
import com.pelmenix.ebike.ble.bluetooth.message.vluetype.BleBikeType
import com.pelmenix.ebike.libcore.utils.http.HttpManager
import kotlinx.coroutines.Deferred

/**
 * 车辆绑定后的，车辆信息和指标
 */
data class BikeBindData(
    var batteryInfo: BatteryInfo = BatteryInfo(BleBikeType.Battery),
    var batteryInfo2: BatteryInfo = BatteryInfo(BleBikeType.Battery2),
    var batteryInfo3: BatteryInfo = BatteryInfo(BleBikeType.Battery3),
    var bikeName: String = "",
    var modelId: String = "",
    var bikeId: String = "",
    var boxInfo: BoxInfo = BoxInfo(),
    var displayInfo: DisplayInfo = DisplayInfo(),
    var motorInfo: MotorInfo = MotorInfo(),
) {
    /**
     * batteryType picks which battery the type-specific reads below address. It defaults to
     * Battery when not given.
     */
    data class BatteryInfo(
        var batteryType: BleBikeType = BleBikeType.Battery,
        var batterySoc: Int? = null,
        var remainMileage: Float? = null,
        var batteryCapacity: Int? = null,
        var manufactureTime: String? = null,
        var productModel: String? = null,
        var sn: String? = null,
        var vendor: String? = null,
        var softwareVersion: String? = null,
        var bootVersion: String? = null,
        var hardwareVersion: String? = null,
        var protocol: String? = null,
        var lastCharge: String? = null,
        var cycleCount: String? = null,
        var healthDegree: String? = null,
        var errorCode: String? = null,
    ) {
        /**
         * 加载电池数据
         */
        suspend fun loadData() = listOf(
            taskAsync {
                // Each task writes only its own field, so the reads can run concurrently. A field
                // keeps its previous value until its own task completes.
                batterySoc = BleMsgGet.batterySoc()
            },
            taskAsync {
                remainMileage = BleMsgGet.awaitOdoRange()
            },
            taskAsync {
                batteryCapacity = BleMsgGet.batteryFullCapacity(batteryType)
            },
            taskAsync {
                manufactureTime = BleMsgGet.batteryDate(batteryType)
            },

            taskAsync {
                productModel = BleMsgGet.batteryModel(batteryType)
            },
            taskAsync {
                sn = BleMsgGet.serialNumber(batteryType)
            },
            taskAsync {
                vendor = BleMsgGet.batteryBrand(batteryType)
            },
        )

        /**
         * 加载最小化数据
         */
        suspend fun loadDataMini() = listOf<Deferred<*>>()
    }

    data class MotorInfo(
        var bootVersion: String? = null,
        var hardwareVersion: String? = null,
        var manufactureTime: Int? = null,
        var nextService: Float? = null,
        var odo: Float? = null,
        var productModel: String? = null,
        var protocol: String? = null,
        var sn: String? = null,
        var softwareVersion: String? = null,
        var vendor: String? = null,
        var errorCode: String? = null,
    ) {
        /**
         * Only these seven fields are read. manufactureTime, productModel, vendor and errorCode
         * keep whatever they already held.
         */
        suspend fun loadData() = listOf(
            taskAsync {
                bootVersion = BleMsgGet.bootVersion(BleBikeType.MC)
            },
            taskAsync {
                hardwareVersion = BleMsgGet.hardwareVersion(BleBikeType.MC)
            },
            taskAsync {
                nextService = BleMsgGet.nextServiceTurn()
            },
            taskAsync {
                odo = BleMsgGet.awaitOdo()
            },
            taskAsync {
                protocol = BleMsgGet.protocol(BleBikeType.MC)
            },
            taskAsync {
                sn = BleMsgGet.serialNumber(BleBikeType.MC)
            },
            taskAsync {
                softwareVersion = BleMsgGet.softwareVersion(BleBikeType.MC)
            },
        )
    }

    data class DisplayInfo(
        var bleMac: String? = null,
        var bleMacAdv: String? = null,
        var bootVersion: String? = null,
        var hardwareVersion: String? = null,
        var manufactureTime: String? = null,
        var productModel: String? = null,
        var protocol: String? = null,
        var sn: String? = null,
        var softwareVersion: String? = null,
        var vendor: String? = null,
        var errorCode: String? = null,
    ) {
        suspend fun loadData(bleMac: String, bleMacAdv: String?): List<Deferred<Any>> {
            // Both MAC values are set before any read starts, so they are already filled while the
            // returned tasks are still pending.
            this.bleMac = bleMac
            this.bleMacAdv = bleMacAdv
            return listOf(
                taskAsync {
                    bootVersion = BleMsgGet.bootVersion(BleBikeType.Display)
                },
                taskAsync {
                    hardwareVersion = BleMsgGet.hardwareVersion(BleBikeType.Display)
                },
                taskAsync {
                    protocol = BleMsgGet.protocol(BleBikeType.Display)
                },
                taskAsync {
                    sn = BleMsgGet.serialNumber(BleBikeType.Display)
                },
                taskAsync {
                    softwareVersion = BleMsgGet.softwareVersion(BleBikeType.Display)
                },
            )
        }
    }

    data class BoxInfo(
        var imei: String? = null,
        var iotDevice: Int? = null,
        var iotOrder: String? = null,
        var phone: String? = null,
        var productTime: Int? = null,
        var serviceLife: Int? = null,
        var sn: String? = null,
        var env: Int? = null,
        var activeStatus: Int? = null,
    ) {
        suspend fun activite() {
            // 盒子返回0时，才切换环境并请求激活
            BleMsgBoxGet.typeTZ(tz = 2)?.let { tz ->
                if (tz == 0) {
                    val test = !HttpManager.isProduction
                    // Environment 1 is requested in the test environment, 0 otherwise. A missing
                    // or unsuccessful response sets env to null and replaces any earlier value.
                    env = BleMsgSet.switchEnvAndWait(if (test) 1 else 0, 2)?.takeIf { it.isSuccess() }?.getValue()
                    // Activation is requested once the environment switch returns, whether or not
                    // it succeeded. A failed response leaves activeStatus null.
                    activeStatus = BleMsgSet.requestActivity(2)?.takeIf { it.isSuccess() }?.getValue()
                }
            }
        }

        // imei 在后台读取，不加入返回的任务列表
        suspend fun loadData(): List<Deferred<*>> = emptyList<Deferred<*>>().also {
            // This task is started but not returned, so awaiting loadData never waits for it and
            // imei may still be null afterwards.
            taskAsync {
                imei = BleMsgBoxGet.readImei()
            }
        }
    }

    /**
     * 加载数据
     */
    suspend fun loadData(bleMac: String, bleMacAdv: String? = null): List<Deferred<*>> {
        // Only the box, display and motor tasks are returned; the three BatteryInfo objects are
        // not loaded here. Awaiting the result covers every field those tasks set except
        // BoxInfo.imei.
        return boxInfo.loadData() +
                displayInfo.loadData(bleMac, bleMacAdv) +
                motorInfo.loadData()
    }
}
