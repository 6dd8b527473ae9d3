/*
 * Pairs a required user uid with an alert time string.
 */
package com.obrerel.placeandpeople.myprofile.data.dto

data class ReadCommonSupportAlertTimeRequest(
    val user_uid: String,
    val alert_time: String
)
