/*
 * Request body carrying a report reason plus the reported and reporter uids.
 */
package com.obrerel.placeandpeople.messaging.data.dto

data class ReportUserRequest(
    val reason: String,
    val reported_uid: String,
    val reporter_uid: String,
)
