/*
 * Request body pairing an email address with a submitted code.
 */
package com.obrerel.placeandpeople.auth.data.dto

data class SubmitCodeRequest(
    val email: String,
    val code: String
)
