/*
 * Sets up the app's single shared HTTP stack the first time `instance` is read. It chooses the
 * base URL, builds the OkHttp client, sends parse and HTTP failures to `reportError`, and hooks
 * the Retrofit layer so that each service call builds a request through `HttpRequestParam` and
 * awaits it. If the call's arguments include an `HttpUiHandle`, that handle drives the loading UI.
 * Common headers are built once during construction and rebuilt on login, logout and language
 * events. `checkResponseException` turns failed response bodies into `HttpHandelResultException`
 * and, for two codes, clears the session and prompts the user. The base URL lives in the
 * companion, so `buildUrl` and `replaceBaseUrl` use whatever `initBaseUrl` last set.
 */
package com.pelmenix.ebike.libcore.utils.http

import android.app.Activity
import android.os.Looper
import com.afollestad.materialdialogs.MaterialDialog
import com.welranor.livedatabus.EventBus
import com.welranor.okhttputils.http.HttpException
import com.welranor.okhttputils.http.HttpUtils
import com.welranor.okhttputils.http.OkHttpManage
import com.welranor.okhttputils.http.request.HttpRequest
import com.welranor.okhttputils.http.response.HttpResponse
import com.welranor.okhttputils.http.response.IHttpResponse
import com.welranor.okhttputils.retrofit.HttpServiceMethod
import com.welranor.okhttputils.retrofit.Retrofit
import com.welranor.utils.AppUtils
import com.welranor.utils.main.ActivityUtils
import com.welranor.utils.other.DeviceUtil
import com.welranor.utils.other.MainHandle
import com.welranor.utils.other.StringUtils
import com.welranor.utils.other.store.StoreUtils
import com.welranor.utils.ui.currentActivity
import com.welranor.utils.ui.modal.SuperToast
import com.pelmenix.ebike.libcore.R
import com.pelmenix.ebike.libcore.router.RouterManage
import com.pelmenix.ebike.libcore.utils.flavors.getAppType
import com.pelmenix.ebike.libcore.utils.http.interceptor.LoggingInterceptor
import com.pelmenix.ebike.libcore.utils.http.interceptor.RefreshTokenInterceptor
import com.pelmenix.ebike.libcore.utils.other.CacheUtils
import com.pelmenix.ebike.libcore.utils.other.LogConfig
import com.pelmenix.ebike.libcore.utils.other.reportError
import java.io.File
import java.net.Proxy
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import javax.net.SocketFactory
import okhttp3.Cache
import okhttp3.OkHttpClient

/**
 * The private constructor means the setup in `init` runs only through the lazy `instance`.
 */
