package com.pelmenix.ebike.module.main.view.activity

import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.welranor.adapter.recyclerview.common.CommonAdapter
import com.welranor.core.mvvm.BaseMvvmActivity
import com.welranor.core.mvvm.IViewModel
import com.welranor.utils.ui.resources.ResUtils
import com.pelmenix.ebike.common.dialog.CommonSelectListDialog
import com.pelmenix.ebike.common.utils.extend.loadImage
import com.pelmenix.ebike.module.main.R
import com.pelmenix.ebike.module.main.databinding.MainActivityBikeModelBinding
import com.pelmenix.ebike.module.main.databinding.MainItemBikeModelBinding
import com.pelmenix.ebike.module.main.mode.javabean.BikeModelImgData
import com.pelmenix.ebike.module.main.viewmodel.BikeModelViewModel
import kotlin.math.max
import kotlin.math.min

@IViewModel(BikeModelViewModel::class)
@Route(path = "/main" + "/activity/bike/model")
class BikeModelActivity : BaseMvvmActivity<BikeModelViewModel>() {
    private val binding by lazy { MainActivityBikeModelBinding.inflate(layoutInflater) }

    val adapter by lazy {
        CommonAdapter<BikeModelImgData>(f(), null, MainItemBikeModelBinding::class.java) {
            val binding = binding<MainItemBikeModelBinding>()
            binding.nameText.text = it.name
            binding.imageView.loadImage(it.picture)
        }
    }

    override fun E(): MainActivityBikeModelBinding = binding

    override fun O() {
        super.O()
        g0().selectedBikeModel.observe(this) {
            binding.modelText.text = it.modelName
        }
        g0().bikeModelImages.observe(this) {
            adapter.setDatas(it, true)
            if (g0().bikeModelPicture != null) {
                // indexOf returns -1 when the saved picture is not in the new list. max turns that
                // -1 into 0, so the banner falls back to the first image.
                binding.bannerView.setCurrentItem(max(0, it.indexOf(g0().bikeModelPicture)), false)
            } else {
                binding.bannerView.setCurrentItem(0, false)
            }
        }
    }

    private fun prevBanner(binding: MainActivityBikeModelBinding, view: View) {
        // Stops at the first image: from position 0 the target stays 0.
        binding.bannerView.setCurrentItem(max(0, binding.bannerView.currentItem - 1), true)
    }

    private fun nextBanner(binding: MainActivityBikeModelBinding, view: View) {
        // Stops at the last image: with 5 items, position 4 stays 4.
        binding.bannerView.setCurrentItem(min(binding.bannerView.itemCount - 1, binding.bannerView.currentItem + 1), true)
    }

    override fun d() {
        N()?.setBack(this)
        //选择车型
        binding.modelText.setOnSingleClickListener {
            // While the model list is still null, a tap only starts loading, and a later tap opens
            // the dialog.
            if (g0().bikeModels.value != null) {
                // Picking a model sets selectedBikeModel, so the observer above updates modelText,
                // and the image list is refreshed for the banner.
                CommonSelectListDialog(
                    f(),
                    ResUtils.a.f(R.string.ui_page_ebike_settings_dialog_select_model),
                    g0().selectedBikeModel.value,
                    g0().bikeModels.value!!,
                    onValueChar = {
                        g0().selectedBikeModel.value = it
                        g0().refreshBikeModelImages()
                    }).show()
            } else {
                g0().loadBikeModels()
            }
        }
        binding.okButton.setOnSingleClickListener {
            // Saves the image at the banner's current position, so the saved choice matches what
            // is on screen.
            g0().saveBikeModel(adapter.getItemData(binding.bannerView.currentItem))
        }
        binding.bannerView.adapter = adapter
        binding.arrowLeftIcon.setOnClickListener {
            prevBanner(binding, it)
        }
        binding.arrowRightIcon.setOnClickListener {
            nextBanner(binding, it)
        }
    }
}
