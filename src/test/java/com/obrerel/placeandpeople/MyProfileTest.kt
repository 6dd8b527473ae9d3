/*
 * Tests the user's own profile screens: the preview opened from the main screen, the expanded
 * photo view, the edit form, the photo sheet and logout. openPreview signs in a seeded user by
 * lowercased name and sets a location. It then starts MainActivity, runs an optional block on the
 * main screen, opens the preview and waits until it shows that name. edit, restartAsAnna and
 * failOnceThenRestore build on the activity it returns. failOnceThenRestore makes a load fail by
 * deleting the user's Firestore document and writes it back once the error dialog shows. Saved
 * changes are checked on the preview, in Firestore, or on another user's main screen after a
 * restart.
 */
package com.obrerel.placeandpeople

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.gson.JsonObject
import com.obrerel.placeandpeople.auth.ui.login.SelectTypeLoginFragment
import com.obrerel.placeandpeople.myprofile.ui.edit.ProfileEditFragment
import com.obrerel.placeandpeople.myprofile.ui.expanded.MyProfileFragment
import com.obrerel.placeandpeople.myprofile.ui.expanded.PageIndicator
import com.obrerel.placeandpeople.myprofile.ui.preview.MyProfilePreviewFragment
import com.obrerel.placeandpeople.searchprofile.ui.SearchProfileFragment
import java.time.LocalDate
import java.time.Period
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import stubserver.records

@RunWith(RobolectricTestRunner::class)
class MyProfileTest : AppTest() {

    @Before
    fun setUp() = freshStandIns()

    /**
     * Signs in [name] (a seeded user) at the device location [at], starts the app and opens the
     * preview from the main screen.
     */
    private fun openPreview(
        name: String,
        at: Pair<Double, Double> = 55.7558 to 37.6173,
        beforeProfile: MainActivity.() -> Unit = {}
    ): MainActivity {
        // The uid and email are derived from the display name, so Vera gives user-vera; only names
        // of seeded users work.
        signInSeeded("user-${name.lowercase()}", "${name.lowercase()}@example.org")
        setDeviceLocation(at.first, at.second)
        val activity = start()
        activity.waitForScreen<SearchProfileFragment>()
        // Runs once the main screen is up and before the profile button is tapped, letting a test
        // act on cards first, as the badge test does.
        activity.beforeProfile()
        activity.click(R.id.btn_profile)
        activity.waitForScreen<MyProfilePreviewFragment>()
        // Waiting for the name waits out the preview's data load, not just the fragment's arrival.
        waitUntil("preview of $name") { activity.view<TextView>(R.id.name).text.toString() == name }
        return activity
    }

    private fun MainActivity.text(id: Int) = view<TextView>(id).text.toString()

    /** Closes the app and starts it again for Anna, at her seeded location, on her main screen. */
    private fun restartAsAnna(): MainActivity {
        // Only the first controller is closed, so callers must have a single activity running;
        // signing in again is needed because another user may have been signed in.
        controllers.removeAt(0).close()
        signInSeeded("user-anna", "anna@example.org")
        setDeviceLocation(55.7558, 37.6173)
        return start()
    }

    private fun MainActivity.edit(change: MainActivity.() -> Unit) {
        click(R.id.edit)
        waitForScreen<ProfileEditFragment>()
        waitUntil("the profile") { text(R.id.height).isNotEmpty() }
        change()
        click(R.id.save)
        waitForScreen<MyProfilePreviewFragment>()
    }

    @Test
    fun thePreviewShowsTheProfileAndTheNewChatsBadge() {
        // With this seeded like from user-boris to user-vera, Vera's like in the block below makes
        // a match, which is what raises the badge to 1.
        StubServer.records("likes").add(JsonObject().apply { addProperty("from", "user-boris"); addProperty("to", "user-vera") })
        val activity = openPreview("Vera", at = 55.7585 to 37.6205) {
            waitForName("Boris")
            click(R.id.btn_like)
            waitUntil("the match") { view<View>(R.id.top_buttons).findViewById<TextView>(R.id.new_chats).text.toString() == "1" }
        }
        waitUntil("favourite place") { activity.text(R.id.favorite_checkin) == "Central Park Cafe" }
        // Age is expected as whole years from the seeded birth date to today, so the assertion
        // stays right as time passes.
        assertEquals(Period.between(LocalDate.of(1998, 6, 3), LocalDate.now()).years.toString(), activity.text(R.id.age))
        assertEquals("Moscow", activity.text(R.id.tv_city))
        assertEquals("165 cm", activity.text(R.id.height))
        assertEquals("Gemini", activity.text(R.id.star_sign))
        assertEquals("Student", activity.text(R.id.occupation))
        assertEquals(2, activity.view<ViewGroup>(R.id.prefs_container).childCount)
        assertEquals("Coffee, films and long walks by the river.", activity.text(R.id.bio))
        assertTrue(activity.view<View>(R.id.new_chats).isShown)
        assertEquals("1", activity.text(R.id.new_chats))
    }

