/*
 * Robolectric tests of the day's tasks, both in the home screen's list and on the task screen with
 * its map, run against BackendServer. Each test signs in through the login screen and reaches a
 * list by tapping. tap() finds a visible text and clicks its nearest clickable ancestor, and
 * pick() answers the latest date dialog. Results are checked on the screen, in toasts, and in the
 * backend's live task records and request log. useData restarts the backend on edited copies of
 * its JSON files before the app signs in.
 */
package com.pelvinex.pstr.task

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.amap.AmapMapFragment
import app.gmap.GoogleMapFragment
import backend.BackendServer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.pelvinex.pstr.AppTest
import com.pelvinex.pstr.deployment.draft.model.Deployment
import com.pelvinex.pstr.deployment.impl.producer.ui.main.ui.CreateDeploymentActivity
import com.pelvinex.pstr.task.binding.TaskItemBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.nio.file.Files
import java.text.DateFormatSymbols
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZoneOffset
import java.util.TimeZone
import com.pelvinex.pstr.main.R as MainR

/** Today's tasks on the home screen, the task screen with its map, and the map and location providers. */
class ScheduleTaskTest : AppTest() {
    private val app get() = RuntimeEnvironment.getApplication()
    private fun locations(screen: Activity) = shadowOf(screen.getSystemService(LocationManager::class.java))

    /**
     * Polls for the login screen that launch() opens, fills it in, and then waits with the larger
     * limit of 15 for the main screen that follows.
     */
    private fun signIn(user: String): Activity {
        val launcher = launch()
        var login: Activity? = null
        waitFor { login = nextActivity(launcher); login != null }
        // The fields are found by their order in the view tree: the first EditText takes the user
        // name and the second the password.
        val edits = views(login!!.window.decorView).filterIsInstance<EditText>()
        edits[0].setText(user)
        edits[1].setText("Passw0rd!")
        login!!.findViewById<View>(com.pelvinex.pstr.user.impl.R.id.loginButton).performClick()
        var main: Activity? = null
        waitFor(15) { main = nextActivity(login!!); main != null }
        return main!!
    }

    /** Runs the backend on a copy of its data, changed first. */
    private fun useData(change: (String, JsonElement) -> Unit) {
        // Each data file is parsed and handed to change with its name, so that it can edit the
        // tree in place, then written to a temporary folder. The source files stay untouched.
        val dir = Files.createTempDirectory("tasks").toFile()
        for (file in File("stubs/backend/data").listFiles()!!) {
            val json = JsonParser.parseString(file.readText())
            change(file.name, json)
            File(dir, file.name).writeText(json.toString())
        }
        // The new server reads the copies and listens on a new port, so the endpoint property is
        // set again to its base URL.
        backend.stop()
        backend = BackendServer(dir).start()
        System.setProperty("pstr.api.endpoint", backend.baseUrl())
    }

    /** The screen the app starts next, kept under its controller so that it can be closed. */
    private fun openScreen(): ActivityController<Activity> {
        // peek leaves the intent queued while waiting, and the following read removes it, so the
        // next call sees the next start.
        waitFor { shadowOf(app).peekNextStartedActivity() != null }
        val intent: Intent = shadowOf(app).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup()
    }

