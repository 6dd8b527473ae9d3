// Stand-in for Mapbox Maps SDK's ViewAnnotationManager: keeps the added views in memory, as children of the MapView.
package com.mapbox.maps

import android.view.View
import com.mapbox.geojson.Point

class ViewAnnotationManager internal constructor(private val mapView: MapView) {
    private val views = LinkedHashMap<View, ViewAnnotationOptions>()

    /** The added views with their options, in the order added. */
    val annotations: Map<View, ViewAnnotationOptions>
        get() = views

    fun addViewAnnotation(view: View, options: ViewAnnotationOptions) {
        views[view] = options
        mapView.addView(view)
        place(view, options)
    }

    internal fun placeAll() = views.forEach { (view, options) -> place(view, options) }

    /** Moves the view over its point, by the anchor and the vertical offset (positive is up). */
    private fun place(view: View, options: ViewAnnotationOptions) {
        val point = options.geometry as? Point ?: return
        val pixel = mapView.getMapboxMap().pixelForCoordinate(point)
        val height = view.height.toDouble()
        val top = when (options.anchor) {
            ViewAnnotationAnchor.TOP -> pixel.y
            ViewAnnotationAnchor.BOTTOM -> pixel.y - height
            else -> pixel.y - height / 2
        }
        view.translationX = (pixel.x - view.width / 2.0).toFloat()
        view.translationY = (top - (options.offsetY ?: 0)).toFloat()
    }
}
