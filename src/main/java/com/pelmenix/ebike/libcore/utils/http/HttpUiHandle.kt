/*
 * Per-request holder of UI state. A create overload chooses where the context comes from, the
 * owning ViewModel, and the tag used to cancel requests. SimpleHttpCallback drives it: showLoading
 * at start, showSuccess or showError when a result arrives, and onRequestEnd at the end. Call
 * setLoadSwitch, bindViewModel, bindList and attachTo before the request starts. The loading flag
 * is written on the calling thread, and dialog work is posted to the main thread and rechecked
 * there. A hideLoading that arrives before the posted show runs therefore leaves the dialog
 * unshown.
 */
package com.pelmenix.ebike.libcore.utils.http

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.os.Handler
import android.os.Looper
import android.view.View
import com.welranor.core.mvvm.BaseViewModel
import com.welranor.customdialog.LoadDialog
import com.welranor.loadswitch.ContextData
import com.welranor.loadswitch.LoadSwitchService
import com.welranor.okhttputils.http.HttpException
import com.welranor.okhttputils.http.OkHttpManage
import com.welranor.okhttputils.http.response.IHttpResponse
import com.welranor.utils.other.MainHandle
import com.welranor.utils.ui.modal.SuperToast
import com.pelmenix.ebike.libcore.R
import com.pelmenix.ebike.libcore.mvvm.viewmodel.BaseListViewModel
import java.lang.ref.WeakReference

/**
 * 一次请求在界面上的表现：加载框、错误提示，以及绑定的列表页/加载切换布局的页面状态。
 * 用 [create] 按发起方（页面、ViewModel、对话框或普通对象）创建，作为接口的 @FieldNo 参数传入。
 *
 * - 业务错误码（code 不是成功码）和网络错误：提示 message（[showErrorToast]），
 *   绑定的列表页还没有数据时显示错误页；
 * - 成功：绑定的列表页/加载切换布局恢复内容；
 * - 请求结束：收起加载框（[autoDismiss]）和列表的下拉刷新。
 */
