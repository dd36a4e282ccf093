package com.welranor.customdialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialog
import androidx.viewbinding.ViewBinding

/**
 * Base dialog: shows [binding]'s root in a window of the given size, gravity, background and dim.
 * A null width or height keeps the style's value.
 */
abstract class BaseDialog(
    private val ownerContext: Context,
    style: Int = R.style.Dialog,
    private val width: Int? = null,
    private val height: Int? = null,
    private val gravity: Int = Gravity.CENTER,
    backgroundDrawable: Drawable? = null,
    private val dimAmount: Float = 0.5f
) : AppCompatDialog(ownerContext, style) {
    private val defaultBackground: Drawable? = backgroundDrawable

    abstract val binding: ViewBinding

    /**
     * The context the dialog was created with (usually the activity).
     */
    fun ownerContext(): Context = ownerContext

    open fun getWidth(): Int? = width

    open fun getHeight(): Int? = height

    open fun getBackgroundDrawable(): Drawable? = defaultBackground

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        window?.let { window ->
            val params = window.attributes
            setupWindow(params)
            window.attributes = params
        }
        initView()
    }

    /**
     * Sets up the views once the content is in place.
     */
    open fun initView() {}

    /**
     * Window size, gravity, dim and background, applied before [initView].
     */
    open fun setupWindow(params: WindowManager.LayoutParams) {
        getWidth()?.let { params.width = it }
        getHeight()?.let { params.height = it }
        params.gravity = gravity
        params.dimAmount = dimAmount
        window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        window?.setBackgroundDrawable(getBackgroundDrawable() ?: ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * Runs when the dialog goes away; release timers and listeners here.
     */
    open fun onGone() {}

    override fun onStop() {
        super.onStop()
        onGone()
    }
}
