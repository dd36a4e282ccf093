package com.pelmenix.ebike.common.utils.jump

import android.app.Activity
import android.content.Context

import androidx.lifecycle.lifecycleScope

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import com.welranor.core.BaseUtils
import com.welranor.okhttputils.http.response.HttpResponse
import com.welranor.utils.AppUtils
import com.welranor.utils.ui.topComponentActivity
import com.welranor.utils.ui.extend.g
import com.welranor.utils.ui.modal.SuperToast
import com.pelmenix.ebike.ble.bluetooth.utils.BleUtils
import com.pelmenix.ebike.common.mode.ApiCommon
import com.pelmenix.ebike.common.mode.javabean.ImageData
import com.pelmenix.ebike.common.utils.map.MyLatLng
import com.pelmenix.ebike.common.utils.map.localtion.GpsCheck
import com.pelmenix.ebike.common.utils.web.getAgreementUrl
import com.pelmenix.ebike.libcore.utils.extend.withParams
import com.pelmenix.ebike.libcore.utils.flavors.isCustomFlavor
import com.pelmenix.ebike.libcore.utils.http.HttpUiHandle

import java.io.Serializable

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * 路由的跳转
 */
object RouterJump {
    /**
     * 定义默认的跳转回调
     */
    private val defaultNavigation: (Postcard) -> Any? = {
        it.navigation(currentActivity())
    }

    fun openFeedbackDetails(id: String): Any? {
        // An empty id does not navigate and returns an empty string instead of the navigation
        // result.
        return if (id.isNotEmpty()) navigate("/user/activity/feedbackdetails", mapOf("FLAG_ID" to id)) else ""
    }

    fun openFeedbackHistory(): Any? {
        return navigate("/user/activity/feedbackhistory")
    }

    fun startFindBikeNav(gpsLatlng: MyLatLng) {
        // Navigation happens only inside the callback given to GpsCheck.checkGps.
        GpsCheck.checkGps {
            navigate("/main/activity/mapnav/findbike", mapOf("FLAG_DATA" to gpsLatlng))
        }
    }

    fun openFindDealers(): Any? {
        return navigate("/main/activity/finddealars")
    }

    fun openGenFenceList(): Any? {
        return navigate("/main/activity/genfencelist")
    }

    fun openH5(url: String?, title: String? = null, otherParams: Map<String, Any?>? = null) {
        if (url.isNullOrEmpty()) {
            return
        }
        // withSerializable needs a Serializable. toMutableMap returns a LinkedHashMap, so the cast
        // succeeds. A null otherParams sends a null FLAG_DATA.
        ARouter.getInstance().build("/other/activity/h5")
                .withString("FLAG_URL", url)
                .withString("FLAG_TITLE", title)
                .withSerializable("FLAG_DATA", otherParams?.toMutableMap() as? LinkedHashMap<*, *>)
                .navigation(currentActivity())
    }

    fun openHeartRateConnect(keywords: String = ""): Any? {
        return navigate("/device/activity/heartratet/connect", mapOf("FLAG_TYPE" to keywords))
    }

    fun openHeartRateInfo(): Any? {
        return navigate("/device/activity/heartrateinfo")
    }

    fun openHeartRateModelSetting(): Any? {
        return navigate("/device/activity/heartratet/modelsetting")
    }

    fun openHeartRateSelect(): Any? {
        return navigate("/device/activity/heartratet/select")
    }

    fun openMain(index: Int = -1) {
        // CLEAR_TOP | SINGLE_TOP
        navigate("/home/activity/main", mapOf("FLAG_INDEX" to index), flags = 603979776)
    }

    /**
     * Returns null and makes no request when no owner is found. Otherwise the returned Job covers
     * the request and the page opening.
     */
    fun startHttpH5(key: String, number: Int = 1): Job? {
        val owner = topComponentActivity?.g() ?: return null
        var context: CoroutineContext = EmptyCoroutineContext
        // 没有异常处理器时使用全局的
        if (context[CoroutineExceptionHandler] == null && BaseUtils.exceptionHandler != null) {
            context += BaseUtils.exceptionHandler!!
        }
        // Coroutine failures are handled by whatever the launch context carries. The context
        // starts empty, so the BaseUtils.exceptionHandler check alone decides whether anything is added.
        return owner.lifecycleScope.launch(context) {
            delay(0)
            val api: ApiCommon = ApiCommon.api
            val respose: HttpResponse = api.dicH5(key, HttpUiHandle.create(topComponentActivity))
            if (respose.isSucceed) {
                // The page opens only on a successful response. The agreement URL is derived from
                // the same key and number, and dayNight travels as FLAG_DATA.
                openH5(respose.getAgreementUrl(key, number), null, mapOf("dayNight" to true))
            }
        }
    }

    fun openLaunch(): Any? {
        return navigate("/other/activity/launch")
    }

