/*
 * Builds a Zone entity from one JSON object and records its country id and enabled flag under the
 * constructor's user name. parseZone overrides the flag for one fixed zone id before the entity is
 * built.
 */
package com.pelvinex.pstr.deployment.impl.producer.core.gsonadapter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.pelvinex.pstr.deployment.impl.producer.core.repo.local.entity.Zone
import java.lang.reflect.Type

class ZoneDeserializer(private val userName: String) : JsonDeserializer<Zone> {
    private fun parseZone(jsonObject: JsonObject): Zone {
        val id: String = jsonObject.get("zoneId").asString
        val name: String = jsonObject.get("zoneNm").asString
        val countryId: String = jsonObject.get("ctryId").asString
        val isEnabled: Boolean = jsonObject.get("enbld").asBoolean

        // This particular zone is always stored as disabled
        val zone = if (id == "44a6f201-ae32-46a3-bf7a-88a7235771f5") false else isEnabled

        // Despite its name, zone holds the final enabled flag: for the fixed id it is false even
        // when enbld is true, and for every other id it equals enbld.
        return Zone(userName, id, name, countryId, zone)
    }

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): Zone {
        return parseZone(json as JsonObject)
    }
}
