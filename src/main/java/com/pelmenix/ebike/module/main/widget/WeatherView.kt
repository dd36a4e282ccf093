/*
 * A weather strip that shows up to five readings (wind, humidity, temperature, pressure and
 * visibility) in a horizontal RecyclerView and slides sideways between an open and a collapsed
 * state. The weather observer and unit observer registered in init feed loadData, which writes new
 * text and images into the shared currentData items. dataList, which backs the adapter, is then
 * rebuilt from those items: it holds only the temperature entry when collapsed and all five when
 * open. openOrClose animates translationX between 0 and offsetX. Drags through gestureDetector
 * move translationX directly and then snap it open or closed.
 */
package com.pelmenix.ebike.module.main.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welranor.adapter.recyclerview.common.CommonAdapter
import com.welranor.utils.other.DimensUtils
import com.welranor.utils.other.formatDecimal
import com.welranor.utils.ui.UiUtils
import com.welranor.utils.ui.extend.e
import com.welranor.utils.ui.extend.a
import com.welranor.utils.ui.gesture.XGestureDetector
import com.welranor.utils.ui.image.DrawableUtils
import com.pelmenix.ebike.ble.bluetooth.liveData
import com.pelmenix.ebike.ble.bluetooth.message.BleApi
import com.pelmenix.ebike.ble.bluetooth.message.base.BikeMessage
import com.pelmenix.ebike.ble.utils.extend.getUnit2
import com.pelmenix.ebike.ble.utils.extend.getUnitH2
import com.pelmenix.ebike.ble.utils.extend.toUnitValue
import com.pelmenix.ebike.common.utils.extend.loadImage
import com.pelmenix.ebike.module.main.R
import com.pelmenix.ebike.module.main.databinding.MainItemWeatherBinding
import com.pelmenix.ebike.module.main.databinding.MainViewWeatherBinding
import com.pelmenix.ebike.module.main.mode.javabean.WeatherData
import com.pelmenix.ebike.module.main.utils.WeatherManage

