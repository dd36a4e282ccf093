/*
 * Declares the main module's bike, ride, firmware, geofence, dealer, news and weather requests as
 * suspend functions, which Retrofit.get().create turns into working calls from the annotations.
 * @Get or @Post with @Path gives each call's method and path. @PathField fills the placeholder
 * with the same key, so bikeSelect("42", handle) goes to /bike/select/42. @FieldNo marks a
 * parameter, mostly the HttpUiHandle, that is kept out of the request's fields. Calls that return
 * data give HttpResult of the bean, and calls that only report success give HttpResponse; several
 * of them are declared nullable, so callers must handle null. Callers reach every request through
 * the shared ApiMain.api instance and never implement the interface themselves.
 */
package com.pelmenix.ebike.module.main.mode

import com.welranor.okhttputils.http.response.HttpResponse
import com.welranor.okhttputils.http.response.HttpResult
import com.welranor.okhttputils.retrofit.Field
import com.welranor.okhttputils.retrofit.FieldNo
import com.welranor.okhttputils.retrofit.Get
import com.welranor.okhttputils.retrofit.Json
import com.welranor.okhttputils.retrofit.Path
import com.welranor.okhttputils.retrofit.PathField
import com.welranor.okhttputils.retrofit.Post
import com.welranor.okhttputils.retrofit.Retrofit
import com.pelmenix.ebike.libcore.mode.ApiBase
import com.pelmenix.ebike.libcore.mode.javabean.HttpPageResultX
import com.pelmenix.ebike.libcore.utils.http.HttpUiHandle
import com.pelmenix.ebike.module.main.mode.javabean.BikeBindData
import com.pelmenix.ebike.module.main.mode.javabean.BikeCheckData
import com.pelmenix.ebike.module.main.mode.javabean.BikeComponentInfoDdata
import com.pelmenix.ebike.module.main.mode.javabean.BikeInfoData
import com.pelmenix.ebike.module.main.mode.javabean.BikeListData
import com.pelmenix.ebike.module.main.mode.javabean.BikeLocationData
import com.pelmenix.ebike.module.main.mode.javabean.BikeShareData
import com.pelmenix.ebike.module.main.mode.javabean.BikeModelData
import com.pelmenix.ebike.module.main.mode.javabean.BikeModelImgData
import com.pelmenix.ebike.module.main.mode.javabean.BleCorrectData
import com.pelmenix.ebike.module.main.mode.javabean.BlePostData
import com.pelmenix.ebike.module.main.mode.javabean.DiagnosisReportData
import com.pelmenix.ebike.module.main.mode.javabean.FindDealersData
import com.pelmenix.ebike.module.main.mode.javabean.GenFenceData
import com.pelmenix.ebike.module.main.mode.javabean.GenFencePostData
import com.pelmenix.ebike.module.main.mode.javabean.LocPostData
import com.pelmenix.ebike.module.main.mode.javabean.MyRouterData
import com.pelmenix.ebike.module.main.mode.javabean.MyRouterDetailsData
import com.pelmenix.ebike.module.main.mode.javabean.NewsListData
import com.pelmenix.ebike.module.main.mode.javabean.NewsMoreData
import com.pelmenix.ebike.module.main.mode.javabean.OtaData
import com.pelmenix.ebike.module.main.mode.javabean.RidingReportData
import com.pelmenix.ebike.module.main.mode.javabean.RidingReportLogData
import com.pelmenix.ebike.module.main.mode.javabean.WeatherData

/**
 * The bike, riding, route, geofence, news and weather requests of the main module.
 */
interface ApiMain : ApiBase {
    /**
     * Holds the one generated proxy, so no screen calls create again and builds a second instance.
     * Kotlin's default lazy mode is synchronized, so threads that first touch api at the same
     * moment still get the same instance.
     */
    companion object {
        /**
         * Created once on first access and shared by every caller afterwards.
         */
        val api by lazy {
            // Retrofit.get() must already hold a usable instance when this first runs.
            Retrofit.get().create(ApiMain::class.java)
        }
    }

