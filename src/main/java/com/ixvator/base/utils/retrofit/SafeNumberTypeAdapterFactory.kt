/*
 * Gson factory that supplies lenient adapters for the six numeric types, boxed or primitive, and
 * returns null for every other type so Gson uses its defaults. Reading takes the token as a
 * string, trims it and converts it with the chosen function. JSON null, blank text or any
 * exception yields null instead of failing the parse. Writing emits null or the value as a Number.
 */
package com.ixvator.base.utils.retrofit

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.io.IOException

class SafeNumberTypeAdapterFactory : TypeAdapterFactory {
    // A whole number written with a fraction or exponent (5.0, 1e3) reads as that number, as
    // Gson's own adapters read it; an ArithmeticException (1.5, out of range) reads as null below.
    private fun whole(s: String) = s.toBigDecimalOrNull()

    override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        val rawType = type.rawType
        val convertor: ((String) -> Any?)? =
            when (rawType) {
                // Integer types try a plain parse first and then the BigDecimal route: "5.0" gives
                // 5, while "5.5" throws inside intValueExact and the read returns null.
                Int::class.javaObjectType, Int::class.javaPrimitiveType -> { s -> s.toIntOrNull() ?: whole(s)?.intValueExact() }
                Long::class.javaObjectType, Long::class.javaPrimitiveType -> { s -> s.toLongOrNull() ?: whole(s)?.longValueExact() }
                Double::class.javaObjectType, Double::class.javaPrimitiveType -> { s -> s.toDoubleOrNull() }
                Float::class.javaObjectType, Float::class.javaPrimitiveType -> { s -> s.toFloatOrNull() }
                Short::class.javaObjectType, Short::class.javaPrimitiveType -> { s -> s.toShortOrNull() ?: whole(s)?.shortValueExact() }
                Byte::class.javaObjectType, Byte::class.javaPrimitiveType -> { s -> s.toByteOrNull() ?: whole(s)?.byteValueExact() }
                else -> null
            }

        if (convertor == null) return null
        @Suppress("UNCHECKED_CAST")
        return object : TypeAdapter<T?>() {
            @Throws(IOException::class)
            override fun write(out: JsonWriter, value: T?) {
                if (value == null) {
                    out.nullValue()
                    return
                }
                out.value(value as Number)
            }

            @Throws(IOException::class)
            override fun read(`in`: JsonReader): T? {
                return try {
                    if (`in`.peek() == JsonToken.NULL) {
                        `in`.nextNull()
                        return null
                    }
                    // nextString accepts both quoted strings and number tokens, so "42" and 42
                    // both reach the convertor. Other tokens, such as booleans or objects, throw
                    // and map to null.
                    val raw = `in`.nextString().trim()
                    if (raw.isEmpty()) null else convertor.invoke(raw) as T?
                } catch (_: Exception) {
                    null
                }
            }
        } as TypeAdapter<T>
    }
}
