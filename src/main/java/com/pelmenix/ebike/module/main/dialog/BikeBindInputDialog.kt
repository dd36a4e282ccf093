/*
 * A bottom-sheet dialog that collects a bike name and a bike model, then passes the trimmed name
 * and the chosen model to onInput. The model list is fetched through ApiMain inside the owner's
 * lifecycleScope and cached in bikeModels. If nothing is chosen yet, the first fetched model
 * becomes the selection. Picking an item in CommonSelectListDialog writes selectedModel, and
 * refreshModelName copies its name into the label. initView sets up the views, starts the first
 * fetch and wires every listener. Cancelling, the close button and the cancel button all invoke
 * onCancel, while a valid confirm calls onInput instead.
 */
package com.pelmenix.ebike.module.main.dialog

import android.content.Context
import android.content.DialogInterface
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.welranor.core.BaseUtils
import com.welranor.customdialog.BaseDialog
import com.welranor.utils.ui.ScreenUtils
import com.welranor.utils.ui.image.DrawableUtils
import com.welranor.utils.ui.modal.SuperToast
import com.welranor.utils.ui.resources.ResUtils
import com.pelmenix.ebike.common.dialog.CommonSelectListDialog
import com.pelmenix.ebike.libcore.utils.http.HttpUiHandle
import com.pelmenix.ebike.module.main.R
import com.pelmenix.ebike.module.main.databinding.MainDialogBikeBindInputBinding
import com.pelmenix.ebike.module.main.mode.ApiMain
import com.pelmenix.ebike.module.main.mode.javabean.BikeModelData
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * default pre-fills the name field, and defModel pre-selects a model. isShowName false hides the
 * name row and retitles the dialog.
 */
