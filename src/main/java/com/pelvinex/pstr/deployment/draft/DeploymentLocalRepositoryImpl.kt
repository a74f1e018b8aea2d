/*
 * Saves deployment drafts to local storage and loads them back. On insert, a Deployment's nested
 * POS locations, competitors and contactless options are flattened into row lists keyed by
 * draftId. On read, those rows are grouped again into display models. Its DAOs are passed in
 * directly or taken from AppDatabase. insert hands the draft and its three row lists to
 * DeploymentStore.saveAll on the IO dispatcher. findById loads one stored bundle and rebuilds its
 * child lists through the three to* converters. The other methods are thin calls into the store.
 */
package com.pelvinex.pstr.deployment.draft

import com.pelvinex.pstr.deployment.draft.model.Deployment
import com.pelvinex.pstr.deployment.draft.store.DeploymentStore
import com.pelvinex.pstr.deployment.impl.producer.core.repo.local.AppDatabase
import com.pelvinex.pstr.deployment.impl.producer.core.repo.local.dao.CompetitorDao
import com.pelvinex.pstr.deployment.impl.producer.core.repo.local.dao.LookupDao
import com.pelvinex.pstr.deployment.impl.producer.core.repo.local.dao.POSItemDao
import com.pelvinex.pstr.deployment.impl.producer.core.repo.local.dao.POSItemLocationDao
import com.pelvinex.pstr.deployment.impl.producer.core.repo.local.entity.DeploymentCompetitor
import com.pelvinex.pstr.deployment.impl.producer.core.repo.local.entity.DeploymentOption
import com.pelvinex.pstr.deployment.impl.producer.core.repo.local.entity.DeploymentPosItem
import com.pelvinex.pstr.deployment.impl.producer.core.repo.local.entity.PaymentOption
import com.pelvinex.pstr.deployment.impl.producer.core.repo.local.entity.PosItem
import com.pelvinex.pstr.deployment.impl.producer.ui.competitor.data.model.DeployedCompetitor
import com.pelvinex.pstr.deployment.impl.producer.ui.positem.data.model.DeployedPOSItem
import com.pelvinex.pstr.deployment.impl.producer.ui.positem.data.model.DeployedPOSItemLocation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

