/*
 * Carries the place uid for a check-ins count request.
 */
package com.obrerel.placeandpeople.place.data

data class GetCountCheckinsRequest(val place_uid: String)
