package com.obrerel.placeandpeople

import android.Manifest
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import java.time.Duration
import com.obrerel.placeandpeople.searchprofile.ui.SearchProfileFragment
import org.junit.After
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/**
 * Fresh stand-ins for a test: the server with its seed data (and the users' Firestore documents),
 * no Auth accounts, nobody signed in.
 */
fun freshStandIns() {
    FirebaseAuth.resetStandIn()
    FirebaseFirestore.clearStandInStore()
    StubServer.start(RuntimeEnvironment.getApplication().getString(R.string.api_base_url))
    StubServer.seed()
}

/** Signs in a stand-in account for the seeded user [uid]. */
fun signInSeeded(uid: String, email: String) {
    FirebaseAuth.addStandInAccount(email, "secret1", uid)
    FirebaseAuth.getInstance().signInWithEmailAndPassword(email, "secret1")
}

/** The device location LocationManager reports, with the permission granted. */
fun setDeviceLocation(lat: Double, lon: Double) {
    val app = RuntimeEnvironment.getApplication()
    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
    shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(
        Location(LocationManager.GPS_PROVIDER).apply {
            latitude = lat
            longitude = lon
            time = System.currentTimeMillis()
        }
    )
}

/** Runs the main looper, its clock moving on, until [condition] holds; fails after five seconds. */
fun waitUntil(what: String = "condition", condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 5000
    while (true) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        if (condition()) return
        check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
        Thread.sleep(10)
    }
}

/** Runs the main looper for a second of real time, for answers that show nothing of their own. */
fun settle() {
    val end = System.currentTimeMillis() + 1000
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(10)
    }
}

/** The screen in MainActivity's container. */
fun FragmentActivity.screen(): Fragment? = supportFragmentManager.findFragmentById(R.id.container)

inline fun <reified T : Fragment> FragmentActivity.waitForScreen(): T {
    waitUntil(T::class.java.simpleName) { screen() is T }
    return screen() as T
}

/** A view of the current screen. */
fun <T : View> FragmentActivity.view(id: Int): T = screen()!!.requireView().findViewById(id)

fun FragmentActivity.click(id: Int) = view<View>(id).performClick()

fun FragmentActivity.type(id: Int, text: String) = view<TextView>(id).setText(text)

/** The dialog shown with [tag] in this manager or any fragment's child managers, or null. */
fun FragmentManager.dialog(tag: String): DialogFragment? =
    findFragmentByTag(tag) as? DialogFragment ?: fragments.firstNotNullOfOrNull { it.childFragmentManager.dialog(tag) }

/** Waits for the dialog with [tag] and answers its description text. */
fun FragmentActivity.waitForDialog(tag: String): DialogFragment {
    waitUntil("dialog $tag") { supportFragmentManager.dialog(tag)?.dialog?.isShowing == true }
    return supportFragmentManager.dialog(tag)!!
}

val DialogFragment.description: String
    get() = requireView().findViewById<TextView>(R.id.description_text).text.toString()

/**
 * A test that starts MainActivity as the app does, against the stand-ins; closes what it started.
 */
abstract class AppTest {

    protected val controllers = mutableListOf<ActivityController<MainActivity>>()

    @After
    fun closeApp() {
        controllers.forEach { it.close() }
        stopKoin()
    }

    protected fun start(intent: Intent? = null): MainActivity =
        Robolectric.buildActivity(MainActivity::class.java, intent).also { controllers += it }.setup().get()
}

/** Waits for the main screen's card of [name]. */
fun MainActivity.waitForName(name: String) = waitUntil("card of $name") {
    screen() is SearchProfileFragment && view<View>(R.id.scroll).isShown &&
        view<View>(R.id.short_info).findViewById<TextView>(R.id.name).text.toString() == name
}

/** A touch on the card from (x, y) moved to (toX, toY). */
fun MainActivity.drag(x: Float, y: Float, toX: Float, toY: Float) {
    val clicker = view<View>(R.id.clicker)
    val time = SystemClock.uptimeMillis()
    listOf(
        MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0),
        MotionEvent.obtain(time, time + 10, MotionEvent.ACTION_MOVE, (x + toX) / 2, (y + toY) / 2, 0),
        MotionEvent.obtain(time, time + 20, MotionEvent.ACTION_MOVE, toX, toY, 0),
        MotionEvent.obtain(time, time + 30, MotionEvent.ACTION_UP, toX, toY, 0)
    ).forEach { clicker.dispatchTouchEvent(it) }
}
