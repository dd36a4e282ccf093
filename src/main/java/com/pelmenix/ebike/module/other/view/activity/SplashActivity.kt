/*
 * Shows a splash screen that rotates pictures from the view model, counts seconds down on a skip
 * button, then opens login or the main screen. When splashData emits, initData loads the adapter,
 * sets the banner interval and starts a countdown flow in lifecycleScope whose normal end calls
 * navigateToHome. Skip taps and picture taps also leave through navigateToHome or
 * finishWithAnimation, which cancels the shared job so the countdown cannot navigate again.
 */
package com.pelmenix.ebike.module.other.view.activity

import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.welranor.adapter.recyclerview.common.CommonAdapter
import com.welranor.core.BaseUtils
import com.welranor.core.mvvm.BaseMvvmActivity
import com.welranor.core.mvvm.IViewModel
import com.welranor.utils.other.LogUtils
import com.welranor.utils.ui.resources.ResUtils
import com.pelmenix.ebike.common.utils.extend.loadImage
import com.pelmenix.ebike.common.utils.jump.RouterJump
import com.pelmenix.ebike.libcore.router.RouterManage
import com.pelmenix.ebike.module.other.R
import com.pelmenix.ebike.module.other.databinding.OtherActivitySplashBinding
import com.pelmenix.ebike.module.other.databinding.OtherItemSplashBinding
import com.pelmenix.ebike.module.other.mode.javaben.SplashItemData
import com.pelmenix.ebike.module.other.viewmodel.SplashViewModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.math.max

@Route(path = "/other/activity/splash")
@IViewModel(SplashViewModel::class)
class SplashActivity : BaseMvvmActivity<SplashViewModel>() {

    override val binding by lazy { OtherActivitySplashBinding.inflate(layoutInflater) }

    override fun initData() {
        super.initData()
        viewModel.splashData.observe(this) {
            // A zero or negative duration falls back to 3 seconds.
            val time = if (it.duration > 0) it.duration else 3;
            adapter.setDatas(it.pictures, true)
            // Passes the countdown in milliseconds divided by the picture count: 3 seconds and 2
            // pictures gives 1500, while a null or empty list divides by 1.
            binding.bannerView.N(time * 1000 / max(1, it.pictures?.size ?: 1))

            val f = flow {
                // Emits time, time-1, down to 1, pausing a second after each, so collection ends
                // about time seconds after it starts.
                for (s in time downTo 1) {
                    emit(s)
                    delay(1000)
                }
            }.onStart {
                binding.actionSkip.text = "${ResUtils.getString(R.string.other_splash_skip)}($time)"
            }.onCompletion {
                // A null cause means the countdown ran out; cancellation through
                // finishWithAnimation gives a non-null cause and skips navigation.
                if (it == null) navigateToHome()
            }
            var context: CoroutineContext = EmptyCoroutineContext
            // 没有异常处理器时使用全局的异常处理器
            if (context[CoroutineExceptionHandler] == null) {
                // The context starts empty, so the check above always passes and only this global
                // handler can be added.
                if (BaseUtils.exceptionHandler != null) {
                    context += BaseUtils.exceptionHandler!!
                }
            }
            job = lifecycleScope.launch(context) {
                delay(0)
                f.collect { binding.actionSkip.text = "${ResUtils.getString(R.string.other_splash_skip)}($it)" }
            }
        }
    }

    /**
     * 倒计时任务
     */
    private var job: Job? = null

    val adapter: CommonAdapter<SplashItemData> by lazy {
        // A tap opens login or main without finishing, runs the item's own jump, then cancels the
        // countdown and finishes.
        CommonAdapter(context, null, OtherItemSplashBinding::class.java,
            onItemClick = {
                navigateToHome(false)
                it.jump?.jump()
                finishWithAnimation()
            },
            convert = { m ->
                binding<OtherItemSplashBinding>().splashImage.loadImage(m.picture)
            })
    }

    private val statusBarEnabled = true

    override val isStatusTranslucent: Boolean get() = statusBarEnabled

    override fun initView() {
        LogUtils.d("闪屏:已经启动")
        toolBar?.setBack(this)
        val skip = binding.actionSkip
        skip.setOnClickListener {
            // 防止连续点击
            skip.isClickable = false
            navigateToHome()
            // Re-enables the button after 500 ms in case the page is still showing.
            skip.postDelayed({ skip.isClickable = true }, 500)
        }
        binding.bannerView.adapter = adapter
    }

    /**
     * 进入主页
     */
    fun navigateToHome(stop: Boolean = true) {
        // Login status decides the target: login when not logged in, otherwise main with argument
        // 0.
        if (!RouterManage.isLogin()) {
            RouterJump.openLogin()
        } else {
            RouterJump.openMain(0)
        }
        if (stop) {
            finishWithAnimation()
        }
    }

    override fun initStatusBar() {
        statusBar?.setStatusDark(true)
        super.initStatusBar()
    }

    /**
     * 禁止返回按钮
     **/
    override fun onBackPressed() {}

    /**
     * 停止任务和结束页面
     */
    fun finishWithAnimation() {
        // Cancelling first makes onCompletion see a cancellation instead of a normal end.
        job?.cancel()
        finish()
        overridePendingTransition(0, R.anim.activity_anim_fade_out)
    }

}
