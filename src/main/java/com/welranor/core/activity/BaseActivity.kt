package com.welranor.core.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.launcher.ARouter
import com.welranor.core.BaseUtils
import com.welranor.core.listener.IBaseWindow
import com.welranor.customdialog.LoadDialog
import com.welranor.loadswitch.ContextData
import com.welranor.loadswitch.LoadSwitch
import com.welranor.loadswitch.LoadSwitchService
import com.welranor.loadswitch.LoadSwitchUtils
import com.welranor.loadswitch.OnLoadSwitchClick
import com.welranor.supertoobar.SuperToolBar
import com.welranor.utils.ui.status.StatusBarCompat

/**
 * Base activity. onCreate sets [binding]'s root as the content, then runs [parseIntent],
 * [baseInitView] (status bar, then [initView]) and [initData], in that order. A new intent runs
 * [parseIntent] and [newData]. Page states (loading, error, empty) are shown by the load switch
 * around [getLoadSwitchView] or the whole content.
 */
abstract class BaseActivity : AppCompatActivity(), IBaseWindow, OnLoadSwitchClick {

    abstract val binding: ViewBinding

    /**
     * True for pages drawn under a transparent status bar.
     */
    open val isStatusTranslucent: Boolean = false

    /**
     * Colour of the status bar; null keeps the theme's.
     */
    open val statusBarColor: Int? = null

    val statusBar: StatusBarCompat by lazy { StatusBarCompat(this) }

    /**
     * The page's toolbar: the first [SuperToolBar] in the content, null when it has none.
     */
    val toolBar: SuperToolBar?
        get() = findToolBar(binding.root)

    private fun findToolBar(view: View): SuperToolBar? = when (view) {
        is SuperToolBar -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findToolBar(view.getChildAt(it)) }
        else -> null
    }

    open val loadSwitchService: LoadSwitchService? by lazy {
        LoadSwitchService(
            LoadSwitchUtils.createTargetContext(getLoadSwitchView() ?: this),
            LoadSwitch(),
            BaseUtils.createLoadLayoutForWindow(this)
        )
    }

    private var loadDialog: LoadDialog? = null

    override fun attachBaseContext(newBase: Context) {
        var context = newBase
        BaseUtils.contextWrappers?.forEach { context = it(context) }
        super.attachBaseContext(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        BaseUtils.activityCreateListeners?.forEach { it(this, savedInstanceState) }
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
        setContentView(binding.root)
        parseIntent(intent)
        baseInitView()
        initData()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        parseIntent(intent)
        newData()
    }

    /**
     * Reads the page's extras; runs before [initView] and again for each new intent.
     */
    open fun parseIntent(intent: Intent) {}

    /**
     * Base setup: status bar, then [initView].
     */
    open fun baseInitView() {
        initStatusBar()
        initView()
    }

    open fun initStatusBar() {
        if (isStatusTranslucent) {
            statusBar.translucentStatusBar()
        }
        statusBarColor?.let { statusBar.setStatusBarColor(it) }
    }

    open fun initView() {}

    open fun initData() {}

    /**
     * The page was opened again with a new intent.
     */
    open fun newData() {}

    /**
     * The view the load switch covers; null covers the whole content.
     */
    open fun getLoadSwitchView(): View? = null

    override fun getContext(): Context = this

    /**
     * This activity, for code that takes the page's activity.
     */
    val activity: BaseActivity
        get() = this

    override fun getOnLoadSwitchClick(): OnLoadSwitchClick? = this

    /**
     * @param refresh only update the text when the loading view is already shown
     */
    open fun showLoading(data: ContextData, refresh: Boolean = false) {
        val service = loadSwitchService ?: return
        if (refresh && service.isLayoutShown) {
            service.refreshLoading(data)
        } else {
            service.showLoading(data)
        }
    }

    open fun showDialogLoading(data: ContextData) {
        val dialog = loadDialog ?: LoadDialog(this).also { loadDialog = it }
        dialog.setMessage(data.text)
        if (!dialog.isShowing && !isFinishing) {
            dialog.show()
        }
    }

    open fun showError(data: ContextData) {
        dismissDialogLoading()
        loadSwitchService?.showRetry(data)
    }

    open fun showContent() {
        dismissDialogLoading()
        loadSwitchService?.resetLayout()
    }

    open fun showEmpty(data: ContextData) {
        dismissDialogLoading()
        loadSwitchService?.showEmpty(data)
    }

    private fun dismissDialogLoading() {
        loadDialog?.takeIf { it.isShowing }?.dismiss()
    }

    /**
     * The retry button shows the loading view; pages reload after calling super.
     */
    override fun onRetryClick(data: ContextData) {
        showLoading(ContextData())
    }

    override fun onLoadClick(data: ContextData) {}

    override fun onDestroy() {
        dismissDialogLoading()
        super.onDestroy()
    }
}
