/*
 * Login request body: Firebase user data plus an optional terms-of-use flag.
 */
package com.obrerel.placeandpeople.auth.data.dto

data class UserLoginRequest(
    val user: FirebaseUserDto,
    val term_of_use_read: Boolean?
)
