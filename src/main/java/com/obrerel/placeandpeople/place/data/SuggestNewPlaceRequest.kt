package com.obrerel.placeandpeople.place.data

import com.obrerel.placeandpeople.searchplace.data.dto.CoordinatesDTO

/**
 * A place the user asks to add, by its name, from where the user is.
 */
data class SuggestNewPlaceRequest(
    val name: String,
    val coordinates: CoordinatesDTO
)
