/*
 * Maps one JSON object to a Country entity owned by the constructor's user name; deserialize casts
 * the element and delegates to parseCountry.
 */
package com.pelvinex.pstr.deployment.impl.producer.core.gsonadapter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.pelvinex.pstr.deployment.impl.producer.core.repo.local.entity.Country
import java.lang.reflect.Type

class CountryDeserializer(private val userName: String) : JsonDeserializer<Country> {
    private fun parseCountry(jsonObject: JsonObject): Country {
        val id: String = jsonObject.get("ctryId").asString
        val name: String = jsonObject.get("ctryNm").asString
        val isEnabled: Boolean = jsonObject.get("enbld").asBoolean
        return Country(userName, id, name, isEnabled)
    }

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): Country {
        // Throws if Gson passes null or an element that is not an object, such as an array.
        return parseCountry(json as JsonObject)
    }
}
