/*
 * Keeps the log switch and an in-memory test log, and isLogEnabled reports false until the init
 * action has run. TestLogService holds up to 500 entries. Each add or clear schedules a
 * main-thread rebuild that copies the entries matching the current title filter into logs and
 * posts that list.
 */
package com.pelmenix.ebike.libcore.utils.other

import android.app.AlertDialog
import com.welranor.livedatabus.XLiveData
import com.welranor.utils.AppUtils
import com.welranor.utils.other.MainHandle
import com.welranor.utils.other.store.StoreUtils
import com.welranor.utils.ui.currentActivity

/**
 * 日志开关和测试日志：打开时记录网络请求、错误和骑行日志，在测试日志页查看。
 * 开关存在 store "default" 的 LOG_ENABLED 里，没有设置时调试包打开。
 */
object LogConfig {
    private const val KEY_ENABLED = "LOG_ENABLED"

    private var enabled = false

    /**
     * 只显示这个标题的日志；null 显示全部
     */
    private var filter: String? = null

    /**
     * 读取日志开关（创建网络客户端前调用）
     */
    fun getInitAction(): () -> Unit = {
        enabled = StoreUtils.getBoolean(KEY_ENABLED, AppUtils.isDebug, "default")
    }

    fun isLogEnabled(): Boolean = enabled

    /**
     * 是否输出骑行日志
     */
    val isRidingLog: Boolean
        get() = isLogEnabled()

    /**
     * 选择测试日志页显示哪一类日志
     */
    fun showFilter() {
        val activity = currentActivity() ?: return
        // The titles are read once, so the click handler's indexes refer to this snapshot even if
        // new titles arrive while the dialog is open.
        val titles = TestLogService.instance.titles()
        val items = arrayOf("全部") + titles
        // Item 0 is the "all" entry. With titles [a, b], a tap on item 2 sets the filter to b and
        // a tap on item 0 clears it.
        AlertDialog.Builder(activity)
            .setItems(items) { _, which ->
                filter = if (which == 0) null else titles[which - 1]
                TestLogService.instance.refresh()
            }
            .show()
    }

    /**
     * 清空测试日志和筛选
     */
    fun clear() {
        filter = null
        TestLogService.instance.clear()
    }

    /**
     * 一条测试日志
     */
    data class TestLogData(val title: String, val content: String) {
        val text: String
            get() = "$title\n$content"
    }

    /**
     * 收集测试日志（最多 [MAX] 条），[logs] 是按筛选显示的那部分
     */
    class TestLogService private constructor() {
        private val all = mutableListOf<TestLogData>()

        /** 显示的日志（同一个列表，随新日志和筛选更新） */
        val logs: MutableList<TestLogData> = mutableListOf()

        /** 显示的日志变化时发出 */
        val logsLiveData = XLiveData<MutableList<TestLogData>>()

        fun add(title: String, content: String) {
            synchronized(all) {
                all.add(TestLogData(title, content))
                // Removes the oldest entry once the size passes MAX, keeping at most 500.
                if (all.size > MAX) all.removeAt(0)
            }
            refresh()
        }

        fun clear() {
            synchronized(all) { all.clear() }
            refresh()
        }

        internal fun titles(): Array<String> = synchronized(all) { all.map { it.title }.distinct().toTypedArray() }

        internal fun refresh() {
            MainHandle.runOnMain {
                val shown = synchronized(all) { all.filter { filter == null || it.title == filter } }
                // logs is refilled in place, so anyone holding the list sees the new content in
                // the same object.
                logs.clear()
                logs.addAll(shown)
                logsLiveData.post(logs)
            }
        }

        companion object {
            private const val MAX = 500

            val instance: TestLogService by lazy { TestLogService() }
        }
    }
}
