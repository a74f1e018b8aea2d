/*
 * Downloads master data from the remote source, stores it through MasterDataStore, and answers
 * reference-list queries from the DAOs. isMasterDataAvailable runs the download path: it picks a
 * reference date from preferences, fetches the envelope, unwraps it with parseUpdateResponse,
 * parses the payload with the Gson built in parseMasterData, and saves the result with
 * saveMasterData. The query methods read the DAOs directly, and most of them filter by userName.
 * Several name lookups catch and log any exception and return an empty string instead.
 */
package com.pelvinex.pstr.deployment.impl.producer.core.repo.local

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import com.pelvinex.pstr.deployment.data.remote.DeploymentRemoteDataSource
import com.pelvinex.pstr.deployment.impl.producer.core.gsonadapter.CompetitorDeserializer
import com.pelvinex.pstr.deployment.impl.producer.core.gsonadapter.CountryDeserializer
import com.pelvinex.pstr.deployment.impl.producer.core.gsonadapter.DropDownValueDeserializer
import com.pelvinex.pstr.deployment.impl.producer.core.gsonadapter.MerchantTypeDeserializer
import com.pelvinex.pstr.deployment.impl.producer.core.gsonadapter.POSItemDeserializer
import com.pelvinex.pstr.deployment.impl.producer.core.gsonadapter.POSItemGroupDeserializer
import com.pelvinex.pstr.deployment.impl.producer.core.gsonadapter.POSItemLocationDeserializer
import com.pelvinex.pstr.deployment.impl.producer.core.gsonadapter.PaymentOptionDeserializer
import com.pelvinex.pstr.deployment.impl.producer.core.gsonadapter.ZoneDeserializer
import com.pelvinex.pstr.deployment.impl.producer.core.model.DropDownValueResponse
import com.pelvinex.pstr.deployment.impl.producer.core.model.MasterData
import com.pelvinex.pstr.deployment.impl.producer.core.model.MerchantTypeResponse
import com.pelvinex.pstr.deployment.impl.producer.core.repo.local.dao.CompetitorDao
import com.pelvinex.pstr.deployment.impl.producer.core.repo.local.dao.CountryDao
import com.pelvinex.pstr.deployment.impl.producer.core.repo.local.dao.DropDownValueDao
import com.pelvinex.pstr.deployment.impl.producer.core.repo.local.dao.LookupDao
import com.pelvinex.pstr.deployment.impl.producer.core.repo.local.dao.MerchantTypeDao
import com.pelvinex.pstr.deployment.impl.producer.core.repo.local.dao.POSItemDao
import com.pelvinex.pstr.deployment.impl.producer.core.repo.local.dao.POSItemGroupDao
import com.pelvinex.pstr.deployment.impl.producer.core.repo.local.dao.POSItemLocationDao
import com.pelvinex.pstr.deployment.impl.producer.core.repo.local.dao.PosDao
import com.pelvinex.pstr.deployment.impl.producer.core.repo.local.entity.Competitor
import com.pelvinex.pstr.deployment.impl.producer.core.repo.local.entity.Country
import com.pelvinex.pstr.deployment.impl.producer.core.repo.local.entity.ItemGroup
import com.pelvinex.pstr.deployment.impl.producer.core.repo.local.entity.ItemTag
import com.pelvinex.pstr.deployment.impl.producer.core.repo.local.entity.MerchantType
import com.pelvinex.pstr.deployment.impl.producer.core.repo.local.entity.PaymentOption
import com.pelvinex.pstr.deployment.impl.producer.core.repo.local.entity.PosItem
import com.pelvinex.pstr.deployment.impl.producer.core.repo.local.entity.PosLocation
import com.pelvinex.pstr.deployment.impl.producer.core.repo.local.entity.Zone
import com.pelvinex.pstr.deployment.impl.producer.ui.main.data.model.UpdateMasterDataResponse
import org.json.JSONObject
import timber.log.Timber
import java.io.IOException

/**
 * Takes each DAO as its own parameter. The field names are paired with DAO types as declared:
 * paymentOptionDao is a LookupDao and zoneDao is a PosDao.
 */
