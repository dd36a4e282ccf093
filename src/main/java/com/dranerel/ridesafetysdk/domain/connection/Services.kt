package com.dranerel.ridesafetysdk.domain.connection

import com.dranerel.ridesafetysdk.data.sources.http.Http
import com.dranerel.ridesafetysdk.data.sources.rpc.Rpc

/**
 * The clients of the current session.
 */
interface Services {
    fun rpc(): Rpc

    fun http(): Http
}
