/*
 * Tests the My drafts and My deployments screens against the test backend. A draft reaches the
 * server through seedDraft, which signs in and posts a multipart request over plain HTTP, as
 * another device would. A draft is kept on the device through saveDraftHere, which fills the
 * create screen while offline. The lists are opened from the drawer with fromDrawer, which waits
 * in loaded. Each row is then read as texts through rows and merchants, and its overflow menu is
 * reached through menu. The assertions check both what the screen shows and what backend.requests
 * and backend.drafts() recorded.
 */
package com.pelvinex.pstr.deployment

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.pelvinex.pstr.user.impl.ui.LoginActivity
import java.text.DateFormatSymbols
import java.util.Calendar
import androidx.fragment.app.FragmentActivity
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.pelvinex.pstr.main.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.net.HttpURLConnection
import java.net.URL

/** My drafts and My deployments, from sign-in through the drawer and the home counters. */
class MyDraftsTest : DeploymentTest() {

    /**
     * Pre-order walk that includes v itself. For example, a layout holding two TextViews, asked
     * for TextView, returns both in child order.
     */
    private fun <T : View> all(v: View, type: Class<T>): List<T> =
        (if (type.isInstance(v)) listOf(type.cast(v)!!) else emptyList()) +
            (if (v is ViewGroup) (0 until v.childCount).flatMap { all(v.getChildAt(it), type) } else emptyList())

    /** Taps the drawer row named [label] and returns the screen it opens, once loaded. */
    private fun fromDrawer(main: Activity, label: String): Activity {
        // Only drawer rows that are already attached as children are searched. The first one whose
        // texts include the label is clicked with callOnClick, which runs its click listener
        // directly.
        val drawer = main.findViewById<RecyclerView>(R.id.drawer_item_list)
        (0 until drawer.childCount).map { drawer.getChildAt(it) }.first { label in texts(it) }.callOnClick()
        return loaded(next(main))
    }

    private fun loaded(screen: Activity): Activity {
        // If the loading view is missing, the null visibility never equals GONE and the wait
        // cannot succeed. An empty-state row also counts as a child, so an empty list still loads.
        waitFor { screen.findViewById<View>(com.pelvinex.pstr.R.id.loadingView)?.visibility == View.GONE && pageOf(screen).childCount > 0 }
        return screen
    }

    /** The list of the tab on show. */
    private fun pageOf(screen: Activity): RecyclerView =
        (screen as FragmentActivity).supportFragmentManager.fragments.first { it.isResumed }.requireView() as? RecyclerView
            ?: all(screen.supportFragmentManager.fragments.first { it.isResumed }.requireView(), RecyclerView::class.java)[0]

    private fun rows(screen: Activity): List<List<String>> {
        val list = pageOf(screen)
        // Measuring with unspecified specs and laying out at 1000 by 4000 pixels binds the rows
        // before they are read. The EDIT and DELETE menu labels are dropped, which leaves the
        // merchant name as the last text of a draft row.
        list.measure(0, 0); list.layout(0, 0, 1000, 4000)
        return (0 until list.childCount).map { texts(list.getChildAt(it)).filter { t -> t != "EDIT" && t != "DELETE" } }
    }

