/*
 * Search request body whose category list defaults to empty and query to null.
 */
package com.obrerel.placeandpeople.searchplace.data.dto

data class SearchPlacesRequest(
    val category_uids: List<String> = listOf(),
    val pagination: Pagination,
    val coordinates: CoordinatesDTO,
    val query: String? = null,
)
