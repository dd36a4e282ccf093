/*
 * Shows a web page inside the activity's toolbar layout. parseIntent reads the URL, title and
 * night-mode option. initView creates the WebView in code, applies the settings, adds it to the
 * container and starts loading. Back presses walk the page history first, and onDestroy tears the
 * WebView down.
 */
package com.pelmenix.ebike.module.other.view

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.welranor.core.activity.BaseActivity
import com.pelmenix.ebike.common.utils.skin.DayNightUtils
import com.pelmenix.ebike.module.other.databinding.OtherActivityOrFragmentWebviewBinding

/**
 * A web page (terms, privacy notice, help) under the toolbar. FLAG_URL is the page, FLAG_TITLE the toolbar title
 * (the page's own title when absent); FLAG_DATA may carry "dayNight" = true: the page then follows the app's
 * night mode.
 */
@Route(path = "/other/activity/h5")
class H5Activity : BaseActivity() {
    override val binding by lazy { OtherActivityOrFragmentWebviewBinding.inflate(layoutInflater) }

    private var url: String = ""
    private var title: String? = null
    private var followDayNight = false
    private var webView: WebView? = null

    override fun parseIntent(intent: Intent) {
        super.parseIntent(intent)
        url = intent.getStringExtra("FLAG_URL") ?: ""
        title = intent.getStringExtra("FLAG_TITLE")
        followDayNight = (intent.getSerializableExtra("FLAG_DATA") as? Map<*, *>)?.get("dayNight") == true
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun initView() {
        binding.toolbar.setBack(this)
        binding.toolbar.setTitle(title)
        val web = WebView(this)
        web.settings.javaScriptEnabled = true
        web.settings.domStorageEnabled = true
        // Forced dark applies only when the caller asked for it, the app is in night mode and the
        // device runs Android 10 or newer, where this setting exists.
        if (followDayNight && DayNightUtils.instance.isNightMode() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            @Suppress("DEPRECATION")
            web.settings.forceDark = android.webkit.WebSettings.FORCE_DARK_ON
        }
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        web.webViewClient = WebViewClient()
        web.webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView, pageTitle: String?) {
                // A page title replaces the toolbar text only when FLAG_TITLE was missing or
                // empty.
                if (title.isNullOrEmpty()) binding.toolbar.setTitle(pageTitle)
            }
        }
        binding.webviewPar.addView(
            web, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        )
        webView = web
        web.loadUrl(url)
    }

    override fun onBackPressed() {
        val web = webView
        if (web != null && web.canGoBack()) web.goBack() else super.onBackPressed()
    }

    override fun onDestroy() {
        // The WebView is detached from its parent before destroy, so it no longer belongs to the
        // view tree.
        webView?.let {
            binding.webviewPar.removeView(it)
            it.destroy()
        }
        webView = null
        super.onDestroy()
    }
}
