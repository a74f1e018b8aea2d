/*
 * Parses one JSON object into a PosLocation entity for the constructor's user name; deserialize
 * casts the element to JsonObject and passes it to parsePosItemLocation.
 */
package com.pelvinex.pstr.deployment.impl.producer.core.gsonadapter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.pelvinex.pstr.deployment.impl.producer.core.repo.local.entity.PosLocation
import java.lang.reflect.Type

class POSItemLocationDeserializer(private val userName: String) : JsonDeserializer<PosLocation> {
    private fun parsePosItemLocation(jsonObject: JsonObject): PosLocation {
        val id: String = jsonObject.get("itmLocnId").asString
        val name: String = jsonObject.get("itmLocnNm").asString
        val isEnabled: Boolean = jsonObject.get("enbld").asBoolean
        return PosLocation(userName, id, name, isEnabled)
    }

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): PosLocation {
        // A null or non-object element fails the cast, and the exception propagates out of
        // deserialize.
        return parsePosItemLocation(json as JsonObject)
    }
}
