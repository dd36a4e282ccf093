/*
 * Provides a form for creating or editing an SOS contact from a name, a country code picked from a
 * list and a phone number. The chosen country lives in viewModel.selectedCountry and is changed
 * either by the countryCodes observer or by the picker dialog. In new-contact mode the first
 * country is preselected, and in edit mode the sosData observer fills the fields. On save,
 * EditHelper checks the registered fields before the trimmed name and phone text go to submitSos.
 */
package com.pelmenix.ebike.module.user.view.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.welranor.core.mvvm.BaseMvvmActivity
import com.welranor.core.mvvm.IViewModel
import com.welranor.supertoobar.TextAction
import com.welranor.utils.other.Validators
import com.welranor.utils.ui.EditHelper
import com.welranor.utils.ui.ScreenUtils
import com.welranor.utils.ui.extend.integer2Drawable
import com.welranor.utils.ui.extend.res2String
import com.welranor.utils.ui.extend.setOnSingleClickListener
import com.pelmenix.ebike.common.dialog.CommonSelectListDialog
import com.pelmenix.ebike.module.user.R
import com.pelmenix.ebike.module.user.databinding.UserActivitySosAddBinding
import com.pelmenix.ebike.module.user.mode.javabean.CountryCodeData
import com.pelmenix.ebike.module.user.viewmodel.SosAddViewModel

/**
 * 新增 SOS 联系人页面
 */
@Route(path = "/user/activity/sosadd")
@IViewModel(SosAddViewModel::class)
class SosAddActivity : BaseMvvmActivity<SosAddViewModel>() {

    override val binding by lazy { UserActivitySosAddBinding.inflate(layoutInflater) }

    /**
     * The helper is bound to the activity when the instance is constructed, but fields are
     * registered with it in initView, before any save click can run check().
     */
    private val editHelper = EditHelper(this)

    override fun initView() {
        toolBar?.setBack(this)
        // 右上角保存按钮
        toolBar?.let { bar ->
            val saveAction = TextAction(bar, R.string.ui_page_me_save.res2String())
                .setOnActionClick { _, _ ->
                    if (editHelper.check()) {
                        // Only the name and phone text are passed here. The country code is not
                        // passed; it stays in viewModel.selectedCountry.
                        viewModel.submitSos(binding.nameEt.text.trim().toString(), binding.phoneEt.text.trim().toString())
                    }
                }
            bar.addAction(saveAction)
        }
        // 设置圆角背景
        binding.nameEt.background = R.color.home_card_color.integer2Drawable(corners = 12F)
        // The rounded background goes on the phoneBg container rather than on the phone EditText,
        // so the code label and the number input share one card.
        binding.phoneBg.background = R.color.home_card_color.integer2Drawable(corners = 12F)
        //设置editHelper
        editHelper.add(
            EditHelper.EditHelperData(
                binding.nameEt,
                Validators.lengthRegex(1), //长度不能为空
                R.string.ui_showmessage_sos_input_name.res2String(),
            )
        )
        // This rule checks the country code label's displayed text, so a country counts as chosen
        // only once showText() has filled the label. No rule is registered for the phone number
        // field.
        editHelper.add(
            EditHelper.EditHelperData(
                binding.phoneCodeTv,
                Validators.lengthRegex(1), //长度不能为空
                R.string.ui_showmessage_sos_select_countrycode.res2String(),
            )
        )
        //绑定点击事件
        // 国家码点击，弹出底部国家列表
        binding.phoneCodeTv.setOnSingleClickListener {
            // Both the code label and the icon next to it open the same picker.
            selectCode()
        }
        binding.phoneCodeIv.setOnSingleClickListener {
            selectCode()
        }
    }

    /**
     * 观察国家列表和整体 SOS 数据
     */
    override fun initData() {
        super.initData()

        // 国家列表准备好后，默认选第一个展示
        viewModel.countryCodes.observe(this) { list ->
            if (!viewModel.isEditMode) {
                // getOrNull(0) keeps an empty list from throwing; it leaves the selection null and
                // the label blank.
                viewModel.selectedCountry = list.getOrNull(0)
                binding.phoneCodeTv?.text = list.getOrNull(0)?.showText() ?: ""
            }
        }

        // SOS 数据准备好后，回填表单（编辑模式）
        viewModel.sosData.observe(this) { item ->
            binding.nameEt.setText(item.contactName)
            // The code label comes from selectedCountry rather than from item. For example, if no
            // country has been selected when the contact arrives, the label stays blank.
            binding.phoneCodeTv?.text = viewModel.selectedCountry?.showText() ?: ""
            binding.phoneEt?.setText(item.phoneNumber)
        }
    }

    /**
     * 展示国家码底部弹窗（复用 CommonSelectListDialog）
     */
    private fun selectCode() {
        val list = viewModel.countryCodes.value
        // No picker appears while the country list is unloaded or empty.
        if (list.isNullOrEmpty()) return
        CommonSelectListDialog<CountryCodeData>(
            context = this,
            showTitle = R.string.ui_showmessage_sos_select_countrycode.res2String(),
            select = viewModel.selectedCountry,
            datas = viewModel.countryCodes.value,
            height = (ScreenUtils.screenHeight() * 0.6).toInt()
        ) {
            // A pick updates both the view model's selection and the label, so the next save check
            // and submit see the new country.
            viewModel.selectedCountry = it
            binding.phoneCodeTv?.text = it.showText()
        }.show()
    }
}
