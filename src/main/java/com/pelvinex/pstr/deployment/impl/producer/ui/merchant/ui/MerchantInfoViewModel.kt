/*
 * Backs a merchant and outlet entry form for a deployment draft, and writes the user's choices
 * into the draft it is given. init must run first: it stores the original and draft deployments
 * and then fills the form from master-data lookups and the draft's saved values. The form's
 * callbacks then update the draft and the LiveData fields that drive the form's values and which
 * fields can be edited. A merchant picked from a remote search locks the merchant fields and, when
 * online, loads that merchant's outlets; picking an outlet locks the address fields in the same
 * way. validateDraft reports every missing required field at once.
 */
package com.pelvinex.pstr.deployment.impl.producer.ui.merchant.ui

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.map.SimpleLocation
import com.pelvinex.pstr.common.app.SingleLiveEvent
import com.pelvinex.pstr.deployment.draft.model.Deployment
import com.pelvinex.pstr.deployment.impl.producer.ui.merchant.data.repo.remote.MerchantApi
import com.pelvinex.pstr.deployment.usecase.DeploymentUseCase
import com.pelvinex.pstr.deployment.impl.producer.core.repo.local.MasterDataQueries
import com.pelvinex.pstr.deployment.impl.producer.core.repo.local.entity.Country
import com.pelvinex.pstr.deployment.impl.producer.core.repo.local.entity.ItemTag
import com.pelvinex.pstr.deployment.impl.producer.core.repo.local.entity.MerchantType
import com.pelvinex.pstr.deployment.impl.producer.core.repo.local.entity.PaymentOption
import com.pelvinex.pstr.deployment.impl.producer.core.repo.local.entity.Zone
import com.pelvinex.pstr.deployment.impl.producer.ui.main.data.model.GetAddressReq
import com.pelvinex.pstr.deployment.impl.producer.ui.main.data.model.GetAddressResp
import com.pelvinex.pstr.deployment.impl.producer.ui.merchant.data.model.BaseMerchant
import com.pelvinex.pstr.deployment.impl.producer.ui.merchant.data.model.Merchant
import com.pelvinex.pstr.deployment.impl.producer.ui.merchant.data.model.Outlet
import com.pelvinex.pstr.deployment.impl.producer.ui.photo.data.model.PhotoResolveStatus
import com.pelvinex.pstr.deployment.impl.producer.ui.photo.widget.PhotoGridGroup
import com.pelvinex.pstr.iokit.api.ApiEnvironment
import com.pelvinex.pstr.user.api.UserSessionApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class MerchantInfoViewModel constructor(
    private val merchantRemoteRepository: MerchantApi,
    private val masterDataRepository: MasterDataQueries,
    private val deploymentUseCase: DeploymentUseCase,
    private val userExportApi: UserSessionApi,
    private val remoteConfigAPI: ApiEnvironment
) : ViewModel() {
    /**
     * lateinit, so every method that touches either deployment throws
     * UninitializedPropertyAccessException if it is called before init.
     */
    private lateinit var originalDeployment: Deployment
    /**
     * The working copy that the form's setters write into; selectCountry is the only setter that
     * also writes originalDeployment.
     */
    private lateinit var draftDeployment: Deployment

    //(1) fields to be init
    private val isOffline = userExportApi.isOfflineSession

    //(2) intermediary fields for UI
    private val eventImagesJson = MutableLiveData<String>()
    fun getImagesJsonLive(): MutableLiveData<String> = eventImagesJson
    private val eventMerchantName = MutableLiveData<String>()
    fun getMerchantNameLive(): MutableLiveData<String> = eventMerchantName
    private val eventMerchantList = SingleLiveEvent<List<Merchant>>()
    fun getMerchantsResult(): SingleLiveEvent<List<Merchant>> = eventMerchantList
    private val eventMerchantNameEditable = MutableLiveData<Boolean>()
    fun getMerchantNameEditable(): MutableLiveData<Boolean> = eventMerchantNameEditable
    private val eventOutletSelectable = MutableLiveData<Boolean>()
    fun getOutletSelectable(): MutableLiveData<Boolean> = eventOutletSelectable

    private val eventMerchantTypeList = MutableLiveData<List<MerchantType>>()
    fun getMerchantTypeListLive(): MutableLiveData<List<MerchantType>> = eventMerchantTypeList
    private val eventMerchantType = MutableLiveData<MerchantType?>()
    fun getMerchantTypeLive(): MutableLiveData<MerchantType?> = eventMerchantType
    private val eventMerchantTypeEditable = MutableLiveData<Boolean>()
    fun getMerchantTypeEditable(): MutableLiveData<Boolean> = eventMerchantTypeEditable
    private val eventMerchantSubTypeList = MutableLiveData<List<MerchantType>>()
    fun getMerchantSubTypeListLive(): MutableLiveData<List<MerchantType>> = eventMerchantSubTypeList
    private val eventMerchantSubType = MutableLiveData<MerchantType?>()
    fun getMerchantSubTypeLive(): MutableLiveData<MerchantType?> = eventMerchantSubType
    private val eventMerchantSubTypeEnabled = MutableLiveData<Boolean>()
    fun getMerchantSubTypeEnabled(): MutableLiveData<Boolean> = eventMerchantSubTypeEnabled

    private val eventOutletName = SingleLiveEvent<String>()
    fun getOutletNameLive(): SingleLiveEvent<String> = eventOutletName
    private val eventOutletNameEditable = MutableLiveData<Boolean>()
    fun getOutletNameEditable(): MutableLiveData<Boolean> = eventOutletNameEditable
    private val eventOutletList = MutableLiveData<List<Outlet>>()
    fun getOutletListLive(): MutableLiveData<List<Outlet>> = eventOutletList
    private val eventOutletUnselectEnabled = MutableLiveData<Boolean>()
    fun getOutletUnselectEnabled(): MutableLiveData<Boolean> = eventOutletUnselectEnabled

    private val eventCountryList = MutableLiveData<List<Country>>()
    fun getCountryListLive(): MutableLiveData<List<Country>> = eventCountryList
    private val eventCountrySelected = MutableLiveData<Country?>()
    fun getCountryLive(): MutableLiveData<Country?> = eventCountrySelected
    private val eventCountryEditable = MutableLiveData<Boolean>()
    fun getCountryEditable(): MutableLiveData<Boolean> = eventCountryEditable
    private val eventZoneList = MutableLiveData<List<Zone>>()
    fun getZoneListLive(): MutableLiveData<List<Zone>> = eventZoneList
    private val eventZoneSelected = MutableLiveData<Zone?>()
    fun getZoneLive(): MutableLiveData<Zone?> = eventZoneSelected
    private val eventZoneEditable = MutableLiveData<Boolean>()
    fun getZoneEditable(): MutableLiveData<Boolean> = eventZoneEditable

    /**
     * Starts true, so a new form allows manual address entry and refreshGeoState can show the
     * address view before any outlet is chosen.
     */
    private val eventOutletManualEnable = MutableLiveData<Boolean>(true)
    fun getOutletManualEnable(): MutableLiveData<Boolean> = eventOutletManualEnable
    private val eventOutletAddress = MutableLiveData<String>()
    fun getOutletAddressLive(): MutableLiveData<String> = eventOutletAddress
    /**
     * Starts false and is only switched on by refreshGeoState when all three of its conditions
     * hold.
     */
    private val eventAddressView = MutableLiveData<Boolean>(false)
    fun getGeoEnabledLive(): MutableLiveData<Boolean> = eventAddressView
    private val eventAddressNotFound = SingleLiveEvent<Any>()
    fun getAddressNotFound(): SingleLiveEvent<Any> = eventAddressNotFound
    private val eventAddressList = MutableLiveData<List<GetAddressResp>>()
    fun getAddressResults(): MutableLiveData<List<GetAddressResp>> = eventAddressList
    private val eventPostalCode = MutableLiveData<String>()
    fun getPostalCodeLive(): MutableLiveData<String> = eventPostalCode
    private val eventPostalCodeEditable = MutableLiveData<Boolean>()
    fun getPostalCodeEditable(): MutableLiveData<Boolean> = eventPostalCodeEditable

    private val eventDesignationList = MutableLiveData<List<ItemTag>>()
    fun getDesignationOptions(): MutableLiveData<List<ItemTag>> = eventDesignationList
    private val eventDesignationSelected = MutableLiveData<ItemTag?>()
    fun getSelectedDesignation(): MutableLiveData<ItemTag?> = eventDesignationSelected
    private val eventContactPersonName = MutableLiveData<String>()
    fun getContactPersonNameLive(): MutableLiveData<String> = eventContactPersonName
    private val eventMerchantContactInfo = MutableLiveData<String>()
    fun getMerchantContactInfoLive(): MutableLiveData<String> = eventMerchantContactInfo
    /**
     * Reads the draft, so it throws if init has not run yet.
     */
    fun getDraftReference(): String? = draftDeployment.draftId
    /**
     * Writes only the draft; eventAcceptVisa is filled from the draft once, in loadContactFields.
     */
    fun setAcceptVisa(input: String) {
        draftDeployment.acceptVisa = input
    }

    private val eventContactlessAvailable = MutableLiveData<Boolean>()
    fun getContactlessAvailableLive(): MutableLiveData<Boolean> = eventContactlessAvailable
    private val eventPaymentOptions = MutableLiveData<HashMap<PaymentOption, Boolean>>()
    fun getPaymentOptionsLive(): MutableLiveData<HashMap<PaymentOption, Boolean>> = eventPaymentOptions
    private val eventNote = MutableLiveData<String>()
    fun getNoteLive(): MutableLiveData<String> = eventNote
    private val eventAcceptVisa = MutableLiveData<String>()
    fun getAcceptVisaLive(): MutableLiveData<String> = eventAcceptVisa

    //(3) mandatory field
    private val eventPaymentOptionsRequired = SingleLiveEvent<Boolean>()
    fun getPaymentOptionsRequired(): SingleLiveEvent<Boolean> = eventPaymentOptionsRequired
    private val eventMerchantNameRequired = SingleLiveEvent<Boolean>()
    fun getMerchantNameRequired(): SingleLiveEvent<Boolean> = eventMerchantNameRequired
    private val eventMerchantTypeRequired = SingleLiveEvent<Boolean>()
    fun getMerchantTypeRequired(): SingleLiveEvent<Boolean> = eventMerchantTypeRequired
    private val eventMerchantSubTypeRequired = SingleLiveEvent<Boolean>()
    fun getMerchantSubTypeRequired(): SingleLiveEvent<Boolean> = eventMerchantSubTypeRequired
    private val eventOutletNameRequired = SingleLiveEvent<Boolean>()
    fun getOutletNameRequired(): SingleLiveEvent<Boolean> = eventOutletNameRequired
    private val eventCountryRequired = SingleLiveEvent<Boolean>()
    fun getCountryRequired(): SingleLiveEvent<Boolean> = eventCountryRequired
    private val eventZoneRequired = SingleLiveEvent<Boolean>()
    fun getZoneRequired(): SingleLiveEvent<Boolean> = eventZoneRequired
    private val eventOutletAddressRequired = SingleLiveEvent<Boolean>()
    fun getOutletAddressRequired(): SingleLiveEvent<Boolean> = eventOutletAddressRequired
    /**
     * True when the draft carries a non-empty tskId. The same test blocks merchant typing and
     * keeps outlet selection and unselection turned off.
     */
    private val eventHasTask = MutableLiveData<Boolean>(false)
    fun getHasTaskLive(): MutableLiveData<Boolean> = eventHasTask

    private fun loadCountries() {
        eventCountryList.value = masterDataRepository.getCountries(
            userExportApi.getUserMetaData())
    }

    /**
     * Always selects the first country in the list and loads its zones. If the lookup returns
     * nothing, the earlier selection and zones stay as they were.
     */
    private fun loadSelectedCountry() {
        loadCountries()
        val countries = eventCountryList.value
        if (countries.isNullOrEmpty()) return
        val selected = countries[0]
        eventCountrySelected.value = selected
        loadZones(selected.countryId)
    }

    /**
     * Resets the sub type list to empty and disabled, because a sub type only makes sense once a
     * parent type is chosen.
     */
    private fun loadMerchantTypes() {
        val list = ArrayList<MerchantType>()
        list.addAll(masterDataRepository.getMerchantTypes(
            userExportApi.getUserMetaData()))
        eventMerchantTypeList.value = list
        eventMerchantSubTypeList.value = ArrayList()
        eventMerchantSubTypeEnabled.value = false
    }

    /**
     * A blank key empties and disables the sub type picker. Otherwise the picker is enabled only
     * when the filtered lookup returns at least one sub type.
     */
    private fun loadMerchantSubTypes(key: String?) {
        if (key.isNullOrBlank())
        {
            eventMerchantSubTypeList.value = ArrayList()
            eventMerchantSubTypeEnabled.value = false
        }
        else
        {
            val list = ArrayList<MerchantType>()
            val subTypes = masterDataRepository
                .getMerchantTypesFiltered(key, userExportApi.getUserMetaData())
            list.addAll(subTypes)
            eventMerchantSubTypeList.value = list
            eventMerchantSubTypeEnabled.value = !subTypes.isNullOrEmpty()
        }
    }

    /**
     * A null name is ignored, so the current field value stays; an empty string does clear it.
     */
    private fun setMerchantName(name: String?) {
        if (name != null) getMerchantNameLive().value = name
    }

    /**
     * The map holds only the options saved in the draft, each marked true; options that are not
     * selected are simply absent.
     */
    private fun loadPaymentOptions() {
        eventContactlessAvailable.value = draftDeployment.isContactlessAvailable
        val contactless = HashMap<PaymentOption, Boolean>()
        for (option in draftDeployment.contactlessList) {
            contactless[option] = true
        }
        eventPaymentOptions.value = contactless
    }

    /**
     * The draft's designation is matched against tagId ignoring case. If nothing matches, the
     * selection is set to null.
     */
    private fun loadDesignations() {
        draftDeployment.contactPersonName?.let { eventContactPersonName.value = it }
        val list = masterDataRepository.getDropDownValues(
            userExportApi.getUserMetaData())
        eventDesignationList.value = list
        eventDesignationList.value?.let { designations ->
            draftDeployment.designation?.let {
                eventDesignationSelected.value = findDesignation(designations, it)
            }
        }
    }

    private fun loadContactFields() {
        draftDeployment.note?.let { eventNote.value = it }
        draftDeployment.acceptVisa?.let { eventAcceptVisa.value = it }
        draftDeployment.mrchnContactInfo?.let { eventMerchantContactInfo.value = it }
    }

    /**
     * An outlet that has an outletId is treated as one chosen from the merchant's list, so it goes
     * through onOutletSelected and its fields are locked. Otherwise the manually typed values are
     * restored one by one, and null fields are skipped.
     */
    private fun loadOutletFields() {
        val outlet = draftDeployment.outlet
        if (outlet != null && !outlet.outletId.isNullOrBlank()) {
            onOutletSelected(outlet)
            return
        }
        outlet.outletName?.let { eventOutletName.value = it }
        outlet.address?.let { eventOutletAddress.value = it }
        outlet.postalCode?.let { eventPostalCode.value = it }
        // findCountryByCode and findZoneByName search lists that loadSelectedCountry has already
        // filled, which is why init calls that first.
        outlet.country?.let { eventCountrySelected.value = findCountryByCode(it) }
        outlet.zone?.let { eventZoneSelected.value = findZoneByName(it) }
    }

    /**
     * With no merchantId the merchant was typed by hand, so the fields stay editable and only the
     * saved name and types are restored. With an id, a Merchant is rebuilt from the draft and
     * handled as a fresh selection, which locks the fields.
     */
    private fun loadMerchantFields() {
        val merchantId = draftDeployment.merchantId
        if (merchantId.isNullOrBlank()) {
            if (!draftDeployment.merchantName.isNullOrBlank()) {
                setMerchantName(draftDeployment.merchantName)
            }
            if (!draftDeployment.merchantTypeId.isNullOrBlank()) {
                // findMerchantTypeByCode searches eventMerchantTypeList, so loadMerchantTypes must
                // have run before this point.
                eventMerchantType.value = findMerchantTypeByCode(draftDeployment.merchantTypeId)
                // The sub type list must be loaded before findMerchantTypeByKey searches it. If
                // the saved sub type is not in that list, the lookup empties the list.
                loadMerchantSubTypes(draftDeployment.merchantTypeId)
                if (!draftDeployment.subMerchantTypeId.isNullOrBlank()) {
                    eventMerchantSubType.value =
                        findMerchantTypeByKey(draftDeployment.subMerchantTypeId)
                }
            }
        }
        else {
            setMerchantName(draftDeployment.merchantName)
            onMerchantSelected(Merchant(draftDeployment.merchantName,
                draftDeployment.merchantTypeId, draftDeployment.subMerchantTypeId,
                draftDeployment.merchantId, true))
        }
    }


    /**
     * The order of the calls matters: merchant types before merchant fields, and countries and
     * zones before outlet fields, because each later step looks up values in lists the earlier
     * step filled.
     */
    fun init(originalDeployment: Deployment, draftDeployment: Deployment) {
        this.originalDeployment = originalDeployment
        this.draftDeployment = draftDeployment
        eventHasTask.value = !TextUtils.isEmpty(draftDeployment.tskId)
        // postValue rather than a direct set, so the images value reaches observers later on the
        // main thread.
        eventImagesJson.postValue(draftDeployment.imagesLocalStorageJsonArrayString)

        loadMerchantTypes()
        // If the draft carries a merchantId, this goes through onMerchantSelected. That locks the
        // merchant fields and, when isOffline is false, starts loading outlets.
        loadMerchantFields()

        loadSelectedCountry()
        loadOutletFields()

        loadDesignations()
        loadPaymentOptions()
        loadContactFields()
    }

    /**
     * Uses the first loaded country, the same one loadSelectedCountry selects by default; returns
     * null when no countries are loaded.
     */
    private fun getCountryCode(): String? =
        eventCountryList.value?.getOrNull(0)?.countryId

    /**
     * Only ever set to true, by onLocationResolved; nothing in this class resets it.
     */
    private var eventLocationResolved = false
    fun isLocationSet(): Boolean = eventLocationResolved

    // Comma separated list of country codes taken from remote config
    private fun isGeoReverseEnabled(): Boolean {
        // The value is a comma-separated list matched as whole entries against getCountryCode(). It is
        // split on "," only, so "A,B" matches "B" but "A, B" does not. A missing value disables
        // the feature.
        val remoteList = remoteConfigAPI.resolveUrl("and_geo_reverse_enabled_countries")
            ?: return false
        return remoteList.split(",").contains(userExportApi.getCountryCode())
    }

    /**
     * The address view is shown only when manual outlet entry is on, a location has been resolved
     * and the country is in the remote list. For example, after an outlet is selected,
     * eventOutletManualEnable is false, so the view is hidden whatever the location state.
     */
    fun refreshGeoState() {
        val isOutletAvailable = eventOutletManualEnable.value ?: false
        val locationResolved = eventLocationResolved
        val geoReverseEnabled = isGeoReverseEnabled()
        Timber.d("$isOutletAvailable $locationResolved $geoReverseEnabled")
        eventAddressView.postValue(isOutletAvailable && locationResolved && geoReverseEnabled)
    }

    /**
     * Stores the coordinates in the draft. fetchAddressByGeoCode later reads them from there, so
     * it does nothing until this method has run.
     */
    fun onLocationResolved(simpleLocation: SimpleLocation) {
        Timber.d("${simpleLocation.latitude}, ${simpleLocation.longitude}")
        eventLocationResolved = true
        draftDeployment.latitude = simpleLocation.latitude
        draftDeployment.longitude = simpleLocation.longitude
        refreshGeoState()
    }

    /**
     * Needs both a resolved location and a non-empty three-letter country code. A result with no
     * entries raises the not-found event, exactly one entry is applied straight to the address
     * fields, and two or more are posted as a list for the user to choose from.
     */
    fun fetchAddressByGeoCode() {
        val tsk = userExportApi.getCountryCode3()
        if (eventLocationResolved && tsk.isNotEmpty())
        {
            viewModelScope.launch {
                val request = GetAddressReq(draftDeployment.latitude,
                    draftDeployment.longitude, tsk)
                val response = merchantRemoteRepository.getAddresses(request)
                if (response.isNullOrEmpty())
                    eventAddressNotFound.postValue(Any())
                else if (response.size == 1)
                    applyAddressResponse(response[0])
                else
                    eventAddressList.postValue(response)
            }
        }
    }


    //(4) search & autocomplete
    private var merchantSearchJob: Job? = null
    /**
     * Ignored entirely when the draft has a task. Otherwise the name is written to the draft on
     * every keystroke, whether or not a search runs.
     */
    fun onMerchantNameTyped(input: String) {
        if (!TextUtils.isEmpty(draftDeployment.tskId)) return
        draftDeployment.merchantName = input
        // Searches start at three characters. Each new keystroke cancels the pending job, so
        // typing "caf" and then "cafe" within 400 ms sends only "cafe" to the server.
        if (input.length >= 3) {
            merchantSearchJob?.cancel()
            merchantSearchJob = viewModelScope.launch {
                // debounce typing before searching
                delay(400)
                // When isOffline is true, no remote search is made and the suggestion list is
                // emptied.
                if (isOffline)
                    eventMerchantList.value = ArrayList()
                else {
                    // A failed request is only logged, so the earlier suggestions stay on screen.
                    try {
                        val merchants = withContext(Dispatchers.IO) {
                            merchantRemoteRepository.getMerchants(input)
                        }
                        Timber.d("Get merchant list ~~~ successful")
                        eventMerchantList.postValue(merchants)
                        searchKeyword = input
                        Timber.d(input)
                    }
                    catch (e: Exception) {
                        Timber.d("Get merchant list ~~~ failed - due to service error")
                    }
                }
            }
        } else {
            eventMerchantList.value = ArrayList()
        }
        // Clears a shown "required" error as soon as the user types.
        if (eventMerchantNameRequired.value == true) eventMerchantNameRequired.value = false
        clearErrors()
    }

    /**
     * Writes the merchant into the draft and locks the name, type and sub type controls. The
     * outlet picker is enabled only for drafts without a task.
     */
    fun onMerchantSelected(baseMerchant: Merchant) {
        Timber.d("~~~ on selected - Merchant")
        draftDeployment.applyMerchant(baseMerchant)
        eventMerchantNameEditable.value = false

        val merchantType = findMerchantTypeByCode(baseMerchant.merchantType)
        eventMerchantType.value = merchantType
        eventMerchantTypeEditable.value = false

        // Sub types must be loaded before findMerchantTypeFor searches them. If the merchant's sub
        // type is not found, that lookup empties the list, and validateDraft then no longer
        // requires a sub type.
        loadMerchantSubTypes(baseMerchant.merchantType)
        val merchantSubType = findMerchantTypeFor(baseMerchant)
        eventMerchantSubType.value = merchantSubType

        eventMerchantSubTypeEnabled.value = false
        eventOutletSelectable.value = TextUtils.isEmpty(draftDeployment.tskId)

        if (!isOffline)
            loadOutlets(baseMerchant)
    }

    /**
     * Undoes onMerchantSelected: it unlocks the merchant controls, clears the types and the outlet
     * list, clears the draft's merchant details, and then resets the outlet part through
     * onOutletUnselected.
     */
    fun onMerchantUnselected() {
        Timber.d("~~~ on unselected - Merchant")
        setMerchantName("")
        eventMerchantNameEditable.value = true
        loadMerchantTypes()
        eventMerchantType.value = null
        eventMerchantTypeEditable.value = true
        eventMerchantSubType.value = null
        eventMerchantSubTypeEnabled.value = true
        eventOutletSelectable.value = false
        eventOutletList.value = ArrayList()
        draftDeployment.clearMerchantDetails()
        onOutletUnselected()
    }

    /**
     * Fills the outlet, country, zone, address and postal code fields from the chosen outlet and
     * locks all of them. It also turns off manual entry, which hides the geo address view on the
     * next refreshGeoState.
     */
    fun onOutletSelected(outlet: Outlet) {
        Timber.d("~~~ on selected - Outlet")
        draftDeployment.outlet = outlet.copy()
        eventOutletName.value = outlet.outletName
        eventOutletNameEditable.value = false

        eventCountryEditable.value = false
        // Zones must be loaded for the outlet's country before findZoneByName can match the
        // outlet's zone in that list.
        loadZones(outlet.country)
        val zoneName = outlet.zone
        if (!zoneName.isNullOrEmpty())
            eventZoneSelected.value = findZoneByName(zoneName)

        eventZoneEditable.value = false
        eventOutletAddress.value = outlet.address
        eventOutletManualEnable.value = false

        eventPostalCode.value = outlet.postalCode
        eventPostalCodeEditable.value = false
        eventOutletUnselectEnabled.value = TextUtils.isEmpty(draftDeployment.tskId)
    }

    /**
     * Unlocks every outlet field, clears the typed values and falls back to the first country and
     * its zones, then resets the draft's outlet.
     */
    fun onOutletUnselected() {
        Timber.d("~~~ on unselected - Outlet")
        eventOutletNameEditable.value = true
        eventOutletName.value = ""
        eventOutletManualEnable.value = true
        eventOutletAddress.value = ""
        loadSelectedCountry()

        eventCountryEditable.value = true
        eventZoneEditable.value = true
        eventPostalCode.value = ""
        eventPostalCodeEditable.value = true
        eventOutletUnselectEnabled.value = false

        draftDeployment.resetOutlet()
        // Setting the same list again notifies the observers once more, so the outlet choices are
        // shown again after the selection is cleared.
        eventOutletList.value?.let { getOutletListLive().value = it }
    }

    fun getPhotoStatus(imagelist: PhotoGridGroup)
            : Pair<PhotoResolveStatus, Int> = imagelist.validatePhotos()

    // Hook for clearing validation errors after an edit; nothing is cleared at the moment
    private fun clearErrors() {}


    /**
     * Checks every rule without stopping early, so all missing fields are flagged together. For
     * example, a draft with no merchant name and no address raises both required events and
     * returns false.
     */
    fun validateDraft(): Boolean {
        var isValid = true
        if (draftDeployment.merchantName.isNullOrBlank()) {
            eventMerchantNameRequired.value = true
            isValid = false
        }
        if (draftDeployment.merchantTypeId.isNullOrBlank()) {
            eventMerchantTypeRequired.value = true
            isValid = false
        }
        // A missing sub type counts only when the sub type list has entries; a merchant type with
        // no sub types passes.
        if (draftDeployment.subMerchantTypeId.isNullOrBlank()) {
            if (!eventMerchantSubTypeList.value.isNullOrEmpty())
            {
                eventMerchantSubTypeRequired.value = true
                isValid = false
            }
        }
        if (draftDeployment.outlet.outletName.isNullOrBlank()) {
            eventOutletNameRequired.value = true
            isValid = false
        }
        if (draftDeployment.outlet.country.isNullOrBlank()) {
            eventCountryRequired.value = true
            isValid = false
        }
        if (draftDeployment.outlet.zone.isNullOrBlank()) {
            eventZoneRequired.value = true
            isValid = false
        }

        if (draftDeployment.outlet.address.isNullOrBlank()) {
            eventOutletAddressRequired.value = true
            isValid = false
        }
        return isValid
    }

    /**
     * A disabled tag stores an empty string, so a designation that is not enabled is saved as no
     * designation.
     */
    fun selectDesignation(designation: ItemTag) {
        draftDeployment.designation = if (designation.isEnabled) designation.tagId else ""
    }

    fun setContactName(contactName: String) {
        draftDeployment.contactPersonName = contactName
    }

    /**
     * Writes mrchnContactInfo, the same draft field that loadContactFields shows through
     * eventMerchantContactInfo.
     */
    fun setInputNote(input: String) {
        draftDeployment.mrchnContactInfo = input
    }

    fun setNote(note: String) {
        draftDeployment.note = note
    }

    fun setOutletName(input: String) {
        draftDeployment.outlet.outletName = input
        if (eventOutletNameRequired.value == true) eventOutletNameRequired.value = false
        clearErrors()
    }

    fun setOutletAddress(input: String) {
        draftDeployment.outlet.address = input
        if (eventOutletAddressRequired.value == true) eventOutletAddressRequired.value = false
        clearErrors()
    }

    fun setPostalCode(input: String) {
        draftDeployment.outlet.postalCode = input
    }

    fun setFlagged(flag: Boolean) {
        draftDeployment.isContactlessAvailable = flag
    }

    /**
     * Only entries marked true go into the draft's list. Their order follows the HashMap's
     * iteration order, not the order the user chose them in.
     */
    fun onPaymentOptionsChanged(selectedPaymentOptions: HashMap<PaymentOption, Boolean>) {
        val contactless = ArrayList<PaymentOption>()
        selectedPaymentOptions.entries.forEach { entry ->
            if (entry.value) contactless.add(entry.key)
        }
        draftDeployment.contactlessList = contactless
        eventPaymentOptions.value = selectedPaymentOptions
    }

    fun clearPaymentOptions() {
        draftDeployment.contactlessList = ArrayList()
        eventPaymentOptions.value = HashMap()
    }

    fun getDeploymentUseCase(): DeploymentUseCase {
        return deploymentUseCase
    }

    fun selectSubMerchantType(merchantType: MerchantType) {
        draftDeployment.subMerchantTypeId = merchantType.merchantTypeId
        clearErrors()
    }

    /**
     * The sub types are reloaded only when the id actually changes, so choosing the same type
     * again keeps the current sub type list. A null id in the draft counts as a change.
     */
    fun updateMerchantType(merchantType: MerchantType) {
        if (!draftDeployment.merchantTypeId.equals(merchantType.merchantTypeId)) {
            draftDeployment.merchantTypeId = merchantType.merchantTypeId
            loadMerchantSubTypes(merchantType.merchantTypeId)
        }
        clearErrors()
    }

    fun selectZone(zone: Zone) {
        draftDeployment.outlet.zone = zone.zoneId
        clearErrors()
    }

    /**
     * Writes the country into both the original and the draft, unlike the other setters, which
     * change only the draft.
     */
    fun selectCountry(country: Country) {
        originalDeployment.outlet.country = country.countryId
        draftDeployment.outlet.country = country.countryId
    }

    /**
     * A blank key leaves the current zone list unchanged instead of clearing it.
     */
    private fun loadZones(countryKey: String) {
        if (!countryKey.isBlank()) {
            val zones = masterDataRepository.getZones(countryKey, userExportApi.getUserMetaData())
            eventZoneList.value = zones
        }
    }

    fun markDraftLocked() {
        draftDeployment.isDraftSynced = true
    }

    /**
     * Keeps only the outlets whose country matches the first loaded country, ignoring case, so
     * "sg" and "SG" both match "SG". A failed request is only logged, and the outlet list keeps
     * its earlier value.
     */
    private fun loadOutlets(merchant: Merchant) {
        viewModelScope.launch {
            try {
                val outlets = withContext(Dispatchers.IO) {
                    merchantRemoteRepository.getOutlets(merchant.merchantId)
                }
                Timber.d("Get outlet details ~~~ successful")
                getOutletListLive().postValue(outlets.filter {
                    it.country.equals(getCountryCode(), true) })
            }
            catch (e: Exception) {
                Timber.d("Get outlet details ~~~ failed - due to service error")
            }

        }
    }

    /**
     * Every master option starts as false and each option saved in the draft is then set to true.
     * LinkedHashMap keeps the master order, and a draft option missing from the master list is
     * added at the end as true.
     */
    fun buildPaymentOptionMap(): LinkedHashMap<PaymentOption, Boolean> {
        val options = masterDataRepository.getPaymentOptions(
            userExportApi.getUserMetaData())
        val map = LinkedHashMap<PaymentOption, Boolean>()
        for (option in options) {
            map[option] = false
        }
        for (option in draftDeployment.contactlessList) {
            map[option] = true
        }
        return map
    }

    /**
     * Updates only the form fields, through postValue, so it can be called from the coroutine in
     * fetchAddressByGeoCode; the draft's outlet address and postal code are not written here.
     */
    fun applyAddressResponse(addressResp: GetAddressResp) {
        eventOutletAddress.postValue(addressResp.formattedStreetAddress)
        eventPostalCode.postValue(addressResp.postCode)
    }

    /**
     * Case-insensitive match on tagId, unlike the other finders, which compare case-sensitively.
     */
    private fun findDesignation(list: List<ItemTag>, key: String): ItemTag?
        = list.find { key.equals(it.tagId, true) }

    private fun findMerchantTypeFor(merchant: BaseMerchant): MerchantType?
        = findMerchantTypeByKey(merchant.merchantSubtype)

    /**
     * Exact, case-sensitive match on merchantTypeId; returns null when the type list has not been
     * loaded.
     */
    private fun findMerchantTypeByCode(key: String?): MerchantType?
        = eventMerchantTypeList.value?.find { it.merchantTypeId.equals(key) }

    // Looks up a sub type; clears the sub type list when none matches
    private fun findMerchantTypeByKey(key: String?): MerchantType?
    {
        // The side effect matters to callers: a key that does not match, including a null key,
        // leaves the sub type list empty, which turns off the sub type requirement in
        // validateDraft.
        val list = eventMerchantSubTypeList.value
        val found = list?.find { it.merchantTypeId.equals(key) }
        if (found == null) {
            eventMerchantSubTypeList.value = ArrayList()
        }
        return found
    }

    private fun findCountryByCode(key: String): Country? =
        eventCountryList.value?.find { key.equals(it.countryId) }

    /**
     * Despite the parameter name, the key is compared with zoneId, the same value selectZone
     * stores in the outlet.
     */
    private fun findZoneByName(key: String): Zone? =
        eventZoneList.value?.find { key.equals(it.zoneId) }



    /**
     * Set only after a remote merchant search succeeds, to the input that search was made with.
     */
    private var searchKeyword = ""
}
