/*
 * Connects the deployment screens to the remote and master-data sources. Fetch calls wrap the
 * remote response together with its payload in an ApiResult, while delete and image calls return
 * the remote result as is. Save and publish turn a Deployment into a request object, serialize it
 * with Gson, and send it as a JSON body beside the photo parts. Responses go the other way: detail
 * lists become display text, and draft entries are regrouped per competitor or per location. Names
 * and enabled flags for the regrouped entries are looked up in master data for the current session
 * user.
 */
package com.pelvinex.pstr.deployment.usecase

import android.text.TextUtils
import com.google.gson.Gson
import com.pelvinex.pstr.common.app.ApiResult
import com.pelvinex.pstr.deployment.listing.DeploymentListItem
import com.pelvinex.pstr.deployment.data.remote.DeploymentRemoteDataSource
import com.pelvinex.pstr.deployment.impl.producer.core.repo.local.MasterDataQueries
import com.pelvinex.pstr.deployment.impl.producer.core.repo.local.entity.Competitor
import com.pelvinex.pstr.deployment.impl.producer.core.repo.local.entity.PaymentOption
import com.pelvinex.pstr.deployment.impl.producer.core.repo.local.entity.PosItem
import com.pelvinex.pstr.deployment.draft.model.Deployment
import com.pelvinex.pstr.deployment.impl.producer.ui.competitor.data.model.DeployedCompetitor
import com.pelvinex.pstr.deployment.impl.producer.ui.main.data.model.ComptrEntryLst
import com.pelvinex.pstr.deployment.impl.producer.ui.main.data.model.DeployedCompetitorList
import com.pelvinex.pstr.deployment.impl.producer.ui.main.data.model.DeployedPaymentOptionsList
import com.pelvinex.pstr.deployment.impl.producer.ui.main.data.model.DeployedPosItemList
import com.pelvinex.pstr.deployment.impl.producer.ui.main.data.model.DeploymentListItemDetails
import com.pelvinex.pstr.deployment.impl.producer.ui.main.data.model.DeploymentRequestOutlet
import com.pelvinex.pstr.deployment.impl.producer.ui.main.data.model.DeploymentResponse
import com.pelvinex.pstr.deployment.impl.producer.ui.main.data.model.DeploymentResponseSimple
import com.pelvinex.pstr.deployment.impl.producer.ui.main.data.model.DployPosItmLst
import com.pelvinex.pstr.deployment.impl.producer.ui.main.data.model.DraftResponse
import com.pelvinex.pstr.deployment.impl.producer.ui.main.data.model.NoDeployRsn
import com.pelvinex.pstr.deployment.impl.producer.ui.main.data.model.PublishDeploymentRequest
import com.pelvinex.pstr.deployment.impl.producer.ui.main.data.model.PymtOptnLst
import com.pelvinex.pstr.deployment.impl.producer.ui.main.data.model.SaveDraftRequest
import com.pelvinex.pstr.deployment.impl.producer.ui.positem.data.model.DeployedPOSItem
import com.pelvinex.pstr.deployment.impl.producer.ui.positem.data.model.DeployedPOSItemLocation
import com.pelvinex.pstr.user.api.UserSessionApi

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

import org.json.JSONArray
import org.json.JSONException

import java.util.UUID

import timber.log.Timber

/**
 * The session API comes in as a function and is called inside each builder, so the user name is
 * read from the session that is current at call time.
 */
