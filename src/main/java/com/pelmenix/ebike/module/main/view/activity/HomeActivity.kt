/*
 * Runs the app's main screen: four routed fragment pages paired with a tab control, plus start-up
 * of location, Bluetooth, riding, auto-lock, push, update checks, weather, user info and device
 * connection. parseIntent stores the "FLAG_INDEX" extra in flagIndex, and initData and newData
 * turn it into a selectTab call. "HOME_INDEX" events and riding status changes reach selectTab
 * through onIndexChanged. setRidingStatus reacts to the MQTT and riding state. A back press inside
 * two seconds of the previous one ends the process.
 */
package com.pelmenix.ebike.module.main.view.activity

import android.content.Context
import android.content.Intent
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.welranor.bottomnavigation.AHBottomNavigation
import com.welranor.bottomnavigation.AHBottomNavigationItem
import com.welranor.core.BaseUtils
import com.welranor.core.activity.BaseActivity
import com.welranor.livedatabus.EventBus
import com.welranor.utils.other.LogUtils
import com.welranor.utils.ui.ActivityManager
import com.welranor.utils.ui.UiUtils
import com.welranor.utils.ui.extend.f
import com.welranor.utils.ui.modal.SuperToast
import com.welranor.utils.ui.resources.ResUtils
import com.welranor.xviewpager.FragmentUtils
import com.welranor.xviewpager.fragment.FragmentPagerAdapter
import com.welranor.xviewpager.fragment.FragmentPagerItem
import com.pelmenix.ebike.ble.bluetooth.BleManager
import com.pelmenix.ebike.common.utils.AppStart
import com.pelmenix.ebike.common.utils.jpush.JpushUtils
import com.pelmenix.ebike.common.utils.map.localtion.LocPriority
import com.pelmenix.ebike.common.utils.map.localtion.LocationUtils
import com.pelmenix.ebike.common.utils.other.AppUpdate
import com.pelmenix.ebike.common.utils.sdk.um.UmSdkUtils
import com.pelmenix.ebike.libcore.router.RouterManage
import com.pelmenix.ebike.module.main.R
import com.pelmenix.ebike.module.main.databinding.MainActivityHomeBinding
import com.pelmenix.ebike.module.main.utils.AutoLockUtils
import com.pelmenix.ebike.module.main.utils.RidingManage
import com.pelmenix.ebike.module.main.utils.WeatherManage
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * 主页面
 */
@Route(path = "/home/activity/main")
class HomeActivity : BaseActivity(), AHBottomNavigation.OnTabSelectedListener {

    /** 上次按返回键的时间 */
    private var lastBackPressTime: Long = 0

    /** 跳转到哪一个页面 */
    private var flagIndex = 0
    override val binding: MainActivityHomeBinding by lazy { MainActivityHomeBinding.inflate(layoutInflater) }

    override val statusBarColor: Int by lazy {
        ResUtils.getColor(R.color.statusColorCustom)
    }

