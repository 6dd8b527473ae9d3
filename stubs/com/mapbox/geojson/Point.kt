// Stand-in for Mapbox GeoJSON's Point (the Mapbox SDK is not served here): a longitude and a latitude.
package com.mapbox.geojson

/** A GeoJSON geometry; only points are used here. */
interface Geometry

class Point private constructor(private val lng: Double, private val lat: Double) : Geometry {
    fun longitude(): Double = lng

    fun latitude(): Double = lat

    override fun equals(other: Any?): Boolean =
        other is Point && other.lng == lng && other.lat == lat

    override fun hashCode(): Int = 31 * lng.hashCode() + lat.hashCode()

    override fun toString(): String = "Point(lng=$lng, lat=$lat)"

    companion object {
        @JvmStatic
        fun fromLngLat(longitude: Double, latitude: Double): Point = Point(longitude, latitude)
    }
}
