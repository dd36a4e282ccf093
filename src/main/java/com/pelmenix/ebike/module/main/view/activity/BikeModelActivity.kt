/*
 * Lets the user pick a bike model and one of its pictures, then save that picture. The view
 * model's model list, chosen model and image list drive the screen through LiveData observers.
 * Images fill a banner pager through the shared adapter, so a banner page index is also an adapter
 * item index. The left and right arrows step through the pages. Tapping the model name either
 * opens a selection dialog or first loads the model list. The confirm button saves the picture on
 * the current page.
 */
package com.pelmenix.ebike.module.main.view.activity

import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.welranor.adapter.recyclerview.common.CommonAdapter
import com.welranor.core.mvvm.BaseMvvmActivity
import com.welranor.core.mvvm.IViewModel
import com.welranor.utils.ui.extend.setOnSingleClickListener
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
    override val binding by lazy { MainActivityBikeModelBinding.inflate(layoutInflater) }

    /**
     * Starts with no data and is filled by the image observer. Each item shows the image name and
     * loads its picture into the image view.
     */
    val adapter by lazy {
        CommonAdapter<BikeModelImgData>(context, null, MainItemBikeModelBinding::class.java) {
            val binding = binding<MainItemBikeModelBinding>()
            binding.nameText.text = it.name
            binding.imageView.loadImage(it.picture)
        }
    }

    override fun initData() {
        super.initData()
        viewModel.bikeModel.observe(this) {
            binding.modelTv.text = it?.modelName
        }
        // Each new image list replaces the adapter data, then the banner jumps without animation
        // to the saved picture. indexOf gives -1 when that picture is absent, and max clamps this
        // to page 0. For example, a saved picture at index 2 opens page 2.
        viewModel.bikeModelImages.observe(this) {
            adapter.setDatas(it, true)
            if (viewModel.bikeModelPicture != null) {
                binding.bannerView.setCurrentItem(max(0, it!!.indexOf(viewModel.bikeModelPicture!!)), false)
            } else {
                binding.bannerView.setCurrentItem(0, false)
            }
        }
    }

    private fun prevBanner(binding: MainActivityBikeModelBinding, view: View) {
        // Clamped so the first page stays put: on page 0, max(0, -1) is 0.
        binding.bannerView.setCurrentItem(max(0, binding.bannerView.currentItem - 1), true)
    }

    private fun nextBanner(binding: MainActivityBikeModelBinding, view: View) {
        // Clamped to the last page: with 3 items on page 2, min(2, 3) is 2.
        binding.bannerView.setCurrentItem(min(binding.bannerView.itemCount - 1, binding.bannerView.currentItem + 1), true)
    }

    override fun initView() {
        toolBar?.setBack(this)
        //选择车型
        binding.modelTv.setOnSingleClickListener {
            // When the model list is not loaded yet, a tap only requests it and opens no dialog.
            if (viewModel.bikeModels.value != null) {
                // Choosing a model stores it as the current model and reloads its images, which
                // triggers the image observer above.
                CommonSelectListDialog(
                    context,
                    ResUtils.getString(R.string.ui_page_ebike_settings_dialog_select_model),
                    viewModel.bikeModel.value,
                    viewModel.bikeModels.value!!,
                    onSelectChang = {
                        viewModel.bikeModel.value = it
                        viewModel.loadBikeModelImages()
                    }).show()
            } else {
                viewModel.loadBikeModels()
            }
        }
        binding.actionOk.setOnSingleClickListener {
            // Saves the adapter item at the banner's current position. This depends on the banner
            // using this same adapter.
            viewModel.saveBikeModel(adapter.getItemData(binding.bannerView.currentItem))
        }
        binding.bannerView.adapter = adapter
        binding.arrorLeftIv.setOnClickListener {
            prevBanner(binding, it)
        }
        binding.arrorRightIv.setOnClickListener {
            nextBanner(binding, it)
        }
    }
}
