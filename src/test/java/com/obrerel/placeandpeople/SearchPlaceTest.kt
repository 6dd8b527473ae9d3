/*
 * Tests the place search screen reached from the main screen's place button. It covers the default
 * nearest-first list, filtering by part of a name or by a category, the no-results view, opening a
 * place's profiles or the map, and sending a suggested place. waitForPlaces compares only the rows
 * the RecyclerView has laid out against the start of the expected list, plus the adapter's full
 * count, since a long list lays out just some rows. The h800dp qualifier gives enough height for
 * several rows. Suggestions are read back from the StubServer suggested_places records.
 */
package com.obrerel.placeandpeople

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obrerel.placeandpeople.map0.ui.Map0Fragment
import com.obrerel.placeandpeople.searchplace.ui.SearchPlaceFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubserver.StubServer
import stubserver.records

/** A phone tall enough for the screen's buttons and a few rows. */
@Config(qualifiers = "h800dp")
@RunWith(RobolectricTestRunner::class)
class SearchPlaceTest : AppTest() {

    /**
     * All places in order of distance from the location set in setUp.
     */
    private val nearest = listOf("Central Park Cafe", "Pizza Corner", "Blue Bar", "River Gym", "October Cinema", "Sunset Cinema")

    @Before
    fun setUp() {
        freshStandIns()
        signInSeeded("user-anna", "anna@example.org")
        setDeviceLocation(55.7558, 37.6173)
    }

    /** The main screen's place button, as the user taps it. */
    private fun openSearch(): MainActivity {
        val activity = start()
        activity.waitForName("Vera")
        activity.click(R.id.btn_place)
        activity.waitForScreen<SearchPlaceFragment>()
        return activity
    }

    /**
     * Only the attached child views, that is the rows currently on screen, in display order.
     */
    private fun MainActivity.rows(): List<View> = view<RecyclerView>(R.id.rv_place).let { rv -> (0 until rv.childCount).map { rv.getChildAt(it) } }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** The places listed, in order: the rows shown and the count of them all. */
    private fun MainActivity.waitForPlaces(names: List<String>) = waitUntil("places $names") {
        val shown = rows().map { it.text(R.id.tv_place_name) }
        // If four rows show, they must equal the first four names and itemCount must be 6; an
        // empty list never passes, so no results is checked separately.
        shown.isNotEmpty() && shown == names.take(shown.size) &&
            view<RecyclerView>(R.id.rv_place).adapter!!.itemCount == names.size && !view<View>(R.id.no_results).isShown
    }

    @Test
    fun nearestFirstWhenEmptyThenByPartOfTheNameOrACategoryOrNoResults() {
        val activity = openSearch()
        activity.waitForPlaces(nearest)
        // The nearest place is a restaurant, listed with its address.
        assertEquals(activity.getString(R.string.category_restaurants), activity.rows()[0].text(R.id.tv_place_category))
        assertEquals("1 Park Lane", activity.rows()[0].text(R.id.address))

        // Matching is on part of the name regardless of case, so park finds Central Park Cafe.
        activity.type(R.id.search, "park")
        activity.waitForPlaces(listOf("Central Park Cafe"))

        activity.type(R.id.search, "")
        // Category and text combine: cinema narrows to two, and adding sunset leaves one;
        // button_all clears the category before the text is cleared.
        activity.click(R.id.button_restaurant)
        activity.waitForPlaces(listOf("Central Park Cafe", "Pizza Corner"))
        activity.click(R.id.button_cinema)
        activity.waitForPlaces(listOf("October Cinema", "Sunset Cinema"))
        activity.type(R.id.search, "sunset")
        activity.waitForPlaces(listOf("Sunset Cinema"))
        activity.click(R.id.button_all)
        activity.type(R.id.search, "")
        activity.waitForPlaces(nearest)

        activity.type(R.id.search, "Nowhere Hall")
        waitUntil("no results") { activity.view<View>(R.id.no_results).isShown && activity.rows().isEmpty() }
        // text(0) resolves to the ViewGroup overload below and reads the first child of no_results
        // as a TextView.
        assertEquals(activity.getString(R.string.no_places_found), activity.view<ViewGroup>(R.id.no_results).text(0))
    }

    /**
     * More specific than View.text, so a ViewGroup receiver picks this version, which reads a
     * child by index rather than by id.
     */
    private fun ViewGroup.text(index: Int) = (getChildAt(index) as TextView).text.toString()

    @Test
    fun aPlaceOpensItsProfilesAndTheMapButtonTheMap() {
        val activity = openSearch()
        activity.waitForPlaces(nearest)
        activity.click(R.id.btn_map)
        activity.waitForScreen<Map0Fragment>()
        activity.back()
        activity.waitForScreen<SearchPlaceFragment>()

        activity.type(R.id.search, "Central")
        activity.waitForPlaces(listOf("Central Park Cafe"))
        // Tapping the single row opens that place's profiles; the pass goes from Vera to Gleb,
        // skipping cards not at this place.
        activity.rows().single().performClick()
        activity.waitForName("Vera")
        assertTrue(activity.view<View>(R.id.btn_start_chat).isShown)
        activity.click(R.id.btn_dislike)
        activity.waitForName("Gleb")
    }

    @Test
    fun suggestingAPlaceReachesTheServerWithItsAlertAndAnEmptyNameIsNotSent() {
        val activity = openSearch()
        activity.waitForPlaces(nearest)
        val screen = activity.screen()!!

        // Whitespace counts as an empty name: nothing is recorded and no PLACE_ADDED dialog
        // appears; settle gives any send time to happen before the checks.
        activity.type(R.id.search, "  ")
        activity.click(R.id.btn_add_place)
        settle()
        assertTrue(StubServer.records("suggested_places").isEmpty())
        // The dialog is looked for in the screen's child fragment manager, which is why the screen
        // was captured earlier.
        assertNull(screen.childFragmentManager.dialog(SearchPlaceFragment.PLACE_ADDED))

        activity.type(R.id.search, "Green Tea House")
        activity.click(R.id.btn_add_place)
        val alert = activity.waitForDialog(SearchPlaceFragment.PLACE_ADDED)
        assertEquals(activity.getString(R.string.alert_place_added), (alert.requireView() as ViewGroup).text(0))
        val suggestion = StubServer.records("suggested_places").single()
        assertEquals("Green Tea House", suggestion.get("name").asString)
        assertEquals("user-anna", suggestion.get("user_uid").asString)
        // The suggestion carries the device location from setUp; the 1e-9 tolerance compares the
        // doubles.
        assertEquals(55.7558, suggestion.getAsJsonObject("coordinates").get("lat").asDouble, 1e-9)
    }
}