    fun openLanguage(): Any? {
        return navigate("/user/activity/language")
    }

    /**
     * 打开需要解锁的图片浏览Activity
     */
    fun openImageLock(position: Int, listDatas: List<ImageData>?, isShowDownload: Boolean = false) {
        // A null or empty list shows a toast and never opens the viewer.
        if (listDatas.isNullOrEmpty()) {
            SuperToast.showError("没有对应的图片")
            return
        }
        // ImageData is Parcelable, so the list travels as a parcelable list.
        ARouter.getInstance().build("/other/activity/image_lock")
                .withParcelableArrayList("FLAG_DATA", ArrayList(listDatas))
                .withInt("FLAG_POSITION", position)
                .withBoolean("FLAG_SHOW_DOWNLOAD", isShowDownload)
                .navigation(currentActivity())
    }

    fun openLogin() {
        // CLEAR_TOP | SINGLE_TOP
        ARouter.getInstance().build("/login/activity/main").withFlags(603979776).navigation(currentActivity())
    }

    fun openLoginBind() {
        ARouter.getInstance().build("/login/activity/loginbind").navigation(currentActivity())
    }

    fun startMapNav(gpsLatlng: MyLatLng) = GpsCheck.checkGps {
        navigate("/main/activity/mapnav", mapOf("FLAG_DATA" to gpsLatlng))
    }

    fun openMyMessage(): Any? {
        return navigate("/user/activity/mymessage")
    }

    fun openMyQrcode(): Any? {
        return navigate("/user/activity/myqrcode")
    }

    fun navigate(path: String,
                 params: Map<String, Any?>? = null,
                 greenChannel: Boolean = false,
                 flags: Int? = null,
                 navigation: ((Postcard) -> Any?)? = null): Any? {
        // Flags are applied before greenChannel. A caller-supplied navigation callback replaces
        // the default one, and its result is what this returns.
        return ARouter.getInstance()
                .build(path)
                .withParams(params)
                .apply {
                    if (flags != null) withFlags(flags)
                }
                .apply {
                    // In ARouter, greenChannel skips the interceptors registered for this path.
                    if (greenChannel) greenChannel()
                }
                .let { (navigation ?: defaultNavigation).invoke(it) }

    }

    fun openMyRoutes(): Any? {
        return navigate("/main/activity/myroutes")
    }

    /**
     * Returns the id whether or not navigation happened. An empty id skips navigation.
     */
    fun openMyRoutesDetails(ridingId: String, navigation: ((Postcard) -> Any?)? = null): String {
        if (ridingId.isNotEmpty()) {
            navigate("/main/activity/myroutesdetails", mapOf("FLAG_ID" to ridingId), navigation = navigation)
        }
        return ridingId
    }

    fun openAbout(): Any? {
        return navigate("/user/activity/setting/about")
    }

    fun openCameraAdd1(): Any? {
        return navigate("/device/activity/camera/add1")
    }

    fun openFavorMap(): Any? {
        return navigate("/main/activity/nav/favor/point")
    }

    fun openCameraAdd2(): Any? {
        return navigate("/device/activity/camera/add2")
    }

    fun openNavSearch(): Any? {
        return navigate("/main/activity/nav/search")
    }

    fun openCameraAdd3(ssid: String, password: String, hidden: Boolean): Any? {
        return navigate("/device/activity/camera/add3", mapOf(
                "ssid" to ssid,
                "password" to password,
                "hidden" to hidden
        ))

    }

    fun openNavSelectPoint(): Any? {
        return navigate("/main/activity/nav/select/point")
    }

    /**
     * 打开添加围栏的activity
     */
    fun addGeofence(data: Serializable? = null): Any? {
        // A null data is still sent under FLAG_DATA.
        return navigate("/main/activity/addgeofence", mapOf("FLAG_DATA" to data))
    }

    fun openOta(): Any? {
        return navigate("/main/activity/ota")
    }

    fun openRegister() {
        ARouter.getInstance().build("/login/activity/register").navigation(currentActivity())
    }

    /**
     * The default context is evaluated on each call. It is given to navigation directly instead of
     * currentActivity().
     */
    fun startApp(context: Context? = currentActivity() ?: AppUtils.getApp()): Any? {
        // NEW_TASK | SINGLE_TOP
        return navigate("/other/activity/welcome", flags = 805306368, navigation = { it.navigation(context) })
    }

    fun openForgotPass() {
        ARouter.getInstance().build("/login/activity/forgotpass").navigation(currentActivity())
    }

    fun openRidingSortEdit(type: Int): Any? {
        return navigate("/main/activity/riding/sortedit", mapOf("FLAG_TYPE" to type))
    }

