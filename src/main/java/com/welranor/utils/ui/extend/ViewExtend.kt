@file:JvmName("ViewExtendKt")

package com.welranor.utils.ui.extend

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import androidx.activity.ComponentActivity
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewTreeLifecycleOwner
import com.welranor.utils.ui.resources.ResUtils

/**
 * Inflater of the view's context.
 */
fun View.a(): LayoutInflater = LayoutInflater.from(context)

/**
 * A click listener that ignores clicks within [delay] ms of the last one it let through.
 */
fun View.setOnSingleClickListener(delay: Long = 500, action: (View) -> Unit) {
    var last = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (now - last >= delay) {
            last = now
            action(it)
        }
    }
}

/**
 * [setOnSingleClickListener] with the default delay.
 */
fun View.click(action: (View) -> Unit) = setOnSingleClickListener(action = action)

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

/**
 * The lifecycle owner of the view's tree, or of the activity it is shown in; null before either
 * exists.
 */
fun View.j(): LifecycleOwner? = ViewTreeLifecycleOwner.get(this) ?: activityOrNull(context) as? LifecycleOwner

val View.lifecycleOwner: LifecycleOwner
    get() = j() ?: throw IllegalStateException("$this has no lifecycle owner")

/**
 * The activity the view is shown in.
 */
fun View.getActivity(): ComponentActivity =
    activityOrNull(context) as? ComponentActivity ?: throw IllegalStateException("$this is not in a ComponentActivity")

/**
 * Calls [call] when the view is detached from its window; with [once] only the first time.
 */
fun View.b(once: Boolean = true, call: () -> Unit) {
    addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {}

        override fun onViewDetachedFromWindow(v: View) {
            if (once) v.removeOnAttachStateChangeListener(this)
            call()
        }
    })
}

/**
 * A rounded rectangle of this colour resource, [corners] in pixels.
 */
fun @receiver:ColorRes Int.integer2Drawable(corners: Float = 0f): Drawable = GradientDrawable().apply {
    setColor(ResUtils.getColor(this@integer2Drawable))
    cornerRadius = corners
}

fun @receiver:StringRes Int.res2String(): String = ResUtils.getString(this)
