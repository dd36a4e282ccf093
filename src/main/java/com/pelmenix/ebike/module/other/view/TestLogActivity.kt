/*
 * Shows the log entries held by LogConfig.TestLogService in a list, rebinding the list whenever
 * the service's logsLiveData emits and, while autoScroll is true, jumping to the last entry. The
 * fields autoScroll and job are shared by the list, the scroll listener and the entry dialog.
 * Dragging the list or tapping an entry turns following off and cancels any pending job. A new job
 * then turns following back on 5 s after the list goes idle, or 10 s after the dialog closes.
 * Pull-to-refresh clears the service's log list.
 */
package com.pelmenix.ebike.module.other.view

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.alibaba.android.arouter.facade.annotation.Route
import com.welranor.adapter.recyclerview.common.CommonAdapter
import com.welranor.core.BaseUtils
import com.welranor.core.activity.BaseActivity
import com.welranor.supertoobar.TextAction
import com.welranor.utils.other.ClipboardUtils
import com.pelmenix.ebike.libcore.utils.other.LogConfig
import com.pelmenix.ebike.module.other.R
import com.pelmenix.ebike.module.other.databinding.OtherActivityTestLogBinding
import com.pelmenix.ebike.module.other.databinding.OtherItemLogBinding
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

@Route(path = "/other/activity/test/log")
class TestLogActivity : BaseActivity() {
    override val binding: OtherActivityTestLogBinding by lazy {
        OtherActivityTestLogBinding.inflate(
            layoutInflater
        )
    }

    private val logBuffer = StringBuffer()

    /**
     * Built lazily on first use, when initView attaches it, and given the service's logs list. A
     * tap stops following and opens a dialog with the entry's full text.
     */
    val adapter: CommonAdapter<LogConfig.TestLogData> by lazy {
        CommonAdapter<LogConfig.TestLogData>(
            context, LogConfig.TestLogService.instance.logs,
            OtherItemLogBinding::class.java,
            onItemClick = { data: LogConfig.TestLogData ->
                job?.cancel()
                job = null
                autoScroll = false
                MaterialDialog(this)
                    .apply {
                        message(text = data.text)
                        setOnDismissListener {
                            job?.cancel()
                            var launchContext: CoroutineContext = EmptyCoroutineContext
                            // A handler is added only when BaseUtils.exceptionHandler is set, so
                            // an exception thrown inside the delayed job goes to that handler.
                            if (launchContext[CoroutineExceptionHandler] == null) {
                                if (BaseUtils.exceptionHandler != null) {
                                    launchContext = launchContext + BaseUtils.exceptionHandler!!
                                }
                            }
                            // Resume following new entries a while after the dialog is closed
                            job = this@TestLogActivity.lifecycleScope.launch(launchContext) {
                                // A 10 s pause after the dialog closes; a drag or another tap
                                // before then cancels the job, so following does not resume.
                                delay(10000)
                                autoScroll = true
                            }
                        }
                        negativeButton(R.string.ui_page_tips_cancel)
                        positiveButton(text = "复制") {
                            ClipboardUtils.a(data.text)
                        }
                        show()
                    }
            },
            convert = { item: LogConfig.TestLogData ->
                (binding<OtherItemLogBinding>()).logText.text = "${item.title}-->${item.content}"
            }
        )
    }

    // Whether the list follows newly added log entries
    var autoScroll = true
    /**
     * Holds the single pending resume coroutine. Every launch first cancels the old one, so two
     * timers never race. Running in lifecycleScope, it is cancelled when the activity is
     * destroyed.
     */
    var job: Job? = null

    override fun initView() {
        toolBar
            ?.setBack(this)
        LogConfig.TestLogService.instance
            .logsLiveData
            .observeX(this) {
                // The whole list is rebound on each emission rather than just the new rows.
                adapter.notifyDataSetChanged()
                if (autoScroll) {
                    // Guards the empty case, where itemCount - 1 would be -1.
                    if (!adapter.isEmpty()) {
                        binding.recyclerView.scrollToPosition(adapter.itemCount - 1)
                    }
                }
            }

        binding.toolbar.addAction(TextAction(binding.toolbar, "筛选").setOnActionClick { v, action ->
            LogConfig.showFilter()
        }.k())

        // The spinner is stopped at once because nothing here is awaited after clearing.
        binding.refreshLayout.setOnRefreshListener {
            LogConfig.TestLogService.instance.clear()
            binding.refreshLayout.isRefreshing = false
        }

        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                when (newState) {
                    // A drag means the user is reading, so following stops and any pending resume
                    // is dropped so the list cannot snap to the end mid-drag.
                    RecyclerView.SCROLL_STATE_DRAGGING -> {
                        autoScroll = false
                        job?.cancel()
                    }

                    // Each time scrolling settles, the 5 s countdown restarts. For example,
                    // stopping at 0 s and again at 3 s resumes following at 8 s.
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        job?.cancel()
                        var launchContext: CoroutineContext = EmptyCoroutineContext
                        if (launchContext[CoroutineExceptionHandler] == null) {
                            if (BaseUtils.exceptionHandler != null) {
                                launchContext = launchContext + BaseUtils.exceptionHandler!!
                            }
                        }
                        // Resume following new entries once the list has been idle for a while
                        job = this@TestLogActivity.lifecycleScope.launch(launchContext) {
                            delay(5000)
                            autoScroll = true
                        }
                    }
                }
            }
        })

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        // On opening, the list starts at its newest entry, with the same empty-list guard as
        // above.
        if (!adapter.isEmpty()) {
            binding.recyclerView.scrollToPosition(adapter.itemCount - 1)
        }
    }
}
