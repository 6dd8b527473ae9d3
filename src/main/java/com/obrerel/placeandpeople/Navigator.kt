package com.obrerel.placeandpeople

import android.view.View
import com.obrerel.placeandpeople.myprofile.data.User
import com.obrerel.placeandpeople.myprofile.data.UserTechnical

/**
 * Moves between the app's screens; MainActivity implements it and every screen reaches it
 * through its host activity.
 */
interface Navigator {

    /**
     * The side the next screen enters from.
     */
    enum class Animation { FROM_LEFT, FROM_RIGHT, FROM_BOTTOM }

    fun back()

    fun closeApp()

    fun openAppSettings()

    /**
     * Email login, or with [register] the registration by email.
     */
    fun loginByEmail(register: Boolean)

    fun resetPassword()

    /**
     * After sign-in: the start route by the user's AuthState.
     */
    fun authorized(user: User, userTechnical: UserTechnical)

    fun mainScreen(animation: Animation = Animation.FROM_BOTTOM)

    fun searchProfiles(placeUid: String, animation: Animation)

    fun profileByUid(uid: String, showStartChat: Boolean)

    fun openMap(lat: Double, lon: Double)

    fun openSearchPlace()

    fun openChatsList(animation: Animation, navBackVisible: Boolean = false)

    fun startChat(interlocutorUid: String)

    fun startSupportChat()

    fun myProfile(animation: Animation)

    fun myProfileExpand(photo: View, user: User, newChats: Int)

    fun myProfileEdit()

    fun openListFotoEdit(user: User, fromAuth: Boolean)
}
