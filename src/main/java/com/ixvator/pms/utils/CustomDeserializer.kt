package com.ixvator.pms.utils

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.lang.reflect.Type

/**
 * Keeps only the top-level entries that pass isValidFormat and parses the result with a new plain
 * Gson, so adapters registered on the calling Gson do not apply to it.
 */
class CustomDeserializer<T> : JsonDeserializer<T> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?,
    ): T {
        // Check if json is null
        if (json?.asJsonObject == null) {
            // Deserialize an empty JsonObject instead
            return context!!.deserialize(JsonObject(), typeOfT)
        }

        val jsonObject = json.asJsonObject
        val validatedJsonObject = JsonObject()

        // Validate and prepare the data for deserialization
        for (entry in jsonObject.entrySet()) {
            val key = entry.key
            val value = entry.value
            try {
                if (isValidFormat(value)) {
                    validatedJsonObject.add(key, value)
                }
            } catch (e: IllegalStateException) {
                // Entries that fail validation are skipped
            }
        }

        // Now deserialize the validated JsonObject to the target type
        return Gson().fromJson(validatedJsonObject, typeOfT)
    }

    // Function to validate the format
    private fun isValidFormat(value: JsonElement): Boolean {
        return try {
            when {
                value.isJsonPrimitive -> {
                    val primitive = value.asJsonPrimitive
                    when {
                        // Only strings shaped like four digits, dash, two digits, dash, two digits
                        // pass, so a string like "abc" is dropped.
                        primitive.isString -> primitive.asString.matches(Regex("\\d{4}-\\d{2}-\\d{2}")) // Assuming dates are in yyyy-MM-dd format
                        primitive.isNumber -> primitive.asNumber != null // Check if it's a valid number
                        primitive.isBoolean -> true // Booleans are valid
                        else -> false // Handle other cases
                    }
                }
                // Arrays are kept whole without checking their elements, while nested objects fall
                // to else and are dropped.
                value.isJsonArray -> true // Arrays are valid
                value.isJsonNull -> true // Null values are valid
                else -> false // Non-primitive, non-array, non-null values are invalid
            }
        } catch (e: IllegalStateException) {
            // IllegalStateException is rethrown so that the catch in deserialize skips the entry.
            throw e
        } catch (e: Exception) {
            false
        }
    }
}