    /**
     * The content's first child is data-bound as TaskItemBinding, which gives the title and icons;
     * !! fails if it has no binding.
     */
    private fun screenViews(screen: Activity) =
        DataBindingUtil.getBinding<TaskItemBinding>(screen.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!

    /** Signs in and opens the task screen from the tasks counter of the home screen. */
    private fun openTasks(user: String): ActivityController<Activity> {
        signIn(user).findViewById<View>(MainR.id.section_three_count_text).performClick()
        return openScreen()
    }

    /**
     * The view followed by all its descendants, depth-first, each parent before its children.
     */
    private fun views(v: View): List<View> =
        if (v is ViewGroup) listOf(v) + (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else listOf(v)

    /** Taps the shown text as a person would: the nearest view that takes the click. */
    private fun tap(root: View, text: String) {
        // first throws when no visible TextView shows exactly this text. If no ancestor view has a
        // click listener, the walk up ends in a failed cast.
        var v: View? = views(root).first { it is TextView && it.text.toString() == text && it.visibility == View.VISIBLE }
        while (!v!!.hasOnClickListeners()) v = v.parent as View
        v.performClick()
    }

    /**
     * Only the rows the RecyclerView has laid out are searched; first throws if none shows the
     * title.
     */
    private fun row(list: RecyclerView, title: String): View =
        (0 until list.childCount).map { list.getChildAt(it) }.first { texts(it).contains(title) }

    private fun pick(date: LocalDate) {
        val dialog = ShadowDialog.getLatestDialog() as DatePickerDialog
        // DatePickerDialog counts months from 0, so 15 March is given as updateDate(year, 2, 15).
        dialog.updateDate(date.year, date.monthValue - 1, date.dayOfMonth)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    /**
     * Gives waitFor's result, so a toast that never shows this text yields false.
     */
    private fun toastSays(text: String) = waitFor { ShadowToast.getTextOfLatestToast() == text }

    /**
     * The record is the backend's live object, so addProperty on it changes what the next list or
     * postpone request sees.
     */
    private fun task(id: String): JsonObject = backend.tasks().first { it["tskId"].asString == id }

    /**
     * 23:59:59 on the UTC clock of the given day, the time a postponed task is expected to carry
     * whatever the device zone is.
     */
    private fun endOfDayGmt(day: LocalDate) = day.atTime(23, 59, 59).toInstant(ZoneOffset.UTC).toEpochMilli()

    @Test
    fun todaysTasksInTheOverview() {
        val main = signIn("agent1")
        val list = main.findViewById<RecyclerView>(MainR.id.section_three_list)
        // agent1 has three tasks today; the count is polled because the rows arrive after a
        // backend request.
        assertTrue(waitFor { list.childCount == 3 })
        val tomorrow = LocalDate.now().plusDays(1)

        tap(row(list, "Sunrise Orchard - NW"), "POSTPONE")
        pick(tomorrow)
        assertTrue(toastSays("Task postponed"))
        // The postponed task leaves today's list, and the backend's record shows the new state and
        // the end-of-day time.
        assertTrue(waitFor { list.childCount == 2 })
        assertEquals("POSTPONED", task("T-1")["staCd"].asString)
        assertEquals(endOfDayGmt(tomorrow), task("T-1")["schdDt"].asLong)

        // The row of a postponed task offers EDIT, which is expected to start deployment creation
        // with a draft for that task's outlet.
        tap(row(list, "Sunrise Bedok - POSTPONED"), "EDIT")
        val create = shadowOf(app).nextStartedActivity
        assertEquals(CreateDeploymentActivity::class.java.name, create.component!!.className)
        assertEquals("Sunrise Bedok", create.getParcelableExtra<Deployment>("EXTRA_DRAFT")!!.outlet.outletName)

        // Tapping a completed task fetches its deployment detail and shows the publish dialog.
        tap(list, "Sunny Cafe Raffles - COMPLTD")
        assertTrue(waitFor { (main as FragmentActivity).supportFragmentManager.findFragmentByTag("publishDialog") != null })
        assertTrue(backend.requests.contains("POST deployment/getDeploymentDetail"))
    }

    @Test
    fun postponeRefusedOrFailed() {
        val main = signIn("agent1")
        val list = main.findViewById<RecyclerView>(MainR.id.section_three_list)
        assertTrue(waitFor { list.childCount == 3 })
        // With the backend's count raised to 2, the next postponement is expected to be refused,
        // and the app must show the refusal text.
        task("T-1").addProperty("postponed", 2)
        tap(row(list, "Sunrise Orchard - NW"), "POSTPONE")
        pick(LocalDate.now().plusDays(1))
        assertTrue(toastSays("This task cannot be postponed any further."))

        // After the id is renamed, the app's request names a task the backend cannot find, so the
        // call fails and all three rows remain.
        task("T-2").addProperty("tskId", "T-2-gone")
        tap(row(list, "Sunrise Bedok - POSTPONED"), "POSTPONE")
        pick(LocalDate.now().plusDays(1))
        assertTrue(toastSays("The request failed."))
        assertEquals(3, list.childCount)
    }

    @Test
    fun taskScreen() {
        val main = signIn("agent1")
        tap(main.findViewById(MainR.id.drawer_item_list), "Scheduled tasks")
        val screen = openScreen().get()
        val list = screen.findViewById<RecyclerView>(R.id.taskList)
        val map = screen.findViewById<View>(R.id.map_container)
        val screenViews = screenViews(screen)
        val title = screenViews.titleText
        assertTrue(waitFor { list.adapter!!.itemCount == 3 })
        // For agent1, the map container holds the Google map fragment.
        assertTrue(screen.fragmentManager.findFragmentById(R.id.map_container) is GoogleMapFragment)
        // The map is read as text: first the centre as latitude, longitude @zoom, then one label
        // per task's outlet.
        assertEquals(listOf("1.304, 103.8318 @2.0", "Sunrise Grocery-1 Orchard Road", "Sunrise Grocery-2 Bedok North",
            "Sunny Cafe-5 Raffles Place"), texts(map))

        // a marker tap highlights its row
        tap(map, "Sunrise Grocery-2 Bedok North")
        assertTrue(waitFor { row(list, "Sunrise Bedok").findViewById<View>(R.id.backgroundView).visibility == View.VISIBLE })

        // the day: next, picked on the title, previous (no tasks: the map centres on the device)
        val tomorrow = LocalDate.now().plusDays(1)
        screenViews.secondaryIcon.performClick()
        assertTrue(waitFor { list.adapter!!.itemCount == 1 })
        // Days other than today show as the day and the short month name of the default locale,
        // for example "5 Jun".
        assertEquals("${tomorrow.dayOfMonth} ${DateFormatSymbols().shortMonths[tomorrow.monthValue - 1]}", title.text)
        title.performClick()
        pick(LocalDate.now())
        assertTrue(waitFor { title.text == "Today" && list.adapter!!.itemCount == 3 })
        screenViews.primaryIcon.performClick()
        val device = locations(screen)
        assertTrue(waitFor { texts(list) == listOf("No tasks") && device.getLocationUpdateListeners().isNotEmpty() })
        // A single GPS fix at 1.35, 103.82 must move the centre there, with the zoom still at 2.0.
        device.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 1.35; longitude = 103.82 })
        assertTrue(waitFor { texts(map) == listOf("1.35, 103.82 @2.0") })
        assertEquals(0, device.getLocationUpdateListeners().size) // one fix only
        // Forward from yesterday returns to today and its three tasks.
        screenViews.secondaryIcon.performClick()
        assertTrue(waitFor { list.adapter!!.itemCount == 3 })

        // the add button toggles the full-screen map
        val mapBox = screen.findViewById<View>(R.id.contentContainer)
        val small = mapBox.layoutParams.height
        screenViews.addButton.performClick()
        // Full screen means the map box is as tall as the root view; the second tap restores the
        // height it had before.
        assertEquals(screenViews.root.height, mapBox.layoutParams.height)
        screenViews.addButton.performClick()
        assertEquals(small, mapBox.layoutParams.height)

        // details: navigation in the maps app, or the toast naming the map provider
        val navigation = Intent(Intent.ACTION_VIEW, Uri.parse("google.navigation:q=1.304000,103.831800")).setPackage("com.google.android.apps.maps")
        shadowOf(app.packageManager).addResolveInfoForIntent(navigation, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "com.google.android.apps.maps"; name = "Navigation" }
        })
        tap(list, "1 Orchard Road")
        assertEquals(navigation.data, shadowOf(app).nextStartedActivity.data)
        tap(list, "2 Bedok North")
        assertTrue(toastSays("The location cannot be shown in Google Maps"))

