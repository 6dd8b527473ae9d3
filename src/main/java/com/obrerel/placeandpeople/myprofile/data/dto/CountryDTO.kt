/*
 * Nullable country record; all three fields default to null.
 */
package com.obrerel.placeandpeople.myprofile.data.dto

data class CountryDTO(
    val name: String?=null,
    val english_name: String?=null,
    val uid: String?=null
)