class DeploymentUseCase(
    private val remoteRepository: DeploymentRemoteDataSource,
    private val masterDataRepository: MasterDataQueries,
    val gson: Gson,
    private val userExportApi: () -> UserSessionApi
) {
    /**
     * The list and detail fetches hand back the whole remote response together with its payload.
     */
    suspend fun getDeploymentsList(): ApiResult<List<DeploymentResponseSimple>> {
        val response = remoteRepository.getUserMobileDeployments()
        return ApiResult(response, response.payload)
    }

    suspend fun getDeploymentDetails(deploymentId: String): ApiResult<DeploymentResponse> {
        val response = remoteRepository.getDeploymentDetail(deploymentId)
        return ApiResult(response, response.payload)
    }

    /**
     * Returns the remote result unwrapped, unlike the fetch methods.
     */
    suspend fun deleteDeployment(deploymentId: String) = remoteRepository.deleteDraft(deploymentId)

    suspend fun saveDeploymentDraft(deployment: Deployment, photos: List<MultipartBody.Part>): ApiResult<DraftResponse> {
        // buildSaveDraftRequest replaces a missing draft id with a random UUID before the body is
        // serialized.
        val saveDraftRequest = buildSaveDraftRequest(deployment)
        val jsonString = gson.toJson(saveDraftRequest)

        // The request travels as a UTF-8 JSON part next to the photo parts, and the photos are
        // passed through unchanged.
        val requestBody = RequestBody.create("application/json; charset=utf-8".toMediaTypeOrNull(), jsonString)
        val response = remoteRepository.createDraft(photos, requestBody)
        return ApiResult(response, response.payload)
    }

    suspend fun publishDeploymentDraft(deployment: Deployment, photos: List<MultipartBody.Part>): ApiResult<DeploymentResponse> {
        // Publish uses its own request shape, which differs from the draft body in several fields.
        val publishDeploymentRequest = buildPublishRequest(deployment)
        val jsonString = gson.toJson(publishDeploymentRequest)

        val requestBody = RequestBody.create("application/json; charset=utf-8".toMediaTypeOrNull(), jsonString)

        val response = remoteRepository.createDeployment(photos, requestBody)
        return ApiResult(response, response.payload)
    }

    suspend fun getSavedDrafts(): ApiResult<List<DraftResponse>> {
        val response = remoteRepository.getDraftList()
        return ApiResult(response, response.payload)
    }

    /**
     * Passes the image id to getDraftImage and returns its result unwrapped.
     */
    suspend fun uploadDraftImage(imageId: String) = remoteRepository.getDraftImage(imageId)

    /**
     * A null list yields an empty list. Each entry keeps the merchant name, outlet name, id and
     * deployed time in that order.
     */
    fun toDeploymentSummaries(data: List<DeploymentResponseSimple>?): List<DeploymentListItem> {
        val list: MutableList<DeploymentListItem> = ArrayList()
        data?.forEach {
            list.add(DeploymentListItem(it.mrchNm, it.outltNm, it.dploymtId, it.dploydDttm))
        }
        return list
    }

    @Throws(JSONException::class)
    fun toDeploymentListItemDetails(data: DeploymentResponse?): DeploymentListItemDetails? {
        // Null input returns null. Any JSONException from the text builders reaches the caller,
        // and the designation id is resolved to a display name through master data.
        return data?.let {
            DeploymentListItemDetails(
                it.outlt.mrch.mrchNm,
                it.outlt.outltNm,
                it.cnctPrsn,
                getDesignationName(it.desgntnId),
                posItemsToText(it.dployPosItmLst),
                competitorsToJson(it.comptrEntryLst),
                it.isCnctless,
                paymentOptionsToJson(it.pymtOptnLst),
                it.note,
                it.cntcInfo,
                it.comptrFdbk,
                it.visaAcptnc,
                it.nonDployRsn,
                it.remrk
            )
        }
    }

    fun getDesignationName(designationId: String?): String {
        // A null id returns an empty string without querying master data.
        return designationId?.let { masterDataRepository.getDisplayName(it) } ?: ""
    }

    @Throws(JSONException::class)
    fun posItemsToText(posItemsList: List<DeployedPosItemList>?): String {
        if (posItemsList == null) return ""
        // The list is round-tripped through Gson and org.json so that fields are read by their
        // serialized names. A missing posItm, itmQty, itmLoc or itmLocNm throws JSONException.
        val jsonString = gson.toJson(posItemsList, PosItemListType().type)

        val posItemsListJsonArray = JSONArray(jsonString)
        val sb = StringBuilder()
        val posItemLocationMap = HashMap<String, String>()
        if (posItemsListJsonArray.length() > 0) {
            for (i in 0 until posItemsListJsonArray.length()) {
                val posItemObj = posItemsListJsonArray.getJSONObject(i).getJSONObject("posItm")
                val quantity = posItemsListJsonArray.getJSONObject(i).getInt("itmQty")
                val location =
                    posItemsListJsonArray.getJSONObject(i).getJSONObject("itmLoc").getString("itmLocNm")

                // Each new line is placed in front of the text already stored for its location, so
                // later items come first within a location. Example: A with quantity 2 and then B
                // with quantity 1, both at Counter, gives B(g)-1 followed by A(g)-2, each on its
                // own line.
                var posItemDetails =
                    posItemObj.getString("posItmNm") + "(" + posItemObj.getString("posItmGrpNm") + ")-$quantity" + "\n"
                posItemDetails += posItemLocationMap[location] ?: ""
                posItemLocationMap[location] = posItemDetails
            }
            // Locations come out in HashMap order rather than input order. Each block is the
            // location name with a colon, then its item lines, then a blank line.
            for (entry in posItemLocationMap.entries) {
                val location = entry.key
                val posItemsWithQuantity = entry.value
                sb.append(location).append(":\n")
                    .append(posItemsWithQuantity).append("\n")
            }
        }
        // An empty input list gives an empty string.
        return "" + sb
    }

    @Throws(JSONException::class)
    fun competitorsToJson(competitorsList: List<DeployedCompetitorList>?): String {
        if (competitorsList == null) return ""
        // The Gson output is reparsed so that values are read by their serialized keys. A missing
        // comptrNm, posItmLst, posItmNm or posItmGrpNm throws JSONException.
        val jsonString = gson.toJson(competitorsList, CompetitorListType().type)
        val competitorsListArray = JSONArray(jsonString)
        val sb = StringBuilder()

        if (competitorsListArray.length() > 0) {
            // Input order is kept. Each competitor name is followed by a colon, then one
            // name(group) line per POS item, then a blank line. Example: competitor X with item P
            // in group G yields X:, then P(G), then an empty line.
            for (i in 0 until competitorsListArray.length()) {
                val competitorsObj = competitorsListArray.getJSONObject(i)
                sb.append(competitorsObj.getString("comptrNm") + ":\n")
                val posItemsListArray = competitorsObj.getJSONArray("posItmLst")
                if (posItemsListArray.length() > 0) {
                    for (j in 0 until posItemsListArray.length()) {
                        val posItemsObj = posItemsListArray.getJSONObject(j)
                        sb.append(
                            posItemsObj.getString("posItmNm")
                                    + "(" + posItemsObj.getString("posItmGrpNm") + ")\n"
                        )
                    }
                }
                sb.append("\n")
            }
        }
        return sb.toString()
    }

    @Throws(JSONException::class)
    fun paymentOptionsToJson(paymentOptions: List<DeployedPaymentOptionsList>?): String {
        if (paymentOptions == null) return ""
        val jsonString = gson.toJson(paymentOptions, PaymentOptionsListType().type)
        // Parsing and reprinting through JSONArray yields a compact JSON array string. Of the
        // three detail builders, this one alone returns JSON rather than lines of text.
        return JSONArray(jsonString).toString()
    }

    fun buildDeployedCompetitors(draftCompetitorList: List<ComptrEntryLst>): ArrayList<DeployedCompetitor> {
        val deployedCompetitorsList = arrayListOf<DeployedCompetitor>()
        val competitorsMap = HashMap<String, ArrayList<PosItem>>()
        val userName = userExportApi().getUserMetaData()
        var posItemEnabled: Boolean = true

        // Entries are grouped by competitor id, and the POS item list is queried from master data
        // once for every entry.
        draftCompetitorList.forEach { item ->
            val posItems = masterDataRepository.getPosItems(userName)

            var competitorPosItemsList = arrayListOf<PosItem>()
            val tmpPosItemId: String? = item.itmId
            // An entry without an item id adds no POS item, but the competitor id is still
            // recorded as a map key below.
            if (tmpPosItemId?.isNotEmpty() == true) {
                var posItemName = ""
                var posItemGroupId = ""
                posItemEnabled = true
                // An id not found in master data still yields a PosItem, with an empty name and
                // group id and enabled left true.
                val posItem = posItems.firstOrNull { it.posItemId == tmpPosItemId }
                if (posItem != null) {
                    posItemName = posItem.posItemName
                    posItemGroupId = posItem.itemGroupId
                    posItemEnabled = posItem.isEnabled
                }

                // Appending to the list already stored for this competitor collects its items
                // across several entries.
                if (competitorsMap.containsKey(item.comptrId)) {
                    competitorPosItemsList =
                        competitorsMap.getValue(item.comptrId) as ArrayList<PosItem>
                }

                competitorPosItemsList.add(
                    PosItem(
                        userName, tmpPosItemId, posItemName,
                        posItemEnabled, posItemGroupId
                    )
                )
            }

            competitorsMap.put(item.comptrId, competitorPosItemsList)
        }

        // Output follows HashMap key order rather than draft order. Each competitor's name and
        // enabled flag are looked up by its id.
        competitorsMap.keys.forEach {
            val competitorName = masterDataRepository.getCompetitorName(it, userName)
            val competitorEnabled = masterDataRepository.isCompetitorEnabled(it, userName)
            val competitor = Competitor(userName, it, competitorName, competitorEnabled)

            deployedCompetitorsList.add(DeployedCompetitor(competitor, competitorsMap[it]))
        }

        return deployedCompetitorsList
    }

    fun buildDeployedPosItemLocations(draftDeployedPosItemsList: List<DployPosItmLst>): ArrayList<DeployedPOSItemLocation> {
        val deployedPosItemLocationsList = arrayListOf<DeployedPOSItemLocation>()

        val userName = userExportApi().getUserMetaData()

        val deployedPOSItemsMap = HashMap<String, ArrayList<DeployedPOSItem>>()
        var posItemEnabled: Boolean = true

        // Grouping works as in buildDeployedCompetitors but is keyed by location id. The location
        // name stored on each item comes from getItemGroupName for that id.
        draftDeployedPosItemsList.forEach { itemLoc ->
            val defaultLocation = masterDataRepository.getItemGroupName(itemLoc.locnId)

            val globalPosItems = masterDataRepository.getPosItems(userName)

            var deployedPosItems = arrayListOf<DeployedPOSItem>()

            val tmpPosItemId: String? = itemLoc.posItmId
            if (tmpPosItemId?.isNotEmpty() == true) {
                var posItemName = ""
                posItemEnabled = true
                // Unknown item ids get an empty name and stay enabled, and the draft quantity is
                // kept as given.
                val posItem = globalPosItems.firstOrNull { it.posItemId == tmpPosItemId }
                if (posItem != null) {
                    posItemName = posItem.posItemName
                    posItemEnabled = posItem.isEnabled
                }

                if (deployedPOSItemsMap.containsKey(itemLoc.locnId)) {
                    deployedPosItems = deployedPOSItemsMap.getValue(itemLoc.locnId)
                }

                deployedPosItems.add(
                    DeployedPOSItem(
                        userName,
                        tmpPosItemId,
                        posItemName,
                        posItemEnabled,
                        defaultLocation,
                        itemLoc.itmQty
                    )
                )
            }

            deployedPOSItemsMap.put(itemLoc.locnId, deployedPosItems)
        }

        // One location object is built per distinct location id, in HashMap order, with its locale
        // looked up by the same id.
        deployedPOSItemsMap.keys.forEach {
            val locale = masterDataRepository.getLocale(it)
            deployedPosItemLocationsList.add(
                DeployedPOSItemLocation(
                    locale,
                    it,
                    deployedPOSItemsMap[it]
                )
            )
        }

        return deployedPosItemLocationsList
    }

    fun buildNoDeployReason(
        isNoDeploy: Boolean?,
        remark: String?,
        reason: String?
    ): NoDeployRsn {
        // Nulls are normalized: a null flag becomes false, and null or empty text becomes an empty
        // string. Example: (null, null, "closed") gives nonDploy false, an empty remark and the
        // reason closed.
        val noDeployRsn = NoDeployRsn()
        if (isNoDeploy != null) {
            noDeployRsn.nonDploy = isNoDeploy
        } else {
            noDeployRsn.nonDploy = false
        }

        if (!remark.isNullOrEmpty()) {
            noDeployRsn.remark = remark
        } else noDeployRsn.remark = ""

        if (!reason.isNullOrEmpty()) {
            noDeployRsn.reason = reason
        } else noDeployRsn.reason = ""

        return noDeployRsn
    }

    fun buildPaymentOptions(draftPaymentOptions: List<PymtOptnLst>): ArrayList<PaymentOption> {
        val paymentOptions = arrayListOf<PaymentOption>()
        // Every option is marked enabled, and the session user name is read again for each option.
        draftPaymentOptions.forEach {
            val userName = userExportApi().getUserMetaData()
            paymentOptions.add(PaymentOption(userName, it.pymtOptnId, it.pymtOptnNm, true))
        }
        return paymentOptions
    }

    /**
     * projId is a fresh UUID on every call. The outlet's updated flag is null when there is no
     * task id and the synced flag otherwise, and payment options come from
     * getContactlessPaymentOptionsJson.
     */
    private fun buildSaveDraftRequest(deployment: Deployment): SaveDraftRequest {
        //If any case drafted id is null or empty then reset it before save remotely
        val draftId = if (deployment.draftId.isNullOrEmpty()) {
            Timber.d("Draft ID is null and resetting before save remotely ~~~")
            // The generated id is used only for this request. The deployment keeps its empty id,
            // so a later save generates a different one.
            UUID.randomUUID().toString()
        } else {
            deployment.draftId
        }

        // The draft id is sent in the draftId field.
        return SaveDraftRequest(
            draftId = draftId,
            outltId = deployment.outlet.outletId,
            desgntnId = deployment.designation,
            tskId = deployment.tskId,
            isCntcless = deployment.isContactlessAvailable(),
            latitd = deployment.latitude,
            longtitd = deployment.longitude,
            mrchCntcPrsn = deployment.getContactPersonName(),
            mrchCntcInfo = deployment.getMrchnContactInfo(),
            projId = UUID.randomUUID().toString(),
            mrchId = deployment.getMerchantId(),
            mrchNm = deployment.getMerchantName(),
            mrchTypId = deployment.getMerchantTypeId(),
            mrchSubTypId = deployment.getSubMerchantTypeId(),
            note = deployment.getNote(),
            visaAcptnc = deployment.getAcceptVisa(),
            comptrFdbk = deployment.getFeedBack(),
            nonDploy = deployment.noDeployRsn?.nonDploy,
            nonDployRsn = deployment.noDeployRsn?.reason,
            remrk = deployment.noDeployRsn?.remark,
            dploydDttm = deployment.getCreatedTime(),
            outlt = DeploymentRequestOutlet(
                mrchId = deployment.outlet.merchantId,
                ctryId = deployment.outlet.country,
                zoneId = deployment.outlet.zone,
                outltNm = deployment.outlet.outletName,
                pstlCd = deployment.outlet.postalCode,
                addr = deployment.outlet.address,
                latitd = deployment.outlet.getLatitude(),
                longitd = deployment.outlet.getLongitude(),
                updated = if (TextUtils.isEmpty(deployment.tskId)) null else deployment.isDraftSynced
            ),
            pymtOptnLst = deployment.getContactlessPaymentOptionsJson(),
            dployPosItmLst = deployment.getPosItemsJson(),
            comptrEntryLst = deployment.getCompetitorItemsJson(),
            posImgLst = deployment.getImagesRequestField()
        )
    }
    /**
     * Unlike the draft body, the draft id is sent as stored, a blank task id becomes null,
     * and payment options come from getContactlessOptionIds.
     */
    private fun buildPublishRequest(deployment: Deployment): PublishDeploymentRequest {
        // Compared with the draft body, this request has no projId, merchant fields or nested
        // outlet. Contact details go in cntcPrsn and cntcInfo, and publDttm is the build time in
        // epoch milliseconds.
        return PublishDeploymentRequest(
            draftId = deployment.draftId,
            outltId = deployment.outlet.outletId,
            desgntnId = deployment.designation,
            tskId = if (deployment.tskId != null && deployment.tskId!!.isNotBlank()) deployment.tskId else null,
            isCntcless = deployment.isContactlessAvailable(),
            latitd = deployment.latitude,
            longtitd = deployment.longitude,
            note = deployment.getNote(),
            visaAcptnc = deployment.getAcceptVisa(),
            comptrFdbk = deployment.getFeedBack(),
            nonDploy = deployment.noDeployRsn?.nonDploy,
            nonDployRsn = deployment.noDeployRsn?.reason,
            remrk = deployment.noDeployRsn?.remark,
            dploydDttm = deployment.getCreatedTime(),
            pymtOptnLst = deployment.getContactlessOptionIds(),
            dployPosItmLst = deployment.getPosItemsJson(),
            comptrEntryLst = deployment.getCompetitorItemsJson(),
            posImgLst = deployment.getImagesRequestField(),
            cntcPrsn = deployment.getContactPersonName(),
            cntcInfo = deployment.getMrchnContactInfo(),
            publDttm = System.currentTimeMillis(),
            usrId = 1
        )
    }

}
