/*
 * Shows a bottom-anchored dialog with one text field, pre-filled with a default value, and passes
 * the trimmed text to onInput on confirm. A clear button is visible only while the field has text,
 * and an optional length limit is applied as an input filter. When emptyMsg is non-empty, a blank
 * entry shows that message and the dialog stays open. The close button, the cancel button and a
 * system cancel all call onCancel.
 */
package com.pelmenix.ebike.common.dialog

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.welranor.customdialog.BaseDialog
import com.welranor.utils.ui.extend.setOnSingleClickListener
import com.welranor.utils.ui.image.DrawableUtils
import com.welranor.utils.ui.modal.SuperToast
import com.welranor.utils.ui.resources.ResUtils
import com.pelmenix.ebike.common.R
import com.pelmenix.ebike.common.databinding.CommonDialogInputBinding

/**
 * 单输入框弹框
 */
class InputDialog(
    context: Context,
    private val title: String = ResUtils.getString(R.string.ui_page_ebike_settings_ebike_name),
    private val default: String = "",
    val emptyMsg: String = "",
    private val maxLenght: Int? = null,
    private val onCancel: (() -> Unit)? = null,
    val onInput: ((String) -> Unit),
) : BaseDialog(
    context,
    style = R.style.Dialog_BottonFormTop,
    width = ViewGroup.LayoutParams.MATCH_PARENT,
    height = ViewGroup.LayoutParams.WRAP_CONTENT,
    gravity = Gravity.BOTTOM,
    backgroundDrawable = DrawableUtils.createShapeDrawable(
        null, null, R.color.white, null, 0, 0f, 0f, 0, floatArrayOf(20f, 20f, 0f, 0f), null
    )
) {

    override val binding: CommonDialogInputBinding by lazy {
        CommonDialogInputBinding.inflate(layoutInflater)
    }

    override fun initView() {
        // This covers system cancellation such as a back press. The buttons below call onCancel
        // themselves, because dismiss() does not fire the cancel listener.
        setOnCancelListener { onCancel?.invoke() }
        binding.apply {
            titleView.text = title
            nameEt.setText(default)
            // Initial visibility is set here because the watcher is added later and does not see
            // the setText above.
            editClose.visibility =
                if (default?.isNotEmpty() == true) View.VISIBLE else View.GONE

            nameEt.background = DrawableUtils.createShapeDrawable(null, null, R.color.gray_f4, null, 0, 0f, 10f, 0, null, null)

            editClose.background = DrawableUtils.createShapeDrawable(null, null, R.color.gray_d8, null, 0, 0f, 20f, 0, null, null)

            actionClose.setOnClickListener {
                onCancel?.invoke()
                dismiss()
            }
            cancelAction.setOnClickListener {
                onCancel?.invoke()
                dismiss()
            }
            editClose.setOnClickListener {
                nameEt.setText("")
            }

            // Keeps the clear button in step with the field, including when the clear button
            // itself empties the field.
            nameEt.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    editClose.visibility =
                        if (s != null && s.isNotEmpty()) View.VISIBLE else View.GONE
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

            })

            okAction?.setOnSingleClickListener {
                // Blank input is rejected only when emptyMsg is set. With an empty emptyMsg, an
                // entry of only spaces is accepted and delivered as an empty string.
                if (emptyMsg.isNotEmpty() && nameEt.text.trim().isEmpty()) {
                    SuperToast.show(emptyMsg)
                } else {
                    onInput.invoke(nameEt.text.trim().toString())
                    dismiss()
                }
            }


            // The filter is set after the default text is placed, so a longer default stays as
            // given. With maxLenght 10, later typing stops at 10 characters.
            maxLenght?.let { maxLenght ->
                nameEt.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLenght))
            }
        }
    }
}
