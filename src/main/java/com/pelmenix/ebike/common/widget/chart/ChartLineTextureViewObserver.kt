/*
 * Sets the chart view's isPaused to false on resume and to true on pause, so drawing follows the
 * page lifecycle.
 */
package com.pelmenix.ebike.common.widget.chart

import com.welranor.core.mvvm.SimpleLifecycleObserver

/**
 * 随页面生命周期暂停、恢复图表的绘制
 */
class ChartLineTextureViewObserver(private val view: ChartLineTextureView) : SimpleLifecycleObserver {
    override fun onResume() {
        view.isPaused = false
    }

    override fun onPause() {
        view.isPaused = true
    }
}
