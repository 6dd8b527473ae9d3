/*
 * Holds a list of users and whether they came from cache.
 */
package com.obrerel.placeandpeople.searchprofile.data

import com.obrerel.placeandpeople.myprofile.data.User

data class CacheableUsers(
    val users: List<User>,
    val isFromCache: Boolean
)
