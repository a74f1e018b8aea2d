/*
 * Builds a Competitor entity from one JSON object and stamps it with the user name given at
 * construction; Gson calls deserialize, which casts the element and hands it to the private
 * parser.
 */
package com.pelvinex.pstr.deployment.impl.producer.core.gsonadapter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.pelvinex.pstr.deployment.impl.producer.core.repo.local.entity.Competitor
import java.lang.reflect.Type

class CompetitorDeserializer(private val userName: String) : JsonDeserializer<Competitor> {
    private fun parseCompetitor(jsonObject: JsonObject): Competitor {
        // A missing key makes get return null, and the accessor call then throws, so all three
        // fields are required.
        val id: String = jsonObject.get("comptrId").asString
        val name: String = jsonObject.get("comptrNm").asString
        val isEnabled: Boolean = jsonObject.get("enbld").asBoolean
        return Competitor(userName, id, name, isEnabled)
    }

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): Competitor {
        return parseCompetitor(json as JsonObject)
    }
}
