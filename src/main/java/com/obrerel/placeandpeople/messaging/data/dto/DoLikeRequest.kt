/*
 * Request body pairing a user value with a uid for a like.
 */
package com.obrerel.placeandpeople.messaging.data.dto

class DoLikeRequest(
    val user: String,
    val uid: String,
)
