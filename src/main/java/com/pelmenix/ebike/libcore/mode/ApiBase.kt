/*
 * Declares HTTP calls under the /api prefix, with the base URL and POST method taken from the
 * class annotations; testxCall carries its own body.
 */
package com.pelmenix.ebike.libcore.mode

import com.welranor.okhttputils.http.ExecuteCall
import com.welranor.okhttputils.http.response.HttpResponse
import com.welranor.okhttputils.http.response.HttpResult
import com.welranor.okhttputils.retrofit.FieldNo
import com.welranor.okhttputils.retrofit.Path
import com.welranor.okhttputils.retrofit.Url
import com.pelmenix.ebike.libcore.utils.http.HttpUiHandle
import com.pelmenix.ebike.libcore.utils.http.executeWithCallbacks
import com.pelmenix.ebike.libcore.utils.http.toPostParam
import java.io.Serializable

@Path("/api")
@Url(url = "https://api.example", method = ApiBase.method)
interface ApiBase : Serializable {

    companion object {
        const val method = "POST"
    }

    suspend fun test(tikit: Int,@FieldNo handle: HttpUiHandle?=null): HttpResponse

    /**
     * Turns the literal "index" into post parameters and returns whatever ExecuteCall
     * executeWithCallbacks gives back, possibly null.
     */
    suspend fun testxCall(handle: HttpUiHandle, success: (HttpResult<String>) -> Unit): ExecuteCall? {
        return "index".toPostParam().executeWithCallbacks(handle,success)
    }
}
