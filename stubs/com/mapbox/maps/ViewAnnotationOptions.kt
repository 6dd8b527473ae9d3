// Stand-in for Mapbox Maps SDK's ViewAnnotationOptions and ViewAnnotationAnchor: plain values.
package com.mapbox.maps

import com.mapbox.geojson.Geometry

/**
 * Mapbox's ViewAnnotationAnchor also has LEFT, RIGHT and four corner anchors; this stub has only
 * these three.
 */
enum class ViewAnnotationAnchor { CENTER, TOP, BOTTOM }

class ViewAnnotationOptions private constructor(
    val geometry: Geometry?,
    val anchor: ViewAnnotationAnchor?,
    val offsetY: Int?,
    val allowOverlap: Boolean?,
) {
    class Builder {
        private var geometry: Geometry? = null
        private var anchor: ViewAnnotationAnchor? = null
        private var offsetY: Int? = null
        private var allowOverlap: Boolean? = null

        fun geometry(geometry: Geometry?): Builder = also { this.geometry = geometry }

        fun anchor(anchor: ViewAnnotationAnchor?): Builder = also { this.anchor = anchor }

        fun offsetY(offsetY: Int?): Builder = also { this.offsetY = offsetY }

        fun allowOverlap(allowOverlap: Boolean?): Builder = also { this.allowOverlap = allowOverlap }

        fun build(): ViewAnnotationOptions = ViewAnnotationOptions(geometry, anchor, offsetY, allowOverlap)
    }
}
