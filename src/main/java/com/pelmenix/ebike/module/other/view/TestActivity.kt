/*
 * TestActivity is a debug screen opened through the router path below, whose initView binds each
 * button to one test action. The actions start or stop rides, send BLE bike commands, parse a
 * sample frame, switch the map or API host, toggle stored flags and start app-package downloads.
 * Many of them read or write keys in the "default" StoreUtils store, and for the flag toggles that
 * store is also what the button labels show. Most click handlers in initView disable their view
 * and post a re-enable 500 ms later, so a fast double tap runs the action once. A listener on
 * BleLiveData.bike.rssiChang feeds showBleInfo, which writes the bike's address and signal
 * strength into rssiTv.
 */
package com.pelmenix.ebike.module.other.view

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.lifecycleScope

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.input.input
import com.afollestad.materialdialogs.list.listItems
import com.alibaba.android.arouter.facade.annotation.Route
import com.welranor.core.BaseUtils
import com.welranor.core.activity.BaseActivity
import com.welranor.okhttputils.http.download.DownloadManager
import com.welranor.utils.other.LogUtils
import com.welranor.utils.other.file.FileUtils
import com.welranor.utils.other.hex.HexUtils
import com.welranor.utils.other.store.StoreUtils
import com.welranor.utils.ui.modal.SuperToast
import com.welranor.utils.ui.resources.ResUtils
import com.pelmenix.ebike.ble.bluetooth.BleLiveData
import com.pelmenix.ebike.ble.bluetooth.enumm.BleDeviceType
import com.pelmenix.ebike.ble.bluetooth.message.BleMsgSet
import com.pelmenix.ebike.ble.bluetooth.service.BleClientService
import com.pelmenix.ebike.ble.bluetooth.service.call.BleBikeGattCallback
import com.pelmenix.ebike.common.dialog.CommonSelectListDialog
import com.pelmenix.ebike.common.utils.jump.RouterJump
import com.pelmenix.ebike.common.utils.map.MapUtils
import com.pelmenix.ebike.common.utils.map.localtion.LocPriority
import com.pelmenix.ebike.common.utils.map.localtion.LocationUtils
import com.pelmenix.ebike.common.utils.other.AppUpdate
import com.pelmenix.ebike.common.utils.other.PelmenixUtils
import com.pelmenix.ebike.libcore.router.RouterManage
import com.pelmenix.ebike.libcore.utils.flavors.AppType
import com.pelmenix.ebike.libcore.utils.flavors.getAppType
import com.pelmenix.ebike.libcore.utils.http.HttpManager
import com.pelmenix.ebike.libcore.utils.other.LogConfig
import com.pelmenix.ebike.module.other.R
import com.pelmenix.ebike.module.other.databinding.OtherActivityTestBinding

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

@Route(path = "/other/activity/test")
class TestActivity : BaseActivity() {
    /**
     * Lazy, so the layout is inflated on first access to binding, and later accesses reuse that
     * same instance.
     */
    override val binding by lazy { OtherActivityTestBinding.inflate(layoutInflater) }

    private val imageUrls = listOf(
        "https://ss2.bdstatic.com/70cFvnSh_Q1YnxGkpoWK1HF6hhy/it/u=4135477902,3355939884&fm=26&gp=0.jpg",
        "http://img1.cache.netease.com/catchpic/A/A0/A0153E1AEDA115EAE7061A0C7EBB69D2.jpg",
        "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1584594344314&di=4eb56ec22f47949d7c36069f55403e5c&imgtype=0&src=http%3A%2F%2Fimg.improve-yourmemory.com%2Fpic%2Fe573f475a02c84bf35a44be7cff56307-0.jpg",
        "http://uploadfile.bizhizu.cn/up/03/50/95/0350955b21a20b6deceea4914b1cfeeb.jpg.source.jpg",
        "http://pic1.win4000.com/wallpaper/7/5860842b353da.jpg",
        "http://pic1.win4000.com/wallpaper/b/566a37b05aac3.jpg"
    )


    override fun getDelegate(): AppCompatDelegate {
        return super.getDelegate()
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
    }

    /**
     * Both ride handlers use a safe call, so when RouterManage.homeService() returns null the tap
     * does nothing.
     */
    private fun ceshi(view: View) {
        RouterManage.homeService()?.stopRide()
    }

    private fun ceshiU(view: View) {
        RouterManage.homeService()?.startRide()
    }

