/*
 * Nullable city record with coordinates, names, uid and nested country, each defaulting to null.
 */
package com.obrerel.placeandpeople.myprofile.data.dto

import com.obrerel.placeandpeople.searchplace.data.dto.CoordinatesDTO

data class CityDTO(
    val geog: CoordinatesDTO? = null,
    val name: String?=null,
    val english_name: String?=null,
    val uid: String?=null,
    val country: CountryDTO?=null

)
