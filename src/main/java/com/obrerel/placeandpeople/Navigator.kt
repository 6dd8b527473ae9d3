package com.obrerel.placeandpeople

import android.view.View
import com.obrerel.placeandpeople.myprofile.data.User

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
