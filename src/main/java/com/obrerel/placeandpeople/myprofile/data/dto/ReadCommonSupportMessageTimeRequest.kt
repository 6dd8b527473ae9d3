/*
 * Pairs a required user uid with a message time string.
 */
package com.obrerel.placeandpeople.myprofile.data.dto

data class ReadCommonSupportMessageTimeRequest(
    val user_uid: String,
    val message_time: String
)
