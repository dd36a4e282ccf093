/*
 * Builds the user's "Me" screen: a header with avatar, nickname and unread-message badge filled
 * from MeViewModel's mainData, plus a list of entries that each open another page through
 * RouterJump. The cache entry shows the combined size of three cache folders. That size is
 * recomputed on every resume and again after the clear-cache dialog deletes those folders. A
 * hidden gesture on actionTest (double tap, then a long press within two seconds) opens a test
 * page.
 */
package com.pelmenix.ebike.module.user.view.fragment

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.afollestad.materialdialogs.MaterialDialog
import com.welranor.core.BaseUtils
import com.welranor.core.mvvm.BaseMvvmFragment
import com.welranor.core.mvvm.IViewModel
import com.welranor.utils.AppUtils
import com.welranor.utils.other.formatNumber
import com.welranor.utils.other.file.FileUtils
import com.welranor.utils.ui.extend.setOnSingleClickListener
import com.welranor.utils.ui.resources.ResUtils
import com.welranor.xwebview.XWebUtils
import com.pelmenix.ebike.common.utils.extend.positiveButton
import com.pelmenix.ebike.common.utils.extend.loadImage
import com.pelmenix.ebike.common.utils.jump.RouterJump
import com.pelmenix.ebike.libcore.router.RouterManage
import com.pelmenix.ebike.libcore.utils.flavors.isNeomouv
import com.pelmenix.ebike.libcore.utils.other.CacheUtils
import com.pelmenix.ebike.module.user.R
import com.pelmenix.ebike.module.user.databinding.UserFragmentMeBinding
import com.pelmenix.ebike.module.user.viewmodel.MeViewModel
import java.io.File
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@IViewModel(MeViewModel::class)
@Route(path = "/user/fragment/me")
class MeFragment : BaseMvvmFragment<MeViewModel>() {
    override val binding: UserFragmentMeBinding by lazy { UserFragmentMeBinding.inflate(layoutInflater) }

    /**
     * Adds the byte sizes of the cache, external cache and temp folders, then converts the total
     * to megabytes and formats it as text.
     */
    fun getCacheSize(): String {
        val size = FileUtils.sizeToMb(
            FileUtils.getFolderSize(File(CacheUtils.cachePath())) +
                    FileUtils.getFolderSize(File(CacheUtils.externalCachePath())) +
                    FileUtils.getFolderSize(File(CacheUtils.tempPath())),
            3
        ).formatNumber()
        // The " MB" suffix is added only when the formatted text is non-empty; otherwise the empty
        // text is returned unchanged, so the subtitle shows nothing.
        return if (size.isNotEmpty()) "$size MB" else size
    }

    fun updateCacheSubtitle() {
        binding.clearCacheLiv.setSubTitle(getCacheSize())
    }

    override fun onResume() {
        super.onResume()
        // Recomputed on each resume so the subtitle reflects files written or removed while
        // another page was in front.
        updateCacheSubtitle()
    }

    override fun initView() {
        binding.run {

            // Hidden only in the Neomouv flavor; the click handler below is still attached.
            qrIv.isGone = isNeomouv()

            helpLiv?.setOnSingleClickListener {
                RouterJump.startHttpH5("2")
            }

            // 设置头像和用户信息点击事件
            headerRoot.referencedIds.forEach { id ->
                (headerRoot.parent as? ConstraintLayout)?.findViewById<View>(id)?.setOnSingleClickListener {
                    // Every id referenced by headerRoot is looked up in headerRoot's parent
                    // ConstraintLayout and gets this same handler, so tapping any header view
                    // opens user info; ids not found there are skipped by the safe calls.
                    RouterJump.openUserInfo()
                }
            }

            languageLiv?.setOnSingleClickListener {
                RouterJump.openLanguage()
            }

            logoutLiv?.setOnSingleClickListener {
                // Does nothing when no login service is returned.
                RouterManage.loginService()?.openLoginPage(requireActivity())
            }
            qrIv?.setOnSingleClickListener {
                RouterJump.openMyQrcode()
            }

            settingLiv?.setOnSingleClickListener {
                RouterJump.openSetting()
            }

            aboutLiv?.setOnSingleClickListener {
                RouterJump.openAbout()
            }

            clearCacheLiv?.setOnSingleClickListener {
                MaterialDialog(requireContext()).apply {
                    title(R.string.ui_showmessage_tips)
                    // The size is computed when the dialog opens, so it matches the subtitle only
                    // if nothing changed since the last resume.
                    message(text = "${ResUtils.getString(R.string.ui_showmessage_cache_size)} ${getCacheSize()}")// Set message
                    cancelable(true)
                    // On confirm, deletes the same three folders that getCacheSize measures,
                    // clears the web view cache, then refreshes the subtitle to the new size.
                    positiveButton(click = {
                        FileUtils.deleteFolder(CacheUtils.cachePath())
                        FileUtils.deleteFolder(CacheUtils.externalCachePath())
                        FileUtils.deleteFolder(CacheUtils.tempPath())
                        XWebUtils.clearCache(AppUtils.getApp())
                        updateCacheSubtitle()
                    })
                }.show()
            }

            // 双击后 2 秒内长按打开测试页
            actionTest.setOnTouchListener(object : View.OnTouchListener {
                // Opens the test window: set by a double tap, cleared by a coroutine two seconds
                // later, and read by onLongPress.
                var longPressed = false
                private val gestureDetector = GestureDetector(requireContext(),
                    object : GestureDetector.SimpleOnGestureListener() {
                        override fun onDoubleTap(e: MotionEvent): Boolean {
                            longPressed = true
                            // The handler from BaseUtils is added only when it is set, so a
                            // failure in the timer coroutine goes to it.
                            var context: CoroutineContext = EmptyCoroutineContext
                            if (context[CoroutineExceptionHandler] == null) {
                                if (BaseUtils.exceptionHandler != null) {
                                    context = context + BaseUtils.exceptionHandler!!
                                }
                            }
                            // Runs in the fragment's lifecycleScope, so the timer is cancelled if
                            // the lifecycle is destroyed before the two seconds end.
                            lifecycleScope.launch(context) {
                                delay(2000)
                                longPressed = false
                            }
                            return true
                        }

                        override fun onLongPress(e: MotionEvent) {
                            super.onLongPress(e)
                            // A long press with no double tap in the previous two seconds does
                            // nothing.
                            if (longPressed) {
                                RouterJump.openTest()
                            }
                        }
                    }
                )

                override fun onTouch(v: View, event: MotionEvent): Boolean {
                    gestureDetector.onTouchEvent(event)
                    // Every event is consumed after going to the detector, so actionTest gets no
                    // normal click handling.
                    return true
                }
            })
            messageIv?.setOnSingleClickListener {
                RouterJump.openMyMessage()
            }

            sosLiv?.setOnSingleClickListener {
                RouterJump.openSos()
            }
            feedbackLiv?.setOnSingleClickListener {
                RouterJump.openFeedback()
            }
        }
    }

    override fun initData() {
        super.initData()
        // On each emission, updates the avatar, the nickname and the badge; the observer is tied
        // to the fragment's own lifecycle.
        viewModel.mainData.observe(this) {
            // 设置头像
            binding.run {
                headerIv.loadImage(it.headImg, placeholderResId = R.mipmap.app_logo, withCrossFade = true)
                // A placeholder name is shown when the nickname is empty.
                userNameTv.text = it.nickname.ifEmpty { "EXAMPLE APP" }
                // The badge shows only when the flag is exactly 1; any other value hides it.
                val state = it.notificationNotReadFlag == 1
                messageNumber.isVisible = state
            }
        }
    }
}
