/*
 * Holds a profile's user, its sent flag and its photo list.
 */
package com.obrerel.placeandpeople.myprofile.domain

import com.obrerel.placeandpeople.myprofile.data.User

data class ProfileState(
    val user: User,
    val isSend: Boolean,
    val uiPhotoList: List<Any?> = emptyList(),
)
