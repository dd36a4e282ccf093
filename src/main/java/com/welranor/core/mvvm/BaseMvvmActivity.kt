/*
 * Base Activity that ties a lazily created view model to the screen. onCreate creates the model
 * before the superclass runs, then calls the initViewModel hook. Intent parsing, data refresh and
 * load-switch binding are each passed to every BaseViewModel held by viewModelProvider.
 * observeViewModel turns the model's live data into lifecycle observers, loading callbacks,
 * finishing and page-state changes.
 */
package com.welranor.core.mvvm

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.Observer
import com.welranor.core.activity.BaseActivity
import com.welranor.loadswitch.ContextData

/**
 * @function:具备mvvm的基础Activity
 */
abstract class BaseMvvmActivity<VM : BaseViewModel> : BaseActivity(), MvvmBaseInterface {
    val viewModelProvider: XViewModelProvider by lazy {
        XViewModelProvider(
            this,
            ViewModelFactoryImp(
                this
            )
        )
    }
    /**
     * The class is looked up on this subclass first, then through getSuperViewModelClass, and
     * creation throws if both return null; the unchecked cast assumes the found class matches VM.
     */
    val viewModel: VM by lazy {
        val cls = ViewModelFactoryImp.getViewModelClass(javaClass)
            ?: ViewModelFactoryImp.getSuperViewModelClass(javaClass)
            ?: throw RuntimeException("ViewModel创建失败!检查是否声明了@ViewModel(XXX.class)注解  或者 从写initViewModel方法 或者当前View的泛型没用ViewModel")
        viewModelProvider.get(cls as Class<VM>)
    }

    /**
     * Reading viewModel here forces its lazy creation before super.onCreate, so the model already
     * exists, and initViewModel can rely on it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        viewModel.onCreate()
        initViewModel()
        super.onCreate(savedInstanceState)
    }

    override fun parseIntent(intent: Intent) {
        super.parseIntent(intent)
        // Entries that are not BaseViewModel are skipped, so only those models see the intent.
        viewModelProvider.forEach {
            if (it is BaseViewModel) {
                it.parseIntent(intent)
            }
        }
    }

    /**
     * 一些加载进度显示的绑定事件
     * 继承此方法，加载状态将通知此方法
     */
    open fun onLoadingStart() {

    }

    protected open fun initViewModel() {
    }

    override fun observeViewModel(vm: BaseViewModel) {
        //观察 生命周期
        vm.lifecycleObserverData.observe(this, Observer<LifecycleObserver> { addLifecycleObserver(it) })
        //观察 加载事件
        vm.loadingStartData.observe(this, Observer<String> { onLoadingEvent(it) })
        //观察 结束页面
        vm.finishData.observe(this, Observer<String> { onFinishEvent(it) })
        //观察 加载状态
        vm
            .pageStateData
            .observe(this, Observer<Pair<Number, ContextData?>> { dispatchPageState(it) })
    }

    /**
     * 添加生命周期观察者
     */
    private fun addLifecycleObserver(observer: LifecycleObserver) {
        lifecycle.addObserver(observer)
    }

    /**
     * The posted string is ignored; any value on loadingStartData just calls onLoadingStart.
     */
    private fun onLoadingEvent(it: String) {
        onLoadingStart()
    }

    private fun onFinishEvent(it: String) {
        finish()
    }

    /**
     * 设置 页面状态
     */
    private fun dispatchPageState(p: Pair<Number, ContextData?>) {
        // Codes 0 to 4 pick a display, and any other code changes nothing; toInt truncates, so 2.7
        // acts as 2. A null ContextData becomes a new one, so Pair(2, null) calls
        // showError(ContextData()).
        when (p.first.toInt()) {
            0 -> {
                showLoading(p.second ?: ContextData(), true)
            }
            1 -> showDialogLoading(p.second ?: ContextData())
            2 -> showError(p.second ?: ContextData())
            3 -> showContent()
            4 -> showEmpty(p.second ?: ContextData())
        }
    }

    override fun newData() {
        viewModelProvider.forEach {
            if (it is BaseViewModel) {
                it.newData()
            }
        }
    }

    /**
     * super.baseInitView runs first, and loadSwitchService is then given to each BaseViewModel in
     * the provider.
     */
    override fun baseInitView() {
        super.baseInitView()
        viewModelProvider.forEach {
            if (it is BaseViewModel) {
                it.bindLoadSwitch(loadSwitchService)
            }
        }
    }
}
