/*
 * Drives the main card screen end to end under Robolectric, using StubServer records and the
 * Firestore client, with setUp signing in the seeded user-anna at one fixed device location before
 * each test. Each test starts MainActivity, waits for a card by name, and acts through clicks and
 * drags. It then checks the cards that follow, the StubServer likes records, or views such as the
 * photo pager and the new-chats badge. Restarts go through controllers: the test closes the first
 * one and calls start again, which shows what the app kept once server data is changed or removed.
 */
package com.obrerel.placeandpeople

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.google.firebase.firestore.FirebaseFirestore
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.obrerel.placeandpeople.myprofile.ui.expanded.PageIndicator
import com.obrerel.placeandpeople.searchprofile.ui.SearchProfileFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import stubserver.findUser
import stubserver.records
import stubserver.writeUserDocuments

@RunWith(RobolectricTestRunner::class)
class MainScreenTest : AppTest() {

    @Before
    fun setUp() {
        freshStandIns()
        signInSeeded("user-anna", "anna@example.org")
        setDeviceLocation(55.7558, 37.6173)
    }

    /**
     * Reads every StubServer likes record as a from-to pair of uids in stored order, so the
     * exact-list assertion in the like test catches both extra likes and reordered ones.
     */
    private fun likes() = StubServer.records("likes").map { it.get("from").asString to it.get("to").asString }

    @Test
    fun nearbyProfilesNearestFirstWithPhotosAndDetails() {
        val activity = start()
        activity.waitForName("Vera")
        val photos = activity.view<ViewPager2>(R.id.photos)
        assertEquals(2, photos.adapter!!.itemCount)
        val width = photos.width.toFloat()
        // A drag whose start and end coincide acts as a tap; a tap on the right quarter is
        // expected to advance to the next photo and move the page indicator with it.
        activity.drag(width * 3 / 4, 100f, width * 3 / 4, 100f)
        waitUntil("second photo") { photos.currentItem == 1 && activity.view<PageIndicator>(R.id.page_indicator).activePage == 1 }
        activity.drag(width / 4, 100f, width / 4, 100f)
        waitUntil("first photo") { photos.currentItem == 0 }

        // A drag from y 400 up to y 10 is a swipe up; the arrow_down view becoming shown is taken
        // as the sign that the details panel opened.
        activity.drag(width / 2, 400f, width / 2, 10f)
        waitUntil("details by swipe up") { activity.view<View>(R.id.arrow_down).isShown }
        assertEquals("Vera", activity.view<View>(R.id.details).findViewById<TextView>(R.id.name).text.toString())
    }

    @Test
    fun likeAndPassByButtonAndSwipeThenUndo() {
        val activity = start()
        activity.waitForName("Vera")
        // Cards come nearest first for this location (Vera, Boris, Gleb, Ivan, Lena), so each
        // action is checked by waiting for the next name.
        activity.click(R.id.btn_like)
        activity.waitForName("Boris")
        waitUntil("like reaches the server") { likes().contains("user-anna" to "user-vera") }

        val width = activity.view<View>(R.id.photos).width.toFloat()
        // A left-to-right drag across the photos, 20 px in from each edge, counts as a like, as
        // the server check below confirms.
        activity.drag(20f, 200f, width - 20f, 200f)
        activity.waitForName("Gleb")
        waitUntil("swipe like reaches the server") { likes().contains("user-anna" to "user-boris") }

        activity.click(R.id.btn_dislike)
        activity.waitForName("Ivan")
        // A right-to-left drag is a pass; neither pass adds a like, so the list holds exactly the
        // two likes in the order they were sent.
        activity.drag(width - 20f, 200f, 20f, 200f)
        activity.waitForName("Lena")
        assertEquals(listOf("user-anna" to "user-vera", "user-anna" to "user-boris"), likes())

        // Return brings back the card passed last, Ivan, not the liked ones before him.
        activity.click(R.id.btn_return)
        activity.waitForName("Ivan")
    }

