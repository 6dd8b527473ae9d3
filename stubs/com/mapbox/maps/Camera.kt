// Stand-in for Mapbox Maps SDK's camera types (CameraOptions, CameraState, ScreenCoordinate): plain values, no renderer.
package com.mapbox.maps

import com.mapbox.geojson.Point

/** A camera change: the fields left null keep their current value. */
class CameraOptions private constructor(val center: Point?, val zoom: Double?) {
    class Builder {
        private var center: Point? = null
        private var zoom: Double? = null

        fun center(center: Point?): Builder = also { this.center = center }

        fun zoom(zoom: Double?): Builder = also { this.zoom = zoom }

        fun build(): CameraOptions = CameraOptions(center, zoom)
    }
}

data class CameraState(val center: Point, val zoom: Double)

/** A position in the map view, in pixels from its top left corner. */
data class ScreenCoordinate(val x: Double, val y: Double)
