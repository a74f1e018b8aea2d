/*
 * Checks that a failed master-data download shows the retry dialog and that pressing retry fills
 * the local master data. countries reads country names through the Koin-held MasterDataQueries for
 * the signed-in user, so an empty list means nothing was stored.
 */
package com.pelvinex.pstr.main

import android.widget.Button
import android.widget.TextView
import com.pelvinex.pstr.deployment.impl.producer.core.repo.local.MasterDataQueries
import com.pelvinex.pstr.user.api.UserSessionApi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.shadows.ShadowDialog

class MasterDataTest : SignedInTest() {
    /**
     * The Koin context is looked up on each use.
     */
    private val koin get() = GlobalContext.get()

    private fun countries(): List<String> {
        val user = koin.get<UserSessionApi>().userMetaData
        return koin.get<MasterDataQueries>().getCountries(user).map { it.countryName }
    }

    @Test
    fun failedSyncOffersRetryWhichLoadsIt() {
        backend.masterDataDown = true
        val main = signIn().get()
        // The retry dialog is the last shown dialog that contains the custom message view.
        fun retry() = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<TextView>(R.id.tv_custom_message) != null }
        assertTrue(waitFor { retry() != null })
        val dialog = retry()!!
        assertEquals(main.getString(R.string.master_data_downloading_failed),
            dialog.findViewById<TextView>(R.id.tv_custom_message).text.toString())
        // The failed download must leave the local country list empty.
        assertTrue(countries().isEmpty())

        backend.masterDataDown = false
        dialog.findViewById<Button>(R.id.btn_custom_dialog_positive).performClick()
        assertTrue(waitFor { countries().isNotEmpty() })
        // Exactly two full downloads: the failed one and the retry.
        assertEquals(2, backend.requests.count { it == "POST data/getFullMasterData" })
    }
}
