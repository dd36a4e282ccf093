/*
 * Shows the user's bikes in a bottom sheet and lets them switch the active bike, unbind a bike or
 * go add a new one. Tapping an unselected row and confirming a row's close button both run in the
 * lifecycle scope of the owner got from the context. Both first check RidingManage.canSwitchBike,
 * then call the server, and fire the caller's callback and dismiss only when the response
 * succeeds. initView wires the adapter, the add tile and a slide-in animation, and dismiss slides
 * the content back down before really closing. showDialog is the one-call entry that builds and
 * shows it.
 */
package com.pelmenix.ebike.module.main.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.welranor.adapter.recyclerview.common.CommonAdapter
import com.welranor.compatview.FrameScalLayout
import com.welranor.core.BaseUtils
import com.welranor.customdialog.BaseSheetDialog
import com.welranor.utils.other.DimensUtils
import com.welranor.utils.ui.ScreenUtils
import com.welranor.utils.ui.UiUtils
import com.welranor.utils.ui.extend.f
import com.welranor.utils.ui.extend.g
import com.welranor.utils.ui.image.DrawableUtils
import com.welranor.utils.ui.modal.SuperToast
import com.welranor.utils.ui.resources.ResUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.pelmenix.ebike.ble.bluetooth.BleManager
import com.pelmenix.ebike.common.utils.extend.negativeButton
import com.pelmenix.ebike.common.utils.extend.positiveButton
import com.pelmenix.ebike.common.utils.jump.RouterJump
import com.pelmenix.ebike.common.utils.skin.DayNightUtils
import com.pelmenix.ebike.libcore.utils.extend.setOnAnimationFinished
import com.pelmenix.ebike.libcore.utils.http.HttpUiHandle
import com.pelmenix.ebike.module.main.R
import com.pelmenix.ebike.module.main.databinding.MainDialogBikeSelectBinding
import com.pelmenix.ebike.module.main.databinding.MainDialogItemBikeSelectBinding
import com.pelmenix.ebike.module.main.mode.ApiMain
import com.pelmenix.ebike.module.main.mode.javabean.BikeListData
import com.pelmenix.ebike.module.main.utils.RidingManage
import com.pelmenix.ebike.module.main.utils.setBikeImage
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Bottom sheet listing the user's bikes, with a trailing add tile. Its height is 0.8 times
 * ScreenUtils.screenHeight(), truncated; for example, 2000 gives 1600.
 */
