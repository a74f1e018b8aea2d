/*
 * Converts one JSON object into a PosItem owned by the constructor's user name and links it to its
 * item group through posItmGrpId; deserialize casts the element and delegates to parsePosItem.
 */
package com.pelvinex.pstr.deployment.impl.producer.core.gsonadapter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.pelvinex.pstr.deployment.impl.producer.core.repo.local.entity.PosItem
import java.lang.reflect.Type

class POSItemDeserializer(private val userName: String) : JsonDeserializer<PosItem> {
    private fun parsePosItem(jsonObject: JsonObject): PosItem {
        val id: String = jsonObject.get("posItmId").asString
        val name: String = jsonObject.get("posItmNm").asString
        val isEnabled: Boolean = jsonObject.get("enbld").asBoolean
        val parentId: String = jsonObject.get("posItmGrpId").asString
        // The constructor takes isEnabled before the group id, which differs from the read order
        // above; all four keys are required.
        return PosItem(userName, id, name, isEnabled, parentId)
    }

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): PosItem {
        return parsePosItem(json as JsonObject)
    }
}
