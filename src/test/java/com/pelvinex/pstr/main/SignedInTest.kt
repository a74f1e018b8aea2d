package com.pelvinex.pstr.main

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.pelvinex.pstr.AppTest
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Signs in from the launcher as a person would and keeps the home screen's controller (to pause and resume it). */
abstract class SignedInTest : AppTest() {
    fun signIn(user: String = "agent1"): ActivityController<Activity> {
        val launcher = launch()
        var login: Activity? = null
        waitFor { login = nextActivity(launcher); login != null }
        submitLogin(login!!, user)
        var intent: Intent? = null
        waitFor(15) { intent = started(); intent != null }
        @Suppress("UNCHECKED_CAST")
        return Robolectric.buildActivity(Class.forName(intent!!.component!!.className) as Class<Activity>, intent).setup()
    }

    fun started(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    /** The drawer's rows, scrolled through as a person would: each row's view (for the texts and taps). */
    fun drawerRows(main: Activity): List<View> {
        val list = main.findViewById<RecyclerView>(R.id.drawer_item_list)
        return (0 until list.adapter!!.itemCount).map { position ->
            list.scrollToPosition(position)
            list.measure(View.MeasureSpec.makeMeasureSpec(list.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(list.height, View.MeasureSpec.EXACTLY))
            list.layout(list.left, list.top, list.right, list.bottom)
            list.findViewHolderForAdapterPosition(position)!!.itemView
        }
    }

    /** Taps the drawer row showing [title]. */
    fun tapDrawerRow(main: Activity, title: String) {
        drawerRows(main).first { texts(it) == listOf(title) }.performClick()
        waitFor(1) { false }
    }
}
