/*
 * Fills BikeBatteryInfoActivity's batteryCount from the launching Intent. When FLAG_COUNT is
 * absent, the field keeps the value it already had.
 */
package com.pelmenix.ebike.module.main.view.activity

import com.alibaba.android.arouter.facade.template.ISyringe

/**
 * ARouter 参数注入：从 Intent 读取 FLAG_COUNT（电池数量）
 */
class `BikeBatteryInfoActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any) {
        val substitute = target as BikeBatteryInfoActivity
        substitute.batteryCount = substitute.intent.getIntExtra("FLAG_COUNT", substitute.batteryCount)
    }
}