    @Test
    fun thePhotoExpandsTheProfileWhereTapsChangePhotosAndASwipeUpCloses() {
        val activity = openPreview("Anna")
        activity.click(R.id.photo)
        activity.waitForScreen<MyProfileFragment>()
        val photos = activity.view<ViewPager2>(R.id.photos)
        waitUntil("photos") { photos.isShown && photos.adapter?.itemCount == 2 }
        val width = photos.width.toFloat()
        // Same-point drags are taps: the right side moves to the next photo, the left side back to
        // the first.
        activity.drag(width * 3 / 4, 100f, width * 3 / 4, 100f)
        waitUntil("second photo") { photos.currentItem == 1 && activity.view<PageIndicator>(R.id.page_indicator).activePage == 1 }
        activity.drag(width / 4, 100f, width / 4, 100f)
        waitUntil("first photo") { photos.currentItem == 0 }
        // A 30 px upward drag is too short to close, so after settle the expanded profile must
        // still be showing; the long drag that follows does close it.
        activity.drag(width / 2, 400f, width / 2, 370f)
        settle()
        assertTrue(activity.screen() is MyProfileFragment)
        activity.drag(width / 2, 400f, width / 2, 10f)
        activity.waitForScreen<MyProfilePreviewFragment>()
    }

    /** Deletes Anna's document until the screen shows the error, then puts it back changed by [change]. */
    private fun MainActivity.failOnceThenRestore(change: MutableMap<String, Any>.() -> Unit) {
        val anna = FirebaseFirestore.getInstance().collection("users").document("user-anna")
        // The fields are copied into a mutable map before the delete so they can be written back;
        // change edits that map in place before set.
        val data = anna.get().result.data!!.toMutableMap()
        anna.delete()
        waitForDialog("error_dialog")
        // The document is restored only after the error dialog appears, so the failed load has
        // really happened first.
        anna.set(data.apply(change))
    }

    @Test
    fun afterAFailedLoadTheNextResumeLoadsThePreviewAgain() {
        val activity = openPreview("Anna")
        activity.failOnceThenRestore { put("bio", "Back again.") }
        // pause then resume on the same controller triggers a new load on resume; the new bio
        // proves the data came from the restored document.
        controllers[0].pause().resume()
        waitUntil("the preview again") { activity.text(R.id.bio) == "Back again." }
    }

    @Test
    fun afterAFailedChatCountTheNextResumeLoadsTheExpandedProfileAgain() {
        val activity = openPreview("Anna")
        activity.click(R.id.photo)
        activity.waitForScreen<MyProfileFragment>()
        // 3 is the seeded new-chat count; marking one chat read by its receiver should drop it to
        // 2 after the resume reload.
        waitUntil("the badge") { activity.text(R.id.new_chats) == "3" }
        activity.failOnceThenRestore {}
        FirebaseFirestore.getInstance().collection("chats").document("user-ivanuser-anna").update(mapOf("is_read_by_receiver" to true))
        controllers[0].pause().resume()
        waitUntil("the new count") { activity.text(R.id.new_chats) == "2" }
    }

