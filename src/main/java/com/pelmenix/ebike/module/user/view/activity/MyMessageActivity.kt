/*
 * Shows a paged list of messages with sticky date headers. initView adds a sticky-header
 * decoration that pairs the message adapter with a header adapter. initData observes the view
 * model's message list and gives each new list to both adapters, so their positions match. Refresh
 * and retry call getData(true), while load-more calls getData(false). Long-pressing a message
 * opens a confirm dialog; confirming deletes it through the view model, then updates the local
 * list and header flags.
 */
package com.pelmenix.ebike.module.user.view.activity

import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.welranor.adapter.recyclerview.common.CommonAdapter
import com.welranor.core.mvvm.IViewModel
import com.welranor.loadswitch.ContextData
import com.welranor.stickyrecyclerview.CommonHeaderAdapter
import com.welranor.stickyrecyclerview.StickyHeadersBuilder
import com.welranor.utils.other.DimensUtils
import com.welranor.utils.ui.image.DrawableUtils
import com.welranor.utils.ui.resources.ResUtils
import com.welranor.xrecycleview.SuperRecyclerView
import com.welranor.xrecycleview.divider.HorizontalDivider
import com.afollestad.materialdialogs.MaterialDialog
import com.pelmenix.ebike.common.utils.extend.btnAllColor
import com.pelmenix.ebike.common.utils.extend.positiveButton
import com.pelmenix.ebike.libcore.mvvm.view.BaseSuperListActivity
import com.pelmenix.ebike.libcore.utils.extend.showActivityToast
import com.pelmenix.ebike.module.user.R
import com.pelmenix.ebike.module.user.databinding.UserActivityMyMessageBinding
import com.pelmenix.ebike.module.user.databinding.UserItemMyMessageBinding
import com.pelmenix.ebike.module.user.mode.javabean.MyMessageData
import com.pelmenix.ebike.module.user.viewmodel.MyMessageViewModel

@IViewModel(MyMessageViewModel::class)
@Route(path = "/user/activity/mymessage")
class MyMessageActivity : BaseSuperListActivity<MyMessageViewModel>() {
    override val binding: UserActivityMyMessageBinding by lazy {
        UserActivityMyMessageBinding.inflate(layoutInflater)
    }

    /**
     * Divider 12 dp tall in the translucent color, created on first use and handed to the base
     * list activity through getItemDecoration.
     */
    private val itemDecoration5: HorizontalDivider by lazy {
        HorizontalDivider(
            context,
            DimensUtils.dp2px(12),
            ResUtils.getColor(R.color.translucent)
        )
    }

    fun getHeaderAdapter(): CommonHeaderAdapter<MyMessageData> {
        return adapterHeader
    }

    private val adapterHeader: CommonHeaderAdapter<MyMessageData>
            by lazy {
                // Starts with no data; initData fills it with the same list as the message adapter
                // so header lookups by position line up with the items.
                object : CommonHeaderAdapter<MyMessageData>(
                    context,
                    R.layout.user_item_my_message_header,
                    null
                ) {
                    override fun bindHeader(holder: StickyViewHolder, t: MyMessageData) {
                        holder.getView<TextView>(R.id.titleTv).text = t.date
                    }

                    /**
                     * A header is drawn only above items whose isHeader flag is set, so each date
                     * group must have exactly one flagged item at its start.
                     */
                    override fun isGroupStart(position: Int, data: MyMessageData): Boolean {
                        return data.isHeader
                    }
                }
            }

    private val messageAdapter: CommonAdapter<MyMessageData> by lazy {
        val adapter = CommonAdapter<MyMessageData>(
            context,
            null,
            UserItemMyMessageBinding::class.java,
            onLoadData = {},
            convert = {
                val binding: UserItemMyMessageBinding = binding()
                binding.root.background =
                    DrawableUtils.createShapeDrawable(null, null, R.color.home_card_color, null, 0, 0F, 18F, 0, null, null)
                binding.statusIv.setImageResource(it.statusIcon)
                binding.timeTv.text = it.time
                binding.titleTv.text = it.title
                binding.messageTv.text = it.content
            })
        // Returning true from this handler consumes the long press.
        adapter.onItemLongClick = {
            MaterialDialog(adapter.context).run {
                message(R.string.ui_showmessage_delete)
                btnAllColor()
                positiveButton { _ ->
                    viewModel.delMsg(it.id) {
                        // The index is taken before removal because removal shifts later items
                        // down; for example, deleting the flagged item at index 3 of 5 leaves the
                        // old index 4 item at index 3.
                        val indexOf = adapter.dataHandle.d().indexOf(it)
                        adapter.dataHandle.remove(it, false)
                        // The item that moves into the deleted header's place becomes the header
                        if (it.isHeader) {
                            // getOrNull gives null when the deleted item was last, so no item is
                            // flagged in that case.
                            adapter.dataHandle.d().getOrNull(indexOf)?.isHeader = true
                        }
                        // Full redraw so both the item list and the sticky header positions pick
                        // up the removal and the moved flag.
                        adapter.notifyDataSetChanged()
                    }
                }
                show()
            }
            true
        }
        adapter
    }

    override fun getItemDecoration(): HorizontalDivider {
        return itemDecoration5
    }

    override fun initData() {
        super.initData()
        val data = viewModel.messages
        // Each emitted list replaces the data in both adapters before one full redraw.
        data.observe(this, { list ->
            getHeaderAdapter().setData(list)
            getAdapter().setDatas(list)
            getAdapter().notifyDataSetChanged()
            // Shows the activity toast when the list comes back empty.
            if (getAdapter().isEmpty()) this@MyMessageActivity.showActivityToast()
        })
    }

    override fun initView() {
        toolBar?.setBack(this)
        // Reading the lazy property forces the layout to be inflated before the recycler view is
        // looked up.
        binding
        // The sticky decoration needs both the message adapter and the header adapter; getAdapter
        // and getHeaderAdapter create them here on first use.
        getRecyclerView2().addItemDecoration(
            StickyHeadersBuilder()
                .recyclerView(getRecyclerView2())
                .sticky(true)
                .adapter(getAdapter())
                .headerAdapter(getHeaderAdapter())
                .build()
        )
    }

    override fun onRefresh() {
        viewModel.getData(true)
    }

    override fun onLoadMore() {
        viewModel.getData(false)
    }

    override fun onRetryClick(data: ContextData) {
        super.onRetryClick(data)
        viewModel.getData(true)
    }

    /**
     * Supplies the list widget from the inflated layout to the base list activity.
     */
    override fun getSuperRecyclerView(): SuperRecyclerView {
        return binding.superRecyclerView
    }

    override fun getAdapter(): CommonAdapter<MyMessageData> {
        return messageAdapter
    }

}
