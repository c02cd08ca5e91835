/*
 * Gson deserializer that turns a JSON primitive into a Boolean according to whether it holds a
 * boolean, a number or a string.
 */
package com.calnovo.sdk.data.webservice.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

/**
 * Reads booleans the API sends as true/false, 1/0 or "true"/"1".
 */
class BooleanTypeAdapter : JsonDeserializer<Boolean> {

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Boolean {
        val primitive = json.asJsonPrimitive
        // Strings count only as true in any case or as 1: "TRUE" gives true, while "yes" and "2"
        // give false.
        return when {
            primitive.isBoolean -> primitive.asBoolean
            // asInt truncates, so 2 gives true while 0.5 reads as 0 and gives false.
            primitive.isNumber -> primitive.asInt != 0
            else -> primitive.asString.let { it.equals("true", ignoreCase = true) || it == "1" }
        }
    }
}
