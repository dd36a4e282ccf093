/*
 * Extension functions on ARouter's Postcard: one tests whether the route's extra bits contain a
 * flag, the other copies a map of parameters onto the postcard. Each entry goes to the typed with*
 * setter chosen by its runtime type. The branches are tried in order, so a value that fits several
 * types gets the first one listed.
 */
package com.pelmenix.ebike.libcore.utils.extend

import android.os.Bundle
import android.os.Parcelable
import android.util.SparseArray
import com.alibaba.android.arouter.facade.Postcard
import java.io.Serializable

/**
 * 判断路由是否包含指定的flag
 */
fun Postcard.hasFlag(flag: Int) = this.extra and flag == flag

/**
 * 路由跳转附加额外参数
 */
fun Postcard.withParams(params: Map<String, Any?>?): Postcard {
    // A null map does nothing, and entries with a null value are skipped, so neither adds a key to
    // the postcard.
    params?.forEach { param ->
        val value = param.value ?: return@forEach
        val key = param.key
        // The first matching branch wins: a String goes to withString even though it is also a
        // CharSequence and Serializable, and a Double, which has no branch of its own, reaches the
        // Serializable branch.
        when (value) {
            is String -> {
                withString(key, value)
            }
            is Int -> {
                withInt(key, value)
            }
            is Boolean -> {
                withBoolean(key, value)
            }
            is Long -> {
                withLong(key, value)
            }
            is Byte -> {
                withByte(key, value)
            }
            is Char -> {
                withChar(key, value)
            }
            is Short -> {
                withShort(key, value)
            }
            is Float -> {
                withFloat(key, value)
            }
            is CharSequence -> {
                // A CharSequence that is also Parcelable is stored here, because this branch comes
                // before the Parcelable one.
                withCharSequence(key, value)
            }
            is Parcelable -> {
                withParcelable(key, value)
            }
            is Array<*> -> {
                if (value.isNotEmpty()) {
                    // Only the first element decides the array setter: arrayOf("a", "b") has a
                    // String first, which is a CharSequence, so it goes to withCharSequenceArray.
                    // An empty array is stored as Serializable.
                    when (value[0]) {
                        is Parcelable -> withParcelableArray(key, value as Array<out Parcelable>)
                        is CharSequence -> withCharSequenceArray(key, value as Array<out CharSequence>)
                        else -> withSerializable(key, value as Serializable)
                    }
                } else withSerializable(key, value as Serializable)
            }
            is ArrayList<*> -> {
                if (value.isNotEmpty()) {
                    // Only the first element is checked here too: arrayListOf(1, 2) has an Int
                    // first and goes to withIntegerArrayList. A list of any other type, or an
                    // empty list, is stored as Serializable.
                    when (value[0]) {
                        is Parcelable -> withParcelableArrayList(key, value as ArrayList<out Parcelable>)
                        is CharSequence -> withCharSequenceArrayList(key, value as ArrayList<CharSequence>)
                        is String -> withStringArrayList(key, value as java.util.ArrayList<String>?)
                        is Int -> withIntegerArrayList(key, value as java.util.ArrayList<Int>?)
                        else -> withSerializable(key, value)
                    }
                } else withSerializable(key, value)
            }
            is Serializable -> {
                // This catches Serializable values that no earlier branch matched, such as a
                // Double or a HashMap.
                withSerializable(key, value)
            }
            is SparseArray<*> -> withSparseParcelableArray(key, value as SparseArray<out Parcelable>)
            is ByteArray -> withByteArray(key, value)
            is ShortArray -> withShortArray(key, value)
            is CharArray -> withCharArray(key, value)
            is FloatArray -> withFloatArray(key, value)
            is Bundle -> withBundle(key, value)
            else -> withObject(key, value)
        }
    }
    // The same receiver is returned so that calls can be chained.
    return this
}
