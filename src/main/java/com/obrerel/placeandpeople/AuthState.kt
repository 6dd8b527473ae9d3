/*
 * A sealed set of authentication outcomes, so a when over it can be exhaustive. Four states carry
 * a User, and three are singleton objects with no data.
 */
package com.obrerel.placeandpeople

import com.obrerel.placeandpeople.myprofile.data.User
import com.obrerel.placeandpeople.myprofile.data.UserTechnical

sealed class AuthState {
    class Authorized(val user: User) : AuthState()
    class NeedApproveTermOfUse(val user: User, val userTechnical: UserTechnical) : AuthState()
    class NeedAddPhoto(val user: User) : AuthState()
    object UserBlocked : AuthState()
    object AuthError : AuthState()
    object Anonymous : AuthState()
    class FullProfile(val user: User) : AuthState()
}
