/*
 * Builds a CoroutineExceptionHandler that prints the failure, shows it on the HttpUiHandle with
 * the service-error image, and then hides loading.
 */
package com.pelmenix.ebike.libcore.utils.http

import com.welranor.loadswitch.ContextData
import com.welranor.okhttputils.http.HttpException
import com.pelmenix.ebike.libcore.R
import kotlinx.coroutines.CoroutineExceptionHandler

fun HttpUiHandle.coroutineExceptionHandler() =
    CoroutineExceptionHandler { coroutineContext, throwable ->
        throwable.printStackTrace()
        when (throwable) {
            is HttpHandelResultException -> {
                // Uses the wrapped exception's message and code, and passes false as the second
                // showError argument.
                showError(
                    ContextData(
                        throwable.exception.message,
                        throwable.exception.code,
                        R.drawable.material_service_error
                    ),
                    false
                )
            }

            is HttpException -> {
                showError(
                    ContextData(
                        throwable.message,
                        throwable.code,
                        R.drawable.material_service_error
                    )
                )
            }

            else -> {
                // Any other throwable gets code 100100, with an empty message when it has none.
                showError(
                    ContextData(
                        throwable.message ?: "",
                        100100,
                        R.drawable.material_service_error
                    )
                )
            }
        }
        // Runs after every branch, so loading is hidden whatever the throwable type.
        hideLoading()
    }