class HttpManager private constructor() {
    init {
        // Runs first so that every URL built after construction uses the stored server choice.
        initBaseUrl()

        //设置默认成功code和错误code
        HttpResponse.setSUCCEED(10200)
        HttpResponse.setERROR(10400)
        // The client comes from `createClientBuilder` without a socket factory: 60 s timeouts, a
        // 50 MB disk cache and the token interceptor.
        OkHttpManage.init(AppUtils.getApp(), createClientBuilder().build())
        // The request dump, the response dump and the raw JSON string are joined into one
        // `RuntimeException`, with the parse error kept as its cause.
        OkHttpManage.setOnDataParseError { _, er, response, gsonStr ->
            reportError(
                RuntimeException(
                    "request:\n${HttpUtils.getRequestToString(response.request)}" +
                            "\nresponse:\n${HttpUtils.getResponseToString(response)} \n" +
                            gsonStr, er
                )
            )

        }
        OkHttpManage.setOnHttpError {
            reportError(it)
        }
        OkHttpManage.get().isJsonRequest = true

        // The first lambda builds the request from the method's URL and result type. The second
        // takes the first `HttpUiHandle` among the call arguments, or null if there is none or the
        // arguments are null, and awaits the result typed as `serviceMethod.resultType`.
        Retrofit.get().init({ serviceMethod ->
            HttpRequestParam.create(serviceMethod.url).applyResultGson(serviceMethod)
        }) { request: HttpRequest, serviceMethod: HttpServiceMethod<*>, action: Array<Any>? ->
            val handel = action?.firstOrNull { it is HttpUiHandle } as? HttpUiHandle
            request.awaitExecute<Any>(handel, serviceMethod.resultType)
        }
        // Loading is shown as soon as the proxied call starts, using the same first-match rule as
        // the executor above.
        Retrofit.get().setOnProxyStart { _, action ->
            val handel = action.firstOrNull { it is HttpUiHandle } as? HttpUiHandle
            handel?.showLoading()
        }

        //注册监听，登录状态、语言或车辆变化时刷新公共请求头
        EventBus.get("LOGIN").observeForeverX {
            // A full rebuild, so the token and refresh-token headers follow the new login state.
            refreshCommonHeaders()
        }
        EventBus.get("EXIT_LOGIN").observeForeverX {
            refreshCommonHeaders()
        }
        EventBus.get("CHANG_LANGUAGE").observeForeverX {
            refreshCommonHeaders()
        }
        EventBus.get("BIKE_SELECT_CHANG").observeForeverX {
            // Bike events change only `bikeId` inside the existing header map and leave the other
            // headers as they are.
            OkHttpManage.get().getCommonHeaders()["bikeId"] =
                StoreUtils.getString("BIKE_SELECT_ID", "", "default")
        }
        EventBus.get("BIKE_BIND_CHANG").observeForeverX {
            OkHttpManage.get().getCommonHeaders()["bikeId"] =
                StoreUtils.getString("BIKE_SELECT_ID", "", "default")
        }
        // Builds the headers once at construction, so the first request carries them before any
        // event fires.
        refreshCommonHeaders()
        onInitialized()
    }

    //httpcache的文件
    val httpCacheFile: File
        get() {
            // Creates a new `File` object on every read. It points at the directory that the
            // client's disk cache uses.
            return File(CacheUtils.getCacheDir(), "HttpCache")
        }

    /**
     * 创建OKHttp构造器
     */
    fun createClientBuilder(socketFactory: SocketFactory? = null): OkHttpClient.Builder {
        // Used by `init` for the shared client and can be called again to make a client with a
        // custom socket factory.
        val httpBuilder = OkHttpClient.Builder()
        //错误重连
        httpBuilder.retryOnConnectionFailure(true)
            //全局统一超时
            .connectTimeout(60000, TimeUnit.MILLISECONDS)
            .readTimeout(60000, TimeUnit.MILLISECONDS)
            .writeTimeout(60000, TimeUnit.MILLISECONDS)
            .cache(Cache(httpCacheFile, 50L * 1024 * 1024))
            .addInterceptor(RefreshTokenInterceptor())
        // Invoked every time a builder is created, and before `isLogEnabled` is read.
        LogConfig.getInitAction().invoke()
        // OkHttp calls application interceptors in the order they were added. Logging therefore
        // sits inside `RefreshTokenInterceptor` and sees requests as that interceptor passes them
        // on.
        if (AppUtils.isDebug || LogConfig.isLogEnabled()) {
            httpBuilder.addInterceptor(LoggingInterceptor())
        }

        // 非调试模式下不走系统代理
        if (!AppUtils.isDebug && StoreUtils.getBoolean("NO_PROXY", true, "default")) {
            httpBuilder.proxy(Proxy.NO_PROXY)
        }
        // A null factory keeps OkHttp's default.
        if (socketFactory != null) {
            httpBuilder.socketFactory(socketFactory)
        }
        return httpBuilder
    }

    /**
     * 初始化完成
     */
    fun onInitialized() {
    }

