package com.welranor.utils.other

import java.lang.reflect.Field
import java.lang.reflect.Method

/**
 * Reflection on private or hidden fields and methods, searching the superclasses too.
 */
object ClassUtils {

    private fun findField(clazz: Class<*>, name: String): Field? {
        var c: Class<*>? = clazz
        while (c != null) {
            c.declaredFields.firstOrNull { it.name == name }?.let { return it }
            c = c.superclass
        }
        return null
    }

    private fun findMethod(clazz: Class<*>, name: String, argCount: Int): Method? {
        var c: Class<*>? = clazz
        while (c != null) {
            c.declaredMethods.firstOrNull { it.name == name && it.parameterTypes.size == argCount }
                ?.let { return it }
            c = c.superclass
        }
        return null
    }

    /**
     * The value of the field [name] of [obj]; null when there is no such field.
     */
    fun getFieldValue(obj: Any, name: String): Any? {
        val field = findField(obj.javaClass, name) ?: return null
        field.isAccessible = true
        return field.get(obj)
    }

    /**
     * Sets the field [name] of [obj]; false when there is no such field or it cannot be set.
     */
    fun setField(obj: Any, name: String, value: Any?): Boolean {
        val field = findField(obj.javaClass, name) ?: return false
        return runCatching {
            field.isAccessible = true
            field.set(obj, value)
        }.isSuccess
    }

    /**
     * Calls the method [name] of [obj] with [args] (null for none) and returns its result.
     * Throws NoSuchMethodException when no method of that name takes that many arguments.
     */
    fun a(obj: Any, name: String, args: Array<out Any?>?): Any? {
        val params = args ?: emptyArray()
        val method = findMethod(obj.javaClass, name, params.size)
            ?: throw NoSuchMethodException("${obj.javaClass.name}.$name")
        method.isAccessible = true
        return method.invoke(obj, *params)
    }
}
