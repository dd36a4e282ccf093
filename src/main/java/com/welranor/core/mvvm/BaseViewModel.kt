package com.welranor.core.mvvm

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.welranor.core.BaseUtils
import com.welranor.loadswitch.ContextData
import com.welranor.loadswitch.LoadSwitchService
import java.lang.ref.WeakReference
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Base view model of a page. The page calls [onCreate] and [parseIntent]; the page lifecycle
 * reaches the no-argument hooks, because the view model posts itself as the page's lifecycle
 * observer. Page state (loading, error, content, empty) and finishing go back to the page through
 * LiveData.
 */
open class BaseViewModel : ViewModel(), SimpleLifecycleObserver {
    /**
     * Observers the page adds to its lifecycle; the view model itself from the start.
     */
    val lifecycleObserverData: LiveData<LifecycleObserver> = MutableLiveData<LifecycleObserver>(this)
    val loadingStartData: LiveData<String> = MutableLiveData()
    val finishData: LiveData<String> = MutableLiveData()

    /**
     * Page state: 0 loading, 1 dialog loading, 2 error, 3 content, 4 empty.
     */
    val pageStateData: LiveData<Pair<Number, ContextData?>> = MutableLiveData()

    private var ownerRef: WeakReference<LifecycleOwner>? = null
    private val closeables = mutableListOf<AutoCloseable>()

    /**
     * The page's coroutines: on the main thread, each started after the work in hand rather than at once. The page
     * calls [onCreate], where the first requests start, before it reads its intent and sets up its views, which
     * those requests read. Cancelled when the view model is cleared.
     */
    val viewModelScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main).also { scope ->
        closeables.add(AutoCloseable { scope.cancel() })
    }

    var loadSwitchService: LoadSwitchService? = null
        private set
    var fragmentData: Any? = null
        private set

    /**
     * The page this view model is bound to, while it exists.
     */
    val lifecycleOwner: LifecycleOwner?
        get() = ownerRef?.get()

    fun requireLifecycleOwner(): LifecycleOwner =
        lifecycleOwner ?: throw IllegalStateException("$this is not bound to a page")

    /**
     * The page's context, if the page is still there.
     */
    fun pageContext(): Context? = when (val owner = lifecycleOwner) {
        is Context -> owner
        is Fragment -> owner.context
        else -> null
    }

    /**
     * The page's activity, if the page is still there.
     */
    val activity: Activity?
        get() = when (val owner = lifecycleOwner) {
            is Activity -> owner
            is Fragment -> owner.activity
            else -> null
        }

    internal fun bindLifecycleOwner(owner: LifecycleOwner) {
        ownerRef = WeakReference(owner)
        onInit()
    }

    /**
     * Runs once the page is bound, so [requireLifecycleOwner] works from here on.
     */
    open fun onInit() {}

    /**
     * Called by the page before its own onCreate, right after the view model is created.
     */
    override fun onCreate() {}

    /**
     * The page already called [onCreate]; the lifecycle event does not repeat it.
     */
    override fun onCreate(owner: LifecycleOwner) {}

    open fun parseIntent(intent: Intent) {}

    /**
     * The page was opened again with a new intent.
     */
    open fun newData() {}

    open fun bindLoadSwitch(service: LoadSwitchService?) {
        loadSwitchService = service
    }

    open fun bindFragmentData(data: Any?) {
        fragmentData = data
    }

    fun finish() {
        (finishData as MutableLiveData).postValue("finish")
    }

    fun loadingStart(text: String = "") {
        (loadingStartData as MutableLiveData).postValue(text)
    }

    private fun postPageState(state: Int, data: ContextData?) {
        (pageStateData as MutableLiveData).postValue(state to data)
    }

    fun showLoading(data: ContextData = ContextData()) = postPageState(0, data)

    fun showDialogLoading(data: ContextData = ContextData()) = postPageState(1, data)

    fun showError(data: ContextData = ContextData()) = postPageState(2, data)

    fun showContent() = postPageState(3, null)

    fun showEmpty(data: ContextData = ContextData()) = postPageState(4, data)

    /**
     * Launches in [viewModelScope]; without a handler in [context] the shared
     * [BaseUtils.exceptionHandler] is added.
     */
    fun launch(
        context: CoroutineContext = EmptyCoroutineContext,
        block: suspend CoroutineScope.() -> Unit
    ): Job {
        var ctx = context
        if (ctx[CoroutineExceptionHandler] == null) {
            BaseUtils.exceptionHandler?.let { ctx += it }
        }
        return viewModelScope.launch(ctx, block = block)
    }

    /**
     * Closed when the view model is cleared.
     */
    fun addCloseable(closeable: AutoCloseable) {
        closeables.add(closeable)
    }

    override fun onCleared() {
        super.onCleared()
        closeables.forEach { it.close() }
        closeables.clear()
    }
}
