/*
 * Carries the single user_uid of a support chat deletion request.
 */
package com.obrerel.placeandpeople.messaging.data.dto

data class DeleteSupportChatRequest(val user_uid: String)
