/*
 * Base for a toolbar button: the subclass creates the View and applies its settings in updateView,
 * while Action holds the view, its id and the click callback. obtainView creates and wires the
 * view on first use and reapplies the settings on every call; k reapplies them only once a view
 * exists.
 */
package com.welranor.supertoobar

import android.content.Context
import android.view.View

/**
 * 标题栏右侧的一个按钮；点击回调收到它在标题栏按钮中的下标和它自己
 */
abstract class Action(val toolbar: SuperToolBar?) {

    /**
     * 按钮 View 的 id
     */
    var id: Int = View.NO_ID

    /**
     * 按钮的 View，加到标题栏后才有
     */
    var view: View? = null
        private set

    private var onActionClick: ((index: Int, action: Action) -> Unit)? = null

    fun setOnActionClick(click: (index: Int, action: Action) -> Unit): Action {
        onActionClick = click
        return this
    }

    /**
     * 把当前的设置重新用到按钮上
     */
    fun k(): Action {
        view?.let { updateView(it) }
        return this
    }

    /**
     * 按钮 View 上 key 对应的 tag
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> i(key: Int): T? = view?.getTag(key) as? T

    protected abstract fun createView(context: Context): View

    /**
     * 把设置（图标、文字、大小、颜色）用到按钮上
     */
    protected open fun updateView(view: View) {
        // NO_ID leaves the view's own id untouched.
        if (id != View.NO_ID) view.id = id
    }

    internal fun obtainView(context: Context): View {
        val view = view ?: createView(context).also { created ->
            view = created
            created.setOnClickListener {
                // The index is looked up at click time, so it follows later removals; it is -1
                // without a toolbar or after removal.
                onActionClick?.invoke(toolbar?.indexOfAction(this) ?: -1, this)
            }
        }
        updateView(view)
        return view
    }
}
