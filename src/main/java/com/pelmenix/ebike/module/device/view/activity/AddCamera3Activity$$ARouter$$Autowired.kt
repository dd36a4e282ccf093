/*
 * Fills an AddCamera3Activity's ssid, password and hidden fields from its launching Intent's
 * extras under the same keys.
 */
package com.pelmenix.ebike.module.device.view.activity

import com.alibaba.android.arouter.facade.template.ISyringe

/**
 * ARouter 参数注入：从 Intent 读取 Wi-Fi 名称、密码和是否隐藏
 */
class `AddCamera3Activity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any) {
        val substitute = target as AddCamera3Activity
        val intent = substitute.intent
        // Absent extras keep the field's current value rather than nulling it.
        substitute.ssid = intent.getStringExtra("ssid") ?: substitute.ssid
        substitute.password = intent.getStringExtra("password") ?: substitute.password
        substitute.hidden = intent.getBooleanExtra("hidden", substitute.hidden)
    }
}
