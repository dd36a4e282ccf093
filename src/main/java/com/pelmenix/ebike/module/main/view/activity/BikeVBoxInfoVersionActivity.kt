/*
 * Lists the individual version entries of a VBoxVersionsData passed in through the FLAG_DATA route
 * extra. The adapter is built on dataList itself, so initData refills that same list and then
 * notifies the adapter. Injection must happen before initData runs, because initData reads
 * vBoxVersionsData directly.
 */
package com.pelmenix.ebike.module.main.view.activity

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.welranor.adapter.recyclerview.common.CommonAdapter
import com.welranor.core.activity.BaseActivity
import com.welranor.core.mvvm.IViewModel
import com.welranor.utils.ui.resources.ResUtils
import com.pelmenix.ebike.module.main.R
import com.pelmenix.ebike.module.main.databinding.MainActivityBikeVBoxInfoVersionBinding
import com.pelmenix.ebike.module.main.databinding.MainItemEbikeInfoBinding
import com.pelmenix.ebike.module.main.mode.javabean.BikeOtherInfoData
import com.pelmenix.ebike.module.main.mode.javabean.VBoxVersionsData
import com.pelmenix.ebike.module.main.viewmodel.BikeVBoxInfoViewModel

@Route(path = "/main/activity/bike/vboxinfo/version")
@IViewModel(BikeVBoxInfoViewModel::class)
class BikeVBoxInfoVersionActivity : BaseActivity() {
    override val binding by lazy { MainActivityBikeVBoxInfoVersionBinding.inflate(layoutInflater) }
    /**
     * Set only by the ARouter injector when a FLAG_DATA extra is present; without it, the read in
     * initData() throws UninitializedPropertyAccessException.
     */
    @Autowired(name = "FLAG_DATA")
    lateinit var vBoxVersionsData: VBoxVersionsData

    /**
     * This is the adapter's backing list. Rows change by mutating it in place, followed by
     * notifyDataSetChanged.
     */
    val dataList: MutableList<BikeOtherInfoData> = ArrayList()
    val adapter by lazy {
        CommonAdapter<BikeOtherInfoData>(this, dataList, MainItemEbikeInfoBinding::class.java) { item ->
            binding<MainItemEbikeInfoBinding>().run {
                title.text = item.title
                value.text = item.valueOrEmpty()
                // A row's own color wins over the default. The default gray_92 is applied
                // explicitly so recycled views drop any earlier row's color.
                if (item.valueColor != null) {
                    value.setTextColor(item.valueColor!!)
                } else {
                    value.setTextColor(ResUtils.getColor(R.color.gray_92))
                }
            }
        }
    }

    /**
     * The RecyclerView itself is the view returned to the base class for load-state switching.
     */
    private val switchRoot by lazy { binding.obsRecyclerView }

    override fun initData() {
        super.initData()
        // Clearing first keeps repeated initData() calls from duplicating the version rows.
        dataList.clear()
        // handleData turns the injected versions into the title/value rows shown by the adapter.
        dataList.addAll(vBoxVersionsData.handleData())
        adapter.notifyDataSetChanged()
    }

    override fun initView() {
        toolBar?.setBack(this)
        binding.obsRecyclerView.layoutManager = LinearLayoutManager(context)
        // The adapter is created lazily here on first access, wrapping dataList. Depending on call
        // order, it either shows rows already added or stays empty until initData notifies it.
        binding.obsRecyclerView.adapter = adapter
    }

    override fun getLoadSwitchView(): RecyclerView {
        return switchRoot
    }
}
