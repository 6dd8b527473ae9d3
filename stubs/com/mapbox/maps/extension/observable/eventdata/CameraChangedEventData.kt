// Stand-in for Mapbox Maps SDK's CameraChangedEventData: when the camera changed.
package com.mapbox.maps.extension.observable.eventdata

class CameraChangedEventData(val begin: Long, val end: Long? = null)
