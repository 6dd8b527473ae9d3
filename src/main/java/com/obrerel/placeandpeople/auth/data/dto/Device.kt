package com.obrerel.placeandpeople.auth.data.dto

/**
 * The device sent with setDevice: app type and version, device uid, language and FCM token.
 */
class Device(
    val app_type: String,
    val app_version: String,
    val device_uid: String,
    val lang: String,
    val fcm_token: String
)
