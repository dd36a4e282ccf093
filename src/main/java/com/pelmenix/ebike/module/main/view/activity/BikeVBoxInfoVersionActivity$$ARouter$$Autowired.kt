/*
 * Fills BikeVBoxInfoVersionActivity's vBoxVersionsData from the serializable FLAG_DATA extra on
 * its intent. When the extra is missing, the lateinit field is left unset.
 */
package com.pelmenix.ebike.module.main.view.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.pelmenix.ebike.module.main.mode.javabean.VBoxVersionsData

/**
 * ARouter 参数注入：从 Intent 读取 FLAG_DATA
 */
class `BikeVBoxInfoVersionActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The target must be a BikeVBoxInfoVersionActivity; any other object makes this cast throw
        // ClassCastException.
        val substitute = target as BikeVBoxInfoVersionActivity
        (substitute.intent.getSerializableExtra("FLAG_DATA") as VBoxVersionsData?)?.let {
            // This assignment runs only when the extra is present and non-null.
            substitute.vBoxVersionsData = it
        }
    }
}
