/*
 * Holds app-wide hook lists, a factory for load-switch layouts and a coroutine exception handler.
 * The hook lists cover activity creation, context wrapping, configuration, resources, activities
 * and touch. Each list starts as null. The ensure functions create a list on first use and store
 * it, so later callers add to that same instance. createLoadLayout uses the factory when one is
 * stored and otherwise builds the default listener.
 */
package com.welranor.core

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.view.MotionEvent
import com.welranor.core.listener.IBaseWindow
import com.welranor.loadswitch.DefaultOnLoadLayoutListener
import com.welranor.loadswitch.OnLoadLayoutListener
import com.welranor.loadswitch.OnLoadSwitchClick
import com.welranor.utils.other.coroutines.defaultCoroutineExceptionHandler
import java.lang.reflect.AccessibleObject
import kotlinx.coroutines.CoroutineExceptionHandler

object BaseUtils {
    /**
     * Null until ensureActivityCreateListeners first runs, so readers must treat null as no hooks
     * registered.
     */
    var activityCreateListeners: MutableList<(Activity, Bundle?) -> Unit>? = null
        private set
    var contextWrappers: MutableList<(Context) -> Context>? = null
        private set
    var configListeners: MutableList<(Configuration) -> Configuration>? = null
        private set
    var resourcesWrappers: MutableList<(Resources) -> Resources>? = null
        private set
    var activityListeners: MutableList<(Activity) -> Unit>? = null
        private set
    var touchListeners: MutableList<(Activity, MotionEvent?) -> Boolean>? = null
        private set
    /**
     * The factory's return type is non-null, so the default listener in createLoadLayout is used
     * only when this field is null.
     */
    private var loadLayoutFactory: ((Context, OnLoadSwitchClick?) -> OnLoadLayoutListener)? = null

    fun createLoadLayout(
        context: Context,
        callback: OnLoadSwitchClick?
    ): OnLoadLayoutListener {
        // The elvis fallback triggers only when no factory is stored, never because the factory
        // returned null.
        return loadLayoutFactory?.invoke(context, callback) ?: DefaultOnLoadLayoutListener(context, callback)
    }

    /**
     * Takes the context and click callback from the window and passes them on unchanged.
     */
    fun createLoadLayoutForWindow(window: IBaseWindow): OnLoadLayoutListener {
        return createLoadLayout(window.context, window.onLoadSwitchClick)
    }

    /**
     * 反射缓存
     */
    private val reflectionCache = mutableMapOf<Class<*>, AccessibleObject?>()

    //协程异常处理类
    var exceptionHandler: CoroutineExceptionHandler? = null
        get() = field ?: defaultCoroutineExceptionHandler()
        /**
         * The getter never stores the fallback, so while the field is null each read calls
         * defaultCoroutineExceptionHandler() again.
         */
        private set

    /**
     * Returns the stored list, or creates, stores and returns a new one, so repeated calls yield
     * the same instance.
     */
    fun ensureActivityCreateListeners(): MutableList<(Activity, Bundle?) -> Unit> {
        return activityCreateListeners ?: mutableListOf<(Activity, Bundle?) -> Unit>()
            .also { activityCreateListeners = it }
    }

    /**
     * Same lazy create-and-store pattern as ensureActivityCreateListeners, applied to context
     * wrappers.
     */
    fun ensureContextWrappers(): MutableList<(Context) -> Context> {
        return contextWrappers ?: mutableListOf<(Context) -> Context>().also { contextWrappers = it }
    }
}
