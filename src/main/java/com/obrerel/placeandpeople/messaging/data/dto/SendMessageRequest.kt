/*
 * Request body carrying a uid, the message text and a to value.
 */
package com.obrerel.placeandpeople.messaging.data.dto

data class SendMessageRequest(
    val uid: String,
    val message_text: String,
    val to: String,
)
