/*
 * Lets the user reorder riding entries and switch them on or off; the title depends on
 * viewModel.getType(), with 1 for statistics and any other value for trend. The adapter starts
 * from the view model's current sort list and is refilled whenever that LiveData emits. Each row
 * keeps its isUse flag in itemView.tag, so the drag callback can keep enabled and disabled entries
 * in separate groups. A long press on the handle starts a drag, and both a finished drag and a
 * toggle call viewModel.saveSort().
 */
package com.pelmenix.ebike.module.main.view.activity

import android.content.res.ColorStateList
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.welranor.adapter.recyclerview.callback.ItemDragAndSwipeCallback
import com.welranor.adapter.recyclerview.callback.ItemDraggableAdapter
import com.welranor.adapter.recyclerview.callback.OnItemDragListener
import com.welranor.core.mvvm.BaseMvvmActivity
import com.welranor.core.mvvm.IViewModel
import com.welranor.utils.ui.resources.ResUtils
import com.pelmenix.ebike.module.main.R
import com.pelmenix.ebike.module.main.databinding.MainActivityRidingSortEditBinding
import com.pelmenix.ebike.module.main.databinding.MainItemRidingEditBinding
import com.pelmenix.ebike.module.main.mode.javabean.TongjiSordData
import com.pelmenix.ebike.module.main.viewmodel.RidingSortEditViewModel

@IViewModel(RidingSortEditViewModel::class)
@Route(path = "/main/activity/riding/sortedit")
class RidingSortEditActivity : BaseMvvmActivity<RidingSortEditViewModel>() {
    override val binding by lazy {
        MainActivityRidingSortEditBinding.inflate(layoutInflater)
    }
    override fun initView() {
        toolBar?.setBack(this)
        toolBar?.setTitle(
            ResUtils.getString(
                if (viewModel.getType() == 1) R.string.ui_page_riding_statistics_edit else R.string.ui_page_riding_trend_edit
            )
        )
        binding.run {
            recyclerView.layoutManager = LinearLayoutManager(this@RidingSortEditActivity)
            // Reading adapter here is what first creates it, from whatever list the LiveData holds
            // at this moment; later lists arrive through the observer in initData.
            recyclerView.adapter = adapter
            itemTouchHelper.attachToRecyclerView(recyclerView)
        }
    }

    override fun initData() {
        super.initData()
        viewModel.getSortData().observe(this) {
            adapter.setDatas(it)
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * itemTouchHelper and adapter refer to each other, which works because both are lazy and the
     * drag handle reaches itemTouchHelper only on a long press.
     */
    val itemTouchHelper: ItemTouchHelper by lazy {
        ItemTouchHelper(ItemDragAndSwipeCallback(adapter, true))
    }
    val adapter: ItemDraggableAdapter<TongjiSordData> by lazy {
        ItemDraggableAdapter<TongjiSordData>(
            this, viewModel.getSortData().value,
            MainItemRidingEditBinding::class.java, convert = { t ->
                val b = this.binding<MainItemRidingEditBinding>()
                itemView.tag = t.isUse
                b.actionUse.setImageResource(if (t.isUse) R.drawable.main_ic_sort_red_sub else R.drawable.main_ic_sort_green_add)
                t.icon?.let {
                    // A null iconColor clears the tint, so a recycled row does not keep the tint
                    // of the item it showed before.
                    b.iconView.imageTintList = t.iconColor?.let { c -> ColorStateList.valueOf(c) }
                    b.iconView.setImageResource(it)
                }
                b.nameView.text = t.name
                b.unitView.text = t.danwei
                b.dragHandle.setOnLongClickListener {
                    itemTouchHelper.startDrag(binding.recyclerView.getChildViewHolder(b.root))
                    true
                }
                b.actionUse.setOnClickListener {
                    // The flag is flipped on the item object and saved, but this handler does not
                    // rebind the row's icon or tag.
                    t.isUse = !t.isUse
                    viewModel.saveSort()
                }
            }).apply {
            setDragEnabled(true)
            setOnItemDragListener(object : OnItemDragListener {
                override fun onItemDragEnd(viewHolder: RecyclerView.ViewHolder, pos: Int) {
                    // Saving here writes the order once per drag gesture, not on every step of the
                    // move.
                    viewModel.saveSort()
                }

                override fun canMove(
                    source: RecyclerView.ViewHolder, from: Int,
                    target: RecyclerView.ViewHolder, to: Int
                ): Boolean {
                    // Items may only swap with items of the same enabled state
                    return source.itemView.tag == target.itemView.tag
                }

                override fun onItemDragStart(viewHolder: RecyclerView.ViewHolder, pos: Int) {
                }
            })
        }
    }
}
