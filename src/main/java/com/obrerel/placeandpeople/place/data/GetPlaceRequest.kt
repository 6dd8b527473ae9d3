/*
 * Carries the uid of the place a place request asks for.
 */
package com.obrerel.placeandpeople.place.data

data class GetPlaceRequest(val place_uid: String)
