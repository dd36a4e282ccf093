package com.welranor.adapter.recyclerview.vlayout.mode

/**
 * 可以用于与Adapter内部数据交互
 * 然后就可以根据 type 和 event 中的key来分别处理了
 *
 * @property type String 可以用来区分是哪个 Bus
 * @property event Map<String, ((Map<String, Any?>) -> Boolean)>? 事件集合，可以通过 getEvent获取到实现的类
 * @property params Map<String, Any?>? 参数，可以通过 lookup 通过key获取
 * @constructor
 */
data class AdapterBus(
    val type: String = "",
    private val event: Map<String, ((Map<String, Any?>) -> Boolean)>? = null,
    private val params: Map<String, Any?>? = null,
) {
    /**
     * 不指定 type 的构造
     */
    constructor(
        event: Map<String, ((Map<String, Any?>) -> Boolean)>? = null,
        params: Map<String, Any?>? = null,
    ) : this("", event, params)

    /**
     * 如果参数正确，则返回key对应的实现函数，否则返回空
     */
    fun <T : (Map<String, Any?>) -> Boolean> getEvent(key: String): T? {
        // Uses lookup, so a key absent from event falls back to a function held in params.
        @Suppress("UNCHECKED_CAST")
        return (lookup<Any?>(key) as? Function1<*, *>) as T?
    }

    /**
     * 先从 event 中查找key，没有再从 params 中查找
     */
    fun <T> lookup(key: String): T? {
        // An event entry wins over a param with the same key. The cast is unchecked, so a wrong T
        // fails only where the result is used.
        return (event?.get(key) ?: params?.get(key)) as T?
    }

}