    @Test
    fun theEndOfTheListLoadsTheNextPageAndARestartShowsTheCachedPage() {
        val activity = start()
        activity.waitForName("Vera")
        // Reworks the user-maria record into user-olga with a location further out, so she sorts
        // after all six seeded cards and only appears once the first list runs out.
        val far = StubServer.findUser("user-maria")!!.apply {
            addProperty("uid", "user-olga")
            addProperty("full_name", "Olga")
            add("location", JsonObject().apply { addProperty("lat", 55.80); addProperty("lon", 37.62) })
        }
        StubServer.writeUserDocuments(far)
        // Passing all six cards reaches the end of the loaded list, which is where the next load
        // must supply Olga.
        listOf("Vera", "Boris", "Gleb", "Ivan", "Lena", "Maria").forEach { name ->
            activity.waitForName(name)
            activity.click(R.id.btn_dislike)
        }
        activity.waitForName("Olga")

        // The server forgets everyone; a restart still shows the cached page, less the viewed.
        FirebaseFirestore.getInstance().collection("users").get().result.documents
            .filter { it.id != "user-anna" }.forEach { it.reference.delete() }
        // Closes the first activity so the restarted one is the only screen; Olga is the one
        // unviewed card kept, so she has to come first.
        controllers.removeAt(0).close()
        val restarted = start()
        restarted.waitForName("Olga")
    }

    @Test
    fun aCachedProfileWithoutPhotosHasNoPhotoPages() {
        // The empty photos array is written before the first start, so the card that start keeps
        // for Boris has no photos.
        StubServer.writeUserDocuments(StubServer.findUser("user-boris")!!.apply { add("photos", JsonArray()) })
        start().waitForName("Vera")
        // After the restart the cards come from what the first start kept, and Boris's pager must
        // still build, with zero pages.
        controllers.removeAt(0).close()
        val restarted = start()
        restarted.waitForName("Vera")
        restarted.click(R.id.btn_dislike)
        restarted.waitForName("Boris")
        assertEquals(0, restarted.view<ViewPager2>(R.id.photos).adapter!!.itemCount)
    }

    @Test
    fun noOneAroundShowsNoResults() {
        // Overrides the location from setUp with a point where the test expects no one nearby.
        setDeviceLocation(10.0, 10.0)
        val activity = start()
        activity.waitForScreen<SearchProfileFragment>()
        waitUntil("no results") { activity.view<View>(R.id.no_results).isShown }
        assertEquals(
            activity.getString(R.string.no_results_search),
            activity.view<TextView>(R.id.no_results_description).text.toString()
        )
    }

    @Test
    fun shareOpensTheChooserWithTheShortLink() {
        val activity = start()
        activity.waitForName("Vera")
        activity.view<View>(R.id.details).findViewById<View>(R.id.btn_share_profile).performClick()
        val shadow = shadowOf(activity)
        waitUntil("chooser") { shadow.peekNextStartedActivity() != null }
        val chooser = shadow.nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // getParcelableExtra(String) is deprecated on newer API levels; the chooser wraps the
        // share intent under EXTRA_INTENT.
        @Suppress("DEPRECATION")
        val text = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        // The shared text is the card's name, a newline, then the short link; passing the text as
        // the assertion message shows it on failure.
        assertTrue(text, text.startsWith("Vera\nhttps://share-links.example/"))
    }

    @Test
    fun aLikeAnsweredByALikeCountsInTheNewChatsBadge() {
        // Seeds a like from user-boris to user-anna, so liking Boris below makes the like mutual.
        StubServer.records("likes").add(JsonObject().apply { addProperty("from", "user-boris"); addProperty("to", "user-anna") })
        val activity = start()
        activity.waitForName("Vera")
        val badge = activity.view<View>(R.id.top_buttons).findViewById<TextView>(R.id.new_chats)
        waitUntil("badge of the seeded chats") { badge.isShown }
        // Lets the badge reach its seeded count before it is read as the baseline, so the later +1
        // is measured from a settled value.
        settle()
        val before = badge.text.toString().toInt()
        activity.click(R.id.btn_dislike)
        activity.waitForName("Boris")
        activity.click(R.id.btn_like)
        waitUntil("badge") { badge.text.toString() == (before + 1).toString() }
    }
}
