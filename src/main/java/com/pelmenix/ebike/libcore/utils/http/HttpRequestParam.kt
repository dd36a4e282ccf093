/*
 * Builds HttpRequest objects whose URL always passes through HttpManager.buildUrl. Objects can
 * only come from the factories, since the constructor is private.
 */
package com.pelmenix.ebike.libcore.utils.http

import com.welranor.okhttputils.http.request.HttpRequest

class HttpRequestParam private constructor(url: String) :
    HttpRequest(HttpManager.buildUrl(url)) {

    init {
        // POST is the default, so create and createPost give the same method, and createGet
        // changes it afterwards.
        setMethod("POST")
    }

    /**
     * Adds nothing beyond the base behaviour.
     */
    override fun onBuildRequestBodyHasCommonParams() {
        super.onBuildRequestBodyHasCommonParams()
    }


    companion object {
        /**
         * 构造工厂
         */
        @JvmStatic
        fun create(url: String): HttpRequestParam {
            return HttpRequestParam(url)
        }

        @JvmStatic
        fun createGet(url: String): HttpRequestParam {
            return HttpRequestParam(url).apply {
                setMethod("GET")
            }
        }

        @JvmStatic
        fun createPost(url: String): HttpRequestParam {
            return HttpRequestParam(url).apply {
                setMethod("POST")
            }
        }
    }
}
