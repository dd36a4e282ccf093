/*
 * Adds a back button to the Mapbox NavigationView's trip progress area once that area exists.
 * onRoutePreviewAddBack defers to the view's message queue, and then a coroutine in the view's
 * lifecycle scope checks for tripProgressLayout up to 100 times, waiting 100 ms after each miss.
 * When the layout is found, start inserts the button into the layout's ConstraintLayout parent and
 * pins it to the parent's right edge. It also re-anchors startNavigationContainer to the button's
 * left, and its id check keeps repeated calls from adding a second button.
 */
package com.pelmenix.ebike.module.main.widget.mapbox

import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.welranor.core.BaseUtils
import com.welranor.utils.other.DimensUtils
import com.welranor.utils.ui.extend.lifecycleOwner
import com.mapbox.navigation.dropin.NavigationView
import com.mapbox.navigation.ui.base.view.MapboxExtendableButton
import com.pelmenix.ebike.module.main.R
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

object MyMapBoxBinders {

    /**
     * 检查NavigationView是否已加入行程进度布局
     */
    private fun hasTripProgressLayout(view: NavigationView): Boolean {
        return view.findViewById<View>(R.id.tripProgressLayout)!=null
    }

    /**
     * 在页面生命周期内最多重试100次，每次间隔100毫秒
     */
    private fun launchAddBack(navigationView: NavigationView, onClose: () -> Unit) {
        // lifecycleScope is cancelled when the owner is destroyed, which also ends the polling.
        val scope = navigationView.lifecycleOwner.lifecycleScope
        var context: CoroutineContext = EmptyCoroutineContext
        if (context[CoroutineExceptionHandler] == null) {
            // Adds the element from BaseUtils.exceptionHandler to the launch context only when it is non-null.
            if (BaseUtils.exceptionHandler != null) {
                val handler = BaseUtils.exceptionHandler!!
                context = context + handler
            }
        }
        scope.launch(context) {
            delay(0L)
            repeat(100) {
                // Once the layout appears, later iterations call start again without waiting, and
                // start's id check makes those calls add nothing.
                if (hasTripProgressLayout(navigationView)) {
                    start(navigationView, onClose)
                } else {
                    delay(100L)
                }
            }
        }
    }
    /**
     * 添加返回按钮
     */
    private fun start(view: NavigationView, onClose: () -> Unit) {
        try {
            // A missing view, or a parent that is not a ConstraintLayout, throws here and is
            // caught below, leaving the layout unchanged.
            val mainLayout = view.findViewById<FrameLayout>(R.id.tripProgressLayout)!!.parent as ConstraintLayout
            val startNavigationContainer = view.findViewById<FrameLayout>(R.id.startNavigationContainer)!!

            if (view.findViewById<FrameLayout>(R.id.main_mapbox_back_id) == null) {
                val backButton = MapboxExtendableButton(
                    mainLayout.context,
                    null,
                    0,
                    R.style.Main_MyCustomEndNavigationButtonCircular
                ).apply {
                    id=R.id.main_mapbox_back_id
                    layoutParams = ConstraintLayout.LayoutParams(
                        ConstraintLayout.LayoutParams.WRAP_CONTENT,
                        ConstraintLayout.LayoutParams.WRAP_CONTENT
                    ).apply {
                        rightMargin = DimensUtils.dp2px(10)

                        // 配置约束
                        rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
                        topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                        bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                    }
                    // 500毫秒防抖
                    setOnClickListener {
                        isClickable = false
                        onClose.invoke()
                        postDelayed({ isClickable = true }, 500L)
                    }
                }
                mainLayout.addView(backButton)

                // 修改startNavigationContainer
                startNavigationContainer.layoutParams = (startNavigationContainer.layoutParams as ConstraintLayout.LayoutParams).apply {
                    // Drops the end-to-parent constraint so the container's right edge follows the
                    // back button instead of sitting under it.
                    endToEnd = ConstraintLayout.LayoutParams.UNSET
                    rightToLeft = R.id.main_mapbox_back_id

                }
            }
        } catch (t: Throwable) {
            // 打印异常
            t.printStackTrace()
        }
    }

    fun onRoutePreviewAddBack(navigationView: NavigationView, onClose: () -> Unit) {
        //UI准备好之后，添加一个UI替换按钮
        navigationView.post{launchAddBack(navigationView,onClose)}
    }
}
