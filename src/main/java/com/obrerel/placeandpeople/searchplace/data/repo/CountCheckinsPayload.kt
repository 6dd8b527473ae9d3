/*
 * Payload of the count-in-place call, with online and total counts.
 */
package com.obrerel.placeandpeople.searchplace.data.repo

data class CountCheckinsPayload(
    val online: Int,
    val total: Int,
)
