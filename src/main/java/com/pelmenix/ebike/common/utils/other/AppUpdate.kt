/*
 * Checks the server for a newer app build, offers it in a dialog, and downloads and installs an
 * APK while reporting progress. AppUpdate keeps one mutable DownloadInfoData and an XLiveData that
 * receives that same object after every state change. check() refuses to run while a download is
 * marked in progress, calls checkUpdata, and opens DownloadDialog only when the response carries a
 * package URL. download() builds a DownloadHandle whose startDownload shows either a blocking
 * progress dialog (forced) or an ongoing notification, and resets the shared state on success or
 * error.
 */
package com.pelmenix.ebike.common.utils.other

import android.app.Notification
import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import android.view.View
import androidx.core.app.NotificationCompat
import com.welranor.customdialog.BaseDialog
import com.welranor.customdialog.DialogProgress
import com.welranor.livedatabus.XLiveData
import com.welranor.okhttputils.http.download.DownloadManager
import com.welranor.okhttputils.http.download.DownloadTask
import com.welranor.okhttputils.http.download.DownloadTaskListenerAdapter
import com.welranor.utils.AppUtils
import com.welranor.utils.other.ApkUtils
import com.welranor.utils.other.file.FileUtils
import com.welranor.utils.ui.ActivityManager
import com.welranor.utils.ui.NotificationUtil
import com.welranor.utils.ui.ScreenUtils
import com.welranor.utils.ui.currentActivity
import com.welranor.utils.ui.extend.setOnSingleClickListener
import com.welranor.utils.ui.image.DrawableUtils
import com.welranor.utils.ui.modal.SuperToast
import com.welranor.utils.ui.notify.NotifyActivity
import com.welranor.utils.ui.resources.ResUtils
import com.welranor.utils.ui.text.SpannableUtils
import com.pelmenix.ebike.common.R
import com.pelmenix.ebike.common.databinding.CommonDialogAppUpdateBinding
import com.pelmenix.ebike.common.mode.ApiCommon
import com.pelmenix.ebike.common.mode.javabean.AppUpdateData
import com.pelmenix.ebike.libcore.utils.http.HttpUiHandle
import java.io.File
import kotlin.math.abs

object AppUpdate {
    /**
     * Single instance mutated in place by every DownloadHandle; each post sends this same object,
     * so observers read its current fields rather than a snapshot.
     */
    val downloadInfo by lazy { DownloadInfoData() }
    val xLiveData by lazy { XLiveData<DownloadInfoData>() }
    suspend fun check(hp: HttpUiHandle = HttpUiHandle.create()) {
        // isUpdataIng stays true from startDownload until success or error, so a second check
        // during a download only shows a toast.
        if (downloadInfo.isUpdataIng) {
            SuperToast.show(ResUtils.getString(R.string.ui_showmessage_app_update_download))
            return
        }
        ApiCommon.api.checkUpdata(hp).apply {
            if (this.isSucceed) {
                // A null or empty packageUrl means no update; the toast appears only when
                // hp.showLoading is set, so a quiet check says nothing. A failed response does
                // nothing here.
                if (this.dataX.packageUrl.isNullOrEmpty()) {
                    //本地就是最新
                    if (hp.showLoading) {
                        SuperToast.show(ResUtils.getString(R.string.ui_showmessage_app_update_latest))
                    }
                } else {
                    //有更新
                    DownloadDialog(this.dataX).show()
                }
            }
        }
    }


    fun download(downloadUrl: String, forceFlag: Boolean = false) {
        DownloadHandle().apply {
            // The same URL always hashes to the same id, so a repeated download of one URL reuses
            // that notification slot.
            notificationId = abs(downloadUrl.hashCode())
            useFileNameTitle = true
        }.startDownload(downloadUrl, forceFlag)
    }