    @Test
    fun thePhotoSheetDeletesAPhotoAndSavingReloadsThePreview() {
        val activity = openPreview("Anna")
        val miniPhotos = activity.view<RecyclerView>(R.id.mini_photos)
        assertEquals(2, miniPhotos.adapter!!.itemCount)
        activity.click(R.id.add_photo)
        val sheet = activity.waitForDialog("ListPhotoBottomSheetFragment").requireView()
        val list = sheet.findViewById<RecyclerView>(R.id.rv_item)
        waitUntil("the photos in the sheet") { list.childCount == 2 }
        // Deletes the first of the two photos and saves; the stored photos array then keeps only
        // the second photo's URL.
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.btn_delete_photo).performClick()
        sheet.findViewById<View>(R.id.btn_save).performClick()
        waitUntil("preview reloaded") { miniPhotos.adapter!!.itemCount == 1 }
        val stored = FirebaseFirestore.getInstance().collection("users").document("user-anna").get().result.get("photos")
        assertEquals(listOf("http://127.0.0.1:18089/photos/anna-2.png"), stored)
    }

    @Test
    fun editingTheBioAndHeightShowsThemOnThePreview() {
        val activity = openPreview("Anna")
        activity.click(R.id.edit)
        activity.waitForScreen<ProfileEditFragment>()
        // 168 is the seeded height; waiting for it makes sure the form is filled before typing
        // replaces it with 171.
        waitUntil("the profile") { activity.text(R.id.height) == "168" }
        activity.type(R.id.bio, "Weekend hikes and good books.")
        activity.type(R.id.height, "171")
        activity.click(R.id.save)
        activity.waitForScreen<MyProfilePreviewFragment>()
        waitUntil("the new bio") { activity.text(R.id.bio) == "Weekend hikes and good books." }
        // The preview appends the unit to the stored number.
        assertEquals("171 cm", activity.text(R.id.height))
    }

    @Test
    fun whatOneUserSavesShowsOnTheCardsAnotherSees() {
        val vera = openPreview("Vera", at = 55.7585 to 37.6205)
        vera.click(R.id.add_photo)
        val sheet = vera.waitForDialog("ListPhotoBottomSheetFragment").requireView()
        val list = sheet.findViewById<RecyclerView>(R.id.rv_item)
        waitUntil("the photos in the sheet") { list.childCount == 2 }
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.btn_delete_photo).performClick()
        sheet.findViewById<View>(R.id.btn_save).performClick()
        waitUntil("preview reloaded") { vera.view<RecyclerView>(R.id.mini_photos).adapter!!.itemCount == 1 }
        // Opens the form, types the new bio, saves and waits for the preview to return.
        vera.edit { type(R.id.bio, "Jazz on Fridays.") }
        // Vera's activity is closed before Gleb signs in, keeping one running activity.
        controllers.removeAt(0).close()
        // Gleb toggles show_in_search and saves; Anna's cards below then run Vera, Boris, Ivan,
        // skipping Gleb.
        openPreview("Gleb", at = 55.754 to 37.629).edit { click(R.id.show_in_search) }

        val anna = restartAsAnna()
        anna.waitForName("Vera")
        assertEquals("Jazz on Fridays.", anna.view<View>(R.id.details).findViewById<TextView>(R.id.bio).text.toString())
        assertEquals(1, anna.view<ViewPager2>(R.id.photos).adapter!!.itemCount)
        anna.click(R.id.btn_dislike)
        anna.waitForName("Boris")
        anna.click(R.id.btn_dislike)
        anna.waitForName("Ivan")
    }

    @Test
    fun afterSavingMenOnlyTheMainScreenShowsNoWomen() {
        // Choosing male and saving leaves Anna only Boris, Gleb and Ivan; after three passes
        // no_results must appear.
        openPreview("Anna").edit { click(R.id.btn_select_male) }
        val anna = restartAsAnna()
        listOf("Boris", "Gleb", "Ivan").forEach { name ->
            anna.waitForName(name)
            anna.click(R.id.btn_dislike)
        }
        waitUntil("no more profiles") { anna.view<View>(R.id.no_results).isShown }
    }

    @Test
    fun loggingOutLeadsToTheLoginChoice() {
        val activity = openPreview("Anna")
        activity.click(R.id.edit)
        activity.waitForScreen<ProfileEditFragment>()
        activity.click(R.id.logout)
        val shadow = shadowOf(activity)
        // Logout starts a new activity rather than changing screens in place, so its intent is
        // taken from the shadow and built into a new MainActivity kept in controllers.
        waitUntil("a fresh start") { shadow.peekNextStartedActivity() != null }
        assertNull(FirebaseAuth.getInstance().currentUser)
        val restarted = Robolectric.buildActivity(MainActivity::class.java, shadow.nextStartedActivity)
            .also { controllers += it }.setup().get()
        restarted.waitForScreen<SelectTypeLoginFragment>()
    }
}
