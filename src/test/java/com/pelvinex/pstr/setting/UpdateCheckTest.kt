/*
 * Tests the update prompt that the home screen starts on resume. Each test sets a remote-config
 * key on the backend and waits until ApiEnvironment resolves the new value. It then pauses and
 * resumes home and reads the mode extra of the UpdateActivity intent, which is 1 for a forced
 * update and 2 for an optional one.
 */
package com.pelvinex.pstr.setting

import com.pelvinex.pstr.iokit.api.ApiEnvironment
import com.pelvinex.pstr.main.SignedInTest
import com.pelvinex.pstr.setting.popup.UpdatePopupPrefs
import com.pelvinex.pstr.setting.update.ui.UpdateActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.RuntimeEnvironment

class UpdateCheckTest : SignedInTest() {
    private fun config(key: String) = GlobalContext.get().get<ApiEnvironment>().resolveUrl(key)

    @Test
    fun forcedUpdateOpensOnResume() {
        backend.setConfig("and_force_update_min_app_version", "2.0.0")
        val home = signIn()
        // Without this wait, the resume could run against the old configuration and start nothing.
        assertTrue(waitFor { config("and_force_update_min_app_version") == "2.0.0" })
        home.pause().resume()
        val update = started()!!
        assertEquals(UpdateActivity::class.java.name, update.component!!.className)
        assertEquals(1, update.getIntExtra("mode", 0))
    }

    @Test
    fun optionalUpdateShowsAtMostOnceADay() {
        backend.setConfig("and_force_update_current_app_version", "1.3.0")
        val home = signIn()
        assertTrue(waitFor { config("and_force_update_current_app_version") == "1.3.0" })
        home.pause().resume()
        assertEquals(2, started()!!.getIntExtra("mode", 0))
        home.pause().resume()
        assertNull(started())
        val prefs = UpdatePopupPrefs(RuntimeEnvironment.getApplication())
        // 86 400 000 ms is 24 hours, so the extra millisecond makes the last prompt just over a
        // day old, and the next resume prompts again.
        prefs.lastUpdatePopupTimestamp = prefs.lastUpdatePopupTimestamp - 86_400_001
        home.pause().resume()
        assertEquals(2, started()!!.getIntExtra("mode", 0))
    }
}
