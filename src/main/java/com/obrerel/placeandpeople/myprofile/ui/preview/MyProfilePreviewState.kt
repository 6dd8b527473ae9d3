package com.obrerel.placeandpeople.myprofile.ui.preview

import com.obrerel.placeandpeople.myprofile.data.User

/**
 * Encapsulates the state of the profile preview screen.
 */
data class MyProfilePreviewState(val user: User, val newChats: Int = 0)
