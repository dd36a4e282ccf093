/*
 * Welcome screen that waits briefly, shows the user-protocol dialog and, once the user agrees,
 * announces agreement, starts fetching splash pictures and routes to launch, login, splash or
 * main. Handling the incoming intent first records any pending jump and, if the home service
 * reports a ride in progress, closes this screen and delivers that jump at once. A WELCOME_FINISH
 * event closes the screen 500 ms later. Each delayed step goes through launchDelayed.
 */
package com.pelmenix.ebike.module.other.view

import android.content.Intent
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.welranor.core.BaseUtils
import com.welranor.core.activity.BaseActivity
import com.welranor.livedatabus.EventBus
import com.welranor.utils.AppUtils
import com.welranor.utils.other.store.StoreUtils
import com.welranor.utils.ui.ActivityManager
import com.welranor.utils.ui.resources.ResUtils
import com.pelmenix.ebike.common.utils.jump.PullJumpManage
import com.pelmenix.ebike.common.utils.jump.RouterJump
import com.pelmenix.ebike.libcore.router.RouterManage
import com.pelmenix.ebike.module.other.R
import com.pelmenix.ebike.module.other.databinding.OtherActivityWelcomBinding
import com.pelmenix.ebike.module.other.dialog.ProtocolDialog
import com.pelmenix.ebike.module.other.utils.SplashUtils
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

@Route(path = "/other/activity/welcome")
class WelcomeActivity : BaseActivity() {
    private val _binding by lazy { OtherActivityWelcomBinding.inflate(layoutInflater) }
    override val binding: OtherActivityWelcomBinding
        get() = _binding

    override val statusBarColor: Int = ResUtils.getColor(R.color.translucent)


    override val isStatusTranslucent: Boolean = true

    /**
     * 启动屏的延迟时间
     */
    private val splashDelay = 200L

    override fun initData() {
        super.initData()
        EventBus["WELCOME_FINISH"].observeXCreate(this) {
            launchDelayed(500L) {
                finish()
            }
        }
    }
    override fun parseIntent(intent: Intent) {
        super.parseIntent(intent)
        // The pending jump is stored before the riding check, so flushPending has something to
        // deliver when it runs.
        PullJumpManage.storePendingFromIntent(intent)
        if (RouterManage.homeService()?.isRiding() == true) {
            ActivityManager.get().finish(this)
            PullJumpManage.flushPending(this)
        }
    }
    override fun initView() {
        launchDelayed(splashDelay) {
            //检查是否需要显示用户协议
            ProtocolDialog.show(this@WelcomeActivity) {
                //同意了用户协议
                EventBus["PROTOCOL_OK"].post(null)
                // Fetches the splash pictures for the next start.
                SplashUtils.start()
                launchDelayed(0L) {
                    // The first matching branch wins; for example, a logged-out user with a cached
                    // splash goes to login, not splash.
                    when {
                        shouldSkipSplash() -> RouterJump.openLaunch()
                        !RouterManage.isLogin() -> RouterJump.openLogin()
                        SplashUtils.isSplashCached() -> RouterJump.openSplash()
                        else -> RouterJump.openMain(0)
                    }
                }
            }
        }

    }

    override fun onBackPressed() {
        // 欢迎页屏蔽返回键
    }

    /** 读取记录的版本号，当前总是返回 false */
    private fun shouldSkipSplash(): Boolean {
        StoreUtils.getLong("VersionCode", 0, "Run")
        AppUtils.versionCode
        return false
    }

    /**
     * 在生命周期协程中延迟执行，未指定异常处理时使用全局的异常处理
     */
    private fun launchDelayed(delayTime: Long, job: suspend () -> Unit) {
        // Because the context starts empty, it never holds a handler, so the global handler is
        // added whenever BaseUtils has one.
        var context: CoroutineContext = EmptyCoroutineContext
        if (context[CoroutineExceptionHandler] == null) {
            if (BaseUtils.exceptionHandler != null) {
                context += BaseUtils.exceptionHandler!!
            }
        }
        // Running in lifecycleScope cancels the delay and the job if the activity is destroyed
        // first, so finish or routing never runs on a dead screen.
        lifecycleScope.launch(context) {
            delay(delayTime)
            job()
        }
    }
}
