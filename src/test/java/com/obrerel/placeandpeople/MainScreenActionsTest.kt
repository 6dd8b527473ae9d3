/*
 * Exercises actions on the signed-in main search screen: spending a boost, blocking and reporting
 * the shown profile, opening a preference icon's sheet, and listing a place's profiles. Each
 * action's dialog is looked up in the current screen's child fragment manager under tag "as".
 * Results are checked in the stub server's records and user documents, in YandexMetrica's events,
 * and in which profile appears next.
 */
package com.obrerel.placeandpeople

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.obrerel.placeandpeople.burger_actions.alert.UserBlockedAlert
import com.obrerel.placeandpeople.burger_actions.alert.UserReportedAlert
import com.obrerel.placeandpeople.common.PreferenceCode
import com.obrerel.placeandpeople.searchprofile.ui.PrefBottomSheet
import com.obrerel.placeandpeople.searchprofile.ui.SuperBoostBottomSheet
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import com.yandex.metrica.YandexMetrica
import stubserver.StubServer
import stubserver.findUser
import stubserver.writeUserDocuments
import stubserver.records

@RunWith(RobolectricTestRunner::class)
class MainScreenActionsTest : AppTest() {

    @Before
    fun setUp() {
        freshStandIns()
        signInSeeded("user-anna", "anna@example.org")
        setDeviceLocation(55.7558, 37.6173)
    }

    /**
     * An overload taking a class. It waits until the current screen's "as" dialog is an instance
     * of [type] and its Dialog is showing, then returns that dialog.
     */
    private fun MainActivity.waitForDialog(type: Class<out DialogFragment>): DialogFragment {
        waitUntil(type.simpleName) { screen()!!.childFragmentManager.dialog("as")?.let { type.isInstance(it) && it.dialog?.isShowing == true } == true }
        return screen()!!.childFragmentManager.dialog("as")!!
    }

    private fun DialogFragment.click(id: Int) = requireView().findViewById<View>(id).performClick()

    /**
     * The user document's num_boosts, or null when the field is absent.
     */
    private fun boostsLeft() = StubServer.findUser("user-anna")!!.get("num_boosts")?.asInt

    @Test
    fun aBoostActivatesWithItsSheetAndWithNoneLeftTheSheetSaysSo() {
        // Seeds exactly one boost, writing only the num_boosts field back.
        StubServer.writeUserDocuments(StubServer.findUser("user-anna")!!.apply { addProperty("num_boosts", 1) }, listOf("num_boosts"))
        val activity = start()
        activity.waitForName("Vera")
        // The single boost is spent: the sheet says it is active and the count drops from 1 to 0.
        activity.click(R.id.btn_boost)
        val sheet = activity.waitForDialog(SuperBoostBottomSheet::class.java)
        assertEquals(activity.getString(R.string.boost_active), sheet.requireView().findViewById<TextView>(R.id.text).text)
        assertEquals(0, boostsLeft())

        // The count comes back as none left; the sheet's boost button stands for the screen's.
        settle()
        // With none left, a second press keeps the count at 0 and switches the sheet's text to
        // boost_none_left.
        sheet.click(R.id.btn_boost)
        waitUntil("none left") {
            activity.screen()!!.childFragmentManager.dialog("as")?.view?.findViewById<TextView>(R.id.text)?.text ==
                activity.getString(R.string.boost_none_left)
        }
        assertEquals(0, boostsLeft())
    }