class DeploymentLocalRepositoryImpl(
    private val posItemLocationDao: POSItemLocationDao,
    private val posItemDao: POSItemDao,
    private val competitorDao: CompetitorDao,
    private val paymentOptionDao: LookupDao,
    private val deploymentEntryDao: DeploymentStore

) : DeploymentDao {

    /**
     * Takes each DAO from AppDatabase. The DeploymentStore comes from settingsDao and the
     * LookupDao from paymentOptionDao.
     */
    constructor(appDatabase: AppDatabase) : this(
        appDatabase.itemLocationDao(),
        appDatabase.posItemDao(),
        appDatabase.comptrDao(),
        appDatabase.paymentOptionDao(),
        appDatabase.settingsDao()

    )

    /**
     * Builds all rows first, then makes one saveAll call. Any exception thrown while building or
     * saving is logged and returned as false, so callers get a Boolean rather than an error.
     */
    override suspend fun insert(deployment: Deployment): Boolean {
        return withContext(Dispatchers.IO) {
            try {
                deploymentEntryDao.saveAll(
                        deployment,
                        deployment.draftId.let {
                            // Here it is the draftId. One row is added per item in every location.
                            // For example, location A with two items and location B with one item
                            // give three rows. A null location list gives an empty list.
                            mutableListOf<DeploymentPosItem>().apply {
                                deployment.deployedPosLocations?.forEach { loc ->
                                    loc.itemList.forEach { pos ->
                                        add(DeploymentPosItem(it, loc.locationID, pos.posItemId, pos.count))
                                    }
                                }
                            }
                        },
                        deployment.draftId.let {
                            mutableListOf<DeploymentCompetitor>().apply {
                                // Map keys are ignored and only the values are read. A competitor
                                // with items p1 and p2 gives two rows: (draftId, comp, p1) and
                                // (draftId, comp, p2).
                                deployment.competitorMap?.let { map ->
                                    for ((_, value) in map) {
                                        val comp = value.competitor.competitorId
                                        // A competitor without POS items is stored once with no item id
                                        value.posItem?.takeIf { items -> items.isNotEmpty() }?.let {
                                            for (p in it) add(DeploymentCompetitor(deployment.draftId, comp, p.posItemId))
                                        } ?: add(DeploymentCompetitor(deployment.draftId, comp, null))
                                    }
                                }
                            }
                        },
                        deployment.draftId.let {
                            // One row per contactless option, keyed by draftId. A null option list
                            // saves no option rows.
                            mutableListOf<DeploymentOption>().apply {
                                deployment.contactlessList?.let { opts ->
                                    for (o in opts) {
                                        add(DeploymentOption(it, o.optionId))
                                    }
                                }
                            }
                        }
                    )
                true
            } catch (e: Exception) {
                Timber.e(e)
                false
            }
        }
    }

    /**
     * Not a suspend function, so the lookup runs on the caller's thread.
     */
    override fun existsById(draftId: String): Boolean {
        return deploymentEntryDao.findById(draftId) != null
    }

    override fun hasPendingSync(userName: String): Boolean {
        val draftCount = deploymentEntryDao.countPendingSync(userName)
        Timber.d("Draft count is %s", draftCount)
        // True once the user has 50 or more drafts stored
        return draftCount >= 50
    }

    /**
     * If the bundle or its deployment row is missing, a new empty Deployment() is returned instead
     * of null. Each child list is replaced only when its stored rows are non-empty; otherwise the
     * loaded deployment keeps its own value for that field.
     */
    override suspend fun findById(deployId: String): Deployment {
        val entry = deploymentEntryDao.loadBundle(deployId)
        entry?.deployment?.let {
            entry.competitorItems?.let { comps ->
                if (comps.isNotEmpty()) it.compList = toDeployedCompetitors(comps)
            }
            val posItems = entry.posItems
            if (posItems?.isNotEmpty() == true) it.deployedPosLocations = toDeployedPosItemLocations(posItems)
            val contacts = entry.paymentOptions
            if (contacts?.isNotEmpty() == true) it.contactlessList = toPaymentOptions(contacts)
            return it
        }
        return Deployment()
    }

    override suspend fun getAllByMerchant(merchantId: String): List<Deployment> {
        return deploymentEntryDao.findByMerchant(merchantId)
    }


    /**
     * A null or empty draftId never reaches the store and gives false.
     */
    override suspend fun delete(deployment: Deployment): Boolean {
        val draftId = deployment.draftId
        return if (!draftId.isNullOrEmpty()) {
            Timber.d("Delete draft from local is called")
            // True only when exactly one row was deleted.
            deploymentEntryDao.deleteByDraftId(draftId) == 1
        } else {
            Timber.d("Delete draft from local is not called")
            false
        }
    }


    /**
     * Groups rows by competitorId and collects the non-null labels. For example, rows (c1,p1),
     * (c1,p2), (c2,null) become c1:[p1,p2] and c2:[]. Each competitor id is then looked up, and
     * ids that return null are left out of the result. Labels are resolved as POS item ids, and
     * any that fail to resolve are skipped.
     */
    fun toDeployedCompetitors(competitors: List<DeploymentCompetitor>): ArrayList<DeployedCompetitor> {
        val map: MutableMap<String, ArrayList<String>> = mutableMapOf()
        for (c in competitors) {
            val s1 = c.competitorId
            val s2 = c.label
            // Creates the entry even when every label is null, so a competitor stored without
            // items is still returned.
            if (map[s1] == null) map[s1] = arrayListOf()
            if (s2 != null)
                map[s1]?.add(s2)
        }
        val result = arrayListOf<DeployedCompetitor>()
        map.entries.forEach {
            var dComp: DeployedCompetitor? = null
            competitorDao.findByComptId(it.key)?.let { comp ->
                dComp = DeployedCompetitor(comp, null)
            }
            // A competitor with no labels keeps posItem as null rather than an empty list.
            if (it.value.isNotEmpty() && dComp != null) {
                val posItems = arrayListOf<PosItem>()
                for (label in it.value) {
                    val item = posItemDao.getItemById(label) ?: continue
                    posItems.add(item)
                }
                dComp?.posItem = posItems
            }
            dComp?.let { z -> result.add(z) }
        }
        return result
    }

    fun toDeployedPosItemLocations(
        posItems: List<DeploymentPosItem>
    ): ArrayList<DeployedPOSItemLocation> {
        // mutableMapOf keeps insertion order, so locations come back in the order they first
        // appear in the rows. For example, rows for L2, L1, L2 group into L2:[two rows] and
        // L1:[one row].
        val locMap = mutableMapOf<String, MutableList<DeploymentPosItem>>()
        for (pItem in posItems) {
            locMap.getOrPut(pItem.posLocationId, { mutableListOf() })
                .add(pItem)
        }
        val result = arrayListOf<DeployedPOSItemLocation>()
        with(locMap.iterator()) {
            while (hasNext()) {
                val next = next()
                val k = next.key
                // If the location lookup returns null, that location and all its rows are dropped.
                // If an item lookup returns null, only that item is skipped and the location is
                // kept.
                posItemLocationDao.getLocationById(k)?.let {
                    val location = DeployedPOSItemLocation(
                        it.locationName, it.locationId, arrayListOf()
                    )
                    for (dpld in next.value) {
                        // sortOrder comes from the stored row; the other fields come from the
                        // looked-up PosItem.
                        posItemDao.getItemById(dpld.posItemId)?.let { pos ->
                            location.itemList?.add(
                                DeployedPOSItem(
                                    pos.userName, pos.posItemId,
                                    pos.posItemName, pos.isEnabled, pos.itemGroupId, dpld.sortOrder
                                )
                            )
                        }
                    }
                    result.add(location)
                }
            }
        }

        return result
    }

    /**
     * Collects the option ids in row order and resolves them with one findByIds call. The order of
     * the result and how unknown ids are handled depend on that query.
     */
    fun toPaymentOptions(dpldPaymentOptions: List<DeploymentOption>): ArrayList<PaymentOption> {
        val ids = mutableListOf<String>()
        for (dpo in dpldPaymentOptions) {
            ids.add(dpo.optionId)
        }
        return ArrayList(paymentOptionDao.findByIds(ids))
    }
}
