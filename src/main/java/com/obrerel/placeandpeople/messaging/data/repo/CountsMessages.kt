package com.obrerel.placeandpeople.messaging.data.repo

/**
 * One counter per conversation kind: user-to-user, common support and personal support.
 */
data class CountsMessages(
    val chatUserToUser: Int,
    val supportCommonMessages: Int,
    val supportPersonalMessages: Int
)