    /**
     * A first press records the time and shows a toast; a second press within 2000 ms finishes
     * every activity and kills the process. Example: presses at 10000 and 11500 ms differ by 1500,
     * so the app exits; a press at 12500 instead differs by 2500, so the toast shows again and the
     * time is reset.
     */
    fun onBackPressedExit(context: Context) {
        if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            SuperToast.get(ResUtils.getString(R.string.ui_showmessage_exit)).show()
            lastBackPressTime = System.currentTimeMillis()
        } else {
            ActivityManager.get().finishAll()
            UmSdkUtils.instance.killProcess()
        }
    }

    /**
     * Used only when flagIndex is -1, and reset to -1 after use so that it is applied only once.
     */
    private var pendingIndex: Int = -1 // 等待处理的跳转请求
    /**
     * Picks the starting tab, subscribes to tab and riding events, starts the app-wide managers
     * and launches the update check in lifecycleScope.
     */
    override fun initData() {
        super.initData()
        LogUtils.d("HomeActivity : initData")
        AppStart.run()

        // flagIndex wins over pendingIndex; when both are -1, no tab change is made here.
        when {
            // 优先处理当前有效的跳转请求
            flagIndex != -1 -> selectTab(flagIndex)

            // 其次处理挂起的请求
            pendingIndex != -1 -> {
                selectTab(pendingIndex)
                pendingIndex = -1 // 清空挂起状态
            }
        }

        //注册首页切换事件
        EventBus.get("HOME_INDEX").observeXCreate(this, { o -> onIndexChanged(o as Int) })

        // 2. 初始化核心组件
        LocationUtils.createLocManage(context = this, priority = LocPriority.GPS_NETWORK).startLocation()
        // Touching these singletons creates them at this point.
        BleManager.instance
        RidingManage.instance
        AutoLockUtils.get()
        LocationUtils.initLocation()
        JpushUtils.handleLaunchPush(this)

        // 3. 版本更新检测
        var launchContext: CoroutineContext = EmptyCoroutineContext
        // The lookup on an empty context never finds a handler, so BaseUtils.exceptionHandler is added whenever
        // it is non-null. If it is null, the launch runs with no handler.
        if (launchContext[CoroutineExceptionHandler] == null) {
            if (BaseUtils.exceptionHandler != null) {
                launchContext = launchContext.plus(BaseUtils.exceptionHandler!!)
            }
        }
        // The launch is tied to the activity's lifecycle, so the update check is cancelled if the
        // activity is destroyed first.
        lifecycleScope.launch(launchContext) {
            delay(0)
            AppUpdate.check()
        }

        // 强制触发首次状态更新
        setRidingStatus(true)
        // 单一数据源订阅
        RidingManage.instance.statusLiveData.observeXCreate(this) {
            // Calls after the first one pass isInit = false, so a status change with riding not
            // started moves to page 1 even when riding is not complete.
            setRidingStatus(false)
        }
        RouterManage.userService()?.refreshUserInfo()
        WeatherManage.get().start()
        RouterManage.deviceService()?.connect()
    }

    /**
     * Runs when the activity is activated again, and applies the same tab choice as initData using
     * the flagIndex from the new intent.
     */
    override fun newData() {
        LogUtils.d("HomeActivity : newData")
        super.newData()
        // 处理重复激活场景
        when {
            // 优先处理当前有效的跳转请求
            flagIndex != -1 -> selectTab(flagIndex)

            // 其次处理挂起的请求
            pendingIndex != -1 -> {
                selectTab(pendingIndex)
                pendingIndex = -1 // 清空挂起状态
            }
        }
    }

    override fun parseIntent(intent: Intent) {
        super.parseIntent(intent)
        // When the extra is absent this gives -1, so the tab choice falls through to pendingIndex.
        flagIndex = intent.getIntExtra("FLAG_INDEX", -1)
    }

    // 根据骑行状态移动底部导航并按需切换到骑行页
    fun setRidingStatus(isInit: Boolean) {
        // Returns with no change when b is null.
        val navigationView = binding.b ?: return
        // Passes 0 or -distance to UiUtils.r with a 300L argument, depending on isInitMqtt, and
        // sets c's isCanSlide to match.
        UiUtils.k(navigationView) { translationX: Int, distance: Int ->
            if (RidingManage.instance.isInitMqtt()) {
                UiUtils.r(navigationView, null, null, null, 0, 300L, null)
                binding.c.isCanSlide = true
            } else {
                UiUtils.r(navigationView, null, null, null, -distance, 300L, null)
                binding.c.isCanSlide = false
            }
            // Page 1 opens only when riding has not started and either it is complete or this is
            // not the initial call. Example: isInit true and isComplete false means no switch,
            // while the same state arriving from the LiveData switches.
            if (!RidingManage.instance.isStarted) {
                if (RidingManage.instance.isComplete || !isInit) {
                    onIndexChanged(1)
                }
            }
        }
    }

    // 切换到指定页面
    private fun onIndexChanged(index: Int) {
        selectTab(index)
    }

    /**
     * Sets currentItem only when it differs, so repeated events for the current index do nothing.
     */
    fun selectTab(index: Int) {
        if (binding.b.currentItem != index) {
            binding.b.currentItem = index
        }
    }

    override fun initView() {
        // Posts a null payload on "WELCOME_FINISH" before the views are set up.
        EventBus.get("WELCOME_FINISH").post(null)
        LogUtils.d("HomeActivity : initView")
        window.f()
        val binding = binding
        binding.b.setAccentColor(ResUtils.getColor(R.color.nav_active_color))
        binding.b.setInactiveColor(
            ResUtils.getColor(R.color.color_8E8E93)
        )
        // The four items are added in the same order as the adapter's pages, so tab index n
        // matches page n.
        binding.b.e(
            AHBottomNavigationItem.Builder(R.string.ui_function_ebike, R.drawable.main_ic_ebike).a()
        )
        binding.b.e(
            AHBottomNavigationItem.Builder(R.string.ui_function_riding, R.drawable.main_ic_riding).a()
        )
        binding.b.e(
            AHBottomNavigationItem.Builder(R.string.ui_function_discovery, R.drawable.main_ic_discover).a()
        )
        binding.b.e(
            AHBottomNavigationItem.Builder(R.string.ui_function_me, R.drawable.main_ic_me).a()
        )
        binding.b.setDefaultBackgroundColor(ResUtils.getColor(R.color.activity_backgound))
        binding.b.titleState = AHBottomNavigation.TitleState.ALWAYS_SHOW
        binding.b.f(this)

        FragmentUtils.a(supportFragmentManager)

        binding.c.offscreenPageLimit = 1
        binding.c.adapter = adapter
        binding.b.n(binding.c, false)
    }

    /**
     * Index 0 is the bike page, 1 the riding page that setRidingStatus opens, 2 the discover page
     * and 3 the me page; setCache(true) is applied to the built adapter.
     */
    val adapter: FragmentPagerAdapter by lazy {
        FragmentPagerAdapter.Builder.create(supportFragmentManager) //添加Fragment页面，自动创建
            .addItem(FragmentPagerItem.get("/main/fragment/bike"))
            .addItem(FragmentPagerItem.get("/home/fragment/riding"))
            .addItem(FragmentPagerItem.get("/home/fragment/discover"))
            .addItem(FragmentPagerItem.get("/user/fragment/me"))
            .setCache(true).build()
    }

    private fun canSelectTab(position: Int): Boolean {
        return true
    }

    /**
     * Reselecting the current tab is always allowed; a new tab asks canSelectTab.
     */
    override fun onTabSelected(position: Int, wasSelected: Boolean): Boolean {
        return if (!wasSelected) {
            canSelectTab(position)
        } else true
    }


    /**
     * The plain back action is replaced by the two-press exit.
     */
    override fun onBackPressed() {
        onBackPressedExit(this)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

}
