/*
 * Loads deployment drafts for the current user from the local DAO and, outside offline sessions,
 * merges in drafts saved remotely, publishing the result through LiveData. The merge saves each
 * remote draft that is missing locally or newer than its local copy, then re-reads the DAO, so the
 * merged list always comes from local storage. Deletion removes a draft remotely first and only
 * then locally. Remote drafts become Deployment entries through a field-copying extension that
 * also uses the use case to build nested lists.
 */
package com.pelvinex.pstr.deployment.drafts

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.pelvinex.pstr.common.app.ApiResult
import com.pelvinex.pstr.common.app.SingleLiveEvent
import com.pelvinex.pstr.deployment.draft.DeploymentDao
import com.pelvinex.pstr.deployment.draft.model.Deployment
import com.pelvinex.pstr.deployment.impl.producer.ui.main.data.model.Draft
import com.pelvinex.pstr.deployment.impl.producer.ui.main.data.model.DraftResponse
import com.pelvinex.pstr.deployment.impl.producer.ui.merchant.data.model.Outlet
import com.pelvinex.pstr.deployment.impl.producer.ui.photo.data.model.PhotoStorageItem
import com.pelvinex.pstr.deployment.usecase.DeploymentUseCase
import com.pelvinex.pstr.user.api.UserSessionApi
import kotlinx.coroutines.launch
import timber.log.Timber

