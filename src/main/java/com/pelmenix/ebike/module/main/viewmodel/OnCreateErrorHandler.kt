package com.pelmenix.ebike.module.main.viewmodel

class OnCreateErrorHandler(private val viewModel: DevicesConnectViewModel) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        // The throwable is ignored; every error leads to the same onError call.
        viewModel.onError()
    }
}
