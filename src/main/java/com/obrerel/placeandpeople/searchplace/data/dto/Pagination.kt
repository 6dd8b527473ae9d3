/*
 * Window of up to limit items from offset; defaults give the first 100.
 */
package com.obrerel.placeandpeople.searchplace.data.dto

data class Pagination(
    val limit: Int = 100,
    val offset: Int = 0
                     )