    class DownloadHandle {
        /**
         * Used only when a DownloadHandle is built directly; download() replaces it with the
         * URL-based id.
         */
        var notificationId = 123
        var useFileNameTitle = false
        /**
         * Built once on first use and then mutated by each progress update, so title and text
         * carry over between updates. It posts on channel id "App Update".
         */
        val not by lazy {
            NotificationUtil.d("App Update", channelName = AppUtils.getAppName(), importance = 4)
            NotificationCompat.Builder(AppUtils.getApp(), "App Update")
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(R.drawable.app_logo_tran)
                .setTicker("App Update")
                .setContentTitle(
                    ResUtils.getString(
                        R.string.ui_showmessage_app_update
                    )
                )
                .setContentText("")
                .setCategory(Notification.CATEGORY_MESSAGE)
                .setDefaults(Notification.DEFAULT_ALL)
                .setOngoing(true)
                .setAutoCancel(true)
                .setSound(null)
                .setPriority(Notification.PRIORITY_HIGH)
                .setVibrate(null)
                .setOnlyAlertOnce(true)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .also {
                    // From Android 12 (S) a PendingIntent must state its mutability, so
                    // FLAG_MUTABLE is passed there and FLAG_UPDATE_CURRENT on older versions.
                    it.setContentIntent(
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                            PendingIntent.getActivity(
                                AppUtils.getApp(),
                                0,
                                Intent(AppUtils.getApp(), NotifyActivity::class.java),
                                PendingIntent.FLAG_MUTABLE
                            )
                        } else {
                            PendingIntent.getActivity(
                                AppUtils.getApp(),
                                0, Intent(AppUtils.getApp(), NotifyActivity::class.java),
                                PendingIntent.FLAG_UPDATE_CURRENT
                            )
                        }
                    )
                }
        }
        /**
         * Needs currentActivity() to be non-null when first touched; it is reached only on the
         * forced path. It cannot be cancelled, so a forced download keeps the screen blocked until
         * success or error.
         */
        val progressDialog by lazy {
            DialogProgress(currentActivity()!!).apply {
                setCancelable(false)
                setOnShowListener {
                    setMessage(ResUtils.getString(R.string.ui_showmessage_app_update_download))
                }
            }
        }

        /**
         * Shared state is reset and posted before the task is queued, so observers and check() see
         * the download as running at once.
         */
        fun startDownload(downloadUrl: String, forceFlag: Boolean) {
            downloadInfo.completedSize = 0
            downloadInfo.totalSize = 0
            downloadInfo.isUpdataIng = true
            xLiveData.post(downloadInfo)
            // The UI chosen here decides the cleanup in both callbacks: the dialog when forced,
            // the notification otherwise.
            if (forceFlag) {
                progressDialog.show()
            } else {
                NotificationUtil.g(
                    notificationId,
                    not
                )
            }
            DownloadManager.get().addDownloadTask(
                DownloadTask(
                    targetUrl = downloadUrl,
                    listener = object : DownloadTaskListenerAdapter() {
                        override fun onDownloadSuccess(
                            downloadTask: DownloadTask,
                            file: File
                        ) {
                            // 安装
                            installApk(file)
                            if (!forceFlag) {
                                NotificationUtil.b(notificationId)
                            } else {
                                if (progressDialog.isShowing) {
                                    progressDialog.dismiss()
                                }
                            }

                            // percent is left at its last value; only isUpdataIng tells observers
                            // the download ended, which lets check() run again.
                            downloadInfo.completedSize = 0
                            downloadInfo.totalSize = 0
                            downloadInfo.isUpdataIng = false
                            xLiveData.post(downloadInfo)


                        }

                        override fun onDownloading(
                            downloadTask: DownloadTask,
                            completedSize: Long,
                            totalSize: Long,
                            percent: Double
                        ) {
                            super.onDownloading(downloadTask, completedSize, totalSize, percent)
                            if (!forceFlag) {
                                //更新通知进度
                                if (useFileNameTitle) {
                                    // Set to true by download(), so the title then shows the
                                    // downloaded file name.
                                    not.setContentTitle(downloadTask.fileName)
                                }
                                not.setContentText(
                                    ResUtils.getString(
                                        R.string.ui_showmessage_app_update_download
                                    ) + "  " + FileUtils.a(completedSize) + "/" + FileUtils.a(totalSize)

                                )
                                NotificationUtil.g(
                                    notificationId,
                                    not
                                )
                            } else {
                                // The fractional part is dropped, e.g. 42.9 becomes 42.
                                progressDialog.setProgress(percent.toInt())
                            }


                            downloadInfo.completedSize = completedSize
                            downloadInfo.totalSize = totalSize
                            downloadInfo.percent = percent.toInt()
                            downloadInfo.isUpdataIng = true
                            xLiveData.post(downloadInfo)


                        }

                        // On failure the same cleanup as success runs, except that no install
                        // happens.
                        override fun onError(
                            downloadTask: DownloadTask,
                            errorCode: Int
                        ) {
                            super.onError(downloadTask, errorCode)
                            SuperToast.show(ResUtils.getString(R.string.ui_showmessage_app_update_download_fail))
                            if (!forceFlag) {
                                NotificationUtil.b(notificationId)
                            } else {

                                if (progressDialog.isShowing) {
                                    progressDialog.dismiss()
                                }
                                //强制退出
                                ActivityManager.get().finishAll()
                            }

                            downloadInfo.completedSize = 0
                            downloadInfo.totalSize = 0
                            downloadInfo.isUpdataIng = false
                            xLiveData.post(downloadInfo)
                        }
                    })
            )
        }