    private fun ceshi2(view: View) {
        startActivity(Intent(context, TestLogActivity::class.java))
    }

    private fun ceshi4(view: View) {
        LogConfig.clear()
    }

    private fun ceshi3(view: View) {

    }

    /**
     * Resets the BIKE type's callback state first, then parses a fixed hex frame with a new
     * BleBikeGattCallback and logs what parseData returns.
     */
    private fun ceshi6(view: View) {
        BleDeviceType.BIKE.bleCall.reset()
        val lit = BleBikeGattCallback().parseData(HexUtils.hexToBytes("0302040105000a00323034563134000533dcda03"))
        LogUtils.d("aaaa $lit")

    }

    private fun ceshi7(view: View) {
        BleMsgSet.setUnitType(1) {

        }
    }

    private fun ceshi8(view: View) {
        // Logs only when the result reports success; a failed write is passed to the callback but
        // produces no output here.
        BleMsgSet.setMaxSpeedLimit(46f) {
            if (it.isSuccess()) LogUtils.d("限速修改成功")
        }
    }

    private fun ceshi9(view: View) {
        // The callback gets the chosen label text, and the branches below compare it against the
        // exact strings in datas, so renaming an entry silently sends it to the else branch.
        CommonSelectListDialog(
            this,
            "请选择地图类型",
            datas = listOf("自动", "Google地图", "高德地图")
        ) {
            // -1 is written first so any choice starts from the reset value; only the two named
            // map choices overwrite it, e.g. picking the third entry calls setMapType(2) and
            // stores 2, while the first entry leaves -1.
            StoreUtils.putInt("FORCE_MAP_TYPE", -1, "default")
            if (it == "Google地图") {
                MapUtils.setMapType(1)
                StoreUtils.putInt("FORCE_MAP_TYPE", 1, "default")
                SuperToast.show("切换完成")

            } else if (it == "高德地图") {
                MapUtils.setMapType(2)
                StoreUtils.putInt("FORCE_MAP_TYPE", 2, "default")
                SuperToast.show("切换完成")
            } else {
                // For the first entry no map type is forced; instead the default location manager
                // is set up with GPS_NETWORK priority and started, and the toast appears from its
                // callback rather than right away.
                LocationUtils.setDefaultLocationManage(this, locPriority = LocPriority.GPS_NETWORK, callback = {
                    SuperToast.show("切换完成")
                }).startLocation()
            }
        }.show()
    }

    /**
     * Chooses one download address per AppType and hands it to AppUpdate.download; types without a
     * branch fall to the empty else and download nothing.
     */
    fun checkAppUpdate(appType: AppType) {
        // Runs on the default download path before the type is matched, so it happens even for
        // types that end in the else branch.
        FileUtils.c(DownloadManager.getDefaultFilePath())
        when (appType) {
            AppType.Pelmenix -> {
                AppUpdate.download("https://www.pgyer.com/apiv2/app/install?_api_key=YOUR_API_KEY&appKey=YOUR_APP_KEY_1")
            }

            AppType.Storck -> {
                AppUpdate.download("https://www.pgyer.com/apiv2/app/install?_api_key=YOUR_API_KEY&appKey=YOUR_APP_KEY_2")
            }

            AppType.NEOMOUV -> {
                AppUpdate.download("https://www.pgyer.com/apiv2/app/install?_api_key=YOUR_API_KEY&appKey=YOUR_APP_KEY_3")
            }

            AppType.TOTEM -> {
                AppUpdate.download("https://www.pgyer.com/apiv2/app/install?_api_key=YOUR_API_KEY&appKey=YOUR_APP_KEY_4")
            }

            AppType.Mixte -> {
                AppUpdate.download("https://www.pgyer.com/apiv2/app/install?_api_key=YOUR_API_KEY&appKey=YOUR_APP_KEY_5")
            }

            AppType.IGO -> {
                AppUpdate.download("https://www.pgyer.com/apiv2/app/install?_api_key=YOUR_API_KEY&appKey=YOUR_APP_KEY_6")
            }

            else -> {

            }
        }
    }

