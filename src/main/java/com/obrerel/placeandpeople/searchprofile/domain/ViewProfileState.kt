/*
 * Pairs a viewed user with the viewer's own location, which may be null.
 */
package com.obrerel.placeandpeople.searchprofile.domain

import android.location.Location
import com.obrerel.placeandpeople.myprofile.data.User

class ViewProfileState(
    val user: User,
    val myLocation: Location?
)
