package com.welranor.okhttputils.http.cache

/** A reply that OkHttp's cache answered: [key] is the request URL, [time] when it was stored (ms). */
class CacheEntity(val key: String, val time: Long)
