package com.welranor.adapter.recyclerview.common

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.welranor.adapter.ViewHolder
import com.welranor.adapter.recyclerview.BaseAdapter
import com.welranor.adapter.recyclerview.vlayout.mode.LayoutStyle

/**
 * 通用适配器：条目按 ViewBinding 类（或布局 id）创建，数据在 [convert] 里绑定，接收者是条目的 [ViewHolder]
 *
 * @param bindingClass 条目的 ViewBinding 类，用它的 inflate(LayoutInflater, ViewGroup, Boolean) 创建条目
 * @param layoutId 没有 bindingClass 时按这个布局创建条目
 * @param layoutStyle 放进 MultipleAdapter 时这一组的排列方式
 * @param isFillRowNoMode 本组条目的 viewType；同样创建的组（例如 10 给标题组，20 给照片组）用同一个值
 * @param keyName 放进 MultipleAdapter 时按它查找这一组
 * @param onLoadData 绑定到最后一条数据时调用，可以在这里加载更多
 * @param convertP 带 payload 的局部刷新，返回 true 表示已处理，不再走完整的 [convert]
 * @param convert 绑定一条数据
 */
open class CommonAdapter<T>(
    context: Context,
    data: List<T>? = null,
    val bindingClass: Class<out ViewBinding>? = null,
    layoutId: Int = 0,
    val layoutStyle: LayoutStyle? = null,
    val isFillRowNoMode: Int = 0,
    val keyName: String? = null,
    onItemClick: ((T) -> Unit)? = null,
    onItemLongClick: ((T) -> Boolean)? = null,
    var onLoadData: (() -> Unit)? = null,
    var convertP: (ViewHolder.(T, List<Any>) -> Boolean)? = null,
    var convert: (ViewHolder.(T) -> Unit)? = null,
) : BaseAdapter<T, ViewHolder>(context, data, layoutId) {

    init {
        this.onItemClick = onItemClick
        this.onItemLongClick = onItemLongClick
    }

    /**
     * 在 MultipleAdapter 中的下标，不在其中时为 -1
     */
    internal var indexInMultiple = -1

    /**
     * 本适配器在 MultipleAdapter 中的下标，不在其中时为 -1
     */
    fun multipleIndex(): Int = indexInMultiple

    override fun getItemViewType(position: Int): Int = isFillRowNoMode

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val holder = if (bindingClass != null) {
            val binding = bindingClass
                .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
                .invoke(null, LayoutInflater.from(context), parent, false) as ViewBinding
            ViewHolder(context, binding.root, binding)
        } else {
            ViewHolder(context, createItemView(parent, layoutId, viewType))
        }
        bindItemEvents(holder, parent, viewType)
        return holder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.adapter = this
        val item = getItemData(position) ?: return
        bindItem(holder, item)
        if (position == itemCount - 1) onLoadData?.invoke()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isNotEmpty()) {
            holder.adapter = this
            val item = getItemData(position)
            if (item != null && convertP?.invoke(holder, item, payloads) == true) return
        }
        onBindViewHolder(holder, position)
    }

    /**
     * 绑定一条数据，默认交给 [convert]
     */
    open fun bindItem(holder: ViewHolder, item: T) {
        convert?.invoke(holder, item)
    }
}
