/*
 * Pairs the sender and receiver identifiers of a chat deletion request.
 */
package com.obrerel.placeandpeople.messaging.data.dto

data class DeleteChatRequest(val sender: String, val receiver: String)
