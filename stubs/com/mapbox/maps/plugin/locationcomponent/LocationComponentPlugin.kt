// Stand-in for Mapbox Maps SDK's location component plugin: keeps its settings; no location mark is drawn.
package com.mapbox.maps.plugin.locationcomponent

import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.LocationPuck2D

class LocationComponentSettings {
    var enabled: Boolean = false
    var locationPuck: LocationPuck2D? = null
}

class LocationComponentPlugin internal constructor() {
    val settings = LocationComponentSettings()

    fun updateSettings(block: LocationComponentSettings.() -> Unit) {
        settings.block()
    }
}

val MapView.location: LocationComponentPlugin
    get() = locationPlugin