        fun installApk(file: File) {
            ApkUtils.b(file)
        }

    }

    /**
     * percent is an integer copy of the listener's percent value, truncated toward zero.
     */
    data class DownloadInfoData(
        var isUpdataIng: Boolean = false,
        var completedSize: Long = 0L,
        var totalSize: Long = 0L,
        var percent: Int = 0,
    )

    /**
     * Needs a current activity at construction. The width is 0.8 times ScreenUtils.i(), truncated
     * to Int.
     */
    class DownloadDialog(val data: AppUpdateData) : BaseDialog(
        currentActivity()!!,
        R.style.Dialog,
        (ScreenUtils.i() * 0.8).toInt()
    ) {
        override val binding by lazy { CommonDialogAppUpdateBinding.inflate(layoutInflater) }

        /**
         * Renames the JVM getter, because the default getter would clash with the
         * getBackgroundDrawable() override below.
         */
        @get:JvmName("backgroundShape")
        private val backgroundDrawable by lazy {
            DrawableUtils.createShapeDrawable(
                solidColor = R.color.activity_backgound,
                radius = 10f
            )
        }

        override fun getBackgroundDrawable() = backgroundDrawable

        override fun initView() {
            // forceFlag 0 means optional: the cancel button shows and back can dismiss. Any other
            // value hides both.
            binding.actionCancel.visibility = if (data.forceFlag == 0) View.VISIBLE else View.GONE
            setCancelable(data.forceFlag == 0) //强制升级不能进行 返回键取消
            binding.versionText.setText(
                SpannableUtils.getBuilder(
                    "Version:"
                ).append(data.targetVersion)
                    .setForegroundColor(R.color.text_color_66_2).relativeSize(0.875f)
                    .append("\n" + data.time)
                    .setForegroundColor(R.color.text_color_66_2).relativeSize(0.875f).create()
            )
            binding.releaseNoteText.setText(
                SpannableUtils.getBuilder(ResUtils.getString(R.string.ui_page_tips_update_notes) + ":")
                    .append("\n" + data.releaseNote).setForegroundColor(
                        R.color.text_color_66_2
                    ).relativeSize(0.875f)
                    .create()
            )
            binding.actionCancel.setOnSingleClickListener { dismiss() }
            binding.actionUpdate.setOnSingleClickListener {
                data.jump()
                // Only forceFlag 1 closes all activities after jump(). Other non-zero values hide
                // cancel but leave the app open.
                if (data.forceFlag == 1) {
                    ActivityManager.get().finishAll()
                }
                dismiss()
            }
        }


    }
}
