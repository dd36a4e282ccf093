/*
 * Shows the user's emergency contacts in a list and lets them add, open or delete entries. Loading
 * goes through SosViewModel: the base list activity's refresh and retry hooks call getData, and
 * results come back through sosLiveData, which initData observes to refill the adapter. Tapping a
 * row or the toolbar add icon routes through RouterJump.addSos, with or without the tapped item.
 * Long-pressing a row asks for confirmation, then calls viewModel.delete and removes the row only
 * once that call reports back.
 */
package com.pelmenix.ebike.module.user.view.activity

import com.afollestad.materialdialogs.MaterialDialog
import com.alibaba.android.arouter.facade.annotation.Route
import com.welranor.adapter.recyclerview.common.CommonAdapter
import com.welranor.core.mvvm.IViewModel
import com.welranor.loadswitch.ContextData
import com.welranor.supertoobar.ImageAction
import com.welranor.utils.ui.extend.res2String
import androidx.recyclerview.widget.RecyclerView
import com.welranor.xrecycleview.SuperRecyclerView
import com.pelmenix.ebike.common.utils.extend.negativeButton
import com.pelmenix.ebike.common.utils.extend.positiveButton
import com.pelmenix.ebike.common.utils.jump.RouterJump
import com.pelmenix.ebike.libcore.mvvm.view.BaseSuperListActivity
import com.pelmenix.ebike.libcore.utils.extend.showActivityToast
import com.pelmenix.ebike.module.user.R
import com.pelmenix.ebike.module.user.databinding.UserActivitySosBinding
import com.pelmenix.ebike.module.user.databinding.UserItemSosBinding
import com.pelmenix.ebike.module.user.mode.javabean.SosListData
import com.pelmenix.ebike.module.user.viewmodel.SosViewModel

/**
 * 紧急联系人列表页
 *
 * 右上角 [+] 按钮：
 * - 点击后跳转到新增联系人页面
 *
 * Item：
 * - 显示 联系人姓名
 * - 显示 电话号码（ui 友好格式）
 */
@Route(path = "/user/activity/sos")
@IViewModel(SosViewModel::class)
class SosActivity : BaseSuperListActivity<SosViewModel>() {


    /**
     * The binding is inflated lazily, on its first access.
     */
    override val binding by lazy { UserActivitySosBinding.inflate(layoutInflater) }

    override fun initData() {
        super.initData()
        // Each emission replaces the adapter's whole data set and redraws every row. The
        // empty-contacts toast is checked after that replacement, so it shows whenever an emission
        // leaves the adapter empty.
        viewModel.sosLiveData.observe(this, {
            adapter.setDatas(it)
            adapter.notifyDataSetChanged()
            if (adapter.isEmpty()) {
                showActivityToast(R.string.ui_page_me_sos_no_contacts.res2String())
            }
        })
    }

    override fun initView() {
        toolBar?.setBack(this)
        // 右上角新增按钮
        toolBar?.let { bar ->
            val addAction = ImageAction(bar, R.drawable.user_ic_sos_add)
                .setOnActionClick { _, _ ->
                    // 点击 + 号：跳转到新增页面
                    RouterJump.addSos()
                }
            // The add action is attached in initView, so the toolbar gets one add icon per
            // initView call.
            bar.addAction(addAction)
        }


        // 不需要上拉加载更多
        getSuperRecyclerView().isLoadMoreEnabled = false
    }



    // -------------------------------
    // 列表 Adapter
    // -------------------------------
    private val adapter by lazy {
        // The adapter starts with null data and is filled only by the sosLiveData observer. A row
        // tap passes its item to RouterJump.addSos, while the toolbar icon calls it with no
        // argument.
        CommonAdapter<SosListData>(
            this, null, UserItemSosBinding::class.java,
            onItemClick = { RouterJump.addSos(it) }
        ).apply {
            // 删除支持
            onItemLongClick = { item ->
                MaterialDialog(context).show {
                    message(R.string.ui_showmessage_delete)
                    negativeButton()
                    positiveButton {
                        // The row is removed from the adapter's data inside delete's callback, so
                        // the list changes only after the view model reports back, not when the
                        // user confirms.
                        viewModel.delete(item) {
                            dataHandle.remove(item, true)
                        }
                    }
                }
                true
            }

            // 姓名 + 电话
            convert = { m ->
                val bind = binding<UserItemSosBinding>()

                bind.nameTv.text = m.contactName
                bind.phoneTv.text = m.phoneUi()
            }
        }
    }

	/**
	* 转接到base activity
	*/
    override fun getSuperRecyclerView(): SuperRecyclerView = binding.superRecyclerView

    /**
     * The base activity gets the lazily built adapter here, so the first call to this method is
     * what creates it.
     */
    override fun getAdapter(): RecyclerView.Adapter<*> = adapter
	/**
	* 转接到viewmodel
	*/
    override fun onRefresh() {
        // Passing true asks the view model to reload from the start, as opposed to the false used
        // for loading more.
        viewModel.getData(true)
    }

    override fun onLoadMore() {
        viewModel.getData(false)
    }

    override fun onRetryClick(data: ContextData) {
        super.onRetryClick(data)
        // After the base class handles the retry, the list reloads from the start, the same way a
        // pull-to-refresh does.
        viewModel.getData(true)
    }
}
