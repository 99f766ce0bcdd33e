/*
 * A Gson deserializer that checks in order whether the primitive is a JSON boolean, then a number,
 * and otherwise falls back to its string text.
 */
package com.calnovo.sdk.data.webservice.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import java.lang.reflect.Type

/**
 * Reads a boolean the service may send as true/false, 1/0 or "true"/"1".
 */
class BooleanTypeAdapter : JsonDeserializer<Boolean> {

    @Throws(JsonParseException::class)
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Boolean {
        // An object or array is not a primitive, so asJsonPrimitive throws for it before any check
        // runs.
        val primitive = json.asJsonPrimitive
        // Strings are matched exactly, ignoring only case. "TRUE" is true, but "yes" and " 1" are
        // both false.
        return when {
            primitive.isBoolean -> primitive.asBoolean
            // asInt truncates, so 0.5 becomes 0 and reads as false, while 2 and -1 read as true.
            primitive.isNumber -> primitive.asInt != 0
            else -> primitive.asString.let { it.equals("true", ignoreCase = true) || it == "1" }
        }
    }
}
