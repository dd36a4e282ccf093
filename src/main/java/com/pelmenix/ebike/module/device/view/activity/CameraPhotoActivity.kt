/*
 * Shows a camera's photos in a paged list, grouped under time-string headers. initView hands the
 * list's refresh layout and page listener to CameraPhotoViewModel and wires the two load callbacks
 * to loadPhotos. The groupedPhotos observer in initData then merges each emitted page into a
 * MultipleAdapterHelp as pairs of adapters: a full-width header followed by a three-column photo
 * grid. onLoadingStart clears every adapter, so a fresh load rebuilds the list from empty. Tapping
 * a photo opens the image viewer over the flat photos list, starting at that photo's index.
 */
package com.pelmenix.ebike.module.device.view.activity

import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.welranor.adapter.recyclerview.common.CommonAdapter
import com.welranor.adapter.recyclerview.vlayout.MultipleAdapterHelp
import com.welranor.adapter.recyclerview.vlayout.mode.LayoutStyle
import com.welranor.core.mvvm.BaseMvvmActivity
import com.welranor.core.mvvm.IViewModel
import com.welranor.loadswitch.ContextData
import com.welranor.utils.other.DimensUtils
import com.welranor.xrecycleview.RecyclerViewAutoLoadding
import com.pelmenix.ebike.common.mode.javabean.ImageData
import com.pelmenix.ebike.common.utils.extend.loadImage
import com.pelmenix.ebike.common.utils.jump.RouterJump
import com.pelmenix.ebike.libcore.utils.extend.showActivityToast
import com.pelmenix.ebike.module.device.databinding.DeviceActivityCameraPhotoBinding
import com.pelmenix.ebike.module.device.databinding.DeviceItemCameraPhotoBinding
import com.pelmenix.ebike.module.device.databinding.DeviceItemCameraPhotoHeaderBinding
import com.pelmenix.ebike.module.device.mode.javabean.CameraPhotoData
import com.pelmenix.ebike.module.device.viewmodel.CameraPhotoViewModel

@Route(path = "/device/activity/camera/photo")
@IViewModel(CameraPhotoViewModel::class)
class CameraPhotoActivity : BaseMvvmActivity<CameraPhotoViewModel>() {

    override val binding by lazy {
        DeviceActivityCameraPhotoBinding.inflate(layoutInflater)
    }

    /**
     * Returns the list container as the view the load-switch handling works on.
     */
    override fun getLoadSwitchView(): View {
        return binding.superRecyclerView
    }

    /**
     * Built lazily on recyclerView. initView() touches it so it exists before the first emission.
     */
    val adapterHelp by lazy { MultipleAdapterHelp(recyclerView) }

    override fun initData() {
        super.initData()
        // Each emission is merged into the existing adapters, not swapped in, so a page can extend
        // a group that an earlier page started.
        viewModel.groupedPhotos.observe(this) { groups ->
            if (viewModel.hasNextPage) {
                recyclerView.a()
            } else {
                recyclerView.c()
            }
            adapterHelp.apply {

                // The header adapter's keyName is groupTime, so findAdapter finds it. For example,
                // if group "A" already exists and this page brings three more of its photos, they
                // are appended to A's grid, while a new group "B" gets a header and grid added at
                // the end.
                groups.forEach { (groupTime, photoList) ->
                    //适配器唯一标志
                    val headerAdapterKey = groupTime
                    //找到对应key组的header
                    val headerAdapter = multipleAdapter().findAdapter(headerAdapterKey)
                    //找不到
                    if (headerAdapter == null) {
                        //那就添加header 和 容器
                        addAdapter(createAdapterHeader(groupTime))
                        // return@forEach only moves on to the next group; the rest of the observer
                        // still runs.
                        addAdapter(createAdapter(photoList))
                        return@forEach
                    }
                    //header的下一个位置应该是container
                    val containerLayoutAdapter = multipleAdapter().adapterAt<CommonAdapter<CameraPhotoData>>(headerAdapter.multipleIndex() + 1)
                    //如果已有container
                    if (containerLayoutAdapter != null) {
                        //直接添加 照片
                        containerLayoutAdapter.addDatas(photoList)
                        return@forEach
                    }
                    //没找到，也是添加header 和 容器
                    addAdapter(createAdapterHeader(groupTime))
                    addAdapter(createAdapter(photoList))
                }

                // Checked after the merge, so the toast shows only when the page left the list
                // with no adapters at all.
                if (isEmpty()) {
                    this@CameraPhotoActivity.showActivityToast()
                }
            }

        }
    }

    override fun initView() {
        toolBar?.setBack(this)
        binding.run {
            // The view model gets these view references so it can drive the refresh and paging
            // state itself.
            viewModel.refreshLayout = superRecyclerView.refreshLayout
            viewModel.pageHelpListener = superRecyclerView.pageHelpListener
            superRecyclerView.j { viewModel.loadPhotos(true) }
            superRecyclerView.l { viewModel.loadPhotos(false) }
            //初始化适配器
            adapterHelp
        }


    }


    /**
     * Clearing here stops a reload from appending its groups onto the old ones.
     */
    override fun onLoadingStart() {
        super.onLoadingStart()
        adapterHelp.clear()
    }

    override fun onLoadClick(data: ContextData) {
        super.onLoadClick(data)
        // Load and retry both call loadPhotos(true), the same argument the j callback passes.
        viewModel.loadPhotos(true)
    }

    override fun onRetryClick(data: ContextData) {
        super.onRetryClick(data)
        viewModel.loadPhotos(true)
    }

    val recyclerView: RecyclerViewAutoLoadding
        get() = binding.superRecyclerView.recyclerView

    /**
     * Each grid has three columns. Its width argument is 3 dp converted to pixels, and it uses
     * isFillRowNoMode 20 where the header uses 10.
     */
    fun createAdapter(data: List<CameraPhotoData>): CommonAdapter<CameraPhotoData> {
        return CommonAdapter(
            context = context,
            data,
            bindingClass = DeviceItemCameraPhotoBinding::class.java,
            layoutStyle = LayoutStyle(spanCount = 3, width = DimensUtils.dp2px(3)),
            isFillRowNoMode = 20,
        ) { item ->
            val itemBinding = binding<DeviceItemCameraPhotoBinding>()
            with(itemBinding) {
                imageView.loadImage(item.url)
                imageView.run {
                    setOnClickListener {
                        //点击后暂时不可点击，防止重复点击
                        isClickable = false
                        //找到下标
                        val indexOf =
                            viewModel.photos.value?.indexOfFirst { it.id == item.id } ?: -1
                        if (indexOf >= 0) RouterJump.openImageLock(indexOf,
                            viewModel.photos.value!!.map {
                                ImageData(it.url)
                            })
                        // Runs whether or not the jump happened, so the image becomes clickable
                        // again 500 ms after each tap.
                        postDelayed({ isClickable = true }, 500)
                    }
                }

            }
        }
    }


    /**
     * A single-item, full-span adapter whose keyName is the group string; initData looks up
     * existing groups by that key.
     */
    fun createAdapterHeader(data: String): CommonAdapter<String> {
        return CommonAdapter<String>(
            context = context,
            listOf(data),
            bindingClass = DeviceItemCameraPhotoHeaderBinding::class.java,
            layoutStyle = LayoutStyle(isFullSpan = true),
            isFillRowNoMode = 10,
            keyName = data
        ) { item ->
            binding<DeviceItemCameraPhotoHeaderBinding>().titleView.text = item
        }
    }

}
