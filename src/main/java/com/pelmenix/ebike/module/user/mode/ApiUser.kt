/*
 * Declares the user module's HTTP endpoints as suspend functions and exposes one shared
 * implementation through ApiUser.api. @Path sets each request path and @Get or @Post sets its
 * verb. Plain parameters give the request fields, @PathField fills the {id} placeholder in the
 * path, and @Field with isFile and isFileArray marks lists of files to upload. Every method also
 * takes an HttpUiHandle marked @FieldNo. Calls return HttpResult, HttpPageResultX or HttpResponse.
 * DeleteAllActDialog, for example, calls one inside a coroutine and checks the result's isSucceed
 * flag.
 */
package com.pelmenix.ebike.module.user.mode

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
import com.pelmenix.ebike.module.user.mode.javabean.CountryCodeData
import com.pelmenix.ebike.module.user.mode.javabean.FeedbackData
import com.pelmenix.ebike.module.user.mode.javabean.FeedbackHistoryData
import com.pelmenix.ebike.module.user.mode.javabean.MyMessageResult
import com.pelmenix.ebike.module.user.mode.javabean.SosListData
import com.pelmenix.ebike.module.user.mode.javabean.UserInfoData
import com.pelmenix.ebike.module.user.mode.javabean.UserInfoSettingPostData

/**
 * All methods are suspend functions, so callers must run them from a coroutine, as
 * DeleteAllActDialog does with the activity's lifecycleScope.
 */
interface ApiUser : ApiBase {
    companion object {
        /**
         * Built once on first access and then reused. Kotlin's default lazy is synchronized, so
         * threads that touch it at the same moment still share a single instance. Retrofit.get()
         * is read only at that first access, and whatever it returns then stays in use for the
         * rest of the process.
         */
        val api by lazy {
            // The implementation is created from this interface's class, so the annotations on
            // each method above decide what request that method sends.
            Retrofit.get().create(ApiUser::class.java)
        }
    }

    //投诉反馈详情
    @Get
    @Path("/user/feedback/comments")
    suspend fun feedbackDetails(
        feedbackId: String,
        @FieldNo handle: HttpUiHandle,
    ): HttpResult<List<FeedbackHistoryData>>

    //投诉反馈项目
    @Get
    @Path("/user/feedback/items")
    suspend fun feedbackItems(
        @FieldNo handle: HttpUiHandle,
    ): HttpResult<List<FeedbackData>>


    //投诉反馈历史记录
    @Get
    @Path("/user/feedback/history")
    suspend fun feedbackHistory(
        @FieldNo handle: HttpUiHandle,
    ): HttpResult<List<FeedbackHistoryData>>

    //我的消息
    @Get
    @Path("/app/notification/page")
    suspend fun myMessage(
        pageNumber: Int,
        @FieldNo handle: HttpUiHandle,
    ): HttpPageResultX<MyMessageResult>

    //我的消息删除
    @Post
    @Path("/app/notification/del/{id}")
    suspend fun myMessageDel(
        @PathField(key = "id") id: String,
        @FieldNo handle: HttpUiHandle,
    ): HttpPageResultX<MyMessageResult>

    // 投诉反馈回复
    @Post
    @Json(false)
    @Path("/user/feedback/comments")
    suspend fun feedbackReplay(
        feedbackId: String,
        content: String,
        @Field(isFile = true, isFileArray = true) files: List<String>? = null,
        @FieldNo handle: HttpUiHandle,
    ): HttpResult<FeedbackHistoryData>

    // 投诉反馈
    @Post
    @Json(false)
    @Path("/user/feedback")
    suspend fun feedback(
        source: Int,
        type: String,
        description: String,
        errorCode: Int? = null,
        errorName: String? = null,
        @Field(isFile = true, isFileArray = true) files: List<String>,
        @FieldNo handle: HttpUiHandle
    ): HttpResponse


    //验证账号删除验证码
    @Post
    @Path("/user/del-account")
    suspend fun deleteAccount(
        verifyCode: String,
        @FieldNo handle: HttpUiHandle,
    ): HttpResponse

    //删除骑行记录
    @Post
    @Path("/riding/clear")
    suspend fun deleteActivitys(
        @FieldNo handle: HttpUiHandle,
    ): HttpResponse

    //提交用户信息
    @Path("/user/modify-info")
    suspend fun submitUserInfo(
        data: UserInfoData,
        @FieldNo handle: HttpUiHandle? = null,
    ): HttpResponse

    //用户信息
    @Get
    @Path("/user/info")
    suspend fun userInfo(
        @FieldNo handle: HttpUiHandle? = null,
    ): HttpResult<UserInfoData>

    //修改设置
    @Path("/user/modify-settings")
    suspend fun postSetting(
        data: UserInfoSettingPostData,
        @FieldNo handle: HttpUiHandle,
    ): HttpResult<UserInfoData>

    //法律信息
    @Get
    @Path("/dictionary/user-about")
    suspend fun website(
        @FieldNo handle: HttpUiHandle,
    ): HttpResponse


    //SOS列表
    @Get
    @Path("/contact")
    suspend fun sosList(
        @FieldNo handle: HttpUiHandle,
    ): HttpResult<List<SosListData>>

    //SOS列表添加
    @Post
    @Path("/contact")
    suspend fun sosAdd(
        data: SosListData,
        @FieldNo handle: HttpUiHandle,
    ): HttpResponse

    //SOS列表删除
    @Post
    @Path("/contact/del")
    suspend fun sosDelete(
        id: String,
        @FieldNo handle: HttpUiHandle,
    ): HttpResult<List<SosListData>>

    //国家编码
    @Get
    @Path("/contact/countries")
    suspend fun countries(
        @FieldNo handle: HttpUiHandle,
    ): HttpResult<List<CountryCodeData>>

}
