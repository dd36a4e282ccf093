/*
 * Shows the e-bike OTA screen, switching between a list of upgrade versions and a result panel
 * driven by an integer status from OtaViewModel. initData observes upgradeStatus and hands every
 * value to showStatus, which toggles the two panels and fills the icon and text. Status 0 reloads
 * the adapter from upgradeListLiveData, and status 1 starts a spinning icon through
 * updateRotation. Both retry buttons call checkUpdate, while the load-switch retry calls
 * queryUpgradeList instead. Each list item keeps its own expanded flag in the data object, so
 * expansion is restored whenever a row is rebound.
 */
package com.pelmenix.ebike.module.main.view.activity

import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.welranor.adapter.recyclerview.common.CommonAdapter
import com.welranor.core.mvvm.BaseMvvmActivity
import com.welranor.core.mvvm.IViewModel
import com.welranor.loadswitch.ContextData
import com.welranor.utils.other.DimensUtils
import com.welranor.utils.ui.UiUtils
import com.welranor.utils.ui.extend.setOnSingleClickListener
import com.welranor.utils.ui.image.DrawableUtils
import com.welranor.utils.ui.resources.ColorUtils
import com.welranor.utils.ui.resources.ResUtils
import com.welranor.utils.ui.text.SpannableUtils
import com.welranor.xrecycleview.divider.HorizontalDivider
import com.pelmenix.ebike.module.main.R
import com.pelmenix.ebike.module.main.databinding.MainActivityOtaBinding
import com.pelmenix.ebike.module.main.databinding.MainItemOtaUpdateBinding
import com.pelmenix.ebike.module.main.mode.javabean.OtaData
import com.pelmenix.ebike.module.main.viewmodel.OtaViewModel

@Route(path = "/main/activity/ota")
@IViewModel(OtaViewModel::class)
class OtaActivity : BaseMvvmActivity<OtaViewModel>() {

    override val binding: MainActivityOtaBinding by lazy {
        MainActivityOtaBinding.inflate(layoutInflater)
    }

    /**
     * Binds each UpgradeVersion into a MainItemOtaUpdateBinding row. Every visual field is
     * reassigned on each bind, so a recycled row never keeps state from the previous item.
     */
    val adapter by lazy {
        CommonAdapter<OtaData.UpgradeVersion>(this, bindingClass = MainItemOtaUpdateBinding::class.java) { item ->
            binding<MainItemOtaUpdateBinding>().apply {
                root.background = DrawableUtils.createShapeDrawable(
                    solidColor = R.color.translucent,
                    strokeColor = R.color.color_3C,
                    strokeWidth = 1f,
                    radius = 18f
                )
                // A null iconRes clears the image rather than leaving the previous item's icon on
                // a reused row.
                item.iconRes?.let {
                    ivIcon.setImageResource(it)
                } ?: kotlin.run {
                    ivIcon.setImageDrawable(null)
                }
                tvOtaInfoTitle.text = item.title
                tvOtaInfoSize.text = item.packageSize
                tvOtaVersion.text = item.versionUi()
                upddateInfoTv.text = item.releaseNote

                // Expansion is read from item.isExpand, not from the view, so a row scrolled back
                // into view shows the same state.
                upddateInfoTv.visibility = if (item.isExpand) View.VISIBLE else View.GONE
                // The arrow angle follows the notes' visibility: 270 when expanded, 90 when
                // collapsed.
                ivArrow.rotation = if (upddateInfoTv.visibility == View.VISIBLE) 270f else 90f

                // Tapping an item toggles its release notes
                root.setOnClickListener {
                    upddateInfoTv.visibility = if (upddateInfoTv.visibility != View.VISIBLE) View.VISIBLE else View.GONE
                    // Writes the new state back to the item so the next bind of this row restores
                    // it.
                    item.isExpand = upddateInfoTv.visibility == View.VISIBLE
                    ivArrow.rotation = if (upddateInfoTv.visibility == View.VISIBLE) 270f else 90f
                }

            }
        }
    }

