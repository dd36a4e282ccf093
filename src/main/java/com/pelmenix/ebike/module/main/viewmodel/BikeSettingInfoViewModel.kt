/*
 * Reads four values through BleMsgGet concurrently and publishes them as label/value rows in a
 * LiveData list. Starting the view model calls getData, which starts one async read per value.
 * Each read catches its own failure, passes it to the shared handler and yields null. The parent
 * coroutine then awaits the reads by index and appends one row per read, so rows keep the same
 * order however the reads finish. infoList is the only shared state; it is changed in place and
 * then set again so observers are told.
 */
package com.pelmenix.ebike.module.main.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welranor.core.BaseUtils
import com.welranor.core.mvvm.BaseViewModel
import com.welranor.utils.other.formatNumber
import com.welranor.utils.ui.resources.ResUtils
import com.pelmenix.ebike.ble.bluetooth.message.BleMsgGet
import com.pelmenix.ebike.ble.utils.extend.toUnitValue
import com.pelmenix.ebike.ble.utils.extend.getUnitH2
import com.pelmenix.ebike.module.main.R
import com.pelmenix.ebike.module.main.mode.javabean.BikeOtherInfoData
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class BikeSettingInfoViewModel : BaseViewModel() {
    /**
     * Seeded with an empty ArrayList so the non-null assertion in addInfo holds from the first
     * call.
     */
    val infoList: MutableLiveData<MutableList<BikeOtherInfoData>> =
        MutableLiveData<MutableList<BikeOtherInfoData>>().apply { setValue(ArrayList<BikeOtherInfoData>()) }

    fun addInfo(data: BikeOtherInfoData) {
        infoList.value!!.add(data)
        // Adding to the list alone does not tell observers anything; setting the same list object
        // again is what makes LiveData dispatch it.
        infoList.setValue(infoList.getValue())
    }

    override fun onCreate() {
        super.onCreate()
        getData()
    }

    fun getData(): Job {
        // When BaseUtils.exceptionHandler exists it becomes the context for every coroutine here;
        // otherwise the empty context is used, and the later type checks skip the handler call.
        val exceptionHandler: CoroutineContext =
            BaseUtils.exceptionHandler?.let { EmptyCoroutineContext.plus(it) }
                ?: EmptyCoroutineContext
        // The list is never cleared, so each extra call to getData appends another four rows.
        return viewModelScope.launch(exceptionHandler) {
            delay(0)
            // Each read runs on its own; a failure is passed to the handler and yields null
            val awaitList = listOf(
                viewModelScope.async(exceptionHandler) {
                    delay(0)
                    runCatching {
                        // A null result becomes an empty string, which ifEmpty then turns into
                        // "N/A".
                        BleMsgGet.frameNr().let {
                            return@let if (it == null) "" else it
                        }.ifEmpty {
                            return@ifEmpty "N/A"
                        }
                    }.onFailure {
                        // runCatching keeps the exception from reaching the coroutine machinery,
                        // so the handler has to be called by hand.
                        if (exceptionHandler is CoroutineExceptionHandler) {
                            exceptionHandler.handleException(coroutineContext, it)
                        }
                    }.getOrNull()
                },
                viewModelScope.async(exceptionHandler) {
                    delay(0)
                    runCatching {
                        BleMsgGet.wheelPerimeter().let {
                            // For example, "26" becomes "26 inch". A null or empty result ends up
                            // as "N/A".
                            return@let if (it == null || it.isEmpty()) "" else it + " inch"
                        }.ifEmpty {
                            return@ifEmpty "N/A"
                        }
                    }.onFailure {
                        if (exceptionHandler is CoroutineExceptionHandler) {
                            exceptionHandler.handleException(coroutineContext, it)
                        }
                    }.getOrNull()
                },
                viewModelScope.async(exceptionHandler) {
                    delay(0)
                    runCatching {
                        // The raw value is passed through toUnitValue and formatNumber, then
                        // getUnitH2() is appended. A null value, or an empty formatted result,
                        // gives "N/A".
                        BleMsgGet.maxSpeed().let {
                            return@let if (it == null) "" else it.let {
                                it.toUnitValue().formatNumber()
                            }.let {
                                if (it == null || it.isEmpty()) "" else it + " ${getUnitH2()}"
                            }
                        }.ifEmpty {
                            return@ifEmpty "N/A"
                        }
                    }.onFailure {
                        if (exceptionHandler is CoroutineExceptionHandler) {
                            exceptionHandler.handleException(coroutineContext, it)
                        }
                    }.getOrNull()
                },
                viewModelScope.async(exceptionHandler) {
                    delay(0)
                    runCatching {
                        // Uses the same conversion and fallback steps as the max speed read.
                        BleMsgGet.walkSpeed().let {
                            return@let if (it == null) "" else it.let {
                                it.toUnitValue().formatNumber()
                            }.let {
                                if (it == null || it.isEmpty()) "" else it + " ${getUnitH2()}"
                            }
                        }.ifEmpty {
                            return@ifEmpty "N/A"
                        }
                    }.onFailure {
                        if (exceptionHandler is CoroutineExceptionHandler) {
                            exceptionHandler.handleException(coroutineContext, it)
                        }
                    }.getOrNull()
                }
            )

            // Rows are added in index order whatever order the reads finish in. orEmpty turns a
            // failed read's null into an empty value, which differs from the "N/A" shown for an
            // empty reading.
            addInfo(
                BikeOtherInfoData(
                    ResUtils.getString(R.string.ui_page_ebike_settings_info_frame_number),
                    awaitList[0].await().orEmpty()
                )
            )

            addInfo(
                BikeOtherInfoData(
                    ResUtils.getString(R.string.ui_page_ebike_settings_info_wheel_diameter),
                    awaitList[1].await().orEmpty()
                )
            )

            addInfo(
                BikeOtherInfoData(
                    ResUtils.getString(R.string.ui_page_ebike_settings_info_max_speed),
                    awaitList[2].await().orEmpty()
                )
            )

            addInfo(
                BikeOtherInfoData(
                    ResUtils.getString(R.string.ui_page_ebike_settings_info_walk_speed),
                    awaitList[3].await().orEmpty()
                )
            )
        }
    }

}
