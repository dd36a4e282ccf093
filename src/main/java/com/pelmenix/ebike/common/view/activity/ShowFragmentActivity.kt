/*
 * Generic host screen opened through an ARouter path. Its extras configure the toolbar and status
 * bar. A second ARouter path in the extras resolves the Fragment to show, which is placed into the
 * container. The whole extras Bundle becomes that fragment's arguments.
 */
package com.pelmenix.ebike.common.view.activity

import android.view.View
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.welranor.core.activity.BaseActivity
import com.pelmenix.ebike.common.databinding.CommonActivityShowFragmentBinding

/**
 * 显示一个 Fragment 的页面：FLAG_TARGET_PATH 是 Fragment 的路由路径，FLAG_TITLE 是标题（为空时不显示标题栏），
 * STATUS_COLOR 是状态栏颜色（0 不改），FLAG_STATUS_TRANS 为 true 时透明状态栏。页面的其他参数传给 Fragment。
 */
@Route(path = "/common/activity/show/fragment")
class ShowFragmentActivity : BaseActivity() {
    override val binding by lazy { CommonActivityShowFragmentBinding.inflate(layoutInflater) }

    /**
     * These getters read the intent on every access, not once at creation.
     */
    override val isStatusTranslucent: Boolean
        get() = intent.getBooleanExtra(FLAG_STATUS_TRANS, false)

    /**
     * Because 0 is both the default and the "no change" marker, a color value of exactly 0 cannot
     * be requested.
     */
    override val statusBarColor: Int?
        get() = intent.getIntExtra(STATUS_COLOR, 0).takeIf { it != 0 }

    override fun initView() {
        val title = intent.getStringExtra(FLAG_TITLE)
        if (title.isNullOrEmpty()) {
            binding.toolBar.visibility = View.GONE
        } else {
            binding.toolBar.setTitle(title)
            binding.toolBar.setBack(this)
        }
        // Only added once: after a recreate the fragment manager restores it.
        if (supportFragmentManager.findFragmentById(binding.container.id) != null) return
        // A missing path, or a route that does not resolve to a Fragment, leaves the container
        // empty without any error.
        val path = intent.getStringExtra(FLAG_TARGET_PATH) ?: return
        val fragment = ARouter.getInstance().build(path).navigation() as? Fragment ?: return
        // The fragment receives every extra, including the four keys defined below.
        fragment.arguments = intent.extras
        supportFragmentManager.beginTransaction().replace(binding.container.id, fragment).commit()
    }

    companion object {
        const val FLAG_TARGET_PATH = "FLAG_TARGET_PATH"
        const val FLAG_TITLE = "FLAG_TITLE"
        const val STATUS_COLOR = "STATUS_COLOR"
        const val FLAG_STATUS_TRANS = "FLAG_STATUS_TRANS"
    }
}
