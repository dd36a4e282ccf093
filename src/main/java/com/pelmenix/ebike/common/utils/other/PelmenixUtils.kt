/*
 * Collects UI and navigation helpers: ARGB color blending, a power-saving check that can warn on
 * the top activity, opening an app, deep link, Play Store or web page with fallbacks, and
 * recoloring a SuperToolBar while content scrolls. The open helpers take a false result from
 * IntentUtils.startNewTask as failure and then try the next target.
 */
package com.pelmenix.ebike.common.utils.other

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import com.afollestad.materialdialogs.MaterialDialog
import com.welranor.supertoobar.ImageAction
import com.welranor.supertoobar.SuperToolBar
import com.welranor.utils.AppUtils
import com.welranor.utils.assist.PowerUtils
import com.welranor.utils.other.IntentUtils
import com.welranor.utils.ui.topComponentActivity
import com.welranor.utils.ui.resources.ColorUtils
import com.welranor.utils.ui.resources.ResUtils
import com.welranor.utils.ui.status.StatusBarCompat
import com.pelmenix.ebike.common.R
import java.util.regex.Pattern
import kotlin.math.abs
import kotlin.math.min

object PelmenixUtils {
    private val urlPattern: Pattern = Pattern.compile(
        "((http[s]{0,1}|ftp)://[a-zA-Z0-9\\.\\-]+\\.([a-zA-Z]{2,4})(:\\d+)?(/[a-zA-Z0-9\\.\\-~!@#$%^&*+?:_/=<>]*)?)|(www.[a-zA-Z0-9\\.\\-]+\\.([a-zA-Z]{2,4})(:\\d+)?(/[a-zA-Z0-9\\.\\-~!@#$%^&*+?:_/=<>]*)?)"
    )

    /*
     * 将给定的开始和结束颜色混合为新的颜色，其比率由fraction参数指定
     *
     * @param fraction 混合率
     * @param startColor  混合起始颜色
     * @param endColor 混合结束颜色
     * @return 混合后的颜色
     */
    fun blendColor(fraction: Float, startColor: Int, endColor: Int): Int {
        val startA = Color.alpha(startColor)
        val startR = Color.red(startColor)
        val startG = Color.green(startColor)
        val startB = Color.blue(startColor)
        val endA = Color.alpha(endColor)
        val endR = Color.red(endColor)
        val endG = Color.green(endColor)
        val endB = Color.blue(endColor)
        // Each channel moves linearly from start to end and is truncated to Int: fraction 0 gives
        // startColor, 1 gives endColor, and 0.5 from red 0 to 255 gives 127.
        val color =
            Color.argb(
                (startA + fraction * (endA - startA)).toInt(),
                (startR + (endR - startR) * fraction).toInt(),
                (startG + (endG - startG) * fraction).toInt(),
                (startB + (endB - startB) * fraction).toInt()
            )
        return color
    }

    /**
     * 是否处于省电模式
     *
     * @param isShowTips 为true时弹出提示框
     */
    fun isPowerSaving(isShowTips: Boolean): Boolean {
        if (PowerUtils.c()) {
            if (isShowTips) {
                // The dialog is shown only when a top activity exists, and true is returned
                // whether or not it was shown.
                topComponentActivity?.let {
                    MaterialDialog(it).apply {
                        title(R.string.ui_showmessage_tips)
                        message(R.string.ui_showmessage_power_saving)
                        neutralButton(R.string.ui_page_tips_ok) { }
                        show()
                    }
                }
            }
            return true
        }
        return false
    }

