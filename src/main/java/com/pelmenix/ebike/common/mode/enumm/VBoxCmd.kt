package com.pelmenix.ebike.common.mode.enumm

/**
 * 车载盒子（VBox）的远程命令，名字即发给服务器的 cmdName
 */
enum class VBoxCmd {
    /** 整车开关 */
    bikeSwitch,

    /** 电机锁 */
    motorLock,

    /** 车灯 */
    flashLight,
}
