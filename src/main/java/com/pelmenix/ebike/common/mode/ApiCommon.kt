/*
 * Declares a Retrofit-style service whose annotated suspend methods describe HTTP calls, with one
 * shared instance built through the library's Retrofit.get().create. Each method's @Path gives the
 * endpoint, and @Get marks GET requests. Plain parameters become request fields, @Field with
 * isFile uploads a file under the key "file", and each call also takes an HttpUiHandle marked
 * @FieldNo. The command and scene calls each have a matching result call that takes a Long id.
 */
package com.pelmenix.ebike.common.mode

import com.welranor.okhttputils.http.response.HttpResponse
import com.welranor.okhttputils.http.response.HttpResult
import com.welranor.okhttputils.retrofit.Field
import com.welranor.okhttputils.retrofit.FieldNo
import com.welranor.okhttputils.retrofit.Get
import com.welranor.okhttputils.retrofit.Path
import com.welranor.okhttputils.retrofit.Retrofit
import com.pelmenix.ebike.common.mode.javabean.AppUpdateData
import com.pelmenix.ebike.common.mode.javabean.CommonConfigData
import com.pelmenix.ebike.common.mode.javabean.FileUploadData
import com.pelmenix.ebike.libcore.mode.ApiBase
import com.pelmenix.ebike.libcore.utils.http.HttpUiHandle

interface ApiCommon : ApiBase {
    /**
     * 对象
     */
    companion object {
        /**
         * The instance is built on first access and then reused; lazy's default synchronized mode
         * gives concurrent first callers the same object.
         */
        val api: ApiCommon by lazy {
            Retrofit.get().create(ApiCommon::class.java)
        }
    }

    //////app/////////////////////////////////////////////////////////////////
    @Path("/app")
    suspend fun appStart(): HttpResponse

    /**
     * Returns a typed HttpResult carrying AppUpdateData, unlike the raw HttpResponse of most
     * calls.
     */
    @Get
    @Path("/app/new-version")
    suspend fun checkUpdata(@FieldNo handle: HttpUiHandle): HttpResult<AppUpdateData>

    //////dictionary/////////////////////////////////////////////////////////////////
    //字典
    @Get
    @Path("/dictionary/by-item")
    suspend fun byItem(item: String, @FieldNo handle: HttpUiHandle): HttpResponse

    /**
     * The type string selects which h5 dictionary entry is requested.
     */
    @Get
    @Path("/dictionary/h5")
    suspend fun dicH5(type: String, @FieldNo handle: HttpUiHandle): HttpResponse

    /**
     * Its typed result supplies CommonConfigData, such as the speed limit.
     */
    @Get
    @Path("/user/common-config")
    suspend fun commonConfig(@FieldNo handle: HttpUiHandle): HttpResult<CommonConfigData>

    @Get
    @Path("/component/info")
    suspend fun componentInfo(type: Int, @FieldNo handle: HttpUiHandle): HttpResponse

    ////file
    @Path("/file/upload")
    suspend fun fileUpload(@Field(isFile = true, key = "file") file: String, @FieldNo handle: HttpUiHandle): HttpResult<FileUploadData>

    //////email/////////////////////////////////////////////////////////////////
    @Path("/email/send")
    suspend fun sendEmail(email: String, emailType: Int, @FieldNo handle: HttpUiHandle): HttpResponse

    /**
     * Here bikeId and handle may be null, unlike in the earlier calls.
     */
    @Path("/cmd")
    suspend fun vboxCmd(bikeId: String?, cmdName: String, action: String, @FieldNo handle: HttpUiHandle?): HttpResponse

    /**
     * messageId is a Long, so ids beyond the Int range are kept.
     */
    @Get
    @Path("/cmd/result")
    suspend fun vboxCmdResult(messageId: Long, @FieldNo handle: HttpUiHandle?): HttpResponse

    /**
     * The scene call takes a sceneKey, and its result is queried separately by a Long id.
     */
    @Path("/scene")
    suspend fun vBoxScene(sceneKey: String, @FieldNo handle: HttpUiHandle?): HttpResponse

    @Get
    @Path("/scene/result")
    suspend fun vBoxSceneResult(sceneMessageId: Long, @FieldNo handle: HttpUiHandle?): HttpResponse
}