    //车辆列表
    @Get
    @Path("/bike/list")
    suspend fun bikeList(
        @FieldNo handle: HttpUiHandle,
    ): HttpResult<BikeListData>

    //当前车辆详情；first 0 = 第一次请求，1 = 刷新
    @Post
    @Path("/bike/info")
    suspend fun bikeInfo(
        first: Int,
        loc: LocPostData,
        @FieldNo handle: HttpUiHandle,
    ): HttpResult<BikeInfoData>

    //切换当前车辆
    @Post
    @Path("/bike/select/{bikeId}")
    suspend fun bikeSelect(
        @PathField(key = "bikeId") bikeId: String,
        @FieldNo handle: HttpUiHandle,
    ): HttpResponse

    //解绑车辆
    @Post
    @Path("/bike/unbind/{bikeId}")
    suspend fun bikeUnbind(
        @PathField(key = "bikeId") bikeId: String,
        @FieldNo handle: HttpUiHandle,
    ): HttpResponse

    //检查车辆是否已被绑定
    @Get
    @Path("/bike/check")
    suspend fun bikeCheck(
        motorSn: String?,
        imei: String?,
        bleMac: String,
        @FieldNo handle: HttpUiHandle,
    ): HttpResult<BikeCheckData>

    //绑定车辆
    @Post
    @Path("/bike/bind")
    suspend fun bikeBind(
        data: BikeBindData,
        @FieldNo handle: HttpUiHandle,
    ): HttpResponse

    //修改车辆名称、车型、车型图片（null 不修改）
    @Post
    @Path("/bike/update")
    suspend fun bikeUpdate(
        bikeName: String?,
        modelId: String?,
        modelPictureId: String? = null,
        @FieldNo http: HttpUiHandle,
    ): HttpResponse

    //蓝牙读到的电池数据上报
    @Post
    @Path("/bike/ble-data")
    suspend fun bikeBleData(
        post: BlePostData,
    ): HttpResponse

    //校验电机序列号和 imei
    @Post
    @Path("/bike/motor-sn")
    suspend fun updateMotorSn(
        motorSn: String,
        imei: String,
    ): HttpResult<BleCorrectData>

    //部件信息；type 1 电机 2 仪表 3 电池，index 电池序号
    @Get
    @Path("/bike/component/info")
    suspend fun componentInfo(
        type: Int,
        index: Int,
        @FieldNo handle: HttpUiHandle,
    ): HttpResult<BikeComponentInfoDdata>?

    //车型列表
    @Get
    @Path("/bike/models")
    suspend fun bikeModels(
        @FieldNo handle: HttpUiHandle,
    ): HttpResult<List<BikeModelData>>

    //车型图片
    @Get
    @Path("/bike/models/{modelId}/pictures")
    suspend fun bikeModelPictures(
        @PathField(key = "modelId") modelId: String,
        @FieldNo handle: HttpUiHandle,
    ): HttpResult<List<BikeModelImgData>>

    //固件是否有新版本：1 有
    @Get
    @Path("/bike/firmware/new-version")
    suspend fun existNewVersion(): HttpResult<String>

    //固件升级列表及升级状态（0 无，1 升级中，2 失败，3 成功）
    @Get
    @Path("/bike/firmware/upgrade")
    suspend fun otaUpgradeList(
        @FieldNo handle: HttpUiHandle,
    ): HttpResult<OtaData>?

    //开始固件升级
    @Post
    @Path("/bike/firmware/upgrade/start")
    suspend fun otaUpgradeStart(
        @FieldNo handle: HttpUiHandle,
    ): HttpResponse?

    //开始骑行
    @Post
    @Path("/riding/start")
    suspend fun ridingStart(
        @FieldNo handle: HttpUiHandle,
    ): HttpResponse

