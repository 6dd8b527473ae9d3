/*
 * Request body with a user uid and the reason given for deletion.
 */
package com.obrerel.placeandpeople.auth.data.dto

class DeleteUserReasonRequest(
    val user_uid: String,
    val reason: String
)
