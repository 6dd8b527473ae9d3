/*
 * Treats a profile as complete only when fullName isn't blank, gender isn't null or blank, and
 * birthDate, height and occupation aren't null.
 */
package com.obrerel.placeandpeople.common

import com.obrerel.placeandpeople.myprofile.data.User

fun checkFullProfile(user: User): Boolean {
    user.run {
        if (fullName.isBlank()
            || birthDate == null
            || gender.isNullOrBlank()
            || height == null
            || occupation == null
        ) return false

        return true
    }
}
