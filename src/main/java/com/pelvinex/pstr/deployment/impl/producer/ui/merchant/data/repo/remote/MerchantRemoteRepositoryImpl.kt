/*
 * Wraps a remote data source to create and update merchants and outlets, search merchants and
 * outlets, and fetch addresses as suspend functions. The create and update calls run on the IO
 * dispatcher, read the raw body as a string and pass it to a hand-written JSONObject parser;
 * callers get back only the new id, or null. The two search calls map the body with the injected
 * Gson instead. Every method except getMerchants catches exceptions and returns null or an empty
 * list, so callers see failure as absence rather than as an error.
 */
package com.pelvinex.pstr.deployment.impl.producer.ui.merchant.data.repo.remote

import com.google.gson.Gson
import com.pelvinex.pstr.deployment.data.remote.DeploymentRemoteDataSource
import com.pelvinex.pstr.deployment.impl.producer.ui.main.data.model.CreateMerchantReqPayload
import com.pelvinex.pstr.deployment.impl.producer.ui.main.data.model.CreateOutletReqPayload
import com.pelvinex.pstr.deployment.impl.producer.ui.main.data.model.GetAddressReq
import com.pelvinex.pstr.deployment.impl.producer.ui.main.data.model.GetAddressResp
import com.pelvinex.pstr.deployment.impl.producer.ui.main.data.model.UpdateOutletReq
import com.pelvinex.pstr.deployment.impl.producer.ui.merchant.data.model.AddMerchantResponse
import com.pelvinex.pstr.deployment.impl.producer.ui.merchant.data.model.AddOutletResponse
import com.pelvinex.pstr.deployment.impl.producer.ui.merchant.data.model.GetOutletsByMerIdResponse
import com.pelvinex.pstr.deployment.impl.producer.ui.merchant.data.model.Merchant
import com.pelvinex.pstr.deployment.impl.producer.ui.merchant.data.model.Outlet
import com.pelvinex.pstr.deployment.impl.producer.ui.merchant.data.model.SearchMerchantResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import timber.log.Timber

