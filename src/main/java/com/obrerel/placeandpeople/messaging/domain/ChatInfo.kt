package com.obrerel.placeandpeople.messaging.domain

import com.obrerel.placeandpeople.messaging.data.entity.Chat
import com.obrerel.placeandpeople.messaging.data.entity.ShortUserInfo

/**
 * shortUserInfo is required even when chat is null, so user details exist without a chat.
 */
data class ChatInfo(val status: Status, val chat: Chat?, val shortUserInfo: ShortUserInfo) {
    enum class Status {
        EXISTED, NOT_EXISTED
    }
}
