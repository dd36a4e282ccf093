package com.pelmenix.ebike.module.main.viewmodel

import com.welranor.core.mvvm.BaseViewModel

/**
 * 骑行相机页的 ViewModel（页面没有自己的数据）
 */
class RidingCameraViewModel : BaseViewModel()