    //骑行数据上报
    @Post
    @Path("/riding/report")
    suspend fun ridingDataReport(
        ridingId: String,
        startTime: String,
        reports: List<RidingReportData>,
        logs: List<RidingReportLogData>,
        @FieldNo handle: HttpUiHandle,
    ): HttpResponse

    //结束骑行；cancelSave 为 true 时不保存记录
    @Post
    @Path("/riding/end")
    suspend fun ridingEnd(
        ridingId: String,
        time: Int,
        cancelSave: Boolean,
        cadence: Float,
        distance: Float,
        @FieldNo handle: HttpUiHandle,
    ): HttpResponse

    //骑行中上传照片，data 为资源 id
    @Post
    @Json(false)
    @Path("/riding/picture")
    suspend fun uploadImg(
        @Field(isFile = true) file: String,
        @FieldNo handle: HttpUiHandle,
    ): HttpResponse

    //我的骑行记录；month 为 yyyy-MM 或空
    @Get
    @Path("/riding/records")
    suspend fun myRouter(
        month: String,
        page: Int,
        @FieldNo handle: HttpUiHandle,
    ): HttpResult<MyRouterData>

    //骑行记录详情
    @Get
    @Path("/riding/records/{ridingId}")
    suspend fun myRouterDetails(
        @PathField(key = "ridingId") ridingId: String,
        @FieldNo handle: HttpUiHandle,
    ): HttpResult<MyRouterDetailsData>?

    //电子围栏列表
    @Get
    @Path("/geofence")
    suspend fun genfenceList(
        @FieldNo handle: HttpUiHandle,
    ): HttpResult<List<GenFenceData>>?

    //保存电子围栏（id 为空时新建）
    @Post
    @Path("/geofence")
    suspend fun saveGenfence(
        post: GenFencePostData,
        @FieldNo handle: HttpUiHandle,
    ): HttpResponse?

    //删除电子围栏
    @Post
    @Path("/geofence/del/{id}")
    suspend fun genfenceDelete(
        @PathField(key = "id") id: String,
        @FieldNo handle: HttpUiHandle,
    ): HttpResponse?

    //故障诊断报告
    @Get
    @Path("/bike/diagnose")
    suspend fun diagnoseReport(
        code: Int,
        @FieldNo handle: HttpUiHandle,
    ): HttpResult<DiagnosisReportData>?

    //新闻列表
    @Get
    @Path("/news/page")
    suspend fun newsList(
        page: Int,
        @FieldNo handle: HttpUiHandle,
    ): HttpPageResultX<NewsListData>?

    //发现页的更多链接（官网与社交账号）
    @Get
    @Path("/news/more")
    suspend fun newsMore(
        @FieldNo handle: HttpUiHandle,
    ): HttpResult<NewsMoreData>

    //当前位置的天气
    @Get
    @Path("/weather")
    suspend fun weather(
        loc: LocPostData,
    ): HttpResult<WeatherData>

    //车辆位置：最后一次定位、锁和灯的状态、信号；bikeId 为空时是当前选中的车辆
    @Get
    @Path("/bike/location")
    suspend fun bikeLocation(
        bikeId: String,
        @FieldNo handle: HttpUiHandle,
    ): HttpResult<BikeLocationData>?

    //分享车辆位置：在 seconds 秒内有效的链接
    @Path("/bike/location/share")
    suspend fun bikeLocationShare(
        bikeId: String,
        seconds: Int,
        @FieldNo handle: HttpUiHandle,
    ): HttpResult<BikeShareData>?

    //离 lat/lng 最近的经销商，按距离排序；没有位置时按名称
    @Get
    @Path("/dealers")
    suspend fun dealers(
        lat: Double?,
        lng: Double?,
        @FieldNo handle: HttpUiHandle?,
    ): HttpResult<List<FindDealersData>>?

    //收藏/取消收藏经销商
    @Path("/dealers/favorite")
    suspend fun dealerFavorite(
        dealersId: String,
        favoriteFlag: Int,
        @FieldNo handle: HttpUiHandle?,
    ): HttpResponse?
}
