/*
 * Serializable satellite counts, both defaulting to zero and mutable after construction.
 */
package com.pelmenix.ebike.common.utils.map

import java.io.Serializable

data class MyGspStatus (
    /**
     * 可见卫星数量。
     */
     var satelliteCount: Int = 0,
    /**
     * 已用于定位的卫星数。
     */
    var satelliteCountUsedInFix: Int = 0,
):Serializable{

}
