/*
 * Pairs a required user uid with a message uid string.
 */
package com.obrerel.placeandpeople.myprofile.data.dto

data class ReadSupportMessageTimeRequest(
    val user_uid: String,
    val message_uid: String
)
