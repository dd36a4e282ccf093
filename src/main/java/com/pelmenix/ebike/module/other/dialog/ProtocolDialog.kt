/*
 * Shows a non-cancelable consent dialog for the user protocols, unless AppStoreUtils already
 * reports agreement, in which case onOk runs at once and nothing is shown. The companion's show()
 * makes that choice. initView styles the window, fills the body from buildProtocolText and wires
 * the two buttons. The body text marks two phrases with colored, clickable XieyiClick spans that
 * open RouterJump.startUserProtocols with type 1 or 2.
 */
package com.pelmenix.ebike.module.other.dialog

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.WindowManager

import androidx.constraintlayout.widget.ConstraintLayout

import com.welranor.customdialog.BaseDialog
import com.welranor.utils.other.spannable.XClickableSpan
import com.welranor.utils.ui.ActivityManager
import com.welranor.utils.ui.ScreenUtils
import com.welranor.utils.ui.image.DrawableUtils
import com.welranor.utils.ui.modal.ToastUtils
import com.welranor.utils.ui.resources.ResUtils
import com.welranor.utils.ui.text.FocusLinkMovementMethod
import com.pelmenix.ebike.common.utils.jump.RouterJump
import com.pelmenix.ebike.common.utils.store.AppStoreUtils
import com.pelmenix.ebike.module.other.R
import com.pelmenix.ebike.module.other.databinding.OtherDialogProtocolBinding

/**
 * 隐私协议
 */

class ProtocolDialog(context: Context, private var onOk: () -> Unit) :
    BaseDialog(context, R.style.Dialog_BottonFormTop) {

    override val binding = OtherDialogProtocolBinding.inflate(layoutInflater)



    /**
     * Fills the template's two format slots with noTxt and yesTxt, then locates each phrase by
     * position and spans it; for example, a 6-character noTxt found at index 10 is spanned over 10
     * until 16, end exclusive. Any exception thrown inside, such as String.format failing on
     * mismatched specifiers, returns an empty builder, so the dialog shows a blank body instead of
     * crashing.
     */
    fun buildProtocolText(): SpannableStringBuilder {
        return runCatching {
            val noTxt = ResUtils.getString(R.string.ui_page_login_acknowledge_2)
            val yesTxt = ResUtils.getString(R.string.ui_page_login_acknowledge_3)
            val spannableStringBuilder = SpannableStringBuilder(
                String.format(
                    ResUtils.getString(R.string.ui_page_tips_user_protocols), noTxt, yesTxt
                )
            )
            // indexOf finds only the first match, so if this phrase also occurs earlier in the
            // template wording, the span lands there; -1 means the phrase is missing and gets no
            // span.
            val indexOfNoTxt = spannableStringBuilder.indexOf(noTxt)
            val noTxtLength = noTxt.length
            if (indexOfNoTxt >= 0) {
                val end = indexOfNoTxt + noTxtLength
                spannableStringBuilder.setSpan(
                    ForegroundColorSpan(ResUtils.getColor(R.color.colorPrimary)),
                    indexOfNoTxt,
                    end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // The color span and the click span cover the same range, so exactly the colored
                // text reacts to taps; type 1 belongs to noTxt.
                spannableStringBuilder.setSpan(
                    XieyiClick(1), indexOfNoTxt, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            val indexOfYesTxt = spannableStringBuilder.indexOf(yesTxt)
            val yesTxtLength = yesTxt.length
            if (indexOfYesTxt >= 0) {
                val end = indexOfYesTxt + yesTxtLength
                spannableStringBuilder.setSpan(
                    ForegroundColorSpan(ResUtils.getColor(R.color.colorPrimary)),
                    indexOfYesTxt,
                    end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // type 2 belongs to yesTxt, which is searched from the start of the text
                // independently of noTxt.
                spannableStringBuilder.setSpan(
                    XieyiClick(2), indexOfYesTxt, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            spannableStringBuilder
        }.getOrElse { SpannableStringBuilder() }
    }

    override fun initView() {
        // The content text is capped at half of ScreenUtils.screenHeight(), so 2000 gives 1000, and longer
        // text stays within that height.
        binding.layout.background = DrawableUtils.createShapeDrawable(solidColor =  R.color.white, radius = 4F)
        (binding.contentText.layoutParams as ConstraintLayout.LayoutParams).matchConstraintMaxHeight =
            (ScreenUtils.screenHeight() * 0.5f).toInt()
        // Without a movement method, a TextView does not pass taps to ClickableSpan instances, so
        // the XieyiClick spans would never fire.
        binding.contentText.movementMethod = FocusLinkMovementMethod.a()
        binding.titleText.text = ResUtils.getString(R.string.ui_page_tips_user_protocols_title)
        binding.contentText.text = buildProtocolText()
        // onOk runs last, after the AppStoreUtils call and dismiss().
        binding.okButton.setOnClickListener {
            // show() checks AppStoreUtils.isXieYiAgreed() before building this dialog.
            AppStoreUtils.instance.shouldShowXieYi()
            dismiss()
            onOk()
        }
        binding.cancelText.setOnClickListener {
            // Declining never calls onOk; it calls finishAll on ActivityManager and then
            // dismisses.
            ActivityManager.get().finishAll()
            ToastUtils.a()
            dismiss()
        }
    }

    override fun setupWindow(params: WindowManager.LayoutParams) {
        super.setupWindow(params)
        // This runs after super.setupWindow, so this width overrides any width the base set;
        // ScreenUtils.i() returning 1080 gives 864.
        params.width = (ScreenUtils.i() * 0.8f).toInt()
    }

    companion object {
        fun show(context: Context, onOk: () -> Unit) {
            // On this path onOk runs synchronously inside show() and no dialog is created.
            if (AppStoreUtils.instance.isXieYiAgreed()) {
                onOk()
                return
            }
            val dialog = ProtocolDialog(context, onOk)
            // Back presses and outside touches cannot close the dialog, so only the two buttons
            // dismiss it.
            dialog.setCancelable(false)
            dialog.show()
        }
    }

    /**
     * type is passed unchanged to RouterJump.startUserProtocols on every tap.
     */
    inner class XieyiClick(
        private var type: Int
    ) : XClickableSpan() {
        override fun onClick(widget: View) {
            RouterJump.startUserProtocols(type)
        }
    }


}
