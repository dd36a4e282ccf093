/*
 * Builds and launches Android ACTION_SEND intents for text or files, optionally aimed at one app
 * from PlatformlType. share wraps its arguments in a ShareBuild and calls ShareBuild.share.
 * ShareBuild.share first asks createIntent for an intent. A null intent reports a failure toast,
 * and a launch result or launch exception is turned into callback codes 1, 2 or 3.
 */
package com.pelmenix.ebike.common.utils.sdk.share

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import androidx.activity.ComponentActivity
import com.welranor.core.launchForActivityResult
import com.welranor.utils.AppUtils
import com.welranor.utils.other.LogUtils
import com.welranor.utils.other.b
import com.welranor.utils.ui.topComponentActivity
import com.welranor.utils.ui.modal.SuperToast
import com.welranor.utils.ui.resources.ResUtils
import com.pelmenix.ebike.common.R
import com.pelmenix.ebike.common.utils.other.PelmenixUtils
import java.io.File

object ShareManage {

    /**
     * @param platform 平台
     * @param type 类型
     * @param file 分享文件
     * @param text 要分享的文字
     * @param call 分享回调 1.成功 2.取消 3 失败
     */
    fun share(
        platform: PlatformlType,
        type: ShareContentType,
        file: File? = null,
        text: String? = null,
        call: ((Int) -> Unit)? = null
    ) {
        ShareBuild(platform, type, file, text = text, callback = call).share()
    }

    /**
     * 分享
     * @param platform 平台
     * @param contentType 类型
     * @param file 分享文件
     * @param files 多个文件
     * @param text 要分享的文字
     * @param callback 分享回调 1.成功 2.取消 3 失败
     */
    class ShareBuild(
        private val platform: PlatformlType?,
        private val contentType: ShareContentType,
        private val file: File? = null,
        private val files: List<File>? = null,
        private val text: String? = null,
        private val callback: ((Int) -> Unit)? = null
    ) {

        /**
         * Returns null when the needed content is missing: null text for TEXT, or no single file
         * and a null or empty files list for media types. Otherwise returns a send intent.
         */
        fun createIntent(): Intent? {
            val intent = Intent(Intent.ACTION_SEND).apply {
                addCategory(Intent.CATEGORY_DEFAULT)
                // An empty packageName leaves the intent untargeted, so any app that handles the
                // MIME type can receive it.
                platform?.takeIf { it.packageName.isNotEmpty() }?.let { share ->
                    if (share.className.isNotEmpty()) {
                        component = ComponentName(share.packageName, share.className)
                    } else {
                        setPackage(share.packageName)
                    }
                }
                // Intent.type is the MIME type; it comes from contentType.text.
                type = contentType.text
                when (contentType) {
                    ShareContentType.TEXT -> {
                        // This return leaves createIntent itself, because apply is inline; a TEXT
                        // share with null text yields null.
                        putExtra(Intent.EXTRA_TEXT, text ?: return null)
                    }

                    ShareContentType.IMAGE, ShareContentType.AUDIO, ShareContentType.VIDEO, ShareContentType.FILE -> {
                        // The local copy lets the nullable property smart-cast; a single file wins
                        // over the files list when both are given.
                        val file = file
                        if (file != null) {
                            val uri = AppUtils.getFileUri(file)
                            platform?.let {
                                // Grants read and write access to the target package only when a
                                // platform is given.
                                AppUtils.getApp().grantUriPermission(
                                    it.packageName,
                                    uri,
                                    Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                                            or Intent.FLAG_GRANT_READ_URI_PERMISSION
                                )
                            }
                            putExtra(Intent.EXTRA_STREAM, uri)
                        } else {
                            // Example: files = null returns null, and files = an empty list gives
                            // an empty imageList and also returns null.
                            val imageList = ArrayList(
                                (files ?: return null).map {
                                    AppUtils.getFileUri(it)
                                }
                            )
                            if (imageList.isEmpty()) {
                                return null
                            }
                            // Several files need ACTION_SEND_MULTIPLE with an ArrayList extra in
                            // place of a single EXTRA_STREAM.
                            action = Intent.ACTION_SEND_MULTIPLE
                            // 必须加此权限
                            platform?.let { share ->
                                imageList.forEach {
                                    AppUtils.getApp().grantUriPermission(
                                        share.packageName,
                                        it,
                                        Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                                                or Intent.FLAG_GRANT_READ_URI_PERMISSION
                                    )
                                }
                            }
                            putParcelableArrayListExtra(Intent.EXTRA_STREAM, imageList)
                        }
                        // Text is attached to file shares too and may be null.
                        putExtra(Intent.EXTRA_TEXT, text)
                        // Lets the receiving app read the stream URIs even when no platform was
                        // given and no explicit grant ran.
                        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    }

                    else -> {

                    }
                }
            }
            return intent
        }

        /**
         * Exposes the callback given at construction.
         */
        fun getCallback(): ((Int) -> Unit)? {
            return callback
        }

        /**
         * If context is null, nothing is launched and no callback runs. A null intent reports code
         * 2, the same code as a cancel.
         */
        fun share(context: ComponentActivity? = topComponentActivity) {
            val shareIntent = createIntent()
            if (shareIntent == null) {
                SuperToast.show(ResUtils.getString(R.string.ui_showmessage_share_failed))
                this@ShareBuild.callback?.invoke(2)
            } else {
                // Catches any exception thrown while launching, so a failed launch falls through
                // to the web fallback or code 3.
                runCatching {
                    context?.launchForActivityResult(
                        shareIntent
                    ) { result ->
                        if (result.resultCode == Activity.RESULT_OK) {
                            this@ShareBuild.callback?.invoke(1)
                        } else if (result.resultCode == Activity.RESULT_CANCELED) {
                            SuperToast.show(ResUtils.getString(R.string.ui_showmessage_share_failed))
                            this@ShareBuild.callback?.invoke(2)
                        }
                        LogUtils.d(result)
                    }
                }.onFailure {
                    it.printStackTrace()
                    val url = platform?.webUrl
                    // The web fallback applies only to TEXT shares on a platform with a webUrl.
                    // Example: Instagram text has no webUrl and reports 3, while Twitter text
                    // opens the web page.
                    if (url.isNullOrEmpty() || contentType != ShareContentType.TEXT) {
                        SuperToast.show(ResUtils.getString(R.string.ui_showmessage_share_failed))
                        this@ShareBuild.callback?.invoke(3)
                    } else {
                        // The address is webUrl followed by the text after passing through b(). A
                        // null text adds the word null.
                        val orderText = "${platform?.webUrl}${text?.b()}"
                        url.let { PelmenixUtils.openUrl(orderText) }
                        // Reports success once the page opens, without knowing whether the user
                        // actually posted.
                        this@ShareBuild.callback?.invoke(1)
                    }
                }
            }
        }
    }
}
