/*
 * Links a device to a user, with optional coordinates and place uid that both default to null.
 */
package com.obrerel.placeandpeople.auth.data.dto

class SetDeviceRequest(
    val device: Device,
    val geo: List<Double>? = null,
    val user_uid: String,
    val place_uid: String? = null,
)
