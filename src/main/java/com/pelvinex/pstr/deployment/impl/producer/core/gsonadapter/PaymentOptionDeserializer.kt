/*
 * Turns one JSON object into a PaymentOption for the constructor's user name; deserialize casts
 * the element and delegates to parsePaymentOption.
 */
package com.pelvinex.pstr.deployment.impl.producer.core.gsonadapter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.pelvinex.pstr.deployment.impl.producer.core.repo.local.entity.PaymentOption
import java.lang.reflect.Type

class PaymentOptionDeserializer(private val userName: String) : JsonDeserializer<PaymentOption> {
    private fun parsePaymentOption(jsonObject: JsonObject): PaymentOption {
        val id: String = jsonObject.get("pymtOptnId").asString
        // Although name is typed as nullable, it is never null here: asString throws on a JSON
        // null, and a missing key makes get return null, so the call throws there too.
        val name: String? = jsonObject.get("pymtOptnNm").asString
        val isEnabled: Boolean = jsonObject.get("enbld").asBoolean
        return PaymentOption(userName, id, name, isEnabled)
    }

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): PaymentOption {
        return parsePaymentOption(json as JsonObject)
    }
}