class BikeSelectDialog(
    context: Context,
    data: List<BikeListData.Bike>,
    onSelect: (BikeListData.Bike) -> Unit,
    onDelete: (BikeListData.Bike) -> Unit
) : BaseSheetDialog(
    context,
    R.style.Dialog_NoAnim,
    WindowManager.LayoutParams.MATCH_PARENT,
    (ScreenUtils.screenHeight() * 0.8).toInt(),
    backgroundDrawable = DrawableUtils.createShapeDrawable(
        radii = floatArrayOf(20f, 20f, 0f, 0f),
        solidColor = R.color.select_bike_bg
    ),
    dimAmount = 0.2f
) {

    /**
     * Inflated on first access from the dialog's context, and reused by initView and both slide
     * animations.
     */
    override val binding by lazy { MainDialogBikeSelectBinding.inflate(LayoutInflater.from(context)) }
    /**
     * Holds the reference passed to the constructor; the adapter is built over this same list.
     */
    val bikes: List<BikeListData.Bike>
    val onSelect: (BikeListData.Bike) -> Unit
    val onDelete: (BikeListData.Bike) -> Unit

    init {
        bikes = data
        this.onSelect = onSelect
        this.onDelete = onDelete
        // window!! throws if the dialog has no window; f() is applied here and again on both sides
        // of super.show().
        window!!.f()
    }


    /**
     * Built lazily, so nothing is created until initView assigns it to the RecyclerView.
     */
    val adapter by lazy {
        CommonAdapter<BikeListData.Bike>(
            context,
            bikes,
            MainDialogItemBikeSelectBinding::class.java,
            onItemClick = { bike ->
                if (!bike.isSelect) {
                    val owner = context.g()
                    // Starts empty, so the handler check below always passes, and BaseUtils'
                    // global handler is added whenever it is set; without one, failures inside the
                    // coroutine go to the default handling.
                    var launchContext: CoroutineContext = EmptyCoroutineContext
                    //上下文没有异常处理器时加上全局的
                    if (launchContext[CoroutineExceptionHandler] == null) {
                        if (BaseUtils.exceptionHandler != null) {
                            launchContext = launchContext.plus(BaseUtils.exceptionHandler!!)
                        }
                    }
                    owner.lifecycleScope.launch(launchContext) {
                        delay(0L)
                        // When switching is refused, a toast is shown and the coroutine returns
                        // before any request, leaving the dialog open.
                        if (!RidingManage.instance.canSwitchBike()) {
                            SuperToast.show(
                                ResUtils.getString(R.string.ui_page_showmessage_cannot_switch_ebike)
                            )
                            return@launch
                        }
                        val response = ApiMain.api.bikeSelect(
                            bike.bikeId,
                            HttpUiHandle.create(context)
                        )
                        // On a failed response nothing else happens: no callback and the sheet
                        // stays open.
                        if (response.isSucceed) {
                            // The stored serial number is cleared before onSelect runs, so the
                            // callback never sees the value left from the previous bike.
                            BikeUpdateSnDialog.serialNumber = null
                            onSelect(bike)
                            // Goes through the overridden dismiss, so the sheet slides out before
                            // closing.
                            this@BikeSelectDialog.dismiss()
                        }
                    }
                }
            },
            convert = { bike ->
                val binding = binding<MainDialogItemBikeSelectBinding>()
                setBikeImage(binding.bikeImage, bike.bikeModelPicture)
                binding.cardBackground.setBackground(
                    DrawableUtils.createShapeDrawable(null, null, R.color.select_bike_item_bg, null, 0, 0f, 10f, 0, null, null)
                )
                binding.titleText.text = bike.bikeName
                binding.checkBox.x(bike.selected == 1, false)
                binding.closeButton?.setOnClickListener { view ->
                    //500毫秒内防止重复点击
                    view.isClickable = false
                    // The unbind runs only from the positive button, so dismissing this
                    // confirmation does nothing.
                    val dialog = MaterialDialog(context)
                    dialog.message(R.string.ui_showmessage_unbind)
                    dialog.negativeButton()
                    dialog.positiveButton { _ ->
                        val owner = context.g()
                        var launchContext: CoroutineContext = EmptyCoroutineContext
                        //上下文没有异常处理器时加上全局的
                        if (launchContext[CoroutineExceptionHandler] == null) {
                            if (BaseUtils.exceptionHandler != null) {
                                launchContext = launchContext.plus(BaseUtils.exceptionHandler!!)
                            }
                        }
                        owner.lifecycleScope.launch(launchContext) {
                            delay(0L)
                            if (!RidingManage.instance.canSwitchBike()) {
                                SuperToast.show(
                                    ResUtils.getString(R.string.ui_page_showmessage_cannot_switch_ebike)
                                )
                                return@launch
                            }
                            val response =
                                ApiMain.api.bikeUnbind(bike.bikeId, HttpUiHandle.create(this@BikeSelectDialog))
                            if (response.isSucceed) {
                                // The BLE link for the bike's MAC address is closed only after the
                                // server confirms the unbind, then the caller is told.
                                BleManager.instance.close(bike.bleMacAddress)
                                onDelete(bike)
                                this@BikeSelectDialog.dismiss()
                            }
                        }
                    }
                    dialog.show()
                    // The button comes back after 500 ms whether or not the user confirms.
                    view.postDelayed({ view.isClickable = true }, 500L)
                }
            }
        )
    }

    /**
     * Built in code as a full-width 108 dp tile with a centered plus icon, and appended to the
     * list in initView so it follows the last bike.
     */
    val addView by lazy {
        FrameScalLayout(context).apply {
            elevation = DimensUtils.dp2px(2).toFloat()
            layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                DimensUtils.dp2px(108)
            )
            // The night or day background is chosen once, when the tile is first built, so a theme
            // change while the sheet is open leaves it unchanged.
            if (DayNightUtils.instance.isNightMode()) {
                background = DrawableUtils.createShapeDrawable(
                    null, null, R.color.translucent, R.color.select_bike_item_bg, 0, 1f, 10f, 0, null, null
                )
            } else {
                background = DrawableUtils.createShapeDrawable(null, null, R.color.white, null, 0, 0f, 10f, 0, null, null)
            }
            UiUtils.r(
                this,
                DimensUtils.dp2px(24f),
                DimensUtils.dp2px(20),
                DimensUtils.dp2px(24f),
                DimensUtils.dp2px(4),
                0L,
                null
            )
            addView(
                (ImageView(this.context)).apply {
                    // A fixed 50 dp square, centered with Gravity.CENTER in the tile.
                    layoutParams = FrameLayout.LayoutParams(
                        DimensUtils.dp2px(50f),
                        DimensUtils.dp2px(50f)
                    ).apply {
                        gravity = Gravity.CENTER
                    }
                    setImageResource(R.drawable.ic_add_xi)
                    // Tints the icon with the select_bike_add color, read from the context.
                    setColorFilter(ResUtils.getColor(context, R.color.select_bike_add))
                }
            )
            //500毫秒内防止重复点击
            setOnClickListener {
                isClickable = false
                // Navigation starts before the sheet closes. The click guard is reset after 500 ms
                // even though the dialog is on its way out.
                RouterJump.startDevicesConnect()
                this@BikeSelectDialog.dismiss()
                postDelayed({ isClickable = true }, 500L)
            }
        }
    }

    /**
     * Takes a View only so this::onCloseClick matches setOnClickListener; the view is not used.
     */
    private fun onCloseClick(view: View) {
        dismiss()
    }

    override fun initView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.e(addView)
        binding.closeButton.setOnClickListener(this::onCloseClick)
        // The content starts offset by getHeight() and slides up to 0 over 300 ms, the reverse of the
        // slide in dismiss().
        binding.root.setTranslationY(getHeight()!!.toFloat())
        binding.root.animate()
            .setInterpolator(AccelerateDecelerateInterpolator())
            .setDuration(300)
            .translationY(0f)
            .start()
    }

    /**
     * Every dismissal in this class comes through here. If the sheet is already hidden it closes
     * at once; otherwise the content slides down by getHeight() over 500 ms and super.dismiss runs
     * when the animation finishes. For example, a height of 1600 means the content ends 1600 px
     * lower before the window goes away.
     */
    override fun dismiss() {
        if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_HIDDEN) {
            super.dismiss()
        } else {
            binding.root.animate()
                .setInterpolator(AccelerateDecelerateInterpolator())
                .setDuration(500)
                .translationY(getHeight()!!.toFloat()).apply {
                    setOnAnimationFinished {
                        super.dismiss()
                    }
                }.start()
        }

    }

    /**
     * Passes the parameters to the base class unchanged.
     */
    override fun setupWindow(params: WindowManager.LayoutParams) {
        super.setupWindow(params)
    }

    /**
     * window!! throws if the dialog has no window.
     */
    override fun show() {
        window!!.f()
        super.show()
        window!!.f()
    }


    companion object {
        /**
         * Convenience entry: callers hold no reference, so the dialog closes itself through its
         * own dismiss paths.
         */
        fun showDialog(
            context: Context,
            data: List<BikeListData.Bike>,
            onSelect: (BikeListData.Bike) -> Unit,
            onDelete: (BikeListData.Bike) -> Unit
        ) {
            BikeSelectDialog(context, data, onSelect, onDelete).show()
        }
    }
}
