/*
 * Flattens a JSON array of merchant types, each of which may carry a subMrchTyps array, into one
 * MerchantTypeResponse list. Top-level entries get a null parent id, and their children get the
 * parent's merchantTypeId; every entry is tagged with the constructor's user name.
 */
package com.pelvinex.pstr.deployment.impl.producer.core.gsonadapter

import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.pelvinex.pstr.deployment.impl.producer.core.model.MerchantTypeResponse
import com.pelvinex.pstr.deployment.impl.producer.core.repo.local.entity.MerchantType
import java.lang.reflect.Type

class MerchantTypeDeserializer(private val userName: String) : JsonDeserializer<MerchantTypeResponse> {
    private fun parseMerchantType(jsonObject: JsonObject, parentId: String?): MerchantType {
        val id: String = jsonObject.get("mrchTypId").asString
        val name: String = jsonObject.get("mrchTypNm").asString
        val isEnabled: Boolean = jsonObject.get("enbld").asBoolean
        return MerchantType(userName, id, name, parentId, isEnabled)
    }

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): MerchantTypeResponse {
        val listMerchantTypeJsonArray = json as JsonArray
        val merchantTypes = ArrayList<MerchantType>()

        listMerchantTypeJsonArray.forEach { jsonMerchant ->
            val jsonObject: JsonObject = jsonMerchant.asJsonObject
            val merchant: MerchantType = parseMerchantType(jsonObject, null)
            // Only one level is read, so a child's own subMrchTyps is ignored. An explicit JSON
            // null skips the block, but an absent key gives null here, and isJsonNull then throws.
            val subMrch = jsonObject.get("subMrchTyps")
            if (!subMrch.isJsonNull) {
                val subMerchants = subMrch.asJsonArray
                for (subMerch in subMerchants) {
                    val subMerchJson = subMerch.asJsonObject
                    val subMerchantType = parseMerchantType(
                        subMerchJson,
                        merchant.merchantTypeId
                    )
                    merchantTypes.add(subMerchantType)
                }
            }
            // Children are added before their parent: [{A, subMrchTyps:[B, C]}] yields B, C, A,
            // with B and C pointing to A's id.
            merchantTypes.add(merchant)
        }

        return MerchantTypeResponse(merchantTypes)
    }
}
