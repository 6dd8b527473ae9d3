package com.obrerel.placeandpeople.auth.ui.register

import com.obrerel.placeandpeople.myprofile.data.User
import com.obrerel.placeandpeople.myprofile.data.UserTechnical

/**
 * The signed-in user and the technical flags the start route reads.
 */
data class InputEmailState(
    val user: User,
    val userTechnical: UserTechnical
)
