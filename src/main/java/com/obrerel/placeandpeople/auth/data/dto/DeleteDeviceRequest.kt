/*
 * Request body naming a user and one of that user's devices to delete.
 */
package com.obrerel.placeandpeople.auth.data.dto

class DeleteDeviceRequest(
    val user_uid: String,
    val device_uid: String
)