    /**
     * Wires every button in the layout; the flag buttons also set their labels here once, so they
     * show the stored value before any tap.
     */
    override fun initView() {
        toolBar?.setBack(this)
        binding.apply {
            ceshiButton.setOnClickListener { ceshi(it) }
            ceshiButtonRiding.setOnClickListener { ceshiU(it) }
            ceshiButton2.setOnClickListener { ceshi2(it) }

            // The context starts empty, so the handler check always passes and BaseUtils.exceptionHandler is
            // added whenever it is non-null.
            var context: CoroutineContext = EmptyCoroutineContext
            // 没有异常处理器时使用全局的
            if (context[CoroutineExceptionHandler] == null) {
                if (BaseUtils.exceptionHandler != null) {
                    context = context + BaseUtils.exceptionHandler!!
                }
            }
            // The coroutine only waits 2 s; lifecycleScope cancels it if the activity is destroyed
            // first, and a thrown exception would go to the handler added above when there is one.
            lifecycleScope.launch(context) {
                delay(2000)
            }
            ceshiButton4.setOnClickListener { ceshi4(it) }
            ceshiButton3.setOnClickListener { ceshi3(it) }
            ceshiButton6.setOnClickListener { ceshi6(it) }
            ceshiButton7.setOnClickListener { ceshi7(it) }
            ceshiButton8.setOnClickListener { ceshi8(it) }
            ceshiButton9.setOnClickListener { ceshi9(it) }
            androidLocation.apply {
                setOnClickListener {
                    // Debounce pattern used by most handlers below: clickable is turned off before
                    // the action, and the re-enable is posted on the view itself only after the
                    // action call returns.
                    isClickable = false
                    // Starts continuous updates (isOnce = false) with GPS-only priority, unlike
                    // the one-time GPS_NETWORK setup in ceshi9.
                    LocationUtils.setDefaultLocationManage(isOnce = false, locPriority = LocPriority.GPS)
                        .startLocation()
                    postDelayed({ isClickable = true }, 500)
                }
            }
            binding.actionCmd.apply {
                setOnClickListener {
                    isClickable = false
                    RouterJump.navigate("/other/activity/test/cmd")
                    postDelayed({ isClickable = true }, 500)
                }
            }
            binding.actionCmdDelay.apply {
                setOnClickListener {
                    isClickable = false
                    RouterJump.navigate("/other/activity/test/cmd/delay")
                    postDelayed({ isClickable = true }, 500)
                }
            }
            binding.actionZhengduan.apply {
                setOnClickListener {
                    isClickable = false

                    // Passes the fixed value 128 to openDiagnosisReport.
                    RouterJump.openDiagnosisReport(128)
                    postDelayed({ isClickable = true }, 500)

                }
            }
            binding.actionSysShare.apply {
                setOnClickListener {
                    isClickable = false
                    postDelayed({ isClickable = true }, 500)
                }
            }
            binding.actionSendPasswordUpdate.apply {
                setOnClickListener {
                    isClickable = false
                    BleMsgSet.updatePassword("456789") {
                        if (it.isSuccess()) LogUtils.d("密码修改成功")
                    }
                    postDelayed({ isClickable = true }, 500)
                }
            }
            binding.actionAppCrash.apply {
                setOnClickListener {
                    isClickable = false
                    // takeIf turns an empty stored crash text into null, so the fallback label is
                    // logged when nothing is stored or the stored value is "".
                    LogUtils.d(StoreUtils.getString("APP_CRASH", "", "default").takeIf { it.isNotEmpty() }
                        ?: "无异常")
                    postDelayed({ isClickable = true }, 500)
                }
            }
            binding.actionNoPoxy.apply {
                setOnClickListener {
                    isClickable = false
                    // Writes false for NO_PROXY on every tap; it is not a toggle, so repeated taps
                    // leave the same value.
                    StoreUtils.putBoolean("NO_PROXY", false, "default")
                    postDelayed({ isClickable = true }, 500)
                }
            }
            binding.actionMockLocation.apply {
                setOnClickListener {
                    isClickable = false
                    PelmenixUtils.openAppOrWeb("com.example.fakelocation", "https://www.pgyer.com/example")
                    postDelayed({ isClickable = true }, 500)
                }
            }
            binding.actionDownload.apply {
                setOnClickListener {
                    isClickable = false
                    // Downloads only the package matching the running build's AppType.
                    checkAppUpdate(getAppType())
                    postDelayed({ isClickable = true }, 500)
                }
            }
            binding.actionDownload2.apply {
                setOnClickListener {
                    isClickable = false
                    //测试所有的更新
                    AppType.values().forEach {
                        checkAppUpdate(it)
                    }
                    postDelayed({ isClickable = true }, 500)
                }
            }
            binding.startHome.apply {
                setOnClickListener {
                    isClickable = false

                    RouterJump.openMain()
                    postDelayed({ isClickable = true }, 500)
                }
            }
            binding.actionNav.apply {
                setOnClickListener {
                    isClickable = false
                    val intent = Intent(this@TestActivity.context, TestNavActivity::class.java)
                    startActivity(intent)
                    postDelayed({ isClickable = true }, 500)
                }
            }
            binding.actionNavZuto.apply {
                setOnClickListener {
                    isClickable = false
                    // Reads the current value with default false and writes its negation, e.g. a
                    // missing key reads false, so the first tap stores true and the label below
                    // shows true.
                    StoreUtils.putBoolean("NAV_AUTO", !StoreUtils.getBoolean("NAV_AUTO", false, "default"), "default")
                    binding.actionNavZuto.text =
                        "自动导航（${StoreUtils.getBoolean("NAV_AUTO", false, "default")}）"
                    postDelayed({ isClickable = true }, 500)
                }
                // Sets the initial label outside the click listener, so it reflects the stored
                // flag as soon as the screen opens.
                binding.actionNavZuto.text =
                    "自动导航（${StoreUtils.getBoolean("NAV_AUTO", false, "default")}）"
            }
            binding.actionCanNav.apply {
                setOnClickListener {
                    isClickable = false
                    // Same read-negate-write toggle as NAV_AUTO, on its own CAN_NAV key with
                    // default false.
                    StoreUtils.putBoolean("CAN_NAV", !StoreUtils.getBoolean("CAN_NAV", false, "default"), "default")
                    binding.actionCanNav.text =
                        "允许导航（${StoreUtils.getBoolean("CAN_NAV", false, "default")}）"
                    postDelayed({ isClickable = true }, 500)
                }
                binding.actionCanNav.text =
                    "允许导航（${StoreUtils.getBoolean("CAN_NAV", false, "default")}）"
            }
            binding.actionAddBle.apply {
                setOnClickListener {
                    isClickable = false
                    MaterialDialog(this@TestActivity)
                        .input(hint = "请输入Mck地址，用':'号隔开") { _, charSequence ->
                            BleBikeGattCallback.getMacPrefixes().add(charSequence.toString().uppercase())
                            SuperToast.show(ResUtils.getString(R.string.ui_page_tips_ok))
                        }.apply {
                            positiveButton(R.string.ui_page_tips_ok)
                        }.show()

                    postDelayed({ isClickable = true }, 500)
                }
            }

            binding.actionSwitchHost.apply {
                //切换host
                setOnClickListener {
                    isClickable = false
                    // The title shows the base URL read when the dialog opens; with
                    // waitForPositiveButton = false the list callback runs on the tap itself
                    // instead of waiting for the positive button.
                    MaterialDialog(this@TestActivity)
                        .title(text = "当前：${HttpManager.baseUrl}")
                        .listItems(
                            null,
                            arrayListOf("清除", "正式地址", "测试地址"),
                            waitForPositiveButton = false
                        ) { _, i, text ->
                            val old = HttpManager.baseUrl
                            // Index 0 removes BASE_URL_TYPE entirely, while indexes 1 and 2 are
                            // stored as the index itself, so the stored number matches the list
                            // position of the chosen host.
                            if (i == 0) {
                                StoreUtils.remove("BASE_URL_TYPE", "default")
                            } else {
                                StoreUtils.putInt("BASE_URL_TYPE", i, "default")
                            }
                            // Re-derives the base URL after the store change; skipping it leaves
                            // baseUrl on the previous host.
                            HttpManager.initBaseUrl()
                            // The token refresh runs only when the host really changed, e.g.
                            // choosing the entry already in use leaves baseUrl equal to old and
                            // skips it.
                            if (old != HttpManager.baseUrl) {
                                RouterManage.loginService()?.refreshToken()
                            }
                        }.apply {
                            positiveButton(R.string.ui_page_tips_ok)
                        }.show()

                    postDelayed({ isClickable = true }, 500)
                }
            }

            // Every rssiChang emission is sent to showBleInfo with the reporting BleClientService.
            BleLiveData.bike.rssiChang.observeX(this@TestActivity) {
                showBleInfo(it)
            }

        }

    }

    private fun showBleInfo(client: BleClientService) {
        // Only clients that report isBike update the text; for any other client the label keeps
        // its last bike reading.
        if (client.isBike) {
            binding.rssiTv.text = "${client.address}, ${client.rssi}"
        }
    }


}
