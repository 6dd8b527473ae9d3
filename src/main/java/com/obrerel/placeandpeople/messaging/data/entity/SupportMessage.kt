/*
 * A support message that can be parcelled and shown as a chat list row through ChatItemData, using
 * chatId as its row id.
 */
package com.obrerel.placeandpeople.messaging.data.entity

import android.os.Parcelable
import com.obrerel.placeandpeople.messaging.ui.chat.adapter.ChatItemData
import kotlinx.parcelize.Parcelize

@Parcelize
data class SupportMessage(
    var chatId: String = "",
    var message: String = "",
    var receiverUid: String = "",
    var ts: Long? = null,
    val typeSupportMessage: TypeSupportMessage,
    val isRead: Boolean = false,
    var isShow: Boolean = false
) : Parcelable, ChatItemData {
    /**
     * Every instance returns this same value, whatever its typeSupportMessage is.
     */
    override val viewType: Int
        get() = ChatItemData.ViewType.SUPPORT_MESSAGE
    override val id: String
        get() = chatId
    /**
     * Tells the kind of support entry apart, since all of them share one view type.
     */
    enum class TypeSupportMessage {
        COMMON_SUPPORT_ALERT,
        SUPPORT_ALERT,
        COMMON_SUPPORT_MESSAGE,
        SUPPORT_MESSAGE
    }
}
