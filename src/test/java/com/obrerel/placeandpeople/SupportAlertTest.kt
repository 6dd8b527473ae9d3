/*
 * Checks the support alerts on the main screen against Firestore documents and StubServer user
 * records. Per-user alerts live in support_user_alert and common ones in support_common_alert, and
 * they are shown one at a time in SupportAlert dialogs under SearchProfileFragment. Each test
 * starts from freshStandIns seed data, signs a seeded user in, gives the device a location and
 * opens MainActivity through AppTest, which closes it afterwards. Tapping OK is expected to set
 * is_read on a user alert and to move the user's alert_time for a common alert.
 */
package com.obrerel.placeandpeople

import android.widget.TextView
import com.google.firebase.Timestamp
import com.google.firebase.firestore.FirebaseFirestore
import com.obrerel.placeandpeople.common.alerts.support_alert.SupportAlert
import com.obrerel.placeandpeople.searchprofile.ui.SearchProfileFragment
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer
import stubserver.findUser

@RunWith(RobolectricTestRunner::class)
class SupportAlertTest : AppTest() {

    @Before
    fun setUp() = freshStandIns()

    private val firestore get() = FirebaseFirestore.getInstance()

    /** The texts of the support alerts the main screen shows. */
    private fun MainActivity.alerts() = (screen() as? SearchProfileFragment)?.childFragmentManager?.fragments.orEmpty()
        .filterIsInstance<SupportAlert>().filter { it.dialog?.isShowing == true && it.view != null }
        .map { it.requireView().findViewById<TextView>(R.id.tv_message).text.toString() }

    /** Waits for the alert with [text], the only one shown, and taps its OK. */
    private fun MainActivity.okOn(text: String) {
        // Comparing the whole list with listOf(text) keeps this waiting, until it times out, while
        // a second alert is also showing.
        waitUntil("alert '$text'") { alerts() == listOf(text) }
        (screen() as SearchProfileFragment).childFragmentManager.fragments.filterIsInstance<SupportAlert>()
            .first { it.dialog?.isShowing == true }.requireView().findViewById<TextView>(R.id.ok_button).performClick()
    }

    private fun startAs(uid: String, email: String): MainActivity {
        signInSeeded(uid, email)
        setDeviceLocation(55.7558, 37.6173)
        return start().also { it.waitForScreen<SearchProfileFragment>() }
    }

    @Test
    fun unreadAlertsShowOneAtATimeAndOkMarksThemReadForGood() {
        val activity = startAs("user-boris", "boris@example.org")
        // Boris's own alert must come first, and its OK has to reach the Firestore document
        // alert-boris-1.
        activity.okOn("Your new photo was approved.")
        waitUntil("read on the server") {
            firestore.collection("support_user_alert").document("alert-boris-1").get().result.getBoolean("is_read") == true
        }
        activity.okOn("Try the new place search!")
        waitUntil("alert_time moved") { StubServer.findUser("user-boris")!!.get("alert_time").asString == "2026-12-05T08:00:00Z" }
        // Runs the looper a second longer so that any further alert has the chance to show before
        // the empty check.
        settle()
        // Neither the common alert older than alert_time nor Lena's own shows.
        assertEquals(emptyList<String>(), activity.alerts())

        // Removing the controller before closing it keeps closeApp from closing it a second time;
        // the new start then reloads alerts with the read state now held on the server.
        controllers.removeAt(0).close()
        val restarted = start()
        restarted.waitForScreen<SearchProfileFragment>()
        settle()
        assertEquals(emptyList<String>(), restarted.alerts())
    }

    @Test
    fun alertsWrittenWhileTheMainScreenIsOpenShowButAnotherUsersDoNot() {
        val activity = startAs("user-anna", "anna@example.org")
        settle()
        assertEquals(emptyList<String>(), activity.alerts())
        // The document id is passed as uid, so each message reads "Alert <id>", the exact text
        // okOn then waits for.
        fun write(collection: String, uid: String, fields: Map<String, Any>) = firestore.collection(collection).document(uid)
            .set(fields + mapOf("message" to "Alert $uid", "created_at" to Timestamp.now()))
        write("support_user_alert", "for-lena", mapOf("receiver_uid" to "user-lena", "is_read" to false))
        write("support_user_alert", "for-anna", mapOf("receiver_uid" to "user-anna", "is_read" to false))
        // okOn waits for exactly one alert, so this also shows that Lena's document, written
        // first, was not shown.
        activity.okOn("Alert for-anna")
        write("support_common_alert", "for-all", emptyMap())
        activity.okOn("Alert for-all")
        waitUntil("read on the server") {
            firestore.collection("support_user_alert").document("for-anna").get().result.getBoolean("is_read") == true &&
                StubServer.findUser("user-anna")!!.get("alert_time") != null
        }
        // Lena's alert stays unread, so Anna's OK marked only her own document.
        assertEquals(false, firestore.collection("support_user_alert").document("for-lena").get().result.getBoolean("is_read"))
    }
}