        // row actions as on the home screen
        tap(row(list, "Sunrise Orchard"), "POSTPONE")
        pick(tomorrow)
        assertTrue(toastSays("Task postponed"))
        assertTrue(waitFor { list.childCount == 2 })
        tap(list, "Sunny Cafe Raffles")
        assertTrue(waitFor { (screen as FragmentActivity).supportFragmentManager.findFragmentByTag("publishDialog") != null })
    }

    @Test
    fun theDayChangedDuringALoadShowsItsOwnTasks() {
        val screen = openTasks("agent1").get()
        val list = screen.findViewById<RecyclerView>(R.id.taskList)
        assertTrue(waitFor { list.adapter!!.itemCount == 3 })
        // A condition that never holds makes waitFor wait out its whole limit of 2, which lets the
        // first load settle.
        waitFor(2) { false }
        // next day, and next again while tomorrow's list is on its way: the list is the later day's
        val asked = backend.requests.count { it == "POST task/list" }
        screenViews(screen).secondaryIcon.performClick()
        while (backend.requests.count { it == "POST task/list" } == asked) Thread.sleep(10)
        screenViews(screen).secondaryIcon.performClick()
        // The day after tomorrow has no tasks, so tomorrow's single task must not appear,
        // whichever answer arrives last.
        assertTrue(waitFor { texts(list) == listOf("No tasks") })
    }

    @Test
    @Config(qualifiers = "de-rDE")
    fun navigationTakesDecimalPointsWhereTheDeviceWritesCommas() {
        val screen = openTasks("agent1").get()
        val list = screen.findViewById<RecyclerView>(R.id.taskList)
        assertTrue(waitFor { list.adapter!!.itemCount == 3 })
        // Under the German qualifiers, numbers are written with decimal commas, yet the test
        // expects the same point-decimal URI as in English.
        val navigation = Intent(Intent.ACTION_VIEW, Uri.parse("google.navigation:q=1.304000,103.831800")).setPackage("com.google.android.apps.maps")
        shadowOf(app.packageManager).addResolveInfoForIntent(navigation, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "com.google.android.apps.maps"; name = "Navigation" }
        })
        tap(list, "1 Orchard Road")
        assertEquals(navigation.data, shadowOf(app).nextStartedActivity?.data)
    }

    @Test
    fun locationUpdatesStopWhenTheScreenCloses() {
        val tasks = openTasks("agent1")
        assertTrue(waitFor { tasks.get().findViewById<RecyclerView>(R.id.taskList).adapter!!.itemCount == 3 })
        screenViews(tasks.get()).primaryIcon.performClick()
        val device = locations(tasks.get())
        assertTrue(waitFor { device.getLocationUpdateListeners().isNotEmpty() })
        // Running the controller through pause, stop and destroy must leave no location listener
        // registered.
        tasks.pause().stop().destroy()
        assertEquals(0, device.getLocationUpdateListeners().size)
    }

    @Test
    fun pagesOf99() {
        useData { name, json ->
            if (name == "tasks.json") {
                val tasks = json.asJsonObject.getAsJsonArray("tasks")
                // 120 copies of the first task, each with its own id, join the three tasks already
                // there, making 123.
                repeat(120) { i -> tasks.add(tasks[0].deepCopy().asJsonObject.apply { addProperty("tskId", "P-$i") }) }
            }
        }
        val list = openTasks("agent1").get().findViewById<RecyclerView>(R.id.taskList)
        // The first page holds 99 rows. Scrolling to its last row must load the remaining 24, and
        // scrolling to the end then must not ask for a third page.
        assertTrue(waitFor { list.adapter!!.itemCount == 99 })
        val asked = backend.requests.count { it == "POST task/list" }
        list.scrollToPosition(98)
        assertTrue(waitFor { list.adapter!!.itemCount == 123 })
        list.scrollToPosition(122)
        waitFor(2) { false }
        // Exactly one more list request was made; reaching row 122 of 123 must not fetch again.
        assertEquals(asked + 1, backend.requests.count { it == "POST task/list" })
    }

    @Test
    fun dayBoundsAreThoseOfGmt() {
        val zone = TimeZone.getDefault()
        // Singapore is 8 hours ahead of UTC, so its calendar day and the GMT day differ, and the
        // list is expected to use the GMT bounds.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Singapore"))
        try {
            // start is 00:00 UTC on tomorrow's Singapore date. T-1 at start and T-2 at 23:59:59
            // (86 399 000 ms later) fall in that GMT day. T-3 one millisecond earlier and T-4 at
            // the next midnight fall outside it.
            val start = LocalDate.now(ZoneId.of("Asia/Singapore")).plusDays(1).atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli()
            mapOf("T-1" to start, "T-2" to start + 86_399_000, "T-3" to start - 1, "T-4" to start + 86_400_000)
                .forEach { (id, time) -> task(id).addProperty("schdDt", time) }
            val screen = openTasks("agent1").get()
            val list = screen.findViewById<RecyclerView>(R.id.taskList)
            // All four tasks were moved away from today, so today is empty, and the next day shows
            // exactly T-1 and T-2.
            assertTrue(waitFor { texts(list) == listOf("No tasks") })
            screenViews(screen).secondaryIcon.performClick()
            assertTrue(waitFor { texts(list).containsAll(listOf("Sunrise Orchard", "Sunrise Bedok")) })
            assertEquals(2, list.adapter!!.itemCount)
        } finally {
            // The default zone is shared by every test in the JVM, so it is restored even when an
            // assertion fails.
            TimeZone.setDefault(zone)
        }
    }

    @Test
    fun mapProviderFollowsTheCountry() {
        // agent2 gets the schedule feature, and the first task goes to uuid u-1002, which the test
        // expects to be agent2's, so agent2 sees one task.
        useData { name, json ->
            if (name == "users.json") json.asJsonArray.first { it.asJsonObject["userName"].asString == "agent2" }.asJsonObject.addProperty("staffSchdEnbld", true)
            if (name == "tasks.json") json.asJsonObject.getAsJsonArray("tasks")[0].asJsonObject.getAsJsonObject("usr").addProperty("uuid", "u-1002")
        }
        val screen = openTasks("agent2").get()
        val list = screen.findViewById<RecyclerView>(R.id.taskList)
        assertTrue(waitFor { list.adapter!!.itemCount == 1 })
        // For this user the map container holds the AMap fragment, and the toast after tapping an
        // address names AMap.
        assertTrue(screen.fragmentManager.findFragmentById(R.id.map_container) is AmapMapFragment)
        tap(list, "1 Orchard Road")
        assertTrue(toastSays("The location cannot be shown in AMap"))
    }
}
