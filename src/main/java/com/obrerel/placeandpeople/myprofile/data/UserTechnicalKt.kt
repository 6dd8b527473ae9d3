/*
 * Copies a Firebase technical DTO into UserTechnical field by field, renaming snake_case
 * properties to camelCase with no defaults or conversion applied.
 */
@file:JvmName("UserTechnicalKt")

package com.obrerel.placeandpeople.myprofile.data

import com.obrerel.placeandpeople.auth.data.dto.FirebaseUserTechnicalDto

fun FirebaseUserTechnicalDto.toUI(): UserTechnical {
  return UserTechnical(
    uid = uid,
    isBlocked = is_blocked,
    needUpdatePhoto = need_update_photo,
    passwordChanged = password_changed,
    termsOfUseRead = terms_of_use_read
  )
}
