package com.pelmenix.ebike.module.main.viewmodel

class OnCreateErrorHandler(private val viewModel: DevicesConnectViewModel) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        // The throwable is ignored; every error closes the bind loader, as onCreate's handler does.
        viewModel.bindUiHandle.hideLoading()
    }
}