    companion object {
        /**
         * `lazy` is synchronized by default, so the whole `init` block runs at most once, even
         * when several threads read `instance` at the same time.
         */
        val instance: HttpManager by lazy {
            HttpManager()
        }

        /**
         * 基准URL
         */
        var baseUrl: String = ""
            /**
             * Only `initBaseUrl` writes this. Until it runs, `getApiUrl` returns just `/api`.
             */
            private set

        /**
         * token失效弹窗是否正在显示
         */
        private var tokenDialogShowing = false


        /**
         * 替换url中的域名
         */
        fun replaceBaseUrl(oldUrl: String?): String {
            // A null or empty URL resolves to the base URL itself.
            if (oldUrl.isNullOrEmpty()) return baseUrl
            return oldUrl.replace("https://api.service.example", baseUrl)
                .replace("https://api.example", baseUrl)
                // The Google web APIs' host, unless the GOOGLE_BASE_URL setting names another (a local server).
                .replace("https://maps.googleapis.com", StoreUtils.getString("GOOGLE_BASE_URL", "https://maps.googleapis.com", "default").trimEnd('/'))
        }

        /**
         * 请求的完整地址：带域名的地址换成当前的服务器地址，相对路径接在 [getApiUrl] 后面。
         * 路径里的 {key} 原样保留，由接口参数填入。
         */
        fun buildUrl(url: String): String {
            if (url.startsWith("http://") || url.startsWith("https://")) return replaceBaseUrl(url)
            return getApiUrl() + if (url.startsWith("/")) url else "/$url"
        }

        fun getApiUrl() = "$baseUrl/api"

        /**
         * An `IHttpResponse` body is used as it is, and a `String` body is wrapped in a new
         * `HttpResponse`. Any other type, a succeeded response, or an unlisted failure code all
         * return null. Code 10402 only yields an exception; 10401 and 10003 also clear the session
         * and prompt the user before the exception is returned.
         */
        fun <T> checkResponseException(responseBody: T): HttpHandelResultException? {
            var response: IHttpResponse? = null
            if (responseBody is IHttpResponse) {
                response = responseBody
            } else if (responseBody is String) {
                val data = HttpResponse()
                response = data
                data.setOnGsonErrorData(responseBody)
            }
            val exception = if (response != null) {
                if (response.isSucceed) return null
                when (response.code) {
                    10402 -> HttpException(response.code, response.message)
                    10401 -> {
                        RouterManage.loginService()?.clearSession()
                        val activity = currentActivity()
                        if (activity != null && !activity.isFinishing) {
                            // The dialog must be created on the main thread. Calls from other
                            // threads are posted through `MainHandle`, so the exception returns
                            // before the dialog appears.
                            if (Looper.getMainLooper() != Looper.myLooper()) {
                                MainHandle.runOnMain {
                                    showTokenErrorDialog(activity, response.message, response.code)
                                }
                            } else {
                                showTokenErrorDialog(activity, response.message, response.code)
                            }
                        } else {
                            SuperToast.get(response.message).showError()
                            if (response.code == 10401) {
                                RouterManage.loginService()?.refreshToken()
                                RouterManage.loginService()?.logout()
                            }
                        }
                        HttpException(response.code, response.message)
                    }
                    // Follows the same flow as 10401. The only difference is the dialog button's
                    // action in `showTokenErrorDialog`.
                    10003 -> {
                        RouterManage.loginService()?.clearSession()
                        val activity = currentActivity()
                        if (activity != null && !activity.isFinishing) {
                            if (Looper.getMainLooper() != Looper.myLooper()) {
                                MainHandle.runOnMain {
                                    showTokenErrorDialog(activity, response.message, response.code)
                                }
                            } else {
                                showTokenErrorDialog(activity, response.message, response.code)
                            }
                        } else {
                            SuperToast.get(response.message).showError()
                            if (response.code == 10003) {
                                RouterManage.loginService()?.refreshToken()
                                RouterManage.loginService()?.logout()
                            }
                        }
                        HttpException(response.code, response.message)
                    }
                    else -> null
                }
            } else {
                null
            }
            if (exception != null) {
                // Callers always receive the wrapper type, never the bare `HttpException`.
                return HttpHandelResultException(exception)
            }
            return null
        }

        /**
         * The order is a stored `BASE_URL`, then a stored `BASE_URL_TYPE`, then the default. A
         * type other than 1 or 2 falls through to the default.
         */
        fun initBaseUrl() {
            // An address stored under BASE_URL (a local or test server) comes before the types.
            val custom = StoreUtils.getString("BASE_URL", "", "default")
            if (custom.isNotEmpty()) {
                baseUrl = custom.trimEnd('/')
                return
            }
            if (StoreUtils.contains("BASE_URL_TYPE", "default")) {
                when (StoreUtils.getInt("BASE_URL_TYPE", 1, "default")) {
                    1 -> {
                        baseUrl = "https://api.service.example"
                        return
                    }
                    2 -> {
                        baseUrl = "https://api.service.example"
                        return
                    }
                }
            }
            baseUrl = "https://api.service.example"
        }

        /**
         * 是否是生产环境
         */
        val isProduction: Boolean
            get() = baseUrl == "https://api.service.example"

        /**
         * 显示登录超时的Dialog
         */
        fun showTokenErrorDialog(
            activity: Activity,
            message: String,
            code: Int
        ) {
            // The flag stops dialogs from stacking when several requests fail together. Only the
            // dismiss listener clears it.
            if (tokenDialogShowing) return
            //在登录页面
            if (RouterManage.loginService()?.isLoginActivity(activity) == true) {
                return
            }
            // In the background only `refreshToken` is called and the flag stays false, so a later
            // foreground failure can still show the dialog.
            if (!ActivityUtils.isForeground) {
                RouterManage.loginService()?.refreshToken()
                return
            }
            tokenDialogShowing = true
            MaterialDialog(activity).apply {
                // The dialog cannot be cancelled, so the button is the only way out. Pressing it
                // dismisses the dialog by default, which fires the listener that resets the flag.
                cancelable(false)
                title(R.string.ui_showmessage_please_login)
                message(text = message)
                setOnDismissListener {
                    tokenDialogShowing = false
                }
                positiveButton(R.string.ui_showmessage_got_it) {
                    if (code == 10401) {
                        RouterManage.loginService()?.refreshToken()
                    }
                    if (code == 10003) {
                        RouterManage.loginService()?.logout()
                    }
                }
                show()
            }
        }
    }

