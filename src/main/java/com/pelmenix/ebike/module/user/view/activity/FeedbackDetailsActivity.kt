/*
 * Shows one feedback conversation as a vertical message list, with horizontal photo strips inside
 * messages, plus an input bar for sending text and attaching photos. The ViewModel's LiveData
 * drives the screen: the history fills the message adapter, mediaList updates the photo count
 * badge, scrollPosition scrolls the list, and sent clears the input. Pull-to-refresh and retry
 * both call getData(), and the send button passes the typed text to sendMsg().
 */
package com.pelmenix.ebike.module.user.view.activity

import android.animation.ValueAnimator
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.welranor.adapter.AdapterUtils
import com.welranor.adapter.recyclerview.common.CommonAdapter
import com.welranor.core.mvvm.BaseMvvmActivity
import com.welranor.core.mvvm.IViewModel
import com.welranor.loadswitch.ContextData
import com.welranor.photo_hander.PhotoHander
import com.welranor.utils.other.DimensUtils
import com.welranor.utils.ui.extend.setOnSingleClickListener
import com.welranor.utils.ui.image.DrawableUtils
import com.welranor.utils.ui.resources.ResUtils
import com.welranor.xrecycleview.divider.HorizontalDivider
import com.welranor.xrecycleview.divider.VerticalDivider
import com.pelmenix.ebike.common.mode.javabean.ImageData
import com.pelmenix.ebike.common.utils.extend.loadImage
import com.pelmenix.ebike.common.utils.extend.loadImageWithDefaults
import com.pelmenix.ebike.common.utils.jump.RouterJump
import com.pelmenix.ebike.libcore.router.RouterManage
import com.pelmenix.ebike.libcore.utils.extend.showActivityToast
import com.pelmenix.ebike.module.user.R
import com.pelmenix.ebike.module.user.databinding.UserActivityFeedbackDetailsBinding
import com.pelmenix.ebike.module.user.databinding.UserItemFeedbackDetailsBinding
import com.pelmenix.ebike.module.user.databinding.UserItemFeedbackDetailsPhotoBinding
import com.pelmenix.ebike.module.user.mode.javabean.FeedbackHistoryData
import com.pelmenix.ebike.module.user.viewmodel.FeedbackDetailsViewModel

/**
 * Screen reached through the router path below; the IViewModel annotation names the ViewModel type
 * it gets.
 */
@IViewModel(FeedbackDetailsViewModel::class)
@Route(path = "/user/activity/feedbackdetails")
class FeedbackDetailsActivity : BaseMvvmActivity<FeedbackDetailsViewModel>() {
    /**
     * Lazy, so binding and getLoadSwitchView() share the same inflated binding.
     */
    override val binding by lazy { UserActivityFeedbackDetailsBinding.inflate(layoutInflater) }
    /**
     * The refresh layout is the view swapped for load states, so a failed load leads to
     * onRetryClick below.
     */
    override fun getLoadSwitchView(): View? = binding.refreshLayout

    /**
     * The adapter starts with no data and is filled only by the history observer in initData.
     */
    val adapter: CommonAdapter<FeedbackHistoryData> by lazy {
        CommonAdapter<FeedbackHistoryData>(this, null, UserItemFeedbackDetailsBinding::class.java) {
            with(binding<UserItemFeedbackDetailsBinding>()) {
                name.text = it.name
                // The connector line shows only for middle rows; with three messages, only the
                // second row shows it.
                line1.isVisible = !isFirst() && !isLast()

                // The user's own messages show headImg, or a green round badge with one letter
                // when headImg is empty; other messages show the app logo.
                if (it.isMe()) {
                    if (it.headImg.isNotEmpty()) {
                        headerIv.loadImageWithDefaults(it.headImg)
                        headerNameTv.isVisible = false
                    } else {
                        headerNameTv.isVisible = true
                        headerNameTv.background =
                            DrawableUtils.createShapeDrawable(null, null, R.color.color_00EEB5, null, 0, 0f, 40f, 0, null, null)
                        // The letter is the first character of the trimmed avatarUrl, or empty
                        // text when no user service is returned.
                        headerNameTv.text = (RouterManage.userService()?.avatarUrl ?: "")
                            .trim()
                            .toString()
                            .take(1)
                    }
                } else {
                    headerNameTv.isVisible = false
                    headerIv.setImageResource(R.mipmap.app_logo)
                }
                content.text = it.content
                time.text = it.time
                // The photo strip is hidden when pictures is null or empty, and its adapter is
                // left untouched in that case.
                photoRecyclerView.isVisible = !it.pictures.isNullOrEmpty()
                if (!it.pictures.isNullOrEmpty()) {
                    // The layout manager, divider and adapter are set up only the first time this
                    // row view binds, so a recycled row does not stack a second divider; later
                    // binds only swap in the new picture list.
                    if (photoRecyclerView.adapter == null) {
                        //照片
                        photoRecyclerView.layoutManager =
                            LinearLayoutManager(this@FeedbackDetailsActivity.context, LinearLayoutManager.HORIZONTAL, false)
                        photoRecyclerView.addItemDecoration(
                            VerticalDivider(
                                this@FeedbackDetailsActivity.context,
                                DimensUtils.dp2px(8),
                                ResUtils.getColor(R.color.translucent)
                            )
                        )
                        photoRecyclerView.adapter = CommonAdapter<String>(
                            this@FeedbackDetailsActivity.context, it.pictures, UserItemFeedbackDetailsPhotoBinding::class.java
                        ) {
                            (binding<UserItemFeedbackDetailsPhotoBinding>()).root.loadImage(it
                                , 10f
                                , true
                                , showBgColorRes = R.color.color_785252)
                        }.apply {
                            // opens the image viewer at the tapped position
                            setOnItemClick { _, _, _, _, position ->
                                RouterJump.openImageLock(position, datas.map { ImageData(it) })
                            }
                        }
                    } else {
                        (photoRecyclerView.adapter as CommonAdapter<String>).setDatas(it.pictures, true)
                    }
                }
            }
        }
    }