internal class MerchantRemoteRepositoryImpl(
    private val deploymentRemoteRepository: DeploymentRemoteDataSource,
    private val gson: Gson
) : MerchantApi{

    override suspend fun updateOutlet(req: UpdateOutletReq): String? {
        return withContext(Dispatchers.IO) {
            val data = try {
                // Both the call and the body read sit inside the try, so a network error and a
                // parse error end the same way, as null.
                val response = deploymentRemoteRepository.updateOutlet(req).string()
                parseAddOutletResponse(response)
            } catch (e: Exception) {
                Timber.d(e)
                null
            }
            when {
                // The !! holds because the parser only returns data with result true when it has
                // built an outlet. Example: a body with "result": false parses fine, but null is
                // still returned.
                data != null && data.result -> data.outlet!!.outletId
                else -> null
            }
        }
    }

    override suspend fun createOutlet(payload: CreateOutletReqPayload): String? {
        return withContext(Dispatchers.IO) {
            val data = try{
                val response = deploymentRemoteRepository.createOutlet(payload).string()
                parseAddOutletResponse(response)
            } catch (e: Exception) {
                Timber.d(e)
                null
            }
            when {
                // Create and update share one outlet parser, so both responses must carry the same
                // payload keys.
                data != null && data.result -> data.outlet!!.outletId
                else -> null
            }
        }
    }

    override suspend fun createMerchant(createMerchantReqPayload: CreateMerchantReqPayload): String? {
        return withContext(Dispatchers.IO) {
            val data = try {
                val response = deploymentRemoteRepository.createMerchant(createMerchantReqPayload).string()
                parseAddMerchantResponse(response)
            } catch (e: Exception) {
                Timber.d(e)
                null
            }
            when {
                // The success rule is the same as for outlets: result true implies the parser
                // built a merchant.
                data != null && data.result -> data.merchant!!.merchantId
                else -> null
            }
        }
    }

    /**
     * There is no try here and no dispatcher switch, so network and Gson errors reach the caller.
     * The call also runs on the caller's dispatcher. A null payload becomes an empty list.
     */
    override suspend fun getMerchants(value: String): List<Merchant> {
        val response = deploymentRemoteRepository.searchMerchants(value).string()
        val merchantsResponse = gson.fromJson(response, SearchMerchantResponse::class.java)
        return merchantsResponse.payload ?: mutableListOf()
    }

    override suspend fun getOutlets(merchantId: String): List<Outlet> {
        return try {
            val response = deploymentRemoteRepository.searchOutletsByMerchant(merchantId).string()
            val out = gson.fromJson(response, GetOutletsByMerIdResponse::class.java)
            out.payload
        } catch (e: Exception) {
            Timber.d(e)
            mutableListOf()
        }
    }

    /**
     * getAddress already returns a typed object, so no string parsing is done. A false result and
     * any exception both give an empty list, and exceptions here are not logged.
     */
    override suspend fun getAddresses(param: GetAddressReq): List<GetAddressResp> {
        return try {
            val response = deploymentRemoteRepository.getAddress(param)
            if (response.result) {
                response.payload
            } else {
                listOf()
            }
        } catch (e: Exception) {
            listOf()
        }
    }

    /**
     * Returns null for null or blank input, for result true with an empty payload, or for any
     * missing key or wrong type. Returns a response with a null outlet when result is false.
     */
    private fun parseAddOutletResponse(value: String?): AddOutletResponse? {
        try {
            value?.let {
                // Trimming every char up to ' ' strips spaces and control characters, so a body
                // such as " \n" counts as empty.
                if (it.trim { ch -> ch <= ' ' } == "") return null
                val merObj = JSONObject(it)
                val result: Boolean = merObj.getBoolean("result")
                // errorCode and errorMessage are required even on success; if either key is
                // absent, the parse throws and the method returns null.
                val errorCode: String = merObj.getString("errorCode")
                val errorMessage: String = merObj.getString("errorMessage")
                if(result){
                    // The payload is taken as text and parsed again below, so it works whether the
                    // server nests it as an object or as a JSON string.
                    val payload = merObj.getString("payload")
                    if (payload != null && payload != "") {
                        val po = JSONObject(payload)
                        val outltNm = po.getString("outltNm")
                        val outltId = po.getString("outltId")
                        val mrchId = po.getString("mrchId")
                        val ctryId = po.getString("ctryId")
                        val zoneId = po.getString("zoneId")
                        val pstlCd = po.getString("pstlCd")
                        val addr = po.getString("addr")
                        val latitd = po.getDouble("latitd")
                        val longitd = po.getDouble("longitd")
                        val enbld = po.getBoolean("enbld")

                        // The arguments are positional and in a different order from the reads
                        // above (addr before pstlCd, then mrchId). They must follow Outlet's
                        // constructor order.
                        return AddOutletResponse(
                            Outlet(
                                outltNm,
                                outltId,
                                ctryId,
                                zoneId,
                                addr,
                                pstlCd,
                                mrchId,
                                latitd,
                                longitd,
                                enbld
                            ),
                            result,
                            errorCode,
                            errorMessage
                        )
                    } else {
                        Timber.w("Missing or empty payload")
                    }
                    return null
                } else {
                    Timber.w("Missing or empty payload")
                    return AddOutletResponse(null, result, errorCode, errorMessage)
                }
            }
        } catch (e: Exception) {
            Timber.d(e)
        }
        // Reached only for null input or after a caught exception.
        return null
    }

    private fun parseAddMerchantResponse(value: String?): AddMerchantResponse? {
        try {
            value?.let {
                if (it.trim { ch -> ch <= ' ' } == "") return null
                val merObj = JSONObject(it)
                val result: Boolean = merObj.getBoolean("result")
                val errorCode: String = merObj.getString("errorCode")
                val errorMessage: String = merObj.getString("errorMessage")
                // Unlike the outlet parser, payload is read before result is checked. A failure
                // body without a payload key therefore throws and yields null instead of a
                // response with result false.
                val payload = merObj.getString("payload")
                if(result){
                    if (payload != null && payload != "") {
                        val po = JSONObject(payload)
                        val mrchNm = po.getString("mrchNm")
                        val mrchTypId = po.getString("mrchTypId")
                        val mrchSubTypId = po.getString("mrchSubTypId")
                        val mrchId = po.getString("mrchId")
                        val enbld = po.getBoolean("enbld")
                        return AddMerchantResponse(
                            Merchant(
                                mrchNm,
                                mrchTypId,
                                mrchSubTypId,
                                mrchId,
                                enbld
                            ),result, errorCode, errorMessage
                        )
                    } else {
                        Timber.w("Missing or empty payload")
                    }
                    return null
                } else {
                    // Here the server's errorMessage is logged, while the outlet parser logs a
                    // fixed text.
                    Timber.w(errorMessage)
                    return AddMerchantResponse(null, result, errorCode, errorMessage)
                }
            }
        } catch (e: Exception){
            Timber.d(e)
            return null
        }
        // Reached only when value is null.
        return null
    }

}
