/*
 * Checks the app's dialog fragments on a signed-out activity. It covers the error dialog that
 * showErrorDialog builds for each kind of ErrorType, and the simple, moderate, support,
 * delete-failure and burger alerts built directly. Each test shows a dialog through the activity's
 * fragment manager under a tag, waits for it, and reads its texts and visible buttons. It then
 * presses a button and waits for that tag to be gone. Button callbacks append to calls, so one
 * equality check per test proves which callbacks ran and in what order.
 */
package com.obrerel.placeandpeople

import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.auth.FirebaseAuth
import com.obrerel.placeandpeople.arch.mvi.ErrorType
import com.obrerel.placeandpeople.auth.data.repo.SignUpFirebaseExeption
import com.obrerel.placeandpeople.auth.ui.login.SelectTypeLoginFragment
import com.obrerel.placeandpeople.burger_actions.alert.DeleteChatFailAlert
import com.obrerel.placeandpeople.burger_actions.alert.PlacePeBurgerAlert
import com.obrerel.placeandpeople.common.alerts.PlacePeModerateAlert
import com.obrerel.placeandpeople.common.alerts.PlacePeSimpleAlert
import com.obrerel.placeandpeople.common.alerts.support_alert.SupportAlert
import com.obrerel.placeandpeople.common.showErrorDialog
import com.obrerel.placeandpeople.messaging.data.entity.SupportMessage
import com.obrerel.placeandpeople.myprofile.ui.onboarding.RulesBottomFragment
import java.io.IOException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DialogsTest : AppTest() {

    private lateinit var activity: MainActivity
    /**
     * A getter, so it always reads the fragment manager of the activity that setup assigned.
     */
    private val fm get() = activity.supportFragmentManager
    /**
     * JUnit creates a new instance for each test method, so this list starts empty in every test.
     */
    private val calls = mutableListOf<String>()

    /**
     * Signs out before starting, so every test begins on the login type screen rather than on a
     * signed-in one.
     */
    @Before
    fun startSignedOut() {
        FirebaseAuth.getInstance().signOut()
        activity = start()
        activity.waitForScreen<SelectTypeLoginFragment>()
    }

    private fun DialogFragment.text(id: Int) = requireView().findViewById<TextView>(id).text.toString()
    private fun DialogFragment.shown(id: Int) = requireView().findViewById<View>(id).isShown

    /** Clicks [id] and waits for the dialog with [tag] to close. */
    private fun DialogFragment.press(id: Int, tag: String) {
        requireView().findViewById<View>(id).performClick()
        waitUntil("$tag closed") { fm.dialog(tag) == null }
    }

    /**
     * By default the retry callback appends "retry". Passing null shows the dialog with no retry
     * callback.
     */
    private fun error(error: ErrorType, retry: (() -> Unit)? = { calls += "retry" }): DialogFragment {
        activity.showErrorDialog(error, retry)
        return activity.waitForDialog("error_dialog")
    }

    @Test
    fun errorDialogShowsEachCase() {
        // A recognised SIGN_UP message is rewritten into the app's own wording and gets only an OK
        // button.
        error(ErrorType("SIGN_UP", SignUpFirebaseExeption("The email address is badly formatted."))).run {
            assertEquals(listOf("Error", "The email address is not valid.", "OK"), listOf(text(R.id.title_text), description, text(R.id.ok_button)))
            assertFalse(shown(R.id.cancel_button) || shown(R.id.neutral_button))
            press(R.id.ok_button, "error_dialog")
        }
        // An unrecognised SIGN_UP message is shown as it is.
        error(ErrorType("SIGN_UP", SignUpFirebaseExeption("The email is taken."))).run {
            assertEquals("The email is taken.", description)
            press(R.id.ok_button, "error_dialog")
        }
        // A network error with a retry callback gets its own title, its own text and a Retry
        // button.
        error(ErrorType("NETWORK_ERROR", IOException("offline"))).run {
            assertEquals(listOf("No connection", "Check your internet connection.", "Retry"), listOf(text(R.id.title_text), description, text(R.id.ok_button)))
            // A second error shown while this one is open does not replace it. The open dialog
            // keeps the network text.
            this@DialogsTest.activity.showErrorDialog(ErrorType("OTHER", null))
            settle()
            assertEquals("Check your internet connection.", fm.dialog("error_dialog")!!.description)
            press(R.id.ok_button, "error_dialog")
        }
        // Pressing Retry ran the retry callback exactly once.
        assertEquals(listOf("retry"), calls)
        // Without a retry callback, the same network error's button reads OK.
        error(ErrorType("NETWORK_ERROR", null), retry = null).run {
            assertEquals("OK", text(R.id.ok_button))
            press(R.id.ok_button, "error_dialog")
        }
        // Other types use the type string as the title and the exception message as the text.
        // Pressing OK here runs no retry, so calls is unchanged at the next check.
        error(ErrorType("HTTP_500", RuntimeException("Server failed"))).run {
            assertEquals(listOf("HTTP_500", "Server failed", "OK"), listOf(text(R.id.title_text), description, text(R.id.ok_button)))
            press(R.id.ok_button, "error_dialog")
        }
        assertEquals(listOf("retry"), calls)
        // This GOOGLE error shows no dialog at all.
        activity.showErrorDialog(ErrorType("GOOGLE", Exception("12501: ")))
        settle()
        assertNull(fm.dialog("error_dialog"))
    }

    @Test
    fun simpleAlertButtonsRunTheirCallbacks() {
        // Wires all three callbacks, shows the alert under "simple" and returns the dialog once it
        // is shown.
        fun show(builder: PlacePeSimpleAlert.Builder) = builder.build().apply {
            setOkBtnClickListener { calls += "ok" }
            setCancelBtnClickListener { calls += "cancel" }
            setNeutralBtnClickListener { calls += "neutral" }
            show(fm, "simple")
        }.let { activity.waitForDialog("simple") }
        // With only positive text set, the cancel and neitral buttons stay hidden.
        val plain = PlacePeSimpleAlert.Builder().title("Error").description("Wrong email or password.").positiveButtonText("OK")
        show(plain).run {
            assertEquals(listOf("Error", "Wrong email or password.", "OK"), listOf(text(R.id.title_text), description, text(R.id.ok_button)))
            assertFalse(shown(R.id.cancel_button) || shown(R.id.neitral_button))
            press(R.id.ok_button, "simple")
        }
        // Adds cancel and neutral buttons. The cancel button reads "Cancel" without its text being
        // set.
        val full = plain.setWithCancelButton().neitralButtonText("Later")
        show(full).run {
            assertEquals(listOf("Cancel", "Later"), listOf(text(R.id.cancel_button), text(R.id.neitral_button)))
            assertTrue(shown(R.id.cancel_button) && shown(R.id.neitral_button))
            press(R.id.cancel_button, "simple")
        }
        // The neutral button runs its callback and closes the alert.
        show(full).press(R.id.neitral_button, "simple")
        // Without a positive button only cancel shows, and single_button_divider is visible.
        show(PlacePeSimpleAlert.Builder().setWithCancelButton().setWithOutPositiveButton().negativeButtonText("Close")).run {
            assertEquals("Close", text(R.id.cancel_button))
            assertTrue(!shown(R.id.ok_button) && shown(R.id.single_button_divider))
            press(R.id.cancel_button, "simple")
        }
        // One entry per press above, in press order.
        assertEquals(listOf("ok", "cancel", "neutral", "cancel"), calls)
    }

    @Test
    fun moderateAlertLinksToTheRules() {
        PlacePeModerateAlert().apply { setOkBtnClickListener { calls += "ok" } }.show(fm, "moderate")
        val alert = activity.waitForDialog("moderate")
        val hint = alert.requireView().findViewById<TextView>(R.id.tv_hint_rules)
        assertEquals("Please follow the community rules.", hint.text.toString())
        // The hint is a Spanned carrying one ClickableSpan that covers just the words "community
        // rules".
        val text = hint.text as Spanned
        val span = text.getSpans(0, text.length, ClickableSpan::class.java).single()
        assertEquals("community rules", text.substring(text.getSpanStart(span), text.getSpanEnd(span)))
        // Clicking the span opens a RulesBottomFragment as dialog "as", with its title and four
        // rule items.
        span.onClick(hint)
        val rules = activity.waitForDialog("as") as RulesBottomFragment
        assertEquals("Photo rules", rules.text(R.id.tv_title))
        assertEquals(4, rules.requireView().findViewById<RecyclerView>(R.id.rv_item_rules).adapter!!.itemCount)
        // Closing the rules leaves the moderate alert open, so its OK can still be pressed.
        rules.press(R.id.btn_close, "as")
        alert.press(R.id.ok_button, "moderate")
        assertEquals(listOf("ok"), calls)
    }

    @Test
    fun supportAlertShowsTheMessage() {
        val message = SupportMessage(chatId = "support-1", message = "Welcome to support.", typeSupportMessage = SupportMessage.TypeSupportMessage.SUPPORT_ALERT)
        SupportAlert.newInstance(message).apply { setOkBtnClickListener { calls += "ok" } }.show(fm, "support")
        activity.waitForDialog("support").run {
            assertEquals("Welcome to support.", text(R.id.tv_message))
            press(R.id.ok_button, "support")
        }
        assertEquals(listOf("ok"), calls)
    }

    @Test
    fun deleteChatFailAlertTellsTheFailure() {
        DeleteChatFailAlert().show(fm, "as")
        val alert = activity.waitForDialog("as")
        // The alert's root view is a LinearLayout, and its first child holds the failure text.
        assertEquals("Could not delete the chat.", (alert.requireView() as LinearLayout).getChildAt(0).let { (it as TextView).text.toString() })
        // No button is pressed. Cancelling the dialog alone removes it.
        alert.requireDialog().cancel()
        waitUntil("alert closed") { fm.dialog("as") == null }
    }

    @Test
    fun burgerAlertBlocksForAMonthOrForever() {
        // Builds a title-only alert with three buttons. Only OK and neutral get callbacks.
        fun show() = PlacePeBurgerAlert.Builder().setTitle("Block").withOutDescription()
            .setPositiveButtonText("For a month").withNeutralButton().setNeutralButtonText("Forever")
            .withCancelButton().setCancelButtonText("Cancel").build().apply {
                setOkBtnClickListener { calls += "month" }
                setNeutralBtnClickListener { calls += "forever" }
                show(fm, "block")
            }.let { activity.waitForDialog("block") }
        show().run {
            assertEquals(listOf("Block", "For a month", "Forever", "Cancel"), listOf(R.id.title_text, R.id.ok_button, R.id.neutral_button, R.id.cancel_button).map { text(it) })
            // Neither the description nor the icon shows.
            assertFalse(shown(R.id.description_text) || shown(R.id.icon))
            press(R.id.ok_button, "block")
        }
        show().press(R.id.neutral_button, "block")
        // Cancel has no callback set, so calls ends with only "month" and "forever".
        show().press(R.id.cancel_button, "block")
        // A second variant with a description, a hint, an icon and no positive button. It is only
        // checked, never closed.
        PlacePeBurgerAlert.Builder().setTitle("Done").setDescription("The user is blocked.").withHint().setHintText("See the rules.")
            .withIcon().withOutPositiveButton().build().show(fm, "done")
        activity.waitForDialog("done").run {
            assertEquals(listOf("The user is blocked.", "See the rules."), listOf(description, text(R.id.hint_text)))
            assertTrue(shown(R.id.icon) && !shown(R.id.ok_button))
        }
        assertEquals(listOf("month", "forever"), calls)
    }
}