class WeatherView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    val binding by lazy {
        MainViewWeatherBinding.inflate(a(), this)
    }
    private val animDuration = 300L
    private var open = true
    /**
     * A new list holding the same ListData objects as currentData, so field updates made in
     * loadData show up here without copying. Reading it first also initializes currentData.
     */
    val dataList by lazy { currentData.toMutableList() }
    /**
     * Holds all five entries in display order, and loadData updates them in place. The type value
     * selects which WeatherData field loadData writes into each entry. The sample values are set
     * only in edit mode.
     */
    val currentData by lazy {
        mutableListOf<ListData>(
            ListData(1,if (isInEditMode) "10.5KM/H"else "", R.drawable.main_ic_weather_fengxiang),
            ListData(2, if (isInEditMode) "64%"else "", R.drawable.main_ic_weather_hum),
            ListData(3, if (isInEditMode) "23.4℃"else "", img = if (isInEditMode)"https://openweathermap.org/img/wn/04d@2x.png" else "", ),
            ListData(4, if (isInEditMode) "1005hPa" else "", R.drawable.main_ic_weather_hpa),
            ListData(5, if (isInEditMode) "10KM" else "", R.drawable.main_ic_weather_kejiandu),
        )
    }
    val adapter by lazy {
        CommonAdapter<ListData>(context, dataList, MainItemWeatherBinding::class.java) { item ->
            (binding<MainItemWeatherBinding>()).apply {
                // The width is reassigned on every bind so that five items exactly fill the space
                // to the left of leftLayout, using getItemWidth.
                val params = root.layoutParams ?: ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                params.width = getItemWidth()
                root.layoutParams = params
                textView.text = item.text
                imageView.rotation = item.iconRotate.toFloat()
                // A loaded image (the temperature icon) gets no left padding. Resource icons get
                // 8dp of left padding.
                if (item.img.isNotEmpty()) {
                    UiUtils.setPadding(imageView, 0, null, null, null, null, 0L, null)
                    imageView.loadImage(item.img)
                } else {
                    UiUtils.setPadding(imageView, DimensUtils.dp2px(8), null, null, null, null, 0L, null)
                    imageView.setImageResource(item.icon)
                }
            }
        }.apply {
            onItemLongClick = { false }
        }
    }
    init {
        orientation = HORIZONTAL
        gravity = Gravity.END
        // Outside the editor the strip starts hidden and collapsed, and stays that way until
        // loadData receives weather data.
        if (!isInEditMode) {
            visibility = View.GONE
            open = false
        }
        binding.apply {
            leftLayout.setOnClickListener {
                // 防止重复点击
                leftLayout.isClickable = false
                openOrClose()
                // Clicks are re-enabled 500 ms later, so a second tap during the slide cannot
                // start an opposite animation.
                leftLayout.postDelayed({ leftLayout.isClickable = true }, 500L)
            }
            recyclerView.itemAnimator = MyDefaultItemAnimator()
            recyclerView.layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
            recyclerView.background = DrawableUtils.createShapeDrawable(
                null, null, R.color.home_card_color, null, 0, 0f, 0f, 0,
                floatArrayOf(12f, 0f, 0f, 12f), null
            )
            recyclerView.adapter = adapter
            // Returning false leaves scrolling to the RecyclerView. A tap or drag that ends on the
            // list while it is collapsed opens the strip.
            recyclerView.setOnTouchListener { _, event ->
                if (event.actionMasked == MotionEvent.ACTION_UP && !open) {
                    // 触摸事件结束，没有滚动结束，查看是否要打开
                    openOrClose()
                }
                false
            }
        }
        // 监听数据变化
        e { owner ->
            BleApi.DISPLAY_UNIT_TYPE.liveData.observeX(owner, Observer<BikeMessage> {
                // 平台单位发生变化
                WeatherManage.get().currentData.value?.let {
                    // A unit change reuses the last weather value so that wind speed and
                    // visibility are reformatted with the new units.
                    loadData(it)
                }
            })
            WeatherManage.get().currentData.observe(owner) {
                loadData(it)
            }
        }

    }

    private var maxWidth = 0
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Keeps the largest width seen, so a later, smaller size does not shrink the item widths
        // or offsetX.
        maxWidth = Math.max(maxWidth, w)
    }

    private fun getLeftWidth() = binding.leftLayout.width
    /**
     * For example, with maxWidth 1080 and a left area 80 wide, each item is (1080 − 80) / 5 = 200.
     */
    private fun getItemWidth() = (maxWidth - getLeftWidth()) / 5 // 除去左侧区域后平分为5份

    private var offsetX = 0f

    /**
     * 具体信息，处理天气显示
     */
    private fun loadData(weatherData: WeatherData?) {
        // With no data the strip is hidden and marked closed, and the list is cut back to the
        // temperature entry only.
        if (weatherData == null) {
            // 没有天气数据，显示温度即可
            visibility = View.GONE
            open = false
            dataList.clear()
            currentData.find { it.type == 3 }?.let { dataList.add(it) }
            adapter.notifyDataSetChanged()
            return
        }
        currentData.forEach { item ->
            when (item.type) {
                1 -> {
                    // Wind speed is passed through toUnitValue, shown with one decimal and
                    // followed by a unit suffix. In the editor the suffix is fixed to KM/H.
                    item.text =
                        "${weatherData.windSpeed.toUnitValue().formatDecimal(1)}${if (isInEditMode) "KM/H" else getUnitH2()}"
                    // The wind direction in degrees rotates the item's icon at bind time.
                    item.iconRotate = weatherData.windDeg
                }

                2 -> {
                    item.text = "${weatherData.humidity}%"
                }

                3 -> {
                    item.text = "${weatherData.temp.formatDecimal(1)}℃"
                    item.img = weatherData.icon
                }

                4 -> {
                    item.text = "${weatherData.pressure}hPa"
                }

                5 -> {
                    item.text =
                        "${weatherData.visibility.toUnitValue().formatDecimal(1)}${getUnit2()}"
                }
            }
        }
        // On the first data after being hidden, the view is placed at the collapsed offset (the
        // same formula onLayout uses for offsetX) and then animated open.
        if (visibility != View.VISIBLE) {
            visibility = View.VISIBLE
            UiUtils.k(this) { _, _ ->
                translationX = (maxWidth - (getItemWidth() + getLeftWidth())).toFloat()
                openOrClose(true)
            }
        } else {
            // When the strip is already visible, the list is rebuilt to match the current open
            // state without moving the view.
            dataList.clear()
            if (!open) {
                // 没有展开，只显示温度
                currentData.find { it.type == 3 }?.let { dataList.add(it) }
            } else {
                // 展开就更新全部
                dataList.addAll(currentData)
            }
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * With no argument the call toggles the current state. The list contents change before the
     * slide starts, so opening adds the other four items while the view moves left.
     */
    fun openOrClose(open: Boolean = !this.open) {
        UiUtils.k(this) { _, _ ->
            binding.apply {
                dataList.clear()
                // 动画时长，最大为 animDuration
                val avgDuration =
                    ((if (open) translationX else offsetX - translationX) / offsetX * animDuration).toLong().let {
                        // The result is capped at animDuration, 300 ms.
                        if (it > animDuration) animDuration else it
                    }
                if (!open) {
                    // 关闭时只显示温度
                    currentData.find { it.type == 3 }?.let { dataList.add(it) }
                } else {
                    dataList.addAll(currentData)
                }
                adapter.notifyDataSetChanged()
                // 展开或关闭
                val toX = if (open) 0f else offsetX
                this@WeatherView.animate().translationX(toX).setDuration(avgDuration).start()
                // The left icon is upright when open and turned 180° when collapsed, so it shows
                // the direction of the next toggle.
                leftIcon.animate().setDuration(avgDuration).rotation(if (open) 0f else 180f).start()
                // The flag changes as soon as the animation starts, not when it ends.
                this@WeatherView.open = open
            }
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        // offsetX is the translation that leaves only the left area and one item visible. With the
        // numbers above it is 1080 − 200 − 80 = 800.
        offsetX = (maxWidth - getItemWidth() - getLeftWidth()).toFloat()
    }

    private val gestureDetector by lazy {
        XGestureDetector(this, true, 1, false, false, {
            // Only an open strip whose list is scrolled fully to its start reacts. With offsetX
            // 800 the threshold is 160 px.
            if (open && !binding.recyclerView.canScrollHorizontally(-1)) {
                if (translationX >= offsetX * 0.2) {
                    // 滚动的距离超过20%，就关闭
                    openOrClose(false)
                } else {
                    openOrClose(true) // 否则回弹
                }
            }
        }, null, null, null, { distanceX, _, _ ->
            var consumed = false
            if (open && !binding.recyclerView.canScrollHorizontally(-1)) {
                // The new position is translationX minus distanceX, capped at offsetX. A negative
                // result leaves the view where it is and reports the event as not consumed, so the
                // list can scroll instead.
                val f = Math.min(translationX - distanceX, offsetX)
                if (f >= 0f) {
                    translationX = f
                    consumed = true
                }
            }
            consumed
        })
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Every event asks the parent not to intercept, so parent containers do not take over
        // horizontal drags on this view.
        parent.requestDisallowInterceptTouchEvent(true)
        return super.dispatchTouchEvent(ev)
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        // The event reaches gestureDetector only when the default handling returns false, because
        // || stops at the first true.
        return super.onInterceptTouchEvent(event) || gestureDetector.h(event)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return super.onTouchEvent(event) || gestureDetector.h(event)
    }

    /**
     * type selects which weather field loadData writes into the entry. icon is a drawable
     * resource, used only while img is empty. iconRotate is the rotation in degrees applied to the
     * icon.
     */
    data class ListData(
        val type: Int,
        var text: String,
        val icon: Int = 0,
        var img: String = "",
        var iconRotate: Int = 0
    )

    /**
     * Replaces the default add and remove animations with alpha fades of animDuration. Holders are
     * queued in the pending lists, started in runPendingAnimations, and tracked in the running
     * lists so that isRunning and dispatchFinishedWhenDone know when everything is done.
     */
    inner class MyDefaultItemAnimator : DefaultItemAnimator() {
        // 待处理的动画列表和正在运行的动画列表
        private val pendingRemovals = mutableListOf<RecyclerView.ViewHolder>()
        private val removingList = mutableListOf<RecyclerView.ViewHolder>()
        private val pendingAdditions = mutableListOf<RecyclerView.ViewHolder>()
        private val addingList = mutableListOf<RecyclerView.ViewHolder>()

        init {
            addDuration = animDuration
            removeDuration = animDuration
            moveDuration = animDuration
            changeDuration = animDuration
        }

        private fun animateRemoveImpl(holder: RecyclerView.ViewHolder) {
            val view = holder.itemView
            val animation = view.animate()
            removingList.add(holder)
            animation
                .setDuration(removeDuration)
                .alpha(0f)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationStart(animator: Animator) {
                        dispatchRemoveStarting(holder)
                    }

                    override fun onAnimationEnd(animator: Animator) {
                        animation.setListener(null)
                        // Alpha is restored after the fade so the view is fully visible when it is
                        // reused.
                        view.alpha = 1f
                        dispatchRemoveFinished(holder)
                        removingList.remove(holder)
                        // Reports overall completion only if this was the last add or remove still
                        // running.
                        dispatchFinishedWhenDone()
                    }
                }).start()
        }

        // 执行添加动画
        fun animateAddImpl(holder: RecyclerView.ViewHolder) {
            val view = holder.itemView
            val animation = view.animate()
            addingList.add(holder)
            animation.alpha(1f)
                .setDuration(addDuration)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationStart(animator: Animator) {
                        dispatchAddStarting(holder)
                    }

                    override fun onAnimationCancel(animator: Animator) {
                        view.alpha = 1f
                    }

                    override fun onAnimationEnd(animator: Animator) {
                        animation.setListener(null)
                        dispatchAddFinished(holder)
                        addingList.remove(holder)
                        dispatchFinishedWhenDone()
                    }
                }).start()
        }

        override fun animateAdd(holder: RecyclerView.ViewHolder): Boolean {
            // Any animation already on this holder is finished first, so it does not clash with
            // the new fade-in.
            endAnimation(holder)
            // The view starts invisible so that animateAddImpl fades it in from 0 to 1.
            holder.itemView.alpha = 0f
            pendingAdditions.add(holder)
            return true
        }


        override fun animateRemove(holder: RecyclerView.ViewHolder): Boolean {
            endAnimation(holder)
            pendingRemovals.add(holder)
            return true
        }

        fun dispatchFinishedWhenDone() {
            if (!isRunning()) {
                dispatchAnimationsFinished()
            }
        }

        /**
         * The holder is taken out of every list. Pending entries are reported finished with alpha
         * reset to 1, because their animation never started.
         */
        override fun endAnimation(item: RecyclerView.ViewHolder) {
            super.endAnimation(item)
            val view = item.itemView

            if (pendingRemovals.remove(item)) {
                view.alpha = 1f
                dispatchRemoveFinished(item)
            }
            removingList.remove(item)
            if (pendingAdditions.remove(item)) {
                view.alpha = 1f
                dispatchAddFinished(item)
            }
            addingList.remove(item)
        }

        override fun endAnimations() {
            super.endAnimations()
            // Each removeAll lambda handles a holder and then returns true, so the list is
            // processed and emptied in one pass.
            pendingRemovals.removeAll {
                dispatchRemoveFinished(it)
                true
            }
            removingList.removeAll {
                it.itemView.animate().cancel()
                true
            }

            pendingAdditions.removeAll {
                it.itemView.alpha = 1f
                dispatchAddFinished(it)
                true
            }
            addingList.removeAll {
                it.itemView.animate().cancel()
                true
            }
        }

        override fun isRunning(): Boolean {
            // Also counts the fades tracked here, which the base class does not know about.
            return super.isRunning() || removingList.isNotEmpty() || addingList.isNotEmpty()
        }

        override fun runPendingAnimations() {
            // The base class first starts its own pending work. Removals are then started before
            // additions, and each holder is dropped from its pending list as it starts.
            super.runPendingAnimations()
            pendingRemovals.removeAll {
                animateRemoveImpl(it)
                true
            }
            pendingAdditions.removeAll {
                animateAddImpl(it)
                true
            }
        }
    }
}
