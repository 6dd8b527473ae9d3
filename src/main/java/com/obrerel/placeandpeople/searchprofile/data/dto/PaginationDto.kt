/*
 * Holds the limit and offset that page a search request.
 */
package com.obrerel.placeandpeople.searchprofile.data.dto

data class PaginationDto(
    val limit: Int,
    val offset: Int
)
