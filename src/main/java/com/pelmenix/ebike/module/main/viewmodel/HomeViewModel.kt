package com.pelmenix.ebike.module.main.viewmodel

import com.welranor.core.mvvm.BaseViewModel

/**
 * The home tabs' shared view model (riding and discover): they keep no state of their own here.
 */
class HomeViewModel : BaseViewModel()
