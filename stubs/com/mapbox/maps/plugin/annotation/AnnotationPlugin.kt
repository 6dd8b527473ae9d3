// Stand-in for Mapbox Maps SDK's annotation plugin: no annotation managers are made here; cleanup is recorded.
package com.mapbox.maps.plugin.annotation

import com.mapbox.maps.MapView

class AnnotationPlugin internal constructor() {
    var cleanedUp: Boolean = false
        private set

    fun cleanup() {
        cleanedUp = true
    }
}

val MapView.annotations: AnnotationPlugin
    get() = annotationPlugin
