// Stand-in for Mapbox Maps SDK's MapView: a renderer is not rebuilt here; a frame that keeps the camera in memory.
package com.mapbox.maps

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.mapbox.maps.plugin.annotation.AnnotationPlugin
import com.mapbox.maps.plugin.locationcomponent.LocationComponentPlugin

/** View annotations are added as children and placed over their points. */
open class MapView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    private val mapboxMap = MapboxMap(this)

    val viewAnnotationManager = ViewAnnotationManager(this)

    internal val annotationPlugin = AnnotationPlugin()

    internal val locationPlugin = LocationComponentPlugin()

    fun getMapboxMap(): MapboxMap = mapboxMap

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        viewAnnotationManager.placeAll()
    }
}
