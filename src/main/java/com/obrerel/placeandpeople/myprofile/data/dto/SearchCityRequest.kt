/*
 * Pairs a required city name string with a language string.
 */
package com.obrerel.placeandpeople.myprofile.data.dto

data class SearchCityRequest(
    val name: String,
    val lang: String
)
