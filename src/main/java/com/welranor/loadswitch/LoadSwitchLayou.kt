package com.welranor.loadswitch

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

/**
 * Takes the place of the page content in its parent and shows either the content or one of the
 * loading, retry and empty views over it.
 */
class LoadSwitchLayou(context: Context) : FrameLayout(context) {
    private var listener: OnLoadLayoutListener? = null
    private var builder: LoadSwitch? = null
    private var targetContext: TargetContext? = null

    private var contentView: View? = null
    private val loadingView: View by lazy { builder?.loadingView ?: inflate(R.layout.loadswitch_loading) }
    private val retryView: View by lazy { builder?.retryView ?: inflate(R.layout.loadswitch_retry) }
    private val emptyView: View by lazy { builder?.emptyView ?: inflate(R.layout.loadswitch_empty) }

    private fun inflate(layout: Int): View = LayoutInflater.from(context).inflate(layout, this, false)

    fun setListener(listener: OnLoadLayoutListener) {
        this.listener = listener
    }

    fun setBuilder(builder: LoadSwitch) {
        this.builder = builder
    }

    fun setTargetContext(targetContext: TargetContext) {
        this.targetContext = targetContext
    }

    /**
     * Moves the old content into this layout and puts this layout where the content was, with
     * the content's layout params.
     */
    fun initLayout() {
        val target = targetContext ?: return
        val content = target.oldContent
        val params = content.layoutParams
        target.parentView.removeView(content)
        target.parentView.addView(this, target.childIndex, params)
        addView(content, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        contentView = content
    }

    /**
     * True while a loading, retry or empty view is shown instead of the content.
     */
    fun isLayoutShown(): Boolean = childCount > 1 || (childCount == 1 && getChildAt(0) !== contentView)

    /**
     * Shows the content only.
     */
    fun reset() {
        removeState()
        contentView?.visibility = View.VISIBLE
    }

    fun showLoading(data: ContextData) = showState(loadingView) { listener?.onLoadingLayout(it, data) }

    fun refreshLoading(data: ContextData) {
        listener?.onLoadingLayout(loadingView, data)
    }

    fun showRetry(data: ContextData) = showState(retryView) { listener?.onRetryLayout(it, data) }

    fun showEmpty(data: ContextData) = showState(emptyView) { listener?.onEmptyLayout(it, data) }

    private fun showState(view: View, fill: (View) -> Unit) {
        removeState()
        (view.parent as? android.view.ViewGroup)?.removeView(view)
        contentView?.visibility = View.INVISIBLE
        addView(view, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        fill(view)
    }

    private fun removeState() {
        for (i in childCount - 1 downTo 0) {
            if (getChildAt(i) !== contentView) {
                removeViewAt(i)
            }
        }
    }
}
