/*
 * Groups one page of loaded users with its paging state and whether it came from cache.
 */
package com.obrerel.placeandpeople.searchprofile.domain

import com.obrerel.placeandpeople.myprofile.data.User

data class UsersData(
    val users: List<User>,
    val canLoadMore: Boolean,
    val lastPaginationOffset: Int,
    val isFromCache: Boolean
)