    @Test
    fun blockingForAMonthOrForeverShowsTheAlertAndDropsTheUserFromSearch() {
        YandexMetrica.events.clear()
        val activity = start()
        activity.waitForName("Vera")
        activity.view<View>(R.id.details).findViewById<View>(R.id.btn_ban).performClick()
        // OK in the block alert blocks for a month.
        activity.waitForDialog(com.obrerel.placeandpeople.burger_actions.alert.PlacePeBurgerAlert::class.java).click(R.id.ok_button)
        activity.waitForDialog(UserBlockedAlert::class.java)
        // Leaving and coming back at once keeps the alert its three seconds.
        controllers[0].pause().resume()
        // Two seconds of main-looper time after the pause and resume, the blocked alert must still
        // be showing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue(activity.screen()!!.childFragmentManager.dialog("as").let { it is UserBlockedAlert && it.dialog?.isShowing == true })
        // Afterwards the blocked profile is gone and the next one shows.
        activity.waitForName("Boris")
        val month = StubServer.records("blocks").single()
        assertEquals("user-vera", month.get("blocked").asString)
        // The until value must be more than 29 days ahead: 29 × 24 × 3600 × 1000 = 2,505,600,000
        // ms after now.
        assertTrue(month.get("until").asLong > System.currentTimeMillis() + 29L * 24 * 3600 * 1000)

        activity.view<View>(R.id.details).findViewById<View>(R.id.btn_ban).performClick()
        // The neutral button blocks forever, which is stored as a block record with no until
        // field.
        activity.waitForDialog(com.obrerel.placeandpeople.burger_actions.alert.PlacePeBurgerAlert::class.java).click(R.id.neutral_button)
        activity.waitForName("Gleb")
        val forever = StubServer.records("blocks").last()
        assertEquals("user-boris", forever.get("blocked").asString)
        assertNull(forever.get("until"))
        // One Block User event per block, in order, each carrying the blocked uid.
        assertEquals(listOf("user-vera", "user-boris"), YandexMetrica.events.filter { it.name == "Block User" }.map { it.attributes["user_uid"] })
    }

    @Test
    fun aReportSendsItsReasonEvenAnEmptyOneAndTheReportedUserDoesNotComeBack() {
        YandexMetrica.events.clear()
        val activity = start()
        // Two rounds, the second with an empty reason. Each round waits for the reported alert and
        // then the next profile.
        listOf(Triple("Vera", "Fake photos", "Boris"), Triple("Boris", "", "Gleb")).forEach { (name, reason, next) ->
            activity.waitForName(name)
            activity.view<View>(R.id.details).findViewById<View>(R.id.btn_report).performClick()
            val alert = activity.waitForDialog(com.obrerel.placeandpeople.burger_actions.alert.PlacePeBurgerReportAlert::class.java)
            alert.requireView().findViewById<TextView>(R.id.et_reason).text = reason
            alert.click(R.id.ok_button)
            activity.waitForDialog(UserReportedAlert::class.java)
            activity.waitForName(next)
        }
        assertEquals(
            listOf(Triple("user-anna", "user-vera", "Fake photos"), Triple("user-anna", "user-boris", "")),
            StubServer.records("reports").map { Triple(it.get("reporter_uid").asString, it.get("reported_uid").asString, it.get("reason").asString) }
        )
        assertEquals(listOf("user-vera", "user-boris"), YandexMetrica.events.filter { it.name == "Report User" }.map { it.attributes["user_uid"] })
        // Closing the first activity and starting anew still shows Gleb first, so neither reported
        // user comes back after a restart.
        controllers.removeAt(0).close()
        start().waitForName("Gleb")
    }

    @Test
    fun aPreferenceIconOpensItsSheetWithAPhrase() {
        val activity = start()
        activity.waitForName("Vera")
        // The first preference code of user-vera, which matches the first icon in prefs_container.
        val code = StubServer.findUser("user-vera")!!.getAsJsonArray("preferences_codes").first().asString
        val icons = activity.view<View>(R.id.short_info).findViewById<ViewGroup>(R.id.prefs_container)
        icons.getChildAt(0).performClick()
        val sheet = activity.waitForDialog(PrefBottomSheet::class.java)
        val pref = PreferenceCode.fromString(code)!!
        val text = sheet.requireView().findViewById<TextView>(R.id.text).text.toString()
        // The sheet text must be the preference's string, a line break, then a non-blank phrase.
        // The text itself is the failure message.
        assertTrue(text, text.startsWith(activity.getString(pref.stringRes) + "\n") && text.lines()[1].isNotBlank())
    }

    @Test
    fun profilesInAPlaceAreItsCheckedInUsers() {
        val activity = start()
        activity.waitForName("Vera")
        // Searching place-park shows its profiles starting again with Vera, now with a start chat
        // button. A dislike then goes straight to Gleb rather than Boris.
        activity.searchProfiles("place-park", Navigator.Animation.FROM_RIGHT)
        activity.waitForName("Vera")
        assertTrue(activity.view<View>(R.id.btn_start_chat).isShown)
        activity.click(R.id.btn_dislike)
        activity.waitForName("Gleb")
    }
}
