/*
 * Shows the riding controls: a start/pause toggle, a stop action, a photo action and a device
 * camera action, all driven by the shared RidingManage.instance. Clicks only call the manager
 * (start, pause, stop, uploadImg) and never change the UI directly. The new state comes back
 * through statusLiveData, whose observer and the end of init both call changActionStatus to redraw
 * from isStarted and isStopped. The camera card is shown or hidden separately, on every resume,
 * from the device service's connection state.
 */
package com.pelmenix.ebike.module.main.widget

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.BounceInterpolator
import androidx.activity.result.ActivityResultCallback
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.afollestad.materialdialogs.MaterialDialog
import com.welranor.core.BaseUtils
import com.welranor.core.mvvm.SimpleLifecycleObserver
import com.welranor.photo_hander.PhotoHander
import com.welranor.photo_hander.bean.MediaSelectData
import com.welranor.utils.AppUtils
import com.welranor.utils.animator.AnimUtils
import com.welranor.utils.other.DimensUtils
import com.welranor.utils.ui.UiUtils
import com.welranor.utils.ui.topComponentActivity
import com.welranor.utils.ui.extend.a
import com.welranor.utils.ui.extend.e
import com.welranor.utils.ui.extend.lifecycleOwner
import com.welranor.utils.ui.image.DrawableUtils
import com.pelmenix.ebike.common.R
import com.pelmenix.ebike.common.utils.extend.positiveButton
import com.pelmenix.ebike.common.utils.extend.negativeButton
import com.pelmenix.ebike.libcore.router.RouterManage
import com.pelmenix.ebike.libcore.utils.extend.setOnAnimationFinished
import com.pelmenix.ebike.module.main.databinding.MainRidingStatusLayoutBinding
import com.pelmenix.ebike.module.main.mode.javabean.RidingStatusData
import com.pelmenix.ebike.module.main.utils.RidingManage
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.math.absoluteValue

class RidingStatusLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Inflated into this layout on first access; because init uses binding right away, the
     * children exist once construction finishes.
     */
    val binding by lazy { MainRidingStatusLayoutBinding.inflate(this.a(), this) }

    init {
        with(AppUtils) { initAppEditMode() }
        /**
         * 获取状态吧
         */
        e {
            // Each status emission re-runs changActionStatus, so the icons, colours and animations
            // always follow the manager rather than the last click.
            RidingManage.instance.statusLiveData.observeXCreate(it) {
                changActionStatus()
            }
            it.lifecycle.addObserver(object : SimpleLifecycleObserver {
                override fun onResume() {
                    super.onResume()
                    //恢复到前台的时候判断相机连接状态
                    //只有连接了才能使用
                    val cameraVisibility =
                        if (RouterManage.deviceService()?.isConnected() == true) View.VISIBLE else View.GONE
                    if (cameraVisibility != binding.cameraCard.visibility) {
                        binding.cameraCard.visibility = cameraVisibility
                    }
                }
            })
        }
        binding.apply {
            // The new state is not set here; the icon flips only when the manager's status change
            // reaches the observer above.
            startGroup.debounceClick {
                if (RidingManage.instance.isStarted) {
                    RidingManage.instance.pause()
                } else {
                    RidingManage.instance.start()
                }
            }
            // The trailing block is the end-of-ride action handed to StopDrawable along with the
            // view, two colour resources and 57.5f.
            stopGroup.background = StopDrawable(
                stopGroup,
                R.color.colorPrimary,
                R.color.activity_backgound,
                57.5f
            ) {
                //结束骑行
                var launchContext: CoroutineContext = EmptyCoroutineContext
                // The launch context starts empty, so the context from BaseUtils.exceptionHandler is added
                // whenever it is non-null.
                if (launchContext[CoroutineExceptionHandler] == null && BaseUtils.exceptionHandler != null) {
                    launchContext += BaseUtils.exceptionHandler!!
                }
                // Runs in the lifecycle scope of this view's lifecycle owner, so the work is
                // cancelled when that lifecycle is destroyed.
                this@RidingStatusLayout.lifecycleOwner.lifecycleScope.launch(launchContext) {
                    delay(0)
                    // A valid ride stops at once with false. Otherwise a confirmation dialog
                    // appears, and only its positive button calls stop(true). The negative button
                    // is given no action of its own here.
                    if (RidingManage.instance.isRideValid()) {
                        RidingManage.instance.stop(false)
                    } else {
                        val dialog = MaterialDialog(context)
                        dialog.title(R.string.ui_showmessage_tips)
                        dialog.message(R.string.ui_showmessage_riding_cancel)
                        dialog.negativeButton()
                        dialog.positiveButton {
                            RidingManage.instance.stop(true)
                        }
                        dialog.show()
                    }
                }
            }
            // Opens a single-item picker that can use the camera and compresses the result, which
            // is delivered to MediaSelectCallback.
            photoCard.debounceClick {
                PhotoHander.create()
                    .single()
                    .showCamera(true)
                    .compress(true)
                    .start(topComponentActivity, MediaSelectCallback)
            }
            // Tapping the camera action opens the camera.
            cameraCard.debounceClick {
                RouterManage.deviceService()?.startCamera()
            }
        }
        changActionStatus()
    }

    /**
     * Only the first selected item is used, and only when its compressed path is not blank; an
     * empty result list uploads nothing.
     */
    private object MediaSelectCallback : ActivityResultCallback<List<MediaSelectData>> {
        override fun onActivityResult(result: List<MediaSelectData>) {
            result.firstOrNull()?.let {
                if (it.compressPath.isNotBlank()) {
                    RidingManage.instance.uploadImg(it.compressPath)
                }
            }
        }
    }

    //点击后暂时禁用，避免重复点击
    private fun View.debounceClick(time: Long = 500L, onClick: () -> Unit) {
        // The view stays unclickable from before onClick until time ms later. With time at 0 or
        // below, repeated taps are never blocked.
        setOnClickListener {
            if (time > 0L) {
                isClickable = false
            }
            onClick()
            if (time > 0L) {
                postDelayed({ isClickable = true }, time)
            }
        }
    }

    fun changActionStatus() {
        binding.apply {
            val isRiding = RidingManage.instance.isStarted
            //暂停还是开始
            if (isRiding) {
                startIcon.setImageResource(R.drawable.ic_riding_pause)
                UiUtils.r(startIcon, 0, null, null, null, 0L, null)
                startGroup.setCardBackgroundColor(
                    DrawableUtils.pressedColors(R.color.riding_action_paush, pressed = R.color.riding_action_paush_pressed)
                )
            } else {
                startIcon.setImageResource(R.drawable.ic_riding_start)
                // The only difference from the riding branch in this call is DimensUtils.dp2px(5)
                // in place of 0.
                UiUtils.r(startIcon, DimensUtils.dp2px(5), null, null, null, 0L, null)
                startGroup.setCardBackgroundColor(
                    DrawableUtils.pressedColors(R.color.home_card_color, pressed = R.color.home_card_color_pressed)
                )
            }
            val isStop = RidingManage.instance.isStopped
            //是否显示取消
            stopGroup.isVisible = stopGroup.translationX.absoluteValue > 10 || isStop
            if (stopGroup.isVisible) {
                stopGroup.animate().apply {
                    setInterpolator(BounceInterpolator())
                    setDuration(500)
                    // When stopped, the stop group moves right by DimensUtils.dp2px(50) and the start
                    // group moves left by the same amount. Otherwise both return to 0.
                    translationX(if (!isStop) 0f else DimensUtils.dp2px(50).toFloat())
                    // Visibility is read again from the manager when the animation ends, not from
                    // isStop, so a status change during the animation is respected.
                    setOnAnimationFinished {
                        stopGroup.isVisible = RidingManage.instance.isStopped
                    }
                    start()
                }
                startGroup.animate()
                    .setInterpolator(BounceInterpolator())
                    .setDuration(500)
                    .translationX(if (isStop) -DimensUtils.dp2px(50).toFloat() else 0f)
                    .start()
            } else {
                AnimUtils.f(startGroup)
            }
            if (RidingManage.instance.isStarted && !photoCard.isVisible) {
                // Alpha is reset before showing so that the card starts opaque.
                photoCard.alpha = 1f
                photoCard.isVisible = true
                AnimUtils.i(photoCard)
            }
            // Fades the card from 1 to 0. At the end it is hidden and its alpha is put back to 1,
            // so the next show starts opaque.
            if (RidingManage.instance.isStopped && photoCard.isVisible) {
                //淡出并隐藏拍照按钮
                ValueAnimator.ofFloat(1f, 0f).apply {
                    addUpdateListener { updateActionPhotoAlpha(it) }
                    addListener(object : Animator.AnimatorListener {
                        override fun onAnimationCancel(animation: Animator) {
                        }

                        override fun onAnimationEnd(animation: Animator) {
                            photoCard.isGone = true
                            photoCard.alpha = 1f
                        }

                        override fun onAnimationRepeat(animation: Animator) {
                        }

                        override fun onAnimationStart(animation: Animator) {
                        }
                    })
                    start()
                }
            }
        }
    }

    private fun updateActionPhotoAlpha(animator: ValueAnimator) {
        // The cast holds because the animator was built with ValueAnimator.ofFloat.
        binding.photoCard.alpha = animator.animatedValue as Float
    }

    //设置动作的颜色
    fun setActionColors(@ColorInt bgColor: Int, @ColorInt iconColor: Int) {
        binding.photoCard.setCardBackgroundColor(bgColor)
        binding.photoIcon.setColorFilter(iconColor)

        binding.cameraCard.setCardBackgroundColor(bgColor)
        binding.cameraIcon.setColorFilter(iconColor)
    }

    var data: RidingStatusData? = null


    /**
     * Height is forced to an exact value from DimensUtils.dp2px(115), whatever the parent asks for;
     * the width spec passes through unchanged.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The children are laid out against this fixed height, whatever height the parent offers.
        super.onMeasure(
            widthMeasureSpec,
            MeasureSpec.makeMeasureSpec(DimensUtils.dp2px(115), MeasureSpec.EXACTLY)
        )
    }
}
