/*
 * Shows the riding dashboard: assist level, speed with its unit, cadence, two power arcs, and a
 * gear number with up and down hints for each side's shifter. The constructor fills neutral
 * defaults and hides every shift view. After that, updateData writes each RidingStatusData field
 * to its view, and it only touches a view whose text or visibility has changed. The last data
 * passed in is kept so the left and right gear taps can send a new assist level through BleMsgSet.
 * The unit label is read again on each lifecycle resume.
 */
package com.pelmenix.ebike.module.main.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.welranor.core.mvvm.SimpleLifecycleObserver
import com.welranor.utils.AppUtils
import com.welranor.utils.ui.extend.a
import com.welranor.utils.ui.extend.i
import com.pelmenix.ebike.ble.bluetooth.message.BleMsgSet
import com.pelmenix.ebike.ble.bluetooth.message.vluetype.AssisLevel
import com.pelmenix.ebike.ble.bluetooth.message.vluetype.DerRcmd
import com.pelmenix.ebike.ble.utils.extend.getUnitH2
import com.pelmenix.ebike.module.main.databinding.MainRidingDashBordLayoutBinding
import com.pelmenix.ebike.module.main.mode.javabean.RidingStatusData

class DashBordLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated on first access, which happens inside init, so the child views are attached to this
     * layout as soon as it is constructed.
     */
    val binding by lazy { MainRidingDashBordLayoutBinding.inflate(this.a(), this) }
    /**
     * Last state handed to updateData; while it is still null the gear taps send nothing.
     */
    var data: RidingStatusData? = null

    init {
        with(AppUtils) { initAppEditMode() }
        binding.run {
            gearsTv.text = AssisLevel.OFF.text
            speedTv.text = "0.0"
            // In the layout editor a fixed label is shown instead of calling getUnitH2.
            kmFlagTv.text = if (isInEditMode) "KM/H" else getUnitH2()
            pedalTv.text = "0"
            motorPowerView.progress = 0
            humanPowerView.progress = 0
            leftDeraSizeIv.text = ""
            leftDeraSizeIv.visibility = GONE
            leftDeraTopIv.visibility = GONE
            leftDeraBottomIv.visibility = GONE
            rightDeraSizeIv.text = ""
            rightDeraSizeIv.visibility = GONE
            rightDeraTopIv.visibility = GONE
            rightDeraBottomIv.visibility = GONE
            // The gear views are nullable in the binding, so a layout without them simply gets no
            // listener.
            gearsLeftView?.setOnClickListener {
                it.clickStatic()
                data?.run {
                    // From AUTO the left tap sends assisLevelNoAuto as it is; from any other level
                    // it sends the value returned by sub().
                    if (assisLevel == AssisLevel.AUTO) {
                        BleMsgSet.setAssistLevel(assisLevelNoAuto)
                    } else {
                        BleMsgSet.setAssistLevel(assisLevelNoAuto.sub())
                    }
                }
            }
            gearsRightView?.setOnClickListener {
                // With the default delay of 0, clickStatic leaves the view clickable, so repeated
                // taps each send a level.
                it.clickStatic()
                data?.run {
                    BleMsgSet.setAssistLevel(assisLevelNoAuto.add())
                }
            }
            // Registered only when context.i() and its lifecycle are non-null; each onResume reads
            // the unit label from getUnitH2 again.
            context.i()?.lifecycle?.addObserver(object : SimpleLifecycleObserver {
                override fun onResume() {
                    super.onResume()
                    binding.kmFlagTv.text = if (isInEditMode) "KM/H" else getUnitH2()
                }
            })
        }
    }

    /**
     * 更新数据
     */
    fun updateData(data: RidingStatusData) {
        // Stored before the views are updated, so later gear taps act on this state.
        this.data = data
        val binding = binding
        binding.run {
            //助力等级
            updateAssistLevel(data.assisLevel, data.assisLevelNoAuto)
            //速度
            speedTv.updateValue(data.speed)
            //速度单位
            kmFlagTv.updateValue(if (isInEditMode) "KM/H" else getUnitH2())
            //踏频
            pedalTv.updateValue(data.cadenceRPM)
            //电机功率
            motorPowerView.progress = data.motorPower
            //人力功率
            humanPowerView.progress = data.humanPower

            //左变速档位
            leftDeraSizeIv.updateValue(data.fdPos?.toString() ?: "")
            // A null or zero position hides the number; for example fdPos 3 shows "3", and null
            // leaves the text empty and the view gone.
            leftDeraSizeIv.updateVisibility((data.fdPos ?: 0) != 0)
            //左变速推荐升档
            leftDeraTopIv.updateVisibility(data.fdRcmd == DerRcmd.UP)
            //左变速推荐降档
            leftDeraBottomIv.updateVisibility(data.fdRcmd == DerRcmd.DOWN)
            //右变速档位
            rightDeraSizeIv.updateValue(data.rdPos?.toString() ?: "")
            rightDeraSizeIv.updateVisibility((data.rdPos ?: 0) != 0)
            //右变速推荐升档
            rightDeraTopIv.updateVisibility(data.rdRcmd == DerRcmd.UP)
            //右变速推荐降档
            rightDeraBottomIv.updateVisibility(data.rdRcmd == DerRcmd.DOWN)
        }
    }

    /**
     * 更新助力等级
     */
    fun updateAssistLevel(assisLevel: AssisLevel, assisLevelNoAuto: AssisLevel) {
        val binding = binding
        binding.run {
            // The label shows assisLevel, which may be AUTO, while the arrows use
            // assisLevelNoAuto. The left arrow hides at ordinal 0 and the right arrow hides at
            // ordinal values().size - 2; with six enum values that is ordinal 4.
            gearsTv.text = assisLevel.text
            //不是第一个档位时显示左箭头
            gearsArrorLeft.updateVisibility(assisLevelNoAuto.ordinal != 0)
            //不是倒数第二个档位时显示右箭头
            gearsArrorRight.updateVisibility(assisLevelNoAuto.ordinal != AssisLevel.values().size - 2)
        }
    }
}

/**
 * 文本不同时才设置
 */
private fun TextView.updateValue(value: CharSequence?) {
    // Text is compared with CharSequence equality, and setText is skipped when the text is
    // unchanged.
    if (text != value) {
        text = value
    }
}

/**
 * 可见性不同时才设置
 */
private fun View.updateVisibility(visible: Boolean) {
    // Hidden means GONE, so the view takes no space in the layout.
    val newVisibility = if (visible) View.VISIBLE else View.GONE
    if (newVisibility != visibility) {
        visibility = newVisibility
    }
}

/**
 * A positive delay makes the view unclickable and posts a ClickableRunnable that restores it after
 * delay milliseconds; zero or a negative delay just leaves it clickable.
 */
fun View.clickStatic(delay: Long = 0) {
    isClickable = delay <= 0
    if (delay > 0) {
        postDelayed(ClickableRunnable(this), delay)
    }
}

/**
 * Holds the view until the posted run re-enables clicking.
 */
private class ClickableRunnable(private val view: View) : Runnable {
    override fun run() {
        view.isClickable = true
    }
}
