/*
 * A FrameLayout toolbar that stacks a centered title area, a right-aligned row of Action views, a
 * thin bottom line and, after setBack, a back button at the start. The actions list runs parallel
 * to the views in the row: addAction ignores duplicates, removeAction drops both the action and
 * its view, and indexOfAction gives the index that Action reports on click. setTitleColor repaints
 * the title, the back icon and any TextView actions. When the height is not exact, the bar
 * measures at 48 dp.
 */
package com.welranor.supertoobar

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

/**
 * 标题栏：左边返回键，中间标题，右边一排按钮（[Action]），底部一条分割线
 *
 * 布局属性：stb_title 标题，stb_titleColor 标题颜色，stb_titleSize 标题字号
 */
class SuperToolBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val density = resources.displayMetrics.density
    /**
     * This is 48 dp in px, used as the default bar height and as the back button's width.
     */
    private val barHeight = (48 * density).toInt()
    private val actions = mutableListOf<Action>()

    private val titleView = TextView(context).apply {
        gravity = Gravity.CENTER
        maxLines = 1
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
    }

    /**
     * 放标题的中间区域
     */
    val centerLayout: View = LinearLayout(context).apply {
        gravity = Gravity.CENTER
        addView(titleView)
    }

    private val actionLayout = LinearLayout(context).apply { gravity = Gravity.CENTER_VERTICAL or Gravity.END }
    private val lineView = View(context).apply { setBackgroundColor(Color.parseColor("#FFE5E5E5")) }

    /**
     * 返回键，[setBack] 之后才有
     */
    var backButton: ImageView? = null
        private set

    /**
     * 标题颜色（文字按钮也用它）
     */
    var titleColor: Int = Color.BLACK
        private set

    init {
        addView(centerLayout, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.CENTER))
        addView(actionLayout, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END))
        // The line is half a dp tall but at least 1 px; for example, 0.5 px at density 1 truncates
        // to 0 and becomes 1.
        addView(lineView, LayoutParams(LayoutParams.MATCH_PARENT, maxOf(1, (0.5f * density).toInt()), Gravity.BOTTOM))
        // Property initializers above have already run, so the views exist here. The size
        // attribute is read in px, hence COMPLEX_UNIT_PX.
        val array = context.obtainStyledAttributes(attrs, R.styleable.SuperToolBar, defStyleAttr, 0)
        setTitle(array.getText(R.styleable.SuperToolBar_stb_title))
        setTitleColor(array.getColor(R.styleable.SuperToolBar_stb_titleColor, Color.BLACK))
        if (array.hasValue(R.styleable.SuperToolBar_stb_titleSize)) {
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, array.getDimension(R.styleable.SuperToolBar_stb_titleSize, 0f))
        }
        array.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // WRAP_CONTENT or AT_MOST heights become exactly 48 dp, while an exact height from the
        // parent is kept.
        val heightSpec = if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) heightMeasureSpec
        else MeasureSpec.makeMeasureSpec(barHeight, MeasureSpec.EXACTLY)
        super.onMeasure(widthMeasureSpec, heightSpec)
    }

    /**
     * 显示返回键，点击时按一次 activity 的返回
     */
    fun setBack(activity: Activity) {
        // Repeated calls reuse the button and only replace its click listener, so the last
        // activity passed is the one that goes back.
        val button = backButton ?: ImageView(context).apply {
            setImageResource(R.drawable.stb_ic_back)
            scaleType = ImageView.ScaleType.CENTER_INSIDE
            val padding = (12 * density).toInt()
            setPadding(padding, padding, padding, padding)
            setColorFilter(titleColor)
            addView(this, LayoutParams(barHeight, LayoutParams.MATCH_PARENT, Gravity.START))
            backButton = this
        }
        button.setOnClickListener { activity.onBackPressed() }
    }

    fun setTitle(title: CharSequence?) {
        titleView.text = title
    }

    fun setTitleColor(color: Int) {
        titleColor = color
        titleView.setTextColor(color)
        backButton?.setColorFilter(color)
        // Only TextView actions follow the title color; image actions keep their own tint.
        actions.forEach { (it.view as? TextView)?.setTextColor(color) }
    }

    /**
     * 在右侧加一个按钮
     */
    fun addAction(action: Action) {
        if (action in actions) return
        actions.add(action)
        // obtainView reuses an action's existing view, so an action that is removed and added
        // again shows the same view.
        actionLayout.addView(action.obtainView(context))
    }

    fun removeAction(action: Action) {
        if (actions.remove(action)) action.view?.let { actionLayout.removeView(it) }
    }

    fun getActionCount(): Int = actions.size

    /**
     * 第 index 个按钮
     */
    fun e(index: Int): Action = actions[index]

    internal fun indexOfAction(action: Action): Int = actions.indexOf(action)

    /**
     * 底部分割线的颜色
     */
    fun m(color: Int) {
        lineView.setBackgroundColor(color)
    }

    /**
     * 去掉底部分割线
     */
    fun o() {
        lineView.visibility = View.GONE
    }
}
