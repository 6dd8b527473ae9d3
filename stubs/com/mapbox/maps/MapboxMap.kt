// Stand-in for Mapbox Maps SDK's MapboxMap: holds the camera, projects with Web Mercator; no renderer.
package com.mapbox.maps

import androidx.core.view.doOnLayout
import com.mapbox.geojson.Point
import com.mapbox.maps.extension.observable.eventdata.CameraChangedEventData
import com.mapbox.maps.plugin.delegates.listeners.OnCameraChangeListener
import kotlin.math.PI
import kotlin.math.atan
import kotlin.math.ln
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sinh

/** The camera starts at (0, 0), zoom 0. The view's centre shows the camera's centre. */
class MapboxMap internal constructor(private val mapView: MapView) {

    var cameraState: CameraState = CameraState(Point.fromLngLat(0.0, 0.0), 0.0)
        private set

    /** The last style loaded, if any. */
    var style: Style? = null
        private set

    private val cameraListeners = mutableListOf<OnCameraChangeListener>()

    /** Applies the options at once and tells each camera listener. */
    fun setCamera(options: CameraOptions) {
        cameraState = CameraState(options.center ?: cameraState.center, options.zoom ?: cameraState.zoom)
        mapView.viewAnnotationManager.placeAll()
        val event = CameraChangedEventData(System.currentTimeMillis())
        cameraListeners.toList().forEach { it.onCameraChanged(event) }
    }

    /** The style "loads" once the map view has its size (the renderer's surface); then the callback runs. */
    fun loadStyleUri(styleUri: String, onStyleLoaded: (Style) -> Unit) {
        val loaded = Style(styleUri)
        style = loaded
        mapView.doOnLayout { onStyleLoaded(loaded) }
    }

    fun addOnCameraChangeListener(listener: OnCameraChangeListener) {
        cameraListeners += listener
    }

    fun removeOnCameraChangeListener(listener: OnCameraChangeListener) {
        cameraListeners -= listener
    }

    /** The coordinate shown at this pixel of the map view. */
    fun coordinateForPixel(pixel: ScreenCoordinate): Point {
        val size = worldSize()
        val x = mercatorX(cameraState.center.longitude()) + pixel.x - mapView.width / 2.0
        val y = mercatorY(cameraState.center.latitude()) + pixel.y - mapView.height / 2.0
        val lon = x / size * 360.0 - 180.0
        val lat = Math.toDegrees(atan(sinh(PI * (1.0 - 2.0 * y / size))))
        return Point.fromLngLat(lon.coerceIn(-180.0, 180.0), lat.coerceIn(-MAX_LAT, MAX_LAT))
    }

    /** The pixel of the map view where this coordinate is shown. */
    fun pixelForCoordinate(point: Point): ScreenCoordinate = ScreenCoordinate(
        mapView.width / 2.0 + mercatorX(point.longitude()) - mercatorX(cameraState.center.longitude()),
        mapView.height / 2.0 + mercatorY(point.latitude()) - mercatorY(cameraState.center.latitude()),
    )

    /** The world's width in pixels at the current zoom: 512 density-independent pixels at zoom 0. */
    private fun worldSize(): Double =
        512.0 * 2.0.pow(cameraState.zoom) * mapView.resources.displayMetrics.density

    private fun mercatorX(lon: Double): Double = (lon + 180.0) / 360.0 * worldSize()

    private fun mercatorY(lat: Double): Double {
        val s = sin(Math.toRadians(lat.coerceIn(-MAX_LAT, MAX_LAT)))
        return (0.5 - ln((1 + s) / (1 - s)) / (4 * PI)) * worldSize()
    }

    private companion object {
        const val MAX_LAT = 85.0511287798
    }
}
