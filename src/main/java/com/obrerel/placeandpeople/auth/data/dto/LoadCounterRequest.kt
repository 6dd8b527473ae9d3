/*
 * Request payload with a required device uid; the promo model and place uid may be null.
 */
package com.obrerel.placeandpeople.auth.data.dto

class LoadCounterRequest(
    val promo_model: String?,
    val place_uid: String?,
    val device_uid: String
)
