package com.welranor.core.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.welranor.core.BaseUtils
import com.welranor.core.listener.IBaseWindow
import com.welranor.customdialog.LoadDialog
import com.welranor.loadswitch.ContextData
import com.welranor.loadswitch.LoadSwitch
import com.welranor.loadswitch.LoadSwitchService
import com.welranor.loadswitch.LoadSwitchUtils
import com.welranor.loadswitch.OnLoadSwitchClick

/**
 * Base fragment. onCreate parses the arguments as an intent; once the view is in its container,
 * [baseInitView] ([initStatusBar], then [initView]; once per binding) and [initData] run. With
 * [isLazyLoad], [initData] waits for the first resume (pages of a pager).
 */
abstract class BaseFragment : Fragment(), IBaseWindow, OnLoadSwitchClick {

    abstract val binding: ViewBinding

    /**
     * True to run [initData] on the first resume instead of right after [initView].
     */
    open val isLazyLoad: Boolean = false

    /**
     * Data the page hands to its view models.
     */
    open val fragmentData: Any? = null

    /**
     * Built on first use, which must come after the fragment's view is made.
     */
    open val loadSwitchService: LoadSwitchService? by lazy {
        LoadSwitchService(
            LoadSwitchUtils.createTargetContext(getLoadSwitchView() ?: binding.root),
            LoadSwitch(),
            BaseUtils.createLoadLayoutForWindow(this)
        )
    }

    private var dataLoaded = false
    private var initViewRoot: View? = null
    private var loadDialog: LoadDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val intent = Intent()
        arguments?.let { intent.putExtras(it) }
        parseIntent(intent)
    }

    /**
     * The fragment's view: a frame holding the binding's root, so that a load switch over the whole page
     * takes the root's place inside it, not the place of a page beside it in the container.
     */
    private val pageView: FrameLayout by lazy { FrameLayout(requireContext()).apply { addView(binding.root) } }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        (pageView.parent as? ViewGroup)?.removeView(pageView)
        return pageView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A view made again from the same binding keeps its setup.
        if (initViewRoot !== binding.root) {
            initViewRoot = binding.root
            baseInitView()
        }
        if (!isLazyLoad && !dataLoaded) {
            dataLoaded = true
            initData()
        }
    }

    override fun onResume() {
        super.onResume()
        if (isLazyLoad && !dataLoaded) {
            dataLoaded = true
            initData()
        }
    }

    open fun parseIntent(intent: Intent) {}

    open fun baseInitView() {
        initStatusBar()
        initView()
    }

    open fun initStatusBar() {}

    open fun initView() {}

    open fun initData() {}

    /**
     * The view the load switch covers; null covers the fragment's whole view.
     */
    open fun getLoadSwitchView(): View? = null

    override fun getOnLoadSwitchClick(): OnLoadSwitchClick? = this

    /**
     * Closes the page holding this fragment.
     */
    fun finish() {
        activity?.finish()
    }

    open fun showLoading(data: ContextData, refresh: Boolean = false) {
        val service = loadSwitchService ?: return
        if (refresh && service.isLayoutShown) {
            service.refreshLoading(data)
        } else {
            service.showLoading(data)
        }
    }

    open fun showDialogLoading(data: ContextData) {
        val dialog = loadDialog ?: LoadDialog(requireContext()).also { loadDialog = it }
        dialog.setMessage(data.text)
        if (!dialog.isShowing) {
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

    override fun onRetryClick(data: ContextData) {
        showLoading(ContextData())
    }

    override fun onLoadClick(data: ContextData) {}

    override fun onDestroyView() {
        dismissDialogLoading()
        super.onDestroyView()
    }
}
