/*
 * Shows the user's avatar and nickname from the stored UserInfoData, and a QR image made from the
 * string MyQrCodeViewModel publishes in mainData. initView fills the header once from the cached
 * profile. initData observes mainData and, for each value, runs QRCodeHelper.b in a
 * lifecycle-bound coroutine on the f() context, then sets the returned bitmap.
 */
package com.pelmenix.ebike.module.user.view.activity

import android.graphics.Color
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.welranor.core.mvvm.BaseMvvmActivity
import com.welranor.core.mvvm.IViewModel
import com.welranor.utils.other.coroutines.f
import com.welranor.zxing.helper.QRCodeHelper
import com.pelmenix.ebike.common.utils.extend.loadImage
import com.pelmenix.ebike.module.user.R
import com.pelmenix.ebike.module.user.databinding.UserActivityMyQrCodeBinding
import com.pelmenix.ebike.module.user.mode.javabean.UserInfoData
import com.pelmenix.ebike.module.user.viewmodel.MyQrCodeViewModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The user's QR code (Me page's QR icon): avatar, nickname and a QR code of what [MyQrCodeViewModel] gives.
 */
@Route(path = "/user/activity/myqrcode")
@IViewModel(MyQrCodeViewModel::class)
class MyQrCodeActivity : BaseMvvmActivity<MyQrCodeViewModel>() {
    /**
     * lazy: the binding is inflated once, on first access, and the same instance is reused
     * afterwards.
     */
    override val binding by lazy {
        UserActivityMyQrCodeBinding.inflate(layoutInflater)
    }

    override fun initView() {
        toolBar?.setBack(this)
        // userInfo is null before the first profile load; the header then keeps its layout
        // defaults.
        UserInfoData.userInfo?.let {
            binding.headerImage.loadImage(it.headImg, placeholderResId = R.mipmap.app_logo, withCrossFade = true)
            binding.userNameView.text = it.nickname
        }
    }

    override fun initData() {
        super.initData()
        // Observing with the activity as owner stops delivery once it is destroyed, and each new
        // value replaces the shown image.
        viewModel.mainData.observe(this) { content ->
            lifecycleScope.launch {
                // Encoding is slow: off the main thread, as QRCodeHelper asks.
                val qr = withContext(f()) { QRCodeHelper.b(content, 600, Color.BLACK, Color.WHITE, null) }
                // This runs back on the main thread after withContext, because lifecycleScope
                // launches on the main dispatcher.
                binding.qrCodeImage.setImageBitmap(qr)
            }
        }
    }
}
