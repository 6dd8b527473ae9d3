/*
 * Bundles category uids (empty by default), paging and the user's position.
 */
package com.obrerel.placeandpeople.searchplace.data.dto

data class GetPlacesRequest(
        val category_uids: List<String> = emptyList(),
        val pagination: Pagination,
        val user_position: CoordinatesDTO
                           )