class BikeBindInputDialog(
    context: Context,
    private val default: String = "",
    private val defModel: BikeModelData? = null,
    val isShowName: Boolean = true,
    private val onCancel: (() -> Unit)? = null,
    val onInput: ((String, BikeModelData) -> Unit)
) : BaseDialog(
    context,
    R.style.Dialog_BottonFormTop,
    ViewGroup.LayoutParams.MATCH_PARENT,
    ViewGroup.LayoutParams.WRAP_CONTENT,
    Gravity.BOTTOM,
    backgroundDrawable = DrawableUtils.createShapeDrawable(
        solidColor = R.color.white,
        radii = floatArrayOf(20f, 20f, 0f, 0f)
    )
) {

    override val binding by lazy { MainDialogBikeBindInputBinding.inflate(layoutInflater) }
    /**
     * Set from defModel, the first fetched model or the selector. While it is null, confirm only
     * shows a toast.
     */
    var selectedModel: BikeModelData? = null
    /**
     * Stays null until a request succeeds. An empty or null result leaves it re-fetchable, because
     * the guard below skips only a non-empty list.
     */
    var bikeModels: List<BikeModelData>? = null

    /**
     * 请求服务器获取车型数据
     */
    private fun getBikeModel(isShowDialog: Boolean) {
        // A cached non-empty list means no new request, so repeated calls from showModelSelector
        // hit the network only while data is missing.
        if (bikeModels?.isNotEmpty() == true) {
            return
        }
        // BaseUtils.exceptionHandler is added only when non-null and no handler is already in the context.
        var coroutineContext: CoroutineContext = EmptyCoroutineContext
        // 未指定异常处理时使用全局的异常处理
        if (coroutineContext[CoroutineExceptionHandler] == null) {
            if (BaseUtils.exceptionHandler != null) {
                coroutineContext = coroutineContext.plus(BaseUtils.exceptionHandler!!)
            }
        }
        (ownerContext() as LifecycleOwner).lifecycleScope.launch(coroutineContext) {
            delay(0L)
            val res = ApiMain.api.bikeModels(HttpUiHandle.create(this@BikeBindInputDialog))
            // A failed response or a dismissed dialog drops the result, so a late reply cannot
            // open a selector or touch a hidden dialog.
            if (!res.isSucceed || !isShowing) {
                return@launch
            }
            bikeModels = res.dataX
            // 需要时弹出选择车型对话框
            if (isShowDialog) {
                // The selector is built before the first-model default below is applied.
                showSelectModelDialog()
            }
            // The default applies only while nothing is chosen. For example, with defModel set,
            // the preset survives the response and is not replaced by item 0.
            if (selectedModel == null) {
                bikeModels?.getOrNull(0)?.let {
                    selectedModel = it
                    refreshModelName()
                }
            }

        }
    }

    /**
     * 加载车型数据，并默认选择第一个
     */
    private fun loadBikeModel() {
        // Prefetches at init without opening the selector, so the first tap usually finds the list
        // cached.
        getBikeModel(false)
    }

    /**
     * 点击取消
     */
    private fun onDialogCancel(di: DialogInterface?) {
        // Runs from the cancel listener for back press or outside touch. The dialog is already
        // closing, so it only notifies.
        onCancel?.invoke()
    }

    /**
     * 点击关闭按钮
     */
    private fun onCloseClick(ev: View?) {
        onCancel?.invoke()
        // dismiss() does not fire the cancel listener, so onCancel runs exactly once here.
        dismiss()
    }

    /**
     * 点击取消按钮
     */
    private fun onDismissClick(ev: View) {
        // 与关闭按钮相同
        onCancel?.invoke()
        dismiss()
    }

    // 清除名称输入框
    private fun MainDialogBikeBindInputBinding.clearNameInput(ev: View?) {
        // Clearing the text triggers afterTextChanged, which hides the clear button.
        this.nameEt.setText("")
    }

    // 初始化显示选择车型对话框
    private fun showSelectModelDialog(){
        // The list takes half the screen height. A pick updates selectedModel and the label
        // immediately.
        CommonSelectListDialog<BikeModelData>(
            context,
            showTitle = ResUtils.getString(R.string.ui_page_ebike_settings_dialog_select_model),
            select = selectedModel,
            datas = bikeModels,
            height = (ScreenUtils.screenHeight() * 0.5).toInt(),
            onSelectChang = {
                selectedModel = it
                refreshModelName()
            }
        ).show()
    }
    // 显示选择车型对话框
    private fun showModelSelector() {
        // With no data, the fetch opens the selector itself once the reply arrives, as long as
        // this dialog is still showing.
        if (bikeModels.isNullOrEmpty()) {
            // 如果没有数据，开始请求，并等待请求完成后显示对话框
            getBikeModel(true)
            return
        }
        showSelectModelDialog()
    }
    // 刷新车型名称
    fun refreshModelName(){
        binding.modelSelectTv.text = selectedModel?.modelName ?: ""
    }

    override fun initView() {
        // Routes back-press and outside-touch cancellation to onCancel.
        setOnCancelListener { di -> onDialogCancel(di) }
        loadBikeModel()
        binding.apply {
            nameEt.setText(default)
            // The clear button starts visible only when the field is pre-filled. After that, the
            // TextWatcher keeps it in sync.
            editClose.visibility = if (default.isNotEmpty()) View.VISIBLE else View.GONE

            nameEt.background = DrawableUtils.createShapeDrawable(null, null, R.color.gray_f4, null, 0, 0f, 10f, 0, null, null)
            modelSelectTv.background = DrawableUtils.createShapeDrawable(null, null, R.color.gray_f4, null, 0, 0f, 10f, 0, null, null)
            editClose.background = DrawableUtils.createShapeDrawable(solidColor = R.color.gray_d8, radius = 20f)

            nameGroup.visibility = if (isShowName) View.VISIBLE else View.GONE
            bikeModelTv.visibility = if (isShowName) View.VISIBLE else View.GONE
            // This runs after loadBikeModel is started. Because the fetch fills only a null
            // selection, the preset model takes priority.
            defModel?.apply {
                selectedModel = this
                refreshModelName()  // 刷新车型名称
            }
            // 不显示名称输入时，标题改为车型
            if(!isShowName) {
                titleTv.text = ResUtils.getString(R.string.ui_page_ebike_settings_dialog_model)
            }
            // 防止连续点击：500ms 内不可再次点击
            modelSelectTv.setOnClickListener {
                // Clicks are blocked during a 500 ms window that postDelayed reopens, so a fast
                // double tap cannot stack two selectors.
                modelSelectTv.isClickable = false
                showModelSelector()
                modelSelectTv.postDelayed({ modelSelectTv.isClickable = true }, 500L)
            }

            // 添加点击事件
            closeBtn.setOnClickListener { ev ->
                onCloseClick(ev)
            }
            cancelBtn.setOnClickListener { ev ->
                onDismissClick(ev)
            }
            editClose.setOnClickListener { ev ->
                clearNameInput(ev)
            }
            nameEt.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // Shows the clear button only when the field holds text, including whitespace.
                    editClose.visibility = if (s.isNullOrEmpty()) View.GONE else View.VISIBLE
                }
            })
            // 防止连续点击：500ms 内不可再次点击
            confirmBtn.setOnClickListener {
                confirmBtn.isClickable = false
                // The name is checked first, and only when shown. For example, "  " trims to empty
                // and is rejected. The model is checked next.
                if (isShowName && nameEt.text.toString().trim().isEmpty()) {
                    SuperToast.show(ResUtils.getString(R.string.ui_showmessage_bind_bike_name))
                } else if (selectedModel == null) {
                    SuperToast.show(ResUtils.getString(R.string.ui_showmessage_bind_bike_model))
                } else {
                    // selectedModel is non-null here because of the branch above. When the name
                    // row is hidden, the trimmed field text, such as the default, is still passed.
                    onInput(nameEt.text.toString().trim(), selectedModel!!)
                    // dismiss rather than cancel, so onCancel is not called after a successful
                    // input.
                    dismiss()
                }
                // Re-enabled after 500 ms in every branch, including after dismissal.
                confirmBtn.postDelayed({ confirmBtn.isClickable = true }, 500L)
            }
        }
    }
}
