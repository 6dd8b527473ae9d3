/*
 * Carries only a required language string, with no other fields.
 */
package com.obrerel.placeandpeople.myprofile.data.dto

data class CoutryRequest(
    val lang: String
)
