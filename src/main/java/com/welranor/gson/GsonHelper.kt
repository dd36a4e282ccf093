package com.welranor.gson

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

object GsonHelper {

    private val gson: Gson by lazy { Gson() }

    /** The shared Gson. */
    fun gson(): Gson = gson

    /** A builder of a Gson that parses objects of one base type into subtypes named by a key. */
    fun multiTypeBuilder(): MultiTypeBuilder = MultiTypeBuilder()

    /**
     * Builds a Gson in which each JSON object read as the base type ([h]) is read as the subtype
     * that the value of its key ([j], "type" by default) names.
     */
    class MultiTypeBuilder {
        private var typeKey = "type"
        private var baseType: Class<*> = Any::class.java
        private val subtypes = LinkedHashMap<String, Class<*>>()
        private var baseForUnknown = false

        /** The key whose value names the subtype. */
        fun j(key: String) = apply { typeKey = key }

        /** The base type (its class, for a generic type). */
        fun h(type: Type) = apply { baseType = rawClass(type) }

        /** Registers the base type's nested subclasses under their simple names (matched ignoring case). */
        fun a() = apply {
            baseType.declaredClasses.filter { it != baseType && baseType.isAssignableFrom(it) }
                .forEach { subtypes[it.simpleName.lowercase()] = it }
        }

        /** Reads objects whose key is missing or names no subtype as the base type itself (else they fail). */
        fun b() = apply { baseForUnknown = true }

        fun create(): Gson = GsonBuilder().registerTypeAdapterFactory(Factory()).create()

        private inner class Factory : TypeAdapterFactory {
            @Suppress("UNCHECKED_CAST")
            override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
                if (type.rawType != baseType) return null
                val elements = gson.getAdapter(JsonElement::class.java)
                val base = gson.getDelegateAdapter(this, type)
                return object : TypeAdapter<T>() {
                    override fun write(out: JsonWriter, value: T?) {
                        if (value == null || value.javaClass == baseType) base.write(out, value)
                        else (gson.getAdapter(value.javaClass) as TypeAdapter<T>).write(out, value)
                    }

                    override fun read(reader: JsonReader): T? {
                        val tree = elements.read(reader)
                        if (tree == null || !tree.isJsonObject) return base.fromJsonTree(tree)
                        val name = tree.asJsonObject.get(typeKey)?.takeIf { it.isJsonPrimitive }?.asString
                        val sub = name?.let { subtypes[it.lowercase()] }
                        return when {
                            sub != null -> gson.getAdapter(sub).fromJsonTree(tree) as T
                            baseForUnknown -> base.fromJsonTree(tree)
                            else -> throw com.google.gson.JsonParseException("no ${baseType.name} subtype for $typeKey=$name")
                        }
                    }
                }
            }
        }

        private fun rawClass(type: Type): Class<*> = when (type) {
            is Class<*> -> type
            is ParameterizedType -> rawClass(type.rawType)
            else -> Any::class.java
        }
    }
}
