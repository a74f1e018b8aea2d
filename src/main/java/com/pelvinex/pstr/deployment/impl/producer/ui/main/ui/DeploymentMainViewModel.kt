/*
 * Runs the save and publish flow for a deployment draft. It keeps a working copy and a last-saved
 * snapshot of a Deployment, fills them from a merchant and a competitor PhotoGridGroup, and
 * reports each outcome through one-shot LiveData events. initDraft must finish, as signalled by
 * initialized, before any save or publish, because those read the lateinit entries. Online
 * publishing first updates an outlet, or creates a merchant and then an outlet, and then
 * publishes; any failure falls back to a remote draft save, which in turn falls back to a local
 * save. Offline sessions go straight to the local draft store, and a failure code travels through
 * each fallback into the DeploymentStagesRecord the UI receives.
 */
package com.pelvinex.pstr.deployment.impl.producer.ui.main.ui

import android.text.TextUtils
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pelvinex.pstr.common.app.SingleLiveEvent
import com.pelvinex.pstr.deployment.draft.DeploymentDao
import com.pelvinex.pstr.deployment.draft.model.Deployment
import com.pelvinex.pstr.deployment.impl.producer.ui.merchant.data.repo.remote.MerchantApi
import com.pelvinex.pstr.deployment.usecase.DeploymentUseCase
import com.pelvinex.pstr.deployment.impl.producer.ui.main.data.model.CreateMerchantReqPayload
import com.pelvinex.pstr.deployment.impl.producer.ui.main.data.model.CreateOutletReqPayload
import com.pelvinex.pstr.deployment.impl.producer.ui.main.data.model.UpdateOutletReq
import com.pelvinex.pstr.deployment.impl.producer.ui.photo.widget.PhotoGridGroup
import com.pelvinex.pstr.user.api.UserSessionApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MultipartBody
import timber.log.Timber
import java.io.IOException
import java.util.UUID

/**
 * Works with one draft at a time. The outcome of each remote call is both shown to the UI and used
 * to choose the next fallback step.
 */
