/*
 * Provides activity helpers for finishing without a transition animation, either at once or after
 * a delay, and for activity-result callbacks registered on the activity's result registry.
 * launchForActivityResult builds a StartActivityForResult launcher through
 * registerForActivityResult and launches it right away. It can filter results to RESULT_OK. The
 * register helper keeps the launcher in an ObjectRef so that its own callback can unregister it
 * after the first result. A shared counter makes every registry key distinct.
 */
@file:JvmName("ExtendKt")

package com.welranor.core

import android.app.Activity
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.welranor.utils.other.MainHandle
import java.util.concurrent.atomic.AtomicInteger
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch


/**
 * getAndIncrement gives each registration its own suffix, e.g. the default key becomes
 * "ForActivityResult0", then "ForActivityResult1".
 */
private val keyInt:AtomicInteger = AtomicInteger()

/**
 * 不带动画关闭activity
 */
private fun finishActivityNoAnim(activity: Activity,call:(()->Unit)?) {
    // Zero enter and exit animations suppress the transition, and this must be called before
    // finish.
    activity.overridePendingTransition(0, 0)
    activity.finish()
    // Runs as soon as finish() returns, not once the activity is destroyed.
    call?.invoke()
}


/**
 * 延时关闭
 */
fun Activity.finishNoAnim(delay: Long = 0, call: (() -> Unit)? = null) {
    // A delay of zero or less finishes synchronously.
    if (delay > 0) {
        // lifecycleScope cancels the coroutine if the lifecycle is destroyed before the delay
        // ends, so the finish is then skipped.
        if (this is LifecycleOwner) {
            this.lifecycleScope.launch {
                delay(delay)
                finishActivityNoAnim(this@finishNoAnim, call)
            }
        } else {
            // Used for activities that are not LifecycleOwner, posting the finish through
            // MainHandle instead of a coroutine.
            MainHandle.get().postDelayed(delay = delay) {
                finishActivityNoAnim(this, call)
            }
        }
    } else {
        finishActivityNoAnim(this, call)
    }
}

/**
 * 通过StartActivityForResult打开
 * @param intent Intent 要启动的 Intent
 * @param checkCode Boolean 是否只在 resultCode 为 RESULT_OK 时回调
 * @param isUnregister Boolean  是否在收到结果后自动注销注册的 Launcher
 * @param key String 注册结果监听的键,注意： 这里自动加自增序号 保证唯一性，如果你需要制定monitorKey请使用registerForActivityResult 手动启动
 * @param success Function1<ActivityResult, Unit> 收到结果后，如果 result是正常就走到这里
 * @return ActivityResultLauncher<Intent> 返回注册的 Launcher,用于二次 启动Activity
 */
fun ComponentActivity.launchForActivityResult(
    intent: Intent,
    checkCode: Boolean = false,
    isUnregister: Boolean = true,
    key: String = "launchForActivityResult",
    success: (ActivityResult) -> Unit
): ActivityResultLauncher<Intent> {
    //注册Launcher 并启动Activity
    return registerForActivityResult(ActivityResultContracts.StartActivityForResult(),isUnregister,key) {
        // With checkCode false every result is delivered. With true, only RESULT_OK passes, e.g. a
        // RESULT_CANCELED result is dropped.
        if (!checkCode || it.resultCode == Activity.RESULT_OK) {
            success(it)
        }
    }.apply {
        //启动Activity
        launch(intent)
    }
}

/**
 * 通过registerForActivityResult 注册制定monitorKey,调用该方法不会马上发起启动，需要调用 返回值的launch 方法启动Activity
 */
fun <I, O> ComponentActivity.registerForActivityResult(
    contract: ActivityResultContract<I, O>,
    isUnregister: Boolean = true,
    key: String = "ForActivityResult",
    callback: (O) -> Unit,
): ActivityResultLauncher<I> = Ref.ObjectRef<ActivityResultLauncher<I>>().apply {
    // Registers on the registry without a LifecycleOwner, so the registration lasts until
    // unregister is called, either here on first result or by the caller.
    element = activityResultRegistry.register(
        "$key${keyInt.getAndIncrement()}",
        contract
    ) { o ->
        if (isUnregister) {
            // element is already set because results arrive only after register returns and the
            // launcher has been launched.
            element?.unregister()
        }
        // The callback still runs after unregistering, so the result that triggered it is not
        // lost.
        callback(o)
    }
}.element
