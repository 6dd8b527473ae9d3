package com.obrerel.placeandpeople.map.domain

import com.obrerel.location.LocationRepository
import com.obrerel.placeandpeople.api.toPayload
import com.obrerel.placeandpeople.map.dto.ByCoordinatesRequest
import com.obrerel.placeandpeople.map.dto.CornersDTO
import com.obrerel.placeandpeople.map.dto.MapPlaceDTO
import com.obrerel.placeandpeople.searchplace.data.dto.CoordinatesDTO
import com.obrerel.placeandpeople.searchplace.data.repo.PlaceApiRepository
import io.reactivex.rxjava3.core.Single

/**
 * The map's data: the device location and the places in a visible area.
 */
class MapInteractor(
    private val locationRepository: LocationRepository,
    private val placeApiRepository: PlaceApiRepository
) {

    fun getUserLocation(): Single<CoordinatesDTO> = locationRepository.getLocation()

    /**
     * The places inside [include] and not inside [exclude], with their distances from [userCoordinates].
     */
    fun getPlacesByCoordinates(
        userCoordinates: CoordinatesDTO,
        include: CornersDTO,
        exclude: CornersDTO?
    ): Single<MutableList<MapPlaceDTO>> =
        placeApiRepository.getPlacesByCoordinates(ByCoordinatesRequest(exclude, include, userCoordinates))
            .toPayload()
            .map { it.toMutableList() }
}