    /** Posts a draft through the service's draft/create, as the app of another device of agent1 would. */
    private fun seedDraft(id: String, merchant: String, outlet: String, photo: ByteArray? = null) {
        // The access token is cut out of the raw JSON reply with a regex. If the reply has no
        // token, the !! ends the test with a null-pointer exception.
        val login = post("auth/login", null, "application/json",
            """{"userName":"agent1","staticCredential":"Passw0rd!","deviceId":"seed"}""".toByteArray())
        val token = Regex("\"accessToken\":\"([^\"]+)\"").find(login)!!.groupValues[1]
        // id, merchant and outlet are pasted into the JSON unescaped, so they must not contain
        // quotes. posImgLst always names one image, but its bytes are sent only when photo is
        // given.
        val json = """{"draftId":"$id","mrchId":"M-101","mrchNm":"$merchant","mrchTypId":"T-FNB","mrchSubTypId":"T-FNB-CAF",
            "outltId":"O-202","mrchCntcPrsn":"Ann Tan","note":"near the till","dploydDttm":1765000000000,
            "outlt":{"mrchId":"M-101","ctryId":"C-SG","zoneId":"Z-SG-C","outltNm":"$outlet","pstlCd":"048618","addr":"5 Raffles Place"},
            "posImgLst":[{"typNm":"SF","imgNm":"sf.jpg"}]}"""
        val b = "seedboundary"
        val body = java.io.ByteArrayOutputStream()
        // Each part opens with --boundary and CRLF, has headers and a blank line, and ends with
        // CRLF. The closing boundary carries a trailing --.
        body.write("--$b\r\nContent-Disposition: form-data; name=\"json\"\r\nContent-Type: application/json\r\n\r\n$json\r\n".toByteArray())
        if (photo != null) {
            body.write("--$b\r\nContent-Disposition: form-data; name=\"image\"; filename=\"sf.jpg\"\r\n\r\n".toByteArray())
            body.write(photo); body.write("\r\n".toByteArray())
        }
        body.write("--$b--\r\n".toByteArray())
        post("deployment/draft/create", token, "multipart/form-data; boundary=$b", body.toByteArray())
        // Keeps back-to-back seeds at least 5 ms apart, so in tabsSortByMerchantNameAndByDate the
        // second draft is created after the first.
        Thread.sleep(5)
    }

    /**
     * Any status that makes HttpURLConnection throw on getInputStream, such as 4xx or 5xx, ends
     * the test instead of returning a body.
     */
    private fun post(path: String, token: String?, type: String, body: ByteArray): String {
        val c = URL(backend.baseUrl() + path).openConnection() as HttpURLConnection
        c.requestMethod = "POST"; c.doOutput = true
        c.setRequestProperty("Content-Type", type)
        if (token != null) c.setRequestProperty("Authorization", "Bearer $token")
        c.outputStream.use { it.write(body) }
        return c.inputStream.use { String(it.readBytes()) }
    }

    /** Saves a draft on this device through the create screen while offline, then exits and signs in again. */
    private fun saveDraftHere(merchant: String, outlet: String): Activity {
        val form = openForm(offline = true)
        form.findViewById<EditText>(R.id.input_merchant_name).setText(merchant)
        form.findViewById<EditText>(R.id.input_outlet).setText(outlet)
        // Fills the first two slots of the merchant grid, each with its own capture.
        takePhoto(form, merchantGrid(form), 0)
        takePhoto(form, merchantGrid(form), 1)
        form.findViewById<View>(R.id.firstButton).performClick()
        // Saving while offline must answer with the on-device notice, not a server reply.
        assertTrue(waitFor { dialogTexts().contains("The draft is saved on this device while you are offline.") })
        ShadowDialog.getLatestDialog().dismiss()
        form.finish()
        // Logs out from the home screen that openForm recorded, closes the screen logout starts,
        // and signs in again online. The returned activity is that new home screen.
        home.findViewById<View>(R.id.logout_btn).performClick()
        next(home).finish()
        return signIn()
    }

    /**
     * The merchant name is the last text of each row.
     */
    private fun merchants(screen: Activity) = rows(screen).map { it.last() }

    /** Taps the menu item [name] (EDIT, DELETE) of the row at [index]. */
    private fun menu(screen: Activity, index: Int, name: String): View? =
        all(pageOf(screen).getChildAt(index), TextView::class.java).firstOrNull { it.text == name && it.isShown }?.parent as View?

