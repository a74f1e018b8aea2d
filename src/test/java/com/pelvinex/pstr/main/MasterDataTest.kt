package com.pelvinex.pstr.main

import android.widget.Button
import android.widget.TextView
import com.pelvinex.pstr.deployment.impl.producer.core.repo.local.AppDatabase
import com.pelvinex.pstr.deployment.impl.producer.core.repo.local.MasterDataQueries
import com.pelvinex.pstr.user.api.UserSessionApi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.shadows.ShadowDialog

class MasterDataTest : SignedInTest() {
    private val koin get() = GlobalContext.get()

    private fun countries(): List<String> {
        val user = koin.get<UserSessionApi>().userMetaData
        return koin.get<MasterDataQueries>().getCountries(user).map { it.countryName }
    }

    @Test
    fun homeScreenStoresMasterDataAndLookupsAnswerFromTheDatabase() {
        signIn()
        assertTrue(waitFor { countries().isNotEmpty() })
        val user = koin.get<UserSessionApi>().userMetaData
        val data = koin.get<MasterDataQueries>()
        assertEquals(17, koin.get<AppDatabase>().openHelper.readableDatabase.version)
        assertEquals(listOf("Singapore", "China", "Japan"), countries())
        assertEquals(listOf("Central", "East"), data.getZones("C-SG", user).map { it.zoneName })
        assertTrue(data.getPosItems(user).any { it.posItemName == "Door decal" })
        assertEquals("Counter", data.getLocale("L-CTR"))
        assertEquals("Decals", data.getDefaultValue("G-DEC"))
        assertEquals("Card", data.getPaymentOptions(user)[0].optionName)
        assertEquals(listOf("Retail", "Food and drink"), data.getMerchantTypes(user).map { it.merchantTypeName })
        assertEquals("Rival One", data.getValueFor("K-ONE", user))
        assertTrue(data.getDropDownValues(user).isNotEmpty() && data.getDropDownValuesByGroup(user).isNotEmpty())
    }

    @Test
    fun failedSyncOffersRetryWhichLoadsIt() {
        backend.masterDataDown = true
        val main = signIn().get()
        fun retry() = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<TextView>(R.id.tv_custom_message) != null }
        assertTrue(waitFor { retry() != null })
        val dialog = retry()!!
        assertEquals(main.getString(R.string.master_data_downloading_failed),
            dialog.findViewById<TextView>(R.id.tv_custom_message).text.toString())
        assertTrue(countries().isEmpty())

        backend.masterDataDown = false
        dialog.findViewById<Button>(R.id.btn_custom_dialog_positive).performClick()
        assertTrue(waitFor { countries().isNotEmpty() })
        assertEquals(2, backend.requests.count { it == "POST data/getFullMasterData" })
    }
}
