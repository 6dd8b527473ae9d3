/*
 * Checks the map screen opened from the main screen's map button: where the camera starts, one
 * marker per place in view, the avatars inside markers, loading as the camera moves, and opening a
 * place's profiles from its marker. The markers extension reads the MapView's view annotations and
 * keys each marker view by its geometry Point. point() builds the expected Point from the
 * StubServer places record, so expected and shown markers compare directly.
 */
package com.obrerel.placeandpeople

import android.view.View
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.MapView
import com.obrerel.placeandpeople.map.ui.CircleAvatarView
import com.obrerel.placeandpeople.map.ui.MapMarkersView
import com.obrerel.placeandpeople.map0.ui.Map0Fragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer
import stubserver.records

@RunWith(RobolectricTestRunner::class)
class MapTest : AppTest() {

    @Before
    fun setUp() {
        freshStandIns()
        signInSeeded("user-anna", "anna@example.org")
        setDeviceLocation(55.7558, 37.6173)
    }

    /** The main screen's map button, as the user taps it. */
    private fun openMap(): Pair<MainActivity, MapView> {
        val activity = start()
        activity.waitForName("Vera")
        activity.click(R.id.btn_map)
        activity.waitForScreen<Map0Fragment>()
        return activity to activity.view(R.id.map_view)
    }

    /**
     * The casts expect every view annotation to be a MapMarkersView placed at a Point; two markers
     * at the same point would collapse into one map entry.
     */
    private val MapView.markers: Map<Point, MapMarkersView>
        get() = viewAnnotationManager.annotations.entries.associate { (view, options) -> options.geometry as Point to view as MapMarkersView }

    /**
     * single fails the test unless exactly one record has the uid; Point.fromLngLat takes
     * longitude first, the reverse of the record's lat/lon order.
     */
    private fun point(placeUid: String): Point =
        StubServer.records("places").single { it.get("uid").asString == placeUid }.getAsJsonObject("location")
            .let { Point.fromLngLat(it.get("lon").asDouble, it.get("lat").asDouble) }

    @Test
    fun theMapOpensAtThePointWithMarkersAndAvatarsOfThePlacesInView() {
        val (_, mapView) = openMap()
        // The camera starts at the device location from setUp, again written longitude first.
        assertEquals(Point.fromLngLat(37.6173, 55.7558), mapView.getMapboxMap().cameraState.center)
        val inView = listOf("place-park", "place-gym", "place-pizza", "place-bar", "place-cinema").map { point(it) }
        waitUntil("markers of the places in view") { mapView.markers.keys == inView.toSet() }
        val avatars = mapView.markers.getValue(point("place-park")).circleAvatarsLayout
        // place-park carries two avatars and place-pizza none; the wait covers images that load
        // after the avatar views exist.
        assertEquals(2, avatars.childCount)
        waitUntil("avatars") { (0 until 2).all { (avatars.getChildAt(it) as CircleAvatarView).imageView.drawable != null } }
        assertEquals(0, mapView.markers.getValue(point("place-pizza")).circleAvatarsLayout.childCount)
    }

    @Test
    fun movingTheCameraLoadsThePlacesThatCameIntoView() {
        val (_, mapView) = openMap()
        waitUntil("markers") { mapView.markers.size == 5 }
        // Centring on place-sunset brings it into view; a size of 6 shows the five earlier markers
        // stay while one is added.
        mapView.getMapboxMap().setCamera(CameraOptions.Builder().center(point("place-sunset")).build())
        waitUntil("marker of the place that came into view") { point("place-sunset") in mapView.markers }
        assertEquals(6, mapView.markers.size)
    }

    @Test
    fun tappingAMarkerOpensTheProfilesInThatPlace() {
        val (activity, mapView) = openMap()
        waitUntil("marker") { point("place-park") in mapView.markers }
        mapView.markers.getValue(point("place-park")).performClick()
        activity.waitForName("Vera")
        assertTrue(activity.view<View>(R.id.btn_start_chat).isShown)
        // A pass here goes from Vera straight to Gleb, so only the profiles at that place are
        // offered, not the main screen's full list.
        activity.click(R.id.btn_dislike)
        activity.waitForName("Gleb")
    }
}
