/*
 * Edits one riding-mode entry out of a list passed in through the intent, and keeps every entry's
 * torque and assist values as points on a chart. `parseIntent` or `selectLevel` picks the entry.
 * The screen edits a copy held in `currentDataLive`, while `currentDataOld` keeps the list element
 * itself for change detection. Edits go through `updateCurrentValue` or `setAssistAndTorque`, and
 * `calculateChartPercent` turns a dragged chart point back into percentages. `save` sends one BLE
 * request per changed field, waits for all of them, then runs the callback or finishes.
 */
package com.pelmenix.ebike.module.main.viewmodel

import android.content.Intent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welranor.core.BaseUtils
import com.welranor.core.mvvm.BaseViewModel
import com.welranor.utils.other.hex.HexUtils
import com.welranor.utils.ui.modal.SuperToast
import com.welranor.utils.ui.resources.ResUtils
import com.pelmenix.ebike.ble.bluetooth.enumm.AssistRatioType
import com.pelmenix.ebike.ble.bluetooth.enumm.MotorType
import com.pelmenix.ebike.ble.bluetooth.message.BleApi
import com.pelmenix.ebike.ble.bluetooth.message.BleResponse
import com.pelmenix.ebike.ble.bluetooth.message.vluetype.AssisLevel
import com.pelmenix.ebike.common.widget.chart.RmChartLineData
import com.pelmenix.ebike.libcore.utils.http.HttpUiHandle
import com.pelmenix.ebike.libcore.utils.http.coroutineExceptionHandler
import com.pelmenix.ebike.module.main.R
import com.pelmenix.ebike.module.main.mode.javabean.CustRidingModeData
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class CustRidingModeDetailsViewModel : BaseViewModel() {
    private val errorMessage = MutableLiveData<String>()

    // 骑行模式列表
    private lateinit var allDatas: MutableList<CustRidingModeData>
    /**
     * Position of the edited entry in `allDatas`, kept in sync by `parseIntent` and `selectLevel`,
     * and used by `save` to write the edited copy back.
     */
    private var currentIndex = 0

    /**
     * 当前编辑的值
     */
    private val currentDataLive = MutableLiveData<CustRidingModeData>()

    /**
     * Holds the original list element, not a copy, so comparing it with the edited copy in
     * `currentDataLive` shows whether anything changed.
     */
    private lateinit var currentDataOld: CustRidingModeData

    /**
     * 图表值
     */
    private val chartDataLive = MutableLiveData<List<RmChartLineData>>()

    /**
     * 马达最大输出
     */
    val maxTorqueSize: Float by lazy {
        (MotorType.findCurrent()?.torque ?: 80).toFloat()
    }

    fun getChartData() = chartDataLive

    fun getCurrentData() = currentDataLive

    fun getCurrentIndex() = currentIndex

    /**
     * 是否修改? 需要保存
     */
    fun isModified(): Boolean = currentDataLive.value != currentDataOld

    /**
     * Adds one point for each entry that passes `checkChart`. The point is marked selected when
     * the entry equals the current edited value.
     */
    private fun refreshChart() {
        val chartData = mutableListOf<RmChartLineData>()
        allDatas.forEachIndexed { index, it ->
            if (it.checkChart()) {
                chartData.add(RmChartLineData(it.assisLevel, 0f, 0f, it == currentDataLive.value))
            }
        }
        if (chartData.size > 1)
            chartData.sortByDescending { it.assisLevel.cmd }
        // This ascending sort runs last, so the final order is ascending by level `cmd`.
        if (chartData.size > 1)
            chartData.sortBy { it.assisLevel.cmd }
        chartData.forEach { chart ->
            val data = allDatas.find { chart.assisLevel == it.assisLevel } ?: return@forEach
            updateChartPoint(chart, data)
        }
        chartDataLive.value = chartData
    }

    /**
     * 更新散点
     */
    private fun updateChartPoint(chart: RmChartLineData, data: CustRidingModeData) {
        // y是扭矩值
        chart.y = if (data.assisSize != 0) {
            // Maps the torque percent onto the motor maximum, e.g. `maxTorqueSize` 80 and
            // `maxTorque` 50 give y = 40.
            maxTorqueSize * ((data.maxTorque ?: 0) / 100f)
        } else 0f
        // x是辅助比例值
        chart.x = if (data.assisSize != 0 && chart.y != 0f) {
            // x is torque divided by assist over 7 steps, e.g. y 40 and `assisSize` 200 give 40 /
            // 14 ≈ 2.86.
            chart.y / ((data.assisSize ?: 0) / 100f * 7)
        } else 0f
    }

    override fun parseIntent(intent: Intent) {
        super.parseIntent(intent)
        // A missing or empty list ends the screen before any field is set.
        val list = intent.getSerializableExtra("FLAG_DATA") as? List<CustRidingModeData>
        if (list.isNullOrEmpty()) {
            return finish()
        }
        allDatas = if (list is MutableList<CustRidingModeData>) list else list.toMutableList()
        currentIndex = intent.getIntExtra("FLAG_INDEX", currentIndex)

        // An out-of-range index falls back to the first entry. `indexOf` then recomputes the index
        // by equality, so among equal entries the first one wins.
        val currentData = allDatas.getOrNull(currentIndex) ?: allDatas[0]
        currentIndex = allDatas.indexOf(currentData)

        // Only the copy is edited, so the list element stays unchanged until a successful `save`
        // replaces it.
        currentDataLive.value = currentData.copy()
        currentDataOld = currentData
        refreshChart()

    }


    /**
     * 计算图标的百分比值返回
     *
     * @return 辅助比例值,扭矩百分比值
     */
    fun calculateChartPercent(data: RmChartLineData): Pair<Int, Int> {

        //  扭矩
        data.y = if (data.y >= maxTorqueSize) {
            maxTorqueSize
        } else if (data.y <= 0f) {
            0f
        } else {
            data.y
        }
        // Torque percent of the clamped y, e.g. y 40 of 80 gives 50.
        val torqueP = data.y / maxTorqueSize * 100
        // 比例 先算出来原始的百分比 在算出 7 个档位的每个档位的百分比
        data.x = if (data.x < 0f) {
            0f
        } else if (data.x > 100f) {
            100f
        } else {
            data.x
        }
        // Assist percent per step, e.g. y 40 and x 2 give 40 / 2 × 100 / 7 ≈ 285.7, which the
        // clamp below cuts to 100.
        var assistP = data.y / data.x * 100f
        assistP /= 7f
        assistP = if (assistP > 100f) {
            100f
        } else if (assistP <= 0f) {
            0f
        } else {
            assistP
        }
        // 重新校正 数值
        data.x = if (assistP == 0f || data.y == 0f) {
            0f
        } else {
            // x is recomputed from the clamped assist, e.g. 40 / 7 ≈ 5.71, so the point stays
            // consistent with the returned percentages.
            data.y / (assistP / 100f * 7)
        }

        // Both values are truncated to whole percent.
        return Pair(assistP.toInt(), torqueP.toInt())
    }

    /**
     * 更新点的值
     *
     * @param index 1辅助比例，2最大功率，3最大扭矩
     * @param size 新值
     */
    fun updateCurrentValue(index: Int, size: Int) {
        // Any other index changes no field, but the point is still recomputed.
        when (index) {
            1 -> currentDataLive.value!!.assisSize = size
            2 -> currentDataLive.value!!.maxPower = size
            3 -> currentDataLive.value!!.maxTorque = size
        }
        // Throws if the chart has no point for the current level, which happens when that entry
        // fails `checkChart`.
        val currentChart = chartDataLive.value!!.find {
            it.assisLevel == currentDataLive.value!!.assisLevel
        }!!
        updateChartPoint(currentChart, currentDataLive.value!!)
        // Reassigning the same list notifies observers after the point was changed in place.
        chartDataLive.value = chartDataLive.value
    }

    /**
     * 更新辅助比例和扭力，不更新图标
     */
    fun setAssistAndTorque(assisSize: Int, maxTorque: Int) {
        // Changes the copy in place without setting the LiveData, so observers are not notified
        // and the chart keeps its old point.
        currentDataLive.value!!.assisSize = assisSize
        currentDataLive.value!!.maxTorque = maxTorque
    }

    /**
     * 上下文里没有异常处理器时，补上全局的异常处理器
     */
    private fun CoroutineContext.withGlobalHandler(): CoroutineContext {
        // An existing handler in the context is kept; the global handler is only added when the
        // context has none and `BaseUtils.exceptionHandler` is set.
        if (this[CoroutineExceptionHandler] == null) {
            val handler = BaseUtils.exceptionHandler
            if (handler != null) {
                return this + handler
            }
        }
        return this
    }

    /**
     * 异步发送请求，失败时交给异常处理器并返回 null
     */
    private fun asyncRequest(job: suspend () -> BleResponse?): Deferred<BleResponse?> {
        val context = EmptyCoroutineContext.withGlobalHandler()
        // Adding a single handler to an empty context yields the handler itself, so the `is` check
        // below is true only when a global handler was attached.
        return viewModelScope.async(context) {
            delay(0)
            // A thrown failure becomes a null result, which `save` counts as an error.
            runCatching { job() }
                .onFailure {
                    if (context is CoroutineExceptionHandler) {
                        context.handleException(this.coroutineContext, it)
                    }
                }
                .getOrNull()
        }
    }

    fun save(call: (() -> Unit)? = null) {
        val handle = HttpUiHandle.create(this)
        handle.showLoading()
        val data = currentDataLive.value!!
        // Any non-null field that differs from `currentDataOld` gets its own request. These
        // requests run concurrently under the same level.
        viewModelScope.launch(handle.coroutineExceptionHandler().withGlobalHandler()) {
            delay(0)
            //辅助比例
            val assistRatio = if (data.assisSize != null &&
                currentDataOld.assisSize != data.assisSize
            )
                asyncRequest {
                    BleApi.ASSIST_RATIO(
                        currentDataLive.value!!.assisLevel,
                        AssistRatioType.SUPPORT
                    ).apply { payload = HexUtils.intToBytes(data.assisSize!!, true) }
                        .toRequest(2).awaitResponse()
                } else null
            //扭矩
            val maxTorque = if (data.maxTorque != null &&
                currentDataOld.maxTorque != data.maxTorque
            )
                asyncRequest {
                    BleApi.ASSIST_RATIO(
                        currentDataLive.value!!.assisLevel,
                        AssistRatioType.MAX_TORQUE
                    ).apply { payload = HexUtils.intToBytes(data.maxTorque!!, true) }
                        .toRequest(2).awaitResponse()
                } else null
            //最大功率
            val maxPower = if (data.maxPower != null &&
                currentDataOld.maxPower != data.maxPower
            )
                asyncRequest {
                    BleApi.ASSIST_RATIO(
                        currentDataLive.value!!.assisLevel,
                        AssistRatioType.MAX_POWER
                    ).apply { payload = HexUtils.intToBytes(data.maxPower!!, true) }
                        .toRequest(2).awaitResponse()
                } else null
            var isError = false
            // Nothing changed, so no request was sent and the screen goes straight to the callback
            // or closes.
            if (assistRatio == null && maxTorque == null && maxPower == null) {
                // 三个值都没有改动，直接结束
                handle.hideLoading()
                if (call != null) {
                    call()
                } else {
                    finish()
                }
                return@launch
            }
            // Requests are awaited in order, and a null or unsuccessful response from any of them
            // marks the whole save as failed.
            if (assistRatio != null && assistRatio.await()?.isSuccess() != true) isError = true
            if (maxTorque != null && maxTorque.await()?.isSuccess() != true) isError = true
            if (maxPower != null && maxPower.await()?.isSuccess() != true) isError = true
            handle.hideLoading()
            if (isError) {
                SuperToast.show(ResUtils.getString(R.string.ui_page_tips_failed))
            } else
                if (call != null) {
                    // Only with a callback is the edited copy written back into the list;
                    // `currentDataOld` still points to the previous element.
                    allDatas[currentIndex] = data
                    call()
                } else {
                    finish()
                }
        }
    }

    fun selectLevel(assisLevel: AssisLevel) {
       // An unknown level is ignored and the current selection stays.
       val data = allDatas.find { it.assisLevel == assisLevel }?:return
        currentIndex = allDatas.indexOf(data)
        currentDataLive.value = data.copy()
        currentDataOld = data
        refreshChart()
    }


}