    @Test
    fun myDraftsListsSavedAndServerDrafts() {
        seedDraft("D-1", "Zeta Mart", "Zeta Outlet")
        // The draft saved on the device and the draft seeded on the server must both appear.
        val drafts = fromDrawer(saveDraftHere("Alpha Shop", "Alpha Outlet"), "My drafts")
        assertEquals("My drafts", (drafts as AppCompatActivity).supportActionBar!!.title)
        val r = rows(drafts)
        // The default tab sorts by merchant name, so the local draft comes before the seeded one.
        assertEquals(listOf("Alpha Shop", "Zeta Mart"), r.map { it.last() })
        // In a draft row the outlet is the second-last text and the day of the month is the first.
        assertEquals("Zeta Outlet", r[1][r[1].size - 2])
        val today = Calendar.getInstance()
        assertEquals(today.get(Calendar.DAY_OF_MONTH).toString(), r[1][0])
    }

    @Test
    fun tabsSortByMerchantNameAndByDate() {
        seedDraft("D-1", "Alpha Shop", "Alpha Outlet")
        seedDraft("D-2", "Zeta Mart", "Zeta Outlet")
        val drafts = fromDrawer(signIn(), "My drafts")
        assertEquals(listOf("Alpha Shop", "Zeta Mart"), merchants(drafts))
        // The second tab sorts by date with the newest first. D-2 was seeded last, so the order
        // flips.
        drafts.findViewById<TabLayout>(com.pelvinex.pstr.R.id.tabLayout).getTabAt(1)!!.view.performClick()
        waitFor(2) { false }
        assertEquals(listOf("Zeta Mart", "Alpha Shop"), merchants(drafts))
    }

    @Test
    fun openingADraftShowsItInTheCreateScreen() {
        seedDraft("D-1", "Zeta Mart", "Zeta Outlet", photo = byteArrayOf(1, 2, 3))
        val drafts = fromDrawer(signIn(), "My drafts")
        pageOf(drafts).getChildAt(0).findViewById<View>(com.pelvinex.pstr.main.R.id.actionContainer).performClick()
        val create = next(drafts)
        // The backend assigns imgKey to the stored image, and opening the draft must fetch the
        // image by that key.
        val key = backend.drafts()["D-1"]!!.getAsJsonObject("draft").getAsJsonArray("posImgLst")[0].asJsonObject["imgKey"].asString
        assertTrue(waitFor { "POST deployment/draft/image/$key" in backend.requests })
        val shown = texts(create.window.decorView)
        assertTrue(shown.toString(), shown.containsAll(listOf("Zeta Mart", "Zeta Outlet", "Ann Tan")))
    }

    @Test
    fun deletingADraftRemovesItOnTheServerAndHere() {
        seedDraft("D-1", "Zeta Mart", "Zeta Outlet")
        val main = signIn()
        val drafts = fromDrawer(main, "My drafts")
        menu(drafts, 0, "DELETE")!!.performClick()
        val confirm = (ShadowDialog.getLatestDialog() as AlertDialog)
        assertTrue(texts(confirm.window!!.decorView).contains("Do you want to delete this item?"))
        // Confirming the dialog sends the delete request. The row then goes away, and only the
        // single empty-state row remains.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { "Zeta Mart" !in rows(drafts).flatten() }
        assertEquals(listOf(listOf("No drafts yet")), rows(drafts))
        assertTrue(backend.drafts().isEmpty())
        drafts.finish()
        // the list read again holds no local copy either
        assertTrue(texts(fromDrawer(main, "My drafts").window.decorView).contains("No drafts yet"))
    }

    @Test
    fun aFailedDeleteKeepsTheDraft() {
        seedDraft("D-1", "Zeta Mart", "Zeta Outlet")
        val drafts = fromDrawer(signIn(), "My drafts")
        // With the backend stopped, the delete request fails, so the app must show its error toast
        // and keep the row.
        backend.stop()
        menu(drafts, 0, "DELETE")!!.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(waitFor { ShadowToast.getTextOfLatestToast() == "Something went wrong. Please try again." })
        assertEquals(listOf("Zeta Mart"), merchants(drafts))
    }

