/*
 * Covers push messages and the QR code screen. push builds MyFirebaseMessagingService with the
 * given pairs as intent extras and delivers one start command. notifications reads what the shadow
 * NotificationManager has posted, so a test can find a notification by title and replay the intent
 * inside its PendingIntent. The QR test types text and generates a code, then decodes the shown
 * bitmap with ZXing to check it holds the same short link as the link view.
 */
package com.obrerel.placeandpeople

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.obrerel.placeandpeople.messaging.ui.chat.ChatFragment
import com.obrerel.placeandpeople.qr.QrFragment
import com.obrerel.placeandpeople.searchprofile.ui.SearchProfileFragment
import com.obrerel.placeandpeople.services.MyFirebaseMessagingService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PushAndQrTest : AppTest() {

    /**
     * A getter, so each read returns the notifications posted so far rather than a list fixed when
     * the test object was built.
     */
    private val notifications
        get() = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)).allNotifications

    @Before
    fun setUp() {
        freshStandIns()
        signInSeeded("user-anna", "anna@example.org")
        setDeviceLocation(55.7558, 37.6173)
    }

    private fun push(vararg extras: Pair<String, String>) {
        // The pairs become intent extras; startCommand with flags 0 and start id 1 hands that
        // intent to the service once.
        Robolectric.buildService(MyFirebaseMessagingService::class.java, Intent().putExtras(bundleOf(*extras)))
            .create().startCommand(0, 1)
    }

    @Test
    fun aChatPushOpensThatChatAndAPlainPushOpensTheApp() {
        start().waitForName("Vera")
        push("uid" to "user-ivan", "gcm.notification.title" to "Ivan", "gcm.notification.body" to "See you!")
        push("gcm.notification.title" to "Place and People", "gcm.notification.body" to "New places nearby")
        // single fails if a title has no notification or several; savedIntent is the intent held
        // by the notification's PendingIntent.
        val (chat, plain) = listOf("Ivan", "Place and People").map { title ->
            shadowOf(notifications.single { it.extras.getString(Notification.EXTRA_TITLE) == title }.contentIntent).savedIntent
        }

        val fromChat = start(chat)
        fromChat.waitForScreen<ChatFragment>()
        waitUntil("Ivan's chat") { fromChat.view<TextView>(R.id.tvUserName).text == "Ivan" }

        // A push without a uid extra opens MainActivity on the search screen, while the one with a
        // uid opens that user's chat.
        assertEquals(MainActivity::class.java.name, plain.component!!.className)
        start(plain).waitForScreen<SearchProfileFragment>()
    }

    @Test
    fun noNotificationWhileAChatIsOpen() {
        val activity = start()
        activity.waitForName("Vera")
        // With user-ivan's chat open, a push from that same user must post no notification.
        activity.startChat("user-ivan")
        activity.waitForScreen<ChatFragment>()
        push("uid" to "user-ivan", "gcm.notification.title" to "Ivan", "gcm.notification.body" to "Are you there?")
        assertTrue(notifications.isEmpty())
    }

    @Test
    fun theQrScreenMakesAShortLinkAndItsCodeEvenForEmptyText() {
        val activity = start()
        activity.waitForName("Vera")
        // The QR screen is put straight into the container; commitNow makes it current before the
        // clicks below.
        activity.supportFragmentManager.beginTransaction().replace(R.id.container, QrFragment()).commitNow()
        activity.click(R.id.promo_model)
        // The empty string is included because an empty text must still yield a link and a code
        // that decodes to it.
        listOf("anna-summer", "").forEach { text ->
            activity.type(R.id.etText, text)
            // Lets the typed text reach the screen before generating.
            settle()
            activity.click(R.id.btnGenerate)
            waitUntil("code for '$text'") { activity.view<ImageView>(R.id.imageCode).isShown }
            val link = activity.view<TextView>(R.id.link).text.toString()
            assertTrue(link, link.startsWith("https://share-links.example/"))
            assertEquals(link, decode(activity.view(R.id.imageCode)))
        }

        // Leaving the screen before the link comes back drops the link.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        // This request is started after a three-second idle and the screen is left at once.
        activity.click(R.id.btnGenerate)
        activity.mainScreen(Navigator.Animation.FROM_LEFT)
        activity.supportFragmentManager.executePendingTransactions()
        activity.waitForName("Vera")
    }

    private fun decode(image: ImageView): String {
        val bitmap = (image.drawable as BitmapDrawable).bitmap
        // getPixels fills the array row by row with a stride equal to the width;
        // RGBLuminanceSource turns it into grey levels and HybridBinarizer into black and white,
        // and QRCodeReader throws if it finds no code.
        val pixels = IntArray(bitmap.width * bitmap.height).also { bitmap.getPixels(it, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height) }
        return QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels)))).text
    }
}
