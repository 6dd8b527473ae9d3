// Stand-in for Mapbox Maps SDK's LocationPuck2D: the images and scale of the user's location mark, kept as values.
package com.mapbox.maps.plugin

import android.graphics.drawable.Drawable

class LocationPuck2D(
    val bearingImage: Drawable? = null,
    val scaleExpression: String? = null,
)
