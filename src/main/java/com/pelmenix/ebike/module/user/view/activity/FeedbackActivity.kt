/*
 * Collects one feedback submission: a category picked from a list dialog, free text with a live
 * length counter, and a grid of picked images that can be reordered by dragging. initView wires
 * the toolbar, the text field, the category row and the send button, and calls initRecyclerView,
 * which attaches the lazily built adapter and the one ItemTouchHelper that both the drag callback
 * and the long-press handler use. Categories come from viewModel.feedbackList; while it is null,
 * tapping the category row calls getData instead of opening the dialog. Sending hands the image
 * list, in grid order, and the text to FeedbackViewModel.postData.
 */
package com.pelmenix.ebike.module.user.view.activity

import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import com.afollestad.materialdialogs.MaterialDialog
import com.alibaba.android.arouter.facade.annotation.Route
import com.welranor.adapter.recyclerview.callback.ItemDragAndSwipeCallback
import com.welranor.core.mvvm.BaseMvvmActivity
import com.welranor.core.mvvm.IViewModel
import com.welranor.photo_hander.PhotoHander
import com.welranor.photo_hander.bean.MediaSelectData
import com.welranor.supertoobar.ImageAction
import com.welranor.utils.other.DimensUtils
import com.welranor.utils.ui.ScreenUtils
import com.welranor.utils.ui.image.DrawableUtils
import com.welranor.utils.ui.keyboard.KeyboardUtils
import com.welranor.utils.ui.modal.SuperToast
import com.welranor.utils.ui.resources.ResUtils
import com.welranor.utils.ui.text.SpannableUtils
import com.welranor.xrecycleview.divider.GridDivider
import com.pelmenix.ebike.common.dialog.CommonSelectListDialog
import com.pelmenix.ebike.common.utils.extend.negativeButton
import com.pelmenix.ebike.common.utils.extend.positiveButton
import com.welranor.utils.ui.extend.setOnSingleClickListener
import com.pelmenix.ebike.common.utils.jump.RouterJump
import com.pelmenix.ebike.common.widget.anim.AddImageItemAnimator
import com.pelmenix.ebike.module.user.R
import com.pelmenix.ebike.module.user.adapter.AddImageAdapter
import com.pelmenix.ebike.module.user.databinding.UserActivityFeedbackBinding
import com.pelmenix.ebike.module.user.viewmodel.FeedbackViewModel

/**
 * 反馈活动
 *
 * 当前类注释:反馈页
 */
@IViewModel(FeedbackViewModel::class)
@Route(path = "/user/activity/feedback")
class FeedbackActivity : BaseMvvmActivity<FeedbackViewModel>() {

    /**
     * Lazy, so inflation happens on first access; the adapter's width calculation and the view
     * setup all read this one instance.
     */
    override val binding by lazy { UserActivityFeedbackBinding.inflate(layoutInflater) }

    /**
     * Also lazy, so the width is measured from the recycler's padding and layout params when
     * initRecyclerView first touches the adapter; the trailing lambda is the image-picking action
     * handed to the adapter.
     */
    private val addImageAdapter: AddImageAdapter by lazy {
        // Usable row width is the screen width minus the list's side padding and side margins (0
        // when the params are not margin params) minus DimensUtils.dp2px(70); e.g. 1080 - 0 - 0 - 48 -
        // 48 - 210 = 774 if DimensUtils.dp2px(70) yields 210.
        AddImageAdapter(this, ScreenUtils.i() - binding.recyclerView.paddingLeft - binding.recyclerView.paddingRight
                - ((binding.recyclerView.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0)
                - ((binding.recyclerView.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0)
                - DimensUtils.dp2px(70)
        ) {
            // The picker is given the adapter's current list and
            // AddImageAdapter.DEFAULT_ITEM_COUNT before start; the builder calls with one-letter
            // names are used as they stand.
            PhotoHander.create()
                    .k(true)
                    .i()
                    .k(true)
                    .compress(true)
                    .j(addImageAdapter.datas as ArrayList<MediaSelectData>?)
                    .b(AddImageAdapter.DEFAULT_ITEM_COUNT)
                    .start(this) { result ->
                        result?.also {
                            // A null result leaves the grid as it was; a non-null one replaces the
                            // whole list, so notifyDataSetChanged redraws every cell.
                            addImageAdapter.setDatas(it)
                            addImageAdapter.notifyDataSetChanged()
                        }
                    }
        }
    }
    /**
     * Built on the same adapter, so a drag moves items within the list that the send button later
     * maps and posts.
     */
    val itemTouchHelper by lazy {
        ItemTouchHelper(ItemDragAndSwipeCallback(addImageAdapter, true))
    }

    /**
     * 输入框滑动处理
     */
    private fun handleScrollTouch(v: TextView, event: MotionEvent) {
        // Lets the text field keep vertical gestures while its own content can still scroll, so
        // the page does not steal them.
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Direction -1 checks upward and 1 downward scrolling; short text that fits can
                // scroll neither way, so the parent keeps handling the gesture.
                if (v.canScrollVertically(-1) || v.canScrollVertically(1)) {
                    v.parent.requestDisallowInterceptTouchEvent(true)
                }
            }

            MotionEvent.ACTION_MOVE -> {
                if (v.canScrollVertically(-1) || v.canScrollVertically(1)) {
                    v.parent.requestDisallowInterceptTouchEvent(true)
                }
            }

            MotionEvent.ACTION_UP -> {
                // Handing interception back on release means the next gesture starts with the
                // parent allowed to scroll again.
                v.parent.requestDisallowInterceptTouchEvent(false)
            }
        }
    }

