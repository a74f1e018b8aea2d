/*
 * Reads one JSON object into an ItemGroup entity that carries the constructor's user name;
 * deserialize casts the element and calls parsePosItemGroup.
 */
package com.pelvinex.pstr.deployment.impl.producer.core.gsonadapter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.pelvinex.pstr.deployment.impl.producer.core.repo.local.entity.ItemGroup
import java.lang.reflect.Type

class POSItemGroupDeserializer(private val userName: String) : JsonDeserializer<ItemGroup> {
    private fun parsePosItemGroup(jsonObject: JsonObject): ItemGroup {
        val id: String = jsonObject.get("itmGrpId").asString
        val name: String = jsonObject.get("itmGrpNm").asString
        val isEnabled: Boolean = jsonObject.get("enbld").asBoolean
        // The last argument is fixed at 0 for every parsed group and is not taken from the JSON; a
        // missing id, name or enbld key throws.
        return ItemGroup(userName, id, name, isEnabled, 0)
    }

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): ItemGroup {
        return parsePosItemGroup(json as JsonObject)
    }
}
