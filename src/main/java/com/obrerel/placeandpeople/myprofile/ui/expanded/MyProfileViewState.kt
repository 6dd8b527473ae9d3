/*
 * Profile screen data: the user and their new-chat count, zero by default.
 */
package com.obrerel.placeandpeople.myprofile.ui.expanded

import com.obrerel.placeandpeople.myprofile.data.User

data class MyProfileViewState(val user: User, val newChats: Int = 0)
