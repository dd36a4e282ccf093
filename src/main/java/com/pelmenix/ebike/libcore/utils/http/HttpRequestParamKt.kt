/*
 * Shortcuts that turn a URL string into a GET or POST HttpRequestParam.
 */
package com.pelmenix.ebike.libcore.utils.http

fun String.toGetParam() = HttpRequestParam.createGet(this)

fun String.toPostParam() = HttpRequestParam.createPost(this)
