/*
 * Shows a diagnosis report for an e-bike fault: the error's name, hex code and status, plus advice
 * text rendered in a WebView. The view model supplies both the error code and the report data.
 * initView fills the fixed fields and sets up the WebView. initData then observes reportData, so
 * each new report reloads the advice HTML.
 */
package com.pelmenix.ebike.module.main.view.activity

import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.welranor.core.mvvm.BaseMvvmActivity
import com.welranor.core.mvvm.IViewModel
import com.welranor.utils.other.hex.HexUtils
import com.welranor.utils.ui.extend.setOnSingleClickListener
import com.welranor.utils.ui.image.DrawableUtils
import com.welranor.utils.ui.resources.ResUtils
import com.pelmenix.ebike.common.utils.jump.RouterJump
import com.pelmenix.ebike.module.main.R
import com.pelmenix.ebike.module.main.databinding.MainActivityDiagnosisReportBinding
import com.pelmenix.ebike.module.main.viewmodel.DiagnosisReportViewModel

@IViewModel(DiagnosisReportViewModel::class)
@Route(path = "/main/activity/diagnosis/report")
class DiagnosisReportActivity : BaseMvvmActivity<DiagnosisReportViewModel>() {

    /**
     * 界面 ViewBinding
     */
    override val binding by lazy { MainActivityDiagnosisReportBinding.inflate(layoutInflater) }

    override fun initView() {
        toolBar?.setBack(this)
        val translucentColor = R.color.translucent
        val lineColor = R.color.line_color
        // Both cards get the same shape drawable, built from the translucent and line colors.
        binding.errorInfoBg.background =
            DrawableUtils.createShapeDrawable(null, null, translucentColor, lineColor, 0, 1f, 12f, 0, null, null)
        binding.canTryBg.background =
            DrawableUtils.createShapeDrawable(null, null, translucentColor, lineColor, 0, 1f, 12f, 0, null, null)
        // When no error code is present, the three text views keep whatever the layout defines.
        val error = viewModel.errorCode
        if (error != null) {
            binding.tvCodeName.text = error.codeName
            // The code is shown as the hex string of its byte form with a "0x" prefix.
            binding.tvCode.text = "0x" + HexUtils.toHexString(HexUtils.intToBytes(error.code, -1, true))
            binding.tvStatus.text = error.status.text
        }

        binding.btnFeedback.setOnSingleClickListener {
            // The view model decides which feedback category the feedback screen opens with.
            RouterJump.openFeedback(viewModel.feedbackType)
        }
        binding.btnFindDealers.setOnSingleClickListener {
            RouterJump.openFindDealers()
        }

        val webSettings = binding.webView.settings
        binding.webView.scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY
        webSettings.displayZoomControls = false
        webSettings.builtInZoomControls = false
        webSettings.setSupportZoom(false)
        // A zero color and alpha make the WebView transparent, so the screen background shows
        // through the advice text.
        binding.webView.setBackgroundColor(0)
        binding.webView.background.alpha = 0
    }

    override fun initData() {
        super.initData()
        viewModel.reportData.observe(this) {
            // Text color as RRGGBB, alpha byte dropped
            val textColor = String.format("%08X", ResUtils.getColor(context, R.color.text_color)).substring(2)
            // For a color of 0xFF333333 the style becomes "color: #333333"; the advice is loaded
            // with no base or history URL.
            binding.webView.loadDataWithBaseURL(
                null,
                "<div style=\"color: #$textColor; font-size: 16px\">${it.userAdvice}</div>",
                "text/html",
                "UTF-8",
                null
            )
        }
    }
}
