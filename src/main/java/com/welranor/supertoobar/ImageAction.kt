/*
 * An Action shown as an ImageView with a fixed icon, an optional tint and a set size. Each setter
 * stores its value and calls k, so an existing view updates at once; otherwise obtainView applies
 * the values later.
 */
package com.welranor.supertoobar

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

/**
 * 图标按钮
 */
class ImageAction(toolbar: SuperToolBar, private val icon: Int) : Action(toolbar) {
    private val density = toolbar.resources.displayMetrics.density
    /**
     * The default size is 40 dp in px, for example 120 px at density 3; setWidth and setHeight
     * take px.
     */
    private var width = (40 * density).toInt()
    private var height = (40 * density).toInt()
    private var tint: Int? = null

    /**
     * 图标着色
     */
    fun q(color: Int): ImageAction {
        tint = color
        k()
        return this
    }

    fun setWidth(width: Int): ImageAction {
        this.width = width
        k()
        return this
    }

    fun setHeight(height: Int): ImageAction {
        this.height = height
        k()
        return this
    }

    override fun createView(context: Context): View = ImageView(context).apply {
        scaleType = ImageView.ScaleType.CENTER_INSIDE
        val padding = (8 * density).toInt()
        setPadding(padding, padding, padding, padding)
    }

    override fun updateView(view: View) {
        super.updateView(view)
        val imageView = view as ImageView
        imageView.setImageResource(icon)
        // A null tint clears any color filter.
        tint?.let { imageView.setColorFilter(it) } ?: imageView.clearColorFilter()
        // LinearLayout params are used because the toolbar's action row is a LinearLayout.
        imageView.layoutParams = LinearLayout.LayoutParams(width, height)
    }
}
