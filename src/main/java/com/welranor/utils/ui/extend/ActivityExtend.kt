@file:JvmName("ActivityExtendKt")

package com.welranor.utils.ui.extend

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Build
import android.view.View
import android.view.Window
import androidx.lifecycle.LifecycleOwner
import com.welranor.utils.ui.currentActivity

/**
 * The activity behind [context], unwrapping context wrappers; null when there is none.
 */
fun activityOrNull(context: Context?): Activity? {
    var c = context
    while (c != null) {
        if (c is Activity) return c
        c = (c as? ContextWrapper)?.baseContext
    }
    return null
}

/**
 * The lifecycle owner behind this context, or null.
 */
fun Context.i(): LifecycleOwner? = activityOrNull(this) as? LifecycleOwner

/**
 * The lifecycle owner behind this context, falling back to the current activity.
 */
fun Context.g(): LifecycleOwner =
    i() ?: currentActivity() as? LifecycleOwner ?: throw IllegalStateException("$this has no lifecycle owner")

/**
 * Runs [block] with the view's lifecycle owner once the view is attached (at once if it is).
 */
fun View.e(block: (LifecycleOwner) -> Unit) {
    if (isAttachedToWindow) {
        j()?.let(block)
    } else {
        addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                v.removeOnAttachStateChangeListener(this)
                v.j()?.let(block)
            }

            override fun onViewDetachedFromWindow(v: View) {}
        })
    }
}

/**
 * Refresh rate of the window's display in frames per second, or null without a display.
 */
fun Window.windowRenderFps(): Float? {
    val display = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) context.display else {
        @Suppress("DEPRECATION")
        windowManager.defaultDisplay
    }
    return display?.refreshRate
}

/**
 * Hides the navigation bar until the user swipes it in; the window keeps its layout.
 */
@Suppress("DEPRECATION")
fun Window.f() {
    decorView.systemUiVisibility = decorView.systemUiVisibility or
        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
}
