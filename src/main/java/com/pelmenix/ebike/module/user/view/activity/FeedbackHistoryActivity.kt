/*
 * Shows the current user's feedback history as a list whose rows open the matching feedback detail
 * when tapped. The base list activity drives the screen through the overrides here. It takes the
 * recycler view, adapter and divider, and calls onRefresh, onLoadMore and onRetryClick, each of
 * which asks the view model for data again. Results arrive through the view model's history
 * LiveData, which initData observes and pushes wholesale into the adapter, so the adapter holds
 * only what the last emission carried.
 */
package com.pelmenix.ebike.module.user.view.activity

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Route
import com.welranor.adapter.recyclerview.common.CommonAdapter
import com.welranor.core.mvvm.IViewModel
import com.welranor.loadswitch.ContextData
import com.welranor.utils.other.DimensUtils
import com.welranor.utils.ui.image.DrawableUtils
import com.welranor.utils.ui.resources.ResUtils
import com.welranor.xrecycleview.SuperRecyclerView
import com.welranor.xrecycleview.divider.HorizontalDivider
import com.pelmenix.ebike.common.utils.extend.loadImageWithDefaults
import com.pelmenix.ebike.common.utils.jump.RouterJump
import com.pelmenix.ebike.libcore.mvvm.view.BaseSuperListActivity
import com.pelmenix.ebike.libcore.router.RouterManage
import com.pelmenix.ebike.libcore.utils.extend.showActivityToast
import com.pelmenix.ebike.module.user.R
import com.pelmenix.ebike.module.user.databinding.UserActivityFeedbackHistoryBinding
import com.pelmenix.ebike.module.user.databinding.UserItemFeedbackHistoryBinding
import com.pelmenix.ebike.module.user.mode.javabean.FeedbackHistoryData
import com.pelmenix.ebike.module.user.viewmodel.FeedbackHistoryViewModel

@IViewModel(FeedbackHistoryViewModel::class)
@Route(path = "/user/activity/feedbackhistory")
class FeedbackHistoryActivity : BaseSuperListActivity<FeedbackHistoryViewModel>() {

    override val binding by lazy { UserActivityFeedbackHistoryBinding.inflate(layoutInflater) }

    override fun getSuperRecyclerView(): SuperRecyclerView
        = binding.superRecyclerView

    override fun getAdapter(): RecyclerView.Adapter<*> = adapter

    private val adapter by lazy {
        // Starts with no data, and rows appear only after the history observer calls setDatas.
        // Tapping a row routes to the detail page using that item's id.
        CommonAdapter<FeedbackHistoryData>(
            this,
            null,
            UserItemFeedbackHistoryBinding::class.java,
            onItemClick = { RouterJump.openFeedbackDetails(it.id) }) { data ->
            val binding = binding<UserItemFeedbackHistoryBinding>()
            binding.contentBg.background = DrawableUtils.createShapeDrawable(
                null, null, R.color.home_card_color, null, 0, 0f, 12f, 0, null, null
            )
            binding.readFlagView.background = DrawableUtils.createShapeDrawable(
                null, null, R.color.color_DD2526, null, 0, 0f, 12f, 0, null, null
            )
            binding.timeTv.text = data.time
            binding.statusTv.text = data.statusDesc
            binding.titleTv.text = data.name
            binding.contentTv.text = data.content
            // When the item has an avatar URL, it loads into the image view and the letter badge
            // is hidden. When the URL is empty, the badge is shown instead, filled with
            // color_00EEB5.
            if (data.headImg.isNotEmpty()) {
                binding.headerIv.loadImageWithDefaults(data.headImg)
                binding.headerNameTv.isVisible = false
            } else {
                // Without an avatar, show the first letter of the user's name
                binding.headerNameTv.isVisible = true
                binding.headerNameTv.background = DrawableUtils.createShapeDrawable(
                    null, null, R.color.color_00EEB5, null, 0, 0f, 40f, 0, null, null
                )
                // Shows the first character of the signed-in user's name, not the feedback
                // author's; an empty name shows nothing.
                binding.headerNameTv.text =
                    (RouterManage.userService()?.avatarUrl ?: "").trim().toString().take(1)
            }
            // The reply marker shows only when replyFlag is exactly 1, so 0 or any other value
            // hides it.
            binding.headerBgIv.isVisible = data.replyFlag == 1
            // The red dot marks unread items, so it is visible whenever isRead() returns false.
            binding.readFlagView.isVisible = !data.isRead()
        }
    }

    override fun initData() {
        super.initData()
        // Each emission replaces the whole list and redraws every row, so a refresh that returns
        // fewer items drops the old ones rather than appending to them.
        viewModel.history.observe(this) {
            adapter.setDatas(it)
            adapter.notifyDataSetChanged()
            // The check runs after the new data is set, so any load that returns an empty list
            // triggers showActivityToast.
            if (adapter.isEmpty()) {
                showActivityToast()
            }
        }
    }

    override fun initView() {
        toolBar?.setBack(this)
        // Load-more is turned off; refresh, load-more and retry all call the same getData.
        binding.superRecyclerView.isLoadMoreEnabled = false
    }

    override fun onRefresh() {
        viewModel.getData()
    }

    override fun onLoadMore() {
        viewModel.getData()
    }

    override fun onRetryClick(data: ContextData) {
        super.onRetryClick(data)
        viewModel.getData()
    }

    override fun getItemDecoration(): RecyclerView.ItemDecoration = itemDecoration

    private val itemDecoration by lazy {
        // Separates rows with a 5 dp gap drawn in the translucent color.
        HorizontalDivider(context, DimensUtils.dp2px(5), ResUtils.getColor(R.color.translucent))
    }
}