    /**
     * Replaces the entire header map. Values from nullable sources, such as login data, locale,
     * country and a failed time-zone lookup, fall back to an empty string.
     */
    fun refreshCommonHeaders() {
        val timeZone = kotlin.runCatching { TimeZone.getDefault().id }.getOrNull()
        val map = mutableMapOf(
            "uid" to (RouterManage.loginService()?.getRefreshToken() ?: ""),
            "accessToken" to (RouterManage.loginService()?.getToken() ?: ""),
            "os" to "android",
            "osBrand" to StringUtils.a(DeviceUtil.g(), DeviceUtil.manufacturer),
            "osVersion" to DeviceUtil.h().toString(),
            "devid" to DeviceUtil.f(),
            "appVersionCode" to AppUtils.versionCode.toString(),
            "appVersion" to AppUtils.versionName,
            "appKey" to "YOUR_APP_KEY", // 项目唯一标识
            "Pelmenix-App-Language" to (RouterManage.commonService()?.locale?.language ?: ""),
            "bikeId" to StoreUtils.getString("BIKE_SELECT_ID", "", "default"),
            "Pelmenix-Zone" to (timeZone ?: ""),
            "Pelmenix-Country" to (DeviceUtil.d() ?: ""),
            "brandID" to getAppType().code.toString()
        )
        // Replacing the map also overwrites any `bikeId` set by a bike event, with the value read
        // again from the same `BIKE_SELECT_ID` key.
        OkHttpManage.get().setCommonHeaders(map)
    }
}
