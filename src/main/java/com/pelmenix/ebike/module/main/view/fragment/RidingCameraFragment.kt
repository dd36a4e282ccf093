/*
 * Opens the riding-camera screen through its router path, inflates its layout and ties it to
 * `RidingCameraViewModel`. Because `initView` is empty, the screen shows only what the layout
 * itself defines.
 */
package com.pelmenix.ebike.module.main.view.fragment

import com.alibaba.android.arouter.facade.annotation.Route
import com.welranor.core.mvvm.BaseMvvmFragment
import com.welranor.core.mvvm.IViewModel
import com.pelmenix.ebike.module.main.databinding.MainFragmentRidingCameraBinding
import com.pelmenix.ebike.module.main.viewmodel.RidingCameraViewModel

@IViewModel(RidingCameraViewModel::class)
@Route(path = "/main/fragment/riding/camera")
class RidingCameraFragment : BaseMvvmFragment<RidingCameraViewModel>() {
    override val binding: MainFragmentRidingCameraBinding by lazy {
        MainFragmentRidingCameraBinding.inflate(
            layoutInflater
        )
    }

    override fun initView() {

    }
}