class HttpUiHandle private constructor(
    context: Context?,
    private val viewModel: BaseViewModel?,
    /** 请求的标签，[cancel] 按它取消请求 */
    val requestTag: Any?
) {
    /**
     * Held weakly, so a handle kept by a pending request does not keep a closed page in memory.
     */
    private val contextRef = WeakReference(context)
    private var attachedView: WeakReference<View>? = null
    /**
     * Created lazily on the first show and reused for later shows.
     */
    private var loadDialog: LoadDialog? = null
    /**
     * Read inside the posted block, so a later hideLoading turns a pending show into a no-op.
     */
    private var loading = false
    private var cancelable = true
    private var canceledOnTouchOutside = false
    private var onCancel: (() -> Unit)? = null
    private var loadSwitch: LoadSwitchService? = null
    private var listViewModel: BaseListViewModel? = null
    private val handler = Handler(Looper.getMainLooper())
    /**
     * When the timeout fires, it closes the dialog through the normal hideLoading path.
     */
    private val timeoutTask = Runnable { hideLoading() }

    /** 请求时是否显示加载框 */
    var showLoading = true

    /** 是否显示错误（提示和错误页） */
    var showError = true

    /** 错误时是否弹出提示 */
    var showErrorToast = true

    /** 请求结束时是否自动收起加载框；false 时由调用方 [hideLoading] */
    var autoDismiss = true

    /** 请求失败（网络错误或业务错误码）时回调 */
    var onError: ((HttpException) -> Unit)? = null

    /**
     * 显示加载框（已显示时不重复）；下拉刷新中的列表不再显示加载框
     */
    fun showLoading() {
        if (!showLoading) return
        // Skipped while pull-to-refresh is already showing its own indicator.
        if (listViewModel?.refreshLayout?.isRefreshing == true) return
        loading = true
        MainHandle.runOnMain {
            val activity = findActivity() ?: return@runOnMain
            // Rechecked on the main thread: a hide in the meantime cancels the show, and a
            // finishing activity cannot host the dialog window.
            if (!loading || activity.isFinishing) return@runOnMain
            // Built on currentContext, so handles created from a dialog or attached to a view
            // place it above that window.
            val dialog = loadDialog ?: LoadDialog(currentContext()).also { loadDialog = it }
            dialog.setCancelable(cancelable)
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside)
            // Reapplied on every show from the stored fields, so setters called before the dialog
            // exists still take effect.
            dialog.setOnCancelListener { onCancel?.invoke() }
            if (!dialog.isShowing) dialog.show()
        }
    }

    /**
     * 收起加载框
     */
    fun hideLoading() {
        loading = false
        MainHandle.runOnMain {
            // Removing the pending timeout keeps a stale timer from closing a later dialog.
            handler.removeCallbacks(timeoutTask)
            loadDialog?.takeIf { it.isShowing }?.dismiss()
        }
    }

    /**
     * Reports the flag, which can be true before the posted dialog is actually on screen.
     */
    fun isLoading(): Boolean = loading

    /**
     * 加载框最多显示 [timeout] 毫秒
     */
    fun setTimeout(timeout: Long) {
        MainHandle.runOnMain {
            handler.removeCallbacks(timeoutTask)
            // Each call restarts the timer: setTimeout(10000) followed by setTimeout(3000) closes
            // the dialog 3 s after the second call.
            handler.postDelayed(timeoutTask, timeout)
        }
    }

    fun setCancelable(cancelable: Boolean) {
        this.cancelable = cancelable
        // Applied to an existing dialog now; otherwise it takes effect at the next show.
        loadDialog?.setCancelable(cancelable)
    }

    fun setCanceledOnTouchOutside(cancel: Boolean) {
        canceledOnTouchOutside = cancel
        loadDialog?.setCanceledOnTouchOutside(cancel)
    }

    /**
     * 用户取消加载框时回调
     */
    fun setOnCancel(onCancel: () -> Unit) {
        this.onCancel = onCancel
    }

    /**
     * 请求的结果显示在这个加载切换布局上（错误页/内容）
     */
    fun setLoadSwitch(loadSwitch: LoadSwitchService?) {
        this.loadSwitch = loadSwitch
    }

    /**
     * 请求的结果显示在 [viewModel] 所绑定页面的加载切换布局上（错误页/内容）
     */
    fun bindViewModel(viewModel: BaseViewModel): HttpUiHandle {
        // Reads loadSwitchService once, at bind time.
        setLoadSwitch(viewModel.loadSwitchService)
        return this
    }

    /**
     * 绑定列表页：结束时收起下拉刷新，第一页失败时显示错误页，成功时恢复内容
     */
    fun bindList(viewModel: BaseListViewModel): HttpUiHandle {
        listViewModel = viewModel
        return this
    }

    /**
     * 加载框显示在 [view] 所在的窗口（如对话框）上，[view] 离开窗口时收起
     */
    fun attachTo(view: View) {
        attachedView = WeakReference(view)
        view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {}

            override fun onViewDetachedFromWindow(v: View) {
                // Removes itself, so the detach hides the loading dialog at most once.
                v.removeOnAttachStateChangeListener(this)
                hideLoading()
            }
        })
    }

    /**
     * 请求成功返回：业务错误码按错误显示，成功则恢复页面内容
     */
    fun showSuccess(result: Any) {
        val response = result as? IHttpResponse
        // A result that is not an IHttpResponse is always treated as success. A failed code
        // reaches onError here, then goes through the same display path as network errors.
        if (response != null && !response.isSucceed) {
            onError?.invoke(HttpException(response.code, response.message))
            showError(ContextData(response.message, response.code, R.drawable.material_service_error))
            return
        }
        MainHandle.runOnMain {
            // On success, the load switch returns to its content layout and the bound list shows
            // its content.
            loadSwitch?.resetLayout()
            listViewModel?.showContent()
        }
    }

    /**
     * 显示错误
     * @param isToast 是否弹出提示（全局错误已由 HttpManager 弹窗时为 false）
     */
    fun showError(data: ContextData, isToast: Boolean = true) {
        // When showError is false, nothing is shown: no toast, no retry page and no list error
        // page.
        if (!showError) return
        if (isToast && showErrorToast) {
            SuperToast.showPageError(data.text, contextRef.get())
        }
        MainHandle.runOnMain {
            loadSwitch?.showRetry(data)
            val list = listViewModel ?: return@runOnMain
            // With no paging info, the request counts as the first page. An error page replaces
            // the list only on the first page and only while no pull-to-refresh is running. For
            // example, a failure while loading page 3 keeps the items already shown.
            val firstPage = list.pageHelp?.let { it.currentPage == it.firstPage } ?: true
            if (firstPage && list.refreshLayout?.isRefreshing != true) {
                list.showError(data)
            }
        }
    }

    /**
     * 请求结束
     */
    internal fun onRequestEnd() {
        // The refresh indicator always stops, even when autoDismiss leaves the dialog for the
        // caller to close.
        if (autoDismiss) hideLoading()
        MainHandle.runOnMain {
            listViewModel?.refreshLayout?.isRefreshing = false
        }
    }

    /**
     * 取消带 [requestTag] 的请求
     * @param isHideLoading 同时收起加载框
     */
    fun cancel(isHideLoading: Boolean) {
        val tag = requestTag
        // A handle from create() has no tag, so cancel can only hide the loading dialog.
        if (tag != null) {
            // Searches OkHttp's queued and running calls for requests whose untyped tag equals
            // requestTag, and cancels each match.
            val dispatcher = OkHttpManage.get().okHttpClient.dispatcher
            (dispatcher.queuedCalls() + dispatcher.runningCalls())
                .filter { it.request().tag(Any::class.java) == tag }
                .forEach { it.cancel() }
        }
        if (isHideLoading) hideLoading()
    }

    /**
     * 对话框里的请求用对话框的 context，加载框显示在对话框之上
     */
    private fun currentContext(): Context? =
        attachedView?.get()?.context ?: contextRef.get() ?: viewModel?.pageContext()

    private fun findActivity(): Activity? {
        var context = currentContext()
        // Walks the ContextWrapper chain to an Activity. An application context ends the walk with
        // null, so no dialog is shown.
        while (context is ContextWrapper) {
            if (context is Activity) return context
            context = context.baseContext
        }
        return null
    }


    companion object {
        /**
         * 没有界面的请求：不显示加载框和错误
         */
        @JvmStatic
        fun create(): HttpUiHandle = HttpUiHandle(null, null, null).apply {
            // Both are off, so a request without a UI stays silent apart from its callbacks.
            showLoading = false
            showError = false
        }

        /**
         * 页面（或其 context）发起的请求
         */
        @JvmStatic
        fun create(context: Context?): HttpUiHandle = HttpUiHandle(context, null, context)

        /**
         * ViewModel 发起的请求，加载框显示在它绑定的页面上
         */
        @JvmStatic
        fun create(viewModel: BaseViewModel): HttpUiHandle =
            HttpUiHandle(null, viewModel, viewModel)

        /**
         * 对话框发起的请求，加载框显示在对话框之上
         */
        @JvmStatic
        fun create(dialog: Dialog): HttpUiHandle = HttpUiHandle(dialog.context, null, dialog)

        /**
         * 普通对象发起的请求：没有加载框，错误只弹提示；[tag] 作为请求标签
         */
        @JvmStatic
        fun create(tag: Any?): HttpUiHandle = HttpUiHandle(null, null, tag)
    }
}