    override fun initView() {
        toolBar?.setBack(this)
        binding.apply {
            // Both panels stay hidden until the first status value arrives.
            contentResult.visibility = View.GONE
            contentMain.visibility = View.GONE
            recyclerUpdate.layoutManager = LinearLayoutManager(context)
            recyclerUpdate.addItemDecoration(
                HorizontalDivider(
                    context, DimensUtils.dp2px(20), ResUtils.getColor(R.color.translucent)
                )
            )
            recyclerUpdate.adapter = adapter
            btnRetry.setOnSingleClickListener {
                viewModel.checkUpdate()
            }
            statusAction.setOnSingleClickListener {
                viewModel.checkUpdate()
            }
        }
    }

    override fun initData() {
        super.initData()
        // This observer is the only path to showStatus, so every panel change comes from
        // upgradeStatus.
        viewModel.upgradeStatus.observe(this) {
            showStatus(it)
        }
    }

    override fun onRetryClick(data: ContextData) {
        super.onRetryClick(data)
        // Unlike the on-screen retry buttons, this re-queries the version list rather than calling
        // checkUpdate.
        viewModel.queryUpgradeList()
    }

    // 0: version list, 1: updating, 2: failed, 3: success, 4: already latest
    private fun showStatus(it: Int) {
        binding.apply {
            // Any status above 0 shows the result panel, and 0 or below shows the list. For
            // example, 2 shows the result panel plus the retry action, and hides the list.
            contentResult.visibility = if (it > 0) View.VISIBLE else View.GONE
            contentMain.visibility = if (it <= 0) View.VISIBLE else View.GONE
            statusAction.visibility = if (it == 2) View.VISIBLE else View.GONE

            // The spinner is stopped on every status change; only case 1 restarts it, so leaving
            // "updating" halts the rotation.
            ivUpgrade.clearAnimation()
            // Values above 4 match no branch, so only the visibility changes above take effect and
            // the icon and text stay as they were.
            when (it) {
                0 -> {
                    // Clearing first makes the list a full replacement of the current data rather
                    // than an append.
                    adapter.clearDatas(false)
                    adapter.setDatas(viewModel.upgradeListLiveData.value, true)
                }

                1 -> {
                    ivUpgrade.setImageResource(R.drawable.main_ic_ota_updating)
                    tvState.text = ResUtils.getString(R.string.ui_page_ebike_ota_updating)
                    updateRotation()
                }

                2 -> {
                    ivUpgrade.setImageResource(R.drawable.main_ic_ota_faile)
                    // Builds a two-line message: a bold first string, then a newline and the
                    // second string, passed through foregroundColor with the gray_e5 color at 0.6
                    // alpha.
                    tvState.text = SpannableUtils
                        .getBuilder(
                            ResUtils.getString(R.string.ui_page_ebike_ota_failed1)
                        )
                        .setBold().append("\n${ResUtils.getString(R.string.ui_page_ebike_ota_failed2)}")
                        .foregroundColor(ColorUtils.withAlpha(ResUtils.getColor(R.color.gray_e5), 0.6f))
                        .create()
                }

                3 -> {
                    ivUpgrade.setImageResource(R.drawable.main_ic_ota_success)
                    tvState.text = ResUtils.getString(R.string.ui_page_ebike_ota_success)
                }
                4 -> {
                    ivUpgrade.setImageResource(R.drawable.main_ic_ota_latest_version)
                    tvState.text = ResUtils.getString(R.string.ui_page_ebike_ota_latest_version)
                }
            }
        }
    }

    fun updateRotation() {
        // Status is re-read here rather than passed in. Anything other than 1, including null,
        // stops the animation and resets the angle to 0.
        viewModel.upgradeStatus.value.apply {
            if (this != 1) {
                binding.run {
                    ivUpgrade.clearAnimation()
                    ivUpgrade.rotation = 0f
                }
                return
            }
        }
        binding.ivUpgrade?.run {
            UiUtils.k(this) { width, height ->
                binding.ivUpgrade.startAnimation(RotateAnimation(
                    0f, 360f,
                    width / 2f, height / 2f
                ).apply {
                    interpolator = LinearInterpolator()
                    duration = 1000L
                    repeatCount = Animation.INFINITE
                    repeatMode = Animation.RESTART
                })
            }
        }
    }

}
