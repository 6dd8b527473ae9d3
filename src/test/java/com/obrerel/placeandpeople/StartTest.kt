/*
 * Starts MainActivity under Robolectric with nobody signed in and checks the login choice screen.
 * It also, without any activity, signs Anna in through FirebaseAuth's test accounts, stores her id
 * token in the Koin-held TokenProvider and sends a like through MessagesApiRepo to StubServer.
 * Each test leaves FirebaseAuth signed out and Koin stopped, so the next one starts clean.
 */
package com.obrerel.placeandpeople

import com.google.android.material.button.MaterialButton
import com.google.firebase.auth.FirebaseAuth
import com.obrerel.placeandpeople.auth.ui.login.SelectTypeLoginFragment
import com.obrerel.placeandpeople.api.TokenProvider
import com.obrerel.placeandpeople.api.isSuccess
import com.obrerel.placeandpeople.messaging.data.dto.DoLikeRequest
import com.obrerel.placeandpeople.messaging.data.repo.MessagesApiRepo
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import stubserver.StubServer
import stubserver.records

@RunWith(RobolectricTestRunner::class)
class StartTest {

    @After
    fun tearDown() {
        // The first test relies on nobody being signed in, so no sign-in may outlive a test.
        FirebaseAuth.getInstance().signOut()
        stopKoin()
    }

    @Test
    fun signedOutUserStartsOnTheLoginChoice() {
        // use closes the controller, and with it the activity, even when an assertion fails.
        Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
            val activity = controller.get()
            activity.waitForScreen<SelectTypeLoginFragment>()
            assertTrue(activity.findViewById<MaterialButton>(R.id.btn_login_by_email).isShown)
            assertTrue(activity.findViewById<MaterialButton>(R.id.btn_login_with_google).isShown)
        }
    }

    @Test
    fun chatCallsReachTheChatHostSetting() {
        freshStandIns()
        FirebaseAuth.addStandInAccount("anna@example.org", "secret1", "user-anna")
        // .result is read at once because the FirebaseAuth calls shown here hand back Tasks that
        // are already completed.
        val user = FirebaseAuth.getInstance().signInWithEmailAndPassword("anna@example.org", "secret1").result.user!!
        GlobalContext.get().get<TokenProvider>().saveToken(user.getIdToken(false).result.token!!)
        val repo = MessagesApiRepo.provideMessagesApiRepo(GlobalContext.get().get<Retrofit>())
        val response = repo.doLike(DoLikeRequest(user = "user-boris", uid = "greet-1")).blockingGet()
        assertTrue(response.isSuccess())
        assertTrue(StubServer.records("likes").any { it.get("from").asString == "user-anna" && it.get("to").asString == "user-boris" })
    }
}
