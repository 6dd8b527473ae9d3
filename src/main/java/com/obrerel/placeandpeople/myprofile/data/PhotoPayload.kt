/*
 * Wraps a single photo URI string in a payload object.
 */
package com.obrerel.placeandpeople.myprofile.data

data class PhotoPayload(
    val photo_uri: String,
)