    /**
     * 打开车辆信息控制（包含主线车，电池，VBOX,）
     */
    fun openBikeInfo(type: Int, battertCount: Int) {
        // In the custom flavor this does nothing for every type.
        if (isCustomFlavor()) {
            return
        }
        // Type 3 opens battery info with the count, and type 4 opens VBOX info without extras.
        // Every other value is passed on as FLAG_TYPE.
        if (type == 3) {
            navigate("/main/activity/bike/battery/info", mapOf("FLAG_COUNT" to battertCount))
        } else if (type == 4) {
            navigate("/main/activity/bike/vboxinfo")
        } else {
            navigate("/main/activity/bike/info", mapOf("FLAG_TYPE" to type))
        }
    }

    fun openSetting(): Any? {
        return navigate("/user/activity/setting")
    }

    /**
     * 打开车定位
     */
    fun openBikeLocation(bikeId: String = "") {
        // An empty id is sent as is, not omitted.
        navigate("/main/activity/bike/location", mapOf("FLAG_ID" to bikeId))
    }

    fun openNotificationSetting(): Any? {
        return navigate("/user/activity/setting/notifications")
    }

    fun openSos(): Any? {
        return navigate("/user/activity/sos")
    }

    fun openBikeModel(): Any? {
        return navigate("/main/activity/bike/model")
    }

    fun addSos(data: Serializable? = null): Any? {
        return navigate("/user/activity/sosadd", mapOf("FLAG_DATA" to data))
    }

    fun openBikeSetting(): Any? {
        return navigate("/main/activity/bike/setting")
    }

    fun openBikeSettingInfo(): Any? {
        return navigate("/main/activity/bike/setting/info")
    }

    fun openSplash(): Any? {
        return navigate("/other/activity/splash")
    }

    fun openBikeVboxVersion(data: Serializable): Any? {
        return navigate("/main/activity/bike/vboxinfo/version", mapOf("FLAG_DATA" to data))
    }

    fun openTest(): Any? {
        return navigate("/other/activity/test")
    }

    fun openCameraInfo(): Any? {
        return navigate("/device/activity/camera/info")
    }

    /**
     * 打开修改密码
     */
    fun openUpdatePassword(): Any? {
        return ARouter.getInstance().build("/login/activity/updatepassword").navigation(currentActivity())
    }

    fun openCameraMain(): Any? {
        return navigate("/device/activity/camera/main")
    }

    fun openUserInfo(): Any? {
        return navigate("/user/activity/userinfo")
    }

    fun openCameraPhoto(): Any? {
        return navigate("/device/activity/camera/photo")
    }

    fun openUserPrivacy(): Any? {
        return navigate("/user/activity/userprivacy")
    }

    fun openCameraReconnect(): Any? {
        return navigate("/device/activity/camera/reconnect")
    }

    fun startUserProtocols(type: Int): Job? {
        val owner = topComponentActivity?.g() ?: return null
        var context: CoroutineContext = EmptyCoroutineContext
        // 没有异常处理器时使用全局的
        if (context[CoroutineExceptionHandler] == null && BaseUtils.exceptionHandler != null) {
            context += BaseUtils.exceptionHandler!!
        }
        return owner.lifecycleScope.launch(context) {
            delay(0)
            // This starts a separate launch on the owner's lifecycleScope, not a child of this
            // one. The Job returned here can finish before the request and the page open are done.
            startHttpH5("1", type)
        }
    }

    fun openCustRidingMode(): Any? {
        return navigate("/main/activity/custridingmode")
    }

    fun currentActivity(): Activity? {
        return com.welranor.utils.ui.currentActivity()
    }

    fun openCustRidingModeDetails(index: Int, datas: List<Serializable>) {
        navigate("/main/activity/custridingmodedetails", mapOf(
                "FLAG_INDEX" to index,
                "FLAG_DATA" to datas
        ))
    }

    /**
     * 1.打开蓝牙
     * 2.打开连接车的CONNECT页面
     */
    fun startDevicesConnect(): Job? {
        var context: CoroutineContext = EmptyCoroutineContext
        val activity = topComponentActivity ?: return null
        // 没有异常处理器时使用全局的
        if (context[CoroutineExceptionHandler] == null && BaseUtils.exceptionHandler != null) {
            context += BaseUtils.exceptionHandler!!
        }
        return activity.lifecycleScope.launch(context) {
            delay(0)
            // The connect page opens only when openBleSuspend reports true. A refusal or failure
            // leaves the user where they are.
            if (BleUtils.openBleSuspend(true)) {
                navigate("/main/activity/bike/connect")
            }
        }
    }

    fun openDiagnosisReport(code: Int): Any? {
        return navigate("/main/activity/diagnosis/report", mapOf("FLAG_ID" to code))
    }

    fun openFeedback(code: Int? = null): Any? {
        // A null code is still put into the params under FLAG_ID.
        return navigate("/user/activity/feedback", mapOf("FLAG_ID" to code))
    }
}
