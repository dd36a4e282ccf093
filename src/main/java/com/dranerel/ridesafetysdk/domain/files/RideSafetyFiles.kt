/*
 * Serves file listing and picture taking through the session's RPC client, and thumbnail addresses
 * through its HTTP client. Services is asked for a client on every call, so the current session is
 * always the one used.
 */
package com.dranerel.ridesafetysdk.domain.files

import com.dranerel.ridesafetysdk.Call
import com.dranerel.ridesafetysdk.Callback
import com.dranerel.ridesafetysdk.domain.connection.Services
import com.dranerel.ridesafetysdk.domain.files.models.FileItem
import com.dranerel.ridesafetysdk.domain.files.models.FilePage
import com.dranerel.ridesafetysdk.domain.files.models.FileType
import com.dranerel.ridesafetysdk.domain.shared.ImmutableCall

internal class RideSafetyFiles(private val services: Services) : Files {

    override fun files(type: FileType, page: Int): Call<FilePage> = services.rpc().filePage(type, page)

    override fun takePicture(): Call<FileItem> = services.rpc().takePicture()

    /**
     * Unlike the RPC calls, this result is computed inside enqueue, on the caller's thread.
     */
    override fun thumbnailUrl(type: FileType, path: String): Call<String> {
        return object : ImmutableCall<String>() {
            override fun enqueue(callback: Callback<String>) {
                try {
                    // deliverTo runs the added listeners first and drops the result after cancel.
                    deliverTo(callback).onSuccess(services.http().thumbnailUrl(type, path))
                } catch (e: RuntimeException) {
                    // A RuntimeException from http(), for example when there is no session, goes
                    // straight to the callback, bypassing the cancel check.
                    callback.onFailure(e)
                }
            }
        }
    }
}
