/*
 * Callback pair through which chat rows report a tap on a chat or a request to delete it.
 */
package com.obrerel.placeandpeople.messaging.ui.listchat.adapter

import com.obrerel.placeandpeople.messaging.data.entity.ChatWithUserInfo

interface ChatItemAction {
    fun onChatClicked(chat: ChatWithUserInfo)
    fun onChatDelete(chat: ChatWithUserInfo)
}
