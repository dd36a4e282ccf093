/*
 * Shows and edits the signed-in user's profile. initData fills the views from
 * UserInfoData.userInfo and reloads the avatar whenever viewModel.avatarUrl changes. initView
 * wires the toolbar save action, the weight and age pickers and the avatar picker. Weight and age
 * go into viewModel.userInfo as soon as they are picked. Nickname and gender are copied in only
 * when Save is tapped, just before viewModel.postData is called.
 */
package com.pelmenix.ebike.module.user.view.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.welranor.animcheckbox.AnimCheckSingleHelp
import com.welranor.core.mvvm.BaseMvvmActivity
import com.welranor.core.mvvm.IViewModel
import com.welranor.photo_hander.PhotoHander
import com.welranor.supertoobar.TextAction
import com.welranor.utils.ui.extend.setOnSingleClickListener
import com.welranor.utils.ui.image.DrawableUtils
import com.welranor.utils.ui.keyboard.KeyboardUtils
import com.welranor.utils.ui.modal.ToastUtils
import com.welranor.utils.ui.resources.ResUtils
import com.pelmenix.ebike.common.dialog.CommonSelectListDialog
import com.pelmenix.ebike.common.utils.extend.loadImage
import com.pelmenix.ebike.module.user.R
import com.pelmenix.ebike.module.user.databinding.UserActivityUserInfoBinding
import com.pelmenix.ebike.module.user.mode.javabean.UserInfoData
import com.pelmenix.ebike.module.user.viewmodel.UserInfoViewModel

@Route(path = "/user/activity/userinfo")
@IViewModel(UserInfoViewModel::class)
class UserInfoActivity : BaseMvvmActivity<UserInfoViewModel>() {
    override val binding by lazy { UserActivityUserInfoBinding.inflate(layoutInflater) }
    /**
     * The helper is created on first use, which is when initView attaches its listener, and it
     * receives both gender boxes.
     */
    val singHelp by lazy { AnimCheckSingleHelp().apply { add(binding.maleCb, binding.femaleCb) } }

    override fun initData() {
        super.initData()
        UserInfoData.userInfo?.let {
            binding.headerIv.loadImage(it.headImg, placeholderResId = R.mipmap.app_logo, withCrossFade = true)
            binding.userNameTv.text = it.userName
            binding.nickEt.setText(it.nickname)
            binding.emailTv.text = it.email
            // Gender 1 checks the male box and 2 the female box; any other value leaves both
            // unchecked.
            binding.maleCb.isChecked = it.gender == 1
            binding.femaleCb.isChecked = it.gender == 2
            // A weight of 70 is shown as "70Kg".
            binding.weightTv.text = it.weight.toString().run {
                if (length > 0) {
                    "${this}Kg"
                } else {
                    this
                }
            }
            binding.ageTv.text = it.age
        }
        // Observing with this activity as owner ties the updates to its lifecycle, so an avatar
        // upload that finishes later still replaces the header image.
        viewModel.avatarUrl.observe(this) {
            binding.headerIv.loadImage(it, placeholderResId = R.mipmap.app_logo, withCrossFade = true)
        }
    }

    override fun initView() {
        toolBar?.setBack(this)
        toolBar?.addAction(
            TextAction(
                toolBar,
                ResUtils.getString(R.string.ui_page_me_save)
            ).setOnActionClick { data, action ->
                if (binding.nickEt.text.toString().trim().isEmpty()) {
                    ToastUtils.show(ResUtils.getString(R.string.user_tips_nickname))
                } else {
                    viewModel.userInfo?.nickname = binding.nickEt.text.toString().trim()
                    // If neither box is checked, the stored gender stays as it was; if both are,
                    // female wins because it is written last.
                    if (binding.maleCb.isChecked) {
                        viewModel.userInfo?.gender = 1
                    }
                    if (binding.femaleCb.isChecked) {
                        viewModel.userInfo?.gender = 2
                    }
                    KeyboardUtils.hideKeyboard(binding.nickEt)
                    viewModel.postData()
                }
            })
        binding.contentLl.background = DrawableUtils.createShapeDrawable(solidColor = R.color.white, radius = 20f)
        singHelp.setOnCheckedChangeListener { box, gender -> }
        binding.weightTv.setOnSingleClickListener { param ->
            CommonSelectListDialog(
                this,
                ResUtils.getString(R.string.ui_page_tips_select_weight),
                binding.weightTv.text.toString(),
                (0 until 200).map { "${it + 30}Kg" },
                onSelectChang = { key ->
                    if (key.isNotEmpty()) {
                        // "Kg" is removed before parsing, so "75Kg" stores 75, and text that does
                        // not parse stores 0. An empty key leaves the weight unchanged but still
                        // sets the label.
                        viewModel.userInfo?.weight = key.replace("Kg", "").toIntOrNull() ?: 0
                    }
                    binding.weightTv.text = key
                }).show()
        }
        binding.ageTv.setOnSingleClickListener { param ->
            CommonSelectListDialog(
                this,
                ResUtils.getString(R.string.ui_page_tips_select_age),
                binding.ageTv.text.toString(),
                (7..100).map { "$it" },
                onSelectChang = { key ->
                    if (key.isNotEmpty()) {
                        viewModel.userInfo?.age = (key.toIntOrNull() ?: 0).toString()
                    }
                    binding.ageTv.text = key
                }).show()
        }

        binding.headerIv.setOnSingleClickListener { param ->
            openPhotoPicker()
        }
    }

    /**
     * The picker allows the camera and one photo, crops and compresses it, then passes the first
     * result, or null, to uploadImg.
     */
    private fun openPhotoPicker() {
        PhotoHander.create()
            .showCamera(true)
            .single()
            .crop(true)
            .compress(true)
            .start(this) { list ->
                viewModel.uploadImg(list?.getOrNull(0))
            }
    }

    override fun onBackPressed() {
        // The keyboard is hidden before the screen closes.
        KeyboardUtils.hideKeyboard(this)
        super.onBackPressed()
    }
}
