package com.pelmenix.ebike.module.other.view

import com.welranor.core.activity.BaseActivity
import com.pelmenix.ebike.module.other.databinding.OtherActivityTestNavBinding

/**
 * Only supplies its inflated layout; initView() sets nothing up.
 */
class TestNavActivity : BaseActivity() {
    override val binding: OtherActivityTestNavBinding by lazy { OtherActivityTestNavBinding.inflate(layoutInflater) }
    override fun initView() {

    }
}