class MasterDataRepositoryImpl(
    private val deploymentRemoteRepository: DeploymentRemoteDataSource,
    private val posItemLocationDao: POSItemLocationDao,
    private val posItemDao: POSItemDao,
    private val countryDao: CountryDao,
    private val paymentOptionDao: LookupDao,
    private val dropDownValueDao: DropDownValueDao,
    private val merchantTypeDao: MerchantTypeDao,
    private val competitorDao: CompetitorDao,
    private val zoneDao: PosDao,
    private val posItemGroupDao: POSItemGroupDao,
    private val masterDataPreferences: AppPreferences,
    private val masterDataDao: MasterDataStore
) : MasterDataQueries {

    /**
     * The arguments are positional, so the DAOs pulled from appDatabase must stay in the primary
     * constructor's parameter order.
     */
    constructor(
        deploymentRemoteRepository: DeploymentRemoteDataSource,
        masterDataPreferences: AppPreferences,
        masterDataDao: MasterDataStore,
        appDatabase: AppDatabase
    ) : this(
        deploymentRemoteRepository, appDatabase.itemLocationDao(),
        appDatabase.posItemDao(), appDatabase.countryDao(),
        appDatabase.paymentOptionDao(), appDatabase.dropDownValueDao(),
        appDatabase.merchantTypeDao(), appDatabase.comptrDao(),
        appDatabase.zoneDao(), appDatabase.posItemGroupDao(),
        masterDataPreferences, masterDataDao
    )

    /**
     * Returns null only for a null input. Each getString throws JSONException when its key is
     * absent, and nothing here catches it, so the exception reaches the caller.
     */
    private fun parseUpdateResponse(responseString: String?): UpdateMasterDataResponse? {
        var response: UpdateMasterDataResponse? = null
        if (responseString != null) {
            val json = JSONObject(responseString)
            val success = json.getString("result")
            val errorCode = json.getString("errorCode")
            val payload = json.getString("payload")
            // String.toBoolean ignores case, so "true" or "TRUE" gives true, while "1", "yes" or
            // an empty string gives false.
            val isSuccess = if (success != null && success != "") success.toBoolean() else false
            val errorCodeVal = if (errorCode != null && errorCode != "") errorCode else ""
            val errorMsg = json.getString("errorMessage")
            // The payload is kept as text and parsed later by parseMasterData.
            response = UpdateMasterDataResponse(payload, isSuccess, errorCodeVal, errorMsg)
        }
        return response
    }

    /**
     * Builds a new Gson on every call because each registered deserializer captures the userName
     * that is passed in.
     */
    private fun parseMasterData(responseString: String?, userName: String): MasterData {
        val gson = GsonBuilder()
            .registerTypeAdapter(PosLocation::class.java, POSItemLocationDeserializer(userName))
            .registerTypeAdapter(PosItem::class.java, POSItemDeserializer(userName))
            .registerTypeAdapter(Country::class.java, CountryDeserializer(userName))
            .registerTypeAdapter(PaymentOption::class.java, PaymentOptionDeserializer(userName))
            .registerTypeAdapter(DropDownValueResponse::class.java, DropDownValueDeserializer(userName))
            .registerTypeAdapter(MerchantTypeResponse::class.java, MerchantTypeDeserializer(userName))
            .registerTypeAdapter(Competitor::class.java, CompetitorDeserializer(userName))
            .registerTypeAdapter(Zone::class.java, ZoneDeserializer(userName))
            .registerTypeAdapter(ItemGroup::class.java, POSItemGroupDeserializer(userName))
            .registerTypeAdapterFactory(NullStringToEmptyAdapterFactory())
            .serializeNulls().create()
        // Gson reads String fields it has no registered adapter for through
        // NullStringToEmptyAdapterFactory, so a JSON null in those fields becomes "".
        return gson.fromJson(responseString, MasterData::class.java)
    }

    /**
     * Turns any failure from the store into a false result, after logging it at debug level.
     */
    private fun saveMasterData(data: MasterData): Boolean {
        var status = true
        try {
            masterDataDao.save(data)
        } catch (e: Exception) {
            Timber.d(e)
            status = false
        }
        return status
    }

    override suspend fun isMasterDataAvailable(userName: String): Boolean {
        var dataLoaded = false
        // The !! throws if the preference returns null.
        val isLanguageChange = masterDataPreferences.isLanguageChanged()!!
        // After a language change an empty reference date is sent
        var referenceDate = when (!isLanguageChange) {
            true -> masterDataPreferences.getLastModifyDate() ?: ""
            else -> ""
        }
        // Network and body-reading errors are not caught here, so they propagate out of this
        // suspend function.
        val response = deploymentRemoteRepository.getFullMasterData(referenceDate).string()
        var data = parseUpdateResponse(response)
        // When the result is false, nothing is parsed or saved and false is returned. The data
        // already stored stays as it was.
        if (data != null && data.result) {
            dataLoaded = saveMasterData(parseMasterData(data.payload, userName))
        }
        return dataLoaded
    }

    override fun getItemLocations(userName: String): MutableList<PosLocation> {
        return posItemLocationDao.getEnabledLocations(userName)
    }

    /**
     * Returns the stored location name for the ID. It returns "" when there is no such location or
     * when the lookup throws.
     */
    override fun getLocale(locationID: String): String {
        var value = ""
        try {
            value = posItemLocationDao.getLocationById(locationID)?.locationName ?: ""
        } catch (e: Exception) {
            Timber.d(e)
        }
        return value
    }

    override fun getCountries(userName: String): List<Country> {
        return countryDao.findByUserName(userName).toList()
    }

    override fun getZones(countryID: String, userName: String): List<Zone> {
        return zoneDao.getEnabledEntries(countryID, userName).toList()
    }

    override fun getPosItems(userName: String): MutableList<PosItem> {
        return posItemDao.getEnabledItems(userName)
    }

    /**
     * The map is keyed by groupId and iterates in the order the DAO returned the groups. If two
     * groups share an ID, the later one replaces the value but keeps the first one's position.
     */
    override fun getPosItemGroupMap(userName: String): LinkedHashMap<String, ItemGroup?> {
        val iGLList = posItemGroupDao.getEnabledGroups(userName)
        val iGList = LinkedHashMap<String, ItemGroup?>()
        iGLList.forEach { group -> iGList[group.groupId] = group }
        return iGList
    }

    override fun getPaymentOptions(userName: String): MutableList<PaymentOption> {
        return paymentOptionDao.findByUserName(userName)
    }

    /**
     * This query and getDropDownValuesByGroup differ only in the tag string they pass to the DAO.
     */
    override fun getDropDownValues(userName: String): MutableList<ItemTag> {
        return dropDownValueDao.findByUserNameAndTag("DESGNTN", userName)
    }

    override fun getDropDownValuesByGroup(userName: String): MutableList<ItemTag> {
        return dropDownValueDao.findByUserNameAndTag("NONDPLOYRSN", userName)
    }

    override fun getMerchantTypes(userName: String): List<MerchantType> {
        // Passes null as the parent type, where getMerchantTypesFiltered passes a given parent ID.
        return merchantTypeDao.findByUserNameAndParentType(null, userName).toList()
    }

    override fun getMerchantTypesFiltered(parentTypeID: String, userName: String): List<MerchantType> {
        return merchantTypeDao.findByUserNameAndParentType(parentTypeID, userName).toList()
    }

    override fun getCompetitors(userName: String): List<Competitor> {
        return competitorDao.findByUserName(userName)
    }

    /**
     * This lookup goes by ID alone, with no userName filter.
     */
    override fun getDisplayName(id: String): String {
        var value = ""
        try {
            value = dropDownValueDao.findById(id)?.tagName ?: ""
        } catch (e: Exception) {
            Timber.d(e)
        }
        return value
    }

    /**
     * Each call reloads the user's full competitor list and scans it in order. The first matching
     * ID wins, and "" is returned when nothing matches.
     */
    override fun getCompetitorName(competitorId: String, userName: String): String {
        for (competitor in getCompetitors(userName)) {
            if (competitorId == competitor.competitorId) return competitor.competitorName
        }
        return ""
    }

    /**
     * Uses the same scan as getCompetitorName. It returns false when no competitor has the ID.
     */
    override fun isCompetitorEnabled(competitorId: String, userName: String): Boolean {
        for (competitor in getCompetitors(userName)) {
            if (competitorId == competitor.competitorId) return competitor.isEnabled()
        }
        return false
    }

    /**
     * Like getDisplayName, this looks up by ID only and returns "" when the group is missing or
     * the lookup throws.
     */
    override fun getItemGroupName(groupID: String): String {
        var value = ""
        try {
            value = posItemGroupDao.getGroupById(groupID)?.groupName ?: ""
        } catch (e: Exception) {
            Timber.d(e)
        }
        return value
    }

    // Reads JSON nulls in string fields as empty strings
    inner class NullStringToEmptyAdapterFactory : TypeAdapterFactory {
        /**
         * Returning null for any type other than String lets Gson move on to its other factories
         * for that type. The cast back to TypeAdapter<T> holds because only String gets this far.
         */
        override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
            val rawType = type.rawType as Class<T>
            if (rawType != String::class.java) {
                return null
            }
            return StringNullAdapter() as TypeAdapter<T>
        }
    }

    inner class StringNullAdapter : TypeAdapter<String>() {
        @Throws(IOException::class)
        override fun read(`in`: JsonReader): String {
            // The null token must be consumed with nextNull before returning; otherwise the reader
            // would stay on it and the next read would fail.
            if (`in`.peek() == JsonToken.NULL) {
                `in`.nextNull()
                return ""
            }
            // nextString also accepts number tokens and returns their text, so 42 is read as "42".
            return `in`.nextString()
        }

        @Throws(IOException::class)
        override fun write(writer: JsonWriter, value: String?) {
            // Writing keeps null as JSON null, so it does not mirror read, which turns null into
            // "".
            if (value == null) {
                writer.nullValue()
                return
            }
            writer.value(value)
        }
    }
}
