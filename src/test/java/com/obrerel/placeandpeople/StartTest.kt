package com.obrerel.placeandpeople

import android.os.Looper
import com.google.android.material.button.MaterialButton
import com.google.firebase.auth.FirebaseAuth
import com.obrerel.placeandpeople.auth.ui.login.SelectTypeLoginFragment
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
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
            shadowOf(Looper.getMainLooper()).idle()
            val activity = controller.get()
            assertTrue(activity.supportFragmentManager.findFragmentById(R.id.container) is SelectTypeLoginFragment)
            assertTrue(activity.findViewById<MaterialButton>(R.id.btn_login_by_email).isShown)
            assertTrue(activity.findViewById<MaterialButton>(R.id.btn_login_with_google).isShown)
        }
    }

    @Test
    fun chatHostCallsReachTheChatSetting() {
        val context = RuntimeEnvironment.getApplication()
        StubServer.start(context.getString(R.string.chat_base_url))
        StubServer.route("/chat/v1/ping") { body -> mapOf("echo" to body.get("text").asString) }
        val client = GlobalContext.get().get<OkHttpClient>()
        val request = Request.Builder()
            .url("https://chat.prod.messenger.example/chat/v1/ping")
            .post(okhttp3.RequestBody.create(null, """{"text":"hi"}"""))
            .build()
        client.newCall(request).execute().use { response ->
            assertEquals(200, response.code)
            assertEquals("""{"echo":"hi"}""", response.body!!.string())
        }
    }
}