    override fun initView() {
        toolBar?.setBack(this)
        // Red rounded background for the attached-photo count badge.
        binding.photoCountView.background =
            DrawableUtils.createShapeDrawable(null, null, com.pelmenix.ebike.module.user.R.color.color_DD2526, null, 0, 0f, 20f, 0, null, null)


        binding.inputEditText.background =
            DrawableUtils.createShapeDrawable(null, null, R.color.white, null, 0, 0f, 4f, 0, null, null)

        //键盘弹出的时候处理滚动
        binding.root.onSoftPops.add {
            // When the keyboard opens, this animates from the AdapterUtils.a value to the last
            // message index over the root's bottomDuration, scrolling to each value so the newest
            // message stays in view.
            ValueAnimator.ofInt(AdapterUtils.a(binding.messageRecyclerView.layoutManager!!), adapter.itemCount - 1).apply {
                duration = binding.root.bottomDuration
                addUpdateListener {
                    binding.messageRecyclerView.scrollToPosition(it.animatedValue as Int)
                }
                start()
            }
        }
        binding.messageRecyclerView.addItemDecoration(
            HorizontalDivider(context, decorationSize = {
                if (it == 0)
                    DimensUtils.dp2px(10)
                else 0
            }, decorationColor = { ResUtils.getColor(R.color.feedback_item_div) })
        )
        binding.messageRecyclerView.layoutManager = LinearLayoutManager(context)
        binding.messageRecyclerView.adapter = adapter
        viewModel.refreshLayout = binding.refreshLayout

        binding.refreshLayout.setOnRefreshListener { viewModel.getData() }
        binding.actionPhotoView?.run {
            setOnSingleClickListener {
                // The picker gets the current mediaList and compresses its images; a null result
                // leaves the selection unchanged, and any other result is copied into a new
                // ArrayList so mediaList observers fire.
                PhotoHander.create()
                    .k(true)
                    .i()
                    .h()
                    .k(true)
                    .compress(true)
                    .j(viewModel.mediaList.value)
                    .b(3)
                    .start(activity) {
                        if (it != null) {
                            viewModel.mediaList.value = ArrayList(it)
                        }
                    }
            }
        }
        binding.actionSendButton?.run {
            setOnSingleClickListener {
                // The input is not cleared here; it is cleared only when the ViewModel posts sent.
                viewModel.sendMsg(binding.inputEditText.text.toString())
            }
        }
    }

    override fun initData() {
        super.initData()
        viewModel.apply {
            // Each history update replaces all rows and redraws the whole list, and a toast is
            // shown when the result is empty.
            history.observe(this@FeedbackDetailsActivity) {
                adapter.setDatas(it)
                adapter.notifyDataSetChanged()
                if (adapter.isEmpty()) {
                    this@FeedbackDetailsActivity.showActivityToast()
                }
            }
            mediaList.observe(this@FeedbackDetailsActivity) {
                // The badge shows the number of chosen photos and is hidden at zero.
                binding.photoCountView.text = it.size.toString()
                binding.photoCountView.isVisible = it.isNotEmpty()
            }
            // The ViewModel decides which message to scroll to, for example after a send.
            scrollPosition.observe(this@FeedbackDetailsActivity) {
                binding.messageRecyclerView.smoothScrollToPosition(it)
            }
            sent.observe(this@FeedbackDetailsActivity) {
                binding.inputEditText.setText("")
            }
        }
    }

    /**
     * Retry from the load-switch view reloads the same data as pull-to-refresh.
     */
    override fun onRetryClick(data: ContextData) {
        super.onRetryClick(data)
        viewModel.getData()
    }
}
