package com.obrerel.location

import android.content.Context
import android.location.LocationManager
import com.obrerel.placeandpeople.searchplace.data.dto.CoordinatesDTO
import io.reactivex.rxjava3.core.Single

/**
 * The device location from Android's LocationManager: the newest last known fix of its providers.
 * Fails with LocationDetectFailed when there is none or the permission is missing.
 */
class LocationRepository(private val context: Context) {

    fun getLocation(): Single<CoordinatesDTO> = Single.fromCallable {
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        try {
            manager.getProviders(true)
                .mapNotNull { manager.getLastKnownLocation(it) }
                .maxByOrNull { it.time }
                ?.let { CoordinatesDTO.fromLocation(it) }
        } catch (e: SecurityException) {
            null
        } ?: throw LocationDetectFailed()
    }
}
