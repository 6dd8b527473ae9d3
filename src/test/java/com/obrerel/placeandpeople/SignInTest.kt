/*
 * Covers the sign-in paths with FirebaseAuth, GoogleSignIn and Firestore as prepared by
 * freshStandIns. These include email registration and login, error alerts, Google login through an
 * activity result, password reset, a blocked account, and accepting the terms. Tests start signed
 * out unless they sign in first, and most end on TermOfUseFragment as the first screen after a
 * successful sign-in. submitEmail fills the form and taps btn_reg, which submits both the login
 * form and the registration form. openEmailLogin and openRegistration walk to those forms.
 */
package com.obrerel.placeandpeople

import android.app.Activity
import android.content.Intent
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.obrerel.placeandpeople.auth.ui.BlockedBottomSheet
import com.obrerel.placeandpeople.auth.ui.TermOfUseFragment
import com.obrerel.placeandpeople.auth.ui.login.LoginEmailFragment
import com.obrerel.placeandpeople.auth.ui.login.ResetPasswordFragment
import com.obrerel.placeandpeople.auth.ui.login.SelectTypeLoginFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import stubserver.findUser

@RunWith(RobolectricTestRunner::class)
class SignInTest : AppTest() {

    @Before
    fun setUp() = freshStandIns()

    /**
     * repeat is typed only when given, so one helper fills the login form and the registration
     * form alike.
     */
    private fun MainActivity.submitEmail(email: String, password: String, repeat: String? = null) {
        type(R.id.etEmail, email)
        type(R.id.etPassword, password)
        repeat?.let { type(R.id.etRepeatPassword, it) }
        click(R.id.btn_reg)
    }

    private fun MainActivity.openEmailLogin() {
        waitForScreen<SelectTypeLoginFragment>()
        click(R.id.btn_login_by_email)
        waitForScreen<LoginEmailFragment>()
    }

    private fun MainActivity.openRegistration() {
        openEmailLogin()
        click(R.id.tv_hint_create_acc)
        // The repeat field appearing is the sign that the form switched to registration.
        waitUntil("registration") { view<android.view.View>(R.id.etRepeatPassword).isShown }
    }

    @Test
    fun registeringSignsInAndTheAccountComesBackAtStartAndAtLogin() {
        val activity = start()
        activity.openRegistration()
        activity.submitEmail("new.user@example.org", "secret1", "secret1")
        activity.waitForScreen<TermOfUseFragment>()
        // Registration must leave the user signed in, with a users record holding the email, a
        // devices record for the uid and an existing Firestore users document.
        val uid = FirebaseAuth.getInstance().currentUser!!.uid
        assertEquals("new.user@example.org", StubServer.findUser(uid)!!.get("email").asString)
        assertTrue(StubServer.data["devices"]!!.any { it.get("user_uid").asString == uid })
        assertTrue(FirebaseFirestore.getInstance().collection("users").document(uid).get().result.exists())

        // A start with the account signed in goes straight to the route.
        start().waitForScreen<TermOfUseFragment>()

        // Logging in again with the password does too.
        FirebaseAuth.getInstance().signOut()
        // After signOut a fresh start shows the login choice again, so the terms screen is reached
        // only through the password login.
        val again = start()
        again.openEmailLogin()
        again.submitEmail("new.user@example.org", "secret1")
        again.waitForScreen<TermOfUseFragment>()
    }

    @Test
    fun wrongPasswordShowsTheIncorrectLoginAlertAndOkLetsOneRetry() {
        FirebaseAuth.addStandInAccount("fresh@example.org", "secret1")
        val activity = start()
        activity.openEmailLogin()
        activity.submitEmail("fresh@example.org", "wrong-one")
        // as is the tag of the login alert, used for a wrong password and an empty email;
        // registration errors use error_dialog instead.
        val alert = activity.waitForDialog("as")
        assertEquals(activity.getString(R.string.error_incorrect_login), alert.description)
        alert.requireView().findViewById<android.view.View>(R.id.ok_button).performClick()
        // OK must remove the dialog so the form can be submitted again with the right password.
        waitUntil("alert closed") { activity.supportFragmentManager.dialog("as") == null }

        activity.submitEmail("fresh@example.org", "secret1")
        activity.waitForScreen<TermOfUseFragment>()
    }

