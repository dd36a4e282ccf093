package com.pelmenix.ebike.module.device.viewmodel

import com.welranor.core.mvvm.BaseViewModel

/**
 * The training screen keeps its thresholds in HeartRateManage, so its view model holds nothing.
 */
class HrmTrainingViewModel : BaseViewModel()