internal class DeploymentMainViewModel(
    private val deploymentUseCase: DeploymentUseCase,
    private val merchantRemoteRepository: MerchantApi,
    private val deploymentLocalRepository: DeploymentDao,
    private val userExportApi: UserSessionApi
) : ViewModel() {

    /**
     * Working copy that saves and publishes change in place. initDraft sets it to a clone of the
     * snapshot, so reading it before initDraft's coroutine completes throws
     * UninitializedPropertyAccessException.
     */
    lateinit var draftDeploymentEntry: Deployment

    lateinit var originalDeploymentEntry: Deployment // last saved state, used to detect unsaved changes

    /**
     * Each of these events carries no payload: a fresh Any() only signals that the event happened.
     */
    val merchantCreateFailed = SingleLiveEvent<Any>()
    val outletCreateFailed = SingleLiveEvent<Any>()
    val updateOutletFailed = SingleLiveEvent<Any>()

    val publishSuccess = SingleLiveEvent<Any>()

    val saveLocalFailed = SingleLiveEvent<Any>()
    /**
     * Emitted once a local insert succeeds. The record pairs the stage the flow started from with
     * SAVE_LOCALLY and any earlier remote failure code.
     */
    val localSaveResult = SingleLiveEvent<DeploymentStagesRecord>()
    /**
     * Emitted after a remote draft save succeeds. Its code is the failure that led to that save,
     * or RESULT_CODE_NONE for a plain save.
     */
    val remoteSaveResult = SingleLiveEvent<DeploymentStagesRecord>()

    val draftConflict = SingleLiveEvent<Any>()
    val validationErrorEvent = SingleLiveEvent<Any>()
    val offlineEvent = SingleLiveEvent<Any>()

    val initialized: SingleLiveEvent<Boolean> = SingleLiveEvent()

    /**
     * Read once at construction, so a session that changes mode later keeps the mode it had when
     * this view model was created.
     */
    private val offlineMode: Boolean = userExportApi.isOfflineSession()

    fun isPublishAllowed(): Boolean {
        return true
    }

    // Step 0 - Publish pending draft deployment
    fun publish(
        merchantImageGroup: PhotoGridGroup,
        competitorImageGroup: PhotoGridGroup,
        startStage: DeploymentTarget = DeploymentTarget.PUBLISH
    ) {
        // Stamps the draft id and timestamps before anything is sent or stored, so both the online
        // and offline paths persist them.
        prepareDraftMetadata(true)
        saveImageParams(merchantImageGroup, competitorImageGroup)
        if (!offlineMode) {
            Timber.d("PUBLISH: Publish deployment remotely - in online mode")
            // Image parts are built here, on the calling thread, before the coroutine starts.
            publishDeploymentRemotely(
                merchantImageGroup,
                competitorImageGroup,
                collectImageParts(merchantImageGroup, competitorImageGroup),
                startStage
            )
        } else {
            Timber.d("PUBLISH: Save deployment locally - in offline mode")
            // Offline publish only stores the draft locally, so it is recorded with the
            // SAVE_LOCALLY stage rather than the PUBLISH stage.
            saveDeploymentDraftLocally(merchantImageGroup, competitorImageGroup)
        }
    }

    private fun publishDeploymentRemotely(
        merchantImageGroup: PhotoGridGroup,
        competitorImageGroup: PhotoGridGroup,
        imageParts: List<MultipartBody.Part>,
        startStage: DeploymentTarget
    ) {
        // Every failure below ends in saveDeploymentDraftRemotely carrying startStage and a code.
        // For example, an IOException during publishing leads to a remote save with code 0, and if
        // that save then fails the local record carries code 1 instead.
        viewModelScope.launch {
            try {
                // A merchant id already on the draft means the merchant exists remotely, so only
                // its outlet is updated. Otherwise both the merchant and the outlet are created.
                if (!TextUtils.isEmpty(draftDeploymentEntry.merchantId)) {

                    val outlet = draftDeploymentEntry.outlet
                    val merchantId = draftDeploymentEntry.merchantId
                    val outletId = draftDeploymentEntry.outlet.outletId
                    // The update carries the existing outlet id but no coordinates, unlike the
                    // create request further down.
                    val updateReq = UpdateOutletReq(
                        mrchId = merchantId ?: UUID.randomUUID().toString(),
                        outltNm = outlet.outletName,
                        ctryId = outlet.country,
                        zoneId = outlet.zone,
                        addr = outlet.address,
                        pstlCd = outlet.postalCode,
                        outltId = outletId
                    )
                    val updatedRemoteOutlet = merchantRemoteRepository.updateOutlet(updateReq)

                    // A null or blank string reply counts as failure. The draft is still saved as
                    // a remote draft, and the coroutine stops before publishing.
                    if (updatedRemoteOutlet.isNullOrBlank()) {
                        updateOutletFailed.value = Any()
                        Timber.d("PUBLISH: Update outlet ~~~ failed")
                        saveDeploymentDraftRemotely(
                            merchantImageGroup,
                            competitorImageGroup,
                            startStage,
                            RESULT_CODE_REMOTE_REQUEST_FAILED
                        )
                        return@launch
                    }
                } else {
                    // Create a merchant then create an outlet

                    val merchant = merchantRemoteRepository.createMerchant(
                        CreateMerchantReqPayload(
                            mrchNm = draftDeploymentEntry.merchantName,
                            mrchTypId = draftDeploymentEntry.merchantTypeId,
                            mrchSubTypId = draftDeploymentEntry.subMerchantTypeId
                        )
                    )
                    if (merchant.isNullOrBlank()) {
                        merchantCreateFailed.value = Any()
                        Timber.d("PUBLISH: Create merchant remotely ~~~ failed")
                        saveDeploymentDraftRemotely(
                            merchantImageGroup,
                            competitorImageGroup,
                            startStage,
                            RESULT_CODE_REMOTE_REQUEST_FAILED
                        )
                        return@launch
                    } else {
                        // The new merchant id is written onto the draft at once, so the outlet
                        // request and any fallback save below carry it. A later publish of this
                        // draft then takes the update-outlet branch.
                        draftDeploymentEntry.merchantId = merchant
                        Timber.d("PUBLISH: Create merchant remotely ~~~ success")
                    }

                    // Create an outlet of the new added merchant
                    val outlet = merchantRemoteRepository.createOutlet(
                        CreateOutletReqPayload(
                            mrchId = draftDeploymentEntry.merchantId ?: UUID.randomUUID().toString(),
                            outltNm = draftDeploymentEntry.outlet.outletName,
                            ctryId = draftDeploymentEntry.outlet.country,
                            zoneId = draftDeploymentEntry.outlet.zone,
                            addr = draftDeploymentEntry.outlet.address,
                            pstlCd = draftDeploymentEntry.outlet.postalCode,
                            latitd = draftDeploymentEntry.latitude,
                            longitd = draftDeploymentEntry.longitude
                        )
                    )
                    if (outlet.isNullOrBlank()) {
                        outletCreateFailed.value = Any()
                        Timber.d("PUBLISH: Create outlet ~~~ failed")
                        saveDeploymentDraftRemotely(
                            merchantImageGroup,
                            competitorImageGroup,
                            startStage,
                            RESULT_CODE_REMOTE_REQUEST_FAILED
                        )
                        return@launch
                    } else {
                        // The server's outlet id is stored on the draft before it is sent to
                        // publishDeploymentDraft.
                        draftDeploymentEntry.outlet.outletId = outlet
                        Timber.d("PUBLISH: Create outlet ~~~ success")
                    }
                }

                // The publish call runs on the IO dispatcher; the result is then handled back on
                // the view model's scope.
                val publishResult = withContext(Dispatchers.IO) {
                    deploymentUseCase.publishDeploymentDraft(
                        draftDeploymentEntry,
                        imageParts
                    )
                }
                if (publishResult.isSuccessful()) {

                    // Success is reported before the local copy is deleted, and a deletion failure
                    // is only logged, so the UI sees success either way.
                    publishSuccess.value = Any()

                    deleteDraft()

                } else {
                    saveDeploymentDraftRemotely(
                        merchantImageGroup,
                        competitorImageGroup,
                        startStage,
                        RESULT_CODE_REMOTE_REQUEST_FAILED
                    )
                }

            } catch (e: IOException) {
                saveDeploymentDraftRemotely(
                    merchantImageGroup,
                    competitorImageGroup,
                    startStage,
                    RESULT_CODE_REMOTE_REQUEST_ERROR
                )
            } catch (e: Exception) {
                saveDeploymentDraftRemotely(
                    merchantImageGroup,
                    competitorImageGroup,
                    startStage,
                    RESULT_CODE_UNDEFINED_ERROR
                )
            }
        }

    }

    // Step1 - Save publish deployment
    fun saveDraft(
        merchantImageGroup: PhotoGridGroup,
        competitorImageGroup: PhotoGridGroup
    ) {
        // Save-only entry point. It never publishes, and unlike publish it leaves stamping the
        // metadata to the save path it calls.
        val offlineMode = offlineMode
        saveImageParams(merchantImageGroup, competitorImageGroup)
        if (offlineMode) {
            saveDeploymentLocally(merchantImageGroup, competitorImageGroup)
        } else {
            saveDeploymentDraftRemotely(merchantImageGroup, competitorImageGroup)
        }
    }

    private fun saveDeploymentLocally(
        merchantImageGroup: PhotoGridGroup,
        competitorImageGroup: PhotoGridGroup,
        startStage: DeploymentTarget = DeploymentTarget.SAVE_LOCALLY,
        remoteSaveResultCode: Int = RESULT_CODE_NONE
    ) {
        // Refreshes lastModifiedTime on every local save, including local saves reached as a
        // fallback from a remote save.
        prepareDraftMetadata(false)
        Timber.d("SAVE: Save deployment locally - in both online/offline modes")
        saveDeploymentDraftLocally(
            merchantImageGroup,
            competitorImageGroup,
            startStage,
            remoteSaveResultCode
        )
    }

    private fun saveDeploymentDraftRemotely(
        merchantImageGroup: PhotoGridGroup,
        competitorImageGroup: PhotoGridGroup,
        startStage: DeploymentTarget = DeploymentTarget.SAVE_REMOTELY,
        localSaveResultCode: Int = RESULT_CODE_NONE
    ) {
        // Runs before the image parts are built, so the uploaded draft already has an id and
        // timestamps.
        prepareDraftMetadata(true)
        val imageParams: List<MultipartBody.Part> = collectImageParts(merchantImageGroup, competitorImageGroup)
        viewModelScope.launch {
            try {
                val deploymentResult = withContext(Dispatchers.IO) {
                    deploymentUseCase.saveDeploymentDraft(
                        draftDeploymentEntry,
                        imageParams
                    )
                }

                // On success the draft takes its merchant and outlet ids from the server reply. If
                // the reply has no draft, both ids become null.
                if (deploymentResult.isSuccessful()) {
                    val savedDraft = deploymentResult.data
                    draftDeploymentEntry.merchantId = savedDraft?.draft?.mrchId
                    draftDeploymentEntry.outlet.outletId = savedDraft?.draft?.outltId
                    Timber.d("SAVE: saveDeploymentRemotely ~~~ draft = %s", draftDeploymentEntry.toString())
                    // The snapshot is taken after the server ids are copied in, so
                    // hasUnsavedChanges compares against the draft as the server stored it.
                    originalDeploymentEntry = draftDeploymentEntry.clone() as Deployment
                    // A successful remote save is also mirrored locally, with no failure code, so
                    // that copy's localSaveResult reports RESULT_CODE_NONE.
                    saveDeploymentLocally(
                        merchantImageGroup, competitorImageGroup, startStage
                    )
                    remoteSaveResult.value = DeploymentStagesRecord(
                        startStage,
                        DeploymentTarget.SAVE_REMOTELY,
                        localSaveResultCode
                    )

                } else {
                    // failed remotely in details
                    saveDeploymentLocally(
                        merchantImageGroup,
                        competitorImageGroup,
                        startStage,
                        RESULT_CODE_REMOTE_REQUEST_FAILED
                    )
                }
            } catch (e: IOException) {
                // network & I/O handling:
                saveDeploymentLocally(
                    merchantImageGroup,
                    competitorImageGroup,
                    startStage,
                    RESULT_CODE_REMOTE_REQUEST_ERROR
                )
            } catch (e: Exception) {
                // undefined error handling:
                saveDeploymentLocally(
                    merchantImageGroup,
                    competitorImageGroup,
                    startStage,
                    RESULT_CODE_UNDEFINED_ERROR
                )
            }
        }
    }

    // Step finally after published to delete local draft
    private suspend fun deleteDraft() {
        // Removes the stored copy of the published draft by its entry. Any exception is caught and
        // logged, so publish never fails at this step.
        try {
            val res = deploymentLocalRepository.delete(draftDeploymentEntry)
            Timber.d("PUBLISH: Delete local draft of the published deployment ~~~ = %s", res)
        } catch (e: Exception) {
            Timber.d("PUBLISH: Delete remote draft of the published deployment ~~~ failed - %s", e.message)
        }
    }

    fun saveDeploymentDraftLocally(
        merchantImageGroup: PhotoGridGroup,
        competitorImageGroup: PhotoGridGroup,
        startStage: DeploymentTarget = DeploymentTarget.SAVE_LOCALLY,
        remoteSaveResultCode: Int = RESULT_CODE_NONE
    ) {
        // userName is set before the conflict check and is overwritten with the current user's key
        // on every save; the draft store keys drafts by it.
        draftDeploymentEntry.userName = userExportApi.getUserMetaData()
        // A new draft cannot be stored while the user already has the most local drafts allowed
        if (!deploymentLocalRepository.existsById(draftDeploymentEntry.draftId) &&
            deploymentLocalRepository.hasPendingSync(userExportApi.getUserMetaData())
        ) {
            // A draft not yet stored is rejected when the user's stored drafts reach the limit of
            // hasPendingSync. Re-saving a stored draft id passes this check.
            draftConflict.value = Any()
            return
        }
        // The conflict check above runs synchronously, so a rejected draft never reaches this
        // coroutine and emits neither localSaveResult nor saveLocalFailed.
        viewModelScope.launch {

            saveImageParams(merchantImageGroup, competitorImageGroup)

            // insert reports success as a Boolean rather than by throwing. Only on true is the
            // snapshot refreshed, which makes hasUnsavedChanges return false until the next edit.
            val success = deploymentLocalRepository.insert(draftDeploymentEntry)
            if (success) {
                originalDeploymentEntry = draftDeploymentEntry.clone() as Deployment
                localSaveResult.value = DeploymentStagesRecord(
                    startStage,
                    DeploymentTarget.SAVE_LOCALLY,
                    remoteSaveResultCode
                )
            } else {
                // save local failed
                saveLocalFailed.value = Any()
            }
        }
    }

    /**
     * Returns false until initDraft has set the snapshot. After that, the result depends on
     * Deployment's equals comparing the snapshot with the working copy.
     */
    fun hasUnsavedChanges(): Boolean {
        if (!::originalDeploymentEntry.isInitialized) {
            return false
        }
        // Because both entries come from clone at the save points, in-place edits to the working
        // copy make it differ from the snapshot.
        return !originalDeploymentEntry.equals(draftDeploymentEntry)
    }

    fun initDraft(draft: Deployment) {
        // A draft without an id gets the current time in milliseconds as its id, while an existing
        // id is kept. This id decides whether a stored copy is loaded below.
        var draftId = System.currentTimeMillis().toString()
        val existingDraftId = draft.draftId
        if (!existingDraftId.isNullOrEmpty()) {
            draftId = existingDraftId
        }
        draft.draftId = draftId
        var entry = draft
        viewModelScope.launch {
            // If a copy with this id is already stored, it replaces the passed-in draft, so
            // earlier local edits win over the caller's object.
            if (deploymentLocalRepository.existsById(draftId)) {
                entry = deploymentLocalRepository.findById(draftId)
            }
            originalDeploymentEntry = entry
            // The working copy is a clone, so edits to it do not change the snapshot used for
            // change detection.
            draftDeploymentEntry = originalDeploymentEntry.clone() as Deployment
            initialized.value = true
        }
    }

    private fun prepareDraftMetadata(
        isDraft: Boolean
    ) {
        // Fallback id for a draft that reached a save with no id; it uses a random UUID rather
        // than initDraft's timestamp form.
        if (draftDeploymentEntry.draftId.isNullOrEmpty()) {
            draftDeploymentEntry.draftId = UUID.randomUUID().toString()
            Timber.d("Set draft id = %s", draftDeploymentEntry.draftId)
        }

        // createdTime is set only the first time it is still 0. For example, a first save at time
        // T sets both timestamps to T, and a later save at T2 changes only lastModifiedTime to T2.
        if (draftDeploymentEntry.createdTime == 0L) {
            draftDeploymentEntry.createdTime = System.currentTimeMillis()
        }

        draftDeploymentEntry.lastModifiedTime = System.currentTimeMillis()
    }

    private fun saveImageParams(
        merchantImageGroup: PhotoGridGroup,
        competitorImageGroup: PhotoGridGroup
    ) {
        // Merchant entries come before competitor entries in both merged arrays. The local-storage
        // form is kept as a JSON string, and the request form is kept as the merged array itself.
        draftDeploymentEntry.imagesLocalStorageJsonArrayString =
            (PhotoGridGroup.mergeJsonArrays(
                merchantImageGroup.getLocalStorageJsonArray(),
                competitorImageGroup.getLocalStorageJsonArray()
            )).toString()
        draftDeploymentEntry.imagesRequestField =
            (PhotoGridGroup.mergeJsonArrays(
                merchantImageGroup.getRemoteRequestParamJsonArray(),
                competitorImageGroup.getRemoteRequestParamJsonArray()
            ))
    }

    /**
     * Builds a new list on each call: merchant parts first, then competitor parts, in the same
     * order as the merged JSON arrays.
     */
    private fun collectImageParts(
        merchantImageGroup: PhotoGridGroup,
        competitorImageGroup: PhotoGridGroup
    ): List<MultipartBody.Part> {
        val imageParts: MutableList<MultipartBody.Part> = ArrayList()
        imageParts.addAll(merchantImageGroup.getImageMultipartBodyList())
        imageParts.addAll(competitorImageGroup.getImageMultipartBodyList())
        return imageParts
    }

    companion object {
        /**
         * These codes travel as the third field of DeploymentStagesRecord. RESULT_CODE_NONE marks
         * a step that was not reached through a failure, and the other three tell a request error,
         * a request failure and an unexpected exception apart.
         */
        private const val RESULT_CODE_NONE = -1
        private const val RESULT_CODE_REMOTE_REQUEST_ERROR = 0
        private const val RESULT_CODE_REMOTE_REQUEST_FAILED = 1
        private const val RESULT_CODE_UNDEFINED_ERROR = 3
    }
}
