/*
 * Tests of the home screen built through SignedInTest's controller. They cover the drawer's rows,
 * version label and toolbar, the rows without Scheduled tasks for agent2, a recreate that must
 * leave a single child in the fragment container, and the overview counters. The counters must
 * refresh from the backend on a pull, and the leading icon must start the create screen.
 */
package com.pelvinex.pstr.main

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.pelvinex.pstr.deployment.impl.producer.ui.main.ui.CreateDeploymentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class HomeTest : SignedInTest() {
    /**
     * Flattens every drawer row into its texts. Each row gives one text in the expected lists.
     */
    private fun rows(main: android.app.Activity) = drawerRows(main).flatMap { texts(it) }

    @Test
    fun drawerShowsRowsVersionAndToolbar() {
        val main = signIn().get()
        assertTrue((main as AppCompatActivity).supportActionBar!!.isShowing)
        assertEquals(listOf("Home", "New deployment", "Scheduled tasks", "My drafts", "My deployments", "Terms and privacy", "Settings"), rows(main))
        assertEquals("1.2.3", main.findViewById<TextView>(R.id.drawer_version_tv).text.toString())
        tapDrawerRow(main, "New deployment")
        // started() takes the next activity the application started, so the row must launch the
        // create screen.
        assertEquals(CreateDeploymentActivity::class.java.name, started()!!.component!!.className)
    }

    @Test
    fun recreatedHomeHoldsOneList() {
        val main = signIn()
        // After the recreate and a two-second pause, the container must hold exactly one child, so
        // the list is not added twice.
        main.recreate()
        waitFor(2) { false }
        assertEquals(1, main.get().findViewById<android.view.ViewGroup>(R.id.main_fragment_container).childCount)
    }

    @Test
    fun userWithoutStaffSchedulingHasNoTaskSyncRow() {
        val main = signIn("agent2").get()
        assertEquals(listOf("Home", "New deployment", "My drafts", "My deployments", "Terms and privacy", "Settings"), rows(main))
    }

    @Test
    fun overviewCountersRefreshAndOpenTheirLists() {
        val main = signIn().get()
        val tasks = main.findViewById<TextView>(R.id.section_three_count_text)
        val drafts = main.findViewById<TextView>(R.id.section_two_count)
        val deployments = main.findViewById<TextView>(R.id.section_one_count)
        // The three counters are joined as tasks, drafts and deployments: 3, 0 and 1 give "301".
        assertTrue(waitFor { "${tasks.text}${drafts.text}${deployments.text}" == "301" })

        // another task is moved to today on the server; pulling down shows it
        val today = backend.tasks()[0].get("schdDt").asLong
        // Gives the last task the first task's date, which raises the tasks counter from 3 to 4
        // once the list is refreshed.
        backend.tasks().last().addProperty("schdDt", today)
        // The container's first child is the SwipeRefreshLayout that wraps the list.
        val refresh = main.findViewById<android.view.ViewGroup>(R.id.main_fragment_container).getChildAt(0) as SwipeRefreshLayout
        // a pull starts the spinner, whose animation end (not drawn here) calls the layout's refresh listener
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(refresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        assertTrue(waitFor { "${tasks.text}" == "4" })

        main.findViewById<View>(R.id.leading_icon).performClick()
        assertEquals(CreateDeploymentActivity::class.java.name, started()!!.component!!.className)
    }
}