    private fun initRecyclerView() {
        binding.run {
            // Three images per row, sized from the width computed for the adapter.
            recyclerView.layoutManager = GridLayoutManager(context, 3)
            recyclerView.adapter = addImageAdapter
            itemTouchHelper.attachToRecyclerView(recyclerView)
            recyclerView.addItemDecoration(GridDivider(DimensUtils.dp2px(6), 0))
            recyclerView.itemAnimator = AddImageItemAnimator()
            // 长按非添加条目时开始拖拽排序
            addImageAdapter.setOnItemLongClick { _, _, view, data, _ ->
                if (!addImageAdapter.isAddItem(data)) {
                    // getChildViewHolder maps the pressed item view to its holder, which startDrag
                    // needs.
                    itemTouchHelper.startDrag(recyclerView.getChildViewHolder(view))
                }
                // Returning true consumes the long press, even on the add item.
                true
            }
        }
    }

    override fun initView() {
        toolBar?.run {
            setBack(this@FeedbackActivity)
            addAction(
                    ImageAction(this, R.drawable.user_ic_history)
                            .setOnActionClick { _, _ ->
                                RouterJump.openFeedbackHistory()
                            }.k()
            )
        }
        //条目选择
        binding.run {
            // The label is followed by a red asterisk marking the category as required.
            feedbackItemView.setTitle(SpannableUtils.getBuilder(ResUtils.getString(R.string.ui_page_feedback_select_items))
                    .append("*").setForegroundColor(R.color.color_DD2526).create())
            // 反馈内容输入
            contentBgView.background = DrawableUtils.createShapeDrawable(
                    solidColor = R.color.home_card_color,
                    radius = 12f
            )
            // 监听 EditText 的触摸事件
            contentEt.setOnTouchListener { v, event ->
                handleScrollTouch(v as TextView, event)
                // Returning false still lets the EditText handle the touch for cursor, selection
                // and scrolling.
                false
            }
            contentEt.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // For example 37 characters shows "37/500", and a null Editable shows "0/500";
                    // no length cap is applied here.
                    textNumView.text = "${s?.length ?: 0}/500"
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }
            })
            //反馈分类
            feedbackItemView.setOnSingleClickListener {
                KeyboardUtils.hideKeyboard(contentEt)
                // The dialog receives the current selection; picking stores it in
                // viewModel.feedbackData, which the send button checks.
                if (viewModel.feedbackList.value != null) {  //有反馈条目数据
                    CommonSelectListDialog(context, ResUtils.getString(R.string.ui_page_feedback_select_items),
                            viewModel.feedbackData, viewModel.feedbackList.value!!) {
                        viewModel.feedbackData = it
                        feedbackItemView.setSubTitle(it.itemName)
                    }.show()
                } else {  //无
                    // This click itself opens no dialog; a later click does once feedbackList
                    // holds a value.
                    viewModel.getData()
                }
            }
            //初始化图片选择器
            initRecyclerView()

            actionSendButton.setOnSingleClickListener {
                val contentT = contentEt.text
                // Empty text is reported first, then a missing category; only when both checks
                // pass is postData called, and an empty image list still passes.
                if (contentT == null || contentT.isEmpty()) { //输入为空
                    SuperToast.show(ResUtils.getString(R.string.ui_page_feedback_content_hint))
                } else {
                    if (viewModel.feedbackData == null) {
                        SuperToast.show(ResUtils.getString(R.string.ui_page_feedback_select_items_hint))
                    } else {
                        // datas is never null here. binding returns the same binding, so this is the
                        // same text checked above.
                        viewModel.postData(addImageAdapter.datas!!.map { it.b }, binding.contentEt.text.toString())
                    }
                }
            }
        }
    }

    /**
     * 方法描述 重写返回按钮操作
     */
    override fun onBackPressed() {
        binding.run {
            KeyboardUtils.hideKeyboard(contentEt)  //隐藏键盘
            // Leaves at once only when there is no text and no image is picked; anything else asks for
            // confirmation first.
            if (contentEt.text.isEmpty() && addImageAdapter.isEmpty()) {  //空不提示
                super.onBackPressed()
            } else {
                MaterialDialog(this@FeedbackActivity).run {
                    // With cancelable false, neither the back key nor a touch outside closes the
                    // dialog, so one of the two buttons must be chosen.
                    cancelable(false)
                    title(R.string.ui_page_feedback_exit_tips_title)
                    message(R.string.ui_page_feedback_exit_tips_content)
                    negativeButton()
                    positiveButton {
                        // The positive button runs the activity's normal back handling; the
                        // negative button only closes the dialog and keeps the input.
                        super.onBackPressed()
                    }
                    show()
                }
            }
        }
    }

}
