/*
 * Pairs a required user uid with an alert uid string.
 */
package com.obrerel.placeandpeople.myprofile.data.dto

data class ReadSupportAlertTimeRequest(
    val user_uid: String,
    val alert_uid: String
)