    /**
     * 打开一个app或者网页
     */
    fun openAppOrWeb(packname: String, webUrl: String) {
        AppUtils.getApp().packageManager.getLaunchIntentForPackage(packname)

        // 如果打开APP的页面失败，就跳转到外部浏览器
        if (packname.isNotEmpty()) {
            val intentApp = AppUtils.getApp().packageManager.getLaunchIntentForPackage(packname)
            if (intentApp != null && IntentUtils.startNewTask(intentApp)) {
                return
            }
        }
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(webUrl))
        IntentUtils.startNewTask(intent)
    }

    fun openAppMarket(apkUrl: String) {
        // The id comes from AppUtils.packageName. apkUrl is opened only if this Play Store intent cannot
        // be started.
        val uri = Uri.parse("market://details?id=${AppUtils.packageName}")
        // Pinning the intent to the Play Store package makes it fail where that app is missing,
        // and that failure is what sends the user to apkUrl.
        val intentApp = Intent(Intent.ACTION_VIEW, uri).apply {
            setPackage("com.android.vending")
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        // 先跳转到应用商店，如果失败，就直接跳转到网页下载
        if (!IntentUtils.startNewTask(intentApp)) {
            // openUrl ignores an empty apkUrl, so in that case nothing is opened.
            openUrl(apkUrl)
        }
    }

    /**
     * 打开一个APP页面或者网页
     */
    fun openSchemeOrWeb(schemeUrl: String, webUrl: String) {
        // An empty scheme skips the app attempt and opens webUrl directly.
        if (schemeUrl.isNotEmpty()) {
            val intentApp = Intent(Intent.ACTION_VIEW, Uri.parse(schemeUrl))
            // 如果打开APP的页面失败，就跳转到外部浏览器
            if (IntentUtils.startNewTask(intentApp)) {
                return
            }
        }

        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(webUrl))
        IntentUtils.startNewTask(intent)
    }

    /*
     * url不为空时用外部打开网页
     */
    fun openUrl(url: String) {
        if (url.isNotEmpty()) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            IntentUtils.startNewTask(intent)
        }
    }

    /**
     * toolbar滚动时
     *
     * @param totalScrollRange       最多可滚动的距离
     * @param verticalOffset         滚动的位置
     * @param toolbar                需要滚动标题栏
     * @param defaultColor           背景色
     * @param startColor             标题颜色范围的开始
     * @param endColor               标题颜色范围的结束
     * @param titleAlpha             true 标题栏透明度变化，false 标题栏颜色变化，背景色和startColor，endColor
     * @param statusBar              状态栏
     */
    fun updateToolbarScroll(
        totalScrollRange: Int,
        verticalOffset: Int, toolbar: SuperToolBar,

        defaultColor: Int = ResUtils.getColor(R.color.activity_backgound),
        startColor: Int = ResUtils.getColor(R.color.white),
        endColor: Int = ResUtils.getColor(R.color.icon_def_color),
        titleAlpha: Boolean = true,
        statusBar: StatusBarCompat? = null
    ) {
        // A zero or negative range returns before dividing, leaving the toolbar and status bar
        // unchanged.
        if (totalScrollRange <= 0) {
            return
        }
        // 以最大的滚动距离为范围[0,1]
        val mult = min((abs(verticalOffset) / (totalScrollRange * 1f)), 1f)

        // color1 is used for the toolbar background and passed to m. color2 tints the back button,
        // the image actions and, when titleAlpha is false, the title.
        val color1 = ColorUtils.withAlpha(defaultColor, mult)
        val color2 = blendColor(mult, startColor, endColor)

        if (mult <= 1) {
            toolbar.backButton?.setColorFilter(color2)
            toolbar.setBackgroundColor(color1)
            toolbar.m(color1)
            if (titleAlpha) {
                // The title fades in with scrolling: it is hidden at offset 0 and fully visible
                // once the full range is scrolled.
                toolbar.centerLayout.alpha = mult
            } else {
                toolbar.setTitleColor(color2)
            }
            for (i in 0 until toolbar.getActionCount()) {
                val action = toolbar.e(i)
                // Only ImageAction entries are retinted, and only when i<Boolean>(1) is not true;
                // a null result counts as not true.
                if (action.i<Boolean>(1) != true && action is ImageAction) {
                    action.q(color2)
                }
            }
        }
        //设置状态栏
        if (mult >= 0.8 && !ColorUtils.isDark(color1)) {
            statusBar?.setStatusDark(true)
        } else {
            statusBar?.setStatusDark(false)
        }
    }
}
