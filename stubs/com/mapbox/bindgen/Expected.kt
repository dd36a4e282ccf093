// Stand-in for com.mapbox.bindgen.Expected of the Mapbox common library (not served by any registry): a value or
// an error.
package com.mapbox.bindgen

class Expected<E, V> private constructor(val error: E?, val value: V?) {
    val isError: Boolean
        get() = error != null

    companion object {
        fun <E, V> success(value: V): Expected<E, V> = Expected(null, value)

        fun <E, V> failure(error: E): Expected<E, V> = Expected(error, null)
    }
}
