/*
 * Wraps a LoadSwitchLayou built on the target's context and forwards loading, retry and empty
 * requests to it. The showing flag records whether a state view was last requested. The init block
 * passes the listener, builder and target to the layout before calling initLayout, then resets it.
 */
package com.welranor.loadswitch

class LoadSwitchService(targetContext: TargetContext, builder: LoadSwitch, listener: OnLoadLayoutListener) {
    private val layout: LoadSwitchLayou = LoadSwitchLayou(targetContext.context)

    /**
     * 是否正在显示加载框
     */
    private var showing = true
    val isLayoutShown: Boolean
        get() = layout.isLayoutShown()
    /**
     * 为true时，resetLayout会把showing重置为false
     */
    private var pendingReset: Boolean = true

    fun getShowing(): Boolean {
        return showing
    }

    fun setShowing(showing: Boolean) {
        this.showing = showing
    }

    /**
     * With pendingReset true, a reset also clears showing, so later refreshLoading calls do
     * nothing until a show method runs again.
     */
    fun resetLayout() {
        layout.reset()
        if (pendingReset) {
            showing = false
        }
    }

    fun showLoading(data: ContextData) {
        layout.showLoading(data)
        showing = true
    }

    /**
     * Only updates an existing state. For example, right after resetLayout has cleared showing,
     * this call is skipped.
     */
    fun refreshLoading(data: ContextData) {
        if (showing) {
            layout.refreshLoading(data)
        }
    }

    fun showRetry(data: ContextData) {
        layout.showRetry(data)
        showing = true
    }

    fun showEmpty(data: ContextData) {
        layout.showEmpty(data)
        showing = true
    }

    /**
     * This runs after every property initializer, so pendingReset is already true and resetLayout
     * clears showing. The following line sets it back to true, so a new service starts out
     * reporting showing.
     */
    init {
        layout.setListener(listener)
        layout.setBuilder(builder)
        layout.setTargetContext(targetContext)
        layout.id = R.id.LoadSwitch_Main_Id
        layout.initLayout()
        resetLayout()
        showing = true
    }
}
