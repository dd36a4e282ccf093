package com.pelmenix.ebike.common.utils.map

/**
 * How the map follows the location fix.
 */
enum class MapLocationType {
    /** 定位一次，移动到当前位置后不再跟随 */
    MOVE_ONE,

    /** 连续定位，地图跟随当前位置 */
    MOVE_MAP,

    /** 跟随当前位置，地图随方向旋转 */
    MOVE_MAP_ROTATE,

    /** 跟随当前位置，地图随方向旋转并倾斜成3D视角 */
    MOVE_MAP_ROTATE_3D,
}