    @Test
    fun myDeploymentsShowWhatWasPublished() {
        val deployments = fromDrawer(signIn(), "My deployments")
        assertEquals("My deployments", (deployments as AppCompatActivity).supportActionBar!!.title)
        // The first published row, without its overflow mark, reads: day, month and year, outlet,
        // merchant.
        assertEquals(listOf("6", "Dec 2025", "Sunny Cafe Raffles", "Sunny Cafe"), rows(deployments)[0].filter { it != "⋮" })
        // Tapping a published row opens a detail dialog rather than the create screen.
        pageOf(deployments).getChildAt(0).findViewById<View>(com.pelvinex.pstr.main.R.id.actionContainer).performClick()
        assertTrue(waitFor { ShadowDialog.getLatestDialog()?.isShowing == true })
        val shown = texts(ShadowDialog.getLatestDialog().window!!.decorView)
        assertTrue(shown.toString(), shown.containsAll(listOf("Sunny Cafe", "Sunny Cafe Raffles", "Ken Lim", "Counter stand placed left of the till",
            "+65 6000 0000", "Rival One decal at the door", "Y")))
    }

    @Test
    fun homeOverviewShowsTheSameDraftsAndDeployments() {
        seedDraft("D-1", "Zeta Mart", "Zeta Outlet")
        val main = signIn()
        // Waits until the seeded draft reaches the overview before its texts are read.
        waitFor { "Zeta Mart" in texts(main.window.decorView) }
        val home = texts(main.window.decorView)
        val drafts = home.indexOf("My drafts")
        val deployments = home.indexOf("My deployments")
        val today = Calendar.getInstance()
        val day = listOf(today.get(Calendar.DAY_OF_MONTH).toString(), DateFormatSymbols().shortMonths[today.get(Calendar.MONTH)] + " " + today.get(Calendar.YEAR))
        // The eight texts after the My drafts header are the count 1, the day, the month and year,
        // the overflow mark, the outlet, the merchant, EDIT and DELETE. Dropping the two menu
        // labels leaves six. The month is the default locale's short name followed by the year.
        assertEquals(listOf("1") + day + listOf("⋮", "Zeta Outlet", "Zeta Mart"), home.subList(drafts + 1, drafts + 9).filter { it != "EDIT" && it != "DELETE" })
        // The five texts after the My deployments header are the count 1 followed by the published
        // row.
        assertEquals(listOf("1", "6", "Dec 2025", "Sunny Cafe Raffles", "Sunny Cafe"), home.subList(deployments + 1, deployments + 6))
        // The drafts counter opens the drafts list, and the deployments counter below opens the
        // deployments list.
        main.findViewById<View>(com.pelvinex.pstr.main.R.id.section_two_count).performClick()
        assertEquals(listOf("Zeta Mart"), merchants(loaded(next(main))))
        main.findViewById<View>(com.pelvinex.pstr.main.R.id.section_one_count).performClick()
        assertEquals(listOf("Sunny Cafe"), merchants(loaded(next(main))))
    }

    @Test
    fun offlineShowsTheDraftsKeptHereWithoutTheServer() {
        seedDraft("D-1", "Zeta Mart", "Zeta Outlet")
        val main = signIn()
        // Opens My drafts once while online; the offline check below expects the server draft that
        // this visit loaded.
        fromDrawer(main, "My drafts").finish()
        main.findViewById<View>(R.id.logout_btn).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        var login: Activity = next(main)
        while (login !is LoginActivity) login = next(login)
        all(login.window.decorView, TextView::class.java).first { it.text == "Continue offline" }.performClick()
        val offline = next(login)
        val drawer = texts(offline.findViewById(R.id.drawer_item_list))
        // While offline the drawer must not offer My deployments.
        assertTrue(drawer.toString(), "My deployments" !in drawer)
        // Requests are counted from here, so the check below covers only what happened offline.
        val asked = backend.requests.size
        val drafts = fromDrawer(offline, "My drafts")
        assertEquals(listOf("Zeta Mart"), merchants(drafts))
        // Offline, no shown DELETE item is offered.
        assertEquals(null, menu(drafts, 0, "DELETE"))
        assertTrue(backend.requests.subList(asked, backend.requests.size).none { it.startsWith("POST deployment/") })
    }
}
