/*
 * Wraps a single required user uid string in a data class.
 */
package com.obrerel.placeandpeople.myprofile.data.dto

data class UserGetRequest(
    val user_uid: String
)
