/*
 * Pairs a non-null country uid with a non-null language string.
 */
package com.obrerel.placeandpeople.myprofile.data.dto

data class CityRequest(
    val country_uid: String,
    val lang: String
)