    @Test
    fun emptyOrMalformedEmailsAreRefused() {
        val activity = start()
        activity.openEmailLogin()
        // An empty email at login gets the generic error, and a malformed one at registration gets
        // the email message; neither signs anyone in.
        activity.submitEmail("", "secret1")
        assertEquals(activity.getString(R.string.common_error_description), activity.waitForDialog("as").description)
        assertNull(FirebaseAuth.getInstance().currentUser)

        activity.click(R.id.tv_hint_create_acc)
        waitUntil("registration") { activity.view<android.view.View>(R.id.etRepeatPassword).isShown }
        activity.submitEmail("not-an-email", "secret1", "secret1")
        assertEquals(activity.getString(R.string.sign_up_failed_email), activity.waitForDialog("error_dialog").description)
        assertNull(FirebaseAuth.getInstance().currentUser)
    }

    @Test
    fun registeringATakenEmailShowsItsAlert() {
        FirebaseAuth.addStandInAccount("taken@example.org", "secret1")
        val activity = start()
        activity.openRegistration()
        activity.submitEmail("taken@example.org", "secret2", "secret2")
        // The description is the message FirebaseAuth gives for an email already in use.
        assertEquals(
            "The email address is already in use by another account.",
            activity.waitForDialog("error_dialog").description
        )
        assertNull(FirebaseAuth.getInstance().currentUser)
    }

    @Test
    fun googleLoginGetsIn() {
        // Set before start, so the Google flow returns this account and its email must reach the
        // new user's record.
        GoogleSignIn.setStandInAccount(GoogleSignInAccount("g-42", "gina@example.org", "Gina"))
        val activity = start()
        activity.waitForScreen<SelectTypeLoginFragment>()
        activity.click(R.id.btn_login_with_google)
        val shadow = shadowOf(activity)
        // Google login starts an activity for a result; answering RESULT_OK with an empty intent
        // completes it, with the account coming from the one set above.
        val request = shadow.peekNextStartedActivityForResult()
        shadow.receiveResult(request.intent, Activity.RESULT_OK, Intent())
        activity.waitForScreen<TermOfUseFragment>()
        val user = FirebaseAuth.getInstance().currentUser!!
        assertEquals("gina@example.org", StubServer.findUser(user.uid)!!.get("email").asString)
    }

    @Test
    fun aResetRequestReachesTheAuthStandIn() {
        FirebaseAuth.addStandInAccount("forgot@example.org", "secret1")
        val activity = start()
        activity.openEmailLogin()
        activity.click(R.id.tv_hint)
        activity.waitForScreen<ResetPasswordFragment>()
        activity.type(R.id.etEmail, "forgot@example.org")
        activity.click(R.id.btn_reset_pass)
        activity.waitForDialog("reset_password")
        // Exactly one reset request, for the typed address.
        assertEquals(listOf("forgot@example.org"), FirebaseAuth.sentPasswordResetEmails())
    }

    @Test
    fun aBlockedUserSeesTheNotice() {
        // The account is tied to uid user-dan, whose seeded data the test expects to be blocked;
        // signing in before start makes the app check it at launch.
        FirebaseAuth.addStandInAccount("dan@example.org", "secret1", "user-dan")
        FirebaseAuth.getInstance().signInWithEmailAndPassword("dan@example.org", "secret1")
        val activity = start()
        waitUntil("blocked notice") { activity.supportFragmentManager.findFragmentByTag("blocked") is BlockedBottomSheet }
    }

    @Test
    fun acceptingTheTermsMarksThemReadAndLeadsOn() {
        val activity = start()
        activity.openRegistration()
        activity.submitEmail("terms@example.org", "secret1", "secret1")
        activity.waitForScreen<TermOfUseFragment>()
        activity.click(R.id.btn_accept)
        val uid = FirebaseAuth.getInstance().currentUser!!.uid
        // getBoolean returns null when the field is missing, so comparing with true rejects both
        // unset and false.
        waitUntil("terms read") {
            FirebaseFirestore.getInstance().collection("users").document(uid).get().result.getBoolean("terms_of_use_read") == true
        }
        // A new user has no photo yet: the route goes on to the photo sheet.
        waitUntil("photo sheet") { activity.supportFragmentManager.findFragmentByTag("ListPhotoBottomSheetFragment") != null }
    }
}
