/*
 * Sends a motor serial number and IMEI to the server, and when the reply reports a correction,
 * restarts the bike info flow if the home activity holds an EBikeFragment with a view model.
 */
package com.pelmenix.ebike.module.main.utils

import androidx.lifecycle.viewModelScope
import com.welranor.core.BaseUtils
import com.pelmenix.ebike.module.main.mode.ApiMain
import com.pelmenix.ebike.module.main.mode.javabean.BleCorrectData
import com.pelmenix.ebike.module.main.view.fragment.EBikeFragment
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Usable as a plain callback, since invoking it only starts the coroutine and returns.
 */
internal class UpdateSnAction(
    private val manage: EBikeManage,
    private val sn: String,
    private val imei: String
) : () -> Unit {

    override fun invoke() {
        // Without a view model nothing is launched; with one, the request is cancelled when that
        // view model's scope ends.
        val viewModel = manage.viewModel ?: return
        val scope = viewModel.viewModelScope
        // An empty context has no handler, so BaseUtils.exceptionHandler is attached whenever it
        // is set.
        val context = EmptyCoroutineContext.let { baseContext ->
            if (baseContext[CoroutineExceptionHandler.Key] == null) {
                BaseUtils.exceptionHandler?.let { handler ->
                    baseContext + handler
                } ?: baseContext
            } else {
                baseContext
            }
        }
        scope.launch(context) {
            delay(0)
            val result = ApiMain.api.updateMotorSn(sn, imei)
            // The restart needs both success and correctFlag equal to 1.
            if (result.isSucceed && (result.dataX as BleCorrectData).correctFlag == 1) {
                val activity = findHomeActivity()
                // A missing activity or no EBikeFragment skips the restart.
                activity?.supportFragmentManager?.fragments?.firstOrNull {
                    it is EBikeFragment
                }?.let { fragment ->
                    (fragment as? EBikeFragment)?.viewModel?.let { viewModelInstance ->
                        BindBikeInfoUtils.start()
                        manage.startBikeInfo()
                    }
                }
            }
        }
    }
}
