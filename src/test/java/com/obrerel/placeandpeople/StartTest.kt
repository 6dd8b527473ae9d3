package com.obrerel.placeandpeople

import com.google.android.material.button.MaterialButton
import com.google.firebase.auth.FirebaseAuth
import com.obrerel.placeandpeople.auth.ui.login.SelectTypeLoginFragment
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
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class StartTest {

    @After
    fun tearDown() {
        FirebaseAuth.getInstance().signOut()
        stopKoin()
    }

    @Test
    fun signedOutUserStartsOnTheLoginChoice() {
        Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
            val activity = controller.get()
            activity.waitForScreen<SelectTypeLoginFragment>()
            assertTrue(activity.findViewById<MaterialButton>(R.id.btn_login_by_email).isShown)
            assertTrue(activity.findViewById<MaterialButton>(R.id.btn_login_with_google).isShown)
        }
    }

    @Test
    fun chatCallsReachTheChatHostSetting() {
        StubServer.start(RuntimeEnvironment.getApplication().getString(R.string.chat_base_url))
        StubServer.route("/chat/v1/greet") { body ->
            if (body.get("uid").asString == "user-boris") StubServer.ok() else mapOf("status" to "error")
        }
        val repo = MessagesApiRepo.provideMessagesApiRepo(GlobalContext.get().get<Retrofit>())
        val response = repo.doLike(DoLikeRequest(user = "user-anna", uid = "user-boris")).blockingGet()
        assertTrue(response.isSuccess())
    }
}
