/*
 * Shows picked media as square grid cells, followed by one add cell while there are fewer than
 * DEFAULT_ITEM_COUNT items. The add cell has no entry in the data. Instead, getItemCount,
 * getItemViewType, getItemData and onItemClick each treat the last position as the add cell while
 * the limit is not reached. Tapping a picture opens the image viewer, tapping the add cell calls
 * onAddClickListener, and the delete button removes an item through dataHandle. Dragging is
 * disabled by canDrag, and swaps involving the add cell are refused.
 */
package com.pelmenix.ebike.module.user.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.welranor.adapter.ViewHolder
import com.welranor.adapter.recyclerview.callback.ItemDraggableAdapter
import com.welranor.photo_hander.bean.MediaFile
import com.welranor.photo_hander.bean.MediaSelectData
import com.welranor.utils.other.DimensUtils
import com.bumptech.glide.request.RequestOptions
import com.pelmenix.ebike.common.mode.javabean.ImageData
import com.pelmenix.ebike.common.utils.extend.loadImageWithOptions
import com.pelmenix.ebike.common.utils.jump.RouterJump
import com.pelmenix.ebike.module.user.R

/**
 * 添加图片适配器
 */
class AddImageAdapter(
    context: Context,
    private val contentWidth: Int,
    data: List<MediaSelectData>? = null,
    private var onAddClickListener: () -> Unit
) : ItemDraggableAdapter<MediaSelectData>(
    context = context,
    data = data,
    mLayoutId = R.layout.user_item_add_image,
) {

    /**
     * Cell side in pixels. It is computed once, on the first view creation, then reused for every
     * cell and for the image request size.
     */
    private var itemWidth = 0
    override fun createItemView(parent: ViewGroup, layoutId: Int, viewType: Int): View {
        val view = super.createItemView(parent, layoutId, viewType)
        if (itemWidth == 0) {
            // Example: contentWidth 1080, dp2px(24) = 72 at density 3, and 3 spans give (1080 -
            // 72) / 3 = 336 px. The adapter must be attached to a RecyclerView with a
            // GridLayoutManager, otherwise the !! or the cast throws.
            itemWidth = contentWidth - DimensUtils.dp2px(24)
            itemWidth /= (attachedRecyclerView()!!.layoutManager as GridLayoutManager).spanCount
        }
        view!!.layoutParams = (RecyclerView.LayoutParams(itemWidth, itemWidth))
        return view
    }

    fun isMaxReached(): Boolean {
        return super.getItemCount() >= DEFAULT_ITEM_COUNT
    }

    override fun getItemCount(): Int {
        // Example: 4 items give 5 rows, the extra one being the add cell. 9 or more items give
        // exactly 9 rows with no add cell, so anything past the ninth item is not shown.
        return if (isMaxReached()) DEFAULT_ITEM_COUNT else super.getItemCount() + 1
    }

    override fun getItemViewType(position: Int): Int {
        return if (isMaxReached() || position != itemCount - 1) super.getItemViewType(position) else ITEM_TYPE_ADD
    }

    override fun bindItem(holder: ViewHolder, item: MediaSelectData) {
        val imageView = holder.getView<ImageView>(R.id.imgView)
        holder.setVisible(R.id.numberTv, holder.itemViewType == ITEM_TYPE_ADD)
        if (holder.itemViewType == ITEM_TYPE_ADD) {
            holder.setVisible(R.id.actionDelete, false)
            imageView.setImageResource(R.mipmap.user_icon_publish_add)
            // The counter shows the slot the next picture would take; for example, 3 items show "4
            // / 9".
            holder.setText(R.id.numberTv, "${datas.size + 1} / $DEFAULT_ITEM_COUNT")
        } else {
            holder.setVisible(R.id.actionDelete, true)
            // The image is requested at twice the cell side.
            imageView.loadImageWithOptions(item.b, radiusDp = 4f, requestOptions = RequestOptions.overrideOf(itemWidth * 2))
        }
        holder.setOnClick(R.id.actionDelete) { view: View? ->
            dataHandle.remove(item, true)
        }
    }

    override fun getItemData(position: Int): MediaSelectData? {
        if (!isMaxReached() && position == itemCount - 1) {
            // The add cell receives a synthetic item built from ADD_IMAGE, because no data element
            // backs it.
            return MediaSelectData(MediaFile(ADD_IMAGE, -1))
        }
        return super.getItemData(position)
    }

    fun isAddItem(data: MediaSelectData) = ADD_IMAGE == data.b

    override fun canDrag(viewHolder: RecyclerView.ViewHolder): Boolean {
        //不能拖动
        return false
    }

    override fun canSwap(source: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        //不能互换
        if (source.itemViewType == ITEM_TYPE_ADD || target.itemViewType == ITEM_TYPE_ADD) {
            return false
        }
        return super.canSwap(source, target)
    }

    override fun onDragStart(viewHolder: RecyclerView.ViewHolder) {
        super.onDragStart(viewHolder)
        // Enlarges the item by 10%; onDragEnd() returns it to normal size.
        viewHolder.itemView.scaleX = 1.1f
        viewHolder.itemView.scaleY = 1.1f
    }

    override fun onDragEnd(viewHolder: RecyclerView.ViewHolder) {
        super.onDragEnd(viewHolder)
        viewHolder.itemView.scaleX = 1.0f
        viewHolder.itemView.scaleY = 1.0f
    }

    override fun onItemClick(viewType: Int, parent: ViewGroup, view: View, data: MediaSelectData, position: Int) {
        super.onItemClick(viewType, parent, view, data, position)
        if (isMaxReached() || position != itemCount - 1) {
            //点击图片
            val imageDatas = mutableListOf<ImageData>()
            if (datas != null) {
                for (d in datas) {
                    if (!isAddItem(d)) {
                        imageDatas.add(ImageData(d.originPath()))
                    }
                }
            }
            // The viewer gets the tapped position plus the paths of every data item that is not
            // the add placeholder.
            RouterJump.openImageLock(position, imageDatas)
        } else {
            //点击添加
            onAddClickListener()
        }
    }

    companion object {
        /**
         * RecyclerView 中添加的一个 item 的类型
         */
        private val ITEM_TYPE_ADD = 999
        private const val ADD_IMAGE = "+"
        /**
         * Public upper bound on items; it is also the row count once reached.
         */
        val DEFAULT_ITEM_COUNT = 9
    }
}
