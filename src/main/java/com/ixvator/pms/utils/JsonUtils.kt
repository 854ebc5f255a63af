package com.ixvator.pms.utils

import com.google.gson.Gson
import com.google.gson.JsonParseException

object JsonUtils {
    // Converts each list value to a list of T, dropping elements that cannot be converted
    inline fun <reified T> HashMap<Any, Any>.convertToTypedListMap(): HashMap<Any, List<T>> {
        // An entry is left out when its value is not a list or when no element of it converts.
        val typedMap = HashMap<Any, List<T>>()

        for ((key, value) in this) {
            try {
                // Check if the value is a List
                if (value is List<*>) {
                    // Try converting each element to T
                    val stringList = value.mapNotNull { item ->
                        try {
                            // Each item is written to JSON and read back, so loosely typed items
                            // such as maps from a generic parse become T. An item that reads back
                            // as null is dropped by mapNotNull.
                            Gson().fromJson(Gson().toJson(item), T::class.java)
                        } catch (e: ClassCastException) {
                            // Skip invalid or non-castable elements
                            null
                        } catch (e: JsonParseException) {
                            // Skip elements whose JSON shape does not fit T
                            null
                        }
                    }
                    // Convert the mapped result to a List
                    val goodList = stringList.toMutableList()


                    // Add to typedMap if the list contains valid elements
                    if (goodList.isNotEmpty()) {
                        typedMap[key] = goodList
                    }
                }
            } catch (e: IllegalStateException) {
                // Handle the exception gracefully
                println("IllegalStateException occurred for key $key: ${e.message}")
            } catch (e: ClassCastException) {
                // Handle the ClassCastException for elements
                println("ClassCastException occurred for key $key: ${e.message}")
            }
        }
        return typedMap
    }
}
