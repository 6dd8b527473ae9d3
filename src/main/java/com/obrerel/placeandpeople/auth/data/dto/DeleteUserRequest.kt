/*
 * Request body that carries only the uid of the user to delete.
 */
package com.obrerel.placeandpeople.auth.data.dto

class DeleteUserRequest(
    val user_uid: String
)
