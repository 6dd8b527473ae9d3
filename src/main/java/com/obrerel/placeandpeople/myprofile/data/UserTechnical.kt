/*
 * Parcelable set of account flags for one user, keyed by a uid, with every flag false by default.
 */
package com.obrerel.placeandpeople.myprofile.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UserTechnical(
  val uid: String = "",
  val isBlocked: Boolean = false,
  val needUpdatePhoto: Boolean = false,
  val passwordChanged: Boolean = false,
  val termsOfUseRead: Boolean = false,
) : Parcelable