class MyDraftsViewModel(
    val deploymentLocalRepository: DeploymentDao,
    val deploymentUseCase: DeploymentUseCase,
    val userExportApi: UserSessionApi,
    private val gson: Gson
) : ViewModel() {

    /**
     * Holds the latest merged list; when loading throws, an empty list is posted instead of
     * keeping the previous value.
     */
    var drafts = MutableLiveData<List<Deployment>?>()
        private set
    /**
     * Receives the deleted draft's id on success, or "-1" when the remote or the local delete
     * throws.
     */
    val deletedDraftKey = SingleLiveEvent<String?>()
    val loading = MutableLiveData<Boolean?>()

    /**
     * Load all saved drafts locally and remotely
     *
     */
    fun loadDrafts() {
        // Set with value rather than postValue, so this has to be called on the main thread; the
        // later reset to false is posted from the coroutine.
        loading.value = true
        viewModelScope.launch {
            try {
                // load local drafts
                var allDrafts = fetchLocalDrafts()
                // Offline sessions skip the remote fetch and show only the drafts already stored
                // locally.
                if (!userExportApi.isOfflineSession) {
                    // build map (draft id => last modified time)
                    var localDraftMap = allDrafts.buildTimestampMap
                    // load remote saved drafts
                    allDrafts = getAllDraftsRemotely(allDrafts, localDraftMap)
                }
                drafts.postValue(allDrafts)
            } catch (e: Exception) {
                drafts.postValue(listOf())
            } finally {
                loading.postValue(false)
            }
        }
    }

    /**
     * The remote delete runs first; if it throws, the local record is kept and "-1" is posted. A
     * false result from the local delete is only logged and still reports the draft id.
     */
    fun deleteDraft(deploymentEntry: Deployment) {
        viewModelScope.launch {
            try {
                loading.postValue(true)
                // delete draft remotely
                deploymentUseCase.deleteDeployment(deploymentEntry.draftId)
                Timber.d("Delete draft remotely ~~~ successful")
                // update local record
                val updated: Boolean = deploymentLocalRepository.delete(deploymentEntry)
                Timber.d("Delete draft locally ~~~ = %s", updated)
                deletedDraftKey.postValue(deploymentEntry.draftId)
            } catch (e: java.lang.Exception) {
                Timber.d("Delete draft remotely ~~~ failed - %s", e.message)
                deletedDraftKey.postValue("-1")
            } finally {
                loading.postValue(false)
            }
        }
    }

    // local
    private suspend fun fetchLocalDrafts(): List<Deployment> {
        // Local drafts are looked up by the user's metadata, the same value written into userName
        // for each converted remote draft.
        return deploymentLocalRepository.getAllByMerchant(userExportApi.userMetaData)
    }

    // remote
    private suspend fun getAllDraftsRemotely(
        localDrafts: List<Deployment>,
        localDraftMap: HashMap<String, Long>
    ): List<Deployment> {
        // Every failure path, whether unsuccessful response, exception or other throwable, returns
        // the local list unchanged and writes nothing to the DAO.
        try {
            val draftResp: ApiResult<List<DraftResponse>> = deploymentUseCase.getSavedDrafts()
            if (!draftResp.isSuccessful) {
                Timber.d("Remote draft downloading ~~~ failed")
                return localDrafts
            } else {
                Timber.d("Remote draft downloading ~~~ successful")
                // insert local
                return compareRemoteAndLocalDraftList(draftResp.data, localDraftMap)
            }
        } catch (e: java.lang.Exception) {
            Timber.d("Remote draft downloading ~~~ failed - %s", e.message)
        } catch (e: Throwable) {
            // any other throwable also falls back to the local drafts
        }
        return localDrafts
    }

    /**
     * A remote draft is saved when its id is absent from the map or its lastModifiedTime is
     * strictly greater; for example, local 1000 and remote 1500 overwrites, while remote 1000
     * keeps the local copy. A null remote list writes nothing and just re-reads local drafts.
     */
    private suspend fun compareRemoteAndLocalDraftList(
        remoteDraftList: List<DraftResponse>?,
        localDraftMap: HashMap<String, Long>
    ): List<Deployment> {
        if (remoteDraftList != null) {
            for (d in remoteDraftList) {
                // build deployment entry from remote draft
                val deploymentFromDraftResp = d.draft.toDeploymentEntry(d.draftId)
                // override local (insert or update)
                if (localDraftMap.isNotEmpty() && localDraftMap.containsKey(deploymentFromDraftResp.draftId)) {
                    // draft exists locally and downloaded remotely
                    if (localDraftMap.containsKey(deploymentFromDraftResp.draftId) &&
                        deploymentFromDraftResp.lastModifiedTime > localDraftMap.getValue(
                            deploymentFromDraftResp.draftId
                        )
                    ) {
                        // remote draft is newer than local -> update local record
                        saveDraftLocally(deploymentFromDraftResp)
                    }
                } else {
                    // draft doesn't exist locally or doesn't have local map
                    saveDraftLocally(deploymentFromDraftResp)
                }
            }
        }
        // return the final merged list: drafts
        return fetchLocalDrafts()
    }

    /**
     * Maps draftId to lastModifiedTime; if two local drafts share an id, the later one in the list
     * wins.
     */
    private val List<Deployment>.buildTimestampMap: HashMap<String, Long>
        private get() {
            // build map
            val map = HashMap<String, Long>()
            for (d in this) {
                map[d.draftId] = d.lastModifiedTime
            }
            return map
        }

    /**
     * Used both for new drafts and for replacing older local copies; callers here ignore the
     * returned flag.
     */
    private suspend fun saveDraftLocally(deploymentEntry: Deployment): Boolean {
        val inserted: Boolean = deploymentLocalRepository.insert(deploymentEntry)
        Timber.d("Save draft locally ~~~ = %s", inserted)
        return inserted
    }

    private fun Draft.toDeploymentEntry(draftId: String?): Deployment {
        val d = Deployment()
        d.userName = userExportApi.userMetaData
        d.draftId = draftId
        Timber.d("Set draft id = %s", d.draftId)
        d.createdTime = dploydDttm
        d.lastModifiedTime = lastMdfdDttm
        // Null or whitespace-only values become an empty string; otherwise the untrimmed original
        // is kept.
        d.merchantName = if (mrchNm?.trim { it <= ' ' }?.isNotEmpty() == true) mrchNm else ""
        d.contactPersonName = if (mrchCntcPrsn?.trim { it <= ' ' }?.isNotEmpty() == true) mrchCntcPrsn else ""
        d.designation =
            if (desgntnId?.trim { it <= ' ' }?.isNotEmpty() == true) desgntnId else ""

        // build json string for local images
        val defaultList = PhotoStorageItem.defaultStorageItems
        // Each remote image sets remoteKey on the first default storage item whose identifier
        // equals its type name; types without a match are dropped, and a later image of the same
        // type overwrites the earlier key.
        for (lst in posImgLst) {
            for (item in defaultList) {
                if (lst.typNm == item.identifier) {
                    item.remoteKey = lst.imgKey
                    break
                }
            }
        }
        // The whole default list is serialized, including items that received no remote key.
        d.imagesLocalStorageJsonArrayString = gson.toJson(defaultList)
        d.latitude = latitd
        d.longitude = longtitd
        d.isContactlessAvailable = cntcless
        d.deployedPosLocations = deploymentUseCase.buildDeployedPosItemLocations(dployPosItmLst)
        // add contactless info
        d.contactlessList = deploymentUseCase.buildPaymentOptions(pymtOptnLst)
        // add competitor
        d.compList = deploymentUseCase.buildDeployedCompetitors(comptrEntryLst)
        d.note = note
        d.merchantTypeId = mrchTypId
        d.merchantId = mrchId
        d.subMerchantTypeId = mrchSubTypId
        // With an outlet present, its fields are copied and it is marked enabled; the outlet id is
        // only set when non-empty, and the sync flag only when updated is non-null. Without one, a
        // fresh Outlet is assigned.
        if (outlt != null) {
            d.outlet.address = outlt.addr
            d.outlet.country = outlt.ctryId
            d.outlet.outletName = outlt.outltNm
            d.outlet.postalCode = outlt.pstlCd
            d.outlet.zone = outlt.zoneId
            d.outlet.latitude = outlt.latitd
            d.outlet.longitude = outlt.longitd
            d.outlet.isEnabledStatus = true
            if (outltId.isNullOrEmpty().not()) {
                d.outlet.outletId = outltId
            }
            if (outlt.updated != null) {
                d.isDraftSynced = outlt.updated
            }
        } else {
            d.outlet = Outlet()
        }
        // The no-deploy reason is assembled by the use case from the flag, the remark and the
        // reason code together.
        d.noDeployRsn = deploymentUseCase.buildNoDeployReason(nonDploy, remrk, nonDployRsn)
        d.acceptVisa = visaAcptnc
        d.mrchnContactInfo = mrchCntcInfo
        d.feedBack = comptrFdbk
        d.tskId = tskId
        return d
    }

}
